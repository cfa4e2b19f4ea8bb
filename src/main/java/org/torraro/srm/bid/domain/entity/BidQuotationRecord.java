/*
 * Maps one row of ssrc_bid_quotation_record: a single quotation entry tied to a quotation line
 * through quotationLineId. Each entry carries the quoted quantity, price, price batch, promised
 * date and delivery cycle, along with who quoted and when. The class holds state only, with plain
 * getters and setters, and inherits its audit fields from AuditDomain. The FIELD_ constants give
 * the property names as strings for code that refers to columns by name.
 */
package org.torraro.srm.bid.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

/**
 * 投标记录表
 */
@ApiModel("投标记录表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_bid_quotation_record")
public class BidQuotationRecord extends AuditDomain {

    /**
     * Each constant must spell its field's name exactly. Renaming a field without its constant
     * leaves name-based references pointing at a property that no longer exists.
     */
    public static final String FIELD_RECORD_ID = "recordId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_QUOTATION_LINE_ID = "quotationLineId";
    public static final String FIELD_QUOTATION_COUNT = "quotationCount";
    public static final String FIELD_QUOTATION_QUANTITY = "quotationQuantity";
    public static final String FIELD_QUOTATION_PRICE = "quotationPrice";
    public static final String FIELD_QUOTATION_REMARK = "quotationRemark";
    public static final String FIELD_QUOTED_DATE = "quotedDate";
    public static final String FIELD_QUOTED_BY = "quotedBy";
    public static final String FIELD_PRICE_BATCH_QUANTITY = "priceBatchQuantity";
    public static final String FIELD_PROMISED_DATE = "promisedDate";
    public static final String FIELD_DELIVERY_CYCLE = "deliveryCycle";


    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long recordId;

    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id", required = true)
    @NotNull
    private Long tenantId;

    @ApiModelProperty(value = "报价行ID", required = true)
    @NotNull
    private Long quotationLineId;

    @ApiModelProperty(value = "报价次数", required = true)
    @NotNull
    private Long quotationCount;

    /**
     * Quantity, price and priceBatchQuantity use BigDecimal, so values keep their exact decimal
     * scale. Compare them with compareTo rather than equals, because equals also checks scale: 2.0
     * and 2.00 compare as 0 but are not equal.
     */
    @ApiModelProperty("报价数量")
    private BigDecimal quotationQuantity;

    @ApiModelProperty("报价价格")
    private BigDecimal quotationPrice;

    @ApiModelProperty("报价理由")
    private String quotationRemark;

    @ApiModelProperty("报价时间")
    private Date quotedDate;

    @ApiModelProperty("有效报价人")
    private Long quotedBy;

    @ApiModelProperty("价格批量")
    private BigDecimal priceBatchQuantity;

    @ApiModelProperty("承诺交货日期")
    private Date promisedDate;

    /**
     * Held as a String rather than a numeric type, so any arithmetic on the cycle needs parsing
     * first.
     */
    @ApiModelProperty("供货周期")
    private String deliveryCycle;

    /**
     * The accessors only read and write the field, with no validation or copying. A caller that
     * mutates a returned Date therefore changes this entity's state directly.
     */
    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getQuotationLineId() {
        return quotationLineId;
    }

    public void setQuotationLineId(Long quotationLineId) {
        this.quotationLineId = quotationLineId;
    }

    public Long getQuotationCount() {
        return quotationCount;
    }

    public void setQuotationCount(Long quotationCount) {
        this.quotationCount = quotationCount;
    }

    public BigDecimal getQuotationQuantity() {
        return quotationQuantity;
    }

    public void setQuotationQuantity(BigDecimal quotationQuantity) {
        this.quotationQuantity = quotationQuantity;
    }

    public BigDecimal getQuotationPrice() {
        return quotationPrice;
    }

    public void setQuotationPrice(BigDecimal quotationPrice) {
        this.quotationPrice = quotationPrice;
    }

    public String getQuotationRemark() {
        return quotationRemark;
    }

    public void setQuotationRemark(String quotationRemark) {
        this.quotationRemark = quotationRemark;
    }

    public Date getQuotedDate() {
        return quotedDate;
    }

    public void setQuotedDate(Date quotedDate) {
        this.quotedDate = quotedDate;
    }

    public Long getQuotedBy() {
        return quotedBy;
    }

    public void setQuotedBy(Long quotedBy) {
        this.quotedBy = quotedBy;
    }

    public BigDecimal getPriceBatchQuantity() {
        return priceBatchQuantity;
    }

    public void setPriceBatchQuantity(BigDecimal priceBatchQuantity) {
        this.priceBatchQuantity = priceBatchQuantity;
    }

    public Date getPromisedDate() {
        return promisedDate;
    }

    public void setPromisedDate(Date promisedDate) {
        this.promisedDate = promisedDate;
    }

    public String getDeliveryCycle() {
        return deliveryCycle;
    }

    public void setDeliveryCycle(String deliveryCycle) {
        this.deliveryCycle = deliveryCycle;
    }
}
