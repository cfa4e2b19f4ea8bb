/*
 * Persists one quotation-template configuration row for an RFX line item in ssrc_quotation_detail,
 * holding a config code, name and demand next to the header, line item, dimension and template it
 * belongs to. The three- and four-argument constructors set only the identifying keys, so the
 * template fields must still come through setters. Validation requires every field except
 * configDemand and the generated id.
 */
package org.torraro.srm.source.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 报价模板明细
 *
 */
@ApiModel("报价模板明细")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_quotation_detail")
public class QuotationDetail extends AuditDomain {

    /**
     * Leaves every field null, so validating a bare instance fails until the required fields are
     * set.
     */
    public QuotationDetail() {
    }

    /**
     * The rfxHeaderId argument is stored in sourceHeaderId. The argument order is line item before
     * header, so swapping the two Long arguments still compiles but stores the keys in the wrong
     * fields.
     */
    public QuotationDetail(Long tenantId, Long rfxLineItemId, Long rfxHeaderId) {
        this.tenantId = tenantId;
        this.sourceHeaderId = rfxHeaderId;
        this.rfxLineItemId = rfxLineItemId;
    }

    /**
     * Delegates to the three-key constructor and then sets the dimension code;
     * quotationDimensionValue and the template fields remain null.
     */
    public QuotationDetail(Long tenantId, Long rfxLineItemId, Long rfxHeaderId, String quotationTplDimension) {
        this(tenantId, rfxLineItemId, rfxHeaderId);
        this.quotationDimension = quotationTplDimension;
    }

    /**
     * Property-name strings kept beside the fields, so that queries and selective updates can
     * refer to fields without literals.
     */
    public static final String FIELD_QUOTATION_DETAIL_ID = "quotationDetailId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_SOURCE_HEADER_ID = "sourceHeaderId";
    public static final String FIELD_RFX_LINE_ITEM_ID = "rfxLineItemId";
    public static final String FIELD_QUOTATION_DIMENSION = "quotationDimension";
    public static final String FIELD_QUOTATION_DIMENSION_VALUE = "quotationDimensionValue";
    public static final String FIELD_QUOTATION_TEMPLATE_ID = "quotationTemplateId";
    public static final String FIELD_CONFIG_CODE = "configCode";
    public static final String FIELD_CONFIG_NAME = "configName";
    public static final String FIELD_CONFIG_DEMAND = "configDemand";
    public static final String FIELD_TEMPLATE_VERSION_NUMBER = "templateVersionNumber";


    /**
     * Generated on insert; leave it null when creating a row.
     */
    @ApiModelProperty("表ID，主键")
    @Id
    @GeneratedValue
    private Long quotationDetailId;
    @ApiModelProperty(value = "租户ID", required = true)
    @NotNull
    private Long tenantId;
    @ApiModelProperty(value = "询价单头Id", required = true)
    @NotNull
    private Long sourceHeaderId;
    @ApiModelProperty(value = "询价单物料行Id", required = true)
    @NotNull
    private Long rfxLineItemId;
    @ApiModelProperty(value = "报价模板维度SSRC.QUOTATION_DIMENSION(ITEM_CATEGORY/品类|ITEM/物料)", required = true)
    @NotBlank
    private String quotationDimension;
    /**
     * Read together with quotationDimension, which decides whether this is a category key or an
     * item key, so the two must be set as a pair.
     */
    @ApiModelProperty(value = "报价模板维度值，模板维度不同存值来源不同，品类表主键/物料表主键", required = true)
    @NotNull
    private Long quotationDimensionValue;
    @ApiModelProperty(value = "报价明细模板id",required = true)
    @NotNull
    private Long quotationTemplateId;
    @ApiModelProperty(value = "配置编码",required = true)
    @NotBlank
    private String configCode;
    @ApiModelProperty(value = "配置项",required = true)
    @NotBlank
    private String configName;
    /**
     * Optional free text and the only business field without a validation constraint, so it may
     * stay null.
     */
    private String configDemand;

    public Long getQuotationDetailId() {
        return quotationDetailId;
    }

    public void setQuotationDetailId(Long quotationDetailId) {
        this.quotationDetailId = quotationDetailId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getSourceHeaderId() {
        return sourceHeaderId;
    }

    public void setSourceHeaderId(Long sourceHeaderId) {
        this.sourceHeaderId = sourceHeaderId;
    }

    public Long getRfxLineItemId() {
        return rfxLineItemId;
    }

    public void setRfxLineItemId(Long rfxLineItemId) {
        this.rfxLineItemId = rfxLineItemId;
    }

    public String getQuotationDimension() {
        return quotationDimension;
    }

    public void setQuotationDimension(String quotationDimension) {
        this.quotationDimension = quotationDimension;
    }

    public Long getQuotationDimensionValue() {
        return quotationDimensionValue;
    }

    public void setQuotationDimensionValue(Long quotationDimensionValue) {
        this.quotationDimensionValue = quotationDimensionValue;
    }

    public Long getQuotationTemplateId() {
        return quotationTemplateId;
    }

    public void setQuotationTemplateId(Long quotationTemplateId) {
        this.quotationTemplateId = quotationTemplateId;
    }

    public String getConfigCode() {
        return configCode;
    }

    public void setConfigCode(String configCode) {
        this.configCode = configCode;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public String getConfigDemand() {
        return configDemand;
    }

    public void setConfigDemand(String configDemand) {
        this.configDemand = configDemand;
    }
}
