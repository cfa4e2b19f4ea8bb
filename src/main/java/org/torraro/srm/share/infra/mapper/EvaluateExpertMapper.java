/*
 * MyBatis mapper for EvaluateExpert. BaseMapper gives CRUD, and the declared queries find experts
 * by an example record, by a list of ids or by score header ids, and pick out the group leader.
 * Methods marked @ProcessLovValue have their list-of-values codes translated into display meanings
 * after the query returns, while the others return codes as stored. List parameters are bound by
 * @Param name, evaluateExpertIds or evaluateScoreIds, for the mapped SQL to iterate.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.srm.share.api.dto.EvaluateScoreQueryDTO;
import org.torraro.srm.share.domain.entity.EvaluateExpert;

public interface EvaluateExpertMapper extends BaseMapper<EvaluateExpert> {

    /**
     * The LOV annotation makes this the display variant, while selectEvaluateExpert below takes
     * the same filter type but returns codes untranslated.
     */
    @ProcessLovValue
    List<EvaluateExpert> listEvaluateExpert(EvaluateExpert evaluateExpert);

    /**
     * Same filter type as listEvaluateExpert but with no LOV processing, so it suits callers that
     * compare raw code values.
     */
    List<EvaluateExpert> selectEvaluateExpert(EvaluateExpert evaluateExpert);

    /**
     * Description: 专家详情
     *
     * @param evaluateExpert bidHeaderId和companyId
     * @return List<EvaluateExpert>
     */
    List<EvaluateExpert> expertInfo(EvaluateExpert evaluateExpert);

    /**
     * @description: 根据评审对象id查询评审专家评分数据
     * @param queryDTO
     * @return
     */
    int selectExpertScoreNumByExpertIdAndSourceHeaderId(EvaluateScoreQueryDTO queryDTO);

    /**
     * 通过主键查询单个评分专家
     * @param evaluateExpertIds
     * @return
     */
    List<EvaluateExpert> listEvaluateExpertByIds(@Param(value = "evaluateExpertIds") List<Long> evaluateExpertIds);


    /***
     * @description 获取专家小组某个头评审行id下面的专家集合
     * @param tenantId, evaluateScoreIds 租户id 评分头行id
     * @return java.util.List<org.torraro.srm.share.domain.entity.EvaluateExpert>
     */
    List<EvaluateExpert> selectEvaluateExpertByEvaluateScoreIds(@Param(value = "tenantId") Long tenantId,
                                                                @Param(value = "evaluateScoreIds") List<Long> evaluateScoreIds);

    /**
     * 根据登录用户id查找员工id
     * @param evaluateExpert
     * @return
     */
    Integer selectLeaderFlagByUserId(EvaluateExpert evaluateExpert);

    /**
     * 根据评审对象id和类型查询专家小组组长
     *
     * @param record
     * @return
     */
    @ProcessLovValue
    EvaluateExpert selectEvaluateLeaderByBidHeader(EvaluateExpert record);

    /**
     * 根据评审标准头id以及专家用户id查询评审专家关联数据
     *
     * @param queryRecord
     * @return
     */
    @ProcessLovValue
    List<EvaluateExpert> listEvaluateExpertCombine(EvaluateExpert queryRecord);
}
