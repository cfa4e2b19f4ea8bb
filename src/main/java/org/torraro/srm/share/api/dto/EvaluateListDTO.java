/*
 * Describes one entry of an expert's evaluation list. It covers the sourcing document's identity,
 * title, company, category, method, round and version, plus the expert's id, team, sequence and
 * score status and the bid opening date. bidOpenDateFrom and bidOpenDateTo bound a date range
 * beside the row's own bidOpenDate. Four code fields carry LovValue annotations that name a value
 * set and a Meaning field for the translated text: sourceCategory, sourceMethod, scoredStatus and
 * team. The ApiModelProperty texts only describe fields for Swagger and change no runtime
 * behaviour.
 */
package org.torraro.srm.share.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import org.torraro.boot.platform.lov.annotation.LovValue;

public class EvaluateListDTO {


    @ApiModelProperty(value = "寻源单头ID")
    private Long sourceHeaderId;

    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id")
    private Long tenantId;

    @ApiModelProperty(value = "寻源单号")
    private String sourceNum;

    @ApiModelProperty(value = "来源")
    private String sourceFrom;

    @ApiModelProperty(value = "寻源标题")
    private String sourceTitle;

    @ApiModelProperty(value = "采购方企业ID")
    private Long companyId;

    @ApiModelProperty(value = "采购方企业名称")
    private String companyName;

    @ApiModelProperty(value = "寻源类别")
    @LovValue(value = "SSRC.SOURCE_CATEGORY",meaningField = "sourceCategoryMeaning")
    private String sourceCategory;
    /**
     * Has no annotation of its own and stays null until the value-set translation or
     * setSourceCategoryMeaning writes it. Unlike indicateTypeMeaning in EvaluateIndicDTO, it is
     * not marked Transient.
     */
    private String sourceCategoryMeaning;

    /**
     * Nothing here restricts sourceMethod to the codes in its description. An unknown code is
     * stored and passed on unchanged, and its meaning field then depends on the lookup.
     */
    @ApiModelProperty(value = "寻源方式SSRC.SOURCE_METHOD(INVITE/邀请|OPEN/合作伙伴公开|ALL_OPEN/全平台公开)")
    @LovValue(value = "SSRC.SOURCE_METHOD",meaningField = "sourceMethodMeaning")
    private String sourceMethod;
    /**
     * Filled only through the translation named by the sourceMethod annotation or by its setter.
     * setSourceMethod never updates it.
     */
    private String sourceMethodMeaning;

    @ApiModelProperty(value = "轮次")
    private Long roundNumber;

    @ApiModelProperty(value = "版本")
    private Long versionNumber;


    /**
     * userName, userId and sessionUserId are set independently. None is derived from another in
     * this class.
     */
    @ApiModelProperty(value = "招标员")
    private String userName;


    @ApiModelProperty(value = "专家ID")
    private Long expertId;

    /**
     * A plain String without LovValue, so unlike sourceMethod no meaning field is filled for it,
     * even though its description names a value set.
     */
    @ApiModelProperty(value = "标的规则SSRC.SUBJECT_MATTER_RULE(PACK/分标段包|NONE/不区分)")
    private String subjectMatterRule;

    /**
     * The description lists NEW, SCORED and RESCORING, but nothing here enforces that set.
     * scoredStatusMeaning depends on the lookup finding the code.
     */
    @ApiModelProperty(value = "评分状态SSRC.BID_EVALUATE_STATUS (NEW/未评分|SCORED/已评分/RESCORING重新评分)")
    @LovValue(value = "SSRC.BID_EVALUATE_STATUS",meaningField = "scoredStatusMeaning")
    private String scoredStatus;
    /**
     * Stays null until translation or its setter runs. Changing scoredStatus afterwards leaves the
     * old meaning text in place.
     */
    private String scoredStatusMeaning;

    @ApiModelProperty(value = "当前用户ID")
    private Long sessionUserId;

    @ApiModelProperty(value = "开标时间")
    private Date bidOpenDate;

    /**
     * bidOpenDateFrom and bidOpenDateTo are separate fields with no ordering check, so a From
     * later than To is accepted here unchanged.
     */
    @ApiModelProperty(value = "开标时间从")
    private Date bidOpenDateFrom;

    @ApiModelProperty(value = "开标时间至")
    private Date bidOpenDateTo;

    @ApiModelProperty(value = "用户ID")
    private Long userId;

    private Long id;

    /**
     * The same Integer type as currentSequenceNum in EvaluateExpertFullDTO, so a value can be
     * passed across without conversion.
     */
    private Integer expertSequenceNum;

