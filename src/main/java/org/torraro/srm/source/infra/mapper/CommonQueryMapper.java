/*
 * MyBatis mapper for lookups shared across sourcing: partners of a company, a company by number, a
 * name-existence count, a paged supplier list, suppliers by company ids, a risk-scan permission
 * check and a custom setting value. It does not extend BaseMapper, so it offers no generic CRUD,
 * and the SQL mapping refers to each argument by its @Param name.
 */
package org.torraro.srm.source.infra.mapper;

import io.choerodon.core.domain.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.share.api.dto.ExternalSupplierDTO;
import org.torraro.srm.source.api.dto.CompanyDTO;
import org.torraro.srm.source.api.dto.RfxLineSupplierDTO;

/**
 * 功能描述: 通用查询 mapper
 */
public interface CommonQueryMapper {


    /**
     * @description 查询合作伙伴
     * @param tenantId  租户id
     * @param companyId 公司id
     * @return List<CompanyDTO>
     * **/
    List<CompanyDTO> listPartner(@Param("tenantId") Long tenantId, @Param("companyId") Long companyId);

    /**
     * Single-row lookup by companyNum alone, with no tenant argument. MyBatis returns null when no
     * row matches and throws when more than one row does.
     */
    CompanyDTO selectCompanyDTO(@Param("companyNum") String companyNum);

    /**
     * 根据公司名称查询公司是否存在
     *
     * @param tenantId
     * @param companyNameList
     * @return 0:全部都不存在  1:存在部分  2:全部存在
     */
    Integer chekcCompanyExitByName(@Param("tenantId") Long tenantId, @Param("companyNameList") List<String> companyNameList);

    /**
     * 邀请供应商：查询供应商信息
     *
     * @param rfxLineSupplierDTO
     * @return
     */
    Page<RfxLineSupplierDTO> lovForSupplier(RfxLineSupplierDTO rfxLineSupplierDTO);

    /**
     * 根据企业id查询采购方信息
     *
     * @param companyIds
     * @return
     */
    List<ExternalSupplierDTO> selectSupplier(@Param("companyIds") List<Long> companyIds);

    /**
     * 查询供应商关联公司对应的采购方信息
     *
     * @param tenantId
     * @param companyId
     * @param scanCode
     * @return
     */
    CompanyDTO checkEnterpriseRiskScanPermssion(@Param("tenantId") Long tenantId, @Param("companyId") Long companyId, @Param("scanCode") String scanCode);

    /**
     * Returns the setting value as a String, or null when no row matches; siteDataFlag is passed
     * to the SQL exactly as given.
     */
    String selectCustomizeSettingValueByCode(@Param("tenantId") Long tenantId, @Param("settingCode") String settingCode,
                                             @Param("siteDataFlag") Integer siteDataFlag);


}
