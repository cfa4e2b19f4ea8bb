/*
 * Feign client configuration of the file service client (HfleRemoteService): its encoder writes
 * MultipartFile parameters as multipart/form-data parts and hands every other body to the usual
 * Spring encoder. It is named only by @FeignClient(configuration = ...), so it is not a
 * @Configuration of the application context and applies to that client alone.
 */
package org.torraro.srm.share.config;

import feign.codec.Encoder;
import feign.form.spring.SpringFormEncoder;

import org.springframework.beans.factory.ObjectFactory;
import org.springframework.boot.autoconfigure.http.HttpMessageConverters;
import org.springframework.cloud.openfeign.support.SpringEncoder;
import org.springframework.context.annotation.Bean;

/**
 * 文件服务 Feign 客户端的 multipart 支持
 */
public class FeignMultipartSupportConfig {

    @Bean
    public Encoder multipartFormEncoder(ObjectFactory<HttpMessageConverters> messageConverters) {
        return new SpringFormEncoder(new SpringEncoder(messageConverters));
    }
}
