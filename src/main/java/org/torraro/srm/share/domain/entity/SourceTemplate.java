/*
 * Holds one row of the ssrc_source_template table, which stores the settings of a sourcing
 * template, and adds the cross-field checks that annotations alone cannot express. Bean Validation
 * annotations on the fields cover single values: required codes, the name length and the vendor
 * count range. beforeOperationCheck and validateVendorNumber cover combinations of fields and stop
 * the operation with a CommonException that carries a message code. The caller decides when each
 * check runs; neither method changes any field. Three transient fields carry extra context
 * alongside a template and are not mapped to columns.
 */
package org.torraro.srm.share.domain.entity;

import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.MultiLanguage;
import io.choerodon.mybatis.annotation.MultiLanguageField;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotBlank;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.Range;
import org.torraro.core.base.BaseConstants;

/**
 * 寻源模板(SourceTemplate)实体类
 *
 */
@ApiModel("寻源模板")
@VersionAudit
@ModifyAudit
@MultiLanguage
@Table(name = "ssrc_source_template")
public class SourceTemplate extends AuditDomain {
    /**
     * Each constant's value is exactly the Java property name of a field below, so renaming a
     * property means updating its constant too; the three transient fields have no constant.
     */
    public static final String FIELD_TEMPLATE_ID = "templateId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_TEMPLATE_NUM = "templateNum";
    public static final String FIELD_TEMPLATE_NAME = "templateName";
    public static final String FIELD_TEMPLATE_STATUS = "templateStatus";
    public static final String FIELD_VERSION_NUMBER = "versionNumber";
    public static final String FIELD_LATEST_FLAG = "latestFlag";
    public static final String FIELD_SOURCE_CATEGORY = "sourceCategory";
    public static final String FIELD_SOURCE_ANNOUNCEMENT_FLAG = "sourceAnnouncementFlag";
    public static final String FIELD_BID_ANNOUNCEMENT_FLAG = "bidAnnouncementFlag";
    public static final String FIELD_PRETRIAL_FLAG = "pretrialFlag";
    public static final String FIELD_RELEASE_APPROVE_TYPE = "releaseApproveType";
    public static final String FIELD_RESULT_APPROVE_TYPE = "resultApproveType";
    public static final String FIELD_BID_RULE_TYPE = "bidRuleType";
    public static final String FIELD_QUALIFICATION_TYPE = "qualificationType";
    public static final String FIELD_EXPERT_SCORE_TYPE = "expertScoreType";
    public static final String FIELD_OPEN_BID_ORDER = "openBidOrder";
    public static final String FIELD_SUBJECT_MATTER_RULE = "subjectMatterRule";
    public static final String FIELD_MAX_VENDOR_QUANTITY = "maxVendorQuantity";
    public static final String FIELD_MIN_VENDOR_NUMBER = "minVendorNumber";
    public static final String FIELD_QUOTATION_END_DATE_FLAG = "quotationEndDateFlag";
    public static final String FIELD_DIRECT_CROSS_ROUND_FLAG = "directCrossRoundFlag";
    public static final String FIELD_OPENER_FLAG = "openerFlag";
    public static final String FIELD_VALID_DATE_INPUT_TYPE = "validDateInputType";
    public static final String FIELD_CONTINUOUS_QUOTATION_FLAG = "continuousQuotationFlag";
    public static final String FIELD_TAX_CHANGE_FLAG = "taxChangeFlag";
    public static final String FIELD_AUTO_DEFER_FLAG = "autoDeferFlag";
    public static final String FIELD_AUTO_DEFER_TYPE = "autoDeferType";
    public static final String FIELD_AUTO_DEFER_PERIOD = "autoDeferPeriod";
    public static final String FIELD_SOURCE_METHOD = "sourceMethod";
    public static final String FIELD_AUCTION_DIRECTION = "auctionDirection";
    public static final String FIELD_AUCTION_RULE = "auctionRule";
    public static final String FIELD_OPEN_RULE = "openRule";
    public static final String FIELD_AUCTION_RANKING = "auctionRanking";
    public static final String FIELD_PRICE_CATEGORY = "priceCategory";
    public static final String FIELD_SOURCE_TYPE = "sourceType";
    public static final String FIELD_AUTO_DEFER_DURATION = "autoDeferDuration";
    public static final String FIELD_QUANTITY_CHANGE_FLAG = "quantityChangeFlag";
    public static final String FIELD_MAX_DEFER_COUNT = "maxDeferCount";
    public static final String FIELD_QUOTATION_TYPE = "quotationType";
    public static final String FIELD_SOURCE_STAGE = "sourceStage";

