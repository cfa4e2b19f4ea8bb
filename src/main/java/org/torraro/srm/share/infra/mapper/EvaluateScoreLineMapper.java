/*
 * MyBatis mapper for EvaluateScoreLine. Three queries take an EvaluateScoreQueryDTO as the filter
 * and return line DTOs: one for the initial data of an expert's scoring sheet, one for the stored
 * scores of a review object, and one narrowed further by category and leader flag. The last method
 * loads raw lines for a list of score header ids within a tenant, bound as evaluateScoreIds.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.share.api.dto.EvaluateScoreLineDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreQueryDTO;
import org.torraro.srm.share.domain.entity.EvaluateScoreLine;

public interface EvaluateScoreLineMapper extends BaseMapper<EvaluateScoreLine> {
    /***
     * @description 根据评审对象id和sourceFrom和评审专家id以及评审指标类型来查询评分指标类型的评分数据的初始化数据
     * @param queryDTO
     * @return java.util.List<org.torraro.srm.share.api.dto.EvaluateScoreLineDTO>
     */
    List<EvaluateScoreLineDTO> selectInitEvaluateScoreIndicByEvalSroreQueryDTO(EvaluateScoreQueryDTO queryDTO);

    /**
     * @description: 根据评审对象id和评审类型查询评分数据
     * @param queryDTO
     * @return
     */
    List<EvaluateScoreLineDTO> selectEvaluateScoreIndicByEvalScoreQueryDTO(EvaluateScoreQueryDTO queryDTO);

    /**
     * @description: 根据sourceHeaderId、sourceFrom、tenantId、categoryCode  leaderFlag查询评分信息
     * @param queryDTO
     * @return
     */
    List<EvaluateScoreLineDTO> selectEvaluateScoresByEvaluateScoreQueryDTO(EvaluateScoreQueryDTO queryDTO);


    /**
     * @description: 根据评分指标id， tenantId 查询对应的评分行指标
     * @param
     * @return
     */
    List<EvaluateScoreLine> selectEvaluateScoreIndicsByEvaluateScoreIds(@Param(value = "evaluateScoreIds") List<Long> evaluateScoreIds,
                                                                        @Param("tenantId") Long tenantId);
}
