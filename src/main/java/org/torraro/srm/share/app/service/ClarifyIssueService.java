/*
 * Declares the operations on clarification issue records. A header and its lines are created or
 * updated together, listed in pages for the purchaser, supplier and expert views, submitted for a
 * source document, and deleted by primary key. The same ClarifyIssue type serves as header, line
 * and query filter, so callers pass the header separately from the list of lines.
 */
package org.torraro.srm.share.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.share.domain.entity.ClarifyIssue;

/**
 * Every paged method takes a PageRequest plus a ClarifyIssue filter.
 */
public interface ClarifyIssueService {

    /**
     * 创建或更新问题单头和行
     *
     * @param list 问题行集合
     * @param h    问题单头
     * @return
     */
    List<ClarifyIssue> createOrUpdateClarifyIssue(List<ClarifyIssue> list, ClarifyIssue h);

    /**
     * 查询问题单头或行分页列表
     *
     * @param pageRequest 分页参数
     * @param h           参数对象
     * @return
     */
    Page<ClarifyIssue> listClarifyIssue(PageRequest pageRequest, ClarifyIssue h);

    /**
     * 供应商端查看问题单头可见
     *
     * @param pageRequest 分页参数
     * @param h           参数对象
     * @return
     */
    Page<ClarifyIssue> selectSourceHeaderClarifyIssue(PageRequest pageRequest, ClarifyIssue h);

    /**
     * 提交问题单
     *
     * @param tenantId
     * @param sourceHeaderId
     * @param sourceType
     * @param userId
     * @param list           问题行集合
     */
    void submitClarifyIssueList(Long tenantId, Long
            sourceHeaderId, String sourceType, Long userId, List<ClarifyIssue> list);

    /**
     * 查询问题单 及头和行
     *
     * @param pageRequest
     * @param h
     * @return
     */
    Page<ClarifyIssue> selectExpertClarifyIssue(PageRequest pageRequest, ClarifyIssue h);

    /**
     * 根据主键数组删除
     *
     * @param ClarifyIssueList
     */
    void batchDeleteByPrimaryKey(List<Long> ClarifyIssueList);
}
