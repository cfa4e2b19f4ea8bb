/*
 * Persistent row of table ssrc_expert_req: one expert registration request of a tenant, numbered
 * by code rule SSRC.EXPERT_REQ_NUM, moving through SSRC.EXPERT_REQ_STATUS (NEW, SUBMITTED,
 * APPROVED, REJECTED, CANCELLED). On approval it is copied into an Expert, so the properties it
 * shares with Expert keep the same names and types.
 */
package org.torraro.srm.share.domain.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.torraro.boot.platform.lov.annotation.LovValue;

/**
 * 专家注册申请表
 */
@ApiModel("专家注册申请表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_expert_req")
public class ExpertReq extends AuditDomain {

    /**
     * Each constant matches its field's name; the transient meaning fields, loginName and
     * getProcessRemark have none.
     */
    public static final String FIELD_EXPERT_REQ_ID = "expertReqId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_EXPERT_REQ_NUM = "expertReqNum";
    public static final String FIELD_EXPERT_REQ_STATUS = "expertReqStatus";
    public static final String FIELD_REGISTERED_DATE = "registeredDate";
    public static final String FIELD_USER_ID = "userId";
    public static final String FIELD_EXPERT_NAME = "expertName";
    public static final String FIELD_EXPERT_TYPE = "expertType";
    public static final String FIELD_EXPERT_CATEGORY = "expertCategory";
    public static final String FIELD_EXPERT_LEVEL = "expertLevel";
    public static final String FIELD_PHONE = "phone";
    public static final String FIELD_EMAIL = "email";
    public static final String FIELD_REMARK = "remark";

    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long expertReqId;

    /**
     * Required only according to the API description; initCancelData leaves it unset.
     */
    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id", required = true)
    private Long tenantId;

    /**
     * Not filled anywhere in this class; it stays null until it is set from outside.
     */
    @ApiModelProperty(value = "申请单号")
    private String expertReqNum;

    /**
     * Any string is accepted; the allowed codes come from value set SSRC.EXPERT_REQ_STATUS, and no
     * transition between them is checked in this class.
     */
    @ApiModelProperty(value = "专家注册申请单状态SSRC.EXPERT_REQ_STATUS(NEW/新建|SUBMITTED/已提交|APPROVED/审批通过|REJECTED/审批拒绝|CANCELLED/已取消)")
    @LovValue(value = "SSRC.EXPERT_REQ_STATUS", meaningField = "expertReqStatusMeaning")
    private String expertReqStatus;

    /**
     * Transient display text of the status code, never saved to ssrc_expert_req.
     */
    @Transient
    private String expertReqStatusMeaning;

    /**
     * A mutable java.util.Date, stored and returned by reference through its setter and getter.
     */
    @ApiModelProperty(value = "注册日期")
    private Date registeredDate;

    /**
     * The applying user for an internal expert; an external request is saved without one and gets
     * the user created on approval.
     */
    @ApiModelProperty(value = "专家用户ID，iam_user.id")
    private Long userId;

    @ApiModelProperty(value = "专家姓名")
    private String expertName;

    /**
     * Copied to Expert by name and type, so the value set SSRC.EXPERT_TYPE and the String type
     * must stay the same in both classes.
     */
    @ApiModelProperty(value = "专家类型SSRC.EXPERT_TYPE(EXTERNAL/外部专家|INTERNAL/内部专家)")
    @LovValue(value = "SSRC.EXPERT_TYPE", meaningField = "expertTypeMeaning")
    private String expertType;

    @Transient
    private String expertTypeMeaning;

    @ApiModelProperty(value = "专家类别SSRC.EXPERT_CATEGORY")
    @LovValue(value = "SSRC.EXPERT_CATEGORY", meaningField = "expertCategoryMeaning")
    private String expertCategory;

    @Transient
    private String expertCategoryMeaning;

    @ApiModelProperty(value = "专家级别SSRC.EXPERT_LEVEL")
    @LovValue(value = "SSRC.EXPERT_LEVEL", meaningField = "expertLevelMeaning")
    private String expertLevel;

