/*
 * Declares two ladder quotation operations: one takes a list of Long ids named quotationHeaderId,
 * the other a list of RfxQuotationLine entities.
 */
package org.torraro.srm.source.domain.service;

import java.util.List;

import org.torraro.srm.source.domain.entity.RfxQuotationLine;

public interface ILadderQuotationDomainService {

    void submitLadderQuotationBargain(List<Long> quotationHeaderId);

    void processAbandonedLadderQuotation(List<RfxQuotationLine> processOtherQuotationList);
}
