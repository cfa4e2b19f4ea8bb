/*
 * Reads and saves indicator-to-expert assignments for a tenant's evaluation indicator. The
 * combined BUSINESS_TECHNOLOGY category is turned into null before querying, and saving only
 * updates existing rows by primary key.
 */
package org.torraro.srm.share.app.service.impl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.srm.share.api.dto.EvaluateIndicAssignDTO;
import org.torraro.srm.share.app.service.EvaluateIndicAssignService;
import org.torraro.srm.share.domain.entity.EvaluateIndicAssign;
import org.torraro.srm.share.domain.repository.EvaluateIndicAssignRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 评标指标分配应用服务默认实现
 * </p>
 *
 *
 */
@Service
public class EvaluateIndicAssignServiceImpl implements EvaluateIndicAssignService {

    @Autowired
    EvaluateIndicAssignRepository evaluateIndicAssignRepository;

    @Override
    public List<EvaluateIndicAssignDTO> queryEvaluateIndicAssign(Long tenantId, Long evaluateIndicId, String evaluateIndicCategory) {
        // BUSINESS_TECHNOLOGY is not passed on as a category value; the repository receives null
        // in its place.
        if ("BUSINESS_TECHNOLOGY".equals(evaluateIndicCategory)) {
            evaluateIndicCategory = null;
        }
        return evaluateIndicAssignRepository.queryEvaluateIndicAssign(tenantId, evaluateIndicId, evaluateIndicCategory);
    }

    @Override
    public void saveEvaluateIndicAssign(Long tenantId, List<EvaluateIndicAssign> evaluateIndicAssignList) {
        // A null or empty list is skipped; non-empty lists are updated by primary key, so rows
        // without an existing key are not inserted here.
        if (CollectionUtils.isNotEmpty(evaluateIndicAssignList)) {
            evaluateIndicAssignRepository.batchUpdateByPrimaryKey(evaluateIndicAssignList);
        }
    }
}
