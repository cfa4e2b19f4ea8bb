package org.torraro.srm.share.domain.repository;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.api.dto.EvaluateIndicAssignDTO;
import org.torraro.srm.share.domain.entity.EvaluateIndicAssign;

/**
 * 评分要素分配 资源库
 */
public interface EvaluateIndicAssignRepository extends BaseRepository<EvaluateIndicAssign> {
    /**
     * 查询采购单下评分要素分配
     * @param tenantId 租户ID
     * @param headerId 单据id
     * @param expertCategory 专家组
     * @return List<EvaluateIndicAssignDTO> 评分要素分配
     */
    List<EvaluateIndicAssignDTO> queryEvaluateIndicAssign(Long tenantId, Long headerId, String expertCategory);


}
