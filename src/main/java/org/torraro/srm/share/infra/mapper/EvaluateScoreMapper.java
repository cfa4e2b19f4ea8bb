/*
 * MyBatis mapper for EvaluateScore headers, driven by EvaluateScoreQueryDTO or EvaluateListDTO
 * filters. It lists scored suppliers for a section or a whole source header, splits the current
 * user's documents into scoring and scored lists, and fetches a single header DTO as stored or in
 * its initial form. The single-result methods need the filter to match at most one row, or MyBatis
 * throws TooManyResultsException.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.torraro.srm.share.api.dto.EvaluateListDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreQueryDTO;
import org.torraro.srm.share.domain.entity.EvaluateScore;

public interface EvaluateScoreMapper extends BaseMapper<EvaluateScore> {

    /**
     * 指定的环节下的评分供应商
     * @param queryDTO
     * @return
     */
    List<EvaluateScoreDTO> selectEvaluateScoresBySectionId(EvaluateScoreQueryDTO queryDTO);

    /**
     * 当前登录人，正在评分中的评分单据列表分页
     * @param evaluateListDTO
     * @return
     */
    List<EvaluateListDTO> scoringList(EvaluateListDTO evaluateListDTO);

    /**
     * 当前登录人，已评分的评审列表页
     * @param evaluateListDTO
     * @return
     */
    List<EvaluateListDTO> scoredList(EvaluateListDTO evaluateListDTO);

    /**
     * Unlike selectEvaluateScoresBySectionId, this query is not limited to a section and covers
     * every supplier under the filter's source header and tenant.
     */
    List<EvaluateScoreDTO> selectAllEvaluateSuppliersBySourceHeaderIdAndTenantId(EvaluateScoreQueryDTO queryDTO);

    /**
     * 根据sourceHeaderId、sourceFrom、tenantId、categoryCode  leaderFlag查询评分信息
     * @param queryDTO
     * @return
     */
    EvaluateScoreDTO selectEvaluateScoreHeaderByEvalSroreQueryDTO(EvaluateScoreQueryDTO queryDTO);

    /**
     * 根据sourceHeaderId、sourceFrom、tenantId、evaluateExpertId  categoryCode  leaderFlag查询评审标准头
     * @param queryDTO
     * @return
     */
    EvaluateScoreDTO selectInitEvaluateScoreHeaderByEvalSroreQueryDTO(EvaluateScoreQueryDTO queryDTO);
}
