/*
 * Holds one opener assignment for a sourcing document, keyed by header id, header type and opening
 * user, and carries the domain steps around it. Before saving, checkUniqueKey rejects a second row
 * for the same opener on the same document, and generatePassword fills in an encrypted random
 * password when one is required. When an opener opens the document, fixRfxStatus records an OPEN
 * action, moves the RFX header to OPENED once no other opener is still pending, and then marks
 * this opener's row as opened.
 */
package org.torraro.srm.source.domain.entity;

import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.torraro.core.base.BaseConstants;
import org.torraro.core.util.EncryptionUtils;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.torraro.srm.source.domain.repository.SourceOpenPasswordRepository;
import org.torraro.srm.source.domain.service.IRfxActionDomainService;
import org.torraro.srm.source.infra.constant.Constants;
import org.torraro.srm.source.infra.util.PasswordUtils;

/**
 * 寻源开标人和开标密码实体类
 */
@ApiModel("寻源开标人和开标密码")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_source_open_password")
public class SourceOpenPassword extends AuditDomain {
    // 表字段
    public static final String FIELD_OPEN_PW_ID = "openPasswordId";
    /**
     * These constants are the entity's property names, used to build Condition and Sqls criteria
     * such as the count in fixRfxStatus.
     */
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_SOURCE_HEADER_TYPE = "sourceHeaderType";
    public static final String FIELD_SOURCE_HEADER_ID = "sourceHeaderId";
    public static final String FIELD_OPEN_USER_ID = "openUserId";
    public static final String FIELD_OPENED_FLAG = "openedFlag";
    public static final String FIELD_SENT_FLAG = "sentFlag";

    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long openPasswordId;
    @ApiModelProperty("所属租户ID，hpfm_tenant.tenant_id")
    private Long tenantId;
    @ApiModelProperty("类型(RFX/询报价|BID/招投标)")
    private String sourceHeaderType;
    @ApiModelProperty("询价单头ID/招标书ID")
    private Long sourceHeaderId;
    @ApiModelProperty("开标人用户ID")
    private Long openUserId;
    // 瞬时字段
    @Transient
    private Long unopenedNumber;
    /**
     * Read by generatePassword: only when it equals PASSWORD_FLAG is a password generated.
     */
    @ApiModelProperty
    private Integer passwordFlag;
    /**
     * When generatePassword creates it, this holds the AES-encrypted form of the random password,
     * not the plain text.
     */
    @ApiModelProperty
    private String openPassword;
    @ApiModelProperty
    private Integer openedFlag;
    @ApiModelProperty
    private Integer sentFlag;


    /**
     * 修订需询价单状态
     *
     * @param sourceOpenPassword 参数
     * @param sourceOpenPasswordRepository 开标人和开标密码Repository
     * @param rfxHeaderRepository 询价单头Repository
     * @param rfxActionDomainService 询报价单据操作记录Service
     */
    public void fixRfxStatus(SourceOpenPassword sourceOpenPassword, SourceOpenPasswordRepository sourceOpenPasswordRepository, RfxHeaderRepository rfxHeaderRepository, IRfxActionDomainService rfxActionDomainService){
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(sourceOpenPassword.getSourceHeaderId());
        // Counts rows of other openers on the same document whose opened flag still equals
        // DEFAULT_OPENED_FLAG. The caller's own row is excluded because it is only updated at the
        // end of this method. With openers A, B and C, where B and C have already opened, A gets 0
        // here; if C has not opened yet, A gets 1.
        int count = sourceOpenPasswordRepository.selectCountByCondition(Condition.builder(SourceOpenPassword.class)
                .andWhere(Sqls.custom().andEqualTo(FIELD_SOURCE_HEADER_ID, sourceOpenPassword.getSourceHeaderId())
                        .andEqualTo(FIELD_SOURCE_HEADER_TYPE, sourceOpenPassword.getSourceHeaderType())
                        .andEqualTo(FIELD_OPENED_FLAG, Constants.DefaultFlagValue.DEFAULT_OPENED_FLAG)
                        .andNotEqualTo(FIELD_OPEN_USER_ID, DetailsHelper.getUserDetails().getUserId())).build());
        // The OPEN action is written on every call, including when the header status stays
        // unchanged.
        rfxActionDomainService.insertAction(rfxHeader, "OPEN",null);
        // The header becomes OPENED only when the caller is the last pending opener; otherwise its
        // status is left as it was.
        if(count == 0){
            rfxHeader.setRfxStatus("OPENED");
            rfxHeaderRepository.updateByPrimaryKey(rfxHeader);
        }
        // The row passed in is updated, not this instance. A selective update writes only its
        // non-null fields.
        sourceOpenPassword.setOpenedFlag(Constants.DefaultFlagValue.OPENED_FLAG);
        sourceOpenPasswordRepository.updateByPrimaryKeySelective(sourceOpenPassword);
    }


