/*
 * Reads and removes score template assignments by passing the work to ScoreTmplAssignMapper, with
 * generic entity operations inherited from BaseRepositoryImpl.
 */
package org.torraro.srm.share.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.api.dto.ScoreTmplAssignDTO;
import org.torraro.srm.share.domain.entity.ScoreTmplAssign;
import org.torraro.srm.share.domain.repository.ScoreTmplAssignRepository;
import org.torraro.srm.share.infra.mapper.ScoreTmplAssignMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 评分模板分配 资源库实现
 * </p>
 */
@Component
public class ScoreTmplAssignRepositoryImpl extends BaseRepositoryImpl<ScoreTmplAssign> implements ScoreTmplAssignRepository {

    @Autowired
    private ScoreTmplAssignMapper scoreTmplAssignMapper;

    @Override
    public Page<ScoreTmplAssign> queryScoreTmplAssignList(PageRequest pageRequest, ScoreTmplAssignDTO scoreTmplAssignDTO) {
        // The filter DTO reaches the mapper unchanged; PageHelper wraps that query with the page,
        // size and sort from pageRequest.
        return PageHelper.doPageAndSort(pageRequest, () -> scoreTmplAssignMapper.queryScoreTmplAssignList(scoreTmplAssignDTO));
    }

    @Override
    public void batchDeleteScoreTmplAssignByTmplId(Long organizationId, List<Long> tmplIds) {
        // All ids in tmplIds go to the mapper together in one call, scoped by organizationId, and
        // nothing is returned to tell how many rows were removed.
        scoreTmplAssignMapper.batchDeleteScoreTmplAssignByTmplId(organizationId,tmplIds);
    }


}
