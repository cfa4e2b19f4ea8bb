/*
 * Groups a list of quotation lines with one section flag for the whole set. The list is stored and
 * returned as the same reference, so changes made through either side are shared.
 */
package org.torraro.srm.bid.api.dto;

import java.util.List;

/**
 * 报价单DTO
 *
 */
public class BidQuotationFullDTO  {

    private List<BidQuotationLineDTO> bidQuotationLineDTOS;

    private Integer sectionFlag;

    public Integer getSectionFlag() {
        return sectionFlag;
    }

    public void setSectionFlag(Integer sectionFlag) {
        this.sectionFlag = sectionFlag;
    }

    public List<BidQuotationLineDTO> getBidQuotationLineDTOS() {
        return bidQuotationLineDTOS;
    }

    public void setBidQuotationLineDTOS(List<BidQuotationLineDTO> bidQuotationLineDTOS) {
        this.bidQuotationLineDTOS = bidQuotationLineDTOS;
    }
}
