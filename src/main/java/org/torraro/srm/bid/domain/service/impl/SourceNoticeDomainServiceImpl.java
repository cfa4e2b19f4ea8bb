/*
 * Decides how a bid result notice is saved based on the sourcing method: for INVITE an existing
 * notice is deleted by its id and nothing is saved, while any other method passes the notice on to
 * SourceNoticeService.saveOrUpdateSourceNotice.
 */
package org.torraro.srm.bid.domain.service.impl;

import org.torraro.srm.bid.app.service.SourceNoticeService;
import org.torraro.srm.bid.domain.entity.SourceNotice;
import org.torraro.srm.bid.domain.service.ISourceNoticeDomainService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 供应商招标结果通知表 领域服务实现
 * </p>
 *
 */
@Component
public class SourceNoticeDomainServiceImpl implements ISourceNoticeDomainService {

    @Autowired
    private SourceNoticeService sourceNoticeService;

    @Override
    public SourceNotice saveOrUpdateSourceNotice(Long organizationId, String sourceFrom, String sourceType, Long sourceHeaderId, SourceNotice sourceNotice, String sourceMethod) {
        // sourceMethod must not be null; with INVITE the notice is returned as passed in, whether
        // or not one was deleted.
        if (sourceMethod.equals("INVITE") && sourceNotice.getNoticeId() != null) {
            sourceNoticeService.deleteSourceNoticeById(sourceNotice.getNoticeId());
            return sourceNotice;
        } else if (sourceMethod.equals("INVITE")) {
            return sourceNotice;
        }
        return sourceNoticeService.saveOrUpdateSourceNotice(organizationId, sourceFrom, sourceType, sourceHeaderId, sourceNotice);
    }

}
