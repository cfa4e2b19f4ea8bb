/*
 * Records an action entry for sourcing requests through RfxAction.writeRfxAction. The single form
 * passes the header's tenant, id and current status. The batch form passes the whole header list
 * and takes the tenant from its first element.
 */
package org.torraro.srm.source.domain.service.impl;

import java.util.List;

import org.torraro.srm.source.domain.entity.RfxAction;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.repository.RfxActionRepository;
import org.torraro.srm.source.domain.service.IRfxActionDomainService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class IRfxActionDomainServiceImpl implements IRfxActionDomainService {

    @Autowired
    private RfxActionRepository rfxActionRepository;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void insertAction(RfxHeader rfxHeader, String processOperation, String processRemark) {
        // The status logged is whatever the header holds at call time, so calling after a status
        // change records the new status.
        RfxAction.writeRfxAction(rfxActionRepository, rfxHeader.getTenantId(), rfxHeader.getRfxHeaderId(), rfxHeader.getRfxStatus(), processOperation, processRemark);
    }

    @Override
    public void batchInsertAction(List<RfxHeader> rfxHeaders, String processOperation, String processRemark) {
        // The tenant comes from the first header only, so every header is expected to share it. An
        // empty list fails at get(0).
        RfxAction.writeRfxAction(rfxActionRepository, rfxHeaders.get(0).getTenantId(), rfxHeaders, processOperation, processRemark);
    }
}
