package org.torraro.srm.share.domain.repository;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.ClarifyIssue;

/**
 * 已发布问题 资源库
 */
public interface ClarifyIssueRepository extends BaseRepository<ClarifyIssue> {
    /**
     * 查询问题回复
     * @param clarifyIssue ClarifyIssue
     * @return List<ClarifyIssue>
     */
    List<ClarifyIssue> listClarifyIssue(ClarifyIssue clarifyIssue);
    /**
     * Takes the same ClarifyIssue query object as listClarifyIssue.
     */
    List<ClarifyIssue> listExpertClarifyIssue(ClarifyIssue clarifyIssue);

    /**
     * Returns an int count of affected rows as reported by the implementation.
     */
    int updateIssueCurrentFlag(ClarifyIssue clarifyIssue);
}
