package org.torraro.srm.source.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.srm.source.api.dto.RfxCheckItemDTO;

/**
 * (RfxCheck)应用服务
 *
 */
public interface RfxCheckService {

    /**
     * 查询首轮报价列表
     *
     * @param organizationId 租户ID
     * @param rfxHeaderId    寻源单ID
     * @param rfxLineItemId  寻源行ID
     * @param pageRequest    分页参数
     * @param supplierId     供应商ID
     * @return 首轮报价(比价)
     */
    Page<RfxCheckItemDTO> pageQuotationDetail(Long organizationId, Long rfxHeaderId, Long rfxLineItemId, Long supplierId, PageRequest pageRequest);

}
