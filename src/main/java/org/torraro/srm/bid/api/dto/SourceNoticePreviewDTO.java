/*
 * Carries the fields shown when previewing a bid or sourcing notice: identifiers, title and type,
 * key dates, opening place, remarks, expert names, buyer company and contact, the winning total,
 * the subject matter rule and the line items. Apart from bidHeaderToPreview, which fills matching
 * fields from a BidHeader by reflection, every member is a plain accessor with no checks, so any
 * field may be null.
 */
package org.torraro.srm.bid.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.infra.annotation.PriceShield;
import org.springframework.beans.BeanUtils;

/**
 * <p>招标单、寻源单的预览</p>
 */
public class SourceNoticePreviewDTO {

    @ApiModelProperty(value = "公告id")
    private Long noticeId;
    /**
     * bidHeaderId and sourceHeaderId are separate fields; nothing here copies one into the other,
     * so each must be set on its own.
     */
    @ApiModelProperty(value = "招标单id")
    private Long bidHeaderId;
    @ApiModelProperty(value = "招标单id/询价单id")
    private Long sourceHeaderId;
    @ApiModelProperty(value = "招标编号")
    private String bidNum;
    @ApiModelProperty(value = "招标事项")
    private String bidTitle;
    @ApiModelProperty(value = "招标类别ID")
    private Long bidTypeId;
    @ApiModelProperty(value = "招标类别")
    private String bidType;
    @ApiModelProperty(value = "招标/寻源公告日期")
    private Date noticeDate;
    @ApiModelProperty(value = "发布日期")
    private Date approvedDate;
    @ApiModelProperty(value = "来源")
    private String sourceFrom;
    @ApiModelProperty(value = "类型")
    private String sourceType;
    @ApiModelProperty(value = "投标开始时间")
    private Date quotationStartDate;
    @ApiModelProperty(value = "投标截止时间")
    private Date quotationEndDate;
    @ApiModelProperty(value = "开标时间")
    private Date bidOpenDate;
    @ApiModelProperty(value = "开标地点")
    private String bidOpenLocation;
    @ApiModelProperty(value = "投资人的资格要求")
    private String prequalRemark;
    @ApiModelProperty(value = "其它补充事项")
    private String remark;
    /**
     * Held as one String rather than a list; this class neither joins nor splits names.
     */
    @ApiModelProperty(value = "评审专家名单")
    private String expertNames;
    @ApiModelProperty(value = "采购方企业名称/采购单位")
    private String companyName;
    @ApiModelProperty(value = "中标/中询报价日期")
    private Date sourceAcceptedDate;
    /**
     * The PriceShield marker sits on the numeric amount only; the Meaning string below is a
     * separate field never derived from it here, so both must be set for them to agree.
     */
    @PriceShield
    @ApiModelProperty(value = "总中标/中询报价金额")
    private BigDecimal sourceAcceptedTotalAmount;
    @ApiModelProperty(value = "总中标/中询报价金额(带小数位)")
    private String sourceAcceptedTotalAmountMeaning;
    @ApiModelProperty(value = "采购联系人姓名")
    private String purName;
    @ApiModelProperty(value = "采购联系人电话")
    private String purPhone;
    @ApiModelProperty(value = "采购联系人邮箱")
    private String purEmail;
    /**
     * The two line item lists below are named after this rule's PACK and NONE values; nothing here
     * checks that only the matching list is filled.
     */
    @ApiModelProperty(value = "标的规则SSRC.SUBJECT_MATTER_RULE(PACK/分标段包|NONE/不区分)")
    private String subjectMatterRule;
    @ApiModelProperty(value = "附件UUID")
    private String noticeAttachmentUuid;
    @ApiModelProperty(value = "标段信息(不区分标段)")
    private List<BidLineItemDTO> bidLineItemListNONE;
    /**
     * Raw Map entries without type arguments, so readers must cast each value they take out.
     */
    @ApiModelProperty(value = "标段信息(区分标段)")
    private List<Map> bidLineItemListPACK;

    public Long getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(Long noticeId) {
        this.noticeId = noticeId;
    }

    public Long getBidHeaderId() {
        return bidHeaderId;
    }

    public void setBidHeaderId(Long bidHeaderId) {
        this.bidHeaderId = bidHeaderId;
    }

    public String getBidNum() {
        return bidNum;
    }

    public void setBidNum(String bidNum) {
        this.bidNum = bidNum;
    }

    public String getBidTitle() {
        return bidTitle;
    }

    public void setBidTitle(String bidTitle) {
        this.bidTitle = bidTitle;
    }

    public Long getBidTypeId() {
        return bidTypeId;
    }

