/*
 * Updates ladder quotation rows whose quotation lines are still open for ladder inquiry, in two
 * cases: a bargain submission and abandoned quotation lines. Both methods load those rows through
 * the repository and let each entity reset its own fields. They then write back only the named
 * columns in one batch update. Rows not returned as open are never touched.
 */
package org.torraro.srm.source.domain.service.impl;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.core.base.BaseConstants;
import org.torraro.srm.source.domain.entity.RfxLadderQuotation;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;
import org.torraro.srm.source.domain.repository.RfxLadderQuotationRepository;
import org.torraro.srm.source.domain.service.ILadderQuotationDomainService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class ILadderQuotationDomainServiceImpl implements ILadderQuotationDomainService {

    @Autowired
    private RfxLadderQuotationRepository ladderQuotationRepository;

    /**
     * Runs in one transaction that rolls back on any exception. Only the validBargainPrice column
     * is written, so other fields that initSubmitLadderQuotationBargain may change are not saved.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void submitLadderQuotationBargain(List<Long> quotationLineIdList) {
        List<RfxLadderQuotation> openLadderInquiryQuotationLines = ladderQuotationRepository.selectOpenLadderInquiry(quotationLineIdList);
        if (CollectionUtils.isNotEmpty(openLadderInquiryQuotationLines)) {
            openLadderInquiryQuotationLines.forEach(RfxLadderQuotation::initSubmitLadderQuotationBargain);
            ladderQuotationRepository.batchUpdateOptional(openLadderInquiryQuotationLines, "validBargainPrice");
        }
    }

    @Override
    public void processAbandonedLadderQuotation(List<RfxQuotationLine> rfxQuotationLineList) {
        // Only lines whose abandoned flag equals YES are kept. If none are abandoned, no query or
        // update runs.
        List<Long> rfxQuotationLineIds = rfxQuotationLineList.stream()
                // 弃标值
                .filter(rfxQuotationLine -> BaseConstants.Flag.YES.equals(rfxQuotationLine.getAbandonedFlag()))
                .map(RfxQuotationLine::getQuotationLineId).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(rfxQuotationLineIds)) {
            List<RfxLadderQuotation> openLadderInquiryQuotationLines = ladderQuotationRepository.selectOpenLadderInquiry(rfxQuotationLineIds);
            if (CollectionUtils.isNotEmpty(openLadderInquiryQuotationLines)) {
                openLadderInquiryQuotationLines.forEach(RfxLadderQuotation::initAbandonedLadderQuotation);
                // Only these four columns are persisted. This method carries no transactional
                // annotation of its own.
                ladderQuotationRepository.batchUpdateOptional(openLadderInquiryQuotationLines,
                        "validLadderPrice", "currentLadderPrice", "currentBargainPrice", "validBargainPrice");
            }
        }
    }
}
