/*
 * Serves score template persistence for a tenant by handing each query to ScoreTemplateMapper, on
 * top of the generic entity operations BaseRepositoryImpl supplies. The normal listing and the
 * lookup list are both paged by PageHelper.
 */
package org.torraro.srm.share.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.api.dto.ScoreTemplateDTO;
import org.torraro.srm.share.domain.entity.ScoreTemplate;
import org.torraro.srm.share.domain.repository.ScoreTemplateRepository;
import org.torraro.srm.share.infra.mapper.ScoreTemplateMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 评分模板 资源库实现
 * </p>
 */
@Component
public class ScoreTemplateRepositoryImpl extends BaseRepositoryImpl<ScoreTemplate> implements ScoreTemplateRepository {

    @Autowired
    private ScoreTemplateMapper scoreTemplateMapper;

    @Override
    @ProcessLovValue
    public Page<ScoreTemplate> pageScoreTemplate(PageRequest pageRequest, ScoreTemplateDTO scoreTemplateDTO, Long organizationId) {
        // PageHelper applies the page number, size and sort from pageRequest to the mapper query
        // run inside the lambda, so the returned Page carries the total row count as well as the
        // current slice.
        return PageHelper.doPageAndSort(pageRequest, () -> scoreTemplateMapper.queryScoreTemplates(scoreTemplateDTO, organizationId));
    }

    @Override
    public List<ScoreTemplate> checkTemplateCode(List<ScoreTemplate> scoreTemplates,Long organizationId) {
        return scoreTemplateMapper.checkTemplateCode(scoreTemplates,organizationId);
    }

    @Override
    public ScoreTemplate queryScoreModeById(Long templateId, Long organizationId) {
        return scoreTemplateMapper.queryScoreModeById(templateId,organizationId);
    }

    @Override
    public Page<ScoreTemplate> listScoreTemplateForLov(PageRequest pageRequest, ScoreTemplateDTO scoreTemplateDTO, Long organizationId) {
        // PageHelper pages the mapper query as in pageScoreTemplate, so 30 rows requested at size
        // 10 give a page of 10 with total 30; the mapper's own order is kept.
        return PageHelper.doPage(pageRequest, () -> scoreTemplateMapper.listScoreTemplateForLov(scoreTemplateDTO, organizationId));
    }


}
