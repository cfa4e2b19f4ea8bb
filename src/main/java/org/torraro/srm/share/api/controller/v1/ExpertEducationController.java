/*
 * Removes expert-library education records through a DELETE on
 * /v1/{organizationId}/expert-education. The ids come from a JSON array in the body, and the
 * tenant comes from the path. Both are passed in one call to ExpertEducationService, and an empty
 * success response is returned.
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
import org.torraro.srm.share.app.service.ExpertEducationService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 专家库教育经历 管理 API
 *
 */
@Api(tags = "Source Expert Education")
@RestController("expertEducationController.v1")
@RequestMapping("/v1/{organizationId}/expert-education")
public class ExpertEducationController extends BaseController {

    /**
     * Injected service that the only handler delegates to; the controller holds no other state.
     */
    @Autowired
    private ExpertEducationService expertEducationService;

    /**
     * Organization-level endpoint; the tenant is bound from organizationId, and the body must be a
     * list such as [40, 41].
     */
    @ApiOperation(value = "删除专家库教育经历")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping
    public ResponseEntity<Void> batchRemove(@ApiParam(value = "租户id", required = true) @PathVariable("organizationId") Long tenantId,
                                            @ApiParam(value = "删除专家库专家成果数据id", required = true) @RequestBody List<Long> expertEducationIds) {
        // Forwards the ids unchecked, so empty, null or duplicate entries are left for the service
        // to deal with.
        expertEducationService.batchRemove(tenantId, expertEducationIds);
        // Returns no payload; success here only means the service call did not throw.
        return Results.success();
    }
}
