/*
 * Provides a DELETE on /v1/{organizationId}/expert-education-req for the education-history rows of
 * expert registration applications. It binds the tenant from the URL and an id array from the
 * body. ExpertEducationReqService performs the deletion, and the caller receives an empty success
 * response.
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
import org.torraro.srm.share.app.service.ExpertEducationReqService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 专家注册申请教育经历表 管理 API
 *
 */
@Api(tags = "Source Expert Education Req")
@RestController("expertEducationReqController.v1")
@RequestMapping("/v1/{organizationId}/expert-education-req")
public class ExpertEducationReqController extends BaseController {

    /**
     * Single field-injected collaborator; all persistence for this endpoint goes through it.
     */
    @Autowired
    private ExpertEducationReqService expertEducationReqService;

    /**
     * Requires organization-level permission; the ids must arrive as a JSON body, for example [55,
     * 56], alongside the tenant in the path.
     */
    @ApiOperation(value = "删除专家注册申请教育经历表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping
    public ResponseEntity<Void> batchRemove(@ApiParam(value = "租户id", required = true) @PathVariable("organizationId") Long tenantId,
                                            @ApiParam(value = "专家注册申请教育经历数据id", required = true) @RequestBody List<Long> expertEducationReqIds) {
        // No validation here: the tenant and the raw list go to the service unchanged.
        expertEducationReqService.batchRemove(tenantId, expertEducationReqIds);
        // Completes with an empty success response after the service returns normally.
        return Results.success();
    }
}
