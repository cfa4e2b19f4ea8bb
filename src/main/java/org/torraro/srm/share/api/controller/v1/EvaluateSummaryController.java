/*
 * Serves the bid-evaluation summary REST API under /v1/{organizationId}/evaluate-summary, grouped
 * into pre-award, score confirmation and summary, and evaluation process management. Every method
 * gathers path, query or body values and delegates to the single EvaluateSummaryService, wrapping
 * the result in Results.success. Some methods first pack those values into a new EvaluateExpert,
 * EvaluateScore or EvaluateSummaryDTO. No state is kept between calls. GET routes are keyed by
 * {sourceFrom}/{sourceHeaderId}, while the POST save and submit routes bind only a body, so the
 * tenant in the URL is not forwarded to those service calls.
 */
package org.torraro.srm.share.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.annotation.SortDefault;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.mybatis.pagehelper.domain.Sort;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.share.api.dto.EvaluateScoreDTO;
import org.torraro.srm.share.api.dto.EvaluateSectionDTO;
import org.torraro.srm.share.api.dto.EvaluateSummaryDTO;
import org.torraro.srm.share.api.dto.EvaluateSummaryDetailDTO;
import org.torraro.srm.share.api.dto.EvaluateSummaryFullDTO;
import org.torraro.srm.share.api.dto.ProgressDTO;
import org.torraro.srm.share.api.dto.SectionSupplierDTO;
import org.torraro.srm.share.app.service.EvaluateSummaryService;
import org.torraro.srm.share.domain.entity.EvaluateExpert;
import org.torraro.srm.share.domain.entity.EvaluateScore;
import org.torraro.srm.share.domain.entity.EvaluateScoreLine;
import org.torraro.srm.share.domain.entity.EvaluateSummary;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * <p>
 * 评标结果表 前端控制器
 * </p>
 *
 */
@Api("Evaluate Summary")
@RestController("evaluateSummaryController.v1")
@RequestMapping("/v1/{organizationId}/evaluate-summary")
public class EvaluateSummaryController extends BaseController {

    /**
     * The only collaborator; every endpoint below delegates to it.
     */
    @Autowired
    private EvaluateSummaryService evaluateSummaryService;

    // ==================== 预定标流程 ====================
    @ApiOperation(value = "预定标-评分汇总查询API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{sourceFrom}/{sourceHeaderId}")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<EvaluateSummaryFullDTO> evaluateSummaryList(@PathVariable Long organizationId, @PathVariable Long sourceHeaderId, @PathVariable String sourceFrom) {
        // The path lists {sourceFrom} before {sourceHeaderId}, but the service receives tenant,
        // sourceHeaderId, then sourceFrom.
        EvaluateSummaryFullDTO evaluateSummaryFullDTO = evaluateSummaryService.evaluateSummaryList(organizationId, sourceHeaderId, sourceFrom);
        return Results.success(evaluateSummaryFullDTO);
    }

    /**
     * The literal summary and indic-detail segments set this route apart from the
     * {sourceFrom}/{sourceHeaderId} routes; for example, /summary/7/indic-detail binds
     * evaluateSummaryId 7.
     */
    @ApiOperation(value = "评分汇总总分-评分细项明细查询API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/summary/{evaluateSummaryId}/indic-detail")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<EvaluateSummaryDetailDTO>> evaluateSummaryDetail(@PathVariable Long organizationId, @PathVariable Long evaluateSummaryId,
                                                                                PageRequest pageRequest) {
        // Pages with the client's PageRequest as sent; no default sort is declared for this
        // endpoint.
        return Results.success(evaluateSummaryService.evaluateSummaryDetail(organizationId, evaluateSummaryId, pageRequest));
    }

    @ApiOperation(value = "评标管理-专家评分情况API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{sourceFrom}/{sourceHeaderId}/expert")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<List<EvaluateSectionDTO>> listEvaluateExpert(@PathVariable Long organizationId, @PathVariable Long sourceHeaderId, @PathVariable String sourceFrom) {
        // Returns expert scoring status grouped as a list of EvaluateSectionDTO, with LOV codes in
        // the body translated.
        return Results.success(evaluateSummaryService.listEvaluateExpert(organizationId, sourceHeaderId, sourceFrom));
    }

