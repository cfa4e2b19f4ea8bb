/*
 * Holds one supplier chosen for an inquiry line, together with the lower and upper price limits
 * and the invite flag applied to it. It is built either field by field through setters or in one
 * step through the full constructor.
 */
package org.torraro.srm.source.api.dto;

import io.choerodon.mybatis.domain.AuditDomain;

import java.math.BigDecimal;

/**
 *
 * 询价单行指定供应商DTO
 *
 */
public class RfxSelectSupplierDTO extends AuditDomain {

    /**
     * Starts null unless it is passed to the constructor or set later; nothing in this class
     * assigns it.
     */
    private Long rfxLineSupplierId;
    private Long supplierCompanyId;
    private String supplierCompanyCode;
    private String supplierCompanyName;
    /**
     * minLimitPrice and maxLimitPrice are not checked against each other, so a minimum above the
     * maximum is stored as given.
     */
    private BigDecimal minLimitPrice;
    private BigDecimal maxLimitPrice;
    /**
     * This is an Integer rather than a boolean, so an unset flag stays null.
     */
    private Integer inviteFlag;

    /**
     * Declaring the seven-argument constructor below stops Java from supplying a default one. This
     * explicit no-argument constructor is what lets code create the object empty and fill it
     * through setters.
     */
    public RfxSelectSupplierDTO() {

    }

    /**
     * Arguments are positional and several share a type. Swapping the two ids, the code and the
     * name, or the two limit prices still compiles and silently stores each value in the wrong
     * field.
     */
    public RfxSelectSupplierDTO(Long rfxLineSupplierId, Long supplierCompanyId, String supplierCompanyCode, String supplierCompanyName,
                                BigDecimal minLimitPrice, BigDecimal maxLimitPrice, Integer inviteFlag) {
        this.rfxLineSupplierId = rfxLineSupplierId;
        this.supplierCompanyId = supplierCompanyId;
        this.supplierCompanyCode = supplierCompanyCode;
        this.supplierCompanyName = supplierCompanyName;
        this.minLimitPrice = minLimitPrice;
        this.maxLimitPrice = maxLimitPrice;
        this.inviteFlag = inviteFlag;
    }
    public Long getRfxLineSupplierId() {
        return rfxLineSupplierId;
    }

    public void setRfxLineSupplierId(Long rfxLineSupplierId) {
        this.rfxLineSupplierId = rfxLineSupplierId;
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

    public BigDecimal getMinLimitPrice() {
        return minLimitPrice;
    }

    public void setMinLimitPrice(BigDecimal minLimitPrice) {
        this.minLimitPrice = minLimitPrice;
    }

    public BigDecimal getMaxLimitPrice() {
        return maxLimitPrice;
    }

    public void setMaxLimitPrice(BigDecimal maxLimitPrice) {
        this.maxLimitPrice = maxLimitPrice;
    }

    public Integer getInviteFlag() {
        return inviteFlag;
    }

    public void setInviteFlag(Integer inviteFlag) {
        this.inviteFlag = inviteFlag;
    }

    public String getSupplierCompanyCode() {
        return supplierCompanyCode;
    }

    public void setSupplierCompanyCode(String supplierCompanyCode) {
        this.supplierCompanyCode = supplierCompanyCode;
    }


}
