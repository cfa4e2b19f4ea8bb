/*
 * Bundles one quotation line with its section header and quotation header so a caller can pass all
 * three in one object; the holder stores references only, and any of the three may be null.
 */
package org.torraro.srm.bid.api.dto;

public class BidQuotationLineFullDTO {

    /**
     * Set independently of the two headers; nothing checks that the line belongs to them.
     */
    private BidQuotationLineDTO bidQuotationLineDTO;

    private SectionHeaderDTO sectionHeaderDTO;

    private BidQuotationHeaderDTO bidQuotationHeaderDTO;

    public BidQuotationHeaderDTO getBidQuotationHeaderDTO() {return bidQuotationHeaderDTO;}

    public void setBidQuotationHeaderDTO(BidQuotationHeaderDTO bidQuotationHeaderDTO) {this.bidQuotationHeaderDTO = bidQuotationHeaderDTO;}

    public BidQuotationLineDTO getBidQuotationLineDTO() {
        return bidQuotationLineDTO;
    }

    public void setBidQuotationLineDTO(BidQuotationLineDTO bidQuotationLineDTO) {
        this.bidQuotationLineDTO = bidQuotationLineDTO;
    }

    public SectionHeaderDTO getSectionHeaderDTO() {
        return sectionHeaderDTO;
    }

    public void setSectionHeaderDTO(SectionHeaderDTO sectionHeaderDTO) {
        this.sectionHeaderDTO = sectionHeaderDTO;
    }
}
