/*
 * Handles clarification issues raised against a sourcing header and optional quotation. Saving
 * goes through the expert clarify domain service, with a status chosen by who raised the issue.
 * Listing and marking run against the repository, using the current user from DetailsHelper as the
 * asker filter with current flag 1. Submission first saves the expert's lines and then marks every
 * current issue of that user for the header as submitted.
 */
package org.torraro.srm.share.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.srm.share.app.service.ClarifyIssueService;
import org.torraro.srm.share.domain.entity.ClarifyIssue;
import org.torraro.srm.share.domain.repository.ClarifyIssueRepository;
import org.torraro.srm.share.domain.service.IExpertClarifyDomainService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ClarifyIssueServiceImpl implements ClarifyIssueService {

    @Autowired
    private ClarifyIssueRepository clarifyIssueRepository;
    @Autowired
    private IExpertClarifyDomainService expertClarifyDomainService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<ClarifyIssue> createOrUpdateClarifyIssue(List<ClarifyIssue> clarifyIssues, ClarifyIssue clarifyIssue) {
        // A null or empty list returns null without changing the template or calling the domain
        // service.
        if (CollectionUtils.isEmpty(clarifyIssues)){
            return null;
        }
        //区分是专家还是寻源采购经理提交 寻源采购经理制定的 问题描述为采购经理描述
        if ("LEADER".equals(clarifyIssue.getIssueFrom())){
            clarifyIssue.setDescription(clarifyIssue.getLeaderDescription());
            clarifyIssue.setClarifyIssueStatus("SUBMITTED");
        }else {
            clarifyIssue.setClarifyIssueStatus("NEW");
        }
        return expertClarifyDomainService.createOrUpdateClarifyIssue(clarifyIssues,clarifyIssue);
    }

    @Override
    public Page<ClarifyIssue> listClarifyIssue(PageRequest pageRequest, ClarifyIssue clarifyIssue) {
        return PageHelper.doPage(pageRequest, () -> clarifyIssueRepository.listClarifyIssue(clarifyIssue));
    }

    @Override
    public Page<ClarifyIssue> selectSourceHeaderClarifyIssue(PageRequest pageRequest, ClarifyIssue clarifyIssue) {
        // When ids are supplied, the template with flag 1 and the current user is passed to
        // updateIssueCurrentFlag before the listing.
        if (CollectionUtils.isNotEmpty(clarifyIssue.getClarifyIssueIds())) {
            clarifyIssue.setCurrentFlag(1);
            clarifyIssue.setAskedBy(DetailsHelper.getUserDetails().getUserId());
            clarifyIssueRepository.updateIssueCurrentFlag(clarifyIssue);
        }
        // These are set again unconditionally because the ids branch may not have run; the same
        // template then serves as the listing query.
        clarifyIssue.setCurrentFlag(1);
        clarifyIssue.setAskedBy(DetailsHelper.getUserDetails().getUserId());
        return PageHelper.doPage(pageRequest,() -> clarifyIssueRepository.listClarifyIssue(clarifyIssue));
    }


    @Override
    @Transactional(rollbackFor = Exception.class)
    public void submitClarifyIssueList(Long organizationId, Long sourceHeaderId, String sourceFrom, Long quotationHeaderId, List<ClarifyIssue> clarifyIssueList) {
        // The domain service receives a template stamped SUBMITTED and EXPERT, which goes with
        // every line in the list.
        ClarifyIssue clarifyIssue = new ClarifyIssue(organizationId, sourceHeaderId, sourceFrom, quotationHeaderId);
        clarifyIssue.setClarifyIssueStatus("SUBMITTED");
        clarifyIssue.setIssueFrom("EXPERT");
        expertClarifyDomainService.createOrUpdateClarifyIssue(clarifyIssueList,clarifyIssue);
        // The status is cleared so the example query does not filter on it. It then matches all
        // current issues this user asked on the header, including earlier NEW ones, and every
        // match gets only its status column rewritten to SUBMITTED.
        clarifyIssue.setClarifyIssueStatus(null);
        clarifyIssue.setCurrentFlag(1);
        clarifyIssue.setAskedBy(DetailsHelper.getUserDetails().getUserId());
        List<ClarifyIssue> clarifyIssueListAll = clarifyIssueRepository.select(clarifyIssue);
        clarifyIssueListAll.forEach(e -> e.setClarifyIssueStatus("SUBMITTED"));
        clarifyIssueRepository.batchUpdateOptional(clarifyIssueListAll,"clarifyIssueStatus");
    }

    @Override
    public Page<ClarifyIssue> selectExpertClarifyIssue(PageRequest pageRequest, ClarifyIssue clarifyIssue) {
        // Experts always see only the issues they asked themselves, whatever askedBy the caller
        // sent.
        Long expertId = DetailsHelper.getUserDetails().getUserId();
        clarifyIssue.setAskedBy(expertId);
        return PageHelper.doPage(pageRequest,() -> clarifyIssueRepository.listExpertClarifyIssue(clarifyIssue));
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void batchDeleteByPrimaryKey(List<Long> clarifyIssueIds) {
        if(CollectionUtils.isEmpty(clarifyIssueIds)){
            return;
        }
        // The ids are joined with commas, so [3, 7] becomes "3,7". Only rows that are found get
        // deleted; unknown ids drop out silently.
        List<ClarifyIssue> clarifyIssues =  clarifyIssueRepository.selectByIds(clarifyIssueIds.stream().map(Objects::toString).collect(Collectors.joining(",")));
        clarifyIssueRepository.batchDeleteByPrimaryKey(clarifyIssues);
    }

}
