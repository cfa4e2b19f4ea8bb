/*
 * Manages clarifications and the purchaser issue lines they reference. Saving and releasing share
 * one flow: content check, then issue-line validation, then a create-or-update branch chosen by
 * whether clarifyId is null. Issue lines move through a status cycle kept in step with the
 * clarification: SUBMITTED while free, CLARIFYING while linked to an unreleased clarification,
 * CLARIFIED once it is released, and back to SUBMITTED with clarifyId cleared when unlinked. A
 * released clarification is final: update, re-release and delete all refuse it, and releasing
 * notifies suppliers after the rows are written.
 */
package org.torraro.srm.share.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.torraro.boot.platform.code.builder.CodeRuleBuilder;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.bid.app.service.common.BidSendMessageHandle;
import org.torraro.srm.share.api.dto.ClarifyParamDTO;
import org.torraro.srm.share.api.dto.IssueLineParamDTO;
import org.torraro.srm.share.app.service.ClarifyService;
import org.torraro.srm.share.domain.entity.Clarify;
import org.torraro.srm.share.domain.entity.IssueLine;
import org.torraro.srm.share.domain.repository.ClarifyRepository;
import org.torraro.srm.share.domain.repository.IssueLineRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 澄清service实现类
 *
 * @class: ClarifyServiceImpl
 */
@Service
public class ClarifyServiceImpl implements ClarifyService {

    @Autowired
    private ClarifyRepository clarifyRepository;

    @Autowired
    private IssueLineRepository issueLineRepository;

    @Autowired
    private CodeRuleBuilder codeRuleBuilder;

    @Autowired
    private BidSendMessageHandle bidSendMessageHandle;

    @Override
    public Page<Clarify> listClarify(ClarifyParamDTO paramDTO, PageRequest pageRequest) {
        // The caller's userId is always overwritten with the logged-in user's id, so the list
        // query cannot be pointed at another user through the parameter.
        Long userId = DetailsHelper.getUserDetails().getUserId();
        paramDTO.setUserId(userId);
        return clarifyRepository.queryList(paramDTO, pageRequest);
    }

