/*
 * Keeps clarification issues and notices in step: issue rows are inserted or updated in batches, a
 * notice is inserted with a generated number or partly updated, and submitted issues are then
 * linked to a notice by marking them sent and numbering them. Leader-side edits go through
 * createOrUpdateIssueByClarifyNotify, which writes rows one at a time and keeps the notice id only
 * on referenced rows. relevanceClarifyNotifyAndIssues reads the notice id, so it belongs after the
 * notice has been saved. New numbers come from CodeRuleBuilder, and the acting user comes from
 * DetailsHelper.
 */
package org.torraro.srm.share.domain.service.impl;

import io.choerodon.core.oauth.DetailsHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.LongAdder;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.boot.platform.code.builder.CodeRuleBuilder;
import org.torraro.core.base.BaseConstants;
import org.torraro.srm.share.domain.entity.ClarifyIssue;
import org.torraro.srm.share.domain.entity.ClarifyNotify;
import org.torraro.srm.share.domain.repository.ClarifyIssueRepository;
import org.torraro.srm.share.domain.repository.ClarifyNotifyRepository;
import org.torraro.srm.share.domain.service.IExpertClarifyDomainService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * <p>
 * 专家澄清澄清问题 domain 层业务接口实现类
 * </p>
 *
 */
@Component
public class ExpertClarifyDomainServiceImpl implements IExpertClarifyDomainService {

    @Autowired
    private ClarifyIssueRepository clarifyIssueRepository;

    @Autowired
    private ClarifyNotifyRepository clarifyNotifyRepository;

    /**
     * Each new issue or notice costs one generateCode call under its own rule code.
     */
    @Autowired
    private CodeRuleBuilder codeRuleBuilder;


    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<ClarifyIssue> createOrUpdateClarifyIssue(List<ClarifyIssue> clarifyIssueList, ClarifyIssue inClarifyIssue) {
        // A null or empty list fails with an IllegalArgumentException carrying "error.not_found"
        // before anything is written.
        Assert.notEmpty(clarifyIssueList, "error.not_found");
        List<ClarifyIssue> addList = new ArrayList<>();
        List<ClarifyIssue> updateList = new ArrayList<>();
        List<ClarifyIssue> returnList = new ArrayList<>();
        clarifyIssueList.forEach(clarifyIssue -> {
            // Every row, new or existing, is first filled from inClarifyIssue through initInfo.
            clarifyIssue.initInfo(inClarifyIssue);
            // A null id marks a new row: it gets the current date, a fresh number and the incoming
            // status, even when that status is null.
            if (null == clarifyIssue.getClarifyIssueId()) {
                clarifyIssue.setAskedDate(new Date());
                clarifyIssue.setClarifyIssueNum(codeRuleBuilder.generateCode("SSRC.EXPERT_CLARIFY_NUM", null));
                clarifyIssue.setClarifyIssueStatus(inClarifyIssue.getClarifyIssueStatus());
                addList.add(clarifyIssue);
            } else {
                // 仅在传入状态不为空时更新质询行状态
                if(null != inClarifyIssue.getClarifyIssueStatus()){
                    clarifyIssue.setClarifyIssueStatus(inClarifyIssue.getClarifyIssueStatus());
                }
                updateList.add(clarifyIssue);
            }
        });
        if (CollectionUtils.isNotEmpty(addList)) {
            clarifyIssueRepository.batchInsertSelective(addList);
            returnList.addAll(addList);
        }
        if (CollectionUtils.isNotEmpty(updateList)) {
            // The columns written depend on issueFrom. LEADER writes the leader fields and the
            // notice link. EXPERT writes the expert description fields and currentFlag. Any other
            // value, null included, writes only the current answer columns, so a status set above
            // is not saved on that path.
            if("LEADER".equals(inClarifyIssue.getIssueFrom())){
                clarifyIssueRepository.batchUpdateOptional(updateList, "clarifyIssueStatus",
                        "leaderDescription","leaderAttachmentUuid", "referenceFlag",
                        "clarifyNotifyId");
            }else if("EXPERT".equals(inClarifyIssue.getIssueFrom())){
                clarifyIssueRepository.batchUpdateOptional(updateList, "clarifyIssueStatus",
                        "description","attachmentUuid", "referenceFlag",
                        "currentFlag");
            }else{
                clarifyIssueRepository.batchUpdateOptional(updateList,"currentAnswer", "currentAttachmentUuid");
            }
            returnList.addAll(updateList);
        }
        // Inserted rows come before updated ones, not in input order; for input [existing A, new
        // B] the result is [B, A].
        return returnList;
    }

