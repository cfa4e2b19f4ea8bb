/*
 * Serves scoring indicators for a sourcing document. Reads go straight to the repository. Saves
 * and template imports go through the domain service with a status the code picks. Deletes remove
 * each indicator together with its assignment records. Every write method runs in one Spring
 * transaction that rolls back on any Exception, so a half-finished delete or import leaves nothing
 * behind.
 */
package org.torraro.srm.share.app.service.impl;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.srm.share.api.dto.EvaluateIndicQueryDTO;
import org.torraro.srm.share.app.service.EvaluateIndicService;
import org.torraro.srm.share.domain.entity.EvaluateIndic;
import org.torraro.srm.share.domain.entity.EvaluateIndicAssign;
import org.torraro.srm.share.domain.repository.EvaluateIndicAssignRepository;
import org.torraro.srm.share.domain.repository.EvaluateIndicRepository;
import org.torraro.srm.share.domain.service.IEvaluateDomainService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 评分指标应用服务默认实现
 */
@Service
public class EvaluateIndicServiceImpl implements EvaluateIndicService {
    @Autowired
    private EvaluateIndicRepository evaluateIndicRepository;

    @Autowired
    private EvaluateIndicAssignRepository evaluateIndicAssignRepository;

    @Autowired
    private IEvaluateDomainService iEvaluateDomainService;


    @Override
    public EvaluateIndicQueryDTO queryEvaluateIndicate(Long tenantId, Long sourceHeaderId, String sourceFrom, String indicStatus) {
        return evaluateIndicRepository.queryEvaluateIndicate(tenantId, sourceHeaderId, sourceFrom, indicStatus);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<EvaluateIndic> createOrUpdateEvaluateIndicate(Long tenantId, List<EvaluateIndic> evaluateIndicList) {
        // The first element decides the status for the whole list, so a mixed list is saved under
        // one status. Any value other than "SUBMITTED", including null, saves as "NEW". An empty
        // list throws IndexOutOfBoundsException before anything is saved.
        if ("SUBMITTED".equals(evaluateIndicList.get(0).getIndicStatus())) {
            return this.iEvaluateDomainService.createOrUpdateEvaluateEvaluateIndic(tenantId, evaluateIndicList, "SUBMITTED");
        } else {
            return this.iEvaluateDomainService.createOrUpdateEvaluateEvaluateIndic(tenantId, evaluateIndicList, "NEW");
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchRemoveEvaluateIndicate(Long tenantId, List<Long> evaluateIndicIds) {
        // Both deletes use entities built only from the tenant and each id. Because they share the
        // transaction, a failure in the assignment delete also undoes the indicator delete.
        evaluateIndicRepository.batchDelete(evaluateIndicIds.stream().map(evaluateIndicId -> new EvaluateIndic(tenantId, evaluateIndicId)).collect(Collectors.toList()));
        evaluateIndicAssignRepository.batchDelete(evaluateIndicIds.stream().map(evaluateIndicId -> new EvaluateIndicAssign(tenantId, evaluateIndicId)).collect(Collectors.toList()));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void evaluateIndicateTemplateImport(Long tenantId, Long sourceHeaderId, String sourceFrom, Long templateId, String indicStatus) {
        // Template rows come back already tied to this source header, so the domain service can
        // save them directly.
        List<EvaluateIndic> evaluateIndicList = evaluateIndicRepository.queryScoreTemplate(tenantId, sourceHeaderId, sourceFrom, templateId);
        if (CollectionUtils.isNotEmpty(evaluateIndicList)) {
            evaluateIndicList.forEach(evaluateIndic -> {
                // Rows whose expert category is "NO" are put in the "BUSINESS_TECHNOLOGY" team.
                // All other rows keep the team the template gave them.
                if ("NO".equals(evaluateIndic.getExpertCategory())) {
                    evaluateIndic.setTeam("BUSINESS_TECHNOLOGY");
                }
            });
        }
        // The list is passed on even when the query found nothing, and the caller's status is used
        // as given.
        this.iEvaluateDomainService.createOrUpdateEvaluateEvaluateIndic(tenantId, evaluateIndicList, indicStatus);
    }
}
