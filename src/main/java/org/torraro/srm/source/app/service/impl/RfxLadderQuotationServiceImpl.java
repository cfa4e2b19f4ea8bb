/*
 * Lists and updates the ladder quotation rows of a quotation line. Each write method changes only
 * one named field on the posted rows: the bargain price or the ladder price.
 */
package org.torraro.srm.source.app.service.impl;

import java.util.List;

import org.torraro.srm.source.app.service.RfxLadderQuotationService;
import org.torraro.srm.source.domain.entity.RfxLadderQuotation;
import org.torraro.srm.source.domain.repository.RfxLadderQuotationRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Service
public class RfxLadderQuotationServiceImpl implements RfxLadderQuotationService {

  @Autowired
  private RfxLadderQuotationRepository rfxLadderQuotationRepository;

  @Override
  public List<RfxLadderQuotation> listLadderInquiryBargain(Long organizationId, Long quotationLineId) {
    // A probe entity is built from tenant and quotation line and passed to the repository query.
    RfxLadderQuotation rfxLadderQuotation = new RfxLadderQuotation();
    rfxLadderQuotation.setTenantId(organizationId);
    rfxLadderQuotation.setQuotationLineId(quotationLineId);
    return rfxLadderQuotationRepository.listLadderInquiryBargain(rfxLadderQuotation);
  }

  @Override
  @Transactional(rollbackFor = Exception.class)
  public List<RfxLadderQuotation> ladderInquiryBargain(Long organizationId, List<RfxLadderQuotation> ladderQuotationList) {
    // Only currentBargainPrice is written on each posted row, and the repository's result list is
    // returned.
    return rfxLadderQuotationRepository.batchUpdateOptional(ladderQuotationList,
      "currentBargainPrice");
  }

  @Override
  @Transactional(rollbackFor = Exception.class)
  public List<RfxLadderQuotation> rfxLadderQuotationSave(Long organizationId, Long quotationLineId, List<RfxLadderQuotation> rfxLadderQuotationList) {
    // quotationLineId is only checked for null; the rows themselves are not filtered against it.
    Assert.notNull(quotationLineId, "quotation.line.not.found");

    rfxLadderQuotationRepository.batchUpdateOptional(rfxLadderQuotationList,
      "currentLadderPrice");

    // Only currentLadderPrice is written. The caller gets back the list it posted, not the
    // repository result.
    return rfxLadderQuotationList;
  }
}
