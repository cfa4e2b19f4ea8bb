/*
 * Repository for score indicators, offering a paged list query and a string lookup over a list of
 * indicators, both taking tenantId.
 */
package org.torraro.srm.share.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.api.dto.ScoreIndicDTO;
import org.torraro.srm.share.domain.entity.ScoreIndic;
import org.torraro.srm.share.domain.repository.ScoreIndicRepository;
import org.torraro.srm.share.infra.mapper.ScoreIndicMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 评分指标表 资源库实现
 *
 */
@Component
public class ScoreIndicRepositoryImpl extends BaseRepositoryImpl<ScoreIndic>
        implements ScoreIndicRepository {

    @Autowired
    private ScoreIndicMapper scoreIndicMapper;

    @Override
    public Page<ScoreIndic> queryScoreIndic(PageRequest pageRequest, Long tenantId,
            ScoreIndicDTO scoreIndic) {
        // tenantId goes to the mapper as a separate argument beside the filter DTO, and paging and
        // sorting apply to that one query.
        return PageHelper.doPageAndSort(pageRequest, () ->  scoreIndicMapper.queryScoreIndic(tenantId, scoreIndic)) ;
    }

    @Override
    public List<String> queryDate(Long tenantId, List<ScoreIndic> scoreIndicIds) {
        // Whole ScoreIndic entities are passed, not bare ids, and the mapper returns one list of
        // strings for all of them.
        return scoreIndicMapper.queryDate(tenantId, scoreIndicIds);
    }
}