    /**
     * Builds an example entity from header id, opener and header type, so that those three fields
     * act as the match criteria. Throws when any row matches, so the same user cannot be an opener
     * twice on one document.
     */
    public void checkUniqueKey(SourceOpenPassword sourceOpenPassword, SourceOpenPasswordRepository sourceOpenPasswordRepository) {
        SourceOpenPassword temp = new SourceOpenPassword();
        temp.setSourceHeaderId(sourceOpenPassword.getSourceHeaderId());
        temp.setOpenUserId(sourceOpenPassword.getOpenUserId());
        temp.setSourceHeaderType(sourceOpenPassword.getSourceHeaderType());
        List<SourceOpenPassword> exits = sourceOpenPasswordRepository.select(temp);
        if (CollectionUtils.isNotEmpty(exits)) {
            // 同一单据下开标人不可重复
            throw new CommonException("error.opener_repeat");
        }
    }

    /**
     * A password that is already present is kept as it is, so calling this again does not replace
     * it.
     */
    public void generatePassword(SourceOpenPassword sourceOpenPassword) {
        if (StringUtils.isEmpty(sourceOpenPassword.getOpenPassword())) {
            // When the flag does not match, including when it is null, an empty string is turned
            // into null, and no password is stored.
            if (Constants.DefaultFlagValue.PASSWORD_FLAG.equals(sourceOpenPassword.getPasswordFlag())) {
                // 需要保存密码则生成随机密码，并且加密保存
                String password = PasswordUtils.randomPassword();
                String key =  "AES_KEY_PLACEHOLDER";
                // The random plain password is not kept on the entity; only its encrypted result
                // is stored.
                String secretKey = EncryptionUtils.AES.encrypt(password,key);
                sourceOpenPassword.setOpenPassword(secretKey);
            } else {
                // 不需要保存密码则密码为空
                sourceOpenPassword.setOpenPassword(null);
            }
        }
    }

    public SourceOpenPassword() {
    }

    /**
     * Fixes the type to RFX, for building an opener row or lookup example for one user on an RFX
     * header.
     */
    public SourceOpenPassword(@NotNull Long sourceHeaderId, @NotNull Long openUserId) {
        this.sourceHeaderId = sourceHeaderId;
        this.openUserId = openUserId;
        this.sourceHeaderType = "RFX";
    }

    /**
     * Sets the opened flag to NO together with the header id and RFX type, which makes it suit
     * looking up openers who have not yet opened that RFX.
     */
    public SourceOpenPassword(@NotNull Long sourceHeaderId) {
        this.sourceHeaderId = sourceHeaderId;
        this.sourceHeaderType = "RFX";
        this.openedFlag = BaseConstants.Flag.NO;
    }

    public Long getUnopenedNumber() {
        return unopenedNumber;
    }

    public void setUnopenedNumber(Long unopenedNumber) {
        this.unopenedNumber = unopenedNumber;
    }

    public Long getOpenPasswordId() {
        return openPasswordId;
    }

    public void setOpenPasswordId(Long openPasswordId) {
        this.openPasswordId = openPasswordId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getSourceHeaderType() {
        return sourceHeaderType;
    }

    public void setSourceHeaderType(String sourceHeaderType) {
        this.sourceHeaderType = sourceHeaderType;
    }

    public Long getSourceHeaderId() {
        return sourceHeaderId;
    }

    public void setSourceHeaderId(Long sourceHeaderId) {
        this.sourceHeaderId = sourceHeaderId;
    }

    public Long getOpenUserId() {
        return openUserId;
    }

    public void setOpenUserId(Long openUserId) {
        this.openUserId = openUserId;
    }

    public Integer getPasswordFlag() {
        return passwordFlag;
    }

    public void setPasswordFlag(Integer passwordFlag) {
        this.passwordFlag = passwordFlag;
    }

    public String getOpenPassword() {
        return openPassword;
    }

    public void setOpenPassword(String openPassword) {
        this.openPassword = openPassword;
    }

    public Integer getOpenedFlag() {
        return openedFlag;
    }

    public void setOpenedFlag(Integer openedFlag) {
        this.openedFlag = openedFlag;
    }

    public Integer getSentFlag() {
        return sentFlag;
    }

    public void setSentFlag(Integer sentFlag) {
        this.sentFlag = sentFlag;
    }
}
