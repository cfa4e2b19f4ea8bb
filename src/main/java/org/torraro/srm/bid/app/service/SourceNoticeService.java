/*
 * Declares saving, previewing, listing, querying, deleting and releasing SourceNotice records.
 * Notices are located by organization, free-text type strings and a source header id, and both
 * previews return a SourceNoticePreviewDTO.
 */
package org.torraro.srm.bid.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.srm.bid.api.dto.SourceNoticePreviewDTO;
import org.torraro.srm.bid.domain.entity.SourceNotice;

/**
 * <p>Description: 应用服务</p>
 *
 */
public interface SourceNoticeService {

    SourceNotice saveOrUpdateSourceNotice(Long organizationId, String type, String noticeLevel, Long sourceHeaderId, SourceNotice sourceNotice);

    SourceNoticePreviewDTO acceptedNoticePreview(SourceNotice sourceNotice);

    SourceNoticePreviewDTO noticePreview(SourceNotice sourceNotice, boolean isView);

    Page<SourceNotice> listSourceNotice(PageRequest pageRequest, Long organizationId, String noticeType, String sourceType);

    /**
     * Filters on bidType, where listSourceNotice filters on sourceType.
     */
    SourceNotice querySourceNotice(Long organizationId, String noticeType, String bidType, Long headerId);

    /**
     * Takes only the notice id, with no organizationId, and reports its result as an int.
     */
    int deleteSourceNoticeById(Long sourceNoticeId);

    void releaseSourceNotice(Long organizationId, SourceNotice sourceNotice);
}
