package org.torraro.srm.share.domain.repository;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.api.dto.EvaluateSummaryDTO;
import org.torraro.srm.share.api.dto.EvaluateSummaryDetailDTO;
import org.torraro.srm.share.domain.entity.EvaluateSummary;

/**
 * 评分汇总资源库
 */
public interface EvaluateSummaryRepository extends BaseRepository<EvaluateSummary> {
    /**
     * 供应商排名
     * @param tenantId 租户id
     * @param headerId 评分头id
     * @param expertCategory 专家组
     * @return List<EvaluateSummaryDTO> 评分摘要
     */
    List<EvaluateSummaryDTO> evaluateSummaryList(Long tenantId, Long headerId, String expertCategory);

    /**
     * 供应商评分明细
     * @param tenantId 租户id
     * @param sourceHeaderId 评分头id
     * @return List<EvaluateSummaryDetailDTO> 评分摘要明细
     */
    List<EvaluateSummaryDetailDTO> evaluateSummaryDetail(Long tenantId, Long sourceHeaderId);
}
