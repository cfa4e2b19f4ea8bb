/*
 * Stores tiered quotation rows. Besides BaseRepositoryImpl's generic CRUD it offers read-only
 * queries that pass their arguments to RfxLadderQuotationMapper unchanged.
 */
package org.torraro.srm.source.infra.repository.impl;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.source.api.dto.RfxLadderQuotationExpDTO;
import org.torraro.srm.source.domain.entity.RfxLadderQuotation;
import org.torraro.srm.source.domain.repository.RfxLadderQuotationRepository;
import org.torraro.srm.source.infra.mapper.RfxLadderQuotationMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 阶梯报价资源库实现
 *
 */
@Component
public class RfxLadderQuotationRepositoryImpl extends BaseRepositoryImpl<RfxLadderQuotation>
        implements RfxLadderQuotationRepository {

    @Autowired
    private RfxLadderQuotationMapper ladderQuotationMapper;

    @Override
    public List<RfxLadderQuotation> listLadderInquiryBargain(RfxLadderQuotation rfxLadderQuotation) {
        // The entity itself is the filter; the mapper's listLadderInquiryBargain query decides
        // which of its fields apply.
        return ladderQuotationMapper.listLadderInquiryBargain(rfxLadderQuotation);
    }

    @Override
    public List<RfxLadderQuotation> selectOpenLadderInquiry(List<Long> quotationLineIdList) {
        // Takes a batch of quotation line ids in one call instead of one query per line.
        return ladderQuotationMapper.selectOpenLadderInquiry(quotationLineIdList);
    }

    @Override
    public List<RfxLadderQuotation> ladderQuotationByIds(Long tenantId, List<Long> quotationLineIds) {
        // Tenant plus a list of quotation line ids select the tier rows, returned as entities.
        return ladderQuotationMapper.ladderQuotationByIds(tenantId, quotationLineIds);
    }

    @Override
    public List<RfxLadderQuotationExpDTO> ladderQuotationExpByIds(Long tenantId, List<Long> quotationLineIds) {
        // Same tenant and line-id inputs as ladderQuotationByIds, but returns
        // RfxLadderQuotationExpDTO rows.
        return ladderQuotationMapper.ladderQuotationExpByIds(tenantId, quotationLineIds);
    }

}
