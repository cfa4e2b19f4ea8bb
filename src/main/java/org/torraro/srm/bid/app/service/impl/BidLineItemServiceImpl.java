/*
 * Manages a bid's subject items, which can form a two-level tree where section rows (sectionFlag
 * yes) hold children that point to them by parentSectionId. Listing returns a flat list, or for
 * PACK bids a tree with roots and children each sorted by id. Saving delegates to the domain
 * service and then creates supplier assignments for the returned items. Deleting expands each
 * section to its direct children and removes the items and their supplier assignments in one
 * transaction. Sections can also be inserted or updated one at a time.
 */
package org.torraro.srm.bid.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.core.base.BaseConstants;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.bid.api.dto.BidLineItemDTO;
import org.torraro.srm.bid.app.service.BidLineItemService;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidLineItem;
import org.torraro.srm.bid.domain.repository.BidHeaderRepository;
import org.torraro.srm.bid.domain.repository.BidLineItemRepository;
import org.torraro.srm.bid.domain.service.IBidLineItemDomainService;
import org.torraro.srm.share.api.dto.EvaluateSectionDTO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 标的物 应用服务默认实现
 */
@Service
public class BidLineItemServiceImpl implements BidLineItemService {

    private final BidHeaderRepository bidHeaderRepository;
    private final BidLineItemRepository bidLineItemRepository;

    private final IBidLineItemDomainService iBidLineItemDomainService;

    @Autowired
    public BidLineItemServiceImpl(BidHeaderRepository bidHeaderRepository,
                                  BidLineItemRepository bidLineItemRepository,
                                  IBidLineItemDomainService iBidLineItemDomainService) {
        this.bidHeaderRepository = bidHeaderRepository;
        this.bidLineItemRepository = bidLineItemRepository;
        this.iBidLineItemDomainService = iBidLineItemDomainService;
    }

    @Override
    public Page<BidLineItemDTO> listBidLineItem(PageRequest pageRequest, BidLineItem bidLineItem, Long organizationId) {
        // The tenant is always taken from organizationId, overriding any tenant the caller put in
        // the filter.
        bidLineItem.setTenantId(organizationId);
        return bidLineItemRepository.listBidLineItem(pageRequest, bidLineItem);
    }

    @Override
    public List<BidLineItemDTO> listBidLineItem(BidLineItem bidLineItem) {
        BidHeader bidHeader = bidHeaderRepository.selectByPrimaryKey(bidLineItem.getBidHeaderId());
        // The header's subject matter rule decides the shape of the result, so a missing header
        // fails at once with an IllegalArgumentException from Assert.
        Assert.notNull(bidHeader, "bid_header.not.presence");
        if ("PACK".equals(bidHeader.getSubjectMatterRule())) {
            // 对树形结构数据排序
            List<BidLineItemDTO> bidLineItems = BidLineItemDTO.buildTree(bidLineItemRepository.listBidLineItem(bidLineItem));
            if (CollectionUtils.isNotEmpty(bidLineItems)) {
                // Roots are sorted by ascending id, then each root's children the same way; e.g.
                // children with ids 12, 10, 11 come out as 10, 11, 12.
                bidLineItems.sort(Comparator.comparing(BidLineItemDTO::getBidLineItemId));
                for (BidLineItemDTO bidLineItemDTO : bidLineItems) {
                    if (CollectionUtils.isNotEmpty(bidLineItemDTO.getChildren())) {
                        bidLineItemDTO.getChildren().sort(Comparator.comparing(BidLineItemDTO::getBidLineItemId));
                    }
                }
            }
            return bidLineItems;
        } else {
            return bidLineItemRepository.listBidLineItem(bidLineItem);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<BidLineItem> insertOrUpdateBidLineItem(Long organizationId, Long bidHeaderId, List<BidLineItem> bidLineItems) {

        // An empty save is an error rather than a no-op, unlike delete below.
        if (CollectionUtils.isEmpty(bidLineItems)) {
            throw new CommonException("error.bid_items_not_exist");
        }

        // 新增或更新标的物
        List<BidLineItem> lineItems = iBidLineItemDomainService.insertOrUpdateBidLineItem(organizationId, bidHeaderId, bidLineItems);

        // 新增供应商物料分配表
        if (CollectionUtils.isNotEmpty(lineItems)) {
            // Assignments are created only for the items the domain service returned; both steps
            // share the transaction, so an exception here also rolls back the saved items.
            iBidLineItemDomainService.insertItemSupplierAssign(lineItems);
        }

        return lineItems;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteBidLineItem(List<BidLineItem> bidLineItems) {
        if (CollectionUtils.isEmpty(bidLineItems)) {
            return;
        }
        // 待删除列表
        List<BidLineItem> relLineItems = new ArrayList<>();
        // 查询节点 有无子节点 如果有 则连着子节点一起删除(只支持两层级的树形结构)
        bidLineItems.forEach(bidLineItem -> {
            // Only section rows are expanded, and only one level deep; children of children are
            // not looked up.
            if (BaseConstants.Flag.YES.equals(bidLineItem.getSectionFlag())) {
                List<BidLineItem> lineItems = bidLineItemRepository.selectByCondition(Condition.builder(BidLineItem.class).andWhere(Sqls.custom()
                        .andEqualTo("bidHeaderId", bidLineItem.getBidHeaderId())
                        .andEqualTo("tenantId", bidLineItem.getTenantId())
                        .andEqualTo("parentSectionId", bidLineItem.getBidLineItemId())).build());
                relLineItems.addAll(lineItems);
            }
        });
        // The requested rows are appended after the children found, so a section with two children
        // becomes a batch of three rows.
        relLineItems.addAll(bidLineItems);
        bidLineItemRepository.batchDeleteByPrimaryKey(relLineItems);
        // The same expanded list, children included, is passed to the domain service for
        // assignment cleanup within the same transaction.
        iBidLineItemDomainService.deleteItemSupplierAssign(relLineItems);
    }

    @Override
    public List<EvaluateSectionDTO> selectSectionsByBidHeaderIdAndTenantId(Long tenantId, Long sourceHeaderId) {
        return bidLineItemRepository.selectSectionsByBidHeaderIdAndTenantId(tenantId, sourceHeaderId);
    }


    @Override
    public void saveOrUpdateSection(Long tenantId, Long bidHeaderId, BidLineItem bidLineItem) {
        Assert.notNull(bidHeaderId, "error.data_not_exists");
        // A null bidLineItemId means insert, bound to the given tenant and header; otherwise the
        // row is updated optionally with the tenant and header left as sent.
        if (bidLineItem.getBidLineItemId() == null) {
            bidLineItem.setTenantId(tenantId);
            bidLineItem.setBidHeaderId(bidHeaderId);
            bidLineItemRepository.insertSelective(bidLineItem);
        } else {
            bidLineItemRepository.updateOptional(bidLineItem);
        }
    }

}
