package org.torraro.srm.share.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.api.dto.ScoreTemplateDTO;
import org.torraro.srm.share.domain.entity.ScoreTemplate;

/**
 * <p>Description: ScoreTemplate 数据库访问层
 */
public interface ScoreTemplateRepository extends BaseRepository<ScoreTemplate> {


    /**
     * 查询评分模型
     *
     * @param pageRequest
     * @param scoreTemplateDTO
     * @param organizationId
     * @return
     */
    Page<ScoreTemplate> pageScoreTemplate(PageRequest pageRequest, ScoreTemplateDTO scoreTemplateDTO,
                                          Long organizationId);

    /**
     * 评分模板查询重复
     *
     * @param scoreTemplates
     * @param tenantId
     * @return
     */
    List<ScoreTemplate> checkTemplateCode(List<ScoreTemplate> scoreTemplates, Long tenantId);


    /**
     * 查询评分模板
     *
     * @param organizationId
     * @param scoreTemplateId
     * @return
     */
    ScoreTemplate queryScoreModeById(Long organizationId, Long scoreTemplateId);

    /**
     * 查询评分状态是启用状态的评分模型
     *
     * @param pageRequest
     * @param scoreTemplateDTO
     * @param organizationId
     * @return
     */
    Page<ScoreTemplate> listScoreTemplateForLov(PageRequest pageRequest, ScoreTemplateDTO scoreTemplateDTO, Long organizationId);
}
