/*
 * MyBatis mapper for EvaluateSummary that gathers the data behind a scoring summary.
 * evaluateSummaryList returns the summaries of one source header and type, and
 * evaluateSummaryDetail breaks one summary down by indicator. singleExpertInfo, scoreDetail and
 * supplierInfo fill in the experts, the score lines for a set of score ids, and the suppliers.
 * Supplier scoring data comes from supplierEvaluateInfoBID or supplierEvaluateInfoRFX, chosen by
 * the caller to match the source type; both return a raw List whose elements must be cast. The
 * tenant is bound as organizationId in the first two queries and as tenantId in the later ones.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.share.api.dto.EvaluateSummaryDTO;
import org.torraro.srm.share.api.dto.EvaluateSummaryDetailDTO;
import org.torraro.srm.share.api.dto.SectionSupplierDTO;
import org.torraro.srm.share.domain.entity.EvaluateScore;
import org.torraro.srm.share.domain.entity.EvaluateScoreLine;
import org.torraro.srm.share.domain.entity.EvaluateSummary;

public interface EvaluateSummaryMapper extends BaseMapper<EvaluateSummary> {

    /***
     * 根据sourceHeaderId  sourceFrom 查询多个评分汇总
     * @param organizationId, sourceHeaderId, sourceFrom
     * @return java.util.List<org.torraro.srm.share.api.dto.EvaluateSummaryDTO>
     */
    List<EvaluateSummaryDTO> evaluateSummaryList(@Param(value = "organizationId") Long organizationId,
                                                 @Param(value = "sourceHeaderId") Long sourceHeaderId,
                                                 @Param(value = "sourceFrom") String sourceFrom);

    /**
     * 查询汇总详情--指标分析
     * @param organizationId 租户id
     * @return
     */
    List<EvaluateSummaryDetailDTO> evaluateSummaryDetail(@Param(value = "organizationId") Long organizationId,
                                                         @Param(value = "evaluateSummaryId") Long evaluateSummaryId);

    /***
     * @description 单个评分中获取专家信息
     * @param evaluateScore
     * @return java.util.List<org.torraro.srm.share.domain.entity.EvaluateScore>
     */
    List<EvaluateScore> singleExpertInfo(EvaluateScore evaluateScore);

    /***
     * @description 通过招标获取供应商信息
     * @param evaluateSummaryDTO
     * @return java.util.List
     */
    List supplierEvaluateInfoBID(EvaluateSummaryDTO evaluateSummaryDTO);


    /***
     * @description 通过询价获取供应商信息
     * @param evaluateSummaryDTO
     * @return java.util.List
     */
    List supplierEvaluateInfoRFX(EvaluateSummaryDTO evaluateSummaryDTO);

    /**
     * 评分详情
     * @param tenantId
     * @param evaluateScoreIds
     * @return
     */
    List<EvaluateScoreLine> scoreDetail(@Param(value = "tenantId")Long tenantId, @Param(value = "evaluateScoreIds") List<Long> evaluateScoreIds);

    /**
     * 供应商信息
     * @param tenantId
     * @param sourceFrom
     * @param sourceHeaderId
     * @return
     */
    List<SectionSupplierDTO> supplierInfo(@Param(value = "tenantId")Long tenantId, @Param("sourceFrom")String sourceFrom, @Param(value = "sourceHeaderId")Long sourceHeaderId);
}
