/*
 * Reads the scoring indicators of a sourcing header through EvaluateIndicMapper, on top of the
 * generic CRUD of BaseRepositoryImpl. queryEvaluateIndicate is the only method with logic: it
 * sorts the mapper rows into three lists by team. The other methods hand their arguments to the
 * mapper method of the same name and return its result unchanged. queryOpenBidOrderByRfx and
 * queryOpenBidOrderByBid each return one SourceTemplate for a header, by two different mapper
 * queries.
 */
package org.torraro.srm.share.infra.repository.impl;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.api.dto.EvaluateIndicDTO;
import org.torraro.srm.share.api.dto.EvaluateIndicQueryDTO;
import org.torraro.srm.share.domain.entity.EvaluateIndic;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.domain.repository.EvaluateIndicRepository;
import org.torraro.srm.share.infra.mapper.EvaluateIndicMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 评分要素 资源库实现
 */
@Component
public class EvaluateIndicRepositoryImpl extends BaseRepositoryImpl<EvaluateIndic> implements EvaluateIndicRepository {

    @Autowired
    private EvaluateIndicMapper evaluateIndicMapper;

    /**
     * The callers pass sourceFrom in the expertCategory slot and the indicator status in the
     * indicateType slot; the rows are split by team into business, technology and the rest.
     */
    @Override
    public EvaluateIndicQueryDTO queryEvaluateIndicate(Long tenantId, Long sourceHeaderId, String sourceFrom, String indicStatus) {
        // A MyBatis list query returns an empty list when nothing matches, so the loop then adds
        // nothing.
        List<EvaluateIndicDTO> evaluateIndicList = evaluateIndicMapper.queryEvaluateIndicate(tenantId, sourceHeaderId, sourceFrom, indicStatus);
        EvaluateIndicQueryDTO evaluateIndicQueryDTO = new EvaluateIndicQueryDTO();
        for (EvaluateIndicDTO evaluateIndic : evaluateIndicList) {
            // The constant comes first, so a null team does not throw. The match is exact and
            // case-sensitive, so 'business', null or 'COMMERCE' all land in the other list.
            if ("BUSINESS".equals(evaluateIndic.getTeam())) {
                evaluateIndicQueryDTO.getBusinessIndicList().add(evaluateIndic);
            } else if ("TECHNOLOGY".equals(evaluateIndic.getTeam())) {
                evaluateIndicQueryDTO.getTechnologyIndicList().add(evaluateIndic);
            } else {
                // Each of the three lists keeps the mapper's row order.
                evaluateIndicQueryDTO.getOtherIndicList().add(evaluateIndic);
            }
        }
        return evaluateIndicQueryDTO;
    }

    /**
     * The caller passes sourceFrom in the expertCategory slot and the template id in the expertId slot.
     */
    @Override
    public List<EvaluateIndic> queryScoreTemplate(Long tenantId, Long sourceHeaderId, String sourceFrom, Long templateId) {
        return evaluateIndicMapper.queryScoreTemplate(tenantId, sourceHeaderId, sourceFrom, templateId);
    }

    @Override
    public SourceTemplate queryOpenBidOrderByRfx(Long tenantId, Long sourceHeaderId) {
        return evaluateIndicMapper.queryOpenBidOrderByRfx(tenantId, sourceHeaderId);
    }

    @Override
    public SourceTemplate queryOpenBidOrderByBid(Long tenantId, Long sourceHeaderId) {
        return evaluateIndicMapper.queryOpenBidOrderByBid(tenantId, sourceHeaderId);
    }
}
