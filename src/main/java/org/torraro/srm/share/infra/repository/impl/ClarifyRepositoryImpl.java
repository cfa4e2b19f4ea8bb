/*
 * Serves clarifications from ClarifyMapper: two paged list queries and a lookup by id that takes a
 * tenant.
 */
package org.torraro.srm.share.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.api.dto.ClarifyParamDTO;
import org.torraro.srm.share.domain.entity.Clarify;
import org.torraro.srm.share.domain.repository.ClarifyRepository;
import org.torraro.srm.share.infra.mapper.ClarifyMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 发布澄清 资源库实现
 *
 */
@Component
public class ClarifyRepositoryImpl extends BaseRepositoryImpl<Clarify> implements ClarifyRepository {

    @Autowired
    private ClarifyMapper clarifyMapper;

    @Override
    public Page<Clarify> queryList(ClarifyParamDTO paramDTO, PageRequest pageRequest) {
        // PageHelper applies the page and sort in pageRequest to the query run inside the lambda.
        return PageHelper.doPageAndSort(pageRequest, () -> clarifyMapper.queryList(paramDTO));
    }

    @Override
    public Clarify queryById(Long tenantId, Long clarifyId) {
        return clarifyMapper.queryById(tenantId, clarifyId);
    }

    @Override
    public Page<Clarify> queryReleasedClarify(ClarifyParamDTO clarifyParamDTO, PageRequest pageRequest) {
        // Runs the same mapper query as queryList. Any difference in the rows comes only from what
        // the caller puts in clarifyParamDTO.
        return PageHelper.doPageAndSort(pageRequest, () -> clarifyMapper.queryList(clarifyParamDTO));
    }
}