    //
    // 主键
    // 自增主键，业务表的外键id用此id关联
    // ------------------------------------------------------------------------------

    @ApiModelProperty(value = "表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long templateId;
  
    //
    // 公共
    // ------------------------------------------------------------------------------

    @ApiModelProperty(value = "所属租户ID")
    private Long tenantId;

    //
    // 业务字段
    // ------------------------------------------------------------------------------

    @ApiModelProperty(value = "模板编号")
    private String templateNum;
    @NotBlank
    @ApiModelProperty(value = "模板名称")
    @MultiLanguageField
    @Length(max = 60)
    private String templateName;
    /**
     * A plain String, so nothing in this class limits it to the listed codes.
     */
    @ApiModelProperty(value = "模板状态(PENDING/待发布|RELEASED/已发布)")
    private String templateStatus;
    @ApiModelProperty(value = "版本")
    private Long versionNumber;
    /**
     * Unlike the Integer yes/no flags below, this flag is a String code with three values.
     */
    @ApiModelProperty(value = "模板标志(P/父模板|Y/最新模板|N/历史模板)")
    private String latestFlag;
    /**
     * beforeOperationCheck reads this field directly; the value RFA turns on the auction direction
     * rule there.
     */
    @NotBlank
    @ApiModelProperty(value = "寻源类别(RFQ/询价|RFA/竞价|BID/招投标)")
    private String sourceCategory;
    /**
     * The yes/no settings are stored as Integer; the only value the shown code tests for is 1, on
     * autoDeferFlag.
     */
    @ApiModelProperty(value = "是否发布寻源公告")
    private Integer sourceAnnouncementFlag;
    @ApiModelProperty(value = "是否发布中标公告")
    private Integer bidAnnouncementFlag;
    @ApiModelProperty(value = "是否有询价初审")
    private Integer pretrialFlag;
    @NotBlank
    @ApiModelProperty(value = "发布审批方式(SELF/自审批|WFL/工作流|EXTERNAL/外部审批)")
    private String releaseApproveType;
    @NotBlank
    @ApiModelProperty(value = "结果审批方式(SELF/自审批|WFL/工作流|EXTERNAL/外部审批)")
    private String resultApproveType;
    /**
     * Tied to openBidOrder by beforeOperationCheck: the value NONE allows only the SYNC opening
     * order.
     */
    @NotBlank
    @ApiModelProperty(value = "标书规则(NONE/不区分|DIFF/分商务技术)")
    private String bidRuleType;
    @NotBlank
    @ApiModelProperty(value = "资格审查方式(NONE/无需资格审查|PRE/资格预审|POST/资格后审|PRE_POST/预审并后审)")
    private String qualificationType;
    @NotBlank
    @ApiModelProperty(value = "专家评分方式(NONE/无需专家评分|ONLINE/线上专家评分|OFFLINE/线下专家评分)")
    private String expertScoreType;
    /**
     * Must be SYNC whenever bidRuleType is NONE; any order is accepted when bidRuleType has
     * another value.
     */
    @NotBlank
    @ApiModelProperty(value = "开标步制(SYNC/同步|TECH_FIRST/先技术后商务|BUSINESS_FIRST/先商务后技术)")
    private String openBidOrder;
    @NotBlank
    @ApiModelProperty(value = "标的规则(PACK/分标段包|NONE/不区分)")
    private String subjectMatterRule;
    /**
     * The range check rejects negative values and anything above 2147483647 even though the type
     * is Long; a null value passes validation and also passes the upper-bound comparison in
     * validateVendorNumber.
     */
    @Range(min = 0, max = Integer.MAX_VALUE, message = "超过范围")
    @ApiModelProperty(value = "最多邀请供应商数量", hidden = true)
    private Long maxVendorQuantity;
    /**
     * Validation accepts 0 here, but validateVendorNumber rejects both 0 and null, so the upper
     * bound is the only limit the two checks share.
     */
    @Range(min = 0, max = Integer.MAX_VALUE, message = "超过范围")
    @ApiModelProperty(value = "最少邀请供应商数量", hidden = true)
    private Long minVendorNumber;
    @ApiModelProperty(value = "是否设置报价截止时间")
    private Integer quotationEndDateFlag;
    @ApiModelProperty(value = "竞价方向是否跨轮次校验")
    private Integer directCrossRoundFlag;
    @ApiModelProperty(value = "是否启用开标人")
    private Integer openerFlag;
    @NotBlank
    @ApiModelProperty(value = "报价有效期填写方式(REQUIRED/必输|NOT_REQUIRED/非必输|READONLY/只读)")
    private String validDateInputType;
    @ApiModelProperty(value = "是否允许供应商连续报价")
    private Integer continuousQuotationFlag;
    @ApiModelProperty(value = "是否允许供应商修改可供数量")
    private Integer quantityChangeFlag;
    @ApiModelProperty(value = "是否允许供应商修改税率")
    private Integer taxChangeFlag;
    /**
     * beforeOperationCheck compares this value with 1 and treats null as off; with 1 the two
     * defer amounts below become required.
     */
    @ApiModelProperty(value = "是否启用自动延时")
    private Integer autoDeferFlag;
    /**
     * hidden = true keeps this and the other hidden properties out of the generated API
     * documentation; it does not affect persistence or validation.
     */
    @ApiModelProperty(value = "延时触发规则(NEW_OFFER/出现新的报价时触发|TOP_ONE_CHANGE/第1名价格发生变化时触发)", hidden = true)
    private String autoDeferType;
    /**
     * Must be strictly greater than zero when auto defer is on; as a BigDecimal it may be
     * fractional, so 0.5 passes while 0 or -1 fails.
     */
    @ApiModelProperty(value = "延时触发时间段(分钟)", hidden = true)
    private BigDecimal autoDeferPeriod;
    /**
     * Same rule as autoDeferPeriod: required and above zero only when autoDeferFlag is 1.
     */
    @ApiModelProperty(value = "延时时长", hidden = true)
    private BigDecimal autoDeferDuration;
    /**
     * Neither check method reads this value, so null or zero is accepted.
     */
    @ApiModelProperty(value = "最大延时次数")
    private Integer maxDeferCount;
    /**
     * Required by validation; as with the other required codes, only blank text is rejected.
     */
    @NotBlank
    @ApiModelProperty(value = "询价方式(INVITE/邀请|OPEN/合作伙伴公开|ALL_OPEN/全平台公开)")
    private String sourceMethod;
    @ApiModelProperty(value = "招标阶段SSRC.SOURCE_STAGE(COMMON/常规招标 | DOUBLE/两阶段招标 )")
    private String sourceStage;
    /**
     * When sourceCategory is RFA, beforeOperationCheck rejects the value NONE; null passes that
     * check because "NONE".equals(null) is false.
     */
    @ApiModelProperty(value = "竞价方向(FORWARD/正向|REVERSE/反向)", hidden = true)
    private String auctionDirection;
    /**
     * Accepted as any text; no check in this class compares it against the listed codes.
     */
    @ApiModelProperty(value = "竞价规则(NONE/所有排名允许报相同价格|ALL/所有排名不允许报相同价格|TOP_THREE前三名不允许报相同价格)", hidden = true)
    private String auctionRule;
    /**
     * Stored as given; only the annotation description lists the expected codes.
     */
    @ApiModelProperty(value = "公开规则(HIDE_IDENTITY_HIDE_QUOTE/隐藏身份隐藏报价|HIDE_IDENTITY_OPEN_QUOTE/隐藏身份公开报价|OPEN_IDENTITY_HIDE_QUOTE/公开身份隐藏报价|OPEN_IDENTITY_OPEN_QUOTE/公开身份公开报价)", hidden = true)
    private String openRule;
    /**
     * Stored as given; the description text itself contains tab characters, which show up in the
     * API documentation.
     */
    @ApiModelProperty(value = "竞价排名(OPEN_COUNT_OPEN_RANK显示参与者数目和当前排名|OPEN_COUNT_HIDE_RANK/显示参与者数目隐藏当前排名\t\t\t\t|HIDE_COUNT_OPEN_RANK/隐藏参与者数目显示当前排名|HIDE_COUNT_HIDE_RANK/隐藏参与者数目和当前排名)", hidden = true)
    private String auctionRanking;
    /**
     * Optional; no validation annotation applies.
     */
    @ApiModelProperty(value = "价格类型(STANDARD/标准|SAMPLE/样品)")
    private String priceCategory;
    /**
     * Optional; no validation annotation applies.
     */
    @ApiModelProperty(value = "寻源类型(NORMAL/常规|OEM/OEM|PROJECT/项目|OUTSOURCE/外协|CONSIGN/寄售)")
    private String sourceType;
    private String quotationType;

    @Transient
    private Long rfxHeaderId;

    /**
     * Also transient: only set in memory and lost once the template is reloaded.
     */
    @Transient
    private Long roundNumber;

    /**
     * Also transient; separate from the persisted quotationType above.
     */
    @Transient
    private String quotationOrderType;

    /**
     * Applies three independent rules in a fixed order and throws on the first one broken, so a
     * template that breaks several rules only reports the earliest: the defer amounts, then the
     * bid rule against the opening order, then the RFA auction direction.
     */
    public void beforeOperationCheck() {
        if(BaseConstants.Flag.YES.equals(getAutoDeferFlag())) {
            // compareTo ignores scale, so 0.00 counts as zero here and is rejected, just as null
            // and negative values are.
            if(getAutoDeferPeriod() == null || getAutoDeferPeriod().compareTo(new BigDecimal(0)) <=0) {
                throw new CommonException("template.defer_period.error");
            }
            // Checked only after the period passes, so a template with both values missing reports
            // the period error.
            if(getAutoDeferDuration() == null || getAutoDeferDuration().compareTo(new BigDecimal(0)) <=0) {
                throw new CommonException("template.defer_duration.error");
            }
        }

        // Example: bidRuleType NONE with openBidOrder TECH_FIRST fails; NONE with a null
        // openBidOrder also fails, because !"SYNC".equals(null) is true.
        if("NONE".equals(getBidRuleType()) && !"SYNC".equals(getOpenBidOrder())) {
            throw new CommonException("template.open_bid_order.error");
        }

        // Reads the fields directly rather than through getters; the result is the same because
        // the getters return the fields unchanged.
        if("RFA".equals(sourceCategory) && "NONE".equals(auctionDirection)) {
            throw new CommonException("error.rfa_auction_direction");
        }
    }

    /**
     * Separate from beforeOperationCheck and run only when the caller invokes it; a minimum is
     * required, and the maximum is optional but may not fall below it.
     */
    public void validateVendorNumber() {
        // equals(0L) catches only zero, so a negative minimum passes here and is stopped only by
        // the @Range check on the field.
        if(getMinVendorNumber() == null || getMinVendorNumber().equals(0L)) {
            throw new CommonException("template.min_vendor_number.error");
        }
        // Example: min 3 and max 2 fails; min 3 and max 3 passes; min 3 with a null max passes.
        // The minimum is already known to be non-null, so unboxing both values is safe at this
        // point.
        if(getMaxVendorQuantity() != null && getMaxVendorQuantity() < getMinVendorNumber()) {
            throw new CommonException("template.max_vendor_number.error");
        }
    }

    public String getSourceStage() {
        return sourceStage;
    }

    public void setSourceStage(String sourceStage) {
        this.sourceStage = sourceStage;
    }

    /**
     * Returns the transient value set earlier in the same instance, or null after a fresh load.
     */
    public String getQuotationOrderType() {
        return quotationOrderType;
    }

    public void setQuotationOrderType(String quotationOrderType) {
        this.quotationOrderType = quotationOrderType;
    }

    /**
     * Transient like rfxHeaderId; null unless a caller sets it.
     */
    public Long getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(Long roundNumber) {
        this.roundNumber = roundNumber;
    }

    public Long getRfxHeaderId() {
        return rfxHeaderId;
    }

    public void setRfxHeaderId(Long rfxHeaderId) {
        this.rfxHeaderId = rfxHeaderId;
    }

    /**
     * Value of the generated primary key; null until the row has been inserted or the id has been
     * set.
     */
    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }


