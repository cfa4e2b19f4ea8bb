package org.torraro.srm.bid.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.bid.domain.entity.SourceNotice;

/**
 * 招标操作通知
 *
 */
public interface SourceNoticeRepository extends BaseRepository<SourceNotice> {

    /**
     * 根据notice_id修改通知者
     * @param sourceNotice 通知表行对象
     */
    void updateSourceNotice(SourceNotice sourceNotice);

    /**
     * 分页展示通知者，根据noticeStatus，默认分页参数{noticeStatus=UNREAD}
     * @param bidHeaderId 招标单
     * @param pageRequest 分页参数
     * @param noticeType 通知类型
     * @return io.choerodon.core.domain.Page<org.torraro.srm.bid.domain.entity.SourceNotice>
     */
    Page<SourceNotice> querySourceNoticeListForPage(Long bidHeaderId, PageRequest pageRequest,String noticeType,String replyStatus);

    /**
     * 根据单据/通知类型/回复状态获取通知者的信息
     * @param documentId 单据
     * @param noticeType 通知类型
     * @param replyDecision 接受拒绝
     * @return org.torraro.srm.bid.domain.entity.SourceNotice
     */
    SourceNotice querySourceNotice(Long documentId,String noticeType,String replyDecision,Long userId);

    /**
     * 通用更新，非批量
     * @param sourceNotice sourceNotice
     */
    void updateSourceNoticeAndStatus(SourceNotice sourceNotice);

    /**
     * 状态修改
     * 状态分 {待回复 REPLYWAIT} {已回复 REPLYDONE} {已读 READ}
     * @param sourceNotice sourceNotice
     */
    void updateSourceNoticeStatus(SourceNotice sourceNotice);
}
