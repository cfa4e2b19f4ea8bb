/*
 * Reads quotation history records through the injected mapper. The paged history view loads a
 * line's records inside PageHelper.doPageAndSort and then turns each record's numeric price into
 * display text. A zero price is shown as abandoned, and any other price is shown as a plain
 * decimal without trailing zeros. The ranking, chart and latest-record queries hand their tenant,
 * header, line-item and auction-direction filters straight to the mapper.
 */
package org.torraro.srm.source.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.math.BigDecimal;
import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.source.api.dto.QuotationRankDTO;
import org.torraro.srm.source.api.dto.RankChartDTO;
import org.torraro.srm.source.api.dto.RfxQuotationRecordDTO;
import org.torraro.srm.source.domain.entity.RfxQuotationRecord;
import org.torraro.srm.source.domain.repository.RfxQuotationRecordRepository;
import org.torraro.srm.source.infra.mapper.RfxQuotationRecordMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 报价历史记录表(RfxQuotationRecord)资源库默认实现
 *
 */
@Component
public class RfxQuotationRecordRepositoryImpl extends BaseRepositoryImpl<RfxQuotationRecord> implements RfxQuotationRecordRepository {

    /**
     * All reads here go through this mapper.
     */
    @Autowired
    private RfxQuotationRecordMapper rfxQuotationRecordMapper;


    @Override
    public Page<RfxQuotationRecordDTO> selectRfxQuotationRecord(PageRequest pageRequest, Long quotationLienId) {
        // The records are loaded inside the paging lambda, so the page limits the mapper query,
        // and the price text is then built only for the rows on that page.
        return PageHelper.doPageAndSort(pageRequest, () -> selectRecord(quotationLienId));
    }

    /**
     * Public and unpaged. Called directly, it returns every record of the line with the price text
     * already filled in.
     */
    public List<RfxQuotationRecordDTO> selectRecord(Long quotationLienId) {
        List<RfxQuotationRecordDTO> list = rfxQuotationRecordMapper.selectByQuotationLineId(quotationLienId);
        list.forEach(rfxQuotationRecordDTO -> {
            // compareTo ignores scale, so 0, 0.00 and 0E+2 all count as zero and get the abandoned
            // label.
            if (rfxQuotationRecordDTO.getPrice().compareTo(BigDecimal.ZERO) == 0) {
                rfxQuotationRecordDTO.setQuotationPrice("已放弃");
            } else {

                // stripTrailingZeros followed by toPlainString avoids scientific notation. For
                // example, 12.500 becomes "12.5" and 100.00 becomes "100" rather than "1E+2".
                rfxQuotationRecordDTO.setQuotationPrice(rfxQuotationRecordDTO.getPrice().stripTrailingZeros().toPlainString());
            }
        });
        return list;
    }

    @Override
    public List<RfxQuotationRecord> batchQueryLatestQuotationRecordByIds(List<Long> quotationLineIds) {
        // Hands the line ids to the mapper, whose query decides which record counts as latest for
        // each line.
        return rfxQuotationRecordMapper.batchQueryLatestQuotationRecordByIds(quotationLineIds);
    }

    @Override
    public List<RfxQuotationRecord> selectQuotationHistory(Long tenantId, Long quotationHeaderId, Long rfxLineItemId) {

        return rfxQuotationRecordMapper.selectQuotationHistory(tenantId, quotationHeaderId, rfxLineItemId);
    }

    @Override
    public List<QuotationRankDTO> selectQuotationRank(Long tenantId, Long quotationHeaderId, Long rfxLineItemId, String auctionDirection) {
        // The auction direction goes to the mapper with the other filters, and the mapper's SQL
        // decides how it affects the ranking.
        return rfxQuotationRecordMapper.selectQuotationRank(tenantId,quotationHeaderId,rfxLineItemId,auctionDirection);
    }

    @Override
    public List<QuotationRankDTO> selectQuotationHistoryByLineItemIds(Long tenantId, Long quotationHeaderId, List<Long> lineItemIds, String auctionDirection) {
        // Multi-item form of selectQuotationRank. It takes a list of line item ids instead of a
        // single one.
        return rfxQuotationRecordMapper.selectQuotationHistoryByLineItemIds(tenantId,quotationHeaderId,lineItemIds, auctionDirection);
    }

    @Override
    public List<RankChartDTO> selectQuotationChartRank(Long tenantId, Long quotationHeaderId, Long rfxLineItemId) {
        return rfxQuotationRecordMapper.selectQuotationChartRank(tenantId,quotationHeaderId,rfxLineItemId);
    }

    @Override
    public List<RankChartDTO> selectQuotationChartRankByLineItemIds(Long tenantId, Long quotationHeaderId, List<Long> lineItemIds) {
        // Multi-item form of selectQuotationChartRank. The same header and tenant filters apply.
        return rfxQuotationRecordMapper.selectQuotationChartRankByLineItemIds(tenantId,quotationHeaderId,lineItemIds);
    }

    @Override
    public List<QuotationRankDTO> selectQuotationSupplierId(Long rfxHeaderId, List<Long> rfxLineItemIds) {
        return rfxQuotationRecordMapper.selectQuotationSupplierId(rfxHeaderId,rfxLineItemIds);
    }

    @Override
    public List<QuotationRankDTO> selectQuotationRankByDefer(Long rfxHeaderId, List<Long> lineItemIds) {
        return rfxQuotationRecordMapper.selectQuotationRankByDefer(rfxHeaderId,lineItemIds);
    }
}
