package org.torraro.srm.share.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.share.api.dto.ScoreIndicDTO;
import org.torraro.srm.share.domain.entity.ScoreIndic;

/**
 * (ScoreIndic)应用服务
 *
 */
public interface ScoreIndicService {

    /**
     * 查询评分指标
     *
     * @param pageRequest   分页信息
     * @param organizationId 租户Id
     * @param scoreIndicDTO 查询参数
     * @return Page<ScoreIndic>
     */
    Page<ScoreIndic> queryScoreIndic(PageRequest pageRequest, Long organizationId, ScoreIndicDTO scoreIndicDTO);

    /**
     * 保存评分指标
     *
     * @param organizationId 租户Id
     * @param scoreIndics    参数
     * @return List<ScoreIndic>
     */
    List<ScoreIndic> insertOrUpdate(Long organizationId, List<ScoreIndic> scoreIndics);


}
