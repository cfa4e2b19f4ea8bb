package org.torraro.srm.share.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.share.api.dto.EvaluateExpertFullDTO;
import org.torraro.srm.share.api.dto.EvaluateListDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreQueryDTO;

/**
 * 评标Service
 */
public interface EvaluateScoreService {

    /**
     * 查询寻源评审信息
     * @param evaluateScoreQueryDTO EvaluateScore查询DTO
     * @return EvaluateExpertFullDTO
     */
    EvaluateExpertFullDTO queryAllEvaluateScoreByExpertIdAndSourceHeaderId(EvaluateScoreQueryDTO evaluateScoreQueryDTO);

    /**
     * 专家未评分
     * @param tenantId 租户id
     * @param pageRequest 分页信息
     * @param evaluateListDTO 评标查询单
     * @return
     */
    Page<EvaluateListDTO> scoringList(Long tenantId, PageRequest pageRequest, EvaluateListDTO evaluateListDTO);
    /**
     * 专家已评分
     * @param tenantId 租户id
     * @param pageRequest 分页信息
     * @param evaluateListDTO 评标查询单
     * @return
     */
    Page<EvaluateListDTO> scoredList(Long tenantId, PageRequest pageRequest, EvaluateListDTO evaluateListDTO);

    /**
     * 查询小组评标
     * @param evaluateScoreQueryDTO
     * @return EvaluateScoreDTO
     */
    List<EvaluateScoreDTO> selectEvaluateScoresBySectionId(EvaluateScoreQueryDTO evaluateScoreQueryDTO);

    /**
     * 查询评标头根据评分子段落分组排名
     * @param evaluateScoreQueryDTO EvaluateScoreQueryDTO
     * @return EvaluateScoreDTO
     */
    EvaluateScoreDTO selectEvaluateScoreHeaderByEvalSroreQueryDTO(EvaluateScoreQueryDTO evaluateScoreQueryDTO);

    /**
     * 提交评分
     * @param tenantId 租户id
     * @param evaluateScoreQueryDTO EvaluateScoreQueryDTO，查询时使用，传递了分段id，寻源类型
     *                              ！！！注意，该方法只是传递了可评审专家数量
     */
    void submit(Long tenantId, EvaluateScoreQueryDTO evaluateScoreQueryDTO);

    /**
     * 查询提交评分的供应商
     * @param evaluateScoreQueryDTO
     * @return EvaluateScoreDTO
     */
    List<EvaluateScoreDTO> selectEvaluateSuppliersBySourceHeaderIdAndTenantId(EvaluateScoreQueryDTO evaluateScoreQueryDTO);

    /**
     * 专家评标中，按照专家Id和小组Id查询对应指标
     * @param evaluateScoreQueryDTO
     * @return EvaluateExpertFullDTO 所有评标（指标和对应供应商信息等）
     */
    EvaluateExpertFullDTO selectAllEvaluateScore(EvaluateScoreQueryDTO evaluateScoreQueryDTO);

    /**
     * 查询小组余下所有采购文件
     * @param sourceType 寻源类型
     * @param tenantId 租户Id
     * @param sectionId 小组Id
     * @param quoHeaderId 报价单Id
     * @param expertId 专家Id
     * @param pageRequest 分页信息
     * @return
     */
    Page selectItemsBySectionIdAndQuoHeaderId(String sourceType, Long tenantId, Long sectionId, Long quoHeaderId, Long expertId, PageRequest pageRequest);

}
