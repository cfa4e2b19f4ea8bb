package org.torraro.srm.share.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.api.dto.BidPlanDetailDTO;
import org.torraro.srm.share.api.dto.BidPlanDetailParamDTO;
import org.torraro.srm.share.domain.entity.ProjectBidPlanLn;

/**
 * <p>Description: ProjectBidPlanLn 数据库访问层
 */
public interface ProjectBidPlanLnRepository extends BaseRepository<ProjectBidPlanLn> {

    /**
     * 根据值计划ID查询标段
     *
     * @param bidPlanId
     * @return
     */
    List<ProjectBidPlanLn> queryByBidPlanId(Long bidPlanId);

    /**
     * 值标段明细保存
     *
     * @param tenantId
     * @param bidPlanId
     * @param projectBidPlanLns
     */
    void batchInsertOrUpdate(Long tenantId, Long bidPlanId, List<ProjectBidPlanLn> projectBidPlanLns);

    /**
     * 分页查询招标计划标段
     *
     * @param tenantId
     * @param pageRequest
     * @param bidPlanDetailParamDTO
     * @return
     */
    Page<BidPlanDetailDTO> queryBidPlanLine(Long tenantId, PageRequest pageRequest, BidPlanDetailParamDTO bidPlanDetailParamDTO);


    /**
     * 标段lov
     *
     * @param bidPlanDetailParamDTO
     * @return
     */
    List<BidPlanDetailDTO> bidPlanLnLov(BidPlanDetailParamDTO bidPlanDetailParamDTO);
}