    @ApiModelProperty(value = "组别(商务组/技术组)")
    @LovValue(value = "SSRC.EXPERT_TEAM",meaningField = "teamMeaning")
    private String team;

    /**
     * Carries the same description as team, but holds the translated text named by team's
     * meaningField, not the code itself.
     */
    @ApiModelProperty(value = "组别(商务组/技术组)")
    private String teamMeaning;

    //随机数
    private String randomNum;

    /**
     * A java.util.Date with no description or annotation. Only its accessors read or write it in
     * this class.
     */
    private Date handDownDate;

    /**
     * Stored as text, so leading zeros and non-digit characters survive, and ordering is textual:
     * "10" sorts before "9".
     */
    public String getRandomNum() {
        return randomNum;
    }

    public void setRandomNum(String randomNum) {
        this.randomNum = randomNum;
    }

    public String getTeamMeaning() {
        return teamMeaning;
    }

    public void setTeamMeaning(String teamMeaning) {
        this.teamMeaning = teamMeaning;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public Integer getExpertSequenceNum() {
        return expertSequenceNum;
    }

    public void setExpertSequenceNum(Integer expertSequenceNum) {
        this.expertSequenceNum = expertSequenceNum;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getSourceHeaderId() {
        return sourceHeaderId;
    }

    public void setSourceHeaderId(Long sourceHeaderId) {
        this.sourceHeaderId = sourceHeaderId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getSourceNum() {
        return sourceNum;
    }

    public void setSourceNum(String sourceNum) {
        this.sourceNum = sourceNum;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSourceMethod() {
        return sourceMethod;
    }

    public void setSourceMethod(String sourceMethod) {
        this.sourceMethod = sourceMethod;
    }

    public String getSourceMethodMeaning() {
        return sourceMethodMeaning;
    }

    public void setSourceMethodMeaning(String sourceMethodMeaning) {
        this.sourceMethodMeaning = sourceMethodMeaning;
    }

    public Long getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(Long roundNumber) {
        this.roundNumber = roundNumber;
    }

    public Long getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(Long versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getExpertId() {
        return expertId;
    }

    public void setExpertId(Long expertId) {
        this.expertId = expertId;
    }

    public String getSubjectMatterRule() {
        return subjectMatterRule;
    }

    public void setSubjectMatterRule(String subjectMatterRule) {
        this.subjectMatterRule = subjectMatterRule;
    }

    public Long getSessionUserId() {
        return sessionUserId;
    }

    public void setSessionUserId(Long sessionUserId) {
        this.sessionUserId = sessionUserId;
    }

    public String getSourceCategory() {
        return sourceCategory;
    }

    public void setSourceCategory(String sourceCategory) {
        this.sourceCategory = sourceCategory;
    }

    public String getSourceCategoryMeaning() {
        return sourceCategoryMeaning;
    }

    public void setSourceCategoryMeaning(String sourceCategoryMeaning) {
        this.sourceCategoryMeaning = sourceCategoryMeaning;
    }

    /**
     * Returns the stored mutable Date itself, so a caller calling setTime on the result changes
     * this object's value too.
     */
    public Date getBidOpenDate() {
        return bidOpenDate;
    }

    public void setBidOpenDate(Date bidOpenDate) {
        this.bidOpenDate = bidOpenDate;
    }

    public String getScoredStatus() {
        return scoredStatus;
    }

    public void setScoredStatus(String scoredStatus) {
        this.scoredStatus = scoredStatus;
    }

    public String getScoredStatusMeaning() {
        return scoredStatusMeaning;
    }

    public void setScoredStatusMeaning(String scoredStatusMeaning) {
        this.scoredStatusMeaning = scoredStatusMeaning;
    }

    /**
     * Returns the stored Date object. Like bidOpenDateTo, its value is used as given, with no
     * normalisation to the start or end of a day.
     */
    public Date getBidOpenDateFrom() {
        return bidOpenDateFrom;
    }

    public void setBidOpenDateFrom(Date bidOpenDateFrom) {
        this.bidOpenDateFrom = bidOpenDateFrom;
    }

    public Date getBidOpenDateTo() {
        return bidOpenDateTo;
    }

    public void setBidOpenDateTo(Date bidOpenDateTo) {
        this.bidOpenDateTo = bidOpenDateTo;
    }

    public Date getHandDownDate() {
        return handDownDate;
    }

    public void setHandDownDate(Date handDownDate) {
        this.handDownDate = handDownDate;
    }
}
