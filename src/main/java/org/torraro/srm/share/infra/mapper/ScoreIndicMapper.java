/*
 * Looks up scoring indicators by tenant and criteria, and reads date values as strings for a list
 * of indicators.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.share.api.dto.ScoreIndicDTO;
import org.torraro.srm.share.domain.entity.ScoreIndic;

/**
 * Both queries bind organizationId under the name tenantId, so the SQL must use tenantId.
 * queryDate also receives whole ScoreIndic objects under the name scoreIndicIds, not raw ids.
 */
public interface ScoreIndicMapper extends BaseMapper<ScoreIndic> {

    /**
     * query score indics
     *
     * @param organizationId 租户ID
     * @param scoreIndic     评分指标
     * @return ScoreIndicDTOList
     */
    List<ScoreIndic> queryScoreIndic(@Param("tenantId") Long organizationId,
                                     @Param("scoreIndic") ScoreIndicDTO scoreIndic);

    /**
     * 查询当前租户下最新的创建时间
     *
     * @param organizationId 租户ID
     * @param scoreIndicIds  评分指标IDList
     * @return 当前租户下最新的创建时间
     */
    List<String> queryDate(@Param("tenantId") Long organizationId,
                           @Param("scoreIndicIds") List<ScoreIndic> scoreIndicIds);
}
