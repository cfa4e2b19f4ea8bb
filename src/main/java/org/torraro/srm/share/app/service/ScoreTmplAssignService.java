package org.torraro.srm.share.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.share.api.dto.ScoreTmplAssignDTO;
import org.torraro.srm.share.domain.entity.ScoreTmplAssign;

/**
 *
 * 指标评分模板分配应用服务
 *
 */

public interface ScoreTmplAssignService {

    /**
     * 查询分配信息
     * @param pageRequest           分页参数
     * @param scoreTmplAssignDTO    查询条件
     * @return Page<ScoreTmplAssign>
     */
    Page<ScoreTmplAssign> queryScoreTmplAssignList(PageRequest pageRequest,ScoreTmplAssignDTO scoreTmplAssignDTO);

    /**
     * 保存供应商分配评分模板
     * @param organizationId            组织Id
     * @param scoreTmplAssignDtos       分配信息
     */
    void batchInsertOrUpdateScoreTmplAssign(Long organizationId, List<ScoreTmplAssign> scoreTmplAssignDtos);

    /**
     * 移除分配信息
     * @param organizationId            组织Id
     * @param scoreTmplAssignIds        分配ID
     */
    void batchRemoveScoreTmplAssign(Long organizationId, List<Long> scoreTmplAssignIds);

    /**
     * 查询分配信息
     *
     * @param organizationId    组织id
     * @param ids               分配参数
     * @return List<ScoreTmplAssign>
     */
    List<ScoreTmplAssign> queryIds(Long organizationId, List<Long> ids);
}
