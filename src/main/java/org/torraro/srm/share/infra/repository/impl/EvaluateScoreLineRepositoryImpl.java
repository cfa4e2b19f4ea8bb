/*
 * Serves the scoring lines of expert evaluations by passing every query straight to
 * EvaluateScoreLineMapper and returning its rows unchanged, on top of the generic CRUD of
 * BaseRepositoryImpl. Three reads take the whole query DTO; one takes a list of score ids and the
 * tenant.
 */
package org.torraro.srm.share.infra.repository.impl;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.api.dto.EvaluateScoreLineDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreQueryDTO;
import org.torraro.srm.share.domain.entity.EvaluateScoreLine;
import org.torraro.srm.share.domain.repository.EvaluateScoreLineRepository;
import org.torraro.srm.share.infra.mapper.EvaluateScoreLineMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 供应商评分要素 资源库实现
 */
@Component
public class EvaluateScoreLineRepositoryImpl extends BaseRepositoryImpl<EvaluateScoreLine> implements EvaluateScoreLineRepository {

    @Autowired
    private EvaluateScoreLineMapper evaluateScoreLineMapper;

    @Override
    public List<EvaluateScoreLineDTO> selectInitEvaluateScoreIndicByEvalSroreQueryDTO(EvaluateScoreQueryDTO queryDTO) {
        return evaluateScoreLineMapper.selectInitEvaluateScoreIndicByEvalSroreQueryDTO(queryDTO);
    }

    @Override
    public List<EvaluateScoreLineDTO> selectEvaluateScoreIndicByEvalScoreQueryDTO(EvaluateScoreQueryDTO queryDTO) {
        return evaluateScoreLineMapper.selectEvaluateScoreIndicByEvalScoreQueryDTO(queryDTO);
    }

    @Override
    public List<EvaluateScoreLineDTO> selectEvaluateScoresByEvaluateScoreQueryDTO(EvaluateScoreQueryDTO queryDTO) {
        return evaluateScoreLineMapper.selectEvaluateScoresByEvaluateScoreQueryDTO(queryDTO);
    }

    @Override
    public List<EvaluateScoreLine> selectEvaluateScoreIndicsByEvaluateScoreIds(List<Long> evaluateScoreIds, Long tenantId) {
        // The arguments go on in the same order, ids first and tenant second.
        return evaluateScoreLineMapper.selectEvaluateScoreIndicsByEvaluateScoreIds(evaluateScoreIds, tenantId);
    }
}
