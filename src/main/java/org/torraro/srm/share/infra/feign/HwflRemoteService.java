/*
 * Declares a Feign client that starts a process instance in the torraro-workflow service, under the
 * client path "v1/".
 */
package org.torraro.srm.share.infra.feign;

import org.torraro.srm.share.domain.vo.RequestVO;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * No fallback is declared, so a failed call is thrown back to the caller as an exception rather
 * than replaced with a default result.
 */
@FeignClient(value = "torraro-workflow", path = "v1/")
public interface HwflRemoteService {

    /**
     * The employee number goes as a query parameter and the RequestVO as the JSON body; the
     * response body is returned as a raw string.
     */
    @PostMapping("/{organizationId}/process/instance/start-up")
    String startUpWorkFlow(@PathVariable("organizationId") Long organizationId, @RequestParam("employeeNum") String employeeNum, @RequestBody RequestVO requestVO);

}
