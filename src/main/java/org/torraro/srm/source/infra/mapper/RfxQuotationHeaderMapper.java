package org.torraro.srm.source.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.share.domain.entity.User;
import org.torraro.srm.source.api.dto.RfxQuotationHeaderDTO;
import org.torraro.srm.source.domain.entity.RfxQuotationHeader;

/**
 * <p>响应单头mapper</p>
 *
 */
public interface RfxQuotationHeaderMapper extends BaseMapper<RfxQuotationHeader> {
    /**
     * 通过报价单ID获取报价单头部信息
     *
     * @param tenantId 租户ID
     * @param rfxQuotationHeaderId 报价单ID
     * @param supplierTenantId 供应商租户ID
     * @return 返回
     */
    RfxQuotationHeaderDTO selectQuotationHeaderByRfxQuotationHeaderId(@Param("tenantId") Long tenantId, @Param("rfxQuotationHeaderId") Long rfxQuotationHeaderId,
                                                                      @Param("supplierTenantId") Long supplierTenantId);

    /**
     * @param quotationHeaderId 报价单id
     * @param tenantId 租户id
     * @return List<User> 议价员
     */
    List<User> quotationUserList(@Param("quotationHeaderId") Long quotationHeaderId, @Param("tenantId") Long tenantId);

}
