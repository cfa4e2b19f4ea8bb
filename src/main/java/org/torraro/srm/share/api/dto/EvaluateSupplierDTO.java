/*
 * Holds one supplier's evaluation results as a plain data carrier: identifiers, team and overall
 * totals, weights, attachment references, and two nested lists of indicator rows and per-expert
 * score details. Nothing here computes or checks a value, so every total, weight and flag is
 * stored exactly as a caller sets it, and all fields start null. The two nested static classes are
 * the element types of those lists. Their team and pass-status fields carry @LovValue, which names
 * a value-set code and the sibling field that holds the meaning. The toString methods chain, so
 * printing the outer object also prints every element of both lists.
 */
package org.torraro.srm.share.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import org.torraro.boot.platform.lov.annotation.LovValue;

public class EvaluateSupplierDTO {

    /**
     * suggestInvalidCount and quotationHeaderId are public, unlike the other fields, so callers
     * can change them directly as well as through the setters. Both routes write the same field,
     * and it stays null until one of them does.
     */
    @ApiModelProperty(value = "建议无效的专家数量")
    public Integer  suggestInvalidCount;

    @ApiModelProperty(value = "投标头id")
    public Long  quotationHeaderId;

    /**
     * Integer rather than int, so an unset flag is null and distinct from 0. Code that unboxes it,
     * for example in an if test, throws NullPointerException when it was never set.
     */
    @ApiModelProperty(value = "无效投标")
    private Integer        invalidFlag;

    @ApiModelProperty(value = "评标汇总id")
    private Long evaluateSummaryId;
    @ApiModelProperty(value = "供应商id")
    private Long supplierCompanyId;
    @ApiModelProperty(value = "供应商名称")
    private String supplierCompanyName;
    /**
     * The three totals and two weights are independent BigDecimal fields. No method here derives
     * scoreTotal from the business and technology figures or from the weights, so whoever fills
     * this object must keep them consistent.
     */
    @ApiModelProperty(value = "商务总分")
    private BigDecimal businessScoreTotal;
    @ApiModelProperty(value = "技术总分")
    private BigDecimal technologyScoreTotal;
    @ApiModelProperty(value = "总分")
    private BigDecimal scoreTotal;
    /**
     * Attachment references are held as strings and passed through untouched; nothing here checks
     * their format or that they are present.
     */
    @ApiModelProperty(value = "有效商务附件id")
    private String validBusinessAttachmentUuid;
    @ApiModelProperty(value = "有效技术附件id")
    private String validTechAttachmentUuid;
    /**
     * Package-private and never initialised, so the list is null rather than empty until
     * setIndicateList is called; check for null before iterating.
     */
    @ApiModelProperty(value = "供应商下面的所有评分行")
    List<EvaluateIndicate> indicateList;
    /**
     * Also null until set. suggestInvalidCount is a separate field whose value is not tied to this
     * list's size, so both must be updated together when rows change.
     */
    @ApiModelProperty(value = "建议无效的专家的评分详情")
    List<EvaluateScoreDetail> suggestInvalidList;
    @ApiModelProperty(value = "商务权重")
    private BigDecimal businessWeight;
    @ApiModelProperty(value = "技术权重")
    private BigDecimal technologyWeight;
    /**
     * sourceFrom and sourceHeaderId are set independently; nothing in this class checks that they
     * describe the same source record.
     */
    @ApiModelProperty(value = "RFX/BID")
    private String sourceFrom;
    @ApiModelProperty(value = "RFX/BID")
    private Long sourceHeaderId;


