/*
 * Carries one supplier's prequalification view as a flat set of values. Header fields such as the
 * deadline, review method, fee and reviewer sit beside line fields such as the line ID,
 * application remark, attachment UUIDs, payment flag and line status. Every field has a plain
 * getter and setter with no checks or defaults, so any field may be null and callers must set
 * whatever they later read. The review method code is paired with reviewMethodMeaning through the
 * LovValue annotation, and toString prints every field in declaration order.
 */
package org.torraro.srm.share.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.torraro.boot.platform.lov.annotation.LovValue;

/**
 * Has only the implicit no-argument constructor, so every field starts as null until its setter
 * runs.
 */
public class SupplierPrequalDTO {
    @ApiModelProperty("资格预审头ID")
    private Long prequalHeaderId;
    @ApiModelProperty("租户ID")
    private Long tenantId;
    @ApiModelProperty("询价单头ID")
    private Long rfxHeaderId;
    @ApiModelProperty("预审申请截止时间")
    private Date prequalEndDate;
    @ApiModelProperty("申请提交地点")
    private String prequalLocation;
    /**
     * The LovValue annotation names SSRC.REVIEW_METHOD as the value set and reviewMethodMeaning as
     * the field meant to receive the display text for this code; nothing in this class fills that
     * field itself.
     */
    @ApiModelProperty("审查方式SSRC.REVIEW_METHOD(QUALIFIED/合格制 | LIMITED_QUANTITY/有限数量制)")
    @LovValue(value = "SSRC.REVIEW_METHOD", meaningField = "reviewMethodMeaning")
    private String reviewMethod;
    /**
     * Stored as set; nothing here checks it against reviewMethod or rejects zero, negative or null
     * values.
     */
    @ApiModelProperty("合格上限")
    private Long qualifiedLimit;
    /**
     * Integer flags here and at paymentFlag accept any value, including null; the class does not
     * tie fileFreeFlag to prequalFileExpense or to paymentFlag.
     */
    @ApiModelProperty("预审文件免费标志")
    private Integer fileFreeFlag;
    /**
     * Kept exactly as given, with the BigDecimal's scale untouched.
     */
    @ApiModelProperty("预审文件费")
    private BigDecimal prequalFileExpense;
    @ApiModelProperty("预审备注")
    private String prequalRemark;
    /**
     * The reviewer ID and realName are independent fields, so setting one never updates the other.
     */
    @ApiModelProperty("审查员ID")
    private Long prequalUserId;
    @ApiModelProperty("审查员")
    private String realName;
    /**
     * Line-level fields start here, so one object mixes a header with one of its lines.
     */
    @ApiModelProperty("资格预审行ID")
    private Long prequalLineId;
    @ApiModelProperty("资格预审申请说明")
    private String applicationRemark;
    /**
     * This and the next two fields hold three separate attachment UUIDs; none is derived from
     * another, so the caller must set each one.
     */
    @ApiModelProperty("资格预审头附件UUID")
    private String prequalAttachmentUuid;
    @ApiModelProperty("当前附件UUID")
    private String currentAttachmentUuid;
    @ApiModelProperty("有效附件UUID")
    private String validAttachmentUuid;
    @ApiModelProperty("预审文件付费标志")
    private Integer paymentFlag;
    @ApiModelProperty("供应商公司行ID")
    private Long supplierCompanyId;
    @ApiModelProperty("寻源类型")
    private String prequalCategory;
    /**
     * Stored as a free string, with no value set declared for it, unlike reviewMethod.
     */
    @ApiModelProperty("预审行状态")
    private String prequalLineStatus;
    /**
     * Has no ApiModelProperty; it is only the target that meaningField names on reviewMethod, and
     * it is filled from outside this class.
     */
    private String reviewMethodMeaning;

    public Long getPrequalHeaderId() {
        return prequalHeaderId;
    }

