/*
 * Carries one award request line (a type of SUPPLIER, ITEM or DETAIL, a selection strategy and the
 * quotation lines under it) and validates it before it is saved or submitted. validationParam
 * checks the type and the fields that type needs. validationSubmitStrategy and validationStrategy
 * require a non-zero allotted quantity on every chosen line under RECOMMENDATION.
 * validationAllottedQuantity then loads requested quantities through the repository and rejects
 * totals above them. updateSuggestedFlag clears the chosen mark on every line of an ITEM request
 * that is cancelled or released, and every check reports failure by throwing CommonException
 * rather than returning a value.
 */
package org.torraro.srm.source.api.dto;

import io.choerodon.core.exception.CommonException;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.validation.constraints.NotEmpty;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.core.base.BaseConstants;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;
import org.torraro.srm.source.domain.repository.RfxLineItemRepository;

public class CheckPriceDTO {

    /**
     * The only values validationParam accepts for type; any other value, including null, is
     * rejected with error.data_invalid.
     */
    public static final String SUPPLIER = "SUPPLIER";
    public static final String ITEM = "ITEM";
    public static final String DETAIL = "DETAIL";

    /**
     * 供应商名称
     */
    @ApiModelProperty("供应商名称")
    private String supplierName;

    /**
     * 选择策略
     */
    @ApiModelProperty("选择策略")
    private String selectionStrategy;

    /**
     * 物料行ID
     */
    @ApiModelProperty("物料行ID")
    private Long rfxLineItemId;

    /**
     * Enforced only when a validator runs with the Type group; validationParam applies its own
     * stricter check against the three constants.
     */
    @NotEmpty(groups = Type.class)
    private String type;

    /**
     * 物料行版本号
     */
    @ApiModelProperty(value = "物料行版本号")
    private Long objectVersionNumber;

    /**
     * A line counts as chosen when its suggestedFlag equals BaseConstants.Flag.YES, and every
     * quantity rule below sums chosen lines only.
     */
    private List<RfxQuotationLine> quotationLineList;


    /**
     *  如果类型为按物料分配，并且策略为取消或者释放，更新 suggestedFlag 为0
     */
    public void updateSuggestedFlag (){
        // Flags are cleared only for ITEM requests, so a SUPPLIER or DETAIL request with CANCEL
        // keeps its flags, and quotationLineList must be non-null when the branch runs.
        boolean isCancelOrRelease = ("CANCEL".equals(selectionStrategy) || "RELEASE".equals(selectionStrategy));
        if (ITEM.equals(type) && isCancelOrRelease){
            quotationLineList.forEach(quotationLine -> quotationLine.setSuggestedFlag(BaseConstants.Flag.NO));
        }
    }

    /**
     *  按物料分配且为推荐策略时，校验分配数量
     */
    public void validationSubmitStrategy(){
        // For any type other than ITEM no strategy check runs here, even under RECOMMENDATION.
        if (ITEM.equals(type)){
            if ("RECOMMENDATION".equals(selectionStrategy)){
                this.validationStrategy();
            }
        }
    }

    /**
     *  验证类型是否出错
     */
    public void validationParam(){
        if (!SUPPLIER.equals(type) && !ITEM.equals(type) && !DETAIL.equals(type)){
            throw new CommonException("error.data_invalid");
        }
        // Only null is tested, so an empty supplier name passes.
        if (SUPPLIER.equals(type) && supplierName == null){
            throw new CommonException("error.data_invalid");
        }
        // An ITEM request needs the line item ID, which validationItemNumber uses to load the
        // requested quantity, and the version number; missing either one fails.
        boolean isItemDate = rfxLineItemId == null || objectVersionNumber == null;
        if (ITEM.equals(type) && isItemDate){
            throw new CommonException("error.data_invalid");
        }

    }

    /**
     * 推荐策略下，勾选的报价行分配数量不能为空或0
     */
    public void validationStrategy(){
        if ("RECOMMENDATION".equals(this.selectionStrategy)){
            // Under RECOMMENDATION a null or empty list fails, so at least one quotation line must
            // be sent.
            if (CollectionUtils.isEmpty(this.getQuotationLineList())){
                throw new CommonException("error.strategy_data");
            }
            for (RfxQuotationLine rfxQuotationLine : this.getQuotationLineList()) {
                if (BaseConstants.Flag.YES.equals(rfxQuotationLine.getSuggestedFlag())){
                    // compareTo treats 0 and 0.00 alike as zero, which equals would not; negative
                    // quantities pass this check.
                    if (rfxQuotationLine.getAllottedQuantity() == null || rfxQuotationLine.getAllottedQuantity().compareTo(new BigDecimal(0)) == 0){
                        throw new CommonException("error.strategy_data");
                    }
                }
            }
        }
    }

    /**
     * 按类型校验分配数量不能超过物料需求数量
     */
    public void validationAllottedQuantity(RfxLineItemRepository rfxLineItemRepository){
        // SUPPLIER requests match neither branch, so no quantity limit is applied to them.
        if (ITEM.equals(type)){
            this.validationItemNumber(rfxLineItemRepository);
        }
        if (DETAIL.equals(type)){
            this.validationSupplierNumber(rfxLineItemRepository);
        }

    }

