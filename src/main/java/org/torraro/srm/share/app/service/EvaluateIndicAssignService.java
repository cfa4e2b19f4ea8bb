package org.torraro.srm.share.app.service;

import java.util.List;

import org.torraro.srm.share.api.dto.EvaluateIndicAssignDTO;
import org.torraro.srm.share.domain.entity.EvaluateIndicAssign;

/**
 * 评审指标分配service
 */
public interface EvaluateIndicAssignService {

    /**
     * 查询评审指标分配
     * @param tenantId 租户id
     * @param sourceHeaderId 寻源id
     * @param sourceType 寻源类型
     * @return EvaluateIndicAssignDTO 评审指标分配DTO
     */
    List<EvaluateIndicAssignDTO> queryEvaluateIndicAssign(Long tenantId, Long sourceHeaderId, String sourceType);

    /**
     * 保存评标分配
     * @param tenantId 租户id
     * @param evaluateIndicAssignList 评标分配
     */
    void saveEvaluateIndicAssign(Long tenantId, List<EvaluateIndicAssign> evaluateIndicAssignList);
}
