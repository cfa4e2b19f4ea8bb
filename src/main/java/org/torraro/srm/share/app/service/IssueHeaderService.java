/*
 * Declares the contract for issue headers: load one by header and tenant id, save it, submit it,
 * delete it, and create or save its lines. Every write except delete returns the resulting
 * IssueHeader.
 */
package org.torraro.srm.share.app.service;

import org.torraro.srm.share.api.dto.IssueLineDTO;
import org.torraro.srm.share.domain.entity.IssueHeader;

/**
 * submitIssue and creatOrSaveIssueLine both take an IssueLineDTO and a tenant id but in opposite
 * order, so each call must follow its own signature. deleteIssue takes the header id alone.
 */
public interface IssueHeaderService {

    /**
     * 查询发放信息
     *
     * @param issueHeaderId
     * @param organizationId 租户id
     * @return
     */
    IssueHeader queryIssueHeader(Long issueHeaderId, Long organizationId);

    /**
     * 保存发放信息
     *
     * @param issueHeader
     * @return
     */
    IssueHeader saveIssue(IssueHeader issueHeader);

    /**
     * 提交发放信息
     *
     * @param organizationId  租户Id
     * @param issueLineDTO
     * @return
     */
    IssueHeader submitIssue(Long organizationId, IssueLineDTO issueLineDTO);


    /**
     * 删除供应商信息
     *
     * @param issueHeaderId
     */
    void deleteIssue(Long issueHeaderId);

    /**
     * 发放供应商信息
     *
     * @param issueLineDTO
     * @param organizationId 租户Id
     * @return
     */
    IssueHeader creatOrSaveIssueLine(IssueLineDTO issueLineDTO, Long organizationId);

}
