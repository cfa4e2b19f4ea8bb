/*
 * Sets up the sourcing service: it scans the platform packages and the mapper interfaces under
 * org.torraro.srm.*.infra.mapper, and registers the five listed Feign clients. It also turns on
 * CGLIB class proxies, exposed through AopContext so a bean can call its own advised methods,
 * along with async execution and Swagger 2. When the configuration is built, its constructor
 * aligns fastjson's default time zone with Jackson's.
 */
package org.torraro.autoconfigure.source;

import java.util.TimeZone;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.scheduling.annotation.EnableAsync;
import org.torraro.srm.share.infra.feign.HfleRemoteService;
import org.torraro.srm.share.infra.feign.HiamRemoteService;
import org.torraro.srm.share.infra.feign.HwflRemoteService;
import org.torraro.srm.share.infra.feign.SpucRemoteService;
import org.torraro.srm.source.infra.feign.SitfRemoteService;

import com.alibaba.fastjson.JSON;

import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;
import tk.mybatis.spring.annotation.MapperScan;

/**
 * 寻源服务自动配置：平台组件、Mapper 扫描、Feign 客户端、AOP 代理暴露、异步消息与 Swagger 文档
 */
@Configuration
@ComponentScan(basePackages = {"io.choerodon", "org.torraro.core", "org.torraro.mybatis", "org.torraro.boot",
        "org.torraro.export", "org.srm"})
@MapperScan(basePackages = "org.torraro.srm.*.infra.mapper")
@EnableFeignClients(clients = {HfleRemoteService.class, HiamRemoteService.class, HwflRemoteService.class,
        SpucRemoteService.class, SitfRemoteService.class})
@EnableAspectJAutoProxy(proxyTargetClass = true, exposeProxy = true)
@EnableAsync
@EnableSwagger2
public class SourceAutoConfiguration {

    /**
     * fastjson reads back what the Spring ObjectMapper writes (the rank cache): both take the same zone
     */
    public SourceAutoConfiguration(@Value("${spring.jackson.time-zone:UTC}") String timeZone) {
        // This is a static, JVM-wide setting made once, when the bean is created. Without the
        // property the zone is UTC. An unknown zone ID makes TimeZone.getTimeZone fall back to
        // GMT.
        JSON.defaultTimeZone = TimeZone.getTimeZone(timeZone);
    }

    /**
     * Swagger 文档，各模块的 SwaggerApiConfig 在其上登记标签
     */
    @Bean
    public Docket docket() {
        // This is a plain Swagger 2 docket with no path or package selectors of its own.
        return new Docket(DocumentationType.SWAGGER_2);
    }
}
