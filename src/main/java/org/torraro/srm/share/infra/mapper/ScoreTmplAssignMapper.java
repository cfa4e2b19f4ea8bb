/*
 * Manages links between score templates and indicators: listing them by a DTO, collecting link
 * rows for given ids, and deleting every link of several templates at once.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.share.api.dto.ScoreTmplAssignDTO;
import org.torraro.srm.share.domain.entity.ScoreTmplAssign;

/**
 * queryIds binds its list under scoreIndicIds and the tenant under tenantId, so the SQL uses those
 * names. The batch delete returns void, which leaves callers no affected-row count.
 */
public interface ScoreTmplAssignMapper extends BaseMapper<ScoreTmplAssign> {

    /**
     * 查询模板指标关系
     *
     * @param scoreTmplAssignDTO 参数
     * @return 模板指标关系
     */
    List<ScoreTmplAssign> queryScoreTmplAssignList(ScoreTmplAssignDTO scoreTmplAssignDTO);

    /**
     * 根据score_indic_ids查询ids
     *
     * @param organizationId 租户ID
     * @param scoreTmplIds   模板ID
     * @return 模板指标关系头表IDList
     */
    List<ScoreTmplAssign> queryIds(@Param("tenantId") Long organizationId,
                                   @Param("scoreIndicIds") List<Long> scoreTmplIds);

    /**
     * 根据模板ID批量删除模板指标
     *
     * @param organizationId 租户ID
     * @param tmplIds        模板IDList
     */
    void batchDeleteScoreTmplAssignByTmplId(@Param("tenantId") Long organizationId,
                                            @Param("tmplIds") List<Long> tmplIds);
}
