/*
 * Holds one supplier's data under an RFx header (contact details, feedback, qualification and
 * attachment statuses, quotation counts, score) and inherits audit fields from AuditDomain. Most
 * members are plain accessors. The one piece of logic is initAttachmentFlag, which derives
 * attachmentFlag from a map of attachment UUIDs to Boolean results and sets default qualification
 * statuses. Fill the two attachment UUIDs and prequalLineStatus before calling it, because it
 * reads them. After the call, postQualLineStatus is always "UNABLE" unless a setter changes it
 * again.
 */
package org.torraro.srm.source.api.dto;

import io.choerodon.mybatis.domain.AuditDomain;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.torraro.boot.platform.lov.annotation.LovValue;
import org.torraro.core.base.BaseConstants;

/**
 * <p>
 * RFx行供应商中间表实体类
 * </p>
 */
public class RfxLineSupplierDTO extends AuditDomain {

    /**
     * Key of this supplier row; rfxHeaderId links it to its header and tenantId to the buyer
     * tenant, separate from supplierTenantId on the supplier side.
     */
    private Long rfxLineSupplierId;
    private Long rfxHeaderId;
    private Long tenantId;
    private Long supplierTenantId;
    private Long supplierCompanyId;
    private String supplierCompanyName;
    private Long supplierContactId;
    private String contactName;
    private String contactMail;
    private String contactMobilephone;
    private String contactTelephone;
    /**
     * The LovValue annotation pairs the stored code with the value set SSRC.RFX_FEEDBACK_STATUS
     * and names feedbackStatusMeaning as the field that receives its display text, so the two
     * fields travel together.
     */
    @LovValue(value = "SSRC.RFX_FEEDBACK_STATUS", meaningField = "feedbackStatusMeaning")
    private String feedbackStatus;
    private String feedbackStatusMeaning;
    private String feedbackRemark;

    /**
     * Integer flag, not boolean, so it can be null when not loaded; the class itself never reads
     * it.
     */
    private Integer readFlag;
    private String abandonRemark;

    //其他辅助字段


    private Long companyId;
    /**
     * The fields from here on are helper values for queries and display rather than columns of the
     * row itself; their values come only through setters.
     */
    private String supplierCompanyNum;
    private String quotationRowsNum;
    /**
     * These two UUIDs are the keys that initAttachmentFlag looks up in its map; the tech UUID is
     * checked first.
     */
    private String businessAttachmentUuid;
    private String techAttachmentUuid;
    /**
     * The meaning of this Integer flag lands in attachmentFlagMeaning, so the flag must already
     * hold its final value, for example after initAttachmentFlag, for that text to match it.
     */
    @LovValue(value = "SSRC.ATTACHMENT_STATUS",meaningField = "attachmentFlagMeaning")
    private Integer attachmentFlag;
    private Long totalItemCount;
    private String quotationStatus;
    /**
     * Integer count, while quotationNumber and quotationLineNumber below are Strings; keep the
     * types apart when copying between them.
     */
    private Integer totalQuotationNumber;
    private String quotationNumber;
    private String quotationLineNumber;
    private Integer submitAttachmentFlag;
    private Integer submitPrequalificationFlag;
    private Integer submitPostqualificationFlag;
    private Long stageId;
    private Long userId;




    private Long categoryId;
    private String stageCode;
    private String stageDescription;

    /**
     * Pre- and post-qualification line statuses share the same value set,
     * SSRC.PRE_QUALIFICATION_LINE_STATUS, so the same codes, such as the "UNABLE" written by
     * initAttachmentFlag, are valid in both.
     */
    @LovValue(value = "SSRC.PRE_QUALIFICATION_LINE_STATUS", meaningField = "prequalStatusMeaning")
    private String prequalLineStatus;

    private String attachmentStatus;

    /**
     * Same value set as prequalLineStatus, but its meaning goes to postqualStatusMeaning; that
     * field is declared right below, while prequalStatusMeaning is declared further down.
     */
    @LovValue(value = "SSRC.PRE_QUALIFICATION_LINE_STATUS", meaningField = "postqualStatusMeaning")
    private String postQualLineStatus;
    private String postqualStatusMeaning;
    private String appendRemark;
    private String prequalStatusMeaning;
    private String attachmentFlagMeaning;
    private Integer isMonitor;
    private Integer isShowScan;
    /**
     * BigDecimal keeps the score exact; nothing in this class computes or rounds it.
     */
    private BigDecimal score;
    // 本供应商已进入候选的头
    private Integer candidateFlag;
    // 是否是全部行的推荐建议
    private Integer wholeSuggestFlag;