    @Transient
    private String expertLevelMeaning;

    @ApiModelProperty(value = "手机号")
    private String phone;

    @ApiModelProperty(value = "邮箱")
    private String email;

    /**
     * The approval opinion has only this field: getProcessRemark returns it, so setting remark
     * changes both names, and no separate column exists. Expert has no remark, so it is not
     * carried over on approval.
     */
    @ApiModelProperty(value = "审批意见")
    private String remark;

    /**
     * Account name of the linked user, read from iam_user by the list and detail queries.
     */
    @Transient
    private String loginName;

    /**
     * Leaves every field null; initCancelData and the setters fill it afterwards.
     */
    public ExpertReq() {
    }

    /**
     * Addresses the request by id and marks it cancelled; only the status is written afterwards.
     */
    public void initCancelData(Long expertReqId) {
        // Only the key and the status change; the tenant and every other field keep whatever the
        // object already held, which on a fresh instance is null.
        this.expertReqId = expertReqId;
        // The literal has to stay equal to the CANCELLED code of value set SSRC.EXPERT_REQ_STATUS.
        this.expertReqStatus = "CANCELLED";
    }

    /**
     * The approval opinion recorded on the action row: the same text as remark.
     */
    @JsonIgnore
    public String getProcessRemark() {
        // @JsonIgnore keeps processRemark out of JSON, so the text appears once, as remark; with
        // no setter, the name cannot be written either.
        return remark;
    }

    public Long getExpertReqId() {
        return expertReqId;
    }

    public void setExpertReqId(Long expertReqId) {
        this.expertReqId = expertReqId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getExpertReqNum() {
        return expertReqNum;
    }

    public void setExpertReqNum(String expertReqNum) {
        this.expertReqNum = expertReqNum;
    }

    public String getExpertReqStatus() {
        return expertReqStatus;
    }

    public void setExpertReqStatus(String expertReqStatus) {
        this.expertReqStatus = expertReqStatus;
    }

    public String getExpertReqStatusMeaning() {
        return expertReqStatusMeaning;
    }

    public void setExpertReqStatusMeaning(String expertReqStatusMeaning) {
        this.expertReqStatusMeaning = expertReqStatusMeaning;
    }

    public Date getRegisteredDate() {
        return registeredDate;
    }

    /**
     * Stores the given Date instance itself, so a caller changing that object afterwards changes
     * this request's date.
     */
    public void setRegisteredDate(Date registeredDate) {
        this.registeredDate = registeredDate;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Null is allowed, and the copying constructor of Expert carries it over as is, null included.
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    /**
     * BeanUtils reads this getter when building an Expert and copies the value only if
     * Expert.setExpertType takes an assignable type; a type change here would silently skip the
     * value.
     */
    public String getExpertType() {
        return expertType;
    }

    public void setExpertType(String expertType) {
        this.expertType = expertType;
    }

    public String getExpertTypeMeaning() {
        return expertTypeMeaning;
    }

    public void setExpertTypeMeaning(String expertTypeMeaning) {
        this.expertTypeMeaning = expertTypeMeaning;
    }

    public String getExpertCategory() {
        return expertCategory;
    }

    public void setExpertCategory(String expertCategory) {
        this.expertCategory = expertCategory;
    }

    public String getExpertCategoryMeaning() {
        return expertCategoryMeaning;
    }

    public void setExpertCategoryMeaning(String expertCategoryMeaning) {
        this.expertCategoryMeaning = expertCategoryMeaning;
    }

    public String getExpertLevel() {
        return expertLevel;
    }

    public void setExpertLevel(String expertLevel) {
        this.expertLevel = expertLevel;
    }

    public String getExpertLevelMeaning() {
        return expertLevelMeaning;
    }

    public void setExpertLevelMeaning(String expertLevelMeaning) {
        this.expertLevelMeaning = expertLevelMeaning;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLoginName() {
        return loginName;
    }

    /**
     * Transient like the meaning fields, yet the copying constructor still carries it to Expert
     * because both classes name it loginName.
     */
    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
