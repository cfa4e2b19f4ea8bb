package org.torraro.srm.share.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.share.api.dto.ScoreTemplateDTO;
import org.torraro.srm.share.domain.entity.ScoreTemplate;

/**
 * (ScoreTemplate)应用服务
 *
 */
public interface ScoreTemplateService {

    /**
     * @Description 新增保存评分模板
     * @param organizationId 租户id
     * @param scoreTemplates 评分模板类型
     * @return List<Long>
     */
    List<Long> saveScoreTemplates(Long organizationId, List<ScoreTemplate> scoreTemplates);

    /**
     * @Description 分页查询评分模板
     * @param pageRequest       分页信息
     * @param scoreTemplateDTO  查询条件
     * @param organizationId    租户id
     * @return Page<ScoreTemplate>
     */
    Page<ScoreTemplate> pageScoreTemplate(PageRequest pageRequest, ScoreTemplateDTO scoreTemplateDTO, Long organizationId);

    /**
     * @Description Lov分页对象
     * @param pageRequest       分页信息
     * @param scoreTemplateDTO  查询条件
     * @param organizationId    租户id
     * @return Page<ScoreTemplate>
     */
    Page<ScoreTemplate> listScoreTemplateForLov(PageRequest pageRequest, ScoreTemplateDTO scoreTemplateDTO, Long organizationId);
}
