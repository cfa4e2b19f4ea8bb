/*
 * Repository that forwards lookups to CommonQueryMapper: partner companies, companies by number or
 * name, suppliers, a risk scan permission check and a custom setting value. Every method passes
 * its arguments through unchanged and returns the mapper's result as is; only the supplier lookup
 * adds paging. It keeps no state beyond the injected mapper.
 */
package org.torraro.srm.source.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.share.api.dto.ExternalSupplierDTO;
import org.torraro.srm.source.api.dto.CompanyDTO;
import org.torraro.srm.source.api.dto.RfxLineSupplierDTO;
import org.torraro.srm.source.domain.repository.CommonQueryRepository;
import org.torraro.srm.source.infra.mapper.CommonQueryMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 通用查询仓储实现
 * </p>
 */
@Component
public class CommonQueryRepositoryImpl implements CommonQueryRepository {
    @Autowired
    private CommonQueryMapper commonQueryMapper;


    @Override
    public List<CompanyDTO> listPartner(Long tenantId, Long companyId) {
        return commonQueryMapper.listPartner(tenantId, companyId);
    }

    @Override
    public CompanyDTO selectCompanyDTO(String companyNum) {
        return commonQueryMapper.selectCompanyDTO(companyNum);
    }

    @Override
    public Integer chekcCompanyExitByName(Long tenantId, List<String> companyNameList) {
            return commonQueryMapper.chekcCompanyExitByName(tenantId, companyNameList);
    }

    /**
     * PageHelper.doPage limits only the query run inside the lambda to the requested page and size
     * and wraps the rows in a Page. Unlike doPageAndSort, it applies no sort from pageRequest.
     */
    @Override
    public Page<RfxLineSupplierDTO> lovForSupplier(RfxLineSupplierDTO rfxLineSupplier, PageRequest pageRequest) {
        return PageHelper.doPage(pageRequest.getPage(), pageRequest.getSize(), () -> commonQueryMapper.lovForSupplier(rfxLineSupplier));
    }

    @Override
    public List<ExternalSupplierDTO> selectSupplier(List<Long> companyIds) {
        return commonQueryMapper.selectSupplier(companyIds);
    }

    @Override
    public CompanyDTO checkEnterpriseRiskScanPermssion(Long tenantId, Long enterpriseId, String scanCode) {
        return commonQueryMapper.checkEnterpriseRiskScanPermssion(tenantId,enterpriseId,scanCode);
    }

    /**
     * Calls a mapper method with a different name, selectCustomizeSettingValueByCode, and returns
     * its String, which MyBatis leaves null when no row matches.
     */
    @Override
    public String queryCustomizeSettingValueByCode(Long tenantId, String settingCode, Integer siteDataFlag) {
        return commonQueryMapper.selectCustomizeSettingValueByCode(tenantId,settingCode,siteDataFlag);
    }
}
