/*
 * Maps prequalification headers and related data to SQL through MyBatis: header lists and detail,
 * the lines of a header, score details per line, and score assignments per header. Score details
 * are keyed by line ids rather than by the header, so they are read once the lines they belong to
 * are known. Generic single-table operations on PrequalHeader come from BaseMapper.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.share.api.dto.PrequalHeaderDTO;
import org.torraro.srm.share.api.dto.PrequalLineDTO;
import org.torraro.srm.share.api.dto.PrequalScoreDetailDTO;
import org.torraro.srm.share.domain.entity.PrequalHeader;
import org.torraro.srm.share.domain.entity.PrequalScoreAssign;

public interface PrequalHeaderMapper extends BaseMapper<PrequalHeader> {
    /**
     * 分页查询资格预审头
     *
     * @param dto 入参
     * @return List<PrequalHeaderDTO>
     */
    List<PrequalHeaderDTO> listPrequalHeaders(PrequalHeaderDTO dto);

    /**
     * 资格预审单详情
     *
     * @param prequalHeaderId 资格预审头
     * @param organizationId  租户ID
     * @return PrequalHeaderDTO
     */
    PrequalHeaderDTO prequalHeaderDetail(@Param("prequalHeaderId") Long prequalHeaderId,
                                         @Param("organizationId") Long organizationId);

    /**
     * 查询资格预审行
     *
     * @param dto 入参
     * @return List<PrequalLineDTO>
     */
    List<PrequalLineDTO> listPrequalLines(PrequalHeaderDTO dto);

    /**
     * 查询资格预审评审明细
     *
     * @param prequalLineIds 资格预审行ID
     * @param organizationId 租户ID
     * @return List<PrequalScoreDetailDTO>
     */
    List<PrequalScoreDetailDTO> listPrequalScoreDetails(@Param("prequalLineIds") List<Long> prequalLineIds,
                                                        @Param("organizationId") Long organizationId);

    /**
     * find PrequalScoreDetails By prequalHeaderId
     *
     * @param prequalHeaderId 单据Id
     * @return list
     */
    List<PrequalScoreAssign> selectPrequalScoreDetails(@Param("prequalHeaderId") Long prequalHeaderId);

}
