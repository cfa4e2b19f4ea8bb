/*
 * Reads scoring assignments for prequalification, either as detailed rows filtered by an entity
 * template or as bare Long values for a whole header.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.share.api.dto.PrequalScoreAssignDTO;
import org.torraro.srm.share.domain.entity.PrequalScoreAssign;

/**
 * The header-level query returns a Set, so a value repeated across several rows appears only once
 * in the result, and callers cannot count duplicates.
 */
public interface PrequalScoreAssignMapper extends BaseMapper<PrequalScoreAssign> {
    /**
     * 根据资格预审行ID查询资格预审评分人员
     *
     * @param dto
     * @return List<PrequalScoreAssignDTO>
     */
    List<PrequalScoreAssignDTO> listScoreIndicate(PrequalScoreAssign dto);

    /**
     * 根据prequalHeaderId查询资格预审评分人员
     *
     * @param tenantId        租户ID
     * @param prequalHeaderId 资格预审头表ID
     * @return Set<Long>
     */
    Set<Long> selectPrequalScoreAssignsByPrequalHeaderId(@Param("tenantId") Long tenantId,
                                                         @Param("prequalHeaderId") Long prequalHeaderId);
}
