/*
 * Holds the header fields that a bid and an RFX sourcing document have in common, under neutral
 * names, and turns them into either a BidHeader or an RfxHeader. The generic status, number and
 * title land in bidStatus, bidNum and bidTitle or in rfxStatus, rfxNum and rfxTitle, depending on
 * which conversion is called. An instance comes only from the nine-argument constructor, as no
 * no-argument constructor is declared, and setters may change any field before converting.
 */
package org.torraro.srm.share.api.dto;

import io.swagger.annotations.ApiModelProperty;

import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.source.domain.entity.RfxHeader;

public class BidRfxHeaderDTO {

    @ApiModelProperty("招标/询价头ID")
    private Long sourceHeaderId;

    @ApiModelProperty("当前专家评分组别")
    private Integer currentSequenceNum;

    @ApiModelProperty("轮次")
    private Long roundNumber;

    /**
     * PACK splits the subject matter into sections or packages and NONE makes no split; only
     * toBidHeader carries this value over.
     */
    @ApiModelProperty("标的规则SSRC.SUBJECT_MATTER_RULE(PACK/分标段包|NONE/不区分)")
    private String subjectMatterRule;

    @ApiModelProperty("寻源模板ID")
    private Long templateId;

    /**
     * Holds a code from either the RFX or the bid status set, with nothing here recording which;
     * both conversions copy it unchanged.
     */
    @ApiModelProperty("rfx_status/bid_status")
    private String status;

    @ApiModelProperty("租户id")
    private Long tenantId;

    @ApiModelProperty("招标编号/寻源编号")
    private String number;

    @ApiModelProperty("招标事项/寻源标题")
    private String title;

    @ApiModelProperty("公司名称")
    private String companyName;


    /**
     * Arguments are stored in declaration order; since several share a type, swapping two such as
     * templateId and tenantId compiles and silently stores the wrong values.
     */
    public BidRfxHeaderDTO(Integer currentSequenceNum, Long roundNumber, String subjectMatterRule, Long templateId, String status, Long tenantId, String number, String title, String companyName) {
        this.currentSequenceNum = currentSequenceNum;
        this.roundNumber = roundNumber;
        this.subjectMatterRule = subjectMatterRule;
        this.templateId = templateId;
        this.status = status;
        this.tenantId = tenantId;
        this.number = number;
        this.title = title;
        this.companyName = companyName;
    }

    /**
     * Each call builds a new BidHeader from all nine fields, so later changes to the result don't
     * touch this DTO; BidHeader fields not set here keep whatever a new BidHeader starts with.
     */
    public BidHeader toBidHeader() {
        BidHeader bidHeader = new BidHeader();
        bidHeader.setCurrentSequenceNum(this.currentSequenceNum);
        bidHeader.setRoundNumber(this.roundNumber);
        bidHeader.setSubjectMatterRule(this.subjectMatterRule);
        bidHeader.setTemplateId(this.templateId);
        bidHeader.setBidStatus(this.status);
        bidHeader.setTenantId(this.tenantId);
        bidHeader.setBidNum(this.number);
        bidHeader.setBidTitle(this.title);
        bidHeader.setCompanyName(this.companyName);
        bidHeader.setBidHeaderId(this.sourceHeaderId);
        return bidHeader;
    }

    /**
     * Builds a new RfxHeader from eight of the nine fields: subjectMatterRule is not set, so that
     * value does not reach the RfxHeader.
     */
    public RfxHeader toRfxHeader() {
        RfxHeader rfxHeader = new RfxHeader();
        rfxHeader.setCurrentSequenceNum(this.currentSequenceNum);
        rfxHeader.setRoundNumber(this.roundNumber);
        rfxHeader.setTemplateId(this.templateId);
        rfxHeader.setRfxStatus(this.status);
        rfxHeader.setTenantId(this.tenantId);
        rfxHeader.setRfxNum(this.number);
        rfxHeader.setRfxTitle(this.title);
        rfxHeader.setCompanyName(this.companyName);
        rfxHeader.setRfxHeaderId(this.sourceHeaderId);
        return rfxHeader;
    }
    public Long getSourceHeaderId() {
        return sourceHeaderId;
    }

    public void setSourceHeaderId(Long sourceHeaderId) {
        this.sourceHeaderId = sourceHeaderId;
    }

    public Integer getCurrentSequenceNum() {
        return currentSequenceNum;
    }

    public void setCurrentSequenceNum(Integer currentSequenceNum) {
        this.currentSequenceNum = currentSequenceNum;
    }

    public Long getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(Long roundNumber) {
        this.roundNumber = roundNumber;
    }

    public String getSubjectMatterRule() {
        return subjectMatterRule;
    }

    public void setSubjectMatterRule(String subjectMatterRule) {
        this.subjectMatterRule = subjectMatterRule;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Prints all nine fields, quoting the String ones.
     */
    @Override
    public String toString() {
        return "BidRfxHeaderDTO{" +
                "currentSequenceNum=" + currentSequenceNum +
                ", roundNumber=" + roundNumber +
                ", subjectMatterRule='" + subjectMatterRule + '\'' +
                ", templateId=" + templateId +
                ", status='" + status + '\'' +
                ", tenantId=" + tenantId +
                ", number='" + number + '\'' +
                ", title='" + title + '\'' +
                ", companyName='" + companyName + '\'' +
                '}';
    }
}
