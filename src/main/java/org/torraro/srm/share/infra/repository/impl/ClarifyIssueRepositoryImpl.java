/*
 * Backs the clarify-issue repository by handing each call straight to ClarifyIssueMapper: a list
 * query, an expert-side list query, and an update of the current flag. Generic CRUD is inherited.
 */
package org.torraro.srm.share.infra.repository.impl;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.ClarifyIssue;
import org.torraro.srm.share.domain.repository.ClarifyIssueRepository;
import org.torraro.srm.share.infra.mapper.ClarifyIssueMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * (ClarifyIssue)资源库
 *
  */
@Component
public class ClarifyIssueRepositoryImpl extends BaseRepositoryImpl<ClarifyIssue> implements ClarifyIssueRepository {

    @Autowired
    private ClarifyIssueMapper clarifyIssueMapper;

    /**
     * 查询澄清问题集
     *
     * @param clarifyIssue
     * @return
     */
    @Override
    public List<ClarifyIssue> listClarifyIssue(ClarifyIssue clarifyIssue) {
        return clarifyIssueMapper.listClarifyIssue(clarifyIssue);
    }

    /**
     * 专家端问题集
     *
     * @param clarifyIssue
     * @return
     */
    @Override
    public List<ClarifyIssue> listExpertClarifyIssue(ClarifyIssue clarifyIssue) {
        // A separate mapper statement from listClarifyIssue, although both take the same entity as
        // their filter.
        return clarifyIssueMapper.listExpertClarifyIssue(clarifyIssue);
    }

    @Override
    public int updateIssueCurrentFlag(ClarifyIssue clarifyIssue) {
        // Returns the affected-row count that MyBatis reports for the update; zero means no row
        // matched.
        return clarifyIssueMapper.updateIssueCurrentFlag(clarifyIssue);
    }
}
