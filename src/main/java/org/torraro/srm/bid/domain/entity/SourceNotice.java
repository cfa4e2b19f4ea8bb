/*
 * Maps a row of ssrc_source_notice: a notice attached to a bid or inquiry header, identified by
 * sourceHeaderId together with sourceFrom and sourceType. The persisted columns hold the notice
 * number, date, attachment uuid, remark, accepted date and amount, and noticeStatus. The
 * @Transient fields carry display values such as company name, title and lookup meanings, and they
 * are never written to the table. An instance is filled either through the four-argument
 * constructor, which sets only the header, tenant and source fields, or through initSourceNotice,
 * which also sets status, number and date.
 */
package org.torraro.srm.bid.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;
import org.torraro.boot.platform.lov.annotation.LovValue;

/**
 * @Description 招标源公告Domain
 */
@ApiModel("")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_source_notice")
public class SourceNotice extends AuditDomain {

    /**
     * Each constant must match its field's name exactly. Renaming a field without its constant
     * breaks any name-based reference to it.
     */
    public static final String FIELD_NOTICE_ID = "noticeId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_SOURCE_HEADER_ID = "sourceHeaderId";
    public static final String FIELD_SOURCE_FROM = "sourceFrom";
    public static final String FIELD_SOURCE_TYPE = "sourceType";
    public static final String FIELD_NOTICE_NUM = "noticeNum";
    public static final String FIELD_NOTICE_ATTACHMENT_UUID = "noticeAttachmentUuid";
    public static final String FIELD_NOTICE_DATE = "noticeDate";
    public static final String FIELD_REMARK = "remark";
    public static final String FIELD_SOURCE_ACCEPTED_DATE = "sourceAcceptedDate";
    public static final String FIELD_SOURCE_ACCEPTED_TOTAL_AMOUNT = "sourceAcceptedTotalAmount";
    public static final String FIELD_NOTICE_STATUS = "noticeStatus";

    @ApiModelProperty("")
    @Id
    @GeneratedValue
    private Long noticeId;

    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id", required = true)
    @NotNull
    private Long tenantId;

    @ApiModelProperty(value = "招标单头id/询价单头Id", required = true)
    @NotNull
    private Long sourceHeaderId;

    /**
     * sourceFrom and sourceType are plain strings. The codes named in their descriptions (BID/RFX,
     * BR/BR_ACCEPTED) are not checked here, so any non-blank text passes validation.
     */
    @ApiModelProperty(value = "来源(招投标BID/询报价RFX)", required = true)
    @NotBlank
    private String sourceFrom;

    @ApiModelProperty(value = "类型(招标寻源BR/BR_ACCEPTED中标中询报价)", required = true)
    @NotBlank
    private String sourceType;

    @ApiModelProperty(value = "招标/寻源公告编号", required = true)
    @NotBlank
    private String noticeNum;

    @ApiModelProperty("招标/寻源公告附件id")
    private String noticeAttachmentUuid;

    @ApiModelProperty("招标/寻源公告日期")
    private Date noticeDate;

    @ApiModelProperty("招标/寻源其它补充事宜")
    private String remark;

    /**
     * Both accepted-outcome columns are optional and may stay null. Compare the BigDecimal amount
     * with compareTo, since equals treats 100.0 and 100.00 as different.
     */
    @ApiModelProperty("中标/中询报价日期")
    private Date sourceAcceptedDate;

    @ApiModelProperty("总中标/中询报价金额")
    private BigDecimal sourceAcceptedTotalAmount;

    @ApiModelProperty("招标/中标公告状态(RELEASE/已发布|UN_RELEASE/未发布)")
    @LovValue(value = "SSRC.NOTICE_STATUS", meaningField = "noticeStatusMeaning")
    private String noticeStatus;

    @Transient
    private String noticeStatusMeaning;

    @Transient
    private String companyName;

    @Transient
    private Date approvedDate;

    @Transient
    private Date quotationEndDate;

    @Transient
    private String bidTitle;

    @Transient
    @LovValue(value = "SSRC.SOURCE_CATEGORY", meaningField = "sourceCategoryMeaning")
    private String sourceCategory;

