/*
 * Reads the line items of a bid header: paged and unpaged lists, the highest line and child line
 * numbers used so far, supplier-side item detail and evaluation sections. Every query goes to
 * BidLineItemMapper. The three list methods share the listBidLineItem query and differ only in
 * paging and in how the filter is built.
 */
package org.torraro.srm.bid.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.bid.api.dto.BidLineItemDTO;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidLineItem;
import org.torraro.srm.bid.domain.repository.BidLineItemRepository;
import org.torraro.srm.bid.infra.mapper.BidLineItemMapper;
import org.torraro.srm.share.api.dto.EvaluateSectionDTO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * BidLineItem 资源库实现
 *
 */
@Component
public class BidLineItemRepositoryImpl extends BaseRepositoryImpl<BidLineItem> implements BidLineItemRepository {

    @Autowired
    private BidLineItemMapper bidLineItemMapper;
    @Override
    public Page<BidLineItemDTO> listBidLineItem(PageRequest pageRequest, BidLineItem bidLineItem) {
        // Both overloads run the same mapper query; only this one has PageHelper limit and sort
        // it.
        return PageHelper.doPageAndSort(pageRequest,()->bidLineItemMapper.listBidLineItem(bidLineItem));
    }

    @Override
    public List<BidLineItemDTO> listBidLineItem(BidLineItem bidLineItem) {
        return bidLineItemMapper.listBidLineItem(bidLineItem);
    }

    @Override
    public List<BidLineItemDTO> selectBidLineItemByHeaderId(Long bidHeaderId) {
        // Builds the filter from the header id and the tenant id of the logged-in user. The tenant
        // therefore comes from the current request's user details, not from the caller, and the
        // method needs those details to be present.
        return bidLineItemMapper.listBidLineItem(new BidLineItem(bidHeaderId, DetailsHelper.getUserDetails().getTenantId()));
    }

    @Override
    public Long selectLastMaxLineNum(Long bidHeaderId) {
        return bidLineItemMapper.selectLastBidLineItemNum(bidHeaderId);
    }

    @Override
    public Long selectLastMaxChildLineNum(Long bidHeaderId,Long parentId) {
        return  bidLineItemMapper.selectLastMaxChildLineNum(bidHeaderId,parentId);
    }

    @Override
    public List<BidLineItemDTO> supplierItemsDetail(BidHeader bidHeader) {
        return bidLineItemMapper.supplierItemsDetail(bidHeader);
    }

    @Override
    public List<EvaluateSectionDTO> selectSectionsByBidHeaderIdAndTenantId(Long tenantId, Long sourceHeaderId) {
        // The parameters here run tenant first, then header, which is the reverse of the
        // header-first methods above, and they are passed on in that order.
        return bidLineItemMapper.selectSectionsByBidHeaderIdAndTenantId(tenantId,sourceHeaderId);
    }
}
