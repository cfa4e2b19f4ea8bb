package org.torraro.srm.share.domain.repository;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.api.dto.EvaluateScoreLineDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreQueryDTO;
import org.torraro.srm.share.domain.entity.EvaluateScoreLine;

/**
 * 供应商评分要素资源库
 */
public interface EvaluateScoreLineRepository extends BaseRepository<EvaluateScoreLine> {
    /**
     * 个人初始化评分
     * @param queryDTO 专家评分查询参数
     * @return List<EvaluateScoreLineDTO> 评分要素行
     */
    List<EvaluateScoreLineDTO> selectInitEvaluateScoreIndicByEvalSroreQueryDTO(EvaluateScoreQueryDTO queryDTO);

    /**
     * 个人评分
     * @param queryDTO 专家评分查询参数
     * @return List<EvaluateScoreLineDTO> 评分要素行
     */
    List<EvaluateScoreLineDTO> selectEvaluateScoreIndicByEvalScoreQueryDTO(EvaluateScoreQueryDTO queryDTO);

    /**
     * 查询所有组评分
     * @param queryDTO 专家评分查询参数
     * @return List<EvaluateScoreLineDTO> 评分要素行
     */
    List<EvaluateScoreLineDTO> selectEvaluateScoresByEvaluateScoreQueryDTO(EvaluateScoreQueryDTO queryDTO);

    /**
     * 查询所有评分明细
     * @param headerIds List<Long> 评分头ID
     * @param tenantId Long 租户ID
     * @return List<EvaluateScoreLine> 评分要素
     */
    List<EvaluateScoreLine> selectEvaluateScoreIndicsByEvaluateScoreIds(List<Long> headerIds, Long tenantId);

}
