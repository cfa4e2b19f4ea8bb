/*
 * Reads score templates for paging, code checks, a single lookup by id, and value-list selection.
 * Each query is scoped by an organizationId parameter.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.share.api.dto.ScoreTemplateDTO;
import org.torraro.srm.share.domain.entity.ScoreTemplate;

public interface ScoreTemplateMapper extends BaseMapper<ScoreTemplate> {

    /**
     * query quotation score template
     *
     * @param scoreTemplateDTO score template params
     * @param organizationId   tenant id
     * @return list
     */
    List<ScoreTemplate> queryScoreTemplates(@Param("scoreTemplateDTO") ScoreTemplateDTO scoreTemplateDTO,
                                            @Param("organizationId") Long organizationId);

    /**
     * Takes a list bound as scoreTemplates and returns the matching rows as a list. Callers read
     * the outcome from whether the list is empty, or from the rows it holds, rather than from a
     * flag.
     */
    List<ScoreTemplate> checkTemplateCode(@Param("scoreTemplates") List<ScoreTemplate> scoreTemplate,
                                          @Param("organizationId") Long organizationId);

    /**
     * queryScoreModeById
     *
     * @param templateId     Id
     * @param organizationId 租户Id
     * @return
     */
    ScoreTemplate queryScoreModeById(@Param("templateId") Long templateId,
                                     @Param("organizationId") Long organizationId);

    /**
     * 获取符合条件的模板
     *
     * @param scoreTemplateDTO 参数
     * @param organizationId   租户
     * @return List<ScoreTemplate>
     */
    List<ScoreTemplate> listScoreTemplateForLov(@Param("scoreTemplateDTO") ScoreTemplateDTO scoreTemplateDTO,
                                                @Param("organizationId") Long organizationId);


}
