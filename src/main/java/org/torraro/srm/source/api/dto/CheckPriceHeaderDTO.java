/*
 * Holds the award header (RFX header ID, version number, cost and remark) together with the
 * per-line CheckPriceDTO requests, and runs two header-level checks. validationAllottedQuantity
 * applies the same remaining-quantity rule as CheckPriceDTO.validationSupplierNumber to a
 * quotation line list passed in by the caller. It groups the chosen lines by line item and
 * compares each group's total with the requested quantity minus quantities already allotted.
 * checkNums walks every nested quotation line of every CheckPriceDTO and rejects negative batch or
 * allotted quantities, and both checks report failure by throwing CommonException.
 */
package org.torraro.srm.source.api.dto;

import io.choerodon.core.exception.CommonException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.validation.constraints.NotNull;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;
import org.torraro.srm.source.domain.repository.RfxLineItemRepository;

public class CheckPriceHeaderDTO {

    /**
     * 头id
     */
    @NotNull
    private Long rfxHeaderId;

    /**
     * 成本
     */
    private BigDecimal totalCost;

    /**
     * 备注
     */
    private String costRemark;

    /**
     * 决标明细
     */
    private List<CheckPriceDTO> checkPriceDTOLineList;

    /**
     * 版本号
     */
    @NotNull
    private Long objectVersionNumber;


    /**
     * 按物料校验勾选报价行的分配数量不能大于剩余可分配数量
     */
    public void validationAllottedQuantity(List<RfxQuotationLine> rfxQuotationLines,RfxLineItemRepository rfxLineItemRepository){
        // A null or empty list skips the whole check.
        if (CollectionUtils.isEmpty(rfxQuotationLines)){
            return;
        }
        // 过滤未勾选的报价行
        rfxQuotationLines = rfxQuotationLines.stream().filter(rfxQuotationLine -> rfxQuotationLine.getSuggestedFlag() == 1).collect(Collectors.toList());
        // Chosen here means suggestedFlag equal to 1 after unboxing; when nothing is chosen the
        // repository is never queried.
        if (CollectionUtils.isEmpty(rfxQuotationLines)){
            return;
        }
        List<Long> rfxLineItemIds = rfxQuotationLines.stream().map(RfxQuotationLine::getRfxLineItemId).collect(Collectors.toList());
        List<Long> quotationLineIds = rfxQuotationLines.stream().map(RfxQuotationLine::getQuotationLineId).collect(Collectors.toList());
        List<Long> quotationHeaderIds = rfxQuotationLines.stream().map(RfxQuotationLine::getQuotationHeaderId).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(quotationLineIds) || CollectionUtils.isEmpty(rfxLineItemIds) || CollectionUtils.isEmpty(quotationHeaderIds)){
            return;
        }
        // Duplicate line item IDs in the query result make toMap throw IllegalStateException.
        List<RfxLineItem> rfxLineItems = rfxLineItemRepository.selectQuotationQuantity(rfxLineItemIds, quotationLineIds, quotationHeaderIds);
        Map<Long, RfxLineItem> itemMap = rfxLineItems.stream().collect(Collectors.toMap(RfxLineItem::getRfxLineItemId, rfxLineItem -> rfxLineItem));

        // 按照物料分组
        Map<Long, List<RfxQuotationLine>> collect = rfxQuotationLines.stream().collect(Collectors.groupingBy(RfxQuotationLine::getRfxLineItemId));
        // Each line item is checked separately, so suppliers on different items never share one
        // allowance.
        for (Map.Entry<Long,List<RfxQuotationLine>> entry : collect.entrySet()){
            // 可分配数量为物料总量-除本次的已分配数量 本次分配数量不能大于可分配数量
            RfxLineItem rfxLineItem = itemMap.get(entry.getKey());
            // An item missing from the query result is reloaded by key, and its null
            // quotationQuantities then count as zero.
            if (rfxLineItem == null) {
                rfxLineItem = rfxLineItemRepository.selectByPrimaryKey(entry.getKey());
            }
            // E.g. rfxQuantity 200 with quotation quantities 120 allows 80; chosen lines of 50 and
            // 40 total 90, which fails and names both companies.
            BigDecimal allowQuantity = rfxLineItem.getRfxQuantity().subtract(Optional.ofNullable(Optional.ofNullable(rfxLineItem.getQuotationQuantities()).orElse(new ArrayList<>()).stream().reduce(BigDecimal.ZERO, BigDecimal::add)).orElse(BigDecimal.ZERO));
            BigDecimal totalAllottedQuantity = entry.getValue().stream().map(RfxQuotationLine::getAllottedQuantity).filter(quantity -> quantity != null).reduce(BigDecimal.ZERO, BigDecimal::add);
            String companyNames = entry.getValue().stream().map(RfxQuotationLine::getCompanyName).collect(Collectors.joining(","));
            if (totalAllottedQuantity.compareTo(allowQuantity) > 0){
                throw new CommonException("error.supplier_item_out_range",companyNames,rfxLineItem.getItemName());
            }
        }
    }

    public Long getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(Long objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public Long getRfxHeaderId() {
        return rfxHeaderId;
    }

    public void setRfxHeaderId(Long rfxHeaderId) {
        this.rfxHeaderId = rfxHeaderId;
    }

    public BigDecimal getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(BigDecimal totalCost) {
        this.totalCost = totalCost;
    }

    public String getCostRemark() {
        return costRemark;
    }

    public void setCostRemark(String costRemark) {
        this.costRemark = costRemark;
    }

    public List<CheckPriceDTO> getCheckPriceDTOLineList() {
        return checkPriceDTOLineList;
    }

    public void setCheckPriceDTOLineList(List<CheckPriceDTO> checkPriceDTOLineList) {
        this.checkPriceDTOLineList = checkPriceDTOLineList;
    }

    /**
     * objectVersionNumber is not included in this text.
     */
    @Override
    public String toString() {
        return "CheckPriceHeaderDTO{" +
                "rfxHeaderId=" + rfxHeaderId +
                ", totalCost=" + totalCost +
                ", costRemark='" + costRemark + '\'' +
                ", checkPriceDTOLineList=" + checkPriceDTOLineList +
                '}';
    }

    /**
     * 报价行的价格批量数量、分配数量都不能为负数
     */
    public void checkNums(){
        List<CheckPriceDTO> cpdlList = this.getCheckPriceDTOLineList();
        // Requires checkPriceDTOLineList and each nested quotation line list to be non-null, since
        // both are iterated directly.
        List<List<RfxQuotationLine>> lists = cpdlList.stream().map(CheckPriceDTO::getQuotationLineList).collect(Collectors.toList());
        for (List<RfxQuotationLine>rfxQuotationLineList : lists) {
            for (RfxQuotationLine rfxQuotationLine: rfxQuotationLineList) {
                // Null quantities are skipped and zero is allowed; only a value below zero, e.g.
                // -1, throws, and batch quantity is checked before allotted quantity on each line.
                if(rfxQuotationLine.getPriceBatchQuantity() != null) {
                    if(0 > rfxQuotationLine.getPriceBatchQuantity().compareTo(new BigDecimal(0))){
                        throw new CommonException("price.batch.quantity.below.zero");
                    }
                }

                if(rfxQuotationLine.getAllottedQuantity() != null) {
                    if(0 > rfxQuotationLine.getAllottedQuantity().compareTo(new BigDecimal(0))){
                        throw new CommonException("allotted.quantity.below.zero");
                    }
                }
            }
        }
    }
}
