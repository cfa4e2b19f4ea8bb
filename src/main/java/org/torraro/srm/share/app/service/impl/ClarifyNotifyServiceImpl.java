/*
 * Manages clarification notices that a sourcing leader sends to experts and suppliers, and the
 * replies to them. Release saves through the proxied self, links the issues and messages
 * recipients. A reply save checks the deadline and answer count, and submitting goes on to mark
 * the notice ANSWERED and publish the answers. Messages go to the bid handler when sourceFrom is
 * "BID" and to the RFX handler otherwise. Delete removes leader issues and detaches expert ones.
 */
package org.torraro.srm.share.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.torraro.core.base.AopProxy;
import org.torraro.srm.bid.app.service.common.BidSendMessageHandle;
import org.torraro.srm.share.api.dto.ClarifyNotifyQueryDTO;
import org.torraro.srm.share.app.service.ClarifyNotifyService;
import org.torraro.srm.share.domain.entity.ClarifyIssue;
import org.torraro.srm.share.domain.entity.ClarifyNotify;
import org.torraro.srm.share.domain.repository.ClarifyIssueRepository;
import org.torraro.srm.share.domain.repository.ClarifyNotifyRepository;
import org.torraro.srm.share.domain.service.IEvaluateDomainService;
import org.torraro.srm.share.domain.service.IExpertClarifyDomainService;
import org.torraro.srm.share.domain.vo.SourceParamVO;
import org.torraro.srm.source.app.service.common.SendMessageHandle;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Service
public class ClarifyNotifyServiceImpl implements ClarifyNotifyService, AopProxy<ClarifyNotifyService> {

    @Autowired
    private ClarifyNotifyRepository clarifyNotifyRepository;
    @Autowired
    private IEvaluateDomainService evaluateDomainService;
    @Autowired
    private IExpertClarifyDomainService expertClarifyDomainService;
    @Autowired
    private ClarifyIssueRepository clarifyIssueRepository;
    @Autowired
    private BidSendMessageHandle bidSendMessageHandle;
    @Autowired
    private SendMessageHandle rfxSendMessageHandle;

