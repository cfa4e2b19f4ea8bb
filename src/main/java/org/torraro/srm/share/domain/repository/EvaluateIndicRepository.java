package org.torraro.srm.share.domain.repository;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.api.dto.EvaluateIndicQueryDTO;
import org.torraro.srm.share.domain.entity.EvaluateIndic;
import org.torraro.srm.share.domain.entity.SourceTemplate;

/**
 * 评分要素资源库
 */
public interface EvaluateIndicRepository extends BaseRepository<EvaluateIndic> {

    /**
     * 评分要素查询
     * @param tenantId 租户ID
     * @param headerId 采购单据ID
     * @param expertCategory 专家组
     * @param indicateType  指标类型
     * @return EvaluateIndicQueryDTO 评分要素DTO
     */
    EvaluateIndicQueryDTO queryEvaluateIndicate(Long tenantId, Long headerId, String expertCategory, String indicateType);


    /**
     * 评分组件查询
     * @param tenantId 租户ID
     * @param headerId 采购单据id
     * @param expertCategory 专家组
     * @param expertId 专家id
     * @return List<EvaluateIndic>  评分要素
     */
    List<EvaluateIndic> queryScoreTemplate(Long tenantId, Long headerId, String expertCategory, Long expertId);

    /**
     * 询价单查询开标记录单据
     * @param tenantId 租户ID
     * @param headerId 采购单据ID
     * @return SourceTemplate  开标记录单据
     */
    SourceTemplate queryOpenBidOrderByRfx(@Param("tenantId") Long tenantId, @Param("sourceHeaderId") Long headerId);

    /**
     * 招投标查询开标记录单据
     * @param tenantId 租户ID
     * @param headerId 采购单据ID
     * @return SourceTemplate  开标记录单据
     */
    SourceTemplate queryOpenBidOrderByBid(@Param("tenantId") Long tenantId, @Param("sourceHeaderId") Long headerId);
}
