/*
 * Maintains source notices: three updates that write wider or narrower sets of fields, a paged
 * list and a single lookup. Reads go through SourceNoticeMapper and writes through
 * BaseRepositoryImpl.
 */
package org.torraro.srm.bid.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.bid.domain.entity.SourceNotice;
import org.torraro.srm.bid.domain.repository.SourceNoticeRepository;
import org.torraro.srm.bid.infra.mapper.SourceNoticeMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * (SourceNotice)数据库实现类
 *
 */
@Component
public class SourceNoticeRepositoryImpl extends BaseRepositoryImpl<SourceNotice> implements SourceNoticeRepository {
    @Autowired
    private SourceNoticeMapper sourceNoticeMapper;


    @Override
    public void updateSourceNotice(SourceNotice sourceNotice) {
        // Writes only the attachment and remark, so the notice status keeps its stored value.
        // updateSourceNoticeAndStatus also writes the status, and updateSourceNoticeStatus writes
        // the status alone.
        updateOptional(sourceNotice,"noticeAttachmentUuid", "remark");
    }

    @Override
    public Page<SourceNotice> querySourceNoticeListForPage(Long organizationId, PageRequest pageRequest,String sourceType,String bidTitle) {
        // Uses doPage, not the doPageAndSort used elsewhere. Organization, source type and title
        // go to the mapper as filters.
        return PageHelper.doPage(pageRequest, () -> {
            return sourceNoticeMapper.querySourceNoticeList(organizationId,sourceType,bidTitle);
        });
    }

    @Override
    public SourceNotice querySourceNotice(Long organizationId, String sourceFrom, String sourceType, Long sourceHeaderId) {
        // All four keys are passed to the mapper to pick out one notice.
        return sourceNoticeMapper.querySourceNotice(organizationId,sourceFrom,sourceType,sourceHeaderId);
    }

    @Override
    public void updateSourceNoticeAndStatus(SourceNotice sourceNotice) {
        updateOptional(sourceNotice,"noticeAttachmentUuid","remark","noticeStatus");
    }

    @Override
    public void updateSourceNoticeStatus(SourceNotice sourceNotice) {
        updateOptional(sourceNotice,"noticeStatus");
    }

}