    /**
     * Tenant the template belongs to; no check in this class requires it.
     */
    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }


    public String getTemplateNum() {
        return templateNum;
    }

    public void setTemplateNum(String templateNum) {
        this.templateNum = templateNum;
    }


    /**
     * Returns the text stored on this instance; other languages are handled by the multi-language
     * support, not by this getter.
     */
    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }


    public String getTemplateStatus() {
        return templateStatus;
    }

    public void setTemplateStatus(String templateStatus) {
        this.templateStatus = templateStatus;
    }


    public Long getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(Long versionNumber) {
        this.versionNumber = versionNumber;
    }


    public String getLatestFlag() {
        return latestFlag;
    }

    public void setLatestFlag(String latestFlag) {
        this.latestFlag = latestFlag;
    }


    public String getSourceCategory() {
        return sourceCategory;
    }

    public void setSourceCategory(String sourceCategory) {
        this.sourceCategory = sourceCategory;
    }


    public Integer getSourceAnnouncementFlag() {
        return sourceAnnouncementFlag;
    }

    public void setSourceAnnouncementFlag(Integer sourceAnnouncementFlag) {
        this.sourceAnnouncementFlag = sourceAnnouncementFlag;
    }


    public Integer getBidAnnouncementFlag() {
        return bidAnnouncementFlag;
    }

    public void setBidAnnouncementFlag(Integer bidAnnouncementFlag) {
        this.bidAnnouncementFlag = bidAnnouncementFlag;
    }


    public Integer getPretrialFlag() {
        return pretrialFlag;
    }

    public void setPretrialFlag(Integer pretrialFlag) {
        this.pretrialFlag = pretrialFlag;
    }


    public String getReleaseApproveType() {
        return releaseApproveType;
    }

    public void setReleaseApproveType(String releaseApproveType) {
        this.releaseApproveType = releaseApproveType;
    }


    public String getResultApproveType() {
        return resultApproveType;
    }

    public void setResultApproveType(String resultApproveType) {
        this.resultApproveType = resultApproveType;
    }


    public String getBidRuleType() {
        return bidRuleType;
    }

    public void setBidRuleType(String bidRuleType) {
        this.bidRuleType = bidRuleType;
    }


    public String getQualificationType() {
        return qualificationType;
    }

    public void setQualificationType(String qualificationType) {
        this.qualificationType = qualificationType;
    }


    public String getExpertScoreType() {
        return expertScoreType;
    }

    public void setExpertScoreType(String expertScoreType) {
        this.expertScoreType = expertScoreType;
    }


    public String getOpenBidOrder() {
        return openBidOrder;
    }

    public void setOpenBidOrder(String openBidOrder) {
        this.openBidOrder = openBidOrder;
    }


    public String getSubjectMatterRule() {
        return subjectMatterRule;
    }

    public void setSubjectMatterRule(String subjectMatterRule) {
        this.subjectMatterRule = subjectMatterRule;
    }


    public Long getMaxVendorQuantity() {
        return maxVendorQuantity;
    }

    public void setMaxVendorQuantity(Long maxVendorQuantity) {
        this.maxVendorQuantity = maxVendorQuantity;
    }


    public Long getMinVendorNumber() {
        return minVendorNumber;
    }

    public void setMinVendorNumber(Long minVendorNumber) {
        this.minVendorNumber = minVendorNumber;
    }


    public Integer getQuotationEndDateFlag() {
        return quotationEndDateFlag;
    }

    public void setQuotationEndDateFlag(Integer quotationEndDateFlag) {
        this.quotationEndDateFlag = quotationEndDateFlag;
    }


    public Integer getDirectCrossRoundFlag() {
        return directCrossRoundFlag;
    }

    public void setDirectCrossRoundFlag(Integer directCrossRoundFlag) {
        this.directCrossRoundFlag = directCrossRoundFlag;
    }


    public Integer getOpenerFlag() {
        return openerFlag;
    }

    public void setOpenerFlag(Integer openerFlag) {
        this.openerFlag = openerFlag;
    }


    public String getValidDateInputType() {
        return validDateInputType;
    }

    public void setValidDateInputType(String validDateInputType) {
        this.validDateInputType = validDateInputType;
    }


    public Integer getContinuousQuotationFlag() {
        return continuousQuotationFlag;
    }

    public void setContinuousQuotationFlag(Integer continuousQuotationFlag) {
        this.continuousQuotationFlag = continuousQuotationFlag;
    }


    public Integer getTaxChangeFlag() {
        return taxChangeFlag;
    }

    public void setTaxChangeFlag(Integer taxChangeFlag) {
        this.taxChangeFlag = taxChangeFlag;
    }


    /**
     * May return null; beforeOperationCheck treats null as auto defer not enabled.
     */
    public Integer getAutoDeferFlag() {
        return autoDeferFlag;
    }

    public void setAutoDeferFlag(Integer autoDeferFlag) {
        this.autoDeferFlag = autoDeferFlag;
    }


    public String getAutoDeferType() {
        return autoDeferType;
    }

    public void setAutoDeferType(String autoDeferType) {
        this.autoDeferType = autoDeferType;
    }


    /**
     * Returned as stored; the positive-value rule applies only inside beforeOperationCheck.
     */
    public BigDecimal getAutoDeferPeriod() {
        return autoDeferPeriod;
    }

    public void setAutoDeferPeriod(BigDecimal autoDeferPeriod) {
        this.autoDeferPeriod = autoDeferPeriod;
    }


    public String getSourceMethod() {
        return sourceMethod;
    }

    public void setSourceMethod(String sourceMethod) {
        this.sourceMethod = sourceMethod;
    }


    public String getAuctionDirection() {
        return auctionDirection;
    }

    public void setAuctionDirection(String auctionDirection) {
        this.auctionDirection = auctionDirection;
    }


    public String getAuctionRule() {
        return auctionRule;
    }

    public void setAuctionRule(String auctionRule) {
        this.auctionRule = auctionRule;
    }


    public String getOpenRule() {
        return openRule;
    }

    public void setOpenRule(String openRule) {
        this.openRule = openRule;
    }


    public String getAuctionRanking() {
        return auctionRanking;
    }

    public void setAuctionRanking(String auctionRanking) {
        this.auctionRanking = auctionRanking;
    }


    public String getPriceCategory() {
        return priceCategory;
    }

    public void setPriceCategory(String priceCategory) {
        this.priceCategory = priceCategory;
    }


    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Read by beforeOperationCheck after the period check passes.
     */
    public BigDecimal getAutoDeferDuration() {
        return autoDeferDuration;
    }

    public void setAutoDeferDuration(BigDecimal autoDeferDuration) {
        this.autoDeferDuration = autoDeferDuration;
    }

    public Integer getQuantityChangeFlag() {
        return quantityChangeFlag;
    }

    public Integer getMaxDeferCount() {
        return maxDeferCount;
    }

    public void setQuantityChangeFlag(Integer quantityChangeFlag) {
        this.quantityChangeFlag = quantityChangeFlag;
    }

    public void setMaxDeferCount(Integer maxDeferCount) {
        this.maxDeferCount = maxDeferCount;
    }

    /**
     * Backs the only persisted field without a FIELD_ constant tied to an annotation description;
     * returned unchanged.
     */
    public String getQuotationType() {
        return quotationType;
    }

    public void setQuotationType(String quotationType) {
        this.quotationType = quotationType;
    }

    /**
     * Declaring the id constructor removes Java's implicit no-argument constructor, so this one
     * must stay for code that creates instances reflectively.
     */
    public SourceTemplate() {
    }


    /**
     * Sets only templateId; every other field, including autoDeferFlag, stays null.
     */
    public SourceTemplate(Long templateId) {
        this.templateId = templateId;
    }

}
