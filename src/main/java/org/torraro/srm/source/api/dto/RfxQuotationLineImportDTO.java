/*
 * Represents one imported row of supplier quotation lines and inherits the audit fields of
 * AuditDomain. Validity and promised dates arrive as text, so their format can be checked before
 * anything converts them. Three check methods each throw CommonException with a message code on
 * the first rule that fails, and they cover presence, positive amounts and date rules taken from a
 * source template. checkBigDecimalGreaterThanZero skips null values, so missing price and quantity
 * are rejected only when checkRequiredFields also runs.
 */
package org.torraro.srm.source.api.dto;

import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.domain.AuditDomain;

import java.math.BigDecimal;
import java.util.Objects;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.infra.utils.DateUtil;

public class RfxQuotationLineImportDTO extends AuditDomain {

    private Long rfxLineItemNum;
    private String itemCode;
    private String itemName;
    private String quotationLineStatus;
    private BigDecimal currentQuotationPrice;
    private BigDecimal currentQuotationQuantity;
    /**
     * Expiry bounds and the promised date are expected as "yyyy-MM-dd HH:mm:ss" text.
     * checkRfxDataImport enforces that shape and the ordering of the expiry bounds.
     */
    private String currentExpiryDateFrom;
    private String currentExpiryDateTo;
    private String currentPromisedDate;
    /**
     * Delivery cycle, remark, item code and price batch quantity are not checked by any method
     * here.
     */
    private String currentDeliveryCycle;
    private String currentQuotationRemark;
    private BigDecimal priceBatchQuantity;
    private BigDecimal minPurchaseQuantity;
    private BigDecimal minPackageQuantity;

    public Long getRfxLineItemNum() {
        return rfxLineItemNum;
    }

