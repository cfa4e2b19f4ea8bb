/*
 * Reads suppliers' quotations for bids: the supplier's view of a bid header, quotation lines paged
 * or one at a time, child lines, detail lists, a paged header list and the users tied to a
 * quotation. All queries run through BidQuotationHeaderMapper, and PageHelper is used for the two
 * paged methods. Writes to quotation headers come from BaseRepositoryImpl.
 */
package org.torraro.srm.bid.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderDTO;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderDetailDTO;
import org.torraro.srm.bid.api.dto.BidQuotationLineDTO;
import org.torraro.srm.bid.domain.entity.BidQuotationHeader;
import org.torraro.srm.bid.domain.repository.BidQuotationHeaderRepository;
import org.torraro.srm.bid.infra.mapper.BidQuotationHeaderMapper;
import org.torraro.srm.share.domain.entity.User;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 报价单(BidQuotationHeader)数据库实现类
 *
 */
@Component
public class BidQuotationHeaderRepositoryImpl extends BaseRepositoryImpl<BidQuotationHeader> implements BidQuotationHeaderRepository {
    @Autowired
    private BidQuotationHeaderMapper bidQuotationHeaderMapper;

    @Override
    public BidQuotationHeaderDTO selectSupplierBidHeader(BidQuotationHeader bidQuotationHeader) {
        return bidQuotationHeaderMapper.selectSupplierBidHeader(bidQuotationHeader);
    }

    /**
     * ProcessLovValue applies the platform's value-list processing to the returned lines. The Page
     * that PageHelper builds is handed back typed only as a List, so page totals can be reached
     * only by casting.
     */
    @Override
    @ProcessLovValue
    public List<BidQuotationLineDTO> pageQuotationLine(Long tenantId, Long quotationHeaderId, PageRequest pageRequest) {
        return PageHelper.doPageAndSort(pageRequest,()->bidQuotationHeaderMapper.selectQuotationLine(tenantId,quotationHeaderId));
    }

    @Override
    public Integer getBidSectionFlag(Long tenantId, Long quotationHeaderId) {
        // The Integer flag comes straight from the mapper and is null when no quotation row
        // matches.
        return bidQuotationHeaderMapper.selectBidSectionFlag(tenantId,quotationHeaderId);
    }

    @Override
    public BidQuotationLineDTO oneQuotationLine(Long quotationLineId, Long tenantId) {
        return bidQuotationHeaderMapper.oneQuotationLine(quotationLineId,tenantId);
    }

    @Override
    public List<BidQuotationHeaderDTO> supplierBidList(BidQuotationHeaderDTO bidQuotationHeaderDTO) {
        // supplierBidList runs the mapper's batchListBid query, while supplierBidListAll runs its
        // own query; both take the same DTO as filter and are unpaged.
        return bidQuotationHeaderMapper.batchListBid(bidQuotationHeaderDTO);
    }

    @Override
    public List<BidQuotationHeaderDTO> supplierBidListAll(BidQuotationHeaderDTO bidQuotationHeaderDTO) {
        return bidQuotationHeaderMapper.supplierBidListAll(bidQuotationHeaderDTO);
    }

    @Override
    public List<BidQuotationLineDTO> childQuotationLines(BidQuotationLineDTO bidQuotationLineDTO) {
        return bidQuotationHeaderMapper.childQuotationLines(bidQuotationLineDTO);
    }

    @Override
    public List<BidQuotationHeaderDetailDTO> listBidQuotationHeaderDetail(BidQuotationHeaderDetailDTO bidQuotationHeaderDetailDTO) {
        return bidQuotationHeaderMapper.listBidQuotationHeaderDetail(bidQuotationHeaderDetailDTO);
    }

    @Override
    public Page<BidQuotationHeader> page(PageRequest pageRequest, BidQuotationHeader bidQuotationHeader) {
        // Uses the base mapper's select, which matches rows on the entity's non-null properties,
        // so an entity with no fields set applies no filter before paging.
        return PageHelper.doPageAndSort(pageRequest,()->bidQuotationHeaderMapper.select(bidQuotationHeader));
    }

    @Override
    public List<User> quotationUserList(Long quotationHeaderId, Long tenantId) {
        // The order here is quotation header id first, then tenant, which is the reverse of
        // getBidSectionFlag.
        return bidQuotationHeaderMapper.quotationUserList(quotationHeaderId,tenantId);
    }
}
