package org.torraro.srm.share.domain.service;

import java.util.List;

import org.torraro.srm.share.domain.entity.ClarifyIssue;
import org.torraro.srm.share.domain.entity.ClarifyNotify;

/**
 * <p>
 * 专家澄清澄清问题 domain 层业务接口
 * </p>
 *
 */
public interface IExpertClarifyDomainService {

    /**
     * 创建/更新澄清请求指标
     *
     * @param clarifyIssueList 澄清请求行
     * @param inClarifyIssue   澄清请求头
     * @return 返回澄清请求行
     */
    List<ClarifyIssue> createOrUpdateClarifyIssue(List<ClarifyIssue> clarifyIssueList, ClarifyIssue inClarifyIssue);

    /**
     * 创建或更新澄清通知
     *
     * @param clarifyNotify 澄清通知
     */
    void createOrUpdateClarifyNotify(ClarifyNotify clarifyNotify);

    /**
     * 关联澄清通知和澄清请求
     *
     * @param clarifyNotify 澄清通知
     */
    void relevanceClarifyNotifyAndIssues(ClarifyNotify clarifyNotify);

    /**
     * 创建/更新澄清请求指标
     *
     * @param needUpdateIssueList 澄清请求行
     * @param clarifyNotify       澄清通知头
     * @return 返回澄清请求行
     */
    List<ClarifyIssue> createOrUpdateIssueByClarifyNotify(List<ClarifyIssue> needUpdateIssueList, ClarifyNotify clarifyNotify);
}
