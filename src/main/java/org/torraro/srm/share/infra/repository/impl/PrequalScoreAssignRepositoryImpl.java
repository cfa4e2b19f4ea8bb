/*
 * Repository for prequalification score assignments that passes its queries straight to the mapper
 * without paging.
 */
package org.torraro.srm.share.infra.repository.impl;

import java.util.List;
import java.util.Set;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.api.dto.PrequalScoreAssignDTO;
import org.torraro.srm.share.domain.entity.PrequalScoreAssign;
import org.torraro.srm.share.domain.repository.PrequalScoreAssignRepository;
import org.torraro.srm.share.infra.mapper.PrequalScoreAssignMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 供应商预认证评分表 资源库实现
 *
 */
@Component
public class PrequalScoreAssignRepositoryImpl extends BaseRepositoryImpl<PrequalScoreAssign>
        implements PrequalScoreAssignRepository {

    @Autowired
    private PrequalScoreAssignMapper prequalScoreAssignMapper;

    @Override
    public List<PrequalScoreAssignDTO> listScoreIndicate(PrequalScoreAssign prequalScoreAssign) {
        // The entity itself serves as the filter object for the mapper query, which returns a list
        // of PrequalScoreAssignDTO.
        return prequalScoreAssignMapper.listScoreIndicate(prequalScoreAssign);
    }

    @Override
    public Set<Long> selectPrequalScoreAssignsByPrequalHeaderId(Long tenantId,
            Long prequalHeaderId) {
        // The result is a Set, so the ids come back without duplicates and without a guaranteed
        // order.
        return prequalScoreAssignMapper.selectPrequalScoreAssignsByPrequalHeaderId(tenantId, prequalHeaderId);
    }
}
