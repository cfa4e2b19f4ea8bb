/*
 * Creates, saves, submits and deletes issues, each made of one header and numbered lines, through
 * the header and line repositories, with one transaction per public call. creatOrSaveIssueLine and
 * submitIssue both go through preHandleIssue, which validates the request and then takes one of
 * two paths. A header with no id is inserted with a generated number and its lines are numbered
 * from 1. For a stored header still in NEW status, lines that have ids are updated and the rest
 * are appended after the highest stored line number. submitIssueBak follows the same shape through
 * submitIssueDirectly and submitIssueAfterSaving. Only NEW headers may be saved again, submitted
 * or deleted.
 */
package org.torraro.srm.share.app.service.impl;

import io.choerodon.core.exception.CommonException;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.torraro.boot.platform.code.builder.CodeRuleBuilder;
import org.torraro.srm.bid.app.service.common.BidSendMessageHandle;
import org.torraro.srm.share.api.dto.IssueLineDTO;
import org.torraro.srm.share.app.service.IssueHeaderService;
import org.torraro.srm.share.domain.entity.IssueHeader;
import org.torraro.srm.share.domain.entity.IssueLine;
import org.torraro.srm.share.domain.repository.IssueHeaderRepository;
import org.torraro.srm.share.domain.repository.IssueLineRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class IssueHeaderServiceImpl implements IssueHeaderService {

    @Autowired
    private IssueHeaderRepository issueHeaderRepository;
    @Autowired
    private IssueLineRepository issueLineRepository;
    @Autowired
    private CodeRuleBuilder codeRuleBuilder;
    @Autowired
    private BidSendMessageHandle bidSendMessageHandle;

    /**
     * Reads the header by tenant and id; a missing row raises error.data_not_exists rather than
     * returning null.
     */
    @Override
    public IssueHeader queryIssueHeader(Long tenantId, Long issueHeaderId) {
        IssueHeader issueHeader = this.issueHeaderRepository.queryById(tenantId, issueHeaderId);
        if (issueHeader == null) {
            throw new CommonException("error.data_not_exists");
        }
        return issueHeader;
    }

    /**
     * Writes only the header's non-null fields and makes no status check, unlike the save and
     * submit paths below.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public IssueHeader saveIssue(IssueHeader issueHeader) {
        this.issueHeaderRepository.updateByPrimaryKeySelective(issueHeader);
        return issueHeader;
    }

    /**
     * Without a header id, the caller's tenant is set and submitIssueDirectly inserts everything.
     * With an id, the stored header must exist and be NEW, and its version number and tenant are
     * copied onto the incoming header, so the update is made against the stored version and keeps
     * the stored tenant.
     */
    @Deprecated
    @Transactional(rollbackFor = Exception.class)
    public IssueHeader submitIssueBak(Long tenantId, IssueLineDTO issueLineDTO) {
        if (issueLineDTO == null) {
            throw new CommonException("error.blank_request_param");
        }
        IssueHeader issueHeader = issueLineDTO.getIssueHeader();
        List<IssueLine> issueLines = issueLineDTO.getIssueLines();
        if (issueHeader.getIssueHeaderId() == null) {
            issueHeader.setTenantId(tenantId);
            return submitIssueDirectly(issueHeader, issueLines);
        }
        IssueHeader savedIssueHeader = this.issueHeaderRepository.selectByPrimaryKey(issueHeader.getIssueHeaderId());
        if ((savedIssueHeader == null) || (!"NEW".equals(savedIssueHeader.getIssueStatus()))) {
            throw new CommonException("error.can_not_save_or_submit_status");
        }
        issueHeader.setObjectVersionNumber(savedIssueHeader.getObjectVersionNumber());
        issueHeader.setTenantId(savedIssueHeader.getTenantId());

        return submitIssueAfterSaving(issueHeader, issueLines);
    }

    /**
     * Deletes a NEW header together with all of its lines; any other status raises
     * error.does_not_support_delete_status. The lines are read before the header is deleted, and
     * both deletes share one transaction, so a failure in either undoes both.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteIssue(Long issueHeaderId) {
        IssueHeader issueHeader = new IssueHeader();
        issueHeader.setIssueHeaderId(issueHeaderId);
        IssueHeader deleteIssueHeader = this.issueHeaderRepository.selectByPrimaryKey(issueHeader);
        if (deleteIssueHeader == null) {
            throw new CommonException("error.data_not_exists");
        }
        if (!"NEW".equals(deleteIssueHeader.getIssueStatus())) {
            throw new CommonException("error.does_not_support_delete_status");
        }
        List<IssueLine> issueLineList = this.issueLineRepository
                .select("issueHeaderId", deleteIssueHeader.getIssueHeaderId());
        this.issueHeaderRepository.deleteByPrimaryKey(deleteIssueHeader);
        this.issueLineRepository.batchDeleteByPrimaryKey(issueLineList);
    }

    /**
     * Takes a number from code rule SSRC.ISSUE_NUM and inserts the header first, so its generated
     * id can be stamped on each line. Lines are numbered by list position: three lines get 1, 2
     * and 3.
     */
    private IssueHeader submitIssueDirectly(IssueHeader issueHeader, List<IssueLine> issueLines) {
        String issueNum = this.codeRuleBuilder.generateCode("SSRC.ISSUE_NUM", null);
        issueHeader.submitIssueHeader(issueNum);
        this.issueHeaderRepository.insert(issueHeader);

        Integer lineNum = Integer.valueOf(0);
        if (issueLines != null) {
            for (IssueLine issueLine : issueLines) {
                lineNum = Integer.valueOf(lineNum.intValue() + 1);
                issueLine.submitIssueLine(issueHeader.getIssueHeaderId(), issueHeader.getTenantId(), lineNum);
            }
        }
        this.issueLineRepository.batchInsert(issueLines);
        return issueHeader;
    }

    /**
     * Handles a header that is already stored. Incoming lines with ids, plus every stored line not
     * among them, are re-stamped with the tenant and updated in one batch. Incoming lines without
     * ids are inserted after the highest stored line number.
     */
    private IssueHeader submitIssueAfterSaving(IssueHeader issueHeader, List<IssueLine> issueLines) {
        if (CollectionUtils.isNotEmpty(issueLines)) {
            List<IssueLine> updateIssueLines = issueLines
                    .stream().filter(issueLine -> issueLine.getIssueLineId() != null)
                    .collect(Collectors.toList());
            List<Long> updateIssueLineIds = updateIssueLines.stream().map(IssueLine::getIssueLineId).collect(
                    Collectors.toList());
            List<IssueLine> allIssueLines = this.issueLineRepository
                    .select("issueHeaderId", issueHeader.getIssueHeaderId());
            // Pulling in the stored lines the request left out makes a submit touch every line of
            // the header, not only the ones sent.
            updateIssueLines.addAll(allIssueLines.stream()
                    .filter(issueLine -> !updateIssueLineIds.contains(issueLine.getIssueLineId()))
                    .collect(Collectors.toList()));
            if (!updateIssueLines.isEmpty()) {
                updateIssueLines.forEach(issueLine -> issueLine.submitIssueLine(null, issueHeader.getTenantId(), null));

                this.issueLineRepository.batchUpdateByPrimaryKey(updateIssueLines);
            }
            List<IssueLine> insertIssueLines = issueLines
                    .stream().filter(issueLine -> issueLine.getIssueLineId() == null).collect(Collectors.toList());

            List<String> issueLineNums = allIssueLines.stream().map(IssueLine::getLineNum).collect(
                    Collectors.toList());
            // Stored line numbers are strings, so they are parsed and the maximum taken: with
            // stored "1", "2" and "5", two new lines become 6 and 7. With no stored lines
            // numbering starts at 1, and a non-numeric stored number makes parseInt throw.
            Integer maxIssueLineNum = Integer.valueOf(0);
            if (!allIssueLines.isEmpty()) {
                maxIssueLineNum = Collections.max(issueLineNums.stream().map(Integer::parseInt)
                        .collect(Collectors.toList()));
            }
            if (!insertIssueLines.isEmpty()) {
                for (IssueLine issueLine : insertIssueLines) {
                    maxIssueLineNum = Integer.valueOf(maxIssueLineNum.intValue() + 1);
                    issueLine.submitIssueLine(issueHeader.getIssueHeaderId(), issueHeader.getTenantId(),
                            maxIssueLineNum);
                }
            }

            this.issueLineRepository.batchInsert(insertIssueLines);
        } else {
            // With no incoming lines, every stored line is re-stamped with all arguments null and
            // then updated.
            List<IssueLine> updateIssueLines = this.issueLineRepository
                    .select("issueHeaderId", issueHeader.getIssueHeaderId());
            if (!updateIssueLines.isEmpty()) {
                updateIssueLines.forEach(issueLine -> issueLine.submitIssueLine(null, null, null));

                this.issueLineRepository.batchUpdateByPrimaryKey(updateIssueLines);
            }
        }

        // No number is generated for a stored header; the header is updated last, after its lines,
        // and only its non-null fields are written.
        issueHeader.submitIssueHeader(null);
        this.issueHeaderRepository.updateByPrimaryKeySelective(issueHeader);
        return issueHeader;
    }


    /**
     * Saves without submitting: preHandleIssue passes the NEW handle type on to both the header
     * and its lines.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public IssueHeader creatOrSaveIssueLine(IssueLineDTO issueLineDTO, Long organizationId) {
        return preHandleIssue(issueLineDTO, organizationId, "NEW");
    }

    /**
     * Runs the same save path with handle type SUBMITTED and then sends a message for the
     * purchaser. Both run in one transaction, so an exception from the send undoes the save.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public IssueHeader submitIssue(Long tenantId, IssueLineDTO issueLineDTO) {
        IssueHeader issueHeader = preHandleIssue(issueLineDTO, tenantId, "SUBMITTED");
        bidSendMessageHandle.sendClarifyForPurchaser(issueHeader);//发送消息
        return issueHeader;
    }

    /**
     * The header needs a source id, a supplier company id and a non-blank source type. Each
     * incoming line needs a non-blank clarify type or description. The filter keeps the lines that
     * have one, and a count mismatch rejects the request, so a single line with both blank fails
     * it all.
     */
    private IssueHeader preHandleIssue(IssueLineDTO issueLineDTO, Long tenantId, String handleType) {
        if (issueLineDTO == null) {
            throw new CommonException("error.blank_request_param");
        }
        IssueHeader issueHeader = issueLineDTO.getIssueHeader();

        if ((issueHeader.getSourceId() == null) || (issueHeader.getSupplierCompanyId() == null) ||
                (StringUtils.isBlank(issueHeader.getSourceType()))) {
            throw new CommonException("error.source_id_or_source_type_or_supplier_company_id_can_not_be_null");
        }
        List<IssueLine> issueLines = issueLineDTO.getIssueLines();
        if (CollectionUtils.isNotEmpty(issueLines)) {
            List<IssueLine> validIssueLines = issueLines
                    .stream().filter(issueLine -> (StringUtils.isNotBlank(issueLine.getClarifyType())) ||
                            (StringUtils.isNotBlank(issueLine.getDescription())))
                    .collect(Collectors.toList());
            if (validIssueLines.size() != issueLines.size()) {
                throw new CommonException("error.clarify_type_or_description_can_not_be_null");
            }
        }
        // Stored lines are loaded once here and reused by handleIssueAfterSaving. The request is
        // rejected only when there are neither stored nor incoming lines, so a save always has at
        // least one line to work with.
        List<IssueLine> allIssueLines = this.issueLineRepository
                .select("issueHeaderId", issueHeader.getIssueHeaderId());
        if ((CollectionUtils.isEmpty(allIssueLines)) && (CollectionUtils.isEmpty(issueLines))) {
            throw new CommonException("error.issue_line_can_not_be_null");
        }
        if (issueHeader.getIssueHeaderId() == null) {
            return handleIssueDirectly(issueHeader, issueLines, tenantId, handleType);
        }
        IssueHeader savedIssueHeader = this.issueHeaderRepository
                .selectByPrimaryKey(issueHeader.getIssueHeaderId());
        // A stored header that is missing, or already past NEW (for example SUBMITTED), can't be
        // saved or submitted again.
        if ((savedIssueHeader == null) || (!"NEW".equals(savedIssueHeader.getIssueStatus()))) {
            throw new CommonException("error.can_not_save_or_submit_status");
        }
        issueHeader.copyIssuesHeader(savedIssueHeader.getObjectVersionNumber(), savedIssueHeader.getTenantId());

        return handleIssueAfterSaving(issueHeader, issueLines, handleType, allIssueLines);
    }

    /**
     * Follows the same insert path as submitIssueDirectly, but passes the caller's tenant and the
     * handle type to handleIssueHeader and handleIssueLine, so this one method creates both NEW
     * and SUBMITTED issues.
     */
    private IssueHeader handleIssueDirectly(IssueHeader issueHeader, List<IssueLine> issueLines, Long tenateId, String handleType) {
        String issueNum = this.codeRuleBuilder.generateCode("SSRC.ISSUE_NUM", null);
        issueHeader.handleIssueHeader(issueNum, tenateId, handleType);
        this.issueHeaderRepository.insert(issueHeader);
        int lineNum = 0;
        if (issueLines != null) {
            for (IssueLine issueLine : issueLines) {
                lineNum++;
                issueLine.handleIssueLine(issueHeader.getIssueHeaderId(), tenateId, lineNum, handleType);
            }
        }
        this.issueLineRepository.batchInsert(issueLines);
        return issueHeader;
    }

    /**
     * Works like submitIssueAfterSaving with the handle type passed through, and reuses the stored
     * lines read by preHandleIssue instead of reading them again.
     */
    private IssueHeader handleIssueAfterSaving(IssueHeader issueHeader, List<IssueLine> issueLines, String handleType, List<IssueLine> allIssueLines) {
        if (CollectionUtils.isNotEmpty(issueLines)) {
            List<IssueLine> updateIssueLines = issueLines.stream()
                    .filter(issueLine -> issueLine.getIssueLineId() != null).collect(Collectors.toList());
            List<Long> updateIssueLineIds = updateIssueLines.stream()
                    .map(IssueLine::getIssueLineId).collect(Collectors.toList());
            // Only a submit pulls in the stored lines the request left out. A NEW save updates
            // just the incoming lines that carry ids and leaves the other stored lines as they
            // were.
            if ("SUBMITTED".equals(handleType)) {
                updateIssueLines.addAll(allIssueLines.stream()
                        .filter(issueLine -> !updateIssueLineIds.contains(issueLine.getIssueLineId()))
                        .collect(Collectors.toList()));
            }
            if (!updateIssueLines.isEmpty()) {
                updateIssueLines.forEach(
                        issueLine -> issueLine.handleIssueLine(null, issueHeader.getTenantId(), null, handleType));

                this.issueLineRepository.batchUpdateByPrimaryKey(updateIssueLines);
            }
            List<IssueLine> insertIssueLines = issueLines.stream()
                    .filter(issueLine -> issueLine.getIssueLineId() == null).collect(Collectors.toList());

            List<String> issueLineNums = allIssueLines.stream().map(IssueLine::getLineNum)
                    .collect(Collectors.toList());
            // New lines continue after the highest stored number: stored "1" and "4" with two new
            // lines gives 5 and 6.
            Integer maxIssueLineNum = Integer.valueOf(0);
            if (!allIssueLines.isEmpty()) {
                maxIssueLineNum = Collections.max(issueLineNums.stream().map(Integer::parseInt).collect(
                        Collectors.toList()));
            }
            if (!insertIssueLines.isEmpty()) {
                for (IssueLine issueLine : insertIssueLines) {
                    maxIssueLineNum = Integer.valueOf(maxIssueLineNum.intValue() + 1);
                    issueLine.handleIssueLine(issueHeader.getIssueHeaderId(), issueHeader.getTenantId(), maxIssueLineNum,
                            handleType);
                }
            }
            this.issueLineRepository.batchInsert(insertIssueLines);
        } else {
            // With no incoming lines, every stored line is updated with the handle type, so a
            // submit still moves all of them.
            List<IssueLine> updateIssueLines = this.issueLineRepository
                    .select("issueHeaderId", issueHeader.getIssueHeaderId());
            if (!updateIssueLines.isEmpty()) {
                updateIssueLines.forEach(
                        issueLine -> issueLine.handleIssueLine(null, issueHeader.getTenantId(), null, handleType));

                this.issueLineRepository.batchUpdateByPrimaryKey(updateIssueLines);
            }

        }

        // The header goes last, with the handle type and no new number, as a selective update.
        issueHeader.handleIssueHeader(null, null, handleType);
        this.issueHeaderRepository.updateByPrimaryKeySelective(issueHeader);
        return issueHeader;
    }


}
