/*
 * Stores the suppliers invited to an inquiry. Besides BaseRepositoryImpl's generic CRUD it has
 * paged list queries wrapped in PageHelper.doPageAndSort and direct lookups passed to
 * RfxLineSupplierMapper. A supplier row can be found by header, by supplier company id, by company
 * name, or by the tenant, header and company triple. One bulk delete removes all suppliers of a
 * header.
 */
package org.torraro.srm.source.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.source.api.dto.RfxLineSupplierDTO;
import org.torraro.srm.source.domain.entity.RfxLineSupplier;
import org.torraro.srm.source.domain.repository.RfxLineSupplierRepository;
import org.torraro.srm.source.infra.mapper.RfxLineSupplierMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 询价单供应商信息（供应商）资源库实现
 *
 */
@Component
public class RfxLineSupplierRepositoryImpl extends BaseRepositoryImpl<RfxLineSupplier> implements RfxLineSupplierRepository {

    /**
     * Mapper behind every custom query here.
     */
    @Autowired
    private RfxLineSupplierMapper lineSupplierMapper;


    /**
     * 查询单头页面供应商
     *
     * @param pageRequest      分页参数
     * @param rfxLineSupplier  参数
     * @return RfxLineSupplierDTO
     */
    @Override
    public Page<RfxLineSupplierDTO> listRfxLineSupplier(PageRequest pageRequest, RfxLineSupplier rfxLineSupplier) {
        // The mapper call sits in a lambda so PageHelper can apply pageRequest's page and sort to
        // it.
        return PageHelper.doPageAndSort(pageRequest, () -> lineSupplierMapper.listRfxLineSupplier(rfxLineSupplier));
    }

    @Override
    public List<RfxLineSupplier> listRfxSupplierByHeaderId(Long headerId) {
        return lineSupplierMapper.listRfxSupplierByHeaderId(headerId);
    }

    @Override
    public RfxLineSupplier selectByCompanyId(Long supplierCompanyId) {
        // Looks up by supplier company id alone, with no header or tenant filter.
        return lineSupplierMapper.selectByCompanyId(supplierCompanyId);
    }

    @Override
    public Page<RfxLineSupplierDTO> listRfxBargainSuppliers(PageRequest pageRequest, RfxLineSupplier lineSupplier) {
        return PageHelper.doPageAndSort(pageRequest, () -> lineSupplierMapper.listRfxBargainSuppliers(lineSupplier));
    }

    @Override
    public Page<RfxLineSupplierDTO> listRfxCheckSuppliers(PageRequest pageRequest, RfxLineSupplier lineSupplier) {
        // Paged like the bargain list, but runs the mapper's check-supplier query.
        return PageHelper.doPageAndSort(pageRequest, () -> lineSupplierMapper.listRfxCheckSuppliers(lineSupplier));
    }

    @Override
    public List<RfxLineSupplierDTO> selectQuotationFeedback(RfxLineSupplier lineSupplier) {
        // Runs the same mapper query as listRfxBargainSuppliers, but unpaged, returning every
        // matching row.
        return lineSupplierMapper.listRfxBargainSuppliers(lineSupplier);
    }

    @Override
    public RfxLineSupplier selectSupplierByUniqueCondition(Long tenantId, Long rfxHeaderId, Long companyId) {
        // Tenant, header and company together select a single supplier row.
        return lineSupplierMapper.selectSupplierByUniqueCondition(tenantId, rfxHeaderId, companyId);
    }

    @Override
    public void deleteSupplierByHeaderId(Long rfxHeaderId) {
        // Removes every supplier row of the header in one mapper call.
        lineSupplierMapper.deleteSupplierByHeaderId(rfxHeaderId);
    }

    @Override
    public RfxLineSupplier selectByCompanyName(Long organizationId, String supplierCompanyName, Long companyId) {
        // Matches by supplier company name within organizationId, with companyId passed as a
        // further filter.
        return lineSupplierMapper.selectByCompanyName(organizationId, supplierCompanyName, companyId);
    }
}