    /**
     * 勾选报价行的分配数量之和不能大于物料需求数量
     */
    public void validationItemNumber(RfxLineItemRepository rfxLineItemRepository){
        // 查询物料行
        RfxLineItem rfxLineItem = rfxLineItemRepository.selectByPrimaryKey(rfxLineItemId);
        // Sums chosen lines only; e.g. chosen lines of 30 and 50 against an rfxQuantity of 70 give
        // 80 and fail, while a total of exactly 70 passes.
        BigDecimal totalNumber = quotationLineList.stream().filter(rfxQuotationLine -> BaseConstants.Flag.YES.equals(rfxQuotationLine.getSuggestedFlag()))
                .map(RfxQuotationLine::getAllottedQuantity).filter(quantity -> quantity != null).reduce(BigDecimal.ZERO, BigDecimal::add);
        if (totalNumber.compareTo(rfxLineItem.getRfxQuantity()) > 0){
            throw new CommonException("error.total_item_out_range",rfxLineItem.getItemName());
        }
    }

    /**
     * 按物料校验本次分配数量不能大于剩余可分配数量
     */
    public void validationSupplierNumber(RfxLineItemRepository rfxLineItemRepository){
        // 过滤未勾选的报价行
        List<RfxQuotationLine> quotationLines = quotationLineList.stream().filter(e -> BaseConstants.Flag.YES.equals(e.getSuggestedFlag())).collect(Collectors.toList());
        // All three ID lists come from the same chosen lines, so they are empty together when
        // nothing is chosen, and the method then returns without querying.
        List<Long> rfxLineItemIds = quotationLines.stream().map(RfxQuotationLine::getRfxLineItemId).collect(Collectors.toList());
        List<Long> quotationLineIds = quotationLines.stream().map(RfxQuotationLine::getQuotationLineId).collect(Collectors.toList());
        List<Long> quotationHeaderIds = quotationLines.stream().map(RfxQuotationLine::getQuotationHeaderId).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(rfxLineItemIds) || CollectionUtils.isEmpty(quotationLineIds) || CollectionUtils.isEmpty(quotationHeaderIds)){
            return;
        }
        // Each returned item carries quotationQuantities that are summed below; toMap needs
        // distinct line item IDs in the result or it throws IllegalStateException.
        List<RfxLineItem> rfxLineItems = rfxLineItemRepository.selectQuotationQuantity(rfxLineItemIds, quotationLineIds, quotationHeaderIds);
        Map<Long, RfxLineItem> itemMap = rfxLineItems.stream().collect(Collectors.toMap(RfxLineItem::getRfxLineItemId,e->e));

        // 按照物料分组
        Map<Long, List<RfxQuotationLine>> quotationLineMap = quotationLines.stream().collect(Collectors.groupingBy(RfxQuotationLine::getRfxLineItemId));
        for (Map.Entry<Long,List<RfxQuotationLine>> entry : quotationLineMap.entrySet()){
            // 可分配数量为物料总量-除本次的已分配数量 本次分配数量不能大于可分配数量
            RfxLineItem rfxLineItem = itemMap.get(entry.getKey());
            // An item missing from the query result is loaded by key instead; a null
            // quotationQuantities list on it then counts as nothing allotted.
            if (rfxLineItem == null){
                rfxLineItem = rfxLineItemRepository.selectByPrimaryKey(entry.getKey());
            }
            // The allowance is rfxQuantity minus the sum of quotationQuantities; e.g. 100 with 20
            // and 30 gives 50, and a null list gives 100.
            BigDecimal allowQuantity = rfxLineItem.getRfxQuantity().subtract(Optional.ofNullable(Optional.ofNullable(rfxLineItem.getQuotationQuantities()).orElse(new ArrayList<>()).stream().reduce(BigDecimal.ZERO, BigDecimal::add)).orElse(BigDecimal.ZERO));
            BigDecimal totalAllottedQuantity = entry.getValue().stream().map(RfxQuotationLine::getAllottedQuantity).filter(quantity -> quantity != null).reduce(BigDecimal.ZERO, BigDecimal::add);
            // Every chosen supplier on this item is joined with commas into the error, so the
            // message names them all.
            String companyNames = entry.getValue().stream().map(RfxQuotationLine::getCompanyName).collect(Collectors.joining(","));
            // Only a strictly larger total fails; 50 allotted against 50 allowed is accepted.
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSelectionStrategy() {
        return selectionStrategy;
    }

    public void setSelectionStrategy(String selectionStrategy) {
        this.selectionStrategy = selectionStrategy;
    }

    public Long getRfxLineItemId() {
        return rfxLineItemId;
    }

    public void setRfxLineItemId(Long rfxLineItemId) {
        this.rfxLineItemId = rfxLineItemId;
    }

    public List<RfxQuotationLine> getQuotationLineList() {
        return quotationLineList;
    }

    public void setQuotationLineList(List<RfxQuotationLine> quotationLineList) {
        this.quotationLineList = quotationLineList;
    }

    /**
     * Marker interface used only as the validation group for type.
     */
    public interface Type {}
}
