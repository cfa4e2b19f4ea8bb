/*
 * Exposes endpoints under /v1/{organizationId}/evaluate-indic-assigns to read and save the
 * assignment of scoring factors to experts. The query returns the assignments for one scoring
 * factor, optionally narrowed by category. The save endpoint validates the posted list and then
 * hands it to the service with the tenant taken from the path.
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
import org.torraro.srm.share.api.dto.EvaluateIndicAssignDTO;
import org.torraro.srm.share.app.service.EvaluateIndicAssignService;
import org.torraro.srm.share.domain.entity.EvaluateIndicAssign;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 专家评分要素-专家分配表 API
 *
 */
@Api(tags = "Evaluate Indicate Assign")
@RestController("evaluateIndicAssignController.v1")
@RequestMapping("/v1/{organizationId}/evaluate-indic-assigns")
public class EvaluateIndicAssignController extends BaseController {
    /**
     * Unlike the other controllers, this field is package-private rather than private, but it is
     * still filled by Spring injection.
     */
    @Autowired
    EvaluateIndicAssignService evaluateIndicAssignService;

    /**
     * evaluateIndicId is required. evaluateIndicCategory defaults to an empty string, so the
     * service never receives null for it.
     */
    @ApiOperation(value = "查询专家评分要素-专家分配")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping
    public ResponseEntity<List<EvaluateIndicAssignDTO>> queryEvaluateIndicateAssign(@ApiParam(value = "租户Id", required = true) @PathVariable(value = "organizationId") Long tenantId,
                                                                                    @ApiParam(value = "专家分配要素Id", required = true) @RequestParam Long evaluateIndicId,
                                                                                    @ApiParam(value = "专家分配要素组别") @RequestParam(defaultValue = "") String evaluateIndicCategory) {
        // The service returns a list of DTOs rather than entities, and it is sent back unchanged.
        return Results.success(evaluateIndicAssignService.queryEvaluateIndicAssign(tenantId, evaluateIndicId, evaluateIndicCategory));
    }

    /**
     * The whole list is saved in one request, which makes this endpoint a batch save rather than a
     * single-row save.
     */
    @ApiOperation(value = "保存专家评分要素-专家分配")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    public ResponseEntity saveEvaluateIndicateAssign(@ApiParam(value = "租户id", required = true) @PathVariable(value = "organizationId") Long tenantId,
                                                     @RequestBody List<EvaluateIndicAssign> evaluateIndicAssignList) {
        // The inherited validList check runs on every element before any save is attempted, so the
        // service only ever sees a list that has been through validation.
        validList(evaluateIndicAssignList);
        // The tenant from the path is passed separately, and no row's own tenant field is
        // overwritten here.
        evaluateIndicAssignService.saveEvaluateIndicAssign(tenantId, evaluateIndicAssignList);
        return Results.success();
    }
}
