package org.torraro.srm.share.domain.service;

import java.util.List;

import org.torraro.srm.bid.api.dto.BiddingWorkDTO;
import org.torraro.srm.share.domain.entity.EvaluateExpert;
import org.torraro.srm.share.domain.entity.EvaluateIndic;
import org.torraro.srm.share.domain.vo.SourceParamVO;

/**
 * <p>
 * 评标信息 domain 层服务类
 * </p>
 *
 */
public interface IEvaluateDomainService {

    /**
     * 创建或更新评标专家
     *
     * @param sourceHeaderId 寻源头id
     * @param biddingWorkDTO 寻源头信息
     * @param sourceFrom     来源
     */
    void createOrUpdateEvaluateExpert(Long sourceHeaderId, BiddingWorkDTO biddingWorkDTO, String sourceFrom);

    /**
     * 创建或更新评标指标
     *
     * @param evaluateHeaderId 评标头id
     * @param indics           评标指标行
     * @param sourceFrom       来源
     * @return List<EvaluateIndic>
     */
    List<EvaluateIndic> createOrUpdateEvaluateEvaluateIndic(Long evaluateHeaderId,
                                                            List<EvaluateIndic> indics, String sourceFrom);

    /**
     * 分配指标给专家
     *
     * @param evaluateExperts 评标专家
     */
    void allotIndicateForExpert(List<EvaluateExpert> evaluateExperts);

    /**
     * 根据来源获取寻源头参数
     *
     * @param sourceHeaderId 寻源头id
     * @param sourceFrom     来源
     * @return SourceParamVO
     */
    SourceParamVO getSourceHeaderParam(Long sourceHeaderId, String sourceFrom);


    /**
     * 根据来源、来源单据id获取寻源单据参数
     *
     * @param sourceHeaderId 寻源头id
     * @param sourceFrom     来源
     * @param sourceId       报价/投标头id
     * @return SourceParamVO
     */
    SourceParamVO getSourceQuotationParam(Long sourceHeaderId, String sourceFrom, Long sourceId);

    /**
     * 根据来源、来源单据id获取寻源单据参数
     *
     * @param sourceHeaderId 寻源头id
     * @param sourceFrom     来源
     * @param sourceId       报价/投标头id
     * @return SourceParamVO
     */
    SourceParamVO getSourceHeaderAndQuotationParam(Long sourceHeaderId, String sourceFrom, Long sourceId);

    /**
     * 当前用户是否为评标组长
     *
     * @param sourceHeaderId 来源单据头id
     * @param sourceFrom     来源单据
     * @return Integer 0：否；1：是
     */
    Integer selectCurrentUserIsTeamLeader(Long sourceHeaderId, String sourceFrom);

    /**
     * 当前用户是否为评审组长
     *
     * @param sourceHeaderId 来源单据头id
     * @param sourceFrom     来源单据
     * @return Integer 0：否；1：是
     */
    Integer selectCurrentUserIsEvaluateLeader(Long sourceHeaderId, String sourceFrom);

}
