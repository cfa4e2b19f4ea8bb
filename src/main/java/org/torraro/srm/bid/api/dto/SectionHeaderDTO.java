/*
 * Carries one bid section or package's number, name, amount, attachment UUID, demand date and two
 * Integer flags as a plain holder with no logic or defaults, so every field starts null and is
 * read and written only through its accessors.
 */
package org.torraro.srm.bid.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

public class SectionHeaderDTO {

    /**
     * 标段编号/包编号
     */
    @ApiModelProperty(value = "标段/包编号")
    private String sectionNum;
    /**
     * 标段名称/包名称
     */
    @ApiModelProperty(value = "标段/包名称")
    private String sectionName;

    /**
     * 招标金额（元）
     */
    private BigDecimal sectionAmount;

    /**
     *标段/包的文件
     */
    @ApiModelProperty(value = "当前附件UUID")
    private String currentAttachmentUuid;

    /**
     * 需求日期（XX前交付）
     */
    private Date demandDate;

    /**
     * Boxed Integer, so an unset flag stays null rather than 0, and callers comparing it must
     * allow for null.
     */
    @ApiModelProperty(value = "放弃标识")
    private Integer abandonedFlag;

    /**
     * Unlike the fields above it has no Swagger description; like them it is only stored and
     * returned, never checked or derived here.
     */
    private Integer sectionFlag;

    public Integer getSectionFlag() {
        return sectionFlag;
    }

    public void setSectionFlag(Integer sectionFlag) {
        this.sectionFlag = sectionFlag;
    }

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

    public BigDecimal getSectionAmount() {
        return sectionAmount;
    }

    public void setSectionAmount(BigDecimal sectionAmount) {
        this.sectionAmount = sectionAmount;
    }

    public String getCurrentAttachmentUuid() {
        return currentAttachmentUuid;
    }

    public void setCurrentAttachmentUuid(String currentAttachmentUuid) {
        this.currentAttachmentUuid = currentAttachmentUuid;
    }

    public Date getDemandDate() {
        return demandDate;
    }

    public void setDemandDate(Date demandDate) {
        this.demandDate = demandDate;
    }

    public Integer getAbandonedFlag() {
        return abandonedFlag;
    }

    public void setAbandonedFlag(Integer abandonedFlag) {
        this.abandonedFlag = abandonedFlag;
    }
}
