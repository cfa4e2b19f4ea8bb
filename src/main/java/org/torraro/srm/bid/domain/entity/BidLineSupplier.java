/*
 * One supplier invited to (or taking part in) a bid header, stored in ssrc_bid_line_supplier. The
 * feedback status moves from NEW to PARTICIPATED or ABANDONED when the supplier answers.
 */
package org.torraro.srm.bid.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 招标书供应商行
 */
@ApiModel("招标书供应商行")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_bid_line_supplier")
public class BidLineSupplier extends AuditDomain {

    /**
     * Each constant equals the name of one field below, so renaming a field means changing its
     * constant too.
     */
    public static final String FIELD_BID_LINE_SUPPLIER_ID = "bidLineSupplierId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_BID_HEADER_ID = "bidHeaderId";
    public static final String FIELD_SUPPLIER_TENANT_ID = "supplierTenantId";
    public static final String FIELD_SUPPLIER_COMPANY_ID = "supplierCompanyId";
    public static final String FIELD_SUPPLIER_COMPANY_NAME = "supplierCompanyName";
    public static final String FIELD_SUPPLIER_CONTACT_ID = "supplierContactId";
    public static final String FIELD_CONTACT_NAME = "contactName";
    public static final String FIELD_CONTACT_MAIL = "contactMail";
    public static final String FIELD_CONTACT_MOBILEPHONE = "contactMobilephone";
    public static final String FIELD_CONTACT_TELEPHONE = "contactTelephone";
    public static final String FIELD_FEEDBACK_STATUS = "feedbackStatus";
    public static final String FIELD_FEEDBACK_REMARK = "feedbackRemark";
    public static final String FIELD_APPEND_FLAG = "appendFlag";
    public static final String FIELD_APPEND_REMARK = "appendRemark";

    /**
     * The key is generated on insert. initByBidHeader nulls it so that a copied row gets a fresh
     * one.
     */
    @ApiModelProperty(value = "表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long bidLineSupplierId;
    /**
     * It is required, and initByBidHeader copies it from the bid header.
     */
    @ApiModelProperty(value = "所属租户ID", required = true)
    private Long tenantId;
    @ApiModelProperty(value = "招标书头ID", required = true)
    private Long bidHeaderId;
    /**
     * This and supplierCompanyId identify the invited supplier. initByBidHeader keeps them from
     * the looked-up row.
     */
    @ApiModelProperty(value = "供应商租户ID")
    private Long supplierTenantId;
    @ApiModelProperty(value = "供应商公司ID")
    private Long supplierCompanyId;
    @ApiModelProperty(value = "供应商公司名称")
    private String supplierCompanyName;
    /**
     * This points at the contact record; the name, mail and phone fields below hold that contact's
     * details for this invitation.
     */
    @ApiModelProperty(value = "供应商联系人ID")
    private Long supplierContactId;
    @ApiModelProperty(value = "联系人")
    private String contactName;
    @ApiModelProperty(value = "联系人邮箱")
    private String contactMail;
    @ApiModelProperty(value = "联系人手机")
    private String contactMobilephone;
    @ApiModelProperty(value = "联系人电话")
    private String contactTelephone;
    /**
     * initByBidHeader sets this to the status passed in; the supplier's answer moves it on.
     */
    @ApiModelProperty(value = "反馈状态(NEW/PARTICIPATED/ABANDONED)")
    private String feedbackStatus;
    @ApiModelProperty(value = "反馈说明")
    private String feedbackRemark;
    /**
     * This marks a supplier added after the initial invitation, with appendRemark as the reason.
     */
    @ApiModelProperty(value = "追加标识")
    private Integer appendFlag;
    @ApiModelProperty(value = "追加说明")
    private String appendRemark;

    /**
     * revertSupplierToCreate uses this empty instance as a query probe, setting only bidHeaderId.
     */
    public BidLineSupplier() {
    }

    /**
     * Query probe: tenant and header.
     */
    public BidLineSupplier(Long tenantId, Long bidHeaderId) {
        // The probe's argument order is tenant, then header.
        this.tenantId = tenantId;
        this.bidHeaderId = bidHeaderId;
    }

    /**
     * The argument order is key, header, tenant, company. This differs from the two-argument form,
     * where tenant comes first, so check the order at call sites.
     */
    public BidLineSupplier(Long bidLineSupplierId, Long bidHeaderId, Long tenantId, Long supplierCompanyId) {
        this.bidLineSupplierId = bidLineSupplierId;
        this.bidHeaderId = bidHeaderId;
        this.tenantId = tenantId;
        this.supplierCompanyId = supplierCompanyId;
    }

    /**
     * Turns a looked-up supplier row into a new row of the given bid header with the given
     * feedback status; the key and version are cleared so the row is inserted.
     */
    public void initByBidHeader(BidHeader bidHeader, String feedbackStatus) {
        // A null key makes the next insert create a new row instead of overwriting the source row.
        this.bidLineSupplierId = null;
        // The version is cleared so the copy does not carry the source row's version into the new
        // row.
        this.setObjectVersionNumber(null);
        // The tenant and header come from the target bid, while the supplier and contact fields
        // stay as looked up.
        this.tenantId = bidHeader.getTenantId();
        this.bidHeaderId = bidHeader.getBidHeaderId();
        this.feedbackStatus = feedbackStatus;
    }

    public Long getBidLineSupplierId() {
        return bidLineSupplierId;
    }

    public void setBidLineSupplierId(Long bidLineSupplierId) {
        this.bidLineSupplierId = bidLineSupplierId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getBidHeaderId() {
        return bidHeaderId;
    }

    public void setBidHeaderId(Long bidHeaderId) {
        this.bidHeaderId = bidHeaderId;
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

    /**
     * No check is made here that the value is one of NEW, PARTICIPATED or ABANDONED.
     */
    public void setFeedbackStatus(String feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public String getFeedbackRemark() {
        return feedbackRemark;
    }

    public void setFeedbackRemark(String feedbackRemark) {
        this.feedbackRemark = feedbackRemark;
    }

    public Integer getAppendFlag() {
        return appendFlag;
    }

    public void setAppendFlag(Integer appendFlag) {
        this.appendFlag = appendFlag;
    }

    public String getAppendRemark() {
        return appendRemark;
    }

    public void setAppendRemark(String appendRemark) {
        this.appendRemark = appendRemark;
    }
}
