/*
 * Records one action row for a bid header per call, taking the header's id, tenant and current
 * status plus an operation code and remark. Both methods run in a transaction that rolls back on
 * any exception. insertActionRecord checks its inputs and inserts through the repository itself,
 * while insertAction passes the same values to BidAction.writeBidAction.
 */
package org.torraro.srm.bid.domain.service.impl;

import org.torraro.srm.bid.domain.entity.BidAction;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.repository.BidActionRepository;
import org.torraro.srm.bid.domain.service.IBidActionDomainService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Component
public class BidActionDomainServiceImpl implements IBidActionDomainService {

    @Autowired
    private BidActionRepository bidActionRepository;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void insertActionRecord(BidHeader bidHeader, String processOperation, String remark) {
        // Spring's Assert throws IllegalArgumentException with the given message key, so a header
        // without an id, a null operation or a missing tenant stops here before any row is built
        // or written.
        Assert.notNull(bidHeader.getBidHeaderId(), "bid_header.not.presence");
        Assert.notNull(processOperation, "process.status.error");
        Assert.notNull(bidHeader.getTenantId(), "TENANT_ID_ERROR");
        BidAction bidAction = new BidAction(bidHeader.getBidHeaderId(), bidHeader.getTenantId(),
                        bidHeader.getBidStatus(), processOperation, remark);
        bidActionRepository.insertSelective(bidAction);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void insertAction(BidHeader bidHeader, String processOperation, String processRemark) {
        // No Assert checks run here, unlike insertActionRecord; the header's status at the time of
        // the call is what gets recorded.
        BidAction.writeBidAction(bidActionRepository, bidHeader.getTenantId(), bidHeader.getBidHeaderId(),
                bidHeader.getBidStatus(), processOperation, processRemark);
    }


}
