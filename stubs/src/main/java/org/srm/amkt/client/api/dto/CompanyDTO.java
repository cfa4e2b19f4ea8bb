/*
 * Stand-in for the enterprise credit client's org.srm.amkt.client.api.dto.CompanyDTO: the companies
 * of a relationship query (bound from the query string).
 */
package org.srm.amkt.client.api.dto;

import java.util.List;

public class CompanyDTO {

    private String companyName;
    private List<String> companyNames;
    private Long tenant;
    private String moduleCode;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public List<String> getCompanyNames() {
        return companyNames;
    }

    public void setCompanyNames(List<String> companyNames) {
        this.companyNames = companyNames;
    }

    public Long getTenant() {
        return tenant;
    }

    public void setTenant(Long tenant) {
        this.tenant = tenant;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }
}
