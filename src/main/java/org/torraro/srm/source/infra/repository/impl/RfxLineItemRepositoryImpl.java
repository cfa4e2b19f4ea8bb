/*
 * Stores inquiry line items, the materials being priced. Most methods are pass-through
 * RfxLineItemMapper queries; others look up ids from codes during import, or write a fixed column
 * list with the inherited optional updates. Paged methods wrap a mapper call in
 * PageHelper.doPageAndSort. whetherToTriggerDelay is the only method with real logic. It reads the
 * source template's defer type and, for the top-one-change mode, asks the quotation line mapper
 * and the item mapper whether a new price beats the current leader.
 */
package org.torraro.srm.source.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.source.api.dto.RfxItemBargainAssistantDTO;
import org.torraro.srm.source.api.dto.RfxLineItemDTO;
import org.torraro.srm.source.api.dto.SupplierQuotationPriceDTO;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;
import org.torraro.srm.source.domain.repository.RfxLineItemRepository;
import org.torraro.srm.source.infra.mapper.RfxLineItemMapper;
import org.torraro.srm.source.infra.mapper.RfxQuotationLineMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 询价单行信息（物料）资源库实现
 *
 */
@Component
public class RfxLineItemRepositoryImpl extends BaseRepositoryImpl<RfxLineItem> implements RfxLineItemRepository {

    /**
     * Source of the item queries and the code-to-id import lookups.
     */
    @Autowired
    private RfxLineItemMapper itemMapper;

    /**
     * Used only by whetherToTriggerDelay to look for earlier quotations on the line.
     */
    @Autowired
    private RfxQuotationLineMapper rfxQuotationLineMapper;

    @Override
    public Page<RfxLineItemDTO> listRfxLineItem(PageRequest pageRequest, RfxLineItem rfxLineItem) {
        // Two overloads share one mapper query: this one pages and sorts it, the next returns
        // every matching row.
        return PageHelper.doPageAndSort(pageRequest, () -> itemMapper.listRfxLineItem(rfxLineItem));
    }

    @Override
    public List<RfxLineItemDTO> listRfxLineItem(RfxLineItem rfxLineItem) {
        return itemMapper.listRfxLineItem(rfxLineItem);
    }

    @Override
    public Page<RfxLineItemDTO> supplierRfxLineItems(PageRequest pageRequest, RfxLineItem rfxLineItem) {
        return PageHelper.doPageAndSort(pageRequest, () -> itemMapper.supplierRfxLineItems(rfxLineItem));
    }

    @Override
    public List<RfxLineItem> listRfxItemByHeaderId(Long headerId) {
        return itemMapper.listRfxItemByHeaderId(headerId);
    }

    @Override
    public Long selectMaxLineNum(Long rfxHeaderId) {
        // Highest line number recorded under the header, as computed by the mapper.
        return itemMapper.selectMaxLineNum(rfxHeaderId);
    }

    @Override
    public List<RfxLineItem> selectQuotationQuantity(List<Long> rfxLineItemIds, List<Long> quotationLineIds, List<Long> quotationHeaderIds) {
        // The three id lists go together as filters into one mapper query.
        return itemMapper.selectQuotationQuantity(rfxLineItemIds, quotationLineIds, quotationHeaderIds);
    }

    /**
     * @return 是否触发延迟
     * @description 是否触发延迟
     * @params [rfxLineItem,
     * rfxQuotationLine,
     * rfxHeader,
     * sourceTemplate]
     */
    @Override
    public boolean whetherToTriggerDelay(RfxLineItem rfxLineItem, RfxQuotationLine rfxQuotationLine, RfxHeader rfxHeader, SourceTemplate sourceTemplate) {
        // 如果为新报价均需要延长报价期；
        if (sourceTemplate.getAutoDeferType().equals("NEW_OFFER")) {
            // NEW_OFFER: every quotation extends the deadline, with no price comparison and no
            // database query.
            return true;
        }
        // 如果等待顶标发生变化，新的报价才能触发延期
        if (sourceTemplate.getAutoDeferType().equals("TOP_ONE_CHANGE")) {
            // 1. 查询是否有首次报价
            List<RfxQuotationLine> quotationLines = rfxQuotationLineMapper.selectRfxItemLineIsFirstQuotation(rfxQuotationLine);
            // If selectRfxItemLineIsFirstQuotation returns nothing, deferral is triggered at once,
            // without comparing prices.
            if (CollectionUtils.isEmpty(quotationLines)) {
                return true;
            }
            // The direction sets which way a price must move to beat the leader. It is also passed
            // to the mapper so that it can pick the current top quotation.
            String auctionDirection = rfxHeader.getAuctionDirection();
            // 2. 查询是否存在第一名的报价行
            RfxQuotationLine rfxItemQuotation = itemMapper.selectItemLineQuotationFirst(rfxLineItem, rfxHeader, auctionDirection);
            BigDecimal currentQuotationPrice = rfxQuotationLine.getCurrentQuotationPrice();
            // Without a leader, a new price or a direction no comparison can be made, so there is
            // no deferral.
            if (rfxItemQuotation == null || currentQuotationPrice == null || StringUtils.isEmpty(auctionDirection)) {
                return false;
            } else if (auctionDirection.equals("FORWARD") && currentQuotationPrice.compareTo(rfxItemQuotation.getValidQuotationPrice()) > 0) {
                // FORWARD: a higher price beats the leader. For example, 105 against a top valid
                // price of 100 defers, while 100 against 100 does not because the comparison is
                // strict.
                return true;
            } else if (auctionDirection.equals("REVERSE") && currentQuotationPrice.compareTo(rfxItemQuotation.getValidQuotationPrice()) < 0) {
                // REVERSE: a lower price beats the leader. For example, 95 against 100 defers, and
                // 100 against 100 does not.
                return true;
            }
        }
        // Reached for any other defer type or direction, or when the new price does not beat the
        // leader.
        return false;
    }