    @Transient
    private String sourceCategoryMeaning;

    @Transient
    private Date bidAcceptedDate;

    /**
     * bidHeaderId is separate from the persisted sourceHeaderId. Setting it does not change which
     * header the stored notice points to.
     */
    @Transient
    private Long bidHeaderId;

    public Long getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(Long noticeId) {
        this.noticeId = noticeId;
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

    public String getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getNoticeNum() {
        return noticeNum;
    }

    public void setNoticeNum(String noticeNum) {
        this.noticeNum = noticeNum;
    }

    public String getNoticeAttachmentUuid() {
        return noticeAttachmentUuid;
    }

    public void setNoticeAttachmentUuid(String noticeAttachmentUuid) {
        this.noticeAttachmentUuid = noticeAttachmentUuid;
    }

    public Date getNoticeDate() {
        return noticeDate;
    }

    public void setNoticeDate(Date noticeDate) {
        this.noticeDate = noticeDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getSourceAcceptedDate() {
        return sourceAcceptedDate;
    }

    public void setSourceAcceptedDate(Date sourceAcceptedDate) {
        this.sourceAcceptedDate = sourceAcceptedDate;
    }

    public BigDecimal getSourceAcceptedTotalAmount() {
        return sourceAcceptedTotalAmount;
    }

    public void setSourceAcceptedTotalAmount(BigDecimal sourceAcceptedTotalAmount) {
        this.sourceAcceptedTotalAmount = sourceAcceptedTotalAmount;
    }

    public String getNoticeStatus() {
        return noticeStatus;
    }

    public void setNoticeStatus(String noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public String getNoticeStatusMeaning() {
        return noticeStatusMeaning;
    }

    public void setNoticeStatusMeaning(String noticeStatusMeaning) {
        this.noticeStatusMeaning = noticeStatusMeaning;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Date getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(Date approvedDate) {
        this.approvedDate = approvedDate;
    }

    public Date getQuotationEndDate() {
        return quotationEndDate;
    }

    public void setQuotationEndDate(Date quotationEndDate) {
        this.quotationEndDate = quotationEndDate;
    }

    public String getBidTitle() {
        return bidTitle;
    }

    public void setBidTitle(String bidTitle) {
        this.bidTitle = bidTitle;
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

    public Date getBidAcceptedDate() {
        return bidAcceptedDate;
    }

    public void setBidAcceptedDate(Date bidAcceptedDate) {
        this.bidAcceptedDate = bidAcceptedDate;
    }

    public Long getBidHeaderId() {
        return bidHeaderId;
    }

    public void setBidHeaderId(Long bidHeaderId) {
        this.bidHeaderId = bidHeaderId;
    }

    /**
     * Declared explicitly because the four-argument constructor removes Java's implicit
     * no-argument one, which reflection-based mapping and deserialisation need.
     */
    public SourceNotice() {
        // do nothing
    }

    /**
     * The parameters take sourceHeaderId before tenantId. Both are Long, so passing them in
     * swapped order compiles without complaint and stores the wrong keys. noticeId, noticeNum,
     * noticeStatus and noticeDate stay null.
     */
    public SourceNotice(Long sourceHeaderId, Long tenantId, String sourceFrom, String sourceType) {
        this.sourceHeaderId = sourceHeaderId;
        this.tenantId = tenantId;
        this.sourceFrom = sourceFrom;
        this.sourceType = sourceType;
    }


    /**
     * organizationId is stored as tenantId and headerId as sourceHeaderId. Only these seven fields
     * are overwritten, so calling this on an existing instance keeps its noticeId, attachment
     * uuid, remark and accepted date and amount. A null argument is stored as null; noticeNum must
     * be non-blank here for the entity to pass validation.
     */
    public void initSourceNotice(Long organizationId, String sourceFrom, String sourceType, Long headerId, String noticeStatus, String noticeNum, Date noticeDate) {
        this.tenantId = organizationId;
        this.sourceFrom = sourceFrom;
        this.sourceType = sourceType;
        this.sourceHeaderId = headerId;
        this.noticeStatus = noticeStatus;
        this.noticeNum = noticeNum;
        this.noticeDate = noticeDate;
    }
}
