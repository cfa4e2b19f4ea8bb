/*
 * Declares quotation operations on the supplier side and for offline entry. initQuotation works on
 * one RfxLineSupplier of a header. supplierQuotation and supplierRFA take quotation lines together
 * with the header and template. The offline methods save, submit and delete lines for a tenant.
 */
package org.torraro.srm.source.domain.service;

import java.util.List;

import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.source.api.dto.RfxQuotationLineDTO;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxLineSupplier;
import org.torraro.srm.source.domain.entity.RfxQuotationHeader;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;

public interface IRfxQuotationDomainService {
    void initQuotation(RfxHeader rfxHeader, RfxLineSupplier rfxLineSupplier);

    void supplierQuotation(List<RfxQuotationLine> rfxQuotationLineDTO, RfxHeader rfxHeader, SourceTemplate sourceTemplate);

    /**
     * Takes the same arguments as supplierQuotation but returns a list of RfxLineItem.
     */
    List<RfxLineItem> supplierRFA(List<RfxQuotationLine> rfxQuotationLines, RfxHeader rfxHeader, SourceTemplate sourceTemplate);

    /**
     * Saves a list of quotation lines for a tenant and returns a SourceTemplate.
     */
    SourceTemplate supplierQuotationSave(Long tenantId, List<RfxQuotationLine> saveList);

    /**
     * Takes an expected status string and a quotation header id, and returns the matching
     * RfxQuotationHeader.
     */
    RfxQuotationHeader verifyQuotationHeaderStatus(String quotationHeaderStatus, Long rfxQuotationHeaderId);

    void disposeAbandoned(List<RfxQuotationLine> rfxQuotationLines, Long rfxHeaderId);

    void validationAddSupplier(RfxHeader rfxHeader, Long rfxHeaderId);

    /**
     * Offline save and submit take RfxQuotationLineDTO lists, while offline delete takes
     * RfxQuotationLine entities; only save also receives the RfxHeader.
     */
    void rfxOffLineSave(Long tenantId, List<RfxQuotationLineDTO> list, RfxHeader rfxHeader);

    void rfxOffLineSubmit(Long tenantId, List<RfxQuotationLineDTO> list);

    void rfxOffLineDelete(Long tenantId, List<RfxQuotationLine> list);
}