    public Integer getTotalQuotationNumber() {
        return totalQuotationNumber;
    }

    public void setTotalQuotationNumber(Integer totalQuotationNumber) {
        this.totalQuotationNumber = totalQuotationNumber;
    }

    /**
     * initAttachmentFlag overwrites this value without a condition, so a status set earlier
     * through the setter is lost once that method runs.
     */
    public String getPostQualLineStatus() {
        return postQualLineStatus;
    }

    public void setPostQualLineStatus(String postQualLineStatus) {
        this.postQualLineStatus = postQualLineStatus;
    }

    public String getPostqualStatusMeaning() {
        return postqualStatusMeaning;
    }

    public void setPostqualStatusMeaning(String postqualStatusMeaning) {
        this.postqualStatusMeaning = postqualStatusMeaning;
    }

    public String getQuotationNumber() {
        return quotationNumber;
    }

    public void setQuotationNumber(String quotationNumber) {
        this.quotationNumber = quotationNumber;
    }

    public String getAttachmentFlagMeaning() {
        return attachmentFlagMeaning;
    }

    public void setAttachmentFlagMeaning(String attachmentFlagMeaning) {
        this.attachmentFlagMeaning = attachmentFlagMeaning;
    }

    public String getPrequalStatusMeaning() {
        return prequalStatusMeaning;
    }

    public void setPrequalStatusMeaning(String prequalStatusMeaning) {
        this.prequalStatusMeaning = prequalStatusMeaning;
    }

    public String getAttachmentStatus() {
        return attachmentStatus;
    }

    public void setAttachmentStatus(String attachmentStatus) {
        this.attachmentStatus = attachmentStatus;
    }

    /**
     * Unlike the post-qualification status, initAttachmentFlag replaces this value only when it is
     * null.
     */
    public String getPrequalLineStatus() {
        return prequalLineStatus;
    }

