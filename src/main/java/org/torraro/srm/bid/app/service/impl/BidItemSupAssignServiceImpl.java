/*
 * Reads and updates which bid line items are assigned to which suppliers, and seeds those
 * assignments when a supplier is added. Updates write only the assignFlag column. When the first
 * record's subject matter rule is PACK, each record's child assignments, fetched through
 * selectChildsBidItemsupAssign, take the parent's flag and go into the same batch. Seeding loads
 * every line item of the bid header and inserts one assignment per item for the given supplier
 * line.
 */
package org.torraro.srm.bid.app.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.srm.bid.api.dto.BidItemSupAssignDTO;
import org.torraro.srm.bid.app.service.BidItemSupAssignService;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidItemSupAssign;
import org.torraro.srm.bid.domain.entity.BidLineItem;
import org.torraro.srm.bid.domain.repository.BidItemSupAssignRepository;
import org.torraro.srm.bid.domain.repository.BidLineItemRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 供应商物料分配表 应用服务默认实现
 */
@Service
public class BidItemSupAssignServiceImpl implements BidItemSupAssignService {

    @Autowired
    private BidItemSupAssignRepository bidItemSupAssignRepository;
    @Autowired
    private BidLineItemRepository bidLineItemRepository;

    @Override
    public List<BidItemSupAssignDTO> listByBidHeaderIdAndBidLineItemId(Long bidHeaderId, Long bidLineItemId) {
        return bidItemSupAssignRepository.listByBidHeaderIdAndBidLineItemId(bidHeaderId, bidLineItemId);
    }

    @Override
    public void updateBidItemSupAssign(List<BidItemSupAssign> bidItemSupAssigns) {
        // A null or empty list writes nothing.
        if (CollectionUtils.isNotEmpty(bidItemSupAssigns)) {
            // 待更新的物料供应商分配列表
            List<BidItemSupAssign> relBidLineItem = new ArrayList<>();
            relBidLineItem.addAll(bidItemSupAssigns);
            // 如果是打包
            if ("PACK".equals(bidItemSupAssigns.get(0).getSubjectMatterRule())) {
                bidItemSupAssigns.forEach(bidItemSupAssign -> {
                    List<BidItemSupAssign> bidItemSupAssignList = this.selectChildsBidItemsupAssign(bidItemSupAssign);
                    // Each child copies its own parent's flag, so a package and its items end up
                    // with the same assignment state.
                    bidItemSupAssignList.forEach(bidItemSupAssign1 -> bidItemSupAssign1.setAssignFlag(bidItemSupAssign.getAssignFlag()));
                    relBidLineItem.addAll(bidItemSupAssignList);
                });
            }
            // 批量更新
            bidItemSupAssignRepository.batchUpdateOptional(relBidLineItem, "assignFlag");
        }
    }

    @Override
    public void initItemSupAssignByBidHeader(BidHeader bidHeader, Long bidLineSupplierId) {
        List<BidLineItem> bidLineItems = bidLineItemRepository.select(new BidLineItem(bidHeader.getBidHeaderId(), bidHeader.getTenantId()));
        List<BidItemSupAssign> bidItemSupAssigns = new ArrayList<>();
        // One assignment per line item of the header; with no line items an empty list reaches the
        // batch insert.
        for (BidLineItem bidLineItem : bidLineItems) {
            BidItemSupAssign bidItemSupAssign = new BidItemSupAssign();
            bidItemSupAssign.initOpen(bidHeader, bidLineItem.getBidLineItemId(), bidLineSupplierId);
            bidItemSupAssigns.add(bidItemSupAssign);
        }
        bidItemSupAssignRepository.batchInsertSelective(bidItemSupAssigns);
    }

    @Override
    public List<BidItemSupAssign> selectChildsBidItemsupAssign(BidItemSupAssign bidItemSupAssign) {
        return bidItemSupAssignRepository.selectChildsBidItemsupAssign(bidItemSupAssign);
    }
}
