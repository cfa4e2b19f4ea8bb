/*
 * Groups one supplier company's quotation prices for an item with a single validQuotationPrice.
 * All fields are plain nullable values, set and read without checks.
 */
package org.torraro.srm.source.api.dto;

import java.math.BigDecimal;
import java.util.List;

public class SupplierQuotationPriceDTO {

    private String supplierCompanyName;

    private Long supplierCompanyId;

    /**
     * The list reference is stored and returned as is, not copied, so edits through the getter or
     * by the setter's caller change this object.
     */
    private List<QuotationPriceDTO> quotationPriceListDTO;

    /**
     * Stored separately and not computed from quotationPriceListDTO, so whoever fills this object
     * chooses which price it holds and must keep it in step with the list.
     */
    private BigDecimal validQuotationPrice;

    private Long itemId;

    public String getSupplierCompanyName() {
        return supplierCompanyName;
    }

    public void setSupplierCompanyName(String supplierCompanyName) {
        this.supplierCompanyName = supplierCompanyName;
    }

    public Long getSupplierCompanyId() {
        return supplierCompanyId;
    }

    public void setSupplierCompanyId(Long supplierCompanyId) {
        this.supplierCompanyId = supplierCompanyId;
    }

    public BigDecimal getValidQuotationPrice() {
        return validQuotationPrice;
    }

    public void setValidQuotationPrice(BigDecimal validQuotationPrice) {
        this.validQuotationPrice = validQuotationPrice;
    }

    public List<QuotationPriceDTO> getQuotationPriceListDTO() {
        return quotationPriceListDTO;
    }

    public void setQuotationPriceListDTO(List<QuotationPriceDTO> quotationPriceListDTO) {
        this.quotationPriceListDTO = quotationPriceListDTO;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    /**
     * Prints the list through List.toString, which calls each QuotationPriceDTO's own toString.
     */
    @Override
    public String toString() {
        return "SupplierQuotationPriceDTO{" +
                "supplierCompanyName='" + supplierCompanyName + '\'' +
                ", supplierCompanyId=" + supplierCompanyId +
                ", quotationPriceListDTO=" + quotationPriceListDTO +
                ", validQuotationPrice=" + validQuotationPrice +
                ", itemId=" + itemId +
                '}';
    }
}
