package org.torraro.srm.share.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.api.dto.ScoreTmplAssignDTO;
import org.torraro.srm.share.domain.entity.ScoreTmplAssign;

/**
 * <p>Description: ScoreTmplAssign 数据库访问层
 */
public interface ScoreTmplAssignRepository extends BaseRepository<ScoreTmplAssign> {

    /**
     * 查询模板分配的模板
     * @param pageRequest
     * @param scoreTmplAssignDTO
     * @return
     */
    Page<ScoreTmplAssign> queryScoreTmplAssignList(PageRequest pageRequest, ScoreTmplAssignDTO scoreTmplAssignDTO);

    /**
     * 根据模板ID批量删除模板分配
     * @param organizationId
     * @param scoreTmplIds
     */
    void batchDeleteScoreTmplAssignByTmplId(Long organizationId, List<Long> scoreTmplIds);
}
