/*
 * Persistent row of table ssrc_expert, the expert library: one expert of a tenant, linked to an
 * IAM user, with name, contact data and the SSRC.EXPERT_TYPE / EXPERT_CATEGORY / EXPERT_LEVEL
 * codes. An approved registration request becomes an expert through the copying constructor, so
 * the shared property names must match ExpertReq.
 */
package org.torraro.srm.share.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.torraro.boot.platform.lov.annotation.LovValue;
import org.springframework.beans.BeanUtils;

/**
 * 专家库表
 */
@ApiModel("专家库表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_expert")
public class Expert extends AuditDomain {

    /**
     * Each constant equals the name of the field it stands for; the transient meaning fields and
     * loginName have no constant.
     */
    public static final String FIELD_EXPERT_ID = "expertId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_USER_ID = "userId";
    public static final String FIELD_EXPERT_NAME = "expertName";
    public static final String FIELD_EXPERT_TYPE = "expertType";
    public static final String FIELD_EXPERT_CATEGORY = "expertCategory";
    public static final String FIELD_EXPERT_LEVEL = "expertLevel";
    public static final String FIELD_PHONE = "phone";
    public static final String FIELD_EMAIL = "email";

    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long expertId;

    /**
     * Marked required only in the API description; nothing in this class rejects a null tenant.
     */
    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id", required = true)
    private Long tenantId;

    @ApiModelProperty(value = "专家用户ID，iam_user.id")
    private Long userId;

    @ApiModelProperty(value = "专家姓名")
    private String expertName;

    @ApiModelProperty(value = "专家类型SSRC.EXPERT_TYPE(EXTERNAL/外部专家|INTERNAL/内部专家)")
    @LovValue(value = "SSRC.EXPERT_TYPE", meaningField = "expertTypeMeaning")
    private String expertType;

    @Transient
    private String expertTypeMeaning;

    /**
     * Same code-plus-meaning pairing as expertType, with value set SSRC.EXPERT_CATEGORY.
     */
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

    /**
     * Stored as given; no format check on phone or email happens in this class.
     */
    @ApiModelProperty(value = "手机号")
    private String phone;

    @ApiModelProperty(value = "邮箱")
    private String email;

    /**
     * Account name of the linked user, read from iam_user by the list and detail queries.
     */
    @Transient
    private String loginName;

    /**
     * Declared because adding the copying constructor removes Java's implicit no-argument one,
     * which reflective creation such as CommonConvertor.beanConvert needs.
     */
    public Expert() {
    }

    /**
     * Copies every same-named property of the request (tenant, user, name, type, category, level,
     * phone, email, login name); the request key has no counterpart, so expertId stays null.
     */
    public Expert(ExpertReq expertReq) {
        // Spring copies a property only when the request has a getter and this class a setter of
        // assignable type, and it copies nulls as well, so a request with a null phone gives a
        // null phone. Whatever read-write properties both classes inherit from AuditDomain are
        // copied too.
        BeanUtils.copyProperties(expertReq, this);
    }

    public Long getExpertId() {
        return expertId;
    }

    public void setExpertId(Long expertId) {
        this.expertId = expertId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getExpertType() {
        return expertType;
    }

    /**
     * This setter, like the others, is how the copying constructor writes each value; removing or
     * renaming a setter silently drops that property from the copy.
     */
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

    public String getLoginName() {
        return loginName;
    }

    /**
     * The copying constructor fills loginName through this setter, so the name must stay matched
     * with ExpertReq.setLoginName.
     */
    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
