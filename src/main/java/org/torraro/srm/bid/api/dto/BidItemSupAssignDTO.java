/*
 * Links one bid item line to one bid supplier line under a bid header and tenant. The supplier's
 * number and name are copied alongside, with an Integer flag for whether that supplier is assigned
 * to the item. The class extends AuditDomain, so it also carries whatever audit fields that base
 * class defines.
 */
package org.torraro.srm.bid.api.dto;

import io.choerodon.mybatis.domain.AuditDomain;

import org.apache.commons.lang.builder.ToStringBuilder;

public class BidItemSupAssignDTO extends AuditDomain {
    private Long itemSupAssignId;

    /**
     * 租户Id
     */
    private Long tenantId;

    /**
     * 招标书头Id
     */
    private Long bidHeaderId;

    /**
     * 招标物品明细id
     */
    private Long bidLineItemId;

    /**
     * 招标供应商id
     */
    private Long bidLineSupplierId;

    /**
     * 供应商编码
     */
    private String supplierCompanyNum;

    /**
     * 供应商名称
     */
    private String supplierCompanyName;

    /**
     * 是否分配
     */
    private Integer assignFlag;


    public Long getItemSupAssignId() {
        return itemSupAssignId;
    }

    public void setItemSupAssignId(Long itemSupAssignId) {
        this.itemSupAssignId = itemSupAssignId;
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

    public Long getBidLineItemId() {
        return bidLineItemId;
    }

    public void setBidLineItemId(Long bidLineItemId) {
        this.bidLineItemId = bidLineItemId;
    }

    public Long getBidLineSupplierId() {
        return bidLineSupplierId;
    }

    public void setBidLineSupplierId(Long bidLineSupplierId) {
        this.bidLineSupplierId = bidLineSupplierId;
    }

    public String getSupplierCompanyNum() {
        return supplierCompanyNum;
    }

    public void setSupplierCompanyNum(String supplierCompanyNum) {
        this.supplierCompanyNum = supplierCompanyNum;
    }

    public String getSupplierCompanyName() {
        return supplierCompanyName;
    }

    public void setSupplierCompanyName(String supplierCompanyName) {
        this.supplierCompanyName = supplierCompanyName;
    }

    /**
     * Returns the raw Integer flag, which is null when it was never set, so unboxing it to int
     * would throw a NullPointerException.
     */
    public Integer getAssignFlag() {
        return assignFlag;
    }

    public void setAssignFlag(Integer assignFlag) {
        this.assignFlag = assignFlag;
    }

    @Override
    public String toString() {
        // reflectionToString also walks superclass fields, so the output includes inherited
        // AuditDomain fields as well as those declared here.
        return ToStringBuilder.reflectionToString(this);
    }
}
