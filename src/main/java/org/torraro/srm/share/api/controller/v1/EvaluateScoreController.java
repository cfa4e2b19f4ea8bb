/*
 * Exposes the expert-scoring REST endpoints under /v1/{organizationId}/evaluate-scores. Each
 * endpoint binds request data, puts it into a DTO, hands it to EvaluateScoreService or
 * EvaluateScoreLineService and wraps the result with Results.success. Nothing is held beyond the
 * two injected services, so the endpoints can be called in any order. Read endpoints copy the path
 * values (tenant, source or quotation header, source type) into the bound EvaluateScoreQueryDTO
 * before delegating, so path values replace query parameters of the same name. Save endpoints pass
 * the path values as separate arguments next to the request body.
 */
package org.torraro.srm.share.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.share.api.dto.EvaluateExpertFullDTO;
import org.torraro.srm.share.api.dto.EvaluateListDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreFullDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreLineDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreQueryDTO;
import org.torraro.srm.share.app.service.EvaluateScoreLineService;
import org.torraro.srm.share.app.service.EvaluateScoreService;
import org.torraro.srm.share.domain.entity.EvaluateScore;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 评标评分接口
 **/
@RestController("evaluateScoreController.v1")
@RequestMapping("/v1/{organizationId}/evaluate-scores")
public class EvaluateScoreController extends BaseController {

    /**
     * Serves the list, supplier, header, item and submit calls; the score-element reads and saves
     * go to the line service instead.
     */
    @Autowired
    private EvaluateScoreService evaluateScoreService;

    /**
     * Serves both score-element queries and both save operations, including the save that returns
     * EvaluateScore records.
     */
    @Autowired
    private EvaluateScoreLineService evaluateScoreLineService;

