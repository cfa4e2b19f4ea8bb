/*
 * Groups a list of BidQuotationHeaderDetailDTO entries with keys and settings that apply to the
 * whole batch: bid header, tenant, business unit, section, supplier company and submitted line
 * item, plus an allotment ratio and flags. It is a plain holder with no logic. The list getter
 * returns the stored reference itself, so changes made through it show up in this object.
 */
package org.torraro.srm.bid.api.dto;

import java.math.BigDecimal;
import java.util.List;

public class BidQuotationHeaderFullDTO {
    /**
     * Has no initializer, so it stays null until set.
     */
    private List<BidQuotationHeaderDetailDTO> bidQuotationHeaderDetailDTO;
    private Integer sectionFlag;
    //分配比例
    private BigDecimal allottedRatio;
    //建议品
    private Integer suggestedFlag;
    //业务实体id
    private Long ouId;
    //招标头id
    private Long bidHeaderId;
    //租户id
    private Long tenantId;
    //标段id
    private Integer sectionId;
    //招标供应商
    private Long supplierCompanyId;
    //提交物料id
    private Long bidLineItemId;

    public Long getBidLineItemId() {
        return bidLineItemId;
    }

    public void setBidLineItemId(Long bidLineItemId) {
        this.bidLineItemId = bidLineItemId;
    }

    public Long getSupplierCompanyId() {
        return supplierCompanyId;
    }

    public void setSupplierCompanyId(Long supplierCompanyId) {
        this.supplierCompanyId = supplierCompanyId;
    }

    /**
     * Integer, while the other ids in this class are Long, so matching it against Long keys needs
     * a conversion.
     */
    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public List<BidQuotationHeaderDetailDTO> getBidQuotationHeaderDetailDTO() {
        return bidQuotationHeaderDetailDTO;
    }

    public void setBidQuotationHeaderDetailDTO(List<BidQuotationHeaderDetailDTO> bidQuotationHeaderDetailDTO) {
        this.bidQuotationHeaderDetailDTO = bidQuotationHeaderDetailDTO;
    }

    public Integer getSectionFlag() {
        return sectionFlag;
    }

    public void setSectionFlag(Integer sectionFlag) {
        this.sectionFlag = sectionFlag;
    }

    public BigDecimal getAllottedRatio() {
        return allottedRatio;
    }

    public void setAllottedRatio(BigDecimal allottedRatio) {
        this.allottedRatio = allottedRatio;
    }

    public Integer getSuggestedFlag() {
        return suggestedFlag;
    }

    public void setSuggestedFlag(Integer suggestedFlag) {
        this.suggestedFlag = suggestedFlag;
    }

    public Long getOuId() {
        return ouId;
    }

    public void setOuId(Long ouId) {
        this.ouId = ouId;
    }

    public Long getBidHeaderId() {
        return bidHeaderId;
    }

    public void setBidHeaderId(Long bidHeaderId) {
        this.bidHeaderId = bidHeaderId;
    }
}
