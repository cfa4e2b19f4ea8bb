/*
 * Declares the operations on a bid header: saving a BidHeader or a BidFullHeader, reading one
 * header or pages of them, participating and abandoning, listing openers and confirming the
 * opening, sending a password, collecting supplier feedback, evaluating quotations, handing down
 * to scoring and closing. Most methods take the bid header id and the tenant id as separate Long
 * arguments, but their order changes from method to method, so callers must match each signature
 * exactly. Both evaluation writes take a list of BidQuotationHeaderFullDTO; the save form returns
 * BidQuotationHeaderDetailDTO records and the submit form returns nothing.
 */
package org.torraro.srm.bid.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;
import java.util.Map;

import org.torraro.srm.bid.api.dto.BidHeaderDTO;
import org.torraro.srm.bid.api.dto.BidHeaderExpansionDTO;
import org.torraro.srm.bid.api.dto.BidHeaderQueryDTO;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderDTO;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderDetailDTO;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderFullDTO;
import org.torraro.srm.bid.api.dto.BidSupplierFullDTO;
import org.torraro.srm.bid.api.dto.BiddingWorkDTO;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidMember;
import org.torraro.srm.bid.domain.vo.BidFullHeader;

/**
 * <p>Description: 应用服务</p>
 *
 */
public interface BidHeaderService {

    BidHeader saveOrUpdate(BidHeader bidHeader, Long tenantId);

    BidHeader saveOrUpdateBidHeader(BidHeader bidHeader);

    BidFullHeader saveOrUpdateBidFullHeader(Long Organization, BidFullHeader BidFullHeader);

    BidHeaderDTO selectBidHeaderById(Long organizationId, Long bidHeaderId);

    BidHeaderExpansionDTO supplierDetail(Long supplierTenantId);

    /**
     * Returns a raw Map, so its key and value types go unchecked at compile time and callers must
     * cast what they read.
     */
    Map supplierItemsDetail(Long bidHeaderId);

    /**
     * Takes tenantId first and pageRequest last, the reverse of listBidHeader, even though both
     * return a page of BidHeaderDTO.
     */
    Page<BidHeaderDTO> selectBiddingWork(Long tenantId,BidHeaderQueryDTO bidHeaderQueryDTO, PageRequest pageRequest);

    void participate(BidHeader bidHeader);

    void abandon(BidHeader bidHeader);

    Page<BidHeaderDTO> listBidHeader(PageRequest pageRequest, BidHeaderQueryDTO queryDTO, Long tenantId);

    BidHeaderDTO updateBidHeaderByMatterRule(BidHeaderDTO bidHeaderDTO, Long bidHeaderId, Long tenantId);

    List<BidMember> listOpener(Long bidHeaderId, Long tenantId);

    void confirmOpenBidding(Long bidHeaderId, Long tenantId, String notOpenReason);

    void sendPassword(Long bidHeaderId, Long tenantId);

    List<BidQuotationHeaderDTO> listSupplierFeedback(Long bidHeaderId, Long tenantId);

    BidFullHeader releaseBidHeader(Long tenantId, BidFullHeader bidFullHeader);

    void createBiddingWork(Long tenantId, BiddingWorkDTO biddingWorkDTO);

    void saveBiddingWork(Long tenantId, BiddingWorkDTO biddingWorkDTO);

    void againInquiry(Long bidHeaderId, Long tenantId);

    List<BidSupplierFullDTO> quotationHeaderEvaluateDetail(Long bidHeaderId, Long tenantId);

    List<BidQuotationHeaderDetailDTO> quotationHeaderEvaluateSave(Long tenantId, List<BidQuotationHeaderFullDTO> headers);

    void quotationHeaderEvaluateSubmit(Long tenantId, List<BidQuotationHeaderFullDTO> headers);

    void handDownToScore(Long bidHeaderId, Long tenantId);

    /**
     * Names the tenant argument organizationId where most other methods here call it tenantId;
     * both are Long.
     */
    void closeBidHeader(Long organizationId, Long bidHeaderId, String rejectedReason);
}
