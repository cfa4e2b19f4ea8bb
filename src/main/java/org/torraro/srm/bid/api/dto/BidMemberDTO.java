/*
 * Holds one member of a bid's team: the user, the role code and its meaning, the opening-password
 * settings, the opened and sent flags, and contact details. It is a plain carrier whose getters
 * and setters read and write fields directly. The two @LovValue annotations name a value set to
 * look a code up in and the field that receives the readable meaning.
 */
package org.torraro.srm.bid.api.dto;

import io.swagger.annotations.ApiModelProperty;

import org.torraro.boot.platform.lov.annotation.LovValue;

/**
 * 招标成员 DTO
 *
 */
public class BidMemberDTO {

    @ApiModelProperty(value = "表ID，主键，供其他表做外键")
    private Long bidMemberId;

    @ApiModelProperty(value = "租户ID")
    private Long tenantId;

    @ApiModelProperty(value = "招标书ID")
    private Long bidHeaderId;

    /**
     * Nothing in this class fills it. It is the field named by meaningField on bidRole, so it
     * holds the translated text of that role code.
     */
    @ApiModelProperty(value = "招标角色SSRC.BID_MEMBER_ROLE.(SUPERVISE/监标员|PREQ UAL/预审审查员|TENDER/招标员|OPENER/开标人|)")
    private String bidRoleMeaning;

    /**
     * Stores the raw role code; the meaning shown to users lives in bidRoleMeaning.
     */
    @LovValue(value = "SSRC.BID_MEMBER_ROLE", meaningField = "bidRoleMeaning")
    private String bidRole;

    @ApiModelProperty(value = "用户ID")
    private Long userId;

    @ApiModelProperty(value = "名称")
    private String userName;

    /**
     * An Integer flag read together with bidPassword. The class does not require a password to be
     * present when the flag is set.
     */
    @ApiModelProperty(value = "开启开标密码标识")
    private Integer passwordFlag;

    @ApiModelProperty(value = "开标密码")
    private String bidPassword;

    @ApiModelProperty(value = "已开标标识")
    @LovValue(value = "SSRC.OPENED_FLAG", meaningField = "openedFlagMeaning")
    private Integer openedFlag;

    private String openedFlagMeaning;

    @ApiModelProperty(value = "发送标识")
    private Integer sendFlag;

    /**
     * Has no Swagger description and may be null like the other Integer flags.
     */
    private Integer defaultFlag;

    @ApiModelProperty(value = "用户名")
    private String loginName;

    @ApiModelProperty(value = "邮箱")
    private String email;

    @ApiModelProperty(value = "电话")
    private String phone;

    /**
     * Passed back on update so the stored version can be compared; this class never changes it.
     */
    private Long objectVersionNumber;

    /**
     * Leaves every field null, for callers that populate the object through setters.
     */
    public BidMemberDTO() {
    }

    /**
     * Parameters come in the order header id, then tenant id, the reverse of BidLineSupplierDTO's
     * constructor. Both are Long, so swapping them still compiles.
     */
    public BidMemberDTO(Long headerId, Long tenantId, String bidRole) {
        this.bidHeaderId = headerId;
        this.tenantId = tenantId;
        this.bidRole = bidRole;
    }

    public String getBidRoleMeaning() {
        return bidRoleMeaning;
    }

    public void setBidRoleMeaning(String bidRoleMeaning) {
        this.bidRoleMeaning = bidRoleMeaning;
    }

    public Long getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(Long objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * Same as the three-argument constructor, but leaves bidRole and every other field null.
     */
    public BidMemberDTO(Long headerId, Long tenantId) {
        this.bidHeaderId = headerId;
        this.tenantId = tenantId;
    }

    public Integer getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(Integer defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public Long getBidMemberId() {
        return bidMemberId;
    }

    public void setBidMemberId(Long bidMemberId) {
        this.bidMemberId = bidMemberId;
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

    public String getBidRole() {
        return bidRole;
    }

    public void setBidRole(String bidRole) {
        this.bidRole = bidRole;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getPasswordFlag() {
        return passwordFlag;
    }

    public void setPasswordFlag(Integer passwordFlag) {
        this.passwordFlag = passwordFlag;
    }

    public String getBidPassword() {
        return bidPassword;
    }

    public void setBidPassword(String bidPassword) {
        this.bidPassword = bidPassword;
    }

    public Integer getOpenedFlag() {
        return openedFlag;
    }

    public void setOpenedFlag(Integer openedFlag) {
        this.openedFlag = openedFlag;
    }

    public String getOpenedFlagMeaning() {
        return openedFlagMeaning;
    }

    public void setOpenedFlagMeaning(String openedFlagMeaning) {
        this.openedFlagMeaning = openedFlagMeaning;
    }

    public Integer getSendFlag() {
        return sendFlag;
    }

    public void setSendFlag(Integer sendFlag) {
        this.sendFlag = sendFlag;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