    public void setRfxLineItemNum(Long rfxLineItemNum) {
        this.rfxLineItemNum = rfxLineItemNum;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getQuotationLineStatus() {
        return quotationLineStatus;
    }

    public void setQuotationLineStatus(String quotationLineStatus) {
        this.quotationLineStatus = quotationLineStatus;
    }

    public BigDecimal getCurrentQuotationPrice() {
        return currentQuotationPrice;
    }

    public void setCurrentQuotationPrice(BigDecimal currentQuotationPrice) {
        this.currentQuotationPrice = currentQuotationPrice;
    }

    public BigDecimal getCurrentQuotationQuantity() {
        return currentQuotationQuantity;
    }

    public void setCurrentQuotationQuantity(BigDecimal currentQuotationQuantity) {
        this.currentQuotationQuantity = currentQuotationQuantity;
    }

    public String getCurrentExpiryDateFrom() {
        return currentExpiryDateFrom;
    }

    public void setCurrentExpiryDateFrom(String currentExpiryDateFrom) {
        this.currentExpiryDateFrom = currentExpiryDateFrom;
    }

    public String getCurrentExpiryDateTo() {
        return currentExpiryDateTo;
    }

    public void setCurrentExpiryDateTo(String currentExpiryDateTo) {
        this.currentExpiryDateTo = currentExpiryDateTo;
    }

    public String getCurrentPromisedDate() {
        return currentPromisedDate;
    }

    public void setCurrentPromisedDate(String currentPromisedDate) {
        this.currentPromisedDate = currentPromisedDate;
    }

    public String getCurrentDeliveryCycle() {
        return currentDeliveryCycle;
    }

    public void setCurrentDeliveryCycle(String currentDeliveryCycle) {
        this.currentDeliveryCycle = currentDeliveryCycle;
    }

    public String getCurrentQuotationRemark() {
        return currentQuotationRemark;
    }

    public void setCurrentQuotationRemark(String currentQuotationRemark) {
        this.currentQuotationRemark = currentQuotationRemark;
    }

    public BigDecimal getPriceBatchQuantity() {
        return priceBatchQuantity;
    }

    public void setPriceBatchQuantity(BigDecimal priceBatchQuantity) {
        this.priceBatchQuantity = priceBatchQuantity;
    }

    public BigDecimal getMinPurchaseQuantity() {
        return minPurchaseQuantity;
    }

    public void setMinPurchaseQuantity(BigDecimal minPurchaseQuantity) {
        this.minPurchaseQuantity = minPurchaseQuantity;
    }

    public BigDecimal getMinPackageQuantity() {
        return minPackageQuantity;
    }

    public void setMinPackageQuantity(BigDecimal minPackageQuantity) {
        this.minPackageQuantity = minPackageQuantity;
    }

    /**
     * Tests only for null, so an empty or blank itemName passes. The checks run in a fixed order
     * and stop at the first failure: a row missing both the line number and the price reports only
     * "error.item_num_required".
     */
    public void checkRequiredFields() {
        if (Objects.isNull(this.rfxLineItemNum)) {
            throw new CommonException("error.item_num_required");
        }
        if (Objects.isNull(this.itemName)) {
            throw new CommonException("error.item_name_required");
        }
        if (Objects.isNull(this.currentQuotationPrice)) {
            throw new CommonException("error.price_required");
        }
        if (Objects.isNull(this.currentQuotationQuantity)) {
            throw new CommonException("error.current_quotation_quantity_required");
        }
    }

    /**
     * Each value is checked only when present. compareTo(ZERO) <= 0 rejects zero as well as
     * negatives, and it ignores scale, so 0.00 fails just like 0. priceBatchQuantity has no sign
     * check.
     */
    public void checkBigDecimalGreaterThanZero() {
        if (Objects.nonNull(this.currentQuotationPrice) && this.currentQuotationPrice.compareTo(BigDecimal.ZERO) <= 0) {
            throw new CommonException("error.price_must_greater_than_zero");
        }
        if (Objects.nonNull(this.currentQuotationQuantity) && this.currentQuotationQuantity.compareTo(BigDecimal.ZERO) <= 0) {
            throw new CommonException("error.current_quotation_quantity_must_greater_than_zero");
        }
        if (Objects.nonNull(this.minPackageQuantity) && this.minPackageQuantity.compareTo(BigDecimal.ZERO) <= 0) {
            throw new CommonException("error.min_package_quantity_must_greater_than_zero");
        }
        if (Objects.nonNull(this.minPurchaseQuantity) && this.minPurchaseQuantity.compareTo(BigDecimal.ZERO) <= 0) {
            throw new CommonException("error.min_purchase_quantity_must_greater_than_zero");
        }
    }

    /**
     * sourceTemplate is dereferenced without a check, so it must be non-null. Any valid-date input
     * type other than "REQUIRED" or "READONLY" leaves both expiry bounds optional, and only the
     * format and ordering checks below apply.
     */
    public void checkRfxDataImport(SourceTemplate sourceTemplate) {
        // "REQUIRED" needs both bounds. Supplying only the start still throws
        // "error.date_can_not_be_null".
        if ("REQUIRED".equals(sourceTemplate.getValidDateInputType())
                && (Objects.isNull(this.currentExpiryDateFrom) || Objects.isNull(this.currentExpiryDateTo))) {
            throw new CommonException("error.date_can_not_be_null");
        }
        // "READONLY" rejects the row if either bound is supplied at all, even when the value is
        // well formed.
        if ("READONLY".equals(sourceTemplate.getValidDateInputType())
                && (Objects.nonNull(this.currentExpiryDateFrom) || Objects.nonNull(this.currentExpiryDateTo))) {
            throw new CommonException("error.valid_date_input_type_readonly");
        }
        // The pattern checks only the digit layout of each present date string. All three date
        // fields share the "time_error" code, so the message does not say which field failed.
        if (Objects.nonNull(this.currentExpiryDateFrom) && !DateUtil.isDateFormatCorrect("[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}", currentExpiryDateFrom)) {
            throw new CommonException("time_error");
        }
        if (Objects.nonNull(this.currentExpiryDateTo) && !DateUtil.isDateFormatCorrect("[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}", currentExpiryDateTo)) {
            throw new CommonException("time_error");
        }
        if (Objects.nonNull(this.currentPromisedDate) && !DateUtil.isDateFormatCorrect("[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}", currentPromisedDate)) {
            throw new CommonException("time_error");
        }
        // Ordering is compared only when both bounds exist, using the same pattern as the format
        // checks. Only a start later than the end throws, because the test is > 0; identical start
        // and end timestamps pass.
        if (Objects.nonNull(this.currentExpiryDateFrom) && Objects.nonNull(this.currentExpiryDateTo)
                && DateUtil.compareDate(currentExpiryDateFrom, currentExpiryDateTo, "yyyy-MM-dd HH:mm:ss") > 0) {
            throw new CommonException("error.error_date_from_bigger_or_equal_than_to");
        }
    }

    @Override
    public String toString() {
        // Built by reflection, so fields added to this class appear in the output without editing
        // this method.
        return ToStringBuilder.reflectionToString(this);
    }
}
