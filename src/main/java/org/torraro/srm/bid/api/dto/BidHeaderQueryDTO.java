/*
 * Collects the filter criteria for searching bid headers: ids, text fields such as number, title,
 * user, type, source method, company and status, two date ranges, and a query flag. Callers fill
 * it through the setters or the (bidHeaderId, tenantId) constructor. They should call
 * initQueryDate once before querying so the upper creation date covers its whole day. toString
 * renders every field by reflection.
 */
package org.torraro.srm.bid.api.dto;

import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.torraro.srm.share.infra.utils.DateUtil;

public class BidHeaderQueryDTO {
    private Long bidHeaderId;
    private Long tenantId;
    private String bidNum;
    private String bidTitle;
    private String userName;
    private String bidType;
    private String sourceMethod;
    private String companyName;
    /**
     * Two separate date ranges are carried. initQueryDate adjusts only the
     * creationDateFrom/creationDateTo pair, while this pair passes through unchanged.
     */
    private Date bidCreateStartDate;
    private Date bidCreateEndDate;
    private String subjectMatterRule;
    private String bidStatus;
    private Date creationDateFrom;
    private Date creationDateTo;
    private Integer bidEventQueryFlag;

    public Integer getBidEventQueryFlag() {
        return bidEventQueryFlag;
    }

    public void setBidEventQueryFlag(Integer bidEventQueryFlag) {
        this.bidEventQueryFlag = bidEventQueryFlag;
    }

    /**
     * Argument order is bidHeaderId then tenantId, the reverse of BidActionDTO's constructor. With
     * both being Long, a swap compiles without warning.
     */
    public BidHeaderQueryDTO(Long bidHeaderId, Long tenantId) {
        this.bidHeaderId = bidHeaderId;
        this.tenantId = tenantId;
    }

    public BidHeaderQueryDTO() {
    }

    public Long getBidHeaderId() {
        return bidHeaderId;
    }

    public void setBidHeaderId(Long bidHeaderId) {
        this.bidHeaderId = bidHeaderId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBidType() {
        return bidType;
    }

    public void setBidType(String bidType) {
        this.bidType = bidType;
    }

    public String getSourceMethod() {
        return sourceMethod;
    }

    public void setSourceMethod(String sourceMethod) {
        this.sourceMethod = sourceMethod;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Date getBidCreateStartDate() {
        return bidCreateStartDate;
    }

    public void setBidCreateStartDate(Date bidCreateStartDate) {
        this.bidCreateStartDate = bidCreateStartDate;
    }

    public Date getBidCreateEndDate() {
        return bidCreateEndDate;
    }

    public void setBidCreateEndDate(Date bidCreateEndDate) {
        this.bidCreateEndDate = bidCreateEndDate;
    }

    public String getSubjectMatterRule() {
        return subjectMatterRule;
    }

    public void setSubjectMatterRule(String subjectMatterRule) {
        this.subjectMatterRule = subjectMatterRule;
    }

    public String getBidStatus() {
        return bidStatus;
    }

    public void setBidStatus(String bidStatus) {
        this.bidStatus = bidStatus;
    }

    public Date getCreationDateFrom() {
        return creationDateFrom;
    }

    public void setCreationDateFrom(Date creationDateFrom) {
        this.creationDateFrom = creationDateFrom;
    }

    public Date getCreationDateTo() {
        return creationDateTo;
    }

    public void setCreationDateTo(Date creationDateTo) {
        this.creationDateTo = creationDateTo;
    }

    @Override
    public String toString() {
        // reflectionToString reads the fields by reflection, so new fields appear in the output
        // without editing this method. Static and transient fields are left out.
        return ToStringBuilder.reflectionToString(this);
    }

    // 将截止日期后移一天，使查询包含截止当天
    public void initQueryDate(){
        // A null upper bound means no limit and is left as null. The shift rewrites the field in
        // place and is not idempotent. A value at midnight of day D becomes midnight of D+1, and a
        // second call would move it to D+2. creationDateFrom is never shifted.
        if (null != creationDateTo){
            creationDateTo = DateUtil.addDay(creationDateTo,1);
        }
    }
}
