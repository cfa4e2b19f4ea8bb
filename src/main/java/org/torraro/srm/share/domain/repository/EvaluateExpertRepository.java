package org.torraro.srm.share.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.api.dto.EvaluateScoreQueryDTO;
import org.torraro.srm.share.domain.entity.EvaluateExpert;

/**
 * 评审专家资源库
 */
public interface EvaluateExpertRepository extends BaseRepository<EvaluateExpert> {
    /**
     * 评审专家查询
     * @param evaluateExpert EvaluateExpert 评审专家查询参数
     * @return List<EvaluateExpert> 评审专家
     */
    List<EvaluateExpert> listEvaluateExpert(EvaluateExpert evaluateExpert);

    /**
     * 查询评审分配专家
     * @param evaluateExpert 专家评价
     * @return List<EvaluateExpert> 评审分配的专家
     */
    List<EvaluateExpert> selectEvaluateExpert(EvaluateExpert evaluateExpert);

    /**
     * 专家信息查询
     * @param pageRequest 分页查询参数
     * @param evaluateExpert 评审专家
     * @return Page<EvaluateExpert> 分页的评审专家
     */
    Page<EvaluateExpert> expertInfoPage(PageRequest pageRequest, EvaluateExpert evaluateExpert);

    /**
     * 查询该专家下已评专家数
     * @param queryDTO 专家评分查询参数
     * @return int 评审单据下的专家数
     */
    int selectExpertScoreNumByExpertIdAndSourceHeaderId(EvaluateScoreQueryDTO queryDTO);

    /**
     * 专家删除查询
     * @param expertIds List<Long> 已删除专家的id集合
     * @return List<EvaluateExpert> 删除专家查询
     */
    List<EvaluateExpert> listEvaluateExpertByIds(List<Long> expertIds);

    /**
     * 校验专家评分资格
     * @param tenantId 租户id
     * @param expertIds List<Long> 专家id集合
     * @return List<EvaluateExpert> 评审专家
     */
    List<EvaluateExpert> checkExpertEvaluateQualification(Long tenantId, List<Long> expertIds);

    /**
     * 获取专家组长标记
     * @param evaluateExpert EvaluateExpert
     * @return Integer
     */
    Integer selectLeaderFlagByUserId(EvaluateExpert evaluateExpert);

    /**
     * 取得头的组长信息
     * @param evaluateExpert EvaluateExpert
     * @return EvaluateExpert
     */
    EvaluateExpert selectEvaluateLeaderByBidHeader(EvaluateExpert evaluateExpert);

    /**
     * 批量评分查询
     * @param evaluateExpert EvaluateExpert 批量评分参数
     * @return List<EvaluateExpert> 评审专家
     */
    List<EvaluateExpert> listEvaluateExpertCombine(EvaluateExpert evaluateExpert);
}
