/*
 * Declares lookups on shared company and supplier data for sourcing: partner companies for a
 * tenant and organization, one company by code, a name check, a paged supplier picker for the RFx
 * header, supplier names and codes by ids, enterprise risk data for one supplier, and a customized
 * setting value by code.
 */
package org.torraro.srm.source.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.share.api.dto.ExternalSupplierDTO;
import org.torraro.srm.source.api.dto.CompanyDTO;
import org.torraro.srm.source.api.dto.RfxLineSupplierDTO;

/**
 * 公共查询服务自定义 Repository
 *
 */
public interface CommonQueryRepository {

    /**
     * 获取集团级供应商
     *
     * @param tenantId    租户ID
     * @param organizationId 寻源组织ID
     * @return 公司DTO
     */
    List<CompanyDTO> listPartner(Long tenantId, Long organizationId);

    /**
     * 根据供应商编码或供应商名称查询供应商信息
     *
     * @param companyCode 供应商编码
     * @return 供应商信息
     */
    CompanyDTO selectCompanyDTO(String companyCode);

    /**
     * Takes a tenant and a list of company names and returns a boxed Integer, which callers should
     * treat as possibly null.
     */
    Integer chekcCompanyExitByName(Long tenantId, List<String> companyNames);

    /**
     * 查询供应商(询价单头使用)
     *
     * @param rfxLineSupplier 目标参数
     * @param pageRequest     分页参数
     * @return 供应商列表
     */
    Page<RfxLineSupplierDTO> lovForSupplier(RfxLineSupplierDTO rfxLineSupplier, PageRequest pageRequest);

    /**
     *
     * 根据供应商Id批量查询供应商名称和编码
     *
     * @param companyIds 供应商id
     * @return
     */
    List<ExternalSupplierDTO> selectSupplier(List<Long> companyIds);

    /**
     * 工商扫描获取供应商风险数据
     *
     * @param tenantId
     * @param supplierId
     * @param notEmptyField
     * @return
     */
    CompanyDTO checkEnterpriseRiskScanPermssion(Long tenantId, Long supplierId, String notEmptyField);

    /**
     * Returns a setting value as a String for a tenant and setting code, with enableFlag passed as
     * a further boxed Integer criterion.
     */
    String queryCustomizeSettingValueByCode(Long tenantId, String settingCode, Integer enableFlag);
}
