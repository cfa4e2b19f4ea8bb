/*
 * Runs a risk scan on one company, or a relationship query across several, through the external
 * enterprise credit service under module code SSLM. Each path first runs a local check. It then
 * wraps any failure of the remote call in a CommonException and passes the response to
 * getResponseResult.
 */
package org.torraro.srm.share.app.service.impl;

import com.aliyun.openservices.shade.org.apache.commons.lang3.StringUtils;

import io.choerodon.core.exception.CommonException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.srm.share.app.service.MonitorService;
import org.torraro.srm.source.api.dto.CompanyDTO;
import org.torraro.srm.source.domain.repository.CommonQueryRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.srm.amkt.client.api.dto.InterfaceResponse;
import org.srm.amkt.client.service.EnterpriseCreditService;

@Service
public class MonitorServiceImpl implements MonitorService {

    @Autowired
    private EnterpriseCreditService enterpriseCreditService;

    @Autowired
    private CommonQueryRepository commonQueryRepository;

    /**
     * 风险探测
     *
     * @param organizationId 租户ID
     * @param enterpriseId   企业ID
     * @param scanCode       重新探测标识
     * @return 探测结果
     */
    @Override
    public String enterpriseRiskScan(Long organizationId, Long enterpriseId, String scanCode) {
        // 查询企业信息与订阅信息
        CompanyDTO companyDTO = checkEnterpriseRiskScanPermssion(organizationId, enterpriseId, scanCode);
        // 调用企业探测
        InterfaceResponse queryMonitorEnterprise;
        // The remote scan is requested by the company name returned from the permission check, not
        // by the enterprise id. Any exception is rethrown as
        // error.error_calling_third_party_interface with its message.
        try {
            queryMonitorEnterprise = enterpriseCreditService.queryRiskScan(organizationId, "SSLM", companyDTO.getCompanyName());
        } catch (Exception e) {
            throw new CommonException("error.error_calling_third_party_interface", e.getMessage());
        }
        return getResponseResult(queryMonitorEnterprise);
    }

    /**
     * Checks that all the named companies exist for the DTO's tenant, then sets module code SSLM
     * on the caller's own DTO before the remote query.
     */
    @Override
    public String queryEnterpriseRelationship(Long organizationId, org.srm.amkt.client.api.dto.CompanyDTO companyDTO) {
        checkClientCompanyDTO(companyDTO);
        companyDTO.setModuleCode("SSLM");
        InterfaceResponse queryMonitorEnterprise;
        try {
            queryMonitorEnterprise = this.enterpriseCreditService.enterpriseRelationship(organizationId, companyDTO);
        } catch (Exception e) {
            throw new CommonException("error.error_calling_third_party_interface", e.getMessage());
        }
        return this.getResponseResult(queryMonitorEnterprise);
    }

    /**
     * 判断风险探测权限
     *
     * @param organizationId
     * @param enterpriseId
     * @param scanCode       重新探测标识
     * @return CompanyDTO
     */
    private CompanyDTO checkEnterpriseRiskScanPermssion(Long organizationId, Long enterpriseId, String scanCode) {
        CompanyDTO companyDTO = commonQueryRepository.checkEnterpriseRiskScanPermssion(organizationId, enterpriseId, scanCode);
        String showScanConfig = commonQueryRepository.queryCustomizeSettingValueByCode(organizationId, "010002", 0);

        // A blank setting counts as 0. A monitored company always passes. Otherwise both the
        // tenant setting read for code 010002 and the company's own show-scan flag must be
        // non-zero, so with the setting at 0 only monitored companies pass. A check that returns
        // no company also fails.
        int isShowScan = StringUtils.isEmpty(showScanConfig) ? 0 : Integer.parseInt(showScanConfig);

        if (companyDTO == null || (companyDTO.getIsMonitor() == 0 && (isShowScan == 0 || companyDTO.getIsShowScan() == 0))) {
            throw new CommonException("error_enterprise_can_not_risk_scan");
        }
        return companyDTO;
    }

    private void checkClientCompanyDTO(org.srm.amkt.client.api.dto.CompanyDTO companyDTO) {
        // Needs a company name and a non-empty name list. The name is added to a copy of the list,
        // and every name in it must exist: the lookup answers 0 (none exists), 1 (some exist) or
        // 2 (all exist). Either failure throws IllegalArgumentException from Assert.
        Assert.isTrue(companyDTO.getCompanyName() != null && CollectionUtils.isNotEmpty(companyDTO.getCompanyNames()), "error.data_not_exists");
        List<String> companyNames = new ArrayList<>(companyDTO.getCompanyNames());
        companyNames.add(companyDTO.getCompanyName());
        Integer companyCount = commonQueryRepository.chekcCompanyExitByName(companyDTO.getTenant(), companyNames);
        Assert.isTrue(Integer.valueOf(2).equals(companyCount), "error.data_not_exists");
    }

    private String getResponseResult(InterfaceResponse queryMonitorEnterprise) {
        // Any code other than "00000" throws a CommonException carrying the response message;
        // otherwise the toString of the response data is returned.
        if (!"00000".equals(queryMonitorEnterprise.getCode())) {
            throw new CommonException(queryMonitorEnterprise.getMsg());
        } else {
            return queryMonitorEnterprise.getData().toString();
        }
    }
}
