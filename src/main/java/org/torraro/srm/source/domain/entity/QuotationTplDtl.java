/*
 * Maps one row of ssrc_quotation_tpl_dtl: a single configuration item under the quotation template
 * named by templateId, saying whether quantity and unit price are entered as required, optional or
 * read-only. Bean validation annotations mark which fields must be present before the entity is
 * accepted, and the audit annotations plus the AuditDomain base add version and modification
 * tracking. The two nature codes are tied to the SSRC.QUOTATION_INPUT_TYPE value list through
 * LovValue, whose meaningField points at the transient fields that carry their display text. The
 * transient fields have no column, so they only hold values set on this instance.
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
import javax.persistence.Transient;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.torraro.boot.platform.lov.annotation.LovValue;

/**
 * 报价模板配置项
 *
 */
@ApiModel("报价模板明细")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_quotation_tpl_dtl")
public class QuotationTplDtl extends AuditDomain {

    /**
     * Each constant equals the Java property name character for character, not the column name, so
     * renaming a field means updating its constant too.
     */
    public static final String FIELD_TEMPLATE_DETAIL_ID = "templateDetailId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_TEMPLATE_ID = "templateId";
    public static final String FIELD_CONFIG_CODE = "configCode";
    public static final String FIELD_CONFIG_NAME = "configName";
    public static final String FIELD_QUANTITY_NATURE = "quantityNature";
    public static final String FIELD_UNIT_PRICE_NATURE = "unitPriceNature";
    public static final String FIELD_REMARK = "remark";

    /**
     * Null until a row is inserted, when GeneratedValue supplies it.
     */
    @ApiModelProperty(value = "表ID，主键")
    @Id
    @GeneratedValue
    private Long templateDetailId;

    /**
     * NotNull makes validation reject a detail that has no tenant.
     */
    @ApiModelProperty(value = "租户ID", required = true)
    @NotNull
    private Long tenantId;
    /**
     * Links this detail to its parent quotation template; a detail without a template fails
     * validation.
     */
    @ApiModelProperty(value = "报价模板主键", required = true)
    @NotNull
    private Long templateId;
    /**
     * Must be non-blank and at most 60 characters, so a 61-character code fails validation, as
     * does a code of only spaces.
     */
    @ApiModelProperty(value = "配置编码", required = true)
    @NotBlank
    @Size(max = 60)
    private String configCode;

    /**
     * Non-blank is the only rule here; no length limit is declared on this field.
     */
    @ApiModelProperty(value = "配置项", required = true)
    @NotBlank
    private String configName;

    /**
     * The model description lists REQUIRED, NOT_REQUIRED and READONLY as the codes, but the only
     * constraint the class itself applies is NotBlank.
     */
    @ApiModelProperty(value = "数量属性控制SSRC.QUOTATION_INPUT_TYPE(REQUIRED/必输|NOT_REQUIRED/非必输|READONLY/只读)", required = true)
    @NotBlank
    @LovValue(lovCode = "SSRC.QUOTATION_INPUT_TYPE", meaningField = "quantityNatureMeaning")
    private String quantityNature;

    /**
     * Uses the same value list and the same three codes as quantityNature, but is set
     * independently, so the quantity can be read-only while the price is required.
     */
    @ApiModelProperty(value = "单价属性控制SSRC.QUOTATION_INPUT_TYPE(REQUIRED/必输|NOT_REQUIRED/非必输|READONLY/只读)", required = true)
    @NotBlank
    @LovValue(lovCode = "SSRC.QUOTATION_INPUT_TYPE", meaningField = "unitPriceNatureMeaning")
    private String unitPriceNature;

    @ApiModelProperty(value = "备注说明")
    private String remark;

    /**
     * Transient, so it is never written to the table; it holds the display meaning of
     * quantityNature named by the LovValue meaningField.
     */
    @Transient
    private String quantityNatureMeaning;
    /**
     * Display meaning for unitPriceNature, likewise not persisted.
     */
    @Transient
    private String unitPriceNatureMeaning;

    /**
     * Leaves every field null, including the ones the validation annotations require.
     */
    public QuotationTplDtl() {
    }

    /**
     * Builds an instance that carries only the primary key, with every other field null.
     */
    public QuotationTplDtl(Long templateDetailId) {
        this.templateDetailId = templateDetailId;
    }

    /**
     * @return 表ID，主键
     */
    public Long getTemplateDetailId() {
        return templateDetailId;
    }

    public void setTemplateDetailId(Long templateDetailId) {
        this.templateDetailId = templateDetailId;
    }

    /**
     * @return 租户ID
     */
    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * @return 报价模板主键
     */
    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    /**
     * @return 配置编码
     */
    public String getConfigCode() {
        return configCode;
    }

    public void setConfigCode(String configCode) {
        this.configCode = configCode;
    }

    /**
     * @return 配置项
     */
    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    /**
     * @return 数量属性控制SSRC.QUOTATION_INPUT_TYPE(REQUIRED/必输|NOT_REQUIRED/非必输|READONLY/只读)
     */
    public String getQuantityNature() {
        return quantityNature;
    }

    public void setQuantityNature(String quantityNature) {
        this.quantityNature = quantityNature;
    }

    /**
     * @return 单价属性控制SSRC.QUOTATION_INPUT_TYPE(REQUIRED/必输|NOT_REQUIRED/非必输|READONLY/只读)
     */
    public String getUnitPriceNature() {
        return unitPriceNature;
    }

    public void setUnitPriceNature(String unitPriceNature) {
        this.unitPriceNature = unitPriceNature;
    }

    /**
     * @return 备注说明
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getQuantityNatureMeaning() {
        return quantityNatureMeaning;
    }

    public void setQuantityNatureMeaning(String quantityNatureMeaning) {
        this.quantityNatureMeaning = quantityNatureMeaning;
    }

    public String getUnitPriceNatureMeaning() {
        return unitPriceNatureMeaning;
    }

    public void setUnitPriceNatureMeaning(String unitPriceNatureMeaning) {
        this.unitPriceNatureMeaning = unitPriceNatureMeaning;
    }

    @Override
    public String toString() {
        // Prints the business fields and both transient meanings; the audit fields inherited from
        // AuditDomain are not included.
        return "QuotationTplDtl{"
                + "templateDetailId=" + templateDetailId
                + ", tenantId=" + tenantId
                + ", templateId=" + templateId
                + ", configCode='" + configCode + '\''
                + ", configName='" + configName + '\''
                + ", quantityNature='" + quantityNature + '\''
                + ", quantityNatureMeaning='" + quantityNatureMeaning + '\''
                + ", unitPriceNature='" + unitPriceNature + '\''
                + ", unitPriceNatureMeaning='" + unitPriceNatureMeaning + '\''
                + ", remark='" + remark + '\''
                + '}';
    }
}
