/*
 * Repository for supplier prequalification lines; besides the base CRUD it adds one lookup for a
 * single supplier prequalification record.
 */
package org.torraro.srm.share.infra.repository.impl;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.api.dto.SupplierPrequalDTO;
import org.torraro.srm.share.domain.entity.PrequalLine;
import org.torraro.srm.share.domain.repository.PrequalLineRepository;
import org.torraro.srm.share.infra.mapper.PrequalLineMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 供应商预认证行表 资源库实现
 *
 */
@Component
public class PrequalLineRepositoryImpl extends BaseRepositoryImpl<PrequalLine>
        implements PrequalLineRepository {

    @Autowired
    private PrequalLineMapper prequalLineMapper;

    @Override
    public SupplierPrequalDTO selectSupplierPrequal(Long tenantId, Long supplierTenantId,
            Long rfxHeaderId, String prequalCategory) {
        // The tenant id, supplier tenant id, RFX header id and prequalCategory all go to the
        // mapper query. The mapper returns one DTO rather than a list.
        return prequalLineMapper
                .selectSupplierPrequal(tenantId, supplierTenantId, rfxHeaderId, prequalCategory);
    }

}
