/*
 * Holds one supplier quotation detail row: a configuration item with code, name, quantity, unit
 * price, total cost, remark and supplier attachment UUID, quoted against an RFx line item and tied
 * to a tenant, a source header and a quotation header. Persisted fields map to the
 * ssrc_sup_quotation_detail table, while @Transient fields carry template settings and query
 * inputs that travel with the object but are never stored. The audit base class and annotations
 * add version and modification tracking. Two constructors build partly filled instances, one of
 * them parsing a comma-separated id list.
 */
package org.torraro.srm.source.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;

import org.apache.commons.beanutils.ConvertUtils;
import org.hibernate.validator.constraints.NotBlank;

/**
 * 投标报价明细表
 *
 */
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_sup_quotation_detail")
@ApiModel("投标报价明细表")
public class SupQuotationDetail extends AuditDomain {

    public static final String FIELD_SUP_QUOTATION_DETAIL_ID = "supQuotationDetailId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_SOURCE_HEADER_ID = "sourceHeaderId";
    public static final String FIELD_QUOTATION_HEADER_ID = "quotationHeaderId";
    public static final String FIELD_RFX_LINE_ITEM_ID = "rfxLineItemId";
    public static final String FIELD_CONFIG_CODE = "configCode";
    public static final String FIELD_CONFIG_NAME = "configName";
    public static final String FIELD_CONFIG_QUANTITY = "configQuantity";
    public static final String FIELD_CONFIG_UNIT_PRICE = "configUnitPrice";
    public static final String FIELD_CONFIG_COST = "configCost";
    public static final String FIELD_QUO_DETAIL_ATTACHMENT_UUID = "quoDetailAttachmentUuid";
    public static final String FIELD_REMARK = "remark";

    @ApiModelProperty("表ID，主键")
    @Id
    @GeneratedValue
    private Long supQuotationDetailId;
    @ApiModelProperty(value = "租户ID", required = true)
    @NotNull
    private Long tenantId;
    @ApiModelProperty(value = "询价单头Id", required = true)
    @NotNull
    private Long sourceHeaderId;
    @ApiModelProperty(value = "报价单头Id", required = true)
    @NotNull
    private Long quotationHeaderId;
    @ApiModelProperty(value = "询价单物料行Id", required = true)
    @NotNull
    private Long rfxLineItemId;
    @ApiModelProperty(value = "配置编码", required = true)
    @NotBlank
    private String configCode;
    @ApiModelProperty(value = "配置项", required = true)
    @NotBlank
    private String configName;
    /**
     * Quantity, unit price and configCost are independent fields: nothing here computes configCost
     * from the other two, so quantity 3 and unit price 2.50 leave configCost unchanged until a
     * caller sets it to 7.50.
     */
    @ApiModelProperty("配置项数量")
    private BigDecimal configQuantity;
    @ApiModelProperty("配置项单价")
    private BigDecimal configUnitPrice;
    @ApiModelProperty("备注")
    private String remark;
    @ApiModelProperty("配置项总价")
    private BigDecimal configCost;
    @ApiModelProperty("供应商报价明细附件")
    private String quoDetailAttachmentUuid;
    @ApiModelProperty("采购方报价模板附件UUID")
    @Transient
    private String attachmentUuid;
    @ApiModelProperty("供应商附件必传标示")
    @Transient
    private Integer attachmentNeedFlag;
    @ApiModelProperty("数量属性控制SSRC.QUOTATION_INPUT_TYPE(REQUIRED/必输|NOT_REQUIRED/非必输|READONLY/只读)")
    @Transient
    private String quantityNature;
    @ApiModelProperty("单价属性控制SSRC.QUOTATION_INPUT_TYPE(REQUIRED/必输|NOT_REQUIRED/非必输|READONLY/只读)")
    @Transient
    private String unitPriceNature;
    @ApiModelProperty("备注属性控制SSRC.QUOTATION_INPUT_TYPE(REQUIRED/必输|NOT_REQUIRED/非必输|READONLY/只读)")
    @Transient
    private String remarkNature;
    @ApiModelProperty("报价模板id")
    @Transient
    private Long quotationTemplateId;
    @ApiModelProperty("配置项要求")
    @Transient
    private String configDemand;

    /**
     * Filled by the comma-separated constructor below or by its setter; when it is used, the
     * single rfxLineItemId stays null.
     */
    @Transient
    private List<Long> rfxLineItemIdList;
    @Transient
    private Long quotationLineId;
    @Transient
    private Long templateDetailId;
    public Long getSupQuotationDetailId() {
        return supQuotationDetailId;
    }

