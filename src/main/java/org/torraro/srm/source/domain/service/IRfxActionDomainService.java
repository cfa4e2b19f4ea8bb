/*
 * Declares recording an action, with an action type and remark, against one RfxHeader or a list of
 * them.
 */
package org.torraro.srm.source.domain.service;

import java.util.List;

import org.torraro.srm.source.domain.entity.RfxHeader;

public interface IRfxActionDomainService {
    void insertAction(RfxHeader rfxHeader, String actionType, String remark);

    void batchInsertAction(List<RfxHeader> inserts, String actionType, String remark);
}
