/*
 * Maps one row of ssrc_rfx_ladder_inquiry: a tiered quantity band for one request-for-quotation
 * line item, numbered by rfxLadderLineNum and starting at ladderFrom. The class has no logic of
 * its own beyond accessors; its rules come only from the NotNull annotations and the AuditDomain
 * auditing it inherits. Several rows with the same rfxLineItemId make up that item's quantity
 * ladder.
 */
package org.torraro.srm.source.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

/**
 * 阶梯询价表
 *
 */
@ApiModel("阶梯询价表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_rfx_ladder_inquiry")
public class RfxLadderInquiry extends AuditDomain {

    /**
     * The constants equal the Java property names and must follow any rename of a field.
     */
    public static final String FIELD_LADDER_INQUIRY_ID = "ladderInquiryId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_RFX_LINE_ITEM_ID = "rfxLineItemId";
    public static final String FIELD_RFX_LADDER_LINE_NUM = "rfxLadderLineNum";
    public static final String FIELD_LADDER_FROM = "ladderFrom";
    public static final String FIELD_LADDER_TO = "ladderTo";
    public static final String FIELD_REMARK = "remark";

    /**
     * Generated on insert; the description notes that other tables reference it as a foreign key.
     */
    @ApiModelProperty(value = "表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long ladderInquiryId;

    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id")
    @NotNull
    private Long tenantId;

    /**
     * Required; ties the band to one request-for-quotation line item.
     */
    @ApiModelProperty(value = "询价单物料行ID")
    @NotNull
    private Long rfxLineItemId;

    /**
     * Required line number for the band within its item's ladder.
     */
    @ApiModelProperty(value = "行号")
    @NotNull
    private Long rfxLadderLineNum;


    /**
     * Required lower bound of the band, described as inclusive: a band with ladderFrom 100 covers
     * a quantity of exactly 100.
     */
    @ApiModelProperty(value = "数量从（含）")
    @NotNull
    private BigDecimal ladderFrom;

    /**
     * Optional; the entity never compares it with ladderFrom, so the order of the two bounds is
     * left to its callers.
     */
    @ApiModelProperty(value = "数量至")
    private BigDecimal ladderTo;

    /**
     * Free-text remark from the purchasing side, with no length or presence rule declared here.
     */
    @ApiModelProperty(value = "采购方备注说明")
    private String remark;

    /**
     * @return 表ID，主键，供其他表做外键
     */
    public Long getLadderInquiryId() {
        return ladderInquiryId;
    }

    public void setLadderInquiryId(Long ladderInquiryId) {
        this.ladderInquiryId = ladderInquiryId;
    }

    /**
     * @return 所属租户ID，hpfm_tenant.tenant_id
     */
    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * @return 询价单物料行ID
     */
    public Long getRfxLineItemId() {
        return rfxLineItemId;
    }

    public void setRfxLineItemId(Long rfxLineItemId) {
        this.rfxLineItemId = rfxLineItemId;
    }

    /**
     * @return 行号
     */
    public Long getRfxLadderLineNum() {
        return rfxLadderLineNum;
    }

    public void setRfxLadderLineNum(Long rfxLadderLineNum) {
        this.rfxLadderLineNum = rfxLadderLineNum;
    }

    /**
     * @return 数量从（含）
     */
    public BigDecimal getLadderFrom() {
        return ladderFrom;
    }

    public void setLadderFrom(BigDecimal ladderFrom) {
        this.ladderFrom = ladderFrom;
    }

    /**
     * @return 数量至
     */
    public BigDecimal getLadderTo() {
        return ladderTo;
    }

    public void setLadderTo(BigDecimal ladderTo) {
        this.ladderTo = ladderTo;
    }

    /**
     * @return 采购方备注说明
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


}
