/*
 * Holds one row of an offline quotation import, keyed by RFX line item number and supplier number,
 * with price and quantity, date values kept as text, and minimum purchase and package quantities.
 * Each check method stands alone and reports only its first failure by throwing CommonException
 * with an error code, so the caller decides which checks run and in what order.
 * checkRequiredFields and checkBigDecimalGreaterThanZero cover the key and numeric fields;
 * checkDate and checkOffLineQuotationImport cover the date strings, the latter using a
 * SourceTemplate's valid-date input type.
 */
package org.torraro.srm.source.api.dto;

import io.choerodon.core.exception.CommonException;

import java.math.BigDecimal;
import java.util.Objects;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.infra.utils.DateUtil;

public class OffLineQuotationImportDto {
    /**
     * 物料行号，唯一确定物料行信息
     */
    private Long rfxLineItemNum;
    /**
     * 供应商编号
     */
    private String supplierCompanyNum;
    /**
     * 报价
     */
    private BigDecimal currentQuotationPrice;
    /**
     * 报价数量
     */
    private BigDecimal currentQuotationQuantity;
    /**
     * 报价说明
     */
    private String currentQuotationRemark;
    /**
     * 承诺交货日期
     */
    private String currentPromisedDate;
    /**
     * 交货周期
     */
    private String currentDeliveryCycle;
    /**
     * 报价有效期from
     */
    private String currentExpiryDateFrom;
    /**
     * 报价有效期to
     */
    private String currentExpiryDateTo;
    /**
     * 最小采购量
     */
    private BigDecimal minPurchaseQuantity;
    /**
     * 最小包装量
     */
    private BigDecimal minPackageQuantity;

    public Long getRfxLineItemNum() {
        return rfxLineItemNum;
    }

    public void setRfxLineItemNum(Long rfxLineItemNum) {
        this.rfxLineItemNum = rfxLineItemNum;
    }

    public String getSupplierCompanyNum() {
        return supplierCompanyNum;
    }

    public void setSupplierCompanyNum(String supplierCompanyNum) {
        this.supplierCompanyNum = supplierCompanyNum;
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

    public String getCurrentQuotationRemark() {
        return currentQuotationRemark;
    }

    public void setCurrentQuotationRemark(String currentQuotationRemark) {
        this.currentQuotationRemark = currentQuotationRemark;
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
     * Checks the four mandatory columns in a fixed order and stops at the first one missing, so a
     * row lacking both item number and price reports only the item number code.
     * StringUtils.isEmpty rejects null and the empty string for the supplier number, but a string
     * of spaces passes.
     */
    public void checkRequiredFields() {
        // 校验物料行号不可为空
        if (Objects.isNull(this.rfxLineItemNum)) {
            throw new CommonException("error.item_num_required");
        }
        // 校验供应商编码不可为空
        if (StringUtils.isEmpty(this.supplierCompanyNum)) {
            throw new CommonException("error.supplier_num_required");
        }
        // 报价不可为空
        if (Objects.isNull(this.currentQuotationPrice)) {
            throw new CommonException("error.price_required");
        }
        // 报价数量不可为空
        if (Objects.isNull(this.currentQuotationQuantity)) {
            throw new CommonException("error.current_quotation_quantity_required");
        }
    }

    /**
     * Each test skips null values, so this can run before checkRequiredFields without a
     * NullPointerException. Quantity must be strictly positive: compareTo returns 0 for zero and
     * the <= 0 test throws. Price, minimum package quantity and minimum purchase quantity throw
     * only below zero, so a value of 0 passes for them.
     */
    public void checkBigDecimalGreaterThanZero() {
        if (Objects.nonNull(this.currentQuotationPrice) && this.currentQuotationPrice.compareTo(BigDecimal.ZERO) < 0) {
            throw new CommonException("error.price_must_greater_than_zero");
        }
        if (Objects.nonNull(this.currentQuotationQuantity) && this.currentQuotationQuantity.compareTo(BigDecimal.ZERO) <= 0) {
            throw new CommonException("error.current_quotation_quantity_must_greater_than_zero");
        }
        if (Objects.nonNull(this.minPackageQuantity) && this.minPackageQuantity.compareTo(BigDecimal.ZERO) < 0) {
            throw new CommonException("error.min_package_quantity_must_greater_than_zero");
        }
        if (Objects.nonNull(this.minPurchaseQuantity) && this.minPurchaseQuantity.compareTo(BigDecimal.ZERO) < 0) {
            throw new CommonException("error.min_purchase_quantity_must_greater_than_zero");
        }
    }

    /**
     * Hands the timestamp pattern (four-digit year, two-digit month, day, hour, minute and second,
     * joined by dashes, a space and colons) and all three date strings to
     * DateUtil.isDateFormatCorrect in one call, and throws time_error if it returns false.
     */
    public void checkDate() {
        if (!DateUtil.isDateFormatCorrect(
                "[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}",
                this.currentPromisedDate,
                this.currentExpiryDateFrom,
                this.currentExpiryDateTo)) {
            throw new CommonException("time_error");
        }

    }

    /**
     * reflectionToString reads every field by reflection, so a field added later shows up here
     * without editing this method.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Validates the date columns against the template's valid-date input type. REQUIRED needs both
     * expiry bounds, READONLY rejects either one, and any other type needs neither. Each
     * comparison puts the literal first, so a null input type matches nothing instead of throwing.
     * Then each present date string is format-checked on its own, so a missing value is never
     * passed to the format check. Last, the two expiry bounds are compared in order.
     */
    public void checkOffLineQuotationImport(SourceTemplate sourceTemplate) {
        if ("REQUIRED".equals(sourceTemplate.getValidDateInputType())) {
            if (Objects.isNull(this.currentExpiryDateFrom) || Objects.isNull(this.currentExpiryDateTo)) {
                throw new CommonException("error.date_can_not_be_null");
            }
        }
        if ("READONLY".equals(sourceTemplate.getValidDateInputType())) {
            if (Objects.nonNull(this.currentExpiryDateFrom) || Objects.nonNull(this.currentExpiryDateTo)) {
                throw new CommonException("error.valid_date_input_type_readonly");
            }
        }
        // The format checks run after the input-type rules, so under READONLY a supplied expiry
        // bound reports the readonly code, not a format error.
        if (Objects.nonNull(this.currentExpiryDateFrom) && !DateUtil.isDateFormatCorrect(
                "[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}",
                this.currentExpiryDateFrom)) {
            throw new CommonException("time_error");
        }
        if (Objects.nonNull(this.currentExpiryDateTo) && !DateUtil.isDateFormatCorrect(
                "[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}",
                this.currentExpiryDateTo)) {
            throw new CommonException("time_error");
        }

        if (Objects.nonNull(this.currentPromisedDate) && !DateUtil.isDateFormatCorrect(
                        "[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}",
                        this.currentPromisedDate)) {
                throw new CommonException("time_error");
        }

        // Runs only once both strings have passed the format check above, so compareDate is given
        // text in the yyyy-MM-dd HH:mm:ss layout it parses. Only a result above zero throws; a
        // result of zero passes.
        if (Objects.nonNull(this.currentExpiryDateFrom)
                && Objects.nonNull(this.currentExpiryDateTo)
                && DateUtil.compareDate(this.currentExpiryDateFrom, this.currentExpiryDateTo,
                "yyyy-MM-dd HH:mm:ss") > 0) {
            throw new CommonException("error.error_date_from_bigger_or_equal_than_to");
        }
    }
}
