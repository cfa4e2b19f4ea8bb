/*
 * Carries a supplier's quotation header together with details of the RFX it answers: document
 * numbers and title, buyer and supplier company, quotation and RFX status, source category,
 * auction direction, round, the quotation window and the attachment references. Three code fields
 * carry value-list annotations, each naming a companion meaning field. remainingTime and
 * currentDateTime sit beside the quotation dates for the caller to fill. The class computes none
 * of its values and only holds what is set on it.
 */
package org.torraro.srm.source.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.Date;

import org.torraro.boot.platform.lov.annotation.LovValue;

/**
 * 供应商报价-报价单头DTO：报价单头及其询价单的报价时间，附剩余报价时间
 */
public class RfxQuotationHeaderDTO {

    @ApiModelProperty(value = "报价单头ID")
    private Long quotationHeaderId;
    @ApiModelProperty(value = "报价单号")
    private String quotationNum;
    /**
     * tenantId and supplierTenantId are separate values, so the header can name a tenant different
     * from the supplier's own; nothing here requires them to differ or to match.
     */
    @ApiModelProperty(value = "租户ID")
    private Long tenantId;
    @ApiModelProperty(value = "询价单头ID")
    private Long rfxHeaderId;
    @ApiModelProperty(value = "询价单号")
    private String rfxNum;
    @ApiModelProperty(value = "询价单标题")
    private String rfxTitle;
    /**
     * companyName is the buying company per its description, while supplierCompanyName names the
     * quoting supplier; this class never links the two.
     */
    @ApiModelProperty(value = "采购方企业名称")
    private String companyName;
    @ApiModelProperty(value = "供应商租户ID")
    private Long supplierTenantId;
    @ApiModelProperty(value = "供应商企业ID")
    private Long supplierCompanyId;
    @ApiModelProperty(value = "供应商企业名称")
    private String supplierCompanyName;
    /**
     * quotationStatus has no value-list annotation, unlike rfxStatus, so no meaning field is
     * filled for it through this DTO.
     */
    @ApiModelProperty(value = "报价单状态")
    private String quotationStatus;
    /**
     * The annotation ties rfxStatus to SSRC.RFX_STATUS and names rfxStatusMeaning as the field for
     * its meaning; the class never sets that field itself.
     */
    @ApiModelProperty(value = "询价单状态SSRC.RFX_STATUS")
    @LovValue(lovCode = "SSRC.RFX_STATUS", meaningField = "rfxStatusMeaning")
    private String rfxStatus;
    @ApiModelProperty(value = "询价单状态含义")
    private String rfxStatusMeaning;
    /**
     * Same pattern with SSRC.SOURCE_CATEGORY and sourceCategoryMeaning; the raw code stays in
     * sourceCategory.
     */
    @ApiModelProperty(value = "寻源类别SSRC.SOURCE_CATEGORY")
    @LovValue(lovCode = "SSRC.SOURCE_CATEGORY", meaningField = "sourceCategoryMeaning")
    private String sourceCategory;
    @ApiModelProperty(value = "寻源类别含义")
    private String sourceCategoryMeaning;
    /**
     * Same pattern with SSRC.SOURCE_AUCTION_DIRECTION and auctionDirectionMeaning.
     */
    @ApiModelProperty(value = "竞价方向SSRC.SOURCE_AUCTION_DIRECTION")
    @LovValue(lovCode = "SSRC.SOURCE_AUCTION_DIRECTION", meaningField = "auctionDirectionMeaning")
    private String auctionDirection;
    @ApiModelProperty(value = "竞价方向含义")
    private String auctionDirectionMeaning;
    /**
     * roundNumber is a boxed Long, so a header without a round comes through as null rather than
     * 0.
     */
    @ApiModelProperty(value = "报价轮次")
    private Long roundNumber;
    /**
     * quotationStartDate and quotationEndDate are java.util.Date instants, while currentDateTime
     * below is a LocalDateTime without zone or offset, so comparing them requires choosing a zone.
     */
    @ApiModelProperty(value = "报价开始时间")
    private Date quotationStartDate;
    @ApiModelProperty(value = "报价截止时间")
    private Date quotationEndDate;
    /**
     * The business and technical attachments have separate UUIDs, and either may be null
     * independently of the other.
     */
    @ApiModelProperty(value = "商务附件UUID")
    private String businessAttachmentUuid;
    @ApiModelProperty(value = "技术附件UUID")
    private String techAttachmentUuid;
    /**
     * submitAttachmentFlag is a boxed Integer, so null is a state distinct from any set value and
     * callers have to handle it.
     */
    @ApiModelProperty(value = "已提交附件标识")
    private Integer submitAttachmentFlag;
    /**
     * objectVersionNumber is carried as set; no method here reads or changes it.
     */
    @ApiModelProperty(value = "版本号")
    private Long objectVersionNumber;
    /**
     * remainingTime is not derived from quotationEndDate in this class. A caller that computes end
     * minus now would store 600000 for ten minutes left. Being a Long, it can also be null, or
     * negative if set that way.
     */
    @ApiModelProperty(value = "剩余报价时间（毫秒）")
    private Long remainingTime;
    /**
     * A LocalDateTime carries no time zone, so the server's zone at the time of setting decides
     * what it means; it is not updated after being set.
     */
    @ApiModelProperty(value = "服务器当前时间")
    private LocalDateTime currentDateTime;

