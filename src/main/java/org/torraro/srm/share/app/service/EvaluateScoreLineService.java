/*
 * Declares expert scoring on evaluation score lines. It covers loading the initial scoring
 * sections and items, reading scores for a supplier, saving one score sheet with its lines, saving
 * all of an expert's completed scores, and batch loading lines for several score headers. Most
 * queries take a single EvaluateScoreQueryDTO as the whole filter, while the save methods take
 * tenant, user or source IDs as separate arguments. The single save returns EvaluateScore headers
 * and the bulk save returns an EvaluateExpertFullDTO, so the two save paths give callers different
 * shapes.
 */
package org.torraro.srm.share.app.service;

import java.util.List;

import org.torraro.srm.share.api.dto.EvaluateExpertFullDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreFullDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreLineDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreQueryDTO;
import org.torraro.srm.share.domain.entity.EvaluateScore;
import org.torraro.srm.share.domain.entity.EvaluateScoreLine;

/**
 * Read methods return EvaluateScoreLineDTO lists; only the batch lookup returns raw
 * EvaluateScoreLine entities, selected by a list of header IDs plus the tenant ID.
 */
public interface EvaluateScoreLineService {

    /**
     * 1 供应商评分查看为专家评分详情
     *
     * 供应商评分查看专家评分查询条件，头信息为供应商头信息，行信息为评分结果行信息
     *
     * @param evaluateScoreQueryDTO 评分查询条件
     * @return 列表
     */
    List<EvaluateScoreLineDTO> selectEvaluateScoreIndicByEvalScoreQueryDTO(EvaluateScoreQueryDTO evaluateScoreQueryDTO);

    /**
     * 2 保存或更新专家单评标界面信息
     *
     * 构造保存或更新的评审表头对象，再设置行集合，然后执行更新。
     *
     * @param tenantId 租户id
     * @param userId 用户id
     * @param evaluateScoreFullDTO 保存更新评分信息
     * @return List<EvaluateScore> 保存更新后，每个响应个数，构造条件给界面
     */
    List<EvaluateScore> saveOrUpdateEvaluateScoreAndIndic(Long tenantId, Long userId, EvaluateScoreFullDTO evaluateScoreFullDTO);

    /**
     * 3 供应商评分查看专家评分
     *
     * 供应商评分查看专家评分查询条件的完整评标信息
     *
     * @param evaluateScoreQueryDTO 评分查询条件
     * @return 列表
     */
    List<EvaluateScoreLineDTO> selectEvaluateScoresByEvaluateScoreQueryDTO(EvaluateScoreQueryDTO evaluateScoreQueryDTO);

    /**
     * 4 初始加载评分段落，评标事项信息
     *
     * 已关联项目，获取评分段落，评分子段落，评分事项信息
     *
     * @param evaluateScoreQueryDTO 评标查询
     * @return 评标信息
     */
    List<EvaluateScoreLineDTO> selectInitEvaluateScoreIndicByEvalScoreQueryDTO(EvaluateScoreQueryDTO evaluateScoreQueryDTO);

    /**
     * 5 保存该专家所有已完成评分
     *
     * 查询非已评分的评标信息
     *
     * @param evaluateExpertFullDTO 评审完整信息
     * @param type 寻源类型
     * @param tenantId 租户id
     * @param sourceHeaderId 寻源头id

     * @return EvaluateExpertFullDTO
     */
    EvaluateExpertFullDTO saveOrUpdateAllEvaluateScore(EvaluateExpertFullDTO evaluateExpertFullDTO, String type, Long tenantId, Long sourceHeaderId);

    /**
     * 6 批量查询评标指标信息
     *
     * 根据评标头id获取对应的所有指标
     *
     * @param evaluateScoreIds 评标头id数组
     * @param tenantId 租户id
     * @return List<EvaluateScoreLine>
     */
    List<EvaluateScoreLine> selectEvaluateScoreIndicsByEvaluateScoreIds(List<Long> evaluateScoreIds, Long tenantId);
}
