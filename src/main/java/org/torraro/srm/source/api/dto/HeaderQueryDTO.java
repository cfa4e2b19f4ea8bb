/*
 * Carries the filter values for querying sourcing (RFX) headers: identifiers, status and title
 * text, organisation, currency and supplier filters, plus From/To ranges on creation time and on
 * quotation start and end times. Callers fill it through a constructor and the setters, then call
 * initQueryParam, which forces allSelectFlag to the YES flag and moves each set upper date bound
 * forward one day through DateUtil.addDay. Every field is nullable, and null is the state
 * initQueryParam tests for to leave a bound alone. initQueryParam works on whatever is set when it
 * runs, so bounds set after the call are not shifted.
 */
package org.torraro.srm.source.api.dto;

import java.util.Date;

import org.torraro.core.base.BaseConstants;
import org.torraro.srm.share.infra.utils.DateUtil;

/**
 * 寻源单据头表查询请求DTO
 *
 */
public class HeaderQueryDTO {
    /**
     * Header primary key; the one- and two-argument constructors set it directly, so a lookup by
     * ID needs no setter call.
     */
    private Long rfxHeaderId;
    /**
     * Tenant scope; only the two-argument constructor sets it alongside rfxHeaderId, the other
     * constructors leave it null.
     */
    private Long tenantId;
    private String rfxNum;
    private String rfxStatus;
    private String rfxTitle;
    /**
     * 应用模板表ID
     */
    private Long templateId;
    // RFX_ASS_METHOD 寻源方式
    private String sourceMethod;
    // 来源类型 SOURCE_CATEGORY
    private String sourceCategory;
    /**
     * 采购组织
     */
    private Long purOrganizationId;
    /**
     * 竞价方向ASS_AUCTION_DIRECTION
     * AUCTION（竞价）
     * TREND（趋降）
     */
    private String auctionDirection;
    /**
     * 报价起始时间
     */
    private Date quotationStartDate;
    /**
     * 报价结束时间
     */
    private Date quotationEndDate;
    /**
     * 密封投标标识（密封投标不允许供应商看到其他供应商的报价）
     */
    private Integer sealedQuotationFlag;
    /**
     * 是否全选标识
     */
    private Integer allSelectFlag;

    /**
     * 经营单元id
     */
    private Long ouId;

    /**
     * 币种
     */
    private String currencyCode;

    /**
     * 创建人
     */
    private Long createdBy;

    /**
     * 创建时间从
     */
    private Date creationDateFrom;
    /**
     * 创建时间至
     */
    private Date creationDateTo;

    /**
     * 报价开始时间从
     */
    private Date quotationStartDateFrom;
    /**
     * 报价开始时间至
     */
    private Date quotationStartDateTo;
    /**
     * 报价结束时间从
     */
    private Date quotationEndDateFrom;
    /**
     * 报价结束时间至
     */
    private Date quotationEndDateTo;

    /**
     * 供应商名
     */
    private String supplierCompanyName;


    /**
     * 报价类型
     */
    private String quotationType;

    /**
     * 含税标识
     */
    private Integer taxIncludedFlag;

    /**
     * 公司Id
     * */
    private Long companyId;
    /**
     * 采购员ID
     * */
    private Long openUserId;
    /**
     * 采购申请单号
     * */
    private String prNum;
    /**
     * 采购申请单行号
     * */
    private Long prLineNum;

    /**
     * Leaves every field null, so only the setters called afterwards give the query any filter,
     * apart from allSelectFlag, which initQueryParam always sets.
     */
    public HeaderQueryDTO() {
    }

    /**
     * The parameter named refHeaderId is stored as rfxHeaderId; tenantId and every other filter
     * stay null.
     */
    public HeaderQueryDTO(Long refHeaderId) {
        this.rfxHeaderId = refHeaderId;
    }

    /**
     * Same as the single-argument form but also fills tenantId, giving a header ID scoped to one
     * tenant with no other filters.
     */
    public HeaderQueryDTO(Long refHeaderId, Long tenantId) {
        this.rfxHeaderId = refHeaderId;
        this.tenantId = tenantId;
    }

