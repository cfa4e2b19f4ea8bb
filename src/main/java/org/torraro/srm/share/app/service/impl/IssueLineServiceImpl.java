/*
 * Lists and deletes issue lines. The paged queries go straight to IssueLineRepository. Deletion
 * loads the lines by id, checks that their header is still NEW, and batch-deletes them in one
 * transaction.
 */
package org.torraro.srm.share.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.torraro.srm.share.api.dto.IssueLineParamDTO;
import org.torraro.srm.share.app.service.IssueLineService;
import org.torraro.srm.share.domain.entity.IssueHeader;
import org.torraro.srm.share.domain.entity.IssueLine;
import org.torraro.srm.share.domain.repository.IssueHeaderRepository;
import org.torraro.srm.share.domain.repository.IssueLineRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class IssueLineServiceImpl implements IssueLineService {

    @Autowired
    private IssueHeaderRepository issueHeaderRepository;
    @Autowired
    private IssueLineRepository issueLineRepository;

    /**
     * listIssue and listIssueLine call the same queryList with the same arguments, so both return
     * the same page.
     */
    @Override
    public Page<IssueLine> listIssue(IssueLineParamDTO param, PageRequest pageRequest) {
        return this.issueLineRepository.queryList(param, pageRequest);
    }

    @Override
    public Page<IssueLine> listIssueLine(IssueLineParamDTO param, PageRequest pageRequest) {
        return this.issueLineRepository.queryList(param, pageRequest);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteIssueLine(List<Long> issueLineIds) {
        // The ids are joined into one comma-separated string for selectByIds, so [3, 7] becomes
        // "3,7". When none of them match, error.data_not_exists is raised.
        List<IssueLine> issueLines = this.issueLineRepository
                .selectByIds(issueLineIds.stream().map(Objects::toString).collect(Collectors.joining(",")));
        if (issueLines.isEmpty()) {
            throw new CommonException("error.data_not_exists");
        }
        // The header of every loaded line is read; any status other than NEW raises
        // error.does_not_support_delete_status for the whole batch.
        for (IssueLine issueLine : issueLines) {
            IssueHeader issueHeader = this.issueHeaderRepository
                    .selectByPrimaryKey(issueLine.getIssueHeaderId());
            if (!"NEW".equals(issueHeader.getIssueStatus())) {
                throw new CommonException("error.does_not_support_delete_status");
            }
        }
        this.issueLineRepository.batchDelete(issueLines);
    }

    /**
     * The filtering for this list, and for the queryIssueLineBySubmit list below, lives in their
     * own repository queries.
     */
    @Override
    public Page<IssueLine> issueLineList(IssueLineParamDTO issueLineParamDTO, PageRequest pageRequest) {
        return this.issueLineRepository.queryIssueLineList(issueLineParamDTO, pageRequest);
    }

    @Override
    public Page<IssueLine> queryIssueLineBySubmit(IssueLineParamDTO issueLineParamDTO, PageRequest pageRequest) {
        return this.issueLineRepository.queryIssueLineBySubmit(issueLineParamDTO, pageRequest);
    }

}
