/*
 * Declarative HTTP client that posts a list of SourceResultExpDTO to the srm-interface service for
 * export and returns its String response. When the call fails, SitfRemoteServiceImpl supplies the
 * fallback client.
 */
package org.torraro.srm.source.infra.feign;

import java.util.List;

import org.torraro.srm.source.api.dto.SourceResultExpDTO;
import org.torraro.srm.source.infra.feign.fallback.SitfRemoteServiceImpl;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Method paths are resolved under v1/ of the service registered as srm-interface, and the tenant
 * goes as a query parameter beside the JSON body.
 */
@FeignClient(value = "srm-interface", fallbackFactory = SitfRemoteServiceImpl.class, path =
        "v1/")
public interface SitfRemoteService {

    /**
     * 导出寻源结果数据
     * @param sourceResultExpDTOList  竞价结果集合
     * @param tenant 租户ID
     * @return result
     */
    @PostMapping("/source-result-exps/export/result")
    String export(@RequestBody List<SourceResultExpDTO> sourceResultExpDTOList, @RequestParam("tenant") Long tenant);
}
