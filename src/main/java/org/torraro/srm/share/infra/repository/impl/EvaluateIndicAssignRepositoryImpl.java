/*
 * Reads evaluation factor assignments by tenant, factor id and category through
 * EvaluateIndicAssignMapper, on top of generic CRUD for EvaluateIndicAssign.
 */
package org.torraro.srm.share.infra.repository.impl;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.api.dto.EvaluateIndicAssignDTO;
import org.torraro.srm.share.domain.entity.EvaluateIndicAssign;
import org.torraro.srm.share.domain.repository.EvaluateIndicAssignRepository;
import org.torraro.srm.share.infra.mapper.EvaluateIndicAssignMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 评审因素表（EvaluateIndicAssign）资源库实现
 *
 */
@Component
public class EvaluateIndicAssignRepositoryImpl extends BaseRepositoryImpl<EvaluateIndicAssign>
        implements EvaluateIndicAssignRepository {

    /**
     * Package-private rather than private, so other classes in this package can reach it.
     */
    @Autowired
    EvaluateIndicAssignMapper evaluateIndicAssignMapper;

    @Override
    public List<EvaluateIndicAssignDTO> queryEvaluateIndicAssign(Long tenantId, Long evaluateIndicId, String evaluateIndicCategory) {
        // The three arguments go to the mapper unchanged and in the same order. No checks are made
        // here, so null values reach the SQL as they are.
        return evaluateIndicAssignMapper.queryEvaluateIndicAssign(tenantId, evaluateIndicId, evaluateIndicCategory);
    }
}