    public void setBidTypeId(Long bidTypeId) {
        this.bidTypeId = bidTypeId;
    }

    public String getBidType() {
        return bidType;
    }

    public void setBidType(String bidType) {
        this.bidType = bidType;
    }

    public Date getNoticeDate() {
        return noticeDate;
    }

    public void setNoticeDate(Date noticeDate) {
        this.noticeDate = noticeDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Date getSourceAcceptedDate() {
        return sourceAcceptedDate;
    }

    public void setSourceAcceptedDate(Date sourceAcceptedDate) {
        this.sourceAcceptedDate = sourceAcceptedDate;
    }

    public BigDecimal getSourceAcceptedTotalAmount() {
        return sourceAcceptedTotalAmount;
    }

    public void setSourceAcceptedTotalAmount(BigDecimal sourceAcceptedTotalAmount) {
        this.sourceAcceptedTotalAmount = sourceAcceptedTotalAmount;
    }

    public String getPurName() {
        return purName;
    }

    public void setPurName(String purName) {
        this.purName = purName;
    }

    public String getPurPhone() {
        return purPhone;
    }

    public void setPurPhone(String purPhone) {
        this.purPhone = purPhone;
    }

    public String getPurEmail() {
        return purEmail;
    }

    public void setPurEmail(String purEmail) {
        this.purEmail = purEmail;
    }

    public String getSubjectMatterRule() {
        return subjectMatterRule;
    }

    public void setSubjectMatterRule(String subjectMatterRule) {
        this.subjectMatterRule = subjectMatterRule;
    }

    public List<BidLineItemDTO> getBidLineItemListNONE() {
        return bidLineItemListNONE;
    }

    public void setBidLineItemListNONE(List<BidLineItemDTO> bidLineItemListNONE) {
        this.bidLineItemListNONE = bidLineItemListNONE;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this DTO.
     */
    public List<Map> getBidLineItemListPACK() {
        return bidLineItemListPACK;
    }

    public void setBidLineItemListPACK(List<Map> bidLineItemListPACK) {
        this.bidLineItemListPACK = bidLineItemListPACK;
    }

    /**
     * Spring BeanUtils.copyProperties copies each readable BidHeader property into a writable
     * property here with the same name and a compatible type, overwriting current values, nulls
     * included; properties with no counterpart on either side keep their values. Calling it after
     * setting preview fields may overwrite those whose names BidHeader shares.
     */
    public void bidHeaderToPreview(BidHeader bidHeader) {
        BeanUtils.copyProperties(bidHeader, this, "", "");

    }


    public String getExpertNames() {
        return expertNames;
    }

    public void setExpertNames(String expertNames) {
        this.expertNames = expertNames;
    }

    public Date getQuotationStartDate() {
        return quotationStartDate;
    }

    public void setQuotationStartDate(Date quotationStartDate) {
        this.quotationStartDate = quotationStartDate;
    }

    public Date getQuotationEndDate() {
        return quotationEndDate;
    }

    public void setQuotationEndDate(Date quotationEndDate) {
        this.quotationEndDate = quotationEndDate;
    }

    public Date getBidOpenDate() {
        return bidOpenDate;
    }

    public void setBidOpenDate(Date bidOpenDate) {
        this.bidOpenDate = bidOpenDate;
    }

    public String getBidOpenLocation() {
        return bidOpenLocation;
    }

    public void setBidOpenLocation(String bidOpenLocation) {
        this.bidOpenLocation = bidOpenLocation;
    }

    public String getNoticeAttachmentUuid() {
        return noticeAttachmentUuid;
    }

    public void setNoticeAttachmentUuid(String noticeAttachmentUuid) {
        this.noticeAttachmentUuid = noticeAttachmentUuid;
    }

    public String getPrequalRemark() {
        return prequalRemark;
    }

    public void setPrequalRemark(String prequalRemark) {
        this.prequalRemark = prequalRemark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getSourceHeaderId() {
        return sourceHeaderId;
    }

    public void setSourceHeaderId(Long sourceHeaderId) {
        this.sourceHeaderId = sourceHeaderId;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public Date getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(Date approvedDate) {
        this.approvedDate = approvedDate;
    }

    /**
     * Returns the string as stored; this class never formats it from sourceAcceptedTotalAmount.
     */
    public String getSourceAcceptedTotalAmountMeaning() {
        return sourceAcceptedTotalAmountMeaning;
    }

    public void setSourceAcceptedTotalAmountMeaning(String sourceAcceptedTotalAmountMeaning) {
        this.sourceAcceptedTotalAmountMeaning = sourceAcceptedTotalAmountMeaning;
    }
}
