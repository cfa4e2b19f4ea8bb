/*
 * Builds a query DTO from the tenant and inquiry header id and hands it, with the page request, to
 * the repository, which returns one page of action records for that inquiry.
 */
package org.torraro.srm.source.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.srm.source.api.dto.RfxActionDTO;
import org.torraro.srm.source.app.service.RfxActionService;
import org.torraro.srm.source.domain.repository.RfxActionRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 询价单执行情况 应用服务默认实现
 */
@Service
public class RfxActionServiceImpl implements RfxActionService {

    @Autowired
    private RfxActionRepository rfxActionRepository;

    @Override
    public Page<RfxActionDTO> listRfxAction(PageRequest pageRequest, Long tenantId, Long rfxHeaderId) {
        // Only the tenant and header id are set; any further filtering belongs to the repository
        // query.
        RfxActionDTO rfxActionDTO = new RfxActionDTO();
        rfxActionDTO.setTenantId(tenantId);
        rfxActionDTO.setRfxHeaderId(rfxHeaderId);
        return rfxActionRepository.listRfxAction(pageRequest, rfxActionDTO);
    }
}
