/*
 * Saves a bid's evaluation setup in one transaction: it first derives the evaluation indicators
 * from the DTO with groupByEvaluateIndics, then hands the experts and then the indicators to the
 * shared evaluation service with the same organization and status.
 */
package org.torraro.srm.bid.domain.service.impl;

import java.util.List;

import org.torraro.srm.bid.api.dto.BiddingWorkDTO;
import org.torraro.srm.bid.domain.service.IBiddingWorkDomainService;
import org.torraro.srm.share.domain.entity.EvaluateIndic;
import org.torraro.srm.share.domain.service.IEvaluateDomainService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 招标评标专家表 领域服务实现
 * </p>
 *
 */
@Component
public class BiddingWorkDomainServiceImpl implements IBiddingWorkDomainService {

    @Autowired
    private IEvaluateDomainService iEvaluateDomainService;

    /**
     * With rollbackFor Exception, a checked exception from the indicator save also undoes the
     * expert save.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void createOrUpdateIBiddingWork(Long organizationId, BiddingWorkDTO biddingWorkDto, String status) {
        List<EvaluateIndic> evaluateIndics = biddingWorkDto.groupByEvaluateIndics(biddingWorkDto);
        iEvaluateDomainService.createOrUpdateEvaluateExpert(organizationId, biddingWorkDto, status);
        iEvaluateDomainService.createOrUpdateEvaluateEvaluateIndic(organizationId, evaluateIndics, status);
    }
}
