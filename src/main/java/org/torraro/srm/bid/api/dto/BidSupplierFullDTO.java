/*
 * One section of a bid (one group for a bid without sections) with the suppliers that quoted for
 * it, as shown on the award page.
 */
package org.torraro.srm.bid.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 招标单评审明细：标段及其投标供应商
 */
public class BidSupplierFullDTO {

    @ApiModelProperty("标段/包编号")
    private String sectionNum;

    @ApiModelProperty("标段/包名称")
    private String sectionName;

    @ApiModelProperty("标段下的投标供应商")
    private List<BidLineSupplierDTO> lineSupplierDTOS;

    public String getSectionNum() {
        return sectionNum;
    }

    public void setSectionNum(String sectionNum) {
        this.sectionNum = sectionNum;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public List<BidLineSupplierDTO> getLineSupplierDTOS() {
        return lineSupplierDTOS;
    }

    public void setLineSupplierDTOS(List<BidLineSupplierDTO> lineSupplierDTOS) {
        this.lineSupplierDTOS = lineSupplierDTOS;
    }
}
