/*
 * Links one RFX material line to one invited supplier line under an RFX header, stored in
 * ssrc_rfx_item_sup_assign. inviteFlag marks the supplier as invited for that material, and the
 * two limit prices bound what that supplier may quote on it.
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

import org.torraro.core.base.BaseConstants;

/**
 * 询价单物料-供应商分配关系表
 */
@ApiModel("询价单物料-供应商分配关系表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_rfx_item_sup_assign")
public class RfxItemSupAssign extends AuditDomain {

    /**
     * Property names as strings, each equal to a field name below, for code that must refer to a
     * field by name; renaming a field means changing its constant too. Neither limit price has a
     * constant.
     */
    public static final String FIELD_ITEM_SUP_ASSIGN_ID = "itemSupAssignId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_RFX_HEADER_ID = "rfxHeaderId";
    public static final String FIELD_RFX_LINE_ITEM_ID = "rfxLineItemId";
    public static final String FIELD_RFX_LINE_SUPPLIER_ID = "rfxLineSupplierId";
    public static final String FIELD_INVITE_FLAG = "inviteFlag";

    /**
     * The key is generated by the persistence layer, and no constructor or init method sets it, so
     * it stays null on new objects.
     */
    @ApiModelProperty("表ID，主键")
    @Id
    @GeneratedValue
    private Long itemSupAssignId;
    /**
     * required = true only marks the API model; nothing in this class checks that these four ids
     * are set.
     */
    @ApiModelProperty(value = "所属租户ID", required = true)
    private Long tenantId;
    @ApiModelProperty(value = "询价单头ID", required = true)
    private Long rfxHeaderId;
    @ApiModelProperty(value = "询价单物料行ID", required = true)
    private Long rfxLineItemId;
    @ApiModelProperty(value = "询价单供应商行ID", required = true)
    private Long rfxLineSupplierId;
    /**
     * The four-argument constructor and initOpen set this to BaseConstants.Flag.YES; the other two
     * constructors leave it null.
     */
    @ApiModelProperty("邀请标志")
    private Integer inviteFlag;
    /**
     * Neither limit is set by any constructor or by initOpen, so both stay null until their
     * setters are called; nothing here compares them.
     */
    @ApiModelProperty("最高限价")
    private BigDecimal maxLimitPrice;
    @ApiModelProperty("最低限价")
    private BigDecimal minLimitPrice;

    /**
     * Leaves every field null, including inviteFlag.
     */
    public RfxItemSupAssign() {
    }

    /**
     * Header and material line only: used as a delete template for one line.
     */
    public RfxItemSupAssign(Long rfxHeaderId, Long rfxLineItemId) {
        // tenantId, rfxLineSupplierId and inviteFlag stay null, so only these two ids carry
        // values.
        this.rfxHeaderId = rfxHeaderId;
        this.rfxLineItemId = rfxLineItemId;
    }

    /**
     * A full link, invited.
     */
    public RfxItemSupAssign(Long tenantId, Long rfxHeaderId, Long rfxLineItemId, Long rfxLineSupplierId) {
        this.tenantId = tenantId;
        this.rfxHeaderId = rfxHeaderId;
        this.rfxLineItemId = rfxLineItemId;
        this.rfxLineSupplierId = rfxLineSupplierId;
        this.inviteFlag = BaseConstants.Flag.YES;
    }

    /**
     * Fills an open-sourcing link: a supplier who joins by itself is invited to every line.
     */
    public void initOpen(RfxHeader rfxHeader, Long rfxLineItemId, Long rfxLineSupplierId) {
        // rfxHeader must not be null, since its getters are called at once; the tenant and header
        // ids come from the header object, so the link shares the header's tenant.
        this.tenantId = rfxHeader.getTenantId();
        this.rfxHeaderId = rfxHeader.getRfxHeaderId();
        this.rfxLineItemId = rfxLineItemId;
        this.rfxLineSupplierId = rfxLineSupplierId;
        // Fields not set here, such as the limit prices and the key, keep whatever the object
        // already held, so reusing an object carries those values over.
        this.inviteFlag = BaseConstants.Flag.YES;
    }

    /**
     * Null until the key is generated or set by hand.
     */
    public Long getItemSupAssignId() {
        return itemSupAssignId;
    }

    public void setItemSupAssignId(Long itemSupAssignId) {
        this.itemSupAssignId = itemSupAssignId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public void setRfxHeaderId(Long rfxHeaderId) {
        this.rfxHeaderId = rfxHeaderId;
    }

    public Long getRfxLineItemId() {
        return rfxLineItemId;
    }

    public void setRfxLineItemId(Long rfxLineItemId) {
        this.rfxLineItemId = rfxLineItemId;
    }

    public Long getRfxLineSupplierId() {
        return rfxLineSupplierId;
    }

    public void setRfxLineSupplierId(Long rfxLineSupplierId) {
        this.rfxLineSupplierId = rfxLineSupplierId;
    }

    public Integer getInviteFlag() {
        return inviteFlag;
    }

    public void setInviteFlag(Integer inviteFlag) {
        this.inviteFlag = inviteFlag;
    }

    public BigDecimal getMaxLimitPrice() {
        return maxLimitPrice;
    }

    public void setMaxLimitPrice(BigDecimal maxLimitPrice) {
        this.maxLimitPrice = maxLimitPrice;
    }

    public BigDecimal getMinLimitPrice() {
        return minLimitPrice;
    }

    public void setMinLimitPrice(BigDecimal minLimitPrice) {
        this.minLimitPrice = minLimitPrice;
    }

    /**
     * Returns whatever was set, which is null after the no-argument or two-argument constructor.
     */
    public Long getTenantId() {
        return tenantId;
    }

    public Long getRfxHeaderId() {
        return rfxHeaderId;
    }
}
