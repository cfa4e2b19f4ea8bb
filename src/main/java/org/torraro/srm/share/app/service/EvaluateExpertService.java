package org.torraro.srm.share.app.service;

import java.util.List;

import org.torraro.srm.bid.api.dto.BiddingWorkDTO;
import org.torraro.srm.share.api.dto.EvaluateExpertResponseDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreQueryDTO;
import org.torraro.srm.share.domain.entity.EvaluateExpert;

/**
 * 评审专家Service
 */
public interface EvaluateExpertService {

    /**
     * 查询专家评审师集合
     * @param tenantId 租户id
     * @param sourceHeaderId 寻源id
     * @param sourceType 寻源类型
     * @param keyword 关键词
     * @return EvaluateExpertResponseDTO
     */
    EvaluateExpertResponseDTO listEvaluateExpert(Long tenantId, Long sourceHeaderId, String sourceType, String keyword);

    /**
     * 保存模板评审专家
     * @param tenantId 租户id
     * @param evaluateExpertImport 导入评审专家
     */
    void createOrUpdateEvaluateExpert(Long tenantId, BiddingWorkDTO evaluateExpertImport);

    /**
     * 批量删除评审专家
     * @param tenantId 租户id
     * @param userIds 用户id数组
     */
    void batchRemoveEvaluateExperts(Long tenantId, Long[] userIds);

    /**
     * 根据用户id和寻源id查询所在所有评审小组
     * @param tenantId 租户id
     * @param sourceHeaderId 寻源id
     * @param userId 用户id
     * @param status 状态
     * @param expertId 专家id
     * @return EvaluateExpert集合
     */
    List<EvaluateExpert> selectEvaluateExpertByExpertId(Long tenantId, Long sourceHeaderId, Long userId, Integer status, String expertId);

    /**
     * 查询专家评审分数个数
     * @param evaluateScoreQueryDTO EvaluateScore查询条件
     * @return int 专家评审分数个数
     */
    int selectExpertScoreNumByExpertIdAndSourceHeaderId(EvaluateScoreQueryDTO evaluateScoreQueryDTO);

    /**
     * 更新评审专家
     * @param evaluateExpert 评审专家
     */
    void updateEvaluateExpert(EvaluateExpert evaluateExpert);
}
