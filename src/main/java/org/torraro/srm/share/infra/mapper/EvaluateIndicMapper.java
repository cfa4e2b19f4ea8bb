/*
 * MyBatis mapper for EvaluateIndic that reads evaluation indicators and templates for a source
 * header within a tenant. queryEvaluateIndicate returns DTOs filtered by source type and indicator
 * status, with list-of-values codes translated. queryScoreTemplate narrows the same source to one
 * template id and returns raw entities. The two queryOpenBidOrder methods take the same tenant and
 * header id but read a SourceTemplate for the bid or the RFX path, so the caller chooses the one
 * that matches its source. In every method the Java parameter evaluateIndicId is bound as
 * sourceHeaderId and organizationId as tenantId.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.srm.share.api.dto.EvaluateIndicDTO;
import org.torraro.srm.share.domain.entity.EvaluateIndic;
import org.torraro.srm.share.domain.entity.SourceTemplate;

public interface EvaluateIndicMapper extends BaseMapper<EvaluateIndic> {


    /**
     * 依据评审标准id,来源头id,评审标准类型
     *
     * @param organizationId    租户id
     * @param evaluateIndicId   来源头id
     * @param sourceFrom        sourceFrom
     * @param indicStatus       indicStatus
     * @return List<EvaluateIndicDTO>
     **/
    @ProcessLovValue
    List<EvaluateIndicDTO> queryEvaluateIndicate(@Param("tenantId") Long organizationId,
                                                 @Param("sourceHeaderId") Long evaluateIndicId,
                                                 @Param("sourceFrom") String sourceFrom,
                                                 @Param("indicStatus") String indicStatus);


    /**
     * 依据评审标准id,来源头id,评审标准类型
     *
     * @param organizationId    租户id
     * @param evaluateIndicId   来源头id
     * @param sourceFrom        sourceFrom
     * @return List<EvaluateIndic>
     **/
    List<EvaluateIndic> queryScoreTemplate(@Param("tenantId") Long organizationId, @Param("sourceHeaderId") Long evaluateIndicId,
                                           @Param("sourceFrom") String sourceFrom, @Param("templateId") Long templateId);

    /**
     * 依据来源头id,评审对象类型查询开标单
     *
     * @param organizationId    租户id
     * @param evaluateIndicId   来源id
     * @return SourceTemplate
     **/
    SourceTemplate queryOpenBidOrderByBid(@Param("tenantId") Long organizationId, @Param("sourceHeaderId") Long evaluateIndicId);

    /**
     * 依据来源头id,评审对象类型查询开标单
     *
     * @param organizationId    租户id
     * @param evaluateIndicId   来源id
     * @return SourceTemplate
     **/
    SourceTemplate queryOpenBidOrderByRfx(@Param("tenantId") Long organizationId, @Param("sourceHeaderId") Long evaluateIndicId);
}
