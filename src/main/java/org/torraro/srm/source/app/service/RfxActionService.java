package org.torraro.srm.source.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.srm.source.api.dto.RfxActionDTO;

/**
 * 寻源操作记录表(RfxAction)应用服务
 *
 */
public interface RfxActionService {

    /**
     * 查询寻源行的历史报价记录
     *
     * @param pageRequest       分页参数
     * @param tenantId          当前租户
     * @param rfxLineSupplierId 寻源供应商ID
     * @return 操作历记录
     */
    Page<RfxActionDTO> listRfxAction(PageRequest pageRequest, Long tenantId, Long rfxLineSupplierId);

}
