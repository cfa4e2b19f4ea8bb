/*
 * Writes and reads bid headers: one update that touches a fixed set of fields, plus lookups handed
 * to BidHeaderMapper for supplier detail, a paged list, an unpaged work list and a single header.
 * Generic insert, select and delete come from BaseRepositoryImpl. The paged query goes through
 * PageHelper, so paging and sorting come from the request while the filter values travel in the
 * query DTO.
 */
package org.torraro.srm.bid.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.bid.api.dto.BidHeaderDTO;
import org.torraro.srm.bid.api.dto.BidHeaderExpansionDTO;
import org.torraro.srm.bid.api.dto.BidHeaderQueryDTO;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.repository.BidHeaderRepository;
import org.torraro.srm.bid.infra.mapper.BidHeaderMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BidHeaderRepositoryImpl extends BaseRepositoryImpl<BidHeader> implements BidHeaderRepository {

    @Autowired
    private BidHeaderMapper bidHeaderMapper;

    @Override
    public void updateBidHeader(BidHeader bidHeader) {
        // Only the named properties are written, so any other column of the header keeps its
        // stored value. The row to change is found by the entity's key. A new header field must be
        // added to this list before edits to it can be saved.
        updateOptional(bidHeader,
                "bidTitle",
                "bidType",
                "methodId",
                "bidTypeId",
                "purOrganizationId",
                "quotationType",
                "paymentTerm",
                "maxBidNumber",
                "subjectMatterRule",
                "bidOpenDate",
                "bidPlanId",
                "projectId",
                "bidLocation",
                "bidFileExpense",
                "bidBond",
                "bidOpenLocation",
                "currencyId",
                "exchangeRate",
                "sourceMethod",
                "quotationStartDate",
                "quotationEndDate",
                "techAttachmentUuid",
                "preAttachmentUuid",
                "costRemark",
                "releasedDate",
                "totalCost",
                "bidStatus",
                "currencyCode",
                "exchangeRateId",
                "exchangeRateType",
                "exchangeRateDate",
                "exchangeRatePeriod",
                "releasedBy",
                "approvedDate",
                "approvalResultFlag",
                "approvedBy",
                "approvedRemark",
                "fileFreeFlag",
                "paymentTypeId",
                "purEmail",
                "purName",
                "purPhone");
    }

    @Override
    public BidHeaderExpansionDTO supplierDetail(BidHeader bidHeaderDB) {
        return bidHeaderMapper.supplierDetail(bidHeaderDB);
    }

    @Override
    public Page<BidHeaderDTO> queryBidHeaderForPage(BidHeaderQueryDTO bidHeaderQueryDTO, PageRequest pageRequest) {
        // Same kind of query DTO as listBiddingWork, but PageHelper cuts the listBidHeader results
        // to the page and order given in pageRequest.
        return PageHelper.doPageAndSort(pageRequest,()-> bidHeaderMapper.listBidHeader(bidHeaderQueryDTO));
    }

    @Override
    public List<BidHeaderDTO> listBiddingWork(BidHeaderQueryDTO bidHeader) {
        // Unpaged, so every row listBiddingWork matches is returned and only the filter in the DTO
        // limits the size.
        return bidHeaderMapper.listBiddingWork(bidHeader);
    }

    @Override
    public BidHeaderDTO selectOneByHeader(BidHeaderQueryDTO bidHeaderQueryDTO) {
        return bidHeaderMapper.selectOneByHeader(bidHeaderQueryDTO);
    }
}
