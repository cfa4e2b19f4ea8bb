/*
 * Stores a supplier's configuration-level quotation details and rolls their costs up into the
 * owning quotation line. saveOrUpdate computes each detail's cost, then updates or inserts the
 * detail. It sums the costs and writes the sum as the line's current quotation price, all in one
 * transaction.
 */
package org.torraro.srm.source.app.service.impl;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.torraro.srm.source.app.service.SupQuotationDetailService;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;
import org.torraro.srm.source.domain.entity.SupQuotationDetail;
import org.torraro.srm.source.domain.repository.RfxQuotationLineRepository;
import org.torraro.srm.source.domain.repository.SupQuotationDetailRepository;
import org.torraro.srm.source.infra.mapper.SupQuotationDetailMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SupQuotationDetailServiceImpl implements SupQuotationDetailService {

    @Autowired
    private SupQuotationDetailRepository supQuotationDetailRepository;
    @Autowired
    private SupQuotationDetailMapper supQuotationDetailMapper;
    @Autowired
    private RfxQuotationLineRepository rfxQuotationLineRepository;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public List<SupQuotationDetail> list(SupQuotationDetail supQuotationDetail) {
        // The given detail serves as the query condition passed straight to the mapper.
        List<SupQuotationDetail> result = this.supQuotationDetailMapper.list(supQuotationDetail);
        return result;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void saveOrUpdate(List<SupQuotationDetail> supQuotationDetailList) {
        // A null or empty list returns at once and leaves the quotation line untouched.
        if (CollectionUtils.isEmpty(supQuotationDetailList)) {
            return;
        }

        BigDecimal currentQuotationPrice = BigDecimal.ZERO;
        for (SupQuotationDetail item : supQuotationDetailList) {
            // Cost is quantity times unit price, for example 3 × 2.50 = 7.50. If either value is
            // missing the cost is zero, so that row adds nothing to the total.
            if (item.getConfigQuantity() != null && item.getConfigUnitPrice() != null) {
                item.setConfigCost(item.getConfigQuantity().multiply(item.getConfigUnitPrice()));
            } else {
                item.setConfigCost(BigDecimal.ZERO);
            }
            // Rows with an id are updated in five columns only; rows without one are inserted.
            if (item.getSupQuotationDetailId() != null) {
                this.supQuotationDetailRepository.updateOptional(item,
                                "configQuantity",
                                "configUnitPrice",
                                "remark",
                                "configCost",
                                "quoDetailAttachmentUuid");
            } else {
                this.supQuotationDetailRepository.insert(item);
            }

            currentQuotationPrice = currentQuotationPrice.add(item.getConfigCost());
        }

        // 更新报价行当前报价
        RfxQuotationLine quotationLineDB =
                        this.rfxQuotationLineRepository.selectByPrimaryKey(supQuotationDetailList.get(0).getQuotationLineId());
        // The line is taken from the first detail, so all details in one call are expected to
        // share that quotation line. With details costing 7.50 and 0, the current price becomes
        // 7.50.
        quotationLineDB.setCurrentQuotationPrice(currentQuotationPrice);
        this.rfxQuotationLineRepository.updateByPrimaryKey(quotationLineDB);

    }

}