    /**
     * Returns a page of entries whose filter fields bind onto EvaluateListDTO from query
     * parameters; ProcessLovValue on the body translates LOV codes in the returned page.
     */
    @ApiOperation("专家评分-评分中列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @ProcessLovValue(targetField = "body")
    @GetMapping("/scoring-list")
    public ResponseEntity<Page<EvaluateListDTO>> scoringList(@PathVariable("organizationId") Long tenantId,
                                                             EvaluateListDTO evaluateListDTO,
                                                             PageRequest pageRequest){
        // The service takes the PageRequest before the filter DTO, which is the reverse of this
        // method's parameter order.
        Page<EvaluateListDTO> list = evaluateScoreService.scoringList(tenantId,pageRequest,evaluateListDTO);
        return Results.success(list);
    }

    /**
     * Binding and paging are the same as in scoringList; only the service method differs.
     */
    @ApiOperation("专家评分-历史评分列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @ProcessLovValue(targetField = "body")
    @GetMapping("/scored-list")
    public ResponseEntity<Page<EvaluateListDTO>> scoredList(@PathVariable("organizationId")Long tenantId,
                                                            EvaluateListDTO evaluateListDTO,
                                                            PageRequest pageRequest){
        Page<EvaluateListDTO> list = evaluateScoreService.scoredList(tenantId,pageRequest,evaluateListDTO);
        return Results.success(list);
    }

    /**
     * Binds organizationId by its own name instead of aliasing it to tenantId; the untyped
     * ResponseEntity carries an EvaluateExpertFullDTO.
     */
    @ApiOperation("专家评分-评分所有供应商查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{sourceHeaderId}/suppliers")
    public ResponseEntity selectAllSups(@PathVariable Long sourceHeaderId,
                                        @PathVariable Long organizationId,
                                        EvaluateScoreQueryDTO evaluateScoreQueryDTO){
        // Set after binding, so the path header id and tenant replace any sourceHeaderId or
        // tenantId sent as query parameters.
        evaluateScoreQueryDTO.setSourceHeaderId(sourceHeaderId);
        evaluateScoreQueryDTO.setTenantId(organizationId);
        EvaluateExpertFullDTO evaluateExpertFullDTO = evaluateScoreService.queryAllEvaluateScoreByExpertIdAndSourceHeaderId(evaluateScoreQueryDTO);
        return Results.success(evaluateExpertFullDTO);
    }

    /**
     * Only quotationHeaderId and organizationId come from the path; sourceFrom, sectionId and
     * supplierId are plain query parameters and arrive as null when omitted.
     */
    @ApiOperation("供应商投标物料行")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{quotationHeaderId}/items")
    public ResponseEntity<Page> selectQuotationItems(String sourceFrom,
                                                     @PathVariable Long quotationHeaderId,
                                                     @PathVariable Long organizationId,
                                                     Long sectionId,Long supplierId,
                                                     PageRequest pageRequest){
        // Arguments go in the order sourceFrom, sectionId, quotationHeaderId, tenant, supplierId,
        // paging, which differs from the parameter list; swapping two of the Long ids would still
        // compile.
        return Results.success(evaluateScoreService.selectItemsBySectionIdAndQuoHeaderId(sourceFrom,sectionId,quotationHeaderId,organizationId,supplierId,pageRequest));
    }

    /**
     * Here sourceFrom is a path segment, so a GET to .../evaluate-scores/5/X/header yields
     * quotationHeaderId 5 and sourceFrom "X".
     */
    @ApiOperation("专家评分单头查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{quotationHeaderId}/{sourceFrom}/header")
    public ResponseEntity<EvaluateScoreDTO> selectEvaluateScoreHeader(@PathVariable Long quotationHeaderId,
                                                                   @PathVariable String sourceFrom,
                                                                   @PathVariable("organizationId")Long tenantId,
                                                                   EvaluateScoreQueryDTO evaluateScoreQueryDTO){
        // All three identifiers are forced from the path before the lookup, replacing any values
        // bound from the query string.
        evaluateScoreQueryDTO.setTenantId(tenantId);
        evaluateScoreQueryDTO.setQuotationHeaderId(quotationHeaderId);
        evaluateScoreQueryDTO.setSourceFrom(sourceFrom);
        EvaluateScoreDTO evaluateScoreDTO = evaluateScoreService.selectEvaluateScoreHeaderByEvalSroreQueryDTO(evaluateScoreQueryDTO);
        return Results.success(evaluateScoreDTO);
    }

    /**
     * Reads score elements through the line service rather than the header service; LOV codes in
     * the returned lines are translated.
     */
    @ApiOperation("专家评分要素查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{sourceHeaderId}/score-indic")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<List<EvaluateScoreLineDTO>> selectEvaluateScoreIndic(@PathVariable Long sourceHeaderId,
                                                                            @PathVariable("organizationId")Long tenantId,
                                                                            EvaluateScoreQueryDTO evaluateScoreQueryDTO){
        evaluateScoreQueryDTO.setTenantId(tenantId);
        evaluateScoreQueryDTO.setSourceHeaderId(sourceHeaderId);
        List<EvaluateScoreLineDTO> list = evaluateScoreLineService.selectEvaluateScoreIndicByEvalScoreQueryDTO(evaluateScoreQueryDTO);
        return Results.success(list);
    }

    /**
     * The JSON body carries the whole scoring payload; the path header id and tenant are passed
     * next to it and are not written into the DTO.
     */
    @ApiOperation("专家评分要素保存")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/{sourceHeaderId}/score-indic")
    public ResponseEntity<List<EvaluateScore>> saveOrUpdateEvaluateScoreIndic(@PathVariable Long sourceHeaderId,
                                                                              @PathVariable("organizationId")Long tenantId,
                                                                              @RequestBody EvaluateScoreFullDTO evaluateScoreFullDTO) {
        List<EvaluateScore> evaluateScores = evaluateScoreLineService.saveOrUpdateEvaluateScoreAndIndic(sourceHeaderId, tenantId, evaluateScoreFullDTO);
        return Results.success(evaluateScores);
    }

    /**
     * The tenant is the only path value, so everything that identifies what is submitted must come
     * in the JSON body; the response has no data.
     */
    @ApiOperation("专家评分提交")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/submit")
    public ResponseEntity submit(@PathVariable("organizationId")Long tenantId,
                                 @RequestBody EvaluateScoreQueryDTO evaluateScoreQueryDTO){
        evaluateScoreService.submit(tenantId,evaluateScoreQueryDTO);
        return Results.success();
    }

    @ApiOperation("专家评分-评分要素维度数据查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{sourceHeaderId}/{sourceFrom}/score-indic/indicate")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<EvaluateExpertFullDTO> selectAllEvaluateScore(@PathVariable("sourceFrom") String sourceFrom,
                                                                        @PathVariable("organizationId") Long tenantId,
                                                                        @PathVariable("sourceHeaderId") Long sourceHeaderId,
                                                                        EvaluateScoreQueryDTO evaluateScoreQueryDTO){
        evaluateScoreQueryDTO.setTenantId(tenantId);
        evaluateScoreQueryDTO.setSourceHeaderId(sourceHeaderId);
        evaluateScoreQueryDTO.setSourceFrom(sourceFrom);
        return Results.success(evaluateScoreService.selectAllEvaluateScore(evaluateScoreQueryDTO));
    }

    /**
     * Shares its path with the GET above; returns the EvaluateExpertFullDTO produced by the line
     * service's save.
     */
    @ApiOperation("专家评分-评分要素维度数据保存")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/{sourceHeaderId}/{sourceFrom}/score-indic/indicate")
    public ResponseEntity<EvaluateExpertFullDTO> saveOrUpdateAllEvaluateScore(@PathVariable("sourceFrom") String sourceFrom,
                                                                              @PathVariable("organizationId") Long tenantId,
                                                                              @PathVariable("sourceHeaderId") Long sourceHeaderId,
                                                                              @RequestBody EvaluateExpertFullDTO evaluateExpertFullDTO) {
        // The body goes first, then sourceFrom, sourceHeaderId and tenant, in that order.
        return Results.success(evaluateScoreLineService.saveOrUpdateAllEvaluateScore(evaluateExpertFullDTO,
                sourceFrom,
                sourceHeaderId,
                tenantId));
    }

}
