/*
 * Puts a bid back to its creation stage for another round (POST /bid/round): the header opens a
 * new round, its lines take the new round number and its suppliers wait for a new answer.
 */
package org.torraro.srm.bid.domain.service.impl;

import java.util.List;

import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidLineItem;
import org.torraro.srm.bid.domain.entity.BidLineSupplier;
import org.torraro.srm.bid.domain.repository.BidHeaderRepository;
import org.torraro.srm.bid.domain.repository.BidLineItemRepository;
import org.torraro.srm.bid.domain.repository.BidLineSupplierRepository;
import org.torraro.srm.bid.domain.service.IBidHeaderDomainService;
import org.torraro.srm.bid.domain.service.IBidLineItemDomainService;
import org.torraro.srm.bid.domain.service.IBidLineSupplierDomainService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 招投标总表和事务 领域服务实现
 */
@Component
public class BidHeaderDomainServiceImpl implements IBidHeaderDomainService {

    @Autowired
    private BidHeaderRepository bidHeaderRepository;
    @Autowired
    private BidLineItemRepository bidLineItemRepository;
    @Autowired
    private BidLineSupplierRepository bidLineSupplierRepository;
    @Autowired
    private IBidLineItemDomainService bidLineItemDomainService;
    @Autowired
    private IBidLineSupplierDomainService bidLineSupplierDomainService;

    @Override
    public void revertHeaderToCreate(BidHeader bidHeader) {
        // The header's state is changed in memory first. The selective update then writes only its
        // non-null fields.
        bidHeader.initAgainInquiryStataus();
        bidHeaderRepository.updateByPrimaryKeySelective(bidHeader);
    }

    @Override
    public void revertItemToCreate(Long tenantId, BidHeader bidHeader) {
        // Lines are selected by both header and tenant, and each receives the round number the
        // header holds at this moment. Calling this before revertHeaderToCreate would give the
        // lines the old round.
        List<BidLineItem> itemList = bidLineItemRepository.select(new BidLineItem(bidHeader.getBidHeaderId(), tenantId));
        bidLineItemDomainService.initItemForInquiryAgain(itemList, bidHeader.getRoundNumber());
        bidLineItemRepository.batchUpdateByPrimaryKeySelective(itemList);
    }

    @Override
    public void revertSupplierToCreate(Long bidHeaderId) {
        // Suppliers are selected by header ID alone, without the tenant condition used for the
        // lines.
        BidLineSupplier query = new BidLineSupplier();
        query.setBidHeaderId(bidHeaderId);
        List<BidLineSupplier> supplierList = bidLineSupplierRepository.select(query);
        bidLineSupplierDomainService.initSupplierForInquiryAgain(supplierList);
        // This is a full update rather than a selective one, so fields left null on the suppliers
        // are written as null.
        bidLineSupplierRepository.batchUpdateByPrimaryKey(supplierList);
    }
}
