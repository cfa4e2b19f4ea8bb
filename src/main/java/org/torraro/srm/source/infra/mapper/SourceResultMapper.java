/*
 * MyBatis mapper for SourceResult rows. On top of BaseMapper, it reads the results of a quotation
 * for a given round and tenant, a filtered list of results, one result by id, and the item detail
 * rows under a source header.
 */
package org.torraro.srm.source.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.source.api.dto.ListResultsDTO;
import org.torraro.srm.source.api.dto.RfxResultsDTO;
import org.torraro.srm.source.domain.entity.SourceResult;

/**
 * selectById returns one ListResultsDTO, so MyBatis gives null when the id matches nothing and
 * fails when it matches several rows. listResults reads its filters from the DTO's own properties.
 */
public interface SourceResultMapper extends BaseMapper<SourceResult> {

    /**
     * 获取成交结果
     *
     * @param quotationHeaderId 报价单头ID
     * @param roundNumber       当前轮次
     * @param tenantId          租户ID
     * @return
     */
    List<RfxResultsDTO> getResults(@Param("quotationHeaderId") Long quotationHeaderId,
                                   @Param("roundNumber") Long roundNumber, @Param("tenantId") Long tenantId);

    /***
     * 描述Srm发布列表查询
     * @param listResultsDTO
     * @return java.util.List<org.torraro.srm.source.api.dto.ListResultsDTO>
     */
    List<ListResultsDTO> listResults(ListResultsDTO listResultsDTO);

    /***
     * 根据结果ID查询
     * @param resultId
     * @return org.torraro.srm.source.api.dto.ListResultsDTO
     */
    ListResultsDTO selectById(@Param(value = "resultId") Long resultId);

    /***
     * 描述物料明细
     * @param sourceHeaderId
     * @return java.util.List<org.torraro.srm.source.api.dto.ListResultsDTO>
     */
    List<ListResultsDTO> listResultDetail(@Param(value = "sourceHeaderId") Long sourceHeaderId);
}