    /**
     * Binds only the body and leaves organizationId in the URL unread, so tenant and header
     * context must be carried inside EvaluateSummaryFullDTO.
     */
    @ApiOperation(value = "预定标-标段-保存API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/pre/save")
    public ResponseEntity updateEvaluateSummary(@RequestBody EvaluateSummaryFullDTO evaluateSummaryFullDTO) {
        evaluateSummaryService.updateEvaluateSummary(evaluateSummaryFullDTO);
        return Results.success();
    }

    @ApiOperation(value = "预定标-提交API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/pre/submit")
    public ResponseEntity submitEvaluateSummary(@RequestBody EvaluateSummaryFullDTO evaluateSummaryFullDTO) {
        // Takes the same body type as the pre-award save but calls the submit operation; the
        // response has no data.
        evaluateSummaryService.submitEvaluateSummary(evaluateSummaryFullDTO);
        return Results.success();
    }

    // ==================== 评分确认及汇总 ====================
    @ApiOperation(value = "招标评标进度条")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{sourceFrom}/{sourceHeaderId}/progress")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<List<ProgressDTO>> selectProgressBar(@PathVariable Long organizationId,
                                                               @PathVariable Long sourceHeaderId,
                                                               @PathVariable String sourceFrom) {
        // Returns the progress bar steps as a list of ProgressDTO, with LOV codes in them
        // translated.
        return Results.success(evaluateSummaryService.selectProgressBar(organizationId, sourceHeaderId, sourceFrom));
    }

    /**
     * 评分确认及汇总功能涉及以下接口
     *
     * <li>评分确认及汇总-标段查询接口(最大的标题栏)</li>
     * <pre>
     *     section
     * </pre>
     *
     * <li>评分确认及汇总-专家信息查询(最外层标题)</li>
     * <pre>
     *     expertInfo
     * </pre>
     *
     * <li>评分确认及汇总-中间层接口(单独的专家一行)</li>
     * <pre>
     *     singleExpertInfo
     * </pre>
     */
    @ApiOperation(value = "评分确认及汇总-标段查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{sourceFrom}/{sourceHeaderId}/section")
    public ResponseEntity<Map> sectionInfo(@PathVariable Long organizationId, @PathVariable String sourceFrom,
                                           @PathVariable Long sourceHeaderId) {
        // Returns a raw Map whose keys are set by the service; this endpoint does not translate
        // LOV codes.
        Map result = evaluateSummaryService.sectionInfo(organizationId, sourceHeaderId, sourceFrom);
        return Results.success(result);
    }

    @ApiOperation(value = "评分确认及汇总-标段-专家评分信息查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{sourceFrom}/{sourceHeaderId}/section-expert")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<EvaluateExpert>> expertInfo(@PathVariable Long organizationId,
                                                           @PathVariable String sourceFrom,
                                                           @PathVariable Long sourceHeaderId,
                                                           @ApiIgnore @SortDefault(value = "expertId",
                                                                   direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // SortDefault sorts by expertId descending only when the client sends no sort, and
        // ApiIgnore keeps PageRequest out of the generated Swagger docs. The three path values are
        // wrapped in a new EvaluateExpert that is passed as the query argument.
        Page<EvaluateExpert> result = evaluateSummaryService.expertInfoPage(
                new EvaluateExpert(organizationId, sourceHeaderId, sourceFrom), pageRequest);
        return Results.success(result);
    }

    @ApiOperation(value = "评分确认及汇总-单个专家-评分信息查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{sourceFrom}/{sourceHeaderId}/score/expert/{evaluateExpertIds}")
    public ResponseEntity<List<EvaluateScoreDTO>> singleExpertInfo(@PathVariable Long organizationId,
                                                                   @PathVariable String sourceFrom,
                                                                   @PathVariable Long sourceHeaderId,
                                                                   @PathVariable String evaluateExpertIds,
                                                                   Long bidLineItemId) {
        // evaluateExpertIds is forwarded as one unparsed path string. bidLineItemId is an optional
        // query parameter, null when absent, and goes into the EvaluateScore with the tenant,
        // header and source type.
        List<EvaluateScoreDTO> evaluateScoreDTOList =
                evaluateSummaryService.singleExpertInfo(new EvaluateScore(organizationId, sourceHeaderId, sourceFrom, bidLineItemId), evaluateExpertIds);
        return Results.success(evaluateScoreDTOList);
    }

    @ApiOperation(value = "评分确认及汇总-单个专家-供应商评分细项查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @ProcessLovValue(targetField = "body")
    @GetMapping("/score-line")
    public ResponseEntity<List<EvaluateScoreLine>> scoreDetail(@PathVariable Long organizationId,
                                                               @RequestParam("evaluateScoreIds") String evaluateScoreIds) {
        // The evaluateScoreIds request parameter is required, so a call without it fails binding
        // before the service runs; the string is forwarded unparsed.
        List<EvaluateScoreLine> result = evaluateSummaryService.scoreDetail(organizationId, evaluateScoreIds);
        return Results.success(result);
    }

    @ApiOperation(value = "评分确认及汇总-供应商维度数据查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{sourceFrom}/{sourceHeaderId}/section-supplier")
    public ResponseEntity<Map> supplierEvaluateInfo(@PathVariable Long organizationId,
                                                    @PathVariable String sourceFrom,
                                                    @PathVariable Long sourceHeaderId,
                                                    String bidLineItemIds) {
        // bidLineItemIds is an optional query string, null when absent, passed as it arrives
        // inside the new EvaluateSummaryDTO with the path values.
        Map result = evaluateSummaryService.supplierEvaluateInfo(new EvaluateSummaryDTO(organizationId, sourceHeaderId, sourceFrom, bidLineItemIds));
        return Results.success(result);
    }

    @ApiOperation(value = "评分确认及汇总-标段-评分汇总保存")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/save")
    public ResponseEntity<Void> saveOrUpdate(@RequestBody List<EvaluateSummary> summaryList) {
        // Calls the shared saveOrUpdate with two null arguments and the fixed string "NEW"; this
        // route adds nothing else to the list.
        evaluateSummaryService.saveOrUpdate(summaryList,null,null, "NEW");
        return Results.success();
    }

    @ApiOperation(value = "评分确认及汇总-整单提交")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/submit")
    public ResponseEntity<Void> submit(@RequestBody List<EvaluateSummary> summaryList) {
        // Submits the same list type the save takes, through a separate service method, with no
        // tenant from the path.
        evaluateSummaryService.submit(summaryList);
        return Results.success();
    }

    @ApiOperation(value = "评分确认及汇总-重新评分")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/rescore")
    public ResponseEntity rescore(@PathVariable Long organizationId, @RequestBody List<Long> evaluateScoreIds) {
        // Unlike the other POST routes, this one forwards the path tenant together with the body's
        // list of score ids.
        evaluateSummaryService.rescore(organizationId, evaluateScoreIds);
        return Results.success();
    }

    // ==================== 评标过程管理 ====================
    @ApiOperation(value = "评标过程管理-供应商维度查询API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{sourceFrom}/{sourceHeaderId}/supplier")
    public ResponseEntity<List<SectionSupplierDTO>> supplierInfo(@PathVariable Long organizationId,
                                                                 @PathVariable String sourceFrom,
                                                                 @PathVariable Long sourceHeaderId) {
        // The service receives tenant, sourceFrom, sourceHeaderId, an order unlike the
        // header-first order of most other calls in this controller.
        List<SectionSupplierDTO> sectionSupplierDTOS = evaluateSummaryService.supplierInfo(organizationId, sourceFrom, sourceHeaderId);
        return Results.success(sectionSupplierDTOS);
    }


}
