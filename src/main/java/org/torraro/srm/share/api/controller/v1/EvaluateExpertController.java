/*
 * Exposes list, save and batch-delete endpoints under /v1/{organizationId}/evaluate-experts for
 * the experts who score a bid source. Each method turns the organization path segment into a
 * tenant id and hands it to EvaluateExpertService along with the request data. Only the list
 * endpoint returns a body.
 */
package org.torraro.srm.share.api.controller.v1;

import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.bid.api.dto.BiddingWorkDTO;
import org.torraro.srm.share.api.dto.EvaluateExpertResponseDTO;
import org.torraro.srm.share.app.service.EvaluateExpertService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 招投标评标专家接口
 *
 */
@Api(tags = "EvaluateExpert")
@RestController("evaluateExpertController.v1")
@RequestMapping("/v1/{organizationId}/evaluate-experts")
public class EvaluateExpertController extends BaseController {

    /**
     * Does the work for all three endpoints; the controller only binds parameters.
     */
    @Autowired
    private EvaluateExpertService evaluateExpertService;

    /**
     * The organizationId path segment is bound to tenantId. sourceFrom falls back to "BID" when
     * omitted. expertStatus falls back to an empty string rather than null, so the service always
     * gets a non-null status filter.
     */
    @ApiOperation("专家评分专家表列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping
    public ResponseEntity<EvaluateExpertResponseDTO> listEvaluateExpert(@ApiParam(value = "租户Id", required = true)
                                                                        @PathVariable(value = "organizationId") Long tenantId,
                                                                        @ApiParam(value = "来源头ID", required = true) @RequestParam Long sourceHeaderId,
                                                                        @ApiParam(value = "来源类型", required = true) @RequestParam(defaultValue = "BID") String sourceFrom,
                                                                        @ApiParam(value = "专家状态") @RequestParam(defaultValue = "") String expertStatus) {
        // The EvaluateExpertResponseDTO from the service is returned as is.
        return Results.success(evaluateExpertService.listEvaluateExpert(tenantId, sourceHeaderId, sourceFrom, expertStatus));
    }

    /**
     * The body is a BiddingWorkDTO from the bid module, not a list of expert entities. It is not
     * validated here before the service receives it.
     */
    @ApiOperation("创建或修改专家评分专家表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    public ResponseEntity createOrUpdateEvaluateExpert(@ApiParam(value = "租户Id", required = true) @PathVariable Long organizationId,
                                            @RequestBody BiddingWorkDTO evaluateExperts) {
        // Nothing is returned, so callers must list again to see generated ids or merged records.
        evaluateExpertService.createOrUpdateEvaluateExpert(organizationId, evaluateExperts);
        return Results.success();
    }

    /**
     * The ids arrive as a JSON array in the body of a DELETE request. An empty array is passed to
     * the service unchanged.
     */
    @ApiOperation(value = "删除专家评分专家表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping
    public ResponseEntity remove(@ApiParam(value = "租户Id", required = true) @PathVariable Long organizationId,
                                 @RequestBody Long[] evaluateExpertsIds) {
        // The tenant id goes along with the ids, so the service can limit deletion to that tenant.
        evaluateExpertService.batchRemoveEvaluateExperts(organizationId, evaluateExpertsIds);
        return Results.success();
    }
}