    public void setPrequalLineStatus(String prequalLineStatus) {
        this.prequalLineStatus = prequalLineStatus;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getAppendRemark() {
        return appendRemark;
    }

    public void setAppendRemark(String appendRemark) {
        this.appendRemark = appendRemark;
    }

    public Long getRfxLineSupplierId() {
        return rfxLineSupplierId;
    }

    public void setRfxLineSupplierId(Long rfxLineSupplierId) {
        this.rfxLineSupplierId = rfxLineSupplierId;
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

    public Long getSupplierContactId() {
        return supplierContactId;
    }

    public void setSupplierContactId(Long supplierContactId) {
        this.supplierContactId = supplierContactId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactMail() {
        return contactMail;
    }

    public void setContactMail(String contactMail) {
        this.contactMail = contactMail;
    }

    public String getContactMobilephone() {
        return contactMobilephone;
    }

    public void setContactMobilephone(String contactMobilephone) {
        this.contactMobilephone = contactMobilephone;
    }

    public String getContactTelephone() {
        return contactTelephone;
    }

    public void setContactTelephone(String contactTelephone) {
        this.contactTelephone = contactTelephone;
    }

    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    public void setFeedbackStatus(String feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public String getFeedbackRemark() {
        return feedbackRemark;
    }

    public void setFeedbackRemark(String feedbackRemark) {
        this.feedbackRemark = feedbackRemark;
    }


    public Integer getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(Integer readFlag) {
        this.readFlag = readFlag;
    }

    public String getAbandonRemark() {
        return abandonRemark;
    }

    public void setAbandonRemark(String abandonRemark) {
        this.abandonRemark = abandonRemark;
    }

    public String getQuotationRowsNum() {
        return quotationRowsNum;
    }

    public void setQuotationRowsNum(String quotationRowsNum) {
        this.quotationRowsNum = quotationRowsNum;
    }

    public Integer getSubmitPrequalificationFlag() {
        return submitPrequalificationFlag;
    }

    public void setSubmitPrequalificationFlag(Integer submitPrequalificationFlag) {
        this.submitPrequalificationFlag = submitPrequalificationFlag;
    }

    public Integer getSubmitPostqualificationFlag() {
        return submitPostqualificationFlag;
    }

    public void setSubmitPostqualificationFlag(Integer submitPostqualificationFlag) {
        this.submitPostqualificationFlag = submitPostqualificationFlag;
    }

    public String getFeedbackStatusMeaning() {
        return feedbackStatusMeaning;
    }

    public void setFeedbackStatusMeaning(String feedbackStatusMeaning) {
        this.feedbackStatusMeaning = feedbackStatusMeaning;
    }

    public Long getTotalItemCount() {
        return totalItemCount;
    }

    public void setTotalItemCount(Long totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public String getSupplierCompanyNum() {
        return supplierCompanyNum;
    }

    public void setSupplierCompanyNum(String supplierCompanyNum) {
        this.supplierCompanyNum = supplierCompanyNum;
    }

    public String getQuotationStatus() {
        return quotationStatus;
    }

    public void setQuotationStatus(String quotationStatus) {
        this.quotationStatus = quotationStatus;
    }

    public String getQuotationLineNumber() {
        return quotationLineNumber;
    }

    public void setQuotationLineNumber(String quotationLineNumber) {
        this.quotationLineNumber = quotationLineNumber;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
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

    /**
     * Holds either the value from the setter or the YES/NO result of initAttachmentFlag, whichever
     * was written last.
     */
    public Integer getAttachmentFlag() {
        return attachmentFlag;
    }

    public void setAttachmentFlag(Integer attachmentFlag) {
        this.attachmentFlag = attachmentFlag;
    }

    public Long getStageId() {
        return stageId;
    }

    public void setStageId(Long stageId) {
        this.stageId = stageId;
    }

    public String getStageCode() {
        return stageCode;
    }

    public void setStageCode(String stageCode) {
        this.stageCode = stageCode;
    }

    public String getStageDescription() {
        return stageDescription;
    }

    public void setStageDescription(String stageDescription) {
        this.stageDescription = stageDescription;
    }

    public Integer getSubmitAttachmentFlag() {
        return submitAttachmentFlag;
    }

    public void setSubmitAttachmentFlag(Integer submitAttachmentFlag) {
        this.submitAttachmentFlag = submitAttachmentFlag;
    }

    public Integer getIsMonitor() {
        return isMonitor;
    }

    public void setIsMonitor(Integer isMonitor) {
        this.isMonitor = isMonitor;
    }

    public Integer getIsShowScan() {
        return isShowScan;
    }

    public void setIsShowScan(Integer isShowScan) {
        this.isShowScan = isShowScan;
    }

    public BigDecimal getScore() {
        return score;
    }

    public void setScore(BigDecimal score) {
        this.score = score;
    }

    public Integer getCandidateFlag() {
        return candidateFlag;
    }

    public void setCandidateFlag(Integer candidateFlag) {
        this.candidateFlag = candidateFlag;
    }

    public Integer getWholeSuggestFlag() {
        return wholeSuggestFlag;
    }

    public void setWholeSuggestFlag(Integer wholeSuggestFlag) {
        this.wholeSuggestFlag = wholeSuggestFlag;
    }

    /**
     * Lists every field declared here, but not the inherited audit fields; null fields print as
     * the text null because plain string concatenation is used.
     */
    @Override
    public String toString() {
        // The output includes contact name, mail and phone numbers, so it carries personal data
        // wherever it is logged.
        return "RfxLineSupplierDTO{" +
                "rfxLineSupplierId=" + rfxLineSupplierId +
                ", rfxHeaderId=" + rfxHeaderId +
                ", tenantId=" + tenantId +
                ", supplierTenantId=" + supplierTenantId +
                ", supplierCompanyId=" + supplierCompanyId +
                ", supplierCompanyName='" + supplierCompanyName + '\'' +
                ", supplierContactId=" + supplierContactId +
                ", contactName='" + contactName + '\'' +
                ", contactMail='" + contactMail + '\'' +
                ", contactMobilephone='" + contactMobilephone + '\'' +
                ", contactTelephone='" + contactTelephone + '\'' +
                ", feedbackStatus='" + feedbackStatus + '\'' +
                ", feedbackStatusMeaning='" + feedbackStatusMeaning + '\'' +
                ", feedbackRemark='" + feedbackRemark + '\'' +
                ", readFlag=" + readFlag +
                ", abandonRemark='" + abandonRemark + '\'' +
                ", companyId=" + companyId +
                ", supplierCompanyNum='" + supplierCompanyNum + '\'' +
                ", quotationRowsNum='" + quotationRowsNum + '\'' +
                ", businessAttachmentUuid='" + businessAttachmentUuid + '\'' +
                ", techAttachmentUuid='" + techAttachmentUuid + '\'' +
                ", attachmentFlag=" + attachmentFlag +
                ", totalItemCount=" + totalItemCount +
                ", quotationStatus='" + quotationStatus + '\'' +
                ", totalQuotationNumber=" + totalQuotationNumber +
                ", quotationNumber='" + quotationNumber + '\'' +
                ", quotationLineNumber='" + quotationLineNumber + '\'' +
                ", submitAttachmentFlag=" + submitAttachmentFlag +
                ", submitPrequalificationFlag=" + submitPrequalificationFlag +
                ", submitPostqualificationFlag=" + submitPostqualificationFlag +
                ", stageId=" + stageId +
                ", userId=" + userId +
                ", categoryId=" + categoryId +
                ", stageCode='" + stageCode + '\'' +
                ", stageDescription='" + stageDescription + '\'' +
                ", prequalLineStatus='" + prequalLineStatus + '\'' +
                ", attachmentStatus='" + attachmentStatus + '\'' +
                ", postQualLineStatus='" + postQualLineStatus + '\'' +
                ", postqualStatusMeaning='" + postqualStatusMeaning + '\'' +
                ", appendRemark='" + appendRemark + '\'' +
                ", prequalStatusMeaning='" + prequalStatusMeaning + '\'' +
                ", attachmentFlagMeaning='" + attachmentFlagMeaning + '\'' +
                ", isMonitor=" + isMonitor +
                ", isShowScan=" + isShowScan +
                ", score=" + score +
                ", candidateFlag=" + candidateFlag +
                ", wholeSuggestFlag=" + wholeSuggestFlag +
                '}';
    }

    /**
     * Decides whether any attachment of this supplier is confirmed: the map is expected to hold
     * UUID keys with Boolean results, and a UUID whose entry is true turns attachmentFlag to YES.
     * For example, with techAttachmentUuid "a", businessAttachmentUuid "b" and a map {a=false,
     * b=true}, the first test fails on false and the second sets YES.
     */
    public void initAttachmentFlag(Map<String, Boolean> checkUuidMap) {
        // 附件不存在则默认不能进行后审
        this.postQualLineStatus = "UNABLE";
        // An existing pre-qualification status is kept. For example "X" stays "X", while null
        // becomes "UNABLE", so the LOV translation always has a code to work with.
        if (this.prequalLineStatus == null) {
            this.prequalLineStatus = "UNABLE";
        }

        // Resetting to NO first means a YES left from an earlier call or setter does not survive
        // when neither UUID passes the checks below.
        this.attachmentFlag = BaseConstants.Flag.NO;
        // A null or empty map skips all lookups, so the flag stays NO even if both UUIDs are
        // filled.
        if (checkUuidMap != null && checkUuidMap.size() > 0) {
            // isNotBlank guards the lookup so a null, empty or whitespace-only UUID is never used
            // as a map key; the Boolean from get then counts only when it is true.
            if (StringUtils.isNotBlank(this.getTechAttachmentUuid())
                    && Boolean.TRUE.equals(checkUuidMap.get(this.getTechAttachmentUuid()))) {
                // The tech UUID wins: once it matches, the business UUID is not looked up at all.
                this.attachmentFlag = BaseConstants.Flag.YES;
            } else if (StringUtils.isNotBlank(this.getBusinessAttachmentUuid())
                    && Boolean.TRUE.equals(checkUuidMap.get(this.getBusinessAttachmentUuid()))) {
                // Reached only when the tech UUID is blank or its entry is false or missing; if
                // both fail, the NO set above remains.
                this.attachmentFlag = BaseConstants.Flag.YES;
            }
        }
    }
}
