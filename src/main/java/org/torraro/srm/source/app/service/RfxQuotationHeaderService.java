package org.torraro.srm.source.app.service;

import org.torraro.srm.source.api.dto.RfxQuotationHeaderDTO;
import org.torraro.srm.source.domain.entity.RfxQuotationHeader;

/**
 * 寻源供应商报价单头(RfxQuotationHeader)应用服务
 *
 */
public interface RfxQuotationHeaderService {

    /**
     * 查询报价单头
     *
     * @param organizationId      租户ID
     * @param rfxQuotationHeaderId 头标识
     * @return 报价单头
     */
    RfxQuotationHeaderDTO selectQuotationHeaderByRfxQuotationHeaderId(Long organizationId, Long rfxQuotationHeaderId);

    /**
     * 保存附件
     * @param tenantId 租户ID
     * @param rfxQuotationAttachment 报价单头附件信息
     */
    void saveAttachment(Long tenantId, RfxQuotationHeader rfxQuotationAttachment);

    /**
     * 查询报价头信息
     * @param rfxQuotationHeaderId 报价单ID
     * @return 报价头信息
     */
    RfxQuotationHeader findByPrimaryKey(Long rfxQuotationHeaderId);
}
