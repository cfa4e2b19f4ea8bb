package org.torraro.srm.share.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.api.dto.EvaluateListDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreQueryDTO;
import org.torraro.srm.share.domain.entity.EvaluateScore;

/**
 * 供应商评分资源库
 */
public interface EvaluateScoreRepository extends BaseRepository<EvaluateScore> {
    /**
     * 评分列表
     *
     * @param pageRequest      分页查询参数
     * @param evaluateListDTO 批量评分
     * @return  Page<EvaluateListDTO>  分页的批量评分
     */
    Page<EvaluateListDTO> scoringList(PageRequest pageRequest, EvaluateListDTO evaluateListDTO);

    /**
     * 已评分列表
     *
     * @param pageRequest      分页查询参数
     * @param evaluateListDTO 批量评分
     * @return  Page<EvaluateListDTO>  分页的批量评分
     */
    Page<EvaluateListDTO> scoredList(PageRequest pageRequest, EvaluateListDTO evaluateListDTO);

    /**
     * 评分结果查询
     * @param queryDTO 评分模板查询DTO
     * @return List<EvaluateScoreDTO>  评分结果
     */
    List<EvaluateScoreDTO> selectEvaluateScoresBySectionId(EvaluateScoreQueryDTO queryDTO);

    /**
     * 评分结果头查询
     *
     * @param queryDTO 专家评分查询参数
     * @return EvaluateScoreDTO 评分结果头查询
     */
    EvaluateScoreDTO selectEvaluateScoreHeaderByEvalSroreQueryDTO(EvaluateScoreQueryDTO queryDTO);

    /**
     * 初始化评分结果头查询
     * @param queryDTO 专家评分查询参数
     * @return EvaluateScoreDTO 评分结果头查询
     */
    EvaluateScoreDTO selectInitEvaluateScoreHeaderByEvalSroreQueryDTO(EvaluateScoreQueryDTO queryDTO);

    /**
     * 查询评分供应商
     *
     * @param evaluateScoreQueryDTO 专家评分查询参数
     * @return  List<EvaluateScoreDTO> 评分头
     */
    List<EvaluateScoreDTO> selectEvaluateSuppliersBySourceHeaderIdAndTenantId(EvaluateScoreQueryDTO evaluateScoreQueryDTO);

}
