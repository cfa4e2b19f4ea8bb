/*
 * Declares the enterprise-monitoring contract: a risk scan and a relationship lookup, both
 * returning plain strings.
 */
package org.torraro.srm.share.app.service;

import org.srm.amkt.client.api.dto.CompanyDTO;

/**
 * Both methods take the tenant id first. The scan identifies the enterprise by id plus a scoreType
 * string, and the relationship query uses a CompanyDTO.
 */
public interface MonitorService {

    /**
     * @desc 企业风险扫描
     * @param tenantId
     * @param enterpriseId
     * @param scoreType
     */
    String enterpriseRiskScan(Long tenantId, Long enterpriseId, String scoreType);

    /**
     * @desc 企业关系链查询
     * @param tenantId
     * @param companyDTO
     */
    String queryEnterpriseRelationship(Long tenantId, CompanyDTO companyDTO);
}
