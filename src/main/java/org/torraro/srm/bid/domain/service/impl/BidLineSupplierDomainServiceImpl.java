/*
 * Saves the suppliers invited to a bid header and links them to the header's lines.
 * insertOrUpdateSupplier rejects duplicate supplier companies, stamps tenant and header, inserts
 * new rows, updates existing ones and returns only the inserted rows. insertItemSupplierAssign
 * then crosses those suppliers with every stored line of the header, and
 * insertOrUpdateSupplierBySaveFullHeader chains the two in one transaction.
 * initSupplierForInquiryAgain only resets feedback fields in memory for another round.
 */
package org.torraro.srm.bid.domain.service.impl;

import io.choerodon.core.exception.CommonException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.core.base.BaseConstants;
import org.torraro.srm.bid.api.dto.BidLineItemDTO;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidItemSupAssign;
import org.torraro.srm.bid.domain.entity.BidLineSupplier;
import org.torraro.srm.bid.domain.repository.BidItemSupAssignRepository;
import org.torraro.srm.bid.domain.repository.BidLineItemRepository;
import org.torraro.srm.bid.domain.repository.BidLineSupplierRepository;
import org.torraro.srm.bid.domain.service.IBidLineSupplierDomainService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Component
public class BidLineSupplierDomainServiceImpl implements IBidLineSupplierDomainService {

    @Autowired
    private BidLineSupplierRepository bidLineSupplierRepository;
    @Autowired
    private BidLineItemRepository bidLineItemRepository;

    @Autowired
    private BidItemSupAssignRepository bidItemSupAssignRepository;

    @Override
    public List<BidLineSupplier> insertOrUpdateSupplier(Long organizationId, Long bidHeaderId, List<BidLineSupplier> bidLineSuppliers) {
        List<BidLineSupplier> rtnList = new ArrayList<>();
        List<BidLineSupplier> addList = new ArrayList<>();
        List<BidLineSupplier> updateList = new ArrayList<>();

        // Holds the supplierCompanyId values seen so far in this request; a second occurrence of
        // the same id fails with the company name.
        Set<Long> supplierIdSet = new HashSet<>();
        if(CollectionUtils.isEmpty(bidLineSuppliers)){
            return bidLineSuppliers;
        }
        bidLineSuppliers.forEach(bidLineSupplier -> {
            if(!supplierIdSet.add(bidLineSupplier.getSupplierCompanyId())){
                throw new CommonException("error.supplier_repeat",bidLineSupplier.getSupplierCompanyName());
            }
            // Tenant and header are set before the count query, so the existence check for a new
            // supplier is made with them filled in.
            bidLineSupplier.setTenantId(organizationId);
            bidLineSupplier.setBidHeaderId(bidHeaderId);
            if (bidLineSupplier.getBidLineSupplierId() == null){
                // Only new rows are checked against stored data; rows that already have an id are
                // updated without a duplicate check.
                if(bidLineSupplierRepository.selectCount(bidLineSupplier) > 0){
                    throw new CommonException("error.supplier_repeat",bidLineSupplier.getSupplierCompanyName());
                }else{
                    addList.add(bidLineSupplier);
                }
            }else{
                updateList.add(bidLineSupplier);
            }
        });

        if(CollectionUtils.isNotEmpty(addList)) {
            // rtnList stays empty when nothing new is added, so the caller creates assignment rows
            // only for newly inserted suppliers.
            rtnList = bidLineSupplierRepository.batchInsertSelective(addList);
        }
        if(CollectionUtils.isNotEmpty(updateList)) {

            bidLineSupplierRepository.updateBidLineSupplier(updateList);
        }
        return rtnList;
    }

    @Override
    public void insertItemSupplierAssign(List<BidLineSupplier> bidLineSupplierList) {
        if(CollectionUtils.isEmpty(bidLineSupplierList)){
            return;
        }
        // The header id is read from the first supplier only, so every supplier passed in must
        // belong to the same header.
        Long bidHeaderId = bidLineSupplierList.get(0).getBidHeaderId();
        Assert.notNull(bidHeaderId, "bid_header.not.presence");

        List<BidLineItemDTO> bidLineItems = bidLineItemRepository.selectBidLineItemByHeaderId(bidHeaderId);

        if(CollectionUtils.isNotEmpty(bidLineItems)) {
            // The capacity is lines times suppliers, one row per pair; for example 4 lines and 2
            // new suppliers give 8 assignment rows.
            List<BidItemSupAssign> bidItemSupAssigns = new ArrayList<>(bidLineItems.size() * bidLineSupplierList.size());

            //行*供应商 --> bidItemSupAssign
            bidLineItems.forEach(bidLineItem -> {
                Long bidLineItemId = bidLineItem.getBidLineItemId();

                bidLineSupplierList.forEach(supplier -> {
                    // The tenant comes from each line, not from the supplier.
                    bidItemSupAssigns.add(new BidItemSupAssign(bidLineItem.getTenantId(), bidHeaderId, bidLineItemId, supplier.getBidLineSupplierId()));
                });
            });

            bidItemSupAssignRepository.batchInsertSelective(bidItemSupAssigns);
        }
    }

    @Override
    public void removeItemSupplierAssign(List<BidLineSupplier> bidLineSuppliers) {
        List<BidItemSupAssign> bidLineSupplierArrayList = new ArrayList<>();
        bidLineSuppliers.forEach(bidLineSupplier -> {
            bidLineSupplierArrayList
                    .add(new BidItemSupAssign(bidLineSupplier.getBidLineSupplierId(),bidLineSupplier.getBidHeaderId(), bidLineSupplier.getTenantId()));
        });
        bidItemSupAssignRepository.batchDelete(bidLineSupplierArrayList);
    }

    /**
     * Rolls back on any exception, so a failing assignment insert also undoes the supplier inserts
     * and updates.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void insertOrUpdateSupplierBySaveFullHeader(Long tenantId, BidHeader bidHeader, List<BidLineSupplier> bidLineSuppliers) {
        List<BidLineSupplier> suppliers = insertOrUpdateSupplier(tenantId, bidHeader.getBidHeaderId(), bidLineSuppliers);

        //行供应商分配
        insertItemSupplierAssign(suppliers);
    }

    @Override
    public void initSupplierForInquiryAgain(List<BidLineSupplier> supplierList) {
        supplierList.forEach(supplier -> {
            supplier.setFeedbackStatus("NEW");
            supplier.setFeedbackRemark(null);
            supplier.setAppendFlag(BaseConstants.Flag.NO);
        });
    }
}
