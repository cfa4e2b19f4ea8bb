/*
 * Exposes endpoints under /v1/{organizationId}/evaluate-indics to query, save and batch-delete the
 * scoring factors experts use for a source, and to load factors from a template. The organization
 * path segment is bound as the tenant id for every call. sourceFrom defaults to "BID" and the
 * status filters default to an empty string. All the work is done by EvaluateIndicService, and the
 * controller only binds, validates and wraps results.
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
import org.torraro.srm.share.api.dto.EvaluateIndicQueryDTO;
import org.torraro.srm.share.app.service.EvaluateIndicService;
import org.torraro.srm.share.domain.entity.EvaluateIndic;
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
 * 专家评分要素表 API
 *
 */
@Api(tags = "Evaluate Indicate")
@RestController("evaluateIndicController.v1")
@RequestMapping("/v1/{organizationId}/evaluate-indics")
public class EvaluateIndicController extends BaseController {

    /**
     * Used by all four endpoints.
     */
    @Autowired
    private EvaluateIndicService evaluateIndicService;

    /**
     * A source is identified by sourceHeaderId together with sourceFrom. If sourceFrom is omitted
     * it becomes "BID", so requests for other source types must state it.
     */
    @ApiOperation(value = "查询专家评分要素")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping
    public ResponseEntity<EvaluateIndicQueryDTO> queryEvaluateIndicate(@ApiParam(value = "租户Id", required = true) @PathVariable(value = "organizationId") Long tenantId,
                                                                       @ApiParam(value = "来源头ID", required = true) @RequestParam Long sourceHeaderId,
                                                                       @ApiParam(value = "来源类型", required = true) @RequestParam(defaultValue = "BID") String sourceFrom,
                                                                       @ApiParam(value = "评分要素状态") @RequestParam(defaultValue = "") String indicStatus) {
        // Returns one EvaluateIndicQueryDTO rather than a list, so the service assembles whatever
        // grouping the client gets.
        return Results.success(evaluateIndicService.queryEvaluateIndicate(tenantId, sourceHeaderId, sourceFrom, indicStatus));
    }

    /**
     * Unlike the assignment save, this endpoint returns the saved list, so the client gets back
     * what the service produced from its input.
     */
    @ApiOperation(value = "创建或修改专家评分要素")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    public ResponseEntity<List<EvaluateIndic>> createOrUpdateEvaluateIndicate(@ApiParam(value = "租户id", required = true) @PathVariable(value = "organizationId") Long tenantId,
                                                                              @RequestBody List<EvaluateIndic> evaluateIndicList) {
        // Every element is validated through the inherited validList before the service is called.
        validList(evaluateIndicList);
        // The service's return value is the response body. The request list is not echoed back.
        return Results.success(evaluateIndicService.createOrUpdateEvaluateIndicate(tenantId, evaluateIndicList));
    }

    /**
     * Ids arrive as a JSON list in the DELETE body, together with the tenant from the path.
     */
    @ApiOperation(value = "删除专家评分要素")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping
    public ResponseEntity batchRemoveEvaluateIndicate(@ApiParam(value = "租户id", required = true) @PathVariable(value = "organizationId") Long tenantId,
                                                      @RequestBody List<Long> evaluateIndicIds) {
        // Nothing is returned, so an empty or unmatched id list gives the same success response as
        // a real deletion.
        evaluateIndicService.batchRemoveEvaluateIndicate(tenantId, evaluateIndicIds);
        return Results.success();
    }

    /**
     * templateId and sourceHeaderId are required. sourceFrom defaults to "BID" and indicStatus to
     * an empty string, the same as in the query endpoint.
     */
    @ApiOperation(value = "专家评分要素模板导入")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(path = "/template-import")
    public ResponseEntity evaluateIndicateTemplateImport(@ApiParam(value = "租户id", required = true) @PathVariable(value = "organizationId") Long tenantId,
                                                         @ApiParam(value = "来源头ID", required = true) @RequestParam Long sourceHeaderId,
                                                         @ApiParam(value = "来源类型", required = true) @RequestParam(defaultValue = "BID") String sourceFrom,
                                                         @ApiParam(value = "评分模板Id", required = true) @RequestParam Long templateId,
                                                         @ApiParam(value = "要素状态") @RequestParam(defaultValue = "") String indicStatus) {
        // The import result is not returned, so the client must call the query endpoint afterwards
        // to see the imported factors.
        evaluateIndicService.evaluateIndicateTemplateImport(tenantId, sourceHeaderId, sourceFrom, templateId, indicStatus);
        return Results.success();
    }
}
