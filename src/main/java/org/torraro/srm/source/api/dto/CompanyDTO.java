/*
 * A company as seen from a buyer: a partner (supplier) company with its tenant and mail, and the
 * risk-scan switches of the partnership.
 */
package org.torraro.srm.source.api.dto;

/**
 * 公司信息
 */
public class CompanyDTO {

    /**
     * Company id, filled together with partnerTenantId by the two-argument constructor.
     */
    private Long companyId;
    private String companyNum;
    private String companyName;
    /**
     * Partner's tenant id, the only field besides companyId that the short constructor fills.
     */
    private Long partnerTenantId;
    private String mail;
    /**
     * 是否监控(1/0)
     */
    private Integer isMonitor;
    /**
     * 是否显示风险扫描(1/0)
     */
    private Integer isShowScan;

    /**
     * Leaves every field null, so both flags read null, not 0, until set.
     */
    public CompanyDTO() {
    }

    /**
     * Argument order is tenant first, then company; swapping them still compiles because both are
     * Long.
     */
    public CompanyDTO(Long partnerTenantId, Long companyId) {
        this.partnerTenantId = partnerTenantId;
        this.companyId = companyId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getCompanyNum() {
        return companyNum;
    }

    public void setCompanyNum(String companyNum) {
        this.companyNum = companyNum;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Long getPartnerTenantId() {
        return partnerTenantId;
    }

    public void setPartnerTenantId(Long partnerTenantId) {
        this.partnerTenantId = partnerTenantId;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    /**
     * Integer rather than boolean: 1 or 0 per the field note, and null when never set, so compare
     * with equals instead of unboxing, which would throw on null.
     */
    public Integer getIsMonitor() {
        return isMonitor;
    }

    public void setIsMonitor(Integer isMonitor) {
        this.isMonitor = isMonitor;
    }

    /**
     * Same 1/0 convention as isMonitor.
     */
    public Integer getIsShowScan() {
        return isShowScan;
    }

    public void setIsShowScan(Integer isShowScan) {
        this.isShowScan = isShowScan;
    }
}