    public void setPrequalHeaderId(Long prequalHeaderId) {
        this.prequalHeaderId = prequalHeaderId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getRfxHeaderId() {
        return rfxHeaderId;
    }

    public void setRfxHeaderId(Long rfxHeaderId) {
        this.rfxHeaderId = rfxHeaderId;
    }

    /**
     * Returns the stored Date object itself, so a caller who changes that object also changes this
     * DTO's value.
     */
    public Date getPrequalEndDate() {
        return prequalEndDate;
    }

    /**
     * Stores the caller's Date object without copying it.
     */
    public void setPrequalEndDate(Date prequalEndDate) {
        this.prequalEndDate = prequalEndDate;
    }

    public String getPrequalLocation() {
        return prequalLocation;
    }

    public void setPrequalLocation(String prequalLocation) {
        this.prequalLocation = prequalLocation;
    }

    public String getReviewMethod() {
        return reviewMethod;
    }

    public void setReviewMethod(String reviewMethod) {
        this.reviewMethod = reviewMethod;
    }

    public Long getQualifiedLimit() {
        return qualifiedLimit;
    }

    public void setQualifiedLimit(Long qualifiedLimit) {
        this.qualifiedLimit = qualifiedLimit;
    }

    public Integer getFileFreeFlag() {
        return fileFreeFlag;
    }

    public void setFileFreeFlag(Integer fileFreeFlag) {
        this.fileFreeFlag = fileFreeFlag;
    }

    public BigDecimal getPrequalFileExpense() {
        return prequalFileExpense;
    }

    public void setPrequalFileExpense(BigDecimal prequalFileExpense) {
        this.prequalFileExpense = prequalFileExpense;
    }

    public String getPrequalRemark() {
        return prequalRemark;
    }

    public void setPrequalRemark(String prequalRemark) {
        this.prequalRemark = prequalRemark;
    }

    public Long getPrequalUserId() {
        return prequalUserId;
    }

    public void setPrequalUserId(Long prequalUserId) {
        this.prequalUserId = prequalUserId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public Long getPrequalLineId() {
        return prequalLineId;
    }

    public void setPrequalLineId(Long prequalLineId) {
        this.prequalLineId = prequalLineId;
    }

    public String getApplicationRemark() {
        return applicationRemark;
    }

    public void setApplicationRemark(String applicationRemark) {
        this.applicationRemark = applicationRemark;
    }

    public String getPrequalAttachmentUuid() {
        return prequalAttachmentUuid;
    }

    public void setPrequalAttachmentUuid(String prequalAttachmentUuid) {
        this.prequalAttachmentUuid = prequalAttachmentUuid;
    }

    public String getCurrentAttachmentUuid() {
        return currentAttachmentUuid;
    }

    public void setCurrentAttachmentUuid(String currentAttachmentUuid) {
        this.currentAttachmentUuid = currentAttachmentUuid;
    }

    public String getValidAttachmentUuid() {
        return validAttachmentUuid;
    }

    public void setValidAttachmentUuid(String validAttachmentUuid) {
        this.validAttachmentUuid = validAttachmentUuid;
    }

    public String getReviewMethodMeaning() {
        return reviewMethodMeaning;
    }

    public void setReviewMethodMeaning(String reviewMethodMeaning) {
        this.reviewMethodMeaning = reviewMethodMeaning;
    }

    public Integer getPaymentFlag() {
        return paymentFlag;
    }

    public void setPaymentFlag(Integer paymentFlag) {
        this.paymentFlag = paymentFlag;
    }

    public Long getSupplierCompanyId() {
        return supplierCompanyId;
    }

    public void setSupplierCompanyId(Long supplierCompanyId) {
        this.supplierCompanyId = supplierCompanyId;
    }

    public String getPrequalCategory() {
        return prequalCategory;
    }

    public void setPrequalCategory(String prequalCategory) {
        this.prequalCategory = prequalCategory;
    }

    public String getPrequalLineStatus() {
        return prequalLineStatus;
    }

    public void setPrequalLineStatus(String prequalLineStatus) {
        this.prequalLineStatus = prequalLineStatus;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while numbers, the Date and the BigDecimal
        // are not. A null prints as null either way: with realName null the output contains
        // realName='null'. The Date appears in Date.toString form.
        return "SupplierPrequalDTO{" +
                "prequalHeaderId=" + prequalHeaderId +
                ", tenantId=" + tenantId +
                ", rfxHeaderId=" + rfxHeaderId +
                ", prequalEndDate=" + prequalEndDate +
                ", prequalLocation='" + prequalLocation + '\'' +
                ", reviewMethod='" + reviewMethod + '\'' +
                ", qualifiedLimit=" + qualifiedLimit +
                ", fileFreeFlag=" + fileFreeFlag +
                ", prequalFileExpense=" + prequalFileExpense +
                ", prequalRemark='" + prequalRemark + '\'' +
                ", prequalUserId=" + prequalUserId +
                ", realName='" + realName + '\'' +
                ", prequalLineId=" + prequalLineId +
                ", applicationRemark='" + applicationRemark + '\'' +
                ", prequalAttachmentUuid='" + prequalAttachmentUuid + '\'' +
                ", currentAttachmentUuid='" + currentAttachmentUuid + '\'' +
                ", validAttachmentUuid='" + validAttachmentUuid + '\'' +
                ", paymentFlag=" + paymentFlag +
                ", supplierCompanyId=" + supplierCompanyId +
                ", prequalCategory='" + prequalCategory + '\'' +
                ", prequalLineStatus='" + prequalLineStatus + '\'' +
                ", reviewMethodMeaning='" + reviewMethodMeaning + '\'' +
                '}';
    }
}
