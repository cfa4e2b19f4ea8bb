/*
 * Reads evaluation score summaries through EvaluateSummaryMapper: a list scoped by tenant,
 * sourcing header and source, and the detail rows of one summary, each returned as the mapper
 * gives it. The generic single-table operations come from BaseRepositoryImpl.
 */
package org.torraro.srm.share.infra.repository.impl;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.api.dto.EvaluateSummaryDTO;
import org.torraro.srm.share.api.dto.EvaluateSummaryDetailDTO;
import org.torraro.srm.share.domain.entity.EvaluateSummary;
import org.torraro.srm.share.domain.repository.EvaluateSummaryRepository;
import org.torraro.srm.share.infra.mapper.EvaluateSummaryMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 评分汇总 资源库实现
 */
@Component
public class EvaluateSummaryRepositoryImpl extends BaseRepositoryImpl<EvaluateSummary> implements EvaluateSummaryRepository {

    /**
     * Injected by Spring; both query methods delegate to it.
     */
    @Autowired
    private EvaluateSummaryMapper evaluateSummaryMapper;

    /**
     * The caller passes sourceFrom in the expertCategory slot.
     */
    @Override
    public List<EvaluateSummaryDTO> evaluateSummaryList(Long tenantId, Long sourceHeaderId, String sourceFrom) {
        // No paging here: the whole list comes back in one call.
        return evaluateSummaryMapper.evaluateSummaryList(tenantId, sourceHeaderId, sourceFrom);
    }

    /**
     * The caller passes the evaluateSummaryId in the sourceHeaderId slot.
     */
    @Override
    public List<EvaluateSummaryDetailDTO> evaluateSummaryDetail(Long tenantId, Long evaluateSummaryId) {
        return evaluateSummaryMapper.evaluateSummaryDetail(tenantId, evaluateSummaryId);
    }
}