    public void setSupQuotationDetailId(Long supQuotationDetailId) {
        this.supQuotationDetailId = supQuotationDetailId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getSourceHeaderId() {
        return sourceHeaderId;
    }

    public void setSourceHeaderId(Long sourceHeaderId) {
        this.sourceHeaderId = sourceHeaderId;
    }

    public Long getQuotationHeaderId() {
        return quotationHeaderId;
    }

    public void setQuotationHeaderId(Long quotationHeaderId) {
        this.quotationHeaderId = quotationHeaderId;
    }

    public Long getRfxLineItemId() {
        return rfxLineItemId;
    }

    public void setRfxLineItemId(Long rfxLineItemId) {
        this.rfxLineItemId = rfxLineItemId;
    }

    public Long getQuotationTemplateId() {
        return quotationTemplateId;
    }

    public void setQuotationTemplateId(Long quotationTemplateId) {
        this.quotationTemplateId = quotationTemplateId;
    }

    public String getConfigCode() {
        return configCode;
    }


    public void setConfigCode(String configCode) {
        this.configCode = configCode;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public BigDecimal getConfigQuantity() {
        return configQuantity;
    }

    public void setConfigQuantity(BigDecimal configQuantity) {
        this.configQuantity = configQuantity;
    }

    public BigDecimal getConfigUnitPrice() {
        return configUnitPrice;
    }

    public void setConfigUnitPrice(BigDecimal configUnitPrice) {
        this.configUnitPrice = configUnitPrice;
    }

    public BigDecimal getConfigCost() {
        return configCost;
    }

    public void setConfigCost(BigDecimal configCost) {
        this.configCost = configCost;
    }

    public String getQuoDetailAttachmentUuid() {
        return quoDetailAttachmentUuid;
    }

    public void setQuoDetailAttachmentUuid(String quoDetailAttachmentUuid) {
        this.quoDetailAttachmentUuid = quoDetailAttachmentUuid;
    }

    public String getAttachmentUuid() {
        return attachmentUuid;
    }

    public void setAttachmentUuid(String attachmentUuid) {
        this.attachmentUuid = attachmentUuid;
    }

    public Integer getAttachmentNeedFlag() {
        return attachmentNeedFlag;
    }

    public void setAttachmentNeedFlag(Integer attachmentNeedFlag) {
        this.attachmentNeedFlag = attachmentNeedFlag;
    }

    public String getQuantityNature() {
        return quantityNature;
    }

    public void setQuantityNature(String quantityNature) {
        this.quantityNature = quantityNature;
    }

    public String getUnitPriceNature() {
        return unitPriceNature;
    }

    public void setUnitPriceNature(String unitPriceNature) {
        this.unitPriceNature = unitPriceNature;
    }

    /**
     * Returns the stored list as is; when built by the string constructor it is a fixed-size
     * Arrays.asList view, so add or remove throws UnsupportedOperationException.
     */
    public List<Long> getRfxLineItemIdList() {
        return rfxLineItemIdList;
    }

    public void setRfxLineItemIdList(List<Long> rfxLineItemIdList) {
        this.rfxLineItemIdList = rfxLineItemIdList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemarkNature() {
        return remarkNature;
    }

    public void setRemarkNature(String remarkNature) {
        this.remarkNature = remarkNature;
    }

    public String getConfigDemand() {
        return configDemand;
    }

    public void setConfigDemand(String configDemand) {
        this.configDemand = configDemand;
    }

    public Long getQuotationLineId() {
        return quotationLineId;
    }

    public void setQuotationLineId(Long quotationLineId) {
        this.quotationLineId = quotationLineId;
    }

    public Long getTemplateDetailId() {
        return templateDetailId;
    }

    public void setTemplateDetailId(Long templateDetailId) {
        this.templateDetailId = templateDetailId;
    }

    /**
     * Leaves every field null; frameworks that create entities reflectively need this no-arg form.
     */
    public SupQuotationDetail() {

    }

    public SupQuotationDetail(Long tenantId, Long supQuotationDetailId, String quoDetailAttachmentUuid) {
        this.tenantId = tenantId;
        this.supQuotationDetailId = supQuotationDetailId;
        this.quoDetailAttachmentUuid = quoDetailAttachmentUuid;
    }


    /**
     * Builds a query-style instance: rfxLineItemIds is split on commas into rfxLineItemIdList,
     * while the primary key and rfxLineItemId stay null; a null rfxLineItemIds throws
     * NullPointerException at split.
     */
    public SupQuotationDetail(Long tenantId, String rfxLineItemIds, Long quotationHeaderId, Long sourceHeaderId) {
        this.tenantId = tenantId;
        // ConvertUtils turns each piece of the String array into a Long and returns a Long array
        // as Object, so "11,12,13" becomes {"11","12","13"} and then {11L,12L,13L}; the casts only
        // narrow that Object return type.
        Long[] evaluateScoreIdArray = (Long[])((Long[]) ConvertUtils.convert(rfxLineItemIds.split(","), Long.class));
        // Arrays.asList wraps the array without copying and keeps input order and duplicates, so
        // "5,5" gives two entries.
        this.rfxLineItemIdList = Arrays.asList(evaluateScoreIdArray);
        this.quotationHeaderId = quotationHeaderId;
        this.sourceHeaderId = sourceHeaderId;
    }
    
    }
