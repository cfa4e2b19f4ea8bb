package org.torraro.srm.share.domain.repository;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.api.dto.SupplierPrequalDTO;
import org.torraro.srm.share.domain.entity.PrequalLine;

/**
 * <p>Description: PrequalLine 数据库访问层
 */
public interface PrequalLineRepository extends BaseRepository<PrequalLine> {

    /**
     * 查询资格预审
     *
     * @param tenantId
     * @param supplierCompanyId
     * @param prequalHeaderId
     * @param userLanguage
     * @return
     */
    SupplierPrequalDTO selectSupplierPrequal(Long tenantId, Long supplierCompanyId, Long prequalHeaderId,
                                             String userLanguage);
}
