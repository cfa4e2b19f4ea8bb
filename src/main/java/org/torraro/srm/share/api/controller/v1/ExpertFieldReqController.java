/*
 * Removes the expert-field rows attached to registration applications in bulk through one
 * tenant-scoped HTTP DELETE endpoint. The path tenant and the body's id list go unchanged to
 * ExpertFieldReqService. The controller holds no state and answers with an empty success response.
 */
package org.torraro.srm.share.api.controller.v1;

import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.share.app.service.ExpertFieldReqService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 供应商专家注册申请专家领域表API
 */
@Api(tags = "Source Expert Field Req")
@RestController("expertFieldReqController.v1")
@RequestMapping("/v1/{organizationId}/expert-field-req")
public class ExpertFieldReqController extends BaseController {

    @Autowired
    private ExpertFieldReqService expertFieldReqService;

    @ApiOperation(value = "删除专家注册申请专家领域表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping
    public ResponseEntity<Void> batchRemove(@ApiParam(value = "租户id", required = true) @PathVariable("organizationId") Long tenantId,
        @ApiParam(value = "专家注册申请专家领域id", required = true) @RequestBody List<Long> expertFieldReqIds) {
        // The tenant is fixed by the URL rather than the body, so a client cannot aim the call at
        // another tenant by editing the payload. The service alone decides what an empty or
        // repeated id list does.
        expertFieldReqService.batchRemove(tenantId, expertFieldReqIds);
        return Results.success();
    }

}
