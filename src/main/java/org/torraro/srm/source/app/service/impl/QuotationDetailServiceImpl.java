/*
 * Finds the quotation-detail rows that apply to an RFX line item and stores copies of them linked
 * to that item. A query keyed on the item is tried first, then one on its category. Item results
 * win, and category results are the fallback. saveQuotationDetails runs this lookup for each line
 * item, stamps the item and header ids onto the rows and batch-inserts everything in one
 * transaction. The public methods are called through self(), so they go through the service proxy.
 */
package org.torraro.srm.source.app.service.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.core.base.AopProxy;
import org.torraro.srm.share.infra.convertor.CommonConvertor;
import org.torraro.srm.source.api.dto.QuotationDetailDTO;
import org.torraro.srm.source.api.dto.QuotationDetailQueryDTO;
import org.torraro.srm.source.app.service.QuotationDetailService;
import org.torraro.srm.source.domain.entity.QuotationDetail;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.repository.QuotationDetailRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 应用服务默认实现
 * </p>
 *
 */
@Service
public class QuotationDetailServiceImpl implements QuotationDetailService, AopProxy<QuotationDetailService> {

    @Autowired
    private QuotationDetailRepository quotationDetailRepository;

    @Override
    public List<QuotationDetailDTO> listQuotationDetails(QuotationDetailQueryDTO queryDTO) {
        // The ids from the query are written onto every returned row, so callers see each row tied
        // to the requested line item and RFX header.
        List<QuotationDetailDTO> itemDetailDTOS = this.getQuotationDetailDTOS(queryDTO);
        if (CollectionUtils.isNotEmpty(itemDetailDTOS)) {
            itemDetailDTOS.forEach(itemDetailDTO -> {
                itemDetailDTO.setRfxLineItemId(queryDTO.getRfxLineItemId());
                itemDetailDTO.setSourceHeaderId(queryDTO.getRfxHeaderId());
            });
        }
        return itemDetailDTOS;
    }

    @Override
    public void batchInsertQuotationDetails(List<QuotationDetail> quotationDetails) {
        // The list goes straight to batchInsertSelective, so it should not be empty;
        // saveQuotationDetails checks this before calling.
        quotationDetailRepository.batchInsertSelective(quotationDetails);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveQuotationDetails(List<RfxLineItem> rfxLineItems) {
        // 查询报价明细，补充物料行信息后批量插入
        List<QuotationDetail> quotationDetailArrayList = new ArrayList<>();
        // Each line item gets its own query. Rows are collected only when the first returned row
        // still has no rfxLineItemId after listQuotationDetails copied the query's ids onto it.
        // The item's own ids are then set before conversion to entities.
        rfxLineItems.forEach(rfxLineItem -> {
            List<QuotationDetailDTO> quotationDetailDTOS = self().listQuotationDetails(new QuotationDetailQueryDTO(rfxLineItem));
            if (CollectionUtils.isNotEmpty(quotationDetailDTOS) && quotationDetailDTOS.get(0).getRfxLineItemId() == null) {
                quotationDetailDTOS.forEach(quotationDetailDTO -> {
                    quotationDetailDTO.setRfxLineItemId(rfxLineItem.getRfxLineItemId());
                    quotationDetailDTO.setSourceHeaderId(rfxLineItem.getRfxHeaderId());
                });
                quotationDetailArrayList.addAll(CommonConvertor.listConvertor(QuotationDetail.class, quotationDetailDTOS));
            }
        });
        if (CollectionUtils.isNotEmpty(quotationDetailArrayList)) {
            // One batch insert covers all line items, and it is skipped when nothing was
            // collected.
            self().batchInsertQuotationDetails(quotationDetailArrayList);
        }
    }

    private List<QuotationDetailDTO> getQuotationDetailDTOS(QuotationDetailQueryDTO queryDTO) {
        List<QuotationDetailDTO> itemCatalogDetailDTOS = new ArrayList<>();
        List<QuotationDetailDTO> itemQuotationDetailDTOS = new ArrayList<>();
        // With neither an item nor a category given, the query runs unchanged. Otherwise a
        // separate query is built for each dimension that is present.
        if (queryDTO.getItemId() == null && queryDTO.getItemCategoryId() == null) {
            return queryQuotationDetails(queryDTO);
        }
        if (queryDTO.getItemCategoryId() != null) {
            itemCatalogDetailDTOS = queryQuotationDetails(new QuotationDetailQueryDTO(queryDTO, queryDTO.getItemCategoryId(), "ITEM_CATEGORY"));
        }
        if (queryDTO.getItemId() != null) {
            itemQuotationDetailDTOS = queryQuotationDetails(new QuotationDetailQueryDTO(queryDTO, queryDTO.getItemId(), "ITEM"));
        }
        // 物料优先
        if (CollectionUtils.isNotEmpty(itemCatalogDetailDTOS) && CollectionUtils.isNotEmpty(itemQuotationDetailDTOS)) {
            // Example: 3 category rows and 2 item rows give the 2 item rows. With 0 item rows the
            // 3 category rows are used. With none of either, an immutable empty list is returned.
            return itemQuotationDetailDTOS;
        } else if (CollectionUtils.isNotEmpty(itemQuotationDetailDTOS)) {
            return itemQuotationDetailDTOS;
        } else if (CollectionUtils.isNotEmpty(itemCatalogDetailDTOS)) {
            return itemCatalogDetailDTOS;
        } else {
            return Collections.emptyList();
        }
    }

    private List<QuotationDetailDTO> queryQuotationDetails(QuotationDetailQueryDTO queryDTO) {
        return quotationDetailRepository.listQuotationDetails(queryDTO);
    }
}