    @Override
    public List<RfxLineItem> selectSequenceRfxLineItem(RfxLineItem rfxLineItem) {
        return itemMapper.selectSequenceRfxLineItem(rfxLineItem);
    }

    /**
     * @return org.torraro.srm.source.domain.entity.RfxLineItem
     * @description 更换最晚报价期限
     * @params rfxLineItem
     */
    @Override
    public RfxLineItem updateMaxQuotationEndDate(RfxLineItem rfxLineItem) {
        itemMapper.updateMaxQuotationEndDate(rfxLineItem);
        return rfxLineItem;
    }

    @Override
    public List<RfxItemBargainAssistantDTO> itemSupplierLastPriceQuery(Long rfxHeaderId) {
        return itemMapper.itemSupplierLastPriceQuery(rfxHeaderId);
    }

    @Override
    public List<SupplierQuotationPriceDTO> itemSupplierHistoryPriceQuery(Long rfxHeaderId, PageRequest pageRequest) {
        return itemMapper.itemSupplierHistoryPriceQuery(rfxHeaderId);
    }

    @Override
    public Page<RfxItemBargainAssistantDTO> itemSupplierHistoryRoundPriceQuery(Long rfxHeaderId, PageRequest pageRequest) {
        // Paged and sorted through PageHelper, unlike the other price queries above.
        return PageHelper.doPageAndSort(pageRequest, () -> itemMapper.itemSupplierHistoryRoundPriceQuery(rfxHeaderId));
    }

    /**
     * @params RfxLineItem
     * @return void
     * @description line询价物料更新
     */
    @Override
    public void updateItemOptional(RfxLineItem item) {
        // Writes only these item columns by primary key. batchUpdateItemOptional keeps the same
        // list, so a newly editable item field has to be added to both.
        updateOptional(item, "ouId", "invOrganizationId", "itemCode", "itemName", "itemCategoryId",
                "itemRemark", "freightIncludedFlag", "deliveryAddress", "rfxQuantity", "uomId",
                "taxIncludedFlag", "taxId", "taxRate", "quotationRange", "maxLimitPrice", "minLimitPrice",
                "costPrice", "sampleRequestedFlag", "demandDate", "ladderInquiryFlag", "attachmentUuid");
    }

    /**
     * @return 单位id
     * @description 预导入-行物料[单位]校验是否存在
     * @params ouCode：单位编码
     * tenantId：租户id
     */
    @Override
    public Long selectUnit(String ouCode, Long tenantId) {
        // Import check: turns a unit code into its id within the tenant.
        return itemMapper.selectUnit(ouCode, tenantId);
    }

    /**
     * @return 库存组织id
     * @description 预导入-行物料[库存组织]校验是否存在
     * @params invOrganizationCode：库存组织编码
     * tenantId：租户id
     */
    @Override
    public Long selectOrganization(String invOrganizationCode, Long tenantId) {
        // Import check: turns an inventory organization code into its id within the tenant.
        return itemMapper.selectOrganization(invOrganizationCode, tenantId);
    }

    /**
     * @return 物料id
     * @description 预导入-行物料验证[物料]校验
     * @params itemCode：物料编码
     * tenantId：租户id
     */
    @Override
    public Long selectItem(String itemCode, Long tenantId) {
        // Import check: turns an item code into its id within the tenant.
        return itemMapper.selectItem(itemCode, tenantId);
    }

    /**
     * @return 税率id
     * @description 预导入-行物料验校验[税率]校验
     * @params taxCode：税率编码
     * tenantId：租户id
     */
    @Override
    public Long selectTax(String taxCode, Long tenantId) {
        // Import check: turns a tax code into its id within the tenant.
        return itemMapper.selectTax(taxCode, tenantId);
    }

    /**
     * @return 相关单据数量
     * @description 校验是否存在相关单据
     * @params rfxLineItemDTO
     */
    @Override
    public Integer selectRelations(RfxLineItemDTO rfxLineItemDTO) {
        return itemMapper.selectRelations(rfxLineItemDTO);
    }

    @Override
    public Long selectUom(Long tenantId, String uomCode) {
        // Argument order is tenant first here, unlike the other code lookups, which take the code
        // first.
        return itemMapper.selectUom(tenantId, uomCode);
    }

    @Override
    public Long selectCategory(String itemCategoryCode, Long tenantId) {
        // Import check: turns an item category code into its id within the tenant.
        return itemMapper.selectCategory(itemCategoryCode, tenantId);
    }

    @Override
    public void batchUpdateItemOptional(List<RfxLineItem> updateList) {
        // Batch form of updateItemOptional with the identical column list, applied to every entity
        // in updateList.
        batchUpdateOptional(updateList,
                "ouId",
                "invOrganizationId",
                "itemCode",
                "itemName",
                "itemCategoryId",
                "itemRemark",
                "freightIncludedFlag",
                "deliveryAddress",
                "rfxQuantity",
                "uomId",
                "taxIncludedFlag",
                "taxId",
                "taxRate",
                "quotationRange",
                "maxLimitPrice",
                "minLimitPrice",
                "costPrice",
                "sampleRequestedFlag",
                "demandDate",
                "ladderInquiryFlag",
                "attachmentUuid"
        );
    }
}
