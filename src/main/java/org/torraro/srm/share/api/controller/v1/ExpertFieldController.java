/*
 * Removes expert professional-field records in bulk through one tenant-scoped HTTP DELETE
 * endpoint. The tenant comes from the URL path and the id list from the request body, and both go
 * straight to ExpertFieldService. No checks or state live here, and the response is an empty
 * success.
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
import org.torraro.srm.share.app.service.ExpertFieldService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 供应商专家信息专业领域表API
 */
@Api(tags = "Source Expert Field")
@RestController("expertFieldController.v1")
@RequestMapping("/v1/{organizationId}/expert-field")
public class ExpertFieldController extends BaseController {

    @Autowired
    private ExpertFieldService expertFieldService;

    @ApiOperation(value = "专家信息专业领域删除")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping
    public ResponseEntity<Void> batchRemove(@ApiParam(value = "租户id", required = true) @PathVariable("organizationId") Long tenantId,
        @ApiParam(value = "专家信息专业领域数据id", required = true) @RequestBody List<Long> expertFieldIds) {
        // The tenant comes only from the path segment, so the body can carry nothing but ids. How
        // the service treats an empty list, duplicate ids or ids from another tenant is decided
        // there.
        expertFieldService.batchRemove(tenantId, expertFieldIds);
        return Results.success();
    }

}
