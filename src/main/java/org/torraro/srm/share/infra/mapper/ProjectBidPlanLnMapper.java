/*
 * Reads bid-plan lines, both as plain entities for one plan and as detail DTOs driven by a
 * parameter object.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.torraro.srm.share.api.dto.BidPlanDetailDTO;
import org.torraro.srm.share.api.dto.BidPlanDetailParamDTO;
import org.torraro.srm.share.domain.entity.ProjectBidPlanLn;

public interface ProjectBidPlanLnMapper extends BaseMapper<ProjectBidPlanLn> {
    /**
     * With a single unannotated Long argument, the SQL may refer to it by any placeholder name.
     */
    List<ProjectBidPlanLn> queryByBidPlanId(Long projectBidPlanId);

    /**
     * 查询标书获取行
     *
     * @param bidPlanLnDTO
     * @return
     */
    List<BidPlanDetailDTO> queryBidPlanLine(BidPlanDetailParamDTO bidPlanLnDTO);

    /**
     * 查询标书获取行
     *
     * @param bidPlanLnDTO
     * @return
     */
    List<BidPlanDetailDTO> bidPlanLnLov(BidPlanDetailParamDTO bidPlanLnDTO);

}
