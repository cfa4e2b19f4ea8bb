/*
 * Repository for issue lines that wraps mapper queries in PageHelper, so each list method returns
 * one page of the mapper's results rather than the full list. Lookups by id go straight to the
 * mapper. listReferIssue turns the requested line ids into one string before it queries.
 */
package org.torraro.srm.share.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.api.dto.ClarifyParamDTO;
import org.torraro.srm.share.api.dto.IssueLineParamDTO;
import org.torraro.srm.share.domain.entity.IssueLine;
import org.torraro.srm.share.domain.repository.IssueLineRepository;
import org.torraro.srm.share.infra.mapper.IssueLineMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 质疑单行表 资源库实现
 *
 */
@Component
public class IssueLineRepositoryImpl extends BaseRepositoryImpl<IssueLine>
        implements IssueLineRepository {

    @Autowired
    private IssueLineMapper issueLineMapper;

    @Override
    public Page<IssueLine> queryList(IssueLineParamDTO paramDTO, PageRequest pageRequest) {
        // The mapper call has to run inside the lambda, because PageHelper applies the page and
        // sort from pageRequest only to the query executed there.
        return PageHelper.doPageAndSort(pageRequest, () -> issueLineMapper.queryList(paramDTO));
    }

    @Override
    public IssueLine queryById(Long tenantId, Long issueLineId) {
        return issueLineMapper.queryById(tenantId,issueLineId);
    }

    @Override
    public Page<IssueLine> queryIssueLineList(IssueLineParamDTO paramDTO, PageRequest pageRequest) {
        return PageHelper.doPageAndSort(pageRequest, () -> issueLineMapper.queryIssueLineList(paramDTO));
    }

    @Override
    public Page<IssueLine> listReferIssue(ClarifyParamDTO paramDTO, PageRequest pageRequest) {
        // CollectionUtils.isEmpty is true for both a null and an empty id list, so both cases pass
        // the literal "0" to the mapper instead of a joined id string.
        if (CollectionUtils.isEmpty(paramDTO.getIssueLineIds())) {
            return PageHelper
                    .doPage(pageRequest, () -> issueLineMapper.listReferIssue(paramDTO, "0"));
        } else {
            // Ids are joined with a comma and a space, so [11, 12] becomes "11, 12". Both branches
            // use doPage, which pages without the sort that the other list methods apply.
            String issueLineIds = paramDTO.getIssueLineIds().stream().map(Object::toString)
                    .collect(Collectors.joining(", "));
            return PageHelper.doPage(pageRequest,
                    () -> issueLineMapper.listReferIssue(paramDTO, issueLineIds));
        }
    }

    @Override
    public Page<IssueLine> queryIssueLineBySubmit(IssueLineParamDTO issueLineParamDTO,
            PageRequest pageRequest) {
        return PageHelper.doPageAndSort(pageRequest,
                () -> issueLineMapper.queryIssueLineBySubmit(issueLineParamDTO));
    }
}
