/*
 * Stand-in for the remote enterprise credit service org.srm.amkt.client.service.EnterpriseCreditService
 * (not rebuilt; no credit data is held here): it answers from what it is given. A risk scan answers
 * the scanned company with no risk items found; a relationship query answers the company and the
 * listed companies with no relation found. A blank company name is refused with code "40001".
 */
package org.srm.amkt.client.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Collections;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.srm.amkt.client.api.dto.CompanyDTO;
import org.srm.amkt.client.api.dto.InterfaceResponse;

@Component
public class EnterpriseCreditService {

    private static final String OK = "00000";
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public InterfaceResponse queryRiskScan(Long tenantId, String moduleCode, String companyName) {
        if (!StringUtils.hasText(companyName)) {
            return new InterfaceResponse("40001", "error.company_name_required", null);
        }
        ObjectNode data = MAPPER.createObjectNode();
        data.put("tenantId", tenantId);
        data.put("moduleCode", moduleCode);
        data.put("companyName", companyName);
        data.putArray("riskItems");
        return new InterfaceResponse(OK, "success", data.toString());
    }

    public InterfaceResponse enterpriseRelationship(Long tenantId, CompanyDTO companyDTO) {
        if (!StringUtils.hasText(companyDTO.getCompanyName())) {
            return new InterfaceResponse("40001", "error.company_name_required", null);
        }
        ObjectNode data = MAPPER.createObjectNode();
        data.put("tenantId", tenantId);
        data.put("moduleCode", companyDTO.getModuleCode());
        data.put("companyName", companyDTO.getCompanyName());
        data.set("companyNames", MAPPER.valueToTree(companyDTO.getCompanyNames() == null
                ? Collections.emptyList() : companyDTO.getCompanyNames()));
        data.putArray("relations");
        return new InterfaceResponse(OK, "success", data.toString());
    }
}