    public Long getOpenUserId() {
        return openUserId;
    }

    public void setOpenUserId(Long openUserId) {
        this.openUserId = openUserId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getRfxHeaderId() {
        return rfxHeaderId;
    }

    public void setRfxHeaderId(Long rfxHeaderId) {
        this.rfxHeaderId = rfxHeaderId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getRfxNum() {
        return rfxNum;
    }

    public void setRfxNum(String rfxNum) {
        this.rfxNum = rfxNum;
    }

    public String getRfxStatus() {
        return rfxStatus;
    }

    public void setRfxStatus(String rfxStatus) {
        this.rfxStatus = rfxStatus;
    }

    public String getRfxTitle() {
        return rfxTitle;
    }

    public void setRfxTitle(String rfxTitle) {
        this.rfxTitle = rfxTitle;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public String getSourceMethod() {
        return sourceMethod;
    }

    public void setSourceMethod(String sourceMethod) {
        this.sourceMethod = sourceMethod;
    }

    public Long getPurOrganizationId() {
        return purOrganizationId;
    }

    public void setPurOrganizationId(Long purOrganizationId) {
        this.purOrganizationId = purOrganizationId;
    }

    public String getAuctionDirection() {
        return auctionDirection;
    }

    public void setAuctionDirection(String auctionDirection) {
        this.auctionDirection = auctionDirection;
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

    public Integer getSealedQuotationFlag() {
        return sealedQuotationFlag;
    }

    public void setSealedQuotationFlag(Integer sealedQuotationFlag) {
        this.sealedQuotationFlag = sealedQuotationFlag;
    }

    /**
     * Returns whatever was last set, until initQueryParam replaces it with BaseConstants.Flag.YES.
     */
    public Integer getAllSelectFlag() {
        return allSelectFlag;
    }

    public String getSourceCategory() {
        return sourceCategory;
    }

    public void setSourceCategory(String sourceCategory) {
        this.sourceCategory = sourceCategory;
    }

    /**
     * A value stored here does not survive initQueryParam, which overwrites it unconditionally.
     */
    public void setAllSelectFlag(Integer allSelectFlag) {
        this.allSelectFlag = allSelectFlag;
    }

    public Long getOuId() {
        return ouId;
    }

    public void setOuId(Long ouId) {
        this.ouId = ouId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Long getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Long createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreationDateFrom() {
        return creationDateFrom;
    }

    public void setCreationDateFrom(Date creationDateFrom) {
        this.creationDateFrom = creationDateFrom;
    }

    /**
     * Before initQueryParam this is the bound as the caller gave it; after the call it is one day
     * later, so code that reads it must know which of the two moments it is in.
     */
    public Date getCreationDateTo() {
        return creationDateTo;
    }

    /**
     * Setting this after initQueryParam stores the raw bound without the one-day shift.
     */
    public void setCreationDateTo(Date creationDateTo) {
        this.creationDateTo = creationDateTo;
    }

    public Date getQuotationStartDateFrom() {
        return quotationStartDateFrom;
    }

    public void setQuotationStartDateFrom(Date quotationStartDateFrom) {
        this.quotationStartDateFrom = quotationStartDateFrom;
    }

    /**
     * Shifted forward one day by initQueryParam when non-null, like the other two To bounds.
     */
    public Date getQuotationStartDateTo() {
        return quotationStartDateTo;
    }

    public void setQuotationStartDateTo(Date quotationStartDateTo) {
        this.quotationStartDateTo = quotationStartDateTo;
    }

    public Date getQuotationEndDateFrom() {
        return quotationEndDateFrom;
    }

    public void setQuotationEndDateFrom(Date quotationEndDateFrom) {
        this.quotationEndDateFrom = quotationEndDateFrom;
    }

    /**
     * Shifted forward one day by initQueryParam when non-null; quotationEndDateFrom and the other
     * From bounds are never changed.
     */
    public Date getQuotationEndDateTo() {
        return quotationEndDateTo;
    }

    public void setQuotationEndDateTo(Date quotationEndDateTo) {
        this.quotationEndDateTo = quotationEndDateTo;
    }

    public String getSupplierCompanyName() {
        return supplierCompanyName;
    }

    public void setSupplierCompanyName(String supplierCompanyName) {
        this.supplierCompanyName = supplierCompanyName;
    }

    public Integer getTaxIncludedFlag() {
        return taxIncludedFlag;
    }

    public void setTaxIncludedFlag(Integer taxIncludedFlag) {
        this.taxIncludedFlag = taxIncludedFlag;
    }

    public String getQuotationType() {
        return quotationType;
    }

    public void setQuotationType(String quotationType) {
        this.quotationType = quotationType;
    }

    public String getPrNum() {
        return prNum;
    }

    public void setPrNum(String prNum) {
        this.prNum = prNum;
    }

    public Long getPrLineNum() {
        return prLineNum;
    }

    public void setPrLineNum(Long prLineNum) {
        this.prLineNum = prLineNum;
    }

    /**
     * Builds a one-line log summary; string fields are wrapped in single quotes and a null field
     * prints as the word null through string concatenation.
     */
    @Override
    public String toString() {
        return "HeaderQueryDTO{" +
                "rfxHeaderId=" + rfxHeaderId +
                ", tenantId=" + tenantId +
                ", rfxNum='" + rfxNum + '\'' +
                ", rfxStatus='" + rfxStatus + '\'' +
                ", rfxTitle='" + rfxTitle + '\'' +
                ", templateId=" + templateId +
                ", sourceMethod='" + sourceMethod + '\'' +
                ", sourceCategory='" + sourceCategory + '\'' +
                ", purOrganizationId=" + purOrganizationId +
                ", auctionDirection='" + auctionDirection + '\'' +
                ", quotationStartDate=" + quotationStartDate +
                ", quotationEndDate=" + quotationEndDate +
                ", sealedQuotationFlag=" + sealedQuotationFlag +
                ", allSelectFlag=" + allSelectFlag +
                ", ouId=" + ouId +
                ", currencyCode='" + currencyCode + '\'' +
                ", createdBy=" + createdBy +
                ", creationDateFrom=" + creationDateFrom +
                ", creationDateTo=" + creationDateTo +
                ", quotationStartDateFrom=" + quotationStartDateFrom +
                ", quotationStartDateTo=" + quotationStartDateTo +
                ", quotationEndDateFrom=" + quotationEndDateFrom +
                ", quotationEndDateTo=" + quotationEndDateTo +
                ", supplierCompanyName='" + supplierCompanyName + '\'' +
                ", quotationType='" + quotationType + '\'' +
                ", taxIncludedFlag=" + taxIncludedFlag +
                ", companyId=" + companyId +
                '}';
    }

    /**
     * Mutates this object in place and returns nothing. The three To bounds are handled
     * independently, so setting only quotationEndDateTo shifts that one and leaves the others
     * null. A bound at the start of day D becomes the start of day D plus one, so a comparison
     * below that value also takes in the rest of day D. The method is not idempotent: a second
     * call moves every set bound by another day, two days in total.
     */
    public void initQueryParam() {
        // 全选标识置为是，各截止日期后延一天
        this.allSelectFlag = BaseConstants.Flag.YES;
        // The null check keeps an unset bound unset, so DateUtil.addDay is only ever given a real
        // date.
        if (null != this.creationDateTo) {
            this.creationDateTo = DateUtil.addDay(this.creationDateTo, 1);
        }
        // Same rule for the quotation start range: shifted only when the caller set it.
        if (null != this.quotationStartDateTo) {
            this.quotationStartDateTo = DateUtil.addDay(this.quotationStartDateTo, 1);
        }
        // Same rule for the quotation end range; its From bound is left as given.
        if (null != this.quotationEndDateTo) {
            this.quotationEndDateTo = DateUtil.addDay(this.quotationEndDateTo, 1);
        }
    }
}