    /**
     * One row of one expert's scoring, used as the element type of suggestInvalidList. Each
     * looked-up code field has a plain meaning field beside it, and only the code field carries
     * the annotation.
     */
    public static class EvaluateScoreDetail  {
        @ApiModelProperty(value = "专家子账户")
        private String subAccount;
        @ApiModelProperty(value = "专家名称")
        private String expertName;
        @ApiModelProperty(value = "专家id")
        private Long expertId;
        @ApiModelProperty(value = "要素名称")
        private String indicateName;
        @ApiModelProperty(value = "评审意见(评分行)")
        private String remark;
        @ApiModelProperty(value = "要素得分")
        private BigDecimal indicScore;
        /**
         * defaultMeaning must match the sibling field name teamMeaning exactly. Renaming
         * teamMeaning without editing this string leaves the annotation pointing at a field that
         * no longer exists.
         */
        @ApiModelProperty(value = "组别(商务组/技术组)")
        @LovValue(value = "SSRC.EXPERT_TEAM",defaultMeaning = "teamMeaning")
        private String team;
        @ApiModelProperty(value = "组别(商务组/技术组)")
        private String teamMeaning;
        @ApiModelProperty(value = "要素权重")
        private BigDecimal weight;
        @ApiModelProperty(value = "要素类型(评分制/通过制)")
        private String indicateType;
        /**
         * Looked up against a different value-set code than EvaluateIndicate.passStatus, so a code
         * copied from one class to the other is not guaranteed to resolve. passStatusMeaning is
         * the field named as its meaning.
         */
        @ApiModelProperty(value = "通过制(通过/不通过)")
        @LovValue(value = "SSRC.DETAIL_APPROVED_STATUS",defaultMeaning = "passStatusMeaning")
        private String passStatus;
        @ApiModelProperty(value = "通过制(通过/不通过)")
        private String passStatusMeaning;
        /**
         * Integer flag, so null, 0 and any other number are three distinct states; no method here
         * restricts it to particular values.
         */
        @ApiModelProperty(value = "建议无效")
        private Integer suggestInvalidFlag;
        @ApiModelProperty(value = "评审意见(评分头)")
        private String expertSuggestion;
        @ApiModelProperty(value = "要素标题")
        private String indicateTitle;

        /**
         * String fields are wrapped in single quotes and numbers are not, and a null prints as the
         * word null. An unset subAccount therefore appears as subAccount='null', while an unset
         * expertId appears as expertId=null.
         */
        @Override
        public String toString() {
            return "EvaluateScoreDetail{" +
                    "subAccount='" + subAccount + '\'' +
                    ", expertName='" + expertName + '\'' +
                    ", expertId=" + expertId +
                    ", indicateName='" + indicateName + '\'' +
                    ", remark='" + remark + '\'' +
                    ", indicScore=" + indicScore +
                    ", team='" + team + '\'' +
                    ", teamMeaning='" + teamMeaning + '\'' +
                    ", weight=" + weight +
                    ", indicateType='" + indicateType + '\'' +
                    ", passStatus='" + passStatus + '\'' +
                    ", passStatusMeaning='" + passStatusMeaning + '\'' +
                    ", suggestInvalidFlag=" + suggestInvalidFlag +
                    ", expertSuggestion='" + expertSuggestion + '\'' +
                    ", indicateTitle='" + indicateTitle + '\'' +
                    '}';
        }

        public String getSubAccount() {
            return subAccount;
        }

        public void setSubAccount(String subAccount) {
            this.subAccount = subAccount;
        }

        public String getExpertName() {
            return expertName;
        }

        public void setExpertName(String expertName) {
            this.expertName = expertName;
        }

        public Long getExpertId() {
            return expertId;
        }

        public void setExpertId(Long expertId) {
            this.expertId = expertId;
        }

        public String getIndicateName() {
            return indicateName;
        }

        public void setIndicateName(String indicateName) {
            this.indicateName = indicateName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public BigDecimal getIndicScore() {
            return indicScore;
        }

        public void setIndicScore(BigDecimal indicScore) {
            this.indicScore = indicScore;
        }

        public String getTeam() {
            return team;
        }

        public void setTeam(String team) {
            this.team = team;
        }

        public String getTeamMeaning() {
            return teamMeaning;
        }

        public void setTeamMeaning(String teamMeaning) {
            this.teamMeaning = teamMeaning;
        }

        public BigDecimal getWeight() {
            return weight;
        }

        public void setWeight(BigDecimal weight) {
            this.weight = weight;
        }

        public String getIndicateType() {
            return indicateType;
        }

        public void setIndicateType(String indicateType) {
            this.indicateType = indicateType;
        }

        public String getPassStatus() {
            return passStatus;
        }

        public void setPassStatus(String passStatus) {
            this.passStatus = passStatus;
        }

        public String getPassStatusMeaning() {
            return passStatusMeaning;
        }

        public void setPassStatusMeaning(String passStatusMeaning) {
            this.passStatusMeaning = passStatusMeaning;
        }

        public Integer getSuggestInvalidFlag() {
            return suggestInvalidFlag;
        }

        public void setSuggestInvalidFlag(Integer suggestInvalidFlag) {
            this.suggestInvalidFlag = suggestInvalidFlag;
        }

        public String getExpertSuggestion() {
            return expertSuggestion;
        }

        public void setExpertSuggestion(String expertSuggestion) {
            this.expertSuggestion = expertSuggestion;
        }

        public String getIndicateTitle() {
            return indicateTitle;
        }

        public void setIndicateTitle(String indicateTitle) {
            this.indicateTitle = indicateTitle;
        }
    }

