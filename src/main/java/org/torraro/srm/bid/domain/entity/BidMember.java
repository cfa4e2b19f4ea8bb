/*
 * Defines the persisted record, mapped to ssrc_bid_member, that assigns one user to one bid header
 * in one bid role, together with opening-password and opened/sent/default flag state. The
 * role-and-header constructor builds a default member straight from a BidHeader and the logged-in
 * user. The smaller constructors fill only a few keys and leave every other field null. The
 * transient fields hold only in-memory data: LOV meanings, a virtual password, and phone and mail.
 */
package org.torraro.srm.bid.domain.entity;

import io.choerodon.core.oauth.CustomUserDetails;
import io.choerodon.core.oauth.DetailsHelper;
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
import org.torraro.core.base.BaseConstants;

@ApiModel("招标组人员分配表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_bid_member")
public class BidMember extends AuditDomain {
    /**
     * Each constant spells the Java property name it refers to, not a column name, so renaming a
     * field needs the matching constant changed too.
     */
    public static final String FIELD_BID_MEMBER_ID = "bidMemberId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_BID_HEADER_ID = "bidHeaderId";
    public static final String FIELD_BID_ROLE = "bidRole";
    public static final String FIELD_USER_ID = "userId";
    public static final String FIELD_USER_NAME = "userName";
    public static final String FIELD_PW_FLAG = "passwordFlag";
    public static final String FIELD_PW = "bidPassword";
    public static final String FIELD_OPENED_FLAG = "openedFlag";
    public static final String FIELD_SEND_FLAG = "sendFlag";
    public static final String FIELD_DEFAULT_FLAG = "defaultFlag";

    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long bidMemberId;
    @ApiModelProperty(value = "租户ID", required = true)
    private Long tenantId;
    @ApiModelProperty(value = "招标书ID", required = true)
    private Long bidHeaderId;
    @ApiModelProperty(value = "招标角色SSRC.BID_MEMBER_ROLE.(SUPERVISE/监标员|PREQUAL/预审审查员|TENDER/招标员|OPENER/开标人|)", required = true)
    @LovValue(value = "SSRC.BID_MEMBER_ROLE", meaningField = "bidRoleMeaning")
    private String bidRole;
    @ApiModelProperty(value = "用户ID", required = true)
    private Long userId;
    @ApiModelProperty(value = "用户名", required = true)
    private String userName;
    /**
     * Holds a BaseConstants.Flag value; the only code that sets it without a setter is the
     * role-and-header constructor, and only for the OPENER role, so other members keep null until
     * set explicitly.
     */
    @ApiModelProperty(value = "开启开标密码标识", required = true)
    private Integer passwordFlag ;
    @ApiModelProperty("开标密码")
    private String bidPassword;
    @ApiModelProperty(value = "已开标标识", required = true)
    @LovValue(value = "SSRC.OPENED_FLAG", meaningField = "openedFlagMeaning")
    private Integer openedFlag ;
    @ApiModelProperty(value = "发送标识", required = true)
    private Integer sendFlag;
    private Integer defaultFlag;

    @Transient
    private String bidRoleMeaning;
    @Transient
    private String virtualPassword;
    @Transient
    private String openedFlagMeaning;

    @Transient
    private String phone;

    @Transient
    private String mail;

    /**
     * Requires non-null bidHeader and user, and a current user in DetailsHelper; tenantId and
     * bidHeaderId are copied from the header so the member belongs to the same tenant as its bid.
     */
    public BidMember(String bidRoleType, BidHeader bidHeader, CustomUserDetails user) {
        this.tenantId = bidHeader.getTenantId();
        this.bidHeaderId = bidHeader.getBidHeaderId();
        // The match is exact and case-sensitive: "OPENER" gets passwordFlag YES, while "opener" or
        // any other role leaves it null.
        if("OPENER".equals(bidRoleType)){
            this.passwordFlag = BaseConstants.Flag.YES;
        }
        this.bidRole = bidRoleType;
        this.userId = user.getUserId();
        // The name is read from DetailsHelper's current user details, not from the user argument,
        // and only userId comes from that argument.
        this.userName = DetailsHelper.getUserDetails().getRealName();
        // Every member built through this constructor is marked as a default member; the other
        // constructors leave defaultFlag null.
        this.defaultFlag = BaseConstants.Flag.YES;
    }

    public BidMember() {
    }

    /**
     * organizationId is stored as tenantId; role, user and all flags stay null.
     */
    public BidMember(Long bidHeaderId, Long organizationId) {
        this.bidHeaderId = bidHeaderId;
        this.tenantId = organizationId;
    }

    public BidMember(Long bidHeaderId, Long organizationId, String bidRole) {
        this.bidHeaderId = bidHeaderId;
        this.tenantId = organizationId;
        this.bidRole = bidRole;
    }

    /**
     * Sets only role and user, with no tenant or bid header.
     */
    public BidMember(String bidRole, Long userId) {
        this.bidRole = bidRole;
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public Integer getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(Integer defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getVirtualPassword() {
        return virtualPassword;
    }

    public void setVirtualPassword(String virtualPassword) {
        this.virtualPassword = virtualPassword;
    }

    public String getOpenedFlagMeaning() {
        return openedFlagMeaning;
    }

    public void setOpenedFlagMeaning(String openedFlagMeaning) {
        this.openedFlagMeaning = openedFlagMeaning;
    }

    public String getBidRoleMeaning() {
        return bidRoleMeaning;
    }

    public void setBidRoleMeaning(String bidRoleMeaning) {
        this.bidRoleMeaning = bidRoleMeaning;
    }

    /**
     * @return 表ID，主键，供其他表做外键
     */
    public Long getBidMemberId() {
        return bidMemberId;
    }

    public void setBidMemberId(Long bidMemberId) {
        this.bidMemberId = bidMemberId;
    }

    /**
     * @return 租户ID
     */
    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * @return 招标书ID
     */
    public Long getBidHeaderId() {
        return bidHeaderId;
    }

    public void setBidHeaderId(Long bidHeaderId) {
        this.bidHeaderId = bidHeaderId;
    }

    /**
     * @return 角色 (监标员、预审审查员、开标人、 招标员)
     */
    public String getBidRole() {
        return bidRole;
    }

    public void setBidRole(String bidRole) {
        this.bidRole = bidRole;
    }

    /**
     * @return 用户ID
     */
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * @return 用户名称
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * @return 开标密码标识
     */
    public Integer getPasswordFlag() {
        return passwordFlag;
    }

    public void setPasswordFlag(Integer passwordFlag) {
        this.passwordFlag = passwordFlag;
    }

    /**
     * @return 开标密码
     */
    public String getBidPassword() {
        return bidPassword;
    }

    public void setBidPassword(String bidPassword) {
        this.bidPassword = bidPassword;
    }

    /**
     * @return 已开标标识
     */
    public Integer getOpenedFlag() {
        return openedFlag;
    }

    public void setOpenedFlag(Integer openedFlag) {
        this.openedFlag = openedFlag;
    }

    /**
     * @return 发送标识
     */
    public Integer getSendFlag() {
        return sendFlag;
    }

    public void setSendFlag(Integer sendFlag) {
        this.sendFlag = sendFlag;
    }
}
