/*
 * Serves evaluation experts from EvaluateExpertMapper: lists, a paged expert-info query, score
 * counts, leader lookups and a batch qualification check. Most methods hand their argument
 * straight to one mapper statement. checkExpertEvaluateQualification is the only one with rules of
 * its own: it loads experts for a set of evaluate-score ids and rejects the whole batch unless
 * every id matched and no expert is still NEW.
 */
package org.torraro.srm.share.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.api.dto.EvaluateScoreQueryDTO;
import org.torraro.srm.share.domain.entity.EvaluateExpert;
import org.torraro.srm.share.domain.repository.EvaluateExpertRepository;
import org.torraro.srm.share.infra.mapper.EvaluateExpertMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class EvaluateExpertRepositoryImpl extends BaseRepositoryImpl<EvaluateExpert> implements EvaluateExpertRepository {

    @Autowired
    private EvaluateExpertMapper evaluateExpertMapper;

    @Override
    public List<EvaluateExpert> listEvaluateExpert(EvaluateExpert evaluateExpert) {
        return evaluateExpertMapper.listEvaluateExpert(evaluateExpert);
    }

    @Override
    public List<EvaluateExpert> selectEvaluateExpert(EvaluateExpert evaluateExpertParam) {
        return evaluateExpertMapper.selectEvaluateExpert(evaluateExpertParam);
    }

    @Override
    public Page<EvaluateExpert> expertInfoPage(PageRequest pageRequest, EvaluateExpert evaluateExpert) {
        // PageHelper pages and sorts the expertInfo query run inside the lambda, using
        // pageRequest.
        return PageHelper.doPageAndSort(pageRequest, () -> evaluateExpertMapper.expertInfo(evaluateExpert));
    }

    @Override
    public int selectExpertScoreNumByExpertIdAndSourceHeaderId(EvaluateScoreQueryDTO evaluateScoreQueryDTO) {
        return evaluateExpertMapper.selectExpertScoreNumByExpertIdAndSourceHeaderId(evaluateScoreQueryDTO);
    }

    @Override
    public List<EvaluateExpert> listEvaluateExpertByIds(List<Long> evaluateExpertIds) {
        return evaluateExpertMapper.listEvaluateExpertByIds(evaluateExpertIds);
    }

    /**
     * Returns the experts only when the whole batch passes. The first failure throws
     * CommonException, and no partial list is ever returned.
     */
    @Override
    public List<EvaluateExpert> checkExpertEvaluateQualification(Long tenantId, List<Long> evaluateScoreIds) {
        // Null and empty lists are both rejected before any query runs.
        if (CollectionUtils.isEmpty(evaluateScoreIds)) {
            throw new CommonException("evaluate_score_id_can_not_be_null");
        }
        // 验证专家专家信息
        List<EvaluateExpert> evaluateExperts = evaluateExpertMapper.selectEvaluateExpertByEvaluateScoreIds(tenantId, evaluateScoreIds);
        // Only counts are compared. For ids [5, 6, 7] with two rows returned, 2 != 3 and the call
        // fails with error.data_not_exists. The list [5, 5] passes only if the query returns two
        // rows.
        if (evaluateExperts == null || evaluateExperts.size() != evaluateScoreIds.size()) {
            throw new CommonException("error.data_not_exists");
        }

        // Both statuses are checked per expert in order, so an expert that is NEW on both fails
        // with the expert-status error first.
        for (EvaluateExpert evaluateExpert : evaluateExperts) {
            // 如果专家为新建状态时，不允许评分，并且该专家评分单也不允许评分
            if ("NEW".equals(evaluateExpert.getExpertStatus())) {
                throw new CommonException("error_expert_status_is_new_can_not_evaluate");
            }
            if ("NEW".equals(evaluateExpert.getScoredStatus())) {
                throw new CommonException("error_scored_status_is_new_can_not_evaluate");
            }
        }

        return evaluateExperts;
    }

    @Override
    public Integer selectLeaderFlagByUserId(EvaluateExpert evaluateExpert) {
        return evaluateExpertMapper.selectLeaderFlagByUserId(evaluateExpert);
    }

    @Override
    public EvaluateExpert selectEvaluateLeaderByBidHeader(EvaluateExpert evaluateExpert) {
        return evaluateExpertMapper.selectEvaluateLeaderByBidHeader(evaluateExpert);
    }

    @Override
    public List<EvaluateExpert> listEvaluateExpertCombine(EvaluateExpert evaluateExpert) {
        return evaluateExpertMapper.listEvaluateExpertCombine(evaluateExpert);
    }
}