    /**
     * One indicator row for a supplier and the element type of indicateList. singleIndicScoreAVG
     * is stored as given, and nothing here averages anything.
     */
    public static class EvaluateIndicate  {

        @ApiModelProperty(value = "要素得分")
        private BigDecimal singleIndicScoreAVG;
        /**
         * Held as one string that this class neither builds nor splits, so any code that groups
         * rows by it must agree on how the value is composed.
         */
        @ApiModelProperty(value = "要素id+组别")
        private String indicateIdAndTeam;
        @ApiModelProperty(value = "标段id")
        private Long bidLineItemId;
        @ApiModelProperty(value = "组别")
        private String team;
        @ApiModelProperty(value = "要素名称")
        private String indicateName;
        @ApiModelProperty(value = "要素类型")
        private String indicateType;
        @ApiModelProperty(value = "供应商id")
        private Long supplierCompanyId;
        /**
         * Uses the value set named here, with passStatusMeaning as the meaning field. The same
         * name-matching rule as in EvaluateScoreDetail applies if either field is renamed.
         */
        @ApiModelProperty(value = "通过制(全部通过/不通过/部分通过)")
        @LovValue(value = "SSRC.EVALUATE_PASS_STATUS",defaultMeaning = "passStatusMeaning")
        private String passStatus;
        @ApiModelProperty(value = "通过制(通过/不通过/部分通过)")
        private String passStatusMeaning;
        @ApiModelProperty(value = "要素标题")
        private String indicateTitle;

        public BigDecimal getSingleIndicScoreAVG() {
            return singleIndicScoreAVG;
        }

        public void setSingleIndicScoreAVG(BigDecimal singleIndicScoreAVG) {
            this.singleIndicScoreAVG = singleIndicScoreAVG;
        }

        public String getIndicateIdAndTeam() {
            return indicateIdAndTeam;
        }

        public void setIndicateIdAndTeam(String indicateIdAndTeam) {
            this.indicateIdAndTeam = indicateIdAndTeam;
        }

        public Long getBidLineItemId() {
            return bidLineItemId;
        }

        public void setBidLineItemId(Long bidLineItemId) {
            this.bidLineItemId = bidLineItemId;
        }

        public String getTeam() {
            return team;
        }

        public void setTeam(String team) {
            this.team = team;
        }

        public String getIndicateName() {
            return indicateName;
        }

        public void setIndicateName(String indicateName) {
            this.indicateName = indicateName;
        }

        public String getIndicateType() {
            return indicateType;
        }

        public void setIndicateType(String indicateType) {
            this.indicateType = indicateType;
        }

        public Long getSupplierCompanyId() {
            return supplierCompanyId;
        }

        public void setSupplierCompanyId(Long supplierCompanyId) {
            this.supplierCompanyId = supplierCompanyId;
        }

        public String getPassStatus() {
            return passStatus;
        }

        public void setPassStatus(String passStatus) {
            this.passStatus = passStatus;
        }

        public String getPassStatusMeaning() {
            return passStatusMeaning;
        }

        public void setPassStatusMeaning(String passStatusMeaning) {
            this.passStatusMeaning = passStatusMeaning;
        }

        public String getIndicateTitle() {
            return indicateTitle;
        }

        public void setIndicateTitle(String indicateTitle) {
            this.indicateTitle = indicateTitle;
        }

        /**
         * Follows the same quoting rule as the other toString methods. BigDecimal values print
         * through BigDecimal.toString, so new BigDecimal("1E+3") shows as 1E+3 rather than 1000.
         */
        @Override
        public String toString() {
            return "EvaluateIndicate{" +
                    "singleIndicScoreAVG=" + singleIndicScoreAVG +
                    ", indicateIdAndTeam='" + indicateIdAndTeam + '\'' +
                    ", bidLineItemId=" + bidLineItemId +
                    ", team='" + team + '\'' +
                    ", indicateName='" + indicateName + '\'' +
                    ", indicateType='" + indicateType + '\'' +
                    ", supplierCompanyId=" + supplierCompanyId +
                    ", passStatus='" + passStatus + '\'' +
                    ", passStatusMeaning='" + passStatusMeaning + '\'' +
                    ", indicateTitle='" + indicateTitle + '\'' +
                    '}';
        }
    }



    /**
     * Accessors for the public fields read and write the same storage as direct field access, so a
     * value set either way is visible through the other.
     */
    public Integer getSuggestInvalidCount() {
        return suggestInvalidCount;
    }

    public void setSuggestInvalidCount(Integer suggestInvalidCount) {
        this.suggestInvalidCount = suggestInvalidCount;
    }

