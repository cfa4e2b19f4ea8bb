/*
 * Serves expert scoring data through EvaluateScoreMapper, on top of the generic CRUD of
 * BaseRepositoryImpl. The two list reads are paged and sorted from a PageRequest; the other reads
 * pass their query DTO to the mapper and return its result unchanged.
 */
package org.torraro.srm.share.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.api.dto.EvaluateListDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreQueryDTO;
import org.torraro.srm.share.domain.entity.EvaluateScore;
import org.torraro.srm.share.domain.repository.EvaluateScoreRepository;
import org.torraro.srm.share.infra.mapper.EvaluateScoreMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 专家评分 资源库实现
 */
@Component
public class EvaluateScoreRepositoryImpl extends BaseRepositoryImpl<EvaluateScore> implements EvaluateScoreRepository {

    @Autowired
    private EvaluateScoreMapper evaluateScoreMapper;

    @Override
    public Page<EvaluateListDTO> scoringList(PageRequest pageRequest, EvaluateListDTO evaluateListDTO) {
        // The lambda defers the mapper call so that doPageAndSort can apply the page and sort of
        // pageRequest before the query runs; the result is a Page, not a plain list.
        return PageHelper.doPageAndSort(pageRequest, () -> evaluateScoreMapper.scoringList(evaluateListDTO));
    }

    @Override
    public Page<EvaluateListDTO> scoredList(PageRequest pageRequest, EvaluateListDTO evaluateListDTO) {
        // Same paging as scoringList; only the mapper query differs.
        return PageHelper.doPageAndSort(pageRequest, () -> evaluateScoreMapper.scoredList(evaluateListDTO));
    }

    @Override
    public List<EvaluateScoreDTO> selectEvaluateScoresBySectionId(EvaluateScoreQueryDTO queryDTO) {
        return evaluateScoreMapper.selectEvaluateScoresBySectionId(queryDTO);
    }

    @Override
    public EvaluateScoreDTO selectEvaluateScoreHeaderByEvalSroreQueryDTO(EvaluateScoreQueryDTO queryDTO) {
        // Returns one header row, or null when the query matches no row; MyBatis throws if the
        // query matches several.
        return evaluateScoreMapper.selectEvaluateScoreHeaderByEvalSroreQueryDTO(queryDTO);
    }

    @Override
    public EvaluateScoreDTO selectInitEvaluateScoreHeaderByEvalSroreQueryDTO(EvaluateScoreQueryDTO queryDTO) {
        return evaluateScoreMapper.selectInitEvaluateScoreHeaderByEvalSroreQueryDTO(queryDTO);
    }

    @Override
    public List<EvaluateScoreDTO> selectEvaluateSuppliersBySourceHeaderIdAndTenantId(EvaluateScoreQueryDTO evaluateScoreQueryDTO) {
        // Delegates to selectAllEvaluateSuppliersBySourceHeaderIdAndTenantId, whose name differs
        // from this method's; search for that name when tracing the SQL.
        return evaluateScoreMapper.selectAllEvaluateSuppliersBySourceHeaderIdAndTenantId(evaluateScoreQueryDTO);
    }
}