    public Long getQuotationHeaderId() {
        return quotationHeaderId;
    }

    public void setQuotationHeaderId(Long quotationHeaderId) {
        this.quotationHeaderId = quotationHeaderId;
    }

    public String getQuotationNum() {
        return quotationNum;
    }

    public void setQuotationNum(String quotationNum) {
        this.quotationNum = quotationNum;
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

    public String getRfxNum() {
        return rfxNum;
    }

    public void setRfxNum(String rfxNum) {
        this.rfxNum = rfxNum;
    }

    public String getRfxTitle() {
        return rfxTitle;
    }

    public void setRfxTitle(String rfxTitle) {
        this.rfxTitle = rfxTitle;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Long getSupplierTenantId() {
        return supplierTenantId;
    }

    public void setSupplierTenantId(Long supplierTenantId) {
        this.supplierTenantId = supplierTenantId;
    }

    public Long getSupplierCompanyId() {
        return supplierCompanyId;
    }

    public void setSupplierCompanyId(Long supplierCompanyId) {
        this.supplierCompanyId = supplierCompanyId;
    }

    public String getSupplierCompanyName() {
        return supplierCompanyName;
    }

    public void setSupplierCompanyName(String supplierCompanyName) {
        this.supplierCompanyName = supplierCompanyName;
    }

    public String getQuotationStatus() {
        return quotationStatus;
    }

    public void setQuotationStatus(String quotationStatus) {
        this.quotationStatus = quotationStatus;
    }

    public String getRfxStatus() {
        return rfxStatus;
    }

    public void setRfxStatus(String rfxStatus) {
        this.rfxStatus = rfxStatus;
    }

    public String getRfxStatusMeaning() {
        return rfxStatusMeaning;
    }

    public void setRfxStatusMeaning(String rfxStatusMeaning) {
        this.rfxStatusMeaning = rfxStatusMeaning;
    }

    public String getSourceCategory() {
        return sourceCategory;
    }

    public void setSourceCategory(String sourceCategory) {
        this.sourceCategory = sourceCategory;
    }

    public String getSourceCategoryMeaning() {
        return sourceCategoryMeaning;
    }

    public void setSourceCategoryMeaning(String sourceCategoryMeaning) {
        this.sourceCategoryMeaning = sourceCategoryMeaning;
    }

    public String getAuctionDirection() {
        return auctionDirection;
    }

    public void setAuctionDirection(String auctionDirection) {
        this.auctionDirection = auctionDirection;
    }

    public String getAuctionDirectionMeaning() {
        return auctionDirectionMeaning;
    }

    public void setAuctionDirectionMeaning(String auctionDirectionMeaning) {
        this.auctionDirectionMeaning = auctionDirectionMeaning;
    }

    public Long getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(Long roundNumber) {
        this.roundNumber = roundNumber;
    }

    public Date getQuotationStartDate() {
        return quotationStartDate;
    }

    public void setQuotationStartDate(Date quotationStartDate) {
        this.quotationStartDate = quotationStartDate;
    }

    public Date getQuotationEndDate() {
        return quotationEndDate;
    }

    public void setQuotationEndDate(Date quotationEndDate) {
        this.quotationEndDate = quotationEndDate;
    }

    public String getBusinessAttachmentUuid() {
        return businessAttachmentUuid;
    }

    public void setBusinessAttachmentUuid(String businessAttachmentUuid) {
        this.businessAttachmentUuid = businessAttachmentUuid;
    }

    public String getTechAttachmentUuid() {
        return techAttachmentUuid;
    }

    public void setTechAttachmentUuid(String techAttachmentUuid) {
        this.techAttachmentUuid = techAttachmentUuid;
    }

    public Integer getSubmitAttachmentFlag() {
        return submitAttachmentFlag;
    }

    public void setSubmitAttachmentFlag(Integer submitAttachmentFlag) {
        this.submitAttachmentFlag = submitAttachmentFlag;
    }

    public Long getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(Long objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public Long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(Long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public LocalDateTime getCurrentDateTime() {
        return currentDateTime;
    }

    public void setCurrentDateTime(LocalDateTime currentDateTime) {
        this.currentDateTime = currentDateTime;
    }
}