    @Override
    public void createOrUpdateClarifyNotify(ClarifyNotify clarifyNotify) {
        //如果是提交则赋值提交人和提交时间
        if("PENDING".equals(clarifyNotify.getClarifyNotifyStatus())){
            // Only a PENDING notice is stamped with the submitter and time. The update below still
            // writes those two columns for other statuses, using whatever the caller passed.
            clarifyNotify.setSubmittedDate(new Date());
            clarifyNotify.setSubmittedBy(DetailsHelper.getUserDetails().getUserId());
        }

        // A null id means insert with a number from SSRC.CLARIFY_NOTIFY_NUM; otherwise only the
        // listed columns are updated.
        if(clarifyNotify.getClarifyNotifyId() == null){
            // 生成编号,插入通知
            clarifyNotify.setClarifyNotifyNum(codeRuleBuilder.generateCode("SSRC.CLARIFY_NOTIFY_NUM", null));
            clarifyNotifyRepository.insertSelective(clarifyNotify);
        }else {
            //更新通知
            clarifyNotifyRepository.updateOptional(clarifyNotify,
                    "submittedDate", "submittedBy", "clarifyNotifyTitle",
                    "replyEndDate", "replyRequirement", "clarifyNotifyStatus",
                    "replyStatus");
        }
    }

    @Override
    public void relevanceClarifyNotifyAndIssues(ClarifyNotify clarifyNotify) {
        // Looks up issues for the same tenant, source header, source and quotation that are
        // already tied to this notice and still SUBMITTED.
        ClarifyIssue clarifyIssueParam = new ClarifyIssue(clarifyNotify.getTenantId(), clarifyNotify.getSourceHeaderId(),
                                    clarifyNotify.getSourceFrom(), clarifyNotify.getQuotationHeaderId());
        clarifyIssueParam.setClarifyNotifyId(clarifyNotify.getClarifyNotifyId());
        clarifyIssueParam.setClarifyIssueStatus("SUBMITTED");
        //查询提交状态的质询
        List<ClarifyIssue> clarifyIssues = clarifyIssueRepository.listClarifyIssue(clarifyIssueParam);

        //将质询状态变成已发出状态,并设置行号
        LongAdder longAdder = new LongAdder();
        // The counter gives leaderLineNum values in list order; with three issues found they get
        // 1, 2 and 3.
        clarifyIssues.forEach(clarifyIssue -> {
            longAdder.increment();
            clarifyIssue.setLeaderLineNum(longAdder.longValue());
            clarifyIssue.setClarifyNotifyId(clarifyNotify.getClarifyNotifyId());
            // The batch update below writes only the status, line number and attachmentUuid
            // columns. The notice id set here is the same value the query filtered on.
            clarifyIssue.setClarifyIssueStatus("SENT");
        });
        longAdder.reset();
        //批量更新
        clarifyIssueRepository.batchUpdateOptional( clarifyIssues ,
                "clarifyIssueStatus","leaderLineNum","attachmentUuid");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<ClarifyIssue> createOrUpdateIssueByClarifyNotify(List<ClarifyIssue> needUpdateIssueList, ClarifyNotify clarifyNotify) {
        // A null or empty list fails with "error.data_not_exists".
        Assert.notEmpty(needUpdateIssueList, "error.data_not_exists");
        List<ClarifyIssue> refeFlagList = new ArrayList<>();
        // One timestamp and one user id are shared by every row touched in this call.
        Date date = new Date();
        Long userId = DetailsHelper.getUserDetails().getUserId();
        needUpdateIssueList.forEach(e -> {
            // A new row becomes a SUBMITTED, LEADER-origin issue. It takes its tenant and source
            // keys from the notice, gets a number under SSRC.EXPERT_REQ_NUM and is inserted on its
            // own.
            if (e.getClarifyIssueId() == null) {
                e.setTenantId(clarifyNotify.getTenantId());
                e.setClarifyIssueStatus("SUBMITTED");
                e.setSourceHeaderId(clarifyNotify.getSourceHeaderId());
                e.setSourceFrom(clarifyNotify.getSourceFrom());
                e.setQuotationHeaderId(clarifyNotify.getQuotationHeaderId());
                // 只有被引用的问题才会存通知Id
                if(BaseConstants.Flag.YES.equals(e.getReferenceFlag())){
                    e.setClarifyNotifyId(clarifyNotify.getClarifyNotifyId());
                }else {
                    e.setClarifyNotifyId(null);
                }
                e.setAskedBy(userId);
                e.setAskedDate(date);
                e.setIssueFrom("LEADER");
                e.setClarifyIssueNum(codeRuleBuilder.generateCode("SSRC.EXPERT_REQ_NUM", null));
                clarifyIssueRepository.insertSelective(e);
            } else {
                e.setLastUpdatedBy(userId);
                e.setLastUpdateDate(date);
                // 只有被引用的问题才会存通知Id
                if(BaseConstants.Flag.YES.equals(e.getReferenceFlag())){
                    e.setClarifyNotifyId(clarifyNotify.getClarifyNotifyId());
                }else {
                    e.setClarifyNotifyId(null);
                }

                // For an existing leader-origin row, leaderDescription is copied into description,
                // so both saved columns match.
                if("LEADER".equals(e.getIssueFrom())){
                    e.setDescription(e.getLeaderDescription());
                }
                clarifyIssueRepository.updateOptional(e,
                        "clarifyNotifyId",
                        "description","leaderDescription", "referenceFlag",
                        "leaderAttachmentUuid","lastUpdateDate", "lastUpdatedBy" );
            }

            // Only rows whose referenceFlag is 1 are returned; for flags [1, 0, null] just the
            // first row comes back.
            if (e.getReferenceFlag() != null  && e.getReferenceFlag() == 1) {
                refeFlagList.add(e);
            }
        });

        return refeFlagList;
    }

}
