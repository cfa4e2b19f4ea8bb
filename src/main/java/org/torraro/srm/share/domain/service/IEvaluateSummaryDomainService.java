package org.torraro.srm.share.domain.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.share.api.dto.EvaluateSectionDTO;
import org.torraro.srm.share.api.dto.EvaluateSummaryDetailDTO;
import org.torraro.srm.share.api.dto.EvaluateSummaryFullDTO;
import org.torraro.srm.share.api.dto.ProgressDTO;
import org.torraro.srm.share.domain.entity.EvaluateExpert;

/**
 * <p>
 * 评标汇总信息 domain 层服务类
 * </p>
 *
 */
public interface IEvaluateSummaryDomainService {

    /**
     * 评标汇总信息
     *
     * @param sourceHeaderId 寻源头id
     * @param organizationId 租户id
     * @param sourceFrom 来源单据
     * @return 返回值
     */
    EvaluateSummaryFullDTO evaluateSummaryList(Long sourceHeaderId, Long organizationId, String sourceFrom);

    /**
     * 汇总进度条
     *
     * @param sourceHeaderId 寻源单据id
     * @param organizationId 租户id
     * @param sourceFrom 来源单据
     * @return 返回值
     */
    List<ProgressDTO> selectProgressBar(Long sourceHeaderId, Long organizationId, String sourceFrom);

    /**
     * 评标汇总详情
     *
     * @param sourceHeaderId 寻源头id
     * @param organizationId 租户id
     * @param pageRequest    分页
     * @return 返回值
     */
    Page<EvaluateSummaryDetailDTO> evaluateSummaryDetail(Long sourceHeaderId, Long organizationId, PageRequest pageRequest);

    /**
     * 评标汇总保存
     *
     * @param evaluateSummaryFullDTO 评标汇总保存DTO
     */
    void updateEvaluateSummary(EvaluateSummaryFullDTO evaluateSummaryFullDTO);

    /**
     * 评标汇总提交
     *
     * @param evaluateSummaryFullDTO 评标汇总保存DTO
     */
    void submitEvaluateSummary(EvaluateSummaryFullDTO evaluateSummaryFullDTO);

    /**
     * 评标专家其他评审点
     *
     * @param evaluateExpert 评标专家
     * @return list
     */
    List<EvaluateSectionDTO> listEvaluateExpert(EvaluateExpert evaluateExpert);

}