    @Override
    public Clarify queryClarifyDetail(Long tenantId, Long clarifyId) {
        return clarifyRepository.queryById(tenantId, clarifyId);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Clarify saveClarify(Long tenantId, Clarify clarify) {
        // The length check runs before any lookup or write, so if it throws, no issue line has
        // been read or changed.
        clarify.checkContextLength(524288);
        // An empty id list yields null here, which the later CollectionUtils checks treat as "no
        // references" and so produce referFlag 0.
        List<IssueLine> issueLines = validIssueLine(clarify.getIssueLineIdList(), clarify.getClarifyId());
        clarify.setIssueLineList(issueLines);
        // 创建
        if (clarify.getClarifyId() == null) {
            return createClarify(tenantId, clarify);
        }
        // 更新
        return updateClarify(clarify);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Clarify releaseClarify(Long tenantId, Clarify clarify) {
        // Same validation as save; release differs only in the statuses it writes and the supplier
        // notification.
        clarify.checkContextLength(524288);
        List<IssueLine> issueLines = validIssueLine(clarify.getIssueLineIdList(), clarify.getClarifyId());
        clarify.setIssueLineList(issueLines);
        Clarify releaseClarify;
        if (clarify.getClarifyId() == null) {
            releaseClarify = releaseNewClarify(tenantId, clarify);
        } else {
            releaseClarify = releaseUpdateClarify(clarify);
        }
        // The message is sent after all rows are written, inside the transaction; an exception
        // here rolls back the release, because rollbackFor covers every Exception.
        bidSendMessageHandle.sendClarifyForSupplier(releaseClarify);
        return releaseClarify;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteClarify(Clarify clarify) {
        Clarify validClarify = clarifyRepository.selectByPrimaryKey(clarify);
        // Deletion is only allowed for an existing clarification that is not RELEASED; a missing
        // row and a released one both raise the same error.
        if (validClarify != null &&
                !"RELEASED".equals(validClarify.getClarifyStatus())) {
            // Only lines still CLARIFYING under this clarification are freed; they return to
            // SUBMITTED with no clarifyId before the clarification row itself is removed.
            List<IssueLine> issueLines =
                    issueLineRepository.selectByCondition(Condition.builder(IssueLine.class)
                            .andWhere(Sqls.custom()
                                    .andEqualTo("issueLineStatus",
                                            "CLARIFYING")
                                    .andEqualTo("clarifyId",
                                            clarify.getClarifyId()))
                            .build());
            issueLines.forEach(issueLine -> {
                issueLine.setClarifyId(null);
                issueLine.setIssueLineStatus("SUBMITTED");
            });
            issueLineRepository.batchUpdateByPrimaryKey(issueLines);
            clarifyRepository.deleteByPrimaryKey(clarify);
        } else {
            throw new CommonException("error.clarify_delete_failed");
        }
    }

    @Override
    public Page<IssueLine> listPurchaserIssue(IssueLineParamDTO paramDTO, PageRequest pageRequest) {
        // The status filter is forced to SUBMITTED, so this list only offers lines that are free
        // to be referenced.
        paramDTO.setIssueLineStatus("SUBMITTED");
        return issueLineRepository.queryIssueLineList(paramDTO, pageRequest);
    }

    @Override
    public Page<IssueLine> listReferIssue(ClarifyParamDTO paramDTO, PageRequest pageRequest) {
        return issueLineRepository.listReferIssue(paramDTO, pageRequest);
    }

    @Override
    public Page<Clarify> queryReleasedClarify(ClarifyParamDTO clarifyParamDTO,
                                              PageRequest pageRequest) {
        // The status filter is forced to RELEASED whatever the caller sent.
        clarifyParamDTO.setClarifyStatus("RELEASED");
        return clarifyRepository.queryReleasedClarify(clarifyParamDTO, pageRequest);
    }

    private Clarify createClarify(Long tenantId, Clarify clarify) {
        String clarifyNum = codeRuleBuilder.generateCode("SSRC.CLARIFY_NUM", null);
        // referFlag is 1 when at least one issue line is referenced, otherwise 0.
        Integer referFlag = CollectionUtils.isEmpty(clarify.getIssueLineList()) ? 0 : 1;
        clarify.init(tenantId, clarifyNum, "NEW", referFlag);

        // The insert comes before linking because each line is stamped with
        // clarify.getClarifyId(), which the new row supplies.
        clarifyRepository.insert(clarify);
        if (CollectionUtils.isNotEmpty(clarify.getIssueLineList())) {
            clarify.getIssueLineList().forEach(issueLine -> {
                issueLine.setIssueLineStatus("CLARIFYING");
                issueLine.setClarifyId(clarify.getClarifyId());
            });
            // Only the status and clarifyId columns are written, leaving the other issue-line
            // fields as loaded.
            issueLineRepository.batchUpdateOptional(clarify.getIssueLineList(),
                    "issueLineStatus", "clarifyId");
        }
        return clarify;
    }

    private Clarify updateClarify(Clarify clarify) {
        Clarify validClarify = clarifyRepository.selectByPrimaryKey(clarify);
        if (validClarify == null ||
                "RELEASED".equals(validClarify.getClarifyStatus())) {
            throw new CommonException("error.clarify_update_failed");
        }

        List<IssueLine> addIssueLines = null;
        List<IssueLine> deleteIssueLines;
        // referFlag is recomputed from the new reference list, so dropping all references sets it
        // back to 0.
        clarify.setReferFlag(CollectionUtils.isEmpty(clarify.getIssueLineList()) ? 0 : 1);

        // These are the lines linked to this clarification right now; the requested list is
        // compared against them by id.
        List<IssueLine> selectIssueLines =
                issueLineRepository.selectByCondition(Condition.builder(IssueLine.class)
                        .andWhere(Sqls.custom()
                                .andEqualTo("issueLineStatus",
                                        "CLARIFYING")
                                .andEqualTo("clarifyId", clarify.getClarifyId()))
                        .build());

        if (CollectionUtils.isNotEmpty(clarify.getIssueLineList())) {
            List<Long> selectIssueLineIds =
                    selectIssueLines.stream().map(IssueLine::getIssueLineId)
                            .collect(Collectors.toList());
            List<Long> issueLineIds = clarify.getIssueLineList().stream()
                    .map(IssueLine::getIssueLineId).collect(Collectors.toList());
            addIssueLines =
                    clarify.getIssueLineList().stream()
                            .filter(issueLine -> !selectIssueLineIds
                                    .contains(issueLine.getIssueLineId()))
                            .collect(Collectors.toList());
            deleteIssueLines =
                    selectIssueLines.stream()
                            .filter(issueLine -> !issueLineIds.contains(issueLine.getIssueLineId()))
                            .collect(Collectors.toList());
        } else {
            // With no lines requested, every currently linked line is unlinked.
            deleteIssueLines = selectIssueLines;
        }

        if (CollectionUtils.isNotEmpty(addIssueLines)) {
            addIssueLines.forEach(issueLine -> {
                issueLine.setIssueLineStatus("CLARIFYING");
                issueLine.setClarifyId(clarify.getClarifyId());
            });
            issueLineRepository.batchUpdateOptional(addIssueLines,
                    "issueLineStatus", "clarifyId");
        }

        if (CollectionUtils.isNotEmpty(deleteIssueLines)) {
            deleteIssueLines.forEach(issueLine -> {
                issueLine.setIssueLineStatus("SUBMITTED");
                issueLine.setClarifyId(null);
            });
            issueLineRepository.batchUpdateOptional(deleteIssueLines,
                    "issueLineStatus", "clarifyId");
        }

        // Only title, attachment, context and referFlag are saved; status and number stay as
        // stored.
        clarifyRepository.updateOptional(clarify, "title", "attachmentUuid",
                "context", "referFlag");
        return clarify;
    }

    private Clarify releaseNewClarify(Long tenantId, Clarify clarify) {
        String clarifyNum = codeRuleBuilder.generateCode("SSRC.CLARIFY_NUM", null);
        Integer referFlag = CollectionUtils.isEmpty(clarify.getIssueLineList()) ? 0 : 1;
        // A brand-new release is inserted as RELEASED at once, with the current user and time as
        // submitter and submit date.
        clarify.init(tenantId, clarifyNum, "RELEASED",
                referFlag, DetailsHelper.getUserDetails().getUserId(), new Date());

        clarifyRepository.insert(clarify);
        if (CollectionUtils.isNotEmpty(clarify.getIssueLineList())) {
            clarify.getIssueLineList().forEach(issueLine -> {
                // Lines go straight to CLARIFIED, skipping CLARIFYING, because the clarification
                // is released immediately.
                issueLine.setIssueLineStatus("CLARIFIED");
                issueLine.setClarifyId(clarify.getClarifyId());
            });
            issueLineRepository.batchUpdateOptional(clarify.getIssueLineList(),
                    "issueLineStatus", "clarifyId");
        }
        return clarify;
    }

    private Clarify releaseUpdateClarify(Clarify clarify) {
        Clarify validClarify = clarifyRepository.selectByPrimaryKey(clarify);
        if (validClarify == null ||
                "RELEASED".equals(validClarify.getClarifyStatus())) {
            throw new CommonException("error.clarify_release_failed");
        }

        Integer referFlag = CollectionUtils.isEmpty(clarify.getIssueLineList()) ? 0 : 1;
        // Status, referFlag, submitter and submit date are set on the input object; the
        // updateOptional call below writes them.
        clarify.init("RELEASED", referFlag,
                DetailsHelper.getUserDetails().getUserId(), new Date());

        List<IssueLine> selectIssueLines =
                issueLineRepository.selectByCondition(Condition.builder(IssueLine.class)
                        .andWhere(Sqls.custom()
                                .andEqualTo("issueLineStatus",
                                        "CLARIFYING")
                                .andEqualTo("clarifyId", clarify.getClarifyId()))
                        .build());
        List<IssueLine> deleteIssueLines;
        if (CollectionUtils.isNotEmpty(clarify.getIssueLineList())) {
            List<Long> issueLineIds = clarify.getIssueLineList().stream()
                    .map(IssueLine::getIssueLineId).collect(Collectors.toList());
            // Lines linked while in draft but no longer requested are released back to SUBMITTED
            // below.
            deleteIssueLines =
                    selectIssueLines.stream()
                            .filter(issueLine -> !issueLineIds.contains(issueLine.getIssueLineId()))
                            .collect(Collectors.toList());
        } else {
            deleteIssueLines = selectIssueLines;
        }

        if (CollectionUtils.isNotEmpty(clarify.getIssueLineList())) {
            List<Long> issueLineIds = clarify.getIssueLineList().stream()
                    .map(IssueLine::getIssueLineId).collect(Collectors.toList());
            String ids = issueLineIds.stream().map(Objects::toString)
                    .collect(Collectors.joining(","));
            // Unlike the draft update, every requested line is re-read and marked CLARIFIED,
            // including those already linked, so the whole set moves out of CLARIFYING.
            List<IssueLine> updateIssueLines = issueLineRepository.selectByIds(ids);

            updateIssueLines.forEach(issueLine -> {
                issueLine.setIssueLineStatus("CLARIFIED");
                issueLine.setClarifyId(clarify.getClarifyId());
            });
            issueLineRepository.batchUpdateOptional(updateIssueLines,
                    "issueLineStatus", "clarifyId");
        }

        if (CollectionUtils.isNotEmpty(deleteIssueLines)) {
            deleteIssueLines.forEach(issueLine -> {
                issueLine.setIssueLineStatus("SUBMITTED");
                issueLine.setClarifyId(null);
            });
            issueLineRepository.batchUpdateOptional(deleteIssueLines,
                    "issueLineStatus", "clarifyId");
        }
        // Compared with the draft update, this also writes clarifyStatus, submittedBy and
        // submittedDate.
        clarifyRepository.updateOptional(clarify, "title", "attachmentUuid",
                "context", "referFlag", "clarifyStatus",
                "submittedBy", "submittedDate");
        return clarify;
    }

    /**
     * 校验采购方问题行
     *
     * @param issueLineIdList 所引用的采购方问题id列表
     * @param clarifyId 澄清id
     * @return 采购方问题行列表
     */
    private List<IssueLine> validIssueLine(List<Long> issueLineIdList, Long clarifyId) {
        // Returning null instead of an empty list means callers branch on CollectionUtils.isEmpty,
        // never on size.
        if (CollectionUtils.isEmpty(issueLineIdList)) {
            return null;
        }
        String ids = issueLineIdList.stream().map(Objects::toString)
                .collect(Collectors.joining(", "));
        List<IssueLine> issueLines = issueLineRepository.selectByIds(ids);
        // An error is raised only when none of the ids resolve; if only some resolve, validation
        // continues with the lines that were found.
        if (CollectionUtils.isEmpty(issueLines)) {
            throw new CommonException("error.issueLine.cite_failed");
        }
        // Each line is accepted if it is unlinked and SUBMITTED, or already linked to this same
        // clarification. Example: with clarifyId 7, a line linked to 7 passes and a line linked to
        // 9 fails; for a new clarification (clarifyId null) any linked line fails.
        for (IssueLine issueLine : issueLines) {
            if (issueLine.getClarifyId() == null && !"SUBMITTED".equals(issueLine
                    .getIssueLineStatus())) {
                throw new CommonException("error.issueLine.cite_failed");
            }
            if (issueLine.getClarifyId() != null && !issueLine.getClarifyId().equals(clarifyId)) {
                throw new CommonException("error.issueLine.cite_failed");
            }
        }
        return issueLines;
    }
}
