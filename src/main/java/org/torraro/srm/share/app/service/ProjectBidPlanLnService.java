/*
 * Declares the contract for bid-plan lines: cancelling a line and revoking that cancellation,
 * removing a line from its plan, and two paged queries that return BidPlanDetailDTO rows.
 */
package org.torraro.srm.share.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.srm.share.api.dto.BidPlanDetailDTO;
import org.torraro.srm.share.api.dto.BidPlanDetailParamDTO;

/**
 * cancel, removeBidPlanLine and revokeCancel identify a line by its id alone, with no tenant id.
 * The two queries share one signature of tenant id, PageRequest and BidPlanDetailParamDTO, and
 * bidPlanLnLov is the one that feeds the lookup list.
 */
public interface ProjectBidPlanLnService {

    /**
     * 标段取消
     *
     * @param bidPlanLnId 标段Id
     */
    void cancel(Long bidPlanLnId);

    /**
     * 移除项目招标计划的标段明细
     *
     * @param bidPlanLnId 标段Id
     */
    void removeBidPlanLine(Long bidPlanLnId);

    /**
     * 查询标段信息
     *
     * @param tenantId             组织Id
     * @param pageRequest          分页参数
     * @param bidPlanDetailParamDTO 查询条件
     * @return Page<BidPlanDetailDTO>
     */
    Page<BidPlanDetailDTO> queryBidPlanLine(Long tenantId, PageRequest pageRequest, BidPlanDetailParamDTO bidPlanDetailParamDTO);

    /**
     * 取消撤销
     *
     * @param bidPlanLineId 标段Id
     */
    void revokeCancel(Long bidPlanLineId);

    /**
     * 招标计划行LOV
     *
     * @param tenantId              组织Id
     * @param pageRequest           分页参数
     * @param bidPlanDetailParamDTO 查询参数
     * @return Page<BidPlanDetailDTO>
     */
    Page<BidPlanDetailDTO> bidPlanLnLov(Long tenantId, PageRequest pageRequest, BidPlanDetailParamDTO bidPlanDetailParamDTO);

}