    public Long getQuotationHeaderId() {
        return quotationHeaderId;
    }

    public void setQuotationHeaderId(Long quotationHeaderId) {
        this.quotationHeaderId = quotationHeaderId;
    }

    public Integer getInvalidFlag() {
        return invalidFlag;
    }

    public void setInvalidFlag(Integer invalidFlag) {
        this.invalidFlag = invalidFlag;
    }

    public Long getEvaluateSummaryId() {
        return evaluateSummaryId;
    }

    public void setEvaluateSummaryId(Long evaluateSummaryId) {
        this.evaluateSummaryId = evaluateSummaryId;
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

    public BigDecimal getBusinessScoreTotal() {
        return businessScoreTotal;
    }

    public void setBusinessScoreTotal(BigDecimal businessScoreTotal) {
        this.businessScoreTotal = businessScoreTotal;
    }

    public BigDecimal getTechnologyScoreTotal() {
        return technologyScoreTotal;
    }

    public void setTechnologyScoreTotal(BigDecimal technologyScoreTotal) {
        this.technologyScoreTotal = technologyScoreTotal;
    }

    public BigDecimal getScoreTotal() {
        return scoreTotal;
    }

    public void setScoreTotal(BigDecimal scoreTotal) {
        this.scoreTotal = scoreTotal;
    }

    public String getValidBusinessAttachmentUuid() {
        return validBusinessAttachmentUuid;
    }

    public void setValidBusinessAttachmentUuid(String validBusinessAttachmentUuid) {
        this.validBusinessAttachmentUuid = validBusinessAttachmentUuid;
    }

    public String getValidTechAttachmentUuid() {
        return validTechAttachmentUuid;
    }

    public void setValidTechAttachmentUuid(String validTechAttachmentUuid) {
        this.validTechAttachmentUuid = validTechAttachmentUuid;
    }

    /**
     * Returns the held list itself, not a copy, so changes the caller makes show up inside this
     * object.
     */
    public List<EvaluateIndicate> getIndicateList() {
        return indicateList;
    }

    /**
     * Stores the given reference as is; passing null makes later getIndicateList calls return
     * null.
     */
    public void setIndicateList(List<EvaluateIndicate> indicateList) {
        this.indicateList = indicateList;
    }

    public List<EvaluateScoreDetail> getSuggestInvalidList() {
        return suggestInvalidList;
    }

    /**
     * Like setIndicateList, this keeps the reference, so the caller and this object share the list
     * afterwards.
     */
    public void setSuggestInvalidList(List<EvaluateScoreDetail> suggestInvalidList) {
        this.suggestInvalidList = suggestInvalidList;
    }

    public BigDecimal getBusinessWeight() {
        return businessWeight;
    }

    public void setBusinessWeight(BigDecimal businessWeight) {
        this.businessWeight = businessWeight;
    }

    public BigDecimal getTechnologyWeight() {
        return technologyWeight;
    }

    public void setTechnologyWeight(BigDecimal technologyWeight) {
        this.technologyWeight = technologyWeight;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public Long getSourceHeaderId() {
        return sourceHeaderId;
    }

    public void setSourceHeaderId(Long sourceHeaderId) {
        this.sourceHeaderId = sourceHeaderId;
    }

    /**
     * Appends both nested lists, which calls each element's own toString. A supplier with many
     * indicator rows produces a long string, and a null list prints as indicateList=null.
     */
    @Override
    public String toString() {
        return "EvaluateSupplierDTO{" +
                "suggestInvalidCount=" + suggestInvalidCount +
                ", quotationHeaderId=" + quotationHeaderId +
                ", invalidFlag=" + invalidFlag +
                ", evaluateSummaryId=" + evaluateSummaryId +
                ", supplierCompanyId=" + supplierCompanyId +
                ", supplierCompanyName='" + supplierCompanyName + '\'' +
                ", businessScoreTotal=" + businessScoreTotal +
                ", technologyScoreTotal=" + technologyScoreTotal +
                ", scoreTotal=" + scoreTotal +
                ", validBusinessAttachmentUuid='" + validBusinessAttachmentUuid + '\'' +
                ", validTechAttachmentUuid='" + validTechAttachmentUuid + '\'' +
                ", indicateList=" + indicateList +
                ", suggestInvalidList=" + suggestInvalidList +
                ", businessWeight=" + businessWeight +
                ", technologyWeight=" + technologyWeight +
                ", sourceFrom='" + sourceFrom + '\'' +
                ", sourceHeaderId=" + sourceHeaderId +
                '}';
    }
}