    @Override
    public Page<ClarifyNotify> listClarifyNotify(ClarifyNotifyQueryDTO clarifyNotifyQuery, PageRequest pageRequest) {
        return PageHelper.doPage(pageRequest, () -> clarifyNotifyRepository.listClarifyNotify(clarifyNotifyQuery));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void createOrUpdateClarifyNotify(ClarifyNotify clarifyNotify) {
        // At least one issue line is required; Spring Assert throws IllegalArgumentException
        // otherwise. The leader check and the reply date check both run before anything is
        // written. The notice is saved before its issue lines are created or updated from it.
        Assert.notEmpty(clarifyNotify.getClarifyIssues(), "error.issue_line_can_not_be_null");
        //校验当前用户是否是采购负责人 否则不允许操作
        clarifyNotify.validCurrentUserIsLeader(evaluateDomainService);
        //校验回复截止时间
        clarifyNotify.validReplyDate();
        expertClarifyDomainService.createOrUpdateClarifyNotify(clarifyNotify);
        expertClarifyDomainService.createOrUpdateIssueByClarifyNotify(clarifyNotify.getClarifyIssues(), clarifyNotify);
    }


    @Override
    @Transactional(rollbackFor = Exception.class)
    public void releaseClarifyNotify(ClarifyNotify clarifyNotify) {
        // Both statuses are set to PENDING before the save runs.
        clarifyNotify.setClarifyNotifyStatus("PENDING");
        clarifyNotify.setReplyStatus("PENDING");
        //需要先执行保存 如果保存成功了再执行发布 否则不允许发布
        self().createOrUpdateClarifyNotify(clarifyNotify);
        //发布时候 需要执行下绑定
        expertClarifyDomainService.relevanceClarifyNotifyAndIssues(clarifyNotify);
        //给专家和供应商发送问题发布的消息
        if ("BID".equals(clarifyNotify.getSourceFrom())) {
            bidSendMessageHandle.sendClarifyNotifyForExpertAndSupplier(clarifyNotify);
        } else {
            //发送消息
            rfxSendMessageHandle.sendClarifyNotifyForExpertAndSupplier(clarifyNotify);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer saveReplyClarifyNotify(ClarifyNotify clarifyNotify) {
        //当前时间不能晚于回复截止时间
        ClarifyNotify clarifyNotifyDb = clarifyNotifyRepository.selectByPrimaryKey(clarifyNotify.getClarifyNotifyId());
        Assert.notNull(clarifyNotifyDb, "error.data_not_exists");
        // Replies are accepted up to and including the stored reply end date; after it, an
        // IllegalArgumentException is thrown.
        Assert.isTrue(clarifyNotifyDb.getReplyEndDate().compareTo(new Date()) >= 0, "error.clarify_repaly_end_date_is_out");
        // The answer check uses the issues as stored for this notice, not the incoming lines.
        ClarifyIssue clarifyIssue = new ClarifyIssue(clarifyNotify);
        List<ClarifyIssue> clarifyIssues = clarifyIssueRepository.listClarifyIssue(clarifyIssue);
        // Example: with 5 stored issues and 2 blank answers, 3 are answered, so the assertion
        // passes. Unless checkFlag is exactly 0, the 2 blanks make the method return 0 without
        // saving; a null checkFlag also counts as not 0.
        Long clarifyIssueBlankCount = clarifyIssues.stream().filter(e -> StringUtils.isBlank(e.getCurrentAnswer())).count();
        //至少需要回复一个问题
        Assert.isTrue(clarifyIssues.size() - clarifyIssueBlankCount > 0, "error.clarify_issue.no_answer");
        //存在未回复的问题且checkFlag不为0时, 返回0不保存
        if (!Objects.equals(clarifyNotify.getCheckFlag(), 0) && clarifyIssueBlankCount > 0) {
            return 0;
        }
        // Only the reply title on the notice and the current attachment of each incoming line are
        // written here.
        clarifyNotifyRepository.updateOptional(clarifyNotify, "replyTitle");
        clarifyIssueRepository.batchUpdateOptional(clarifyNotify.getClarifyIssues(), "currentAttachmentUuid");
        return 1;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer submitReplyClarifyNotify(Long organizationId, ClarifyNotify clarifyNotify) {
        // This is a direct call, so it runs inside this method's transaction. A 0 result means
        // nothing was saved, and the submit stops there.
        Integer checkResult = this.saveReplyClarifyNotify(clarifyNotify);
        if (checkResult.equals(0)) {
            return checkResult;
        }
        //只有待回复状态才能提交
        ClarifyNotify clarifyNotifyDb = clarifyNotifyRepository.selectByPrimaryKey(clarifyNotify.getClarifyNotifyId());
        // Status is read after the save. A missing notice, or any reply status other than PENDING,
        // throws and rolls back the reply save as well.
        if (clarifyNotifyDb == null || !"PENDING".equals(clarifyNotifyDb.getReplyStatus())) {
            throw new CommonException("error.can_not_save_or_submit_status");
        }
        // The notice gets both statuses set to ANSWERED, with the current user as replier and the
        // current time as reply date; only the listed columns are updated.
        clarifyNotify.setClarifyNotifyStatus("ANSWERED");
        clarifyNotify.setReplyStatus("ANSWERED");
        clarifyNotify.setReplyBy(DetailsHelper.getUserDetails().getUserId());
        clarifyNotify.setReplyDate(new Date());
        clarifyNotifyRepository.updateOptional(clarifyNotify, "clarifyNotifyStatus", "replyTitle", "replyStatus", "replyBy", "replyDate");

        List<ClarifyIssue> clarifyIssues = clarifyNotify.getClarifyIssues();
        // Each incoming line's current answer and attachment are copied to the valid fields, and
        // only those two columns are written.
        for (ClarifyIssue clarifyIssue : clarifyIssues) {
            clarifyIssue.setValidAnswer(clarifyIssue.getCurrentAnswer());
            clarifyIssue.setValidAttachmentUuid(clarifyIssue.getCurrentAttachmentUuid());
        }
        clarifyIssueRepository.batchUpdateOptional(clarifyIssues, "validAnswer", "validAttachmentUuid");

        //给专家和寻源采购经理发送问题回复的消息
        if ("BID".equals(clarifyNotify.getSourceFrom())) {
            bidSendMessageHandle.sendClarifyNotifyForExpertAndLeader(clarifyNotify);
        } else {
            //发送消息
            rfxSendMessageHandle.sendClarifyNotifyForExpertAndLeader(clarifyNotify);
        }

        return 1;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ClarifyNotify createExpertClarify(Long organizationId, Long sourceHeaderId, String sourceFrom, Long quotationHeaderId, Integer currentFlag) {
        // The notice is built in memory from the source parameters; nothing here saves it.
        SourceParamVO sourceParam = evaluateDomainService.getSourceHeaderAndQuotationParam(sourceHeaderId, sourceFrom, quotationHeaderId);

        ClarifyNotify clarifyNotify = new ClarifyNotify(organizationId, sourceHeaderId, sourceFrom, quotationHeaderId);
        clarifyNotify.initBySourceParamVO(sourceParam);

        //传入currentFlag时更新当前用户所提问题的当前标识
        if (currentFlag != null) {
            ClarifyIssue clarifyIssue = new ClarifyIssue(organizationId, sourceHeaderId, sourceFrom, quotationHeaderId);
            clarifyIssue.setCurrentFlag(currentFlag);
            clarifyIssue.setAskedBy(DetailsHelper.getUserDetails().getUserId());
            clarifyIssueRepository.updateIssueCurrentFlag(clarifyIssue);
        }
        return clarifyNotify;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteClarifyNotify(ClarifyNotify clarifyNotify) {
        Assert.notNull(clarifyNotify.getClarifyNotifyId(), "error.blank_request_param");
        List<ClarifyIssue> clarifyIssueDeleteList    = new ArrayList<>();
        List<ClarifyIssue> clarifyIssueUpdateList    = new ArrayList<>();
        ClarifyIssue       clarifyIssue              = new ClarifyIssue();
        clarifyIssue.setClarifyNotifyId(clarifyNotify.getClarifyNotifyId());
        // All issues linked to the notice are loaded before it is deleted.
        List<ClarifyIssue> clarifyIssueList = clarifyIssueRepository.select(clarifyIssue);
        clarifyIssueList.forEach(e -> {
            // Leader-raised issues exist only for this notice and are deleted. Expert issues stay,
            // but lose their leader fields and notice link and get referenceFlag 0.
            if ("LEADER".equals(e.getIssueFrom())){
                clarifyIssueDeleteList.add(e);
            }else {
                e.setLeaderLineNum(null);
                e.setLeaderDescription(null);
                e.setLeaderAttachmentUuid(null);
                e.setClarifyNotifyId(null);
                e.setReferenceFlag(0);
                clarifyIssueUpdateList.add(e);
            }
        });
        clarifyNotifyRepository.deleteByPrimaryKey(clarifyNotify);
        clarifyIssueRepository.batchDeleteByPrimaryKey(clarifyIssueDeleteList);
        // This is a full update by key, so the cleared fields are written as null rather than
        // skipped.
        clarifyIssueRepository.batchUpdateByPrimaryKey(clarifyIssueUpdateList);
    }


}
