/*
 * Gives prequalification lines the inherited single-table operations plus one lookup of a
 * supplier's prequalification record.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.share.api.dto.SupplierPrequalDTO;
import org.torraro.srm.share.domain.entity.PrequalLine;

/**
 * selectSupplierPrequal returns a single object, so MyBatis raises an error when tenantId,
 * supplierTenantId, rfxHeaderId and prequalCategory together match more than one row, and returns
 * null when none match.
 */
public interface PrequalLineMapper extends BaseMapper<PrequalLine> {
    /**
     * 查询供应商资格预审信息
     *
     * @param tenantId          租户ID
     * @param supplierTenantId  供应商ID
     * @param rfxHeaderId       寻源单头ID
     * @param prequalCategory   供应商信息类别
     * @return SupplierPrequalDTO
     */
    SupplierPrequalDTO selectSupplierPrequal(@Param("tenantId") Long tenantId,
                                             @Param("supplierTenantId") Long supplierTenantId,
                                             @Param("rfxHeaderId") Long rfxHeaderId,
                                             @Param("prequalCategory") String prequalCategory);
}
