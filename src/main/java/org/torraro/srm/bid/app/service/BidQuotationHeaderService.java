/*
 * Declares the quotation-side operations: reading one quotation header and its paged lines,
 * initialising a quotation from a BidHeader and one BidLineSupplier, reading a single line, saving
 * lines or the header, submitting, taking back, and several paged listings. quotationLineSave,
 * quotationHeaderSave and quotationHeaderSubmit all take the same BidQuotationLineFullDTO payload.
 * Because the argument type is shared, the method a caller picks, not the payload, decides which
 * action runs.
 */
package org.torraro.srm.bid.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.srm.bid.api.dto.BidQuotationFullDTO;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderDTO;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderDetailDTO;
import org.torraro.srm.bid.api.dto.BidQuotationLineDTO;
import org.torraro.srm.bid.api.dto.BidQuotationLineFullDTO;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidLineSupplier;
import org.torraro.srm.bid.domain.entity.BidQuotationHeader;

/**
 * <p>Description: 应用服务</p>
 *
 */
public interface BidQuotationHeaderService {

    /**
     * Takes the quotation header id before organizationId, the reverse of most other methods in
     * this interface.
     */
    BidQuotationHeaderDTO selectSupplierBidHeader(Long quoHeaderId, Long organizationId);

    BidQuotationFullDTO selectQuotationLines(Long quoHeaderId, Long organizationId, PageRequest pageRequest);

    void initQuotation(BidHeader bidHeader, BidLineSupplier bidLineSupplier);

    BidQuotationLineDTO oneQuotationLine(Long quotationLineId, Long organizationId);

    void quotationLineSave(Long organizationId, BidQuotationLineFullDTO bidQuotationLineFullDTO);

    void quotationHeaderSave(Long organizationId, BidQuotationLineFullDTO bidQuotationLineFullDTO);

    void quotationHeaderSubmit(Long organizationId, BidQuotationLineFullDTO bidQuotationLineFullDTO);

    Page<BidQuotationHeaderDTO> supplierBidList(PageRequest pageRequest, BidQuotationHeaderDTO bidQuotationHeaderDTO, Long organizationId);

    void takeback(BidQuotationHeader bidQuotationHeader);

    /**
     * Has the same parameters and return type as supplierBidList, so callers choose between the
     * two by name alone.
     */
    Page<BidQuotationHeaderDTO> supplierBidListAll(PageRequest pageRequest, BidQuotationHeaderDTO bidQuotationHeaderDTO, Long organizationId);

    Page<BidQuotationHeaderDetailDTO> listBidQuotationHeaderDetailDTO(Long organizationId, BidQuotationHeaderDetailDTO condition, PageRequest pageRequest);
}
