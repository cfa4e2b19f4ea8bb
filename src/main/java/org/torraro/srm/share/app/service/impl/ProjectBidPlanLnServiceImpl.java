/*
 * Handles project bid plan lines by id: cancelling, revoking a cancel, deleting, and two paged
 * queries. Cancel and revoke act only on lines whose process status is APPROVED or REJECTED and
 * leave other lines untouched without raising an error. The entity makes the state change itself,
 * and the row is then written back in full.
 */
package org.torraro.srm.share.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.Arrays;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.srm.share.api.dto.BidPlanDetailDTO;
import org.torraro.srm.share.api.dto.BidPlanDetailParamDTO;
import org.torraro.srm.share.app.service.ProjectBidPlanLnService;
import org.torraro.srm.share.domain.entity.ProjectBidPlanLn;
import org.torraro.srm.share.domain.repository.ProjectBidPlanLnRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ProjectBidPlanLnServiceImpl implements ProjectBidPlanLnService {
    @Autowired
    private ProjectBidPlanLnRepository projectBidPlanLnRepository;
    /**
     * 允许取消的计划行处理状态
     */
    private static final String[] PROJECT_BID_PLAN_LN_CANCEL_STATUS = {"APPROVED", "REJECTED"};

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void cancel(Long bidPlanLineId) {
        ProjectBidPlanLn projectBidPlanLn = projectBidPlanLnRepository.selectByPrimaryKey(bidPlanLineId);
        // For example, an APPROVED line not yet marked CANCEL is cancelled, while a NEW line, or
        // one whose operate is already CANCEL, is returned unchanged, so a repeated cancel is a
        // no-op.
        if (!Arrays.asList(PROJECT_BID_PLAN_LN_CANCEL_STATUS).contains(projectBidPlanLn.getProcessStatus())
                || "CANCEL".equals(projectBidPlanLn.getOperate())
        ) {
            return;
        }
        projectBidPlanLn.cancel();
        // Unlike the selective updates used elsewhere, this writes every column of the loaded row,
        // null ones included.
        projectBidPlanLnRepository.updateByPrimaryKey(projectBidPlanLn);
    }

    @Override
    public void removeBidPlanLine(Long bidPlanLineId) {
        ProjectBidPlanLn projectBidPlanLn = projectBidPlanLnRepository.selectByPrimaryKey(bidPlanLineId);
        // Only lines still in NEW status may be deleted; any other status raises an error instead
        // of returning quietly.
        if (!"NEW".equals(projectBidPlanLn.getProcessStatus())) {
            throw new CommonException("error.bid_plan.not_delete");
        }
        projectBidPlanLnRepository.deleteByPrimaryKey(bidPlanLineId);
    }


    @Override
    @ProcessLovValue
    public Page<BidPlanDetailDTO> queryBidPlanLine(Long tenantId, PageRequest pageRequest, BidPlanDetailParamDTO bidPlanDetailParamDTO) {
        return projectBidPlanLnRepository.queryBidPlanLine(tenantId, pageRequest, bidPlanDetailParamDTO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void revokeCancel(Long bidPlanLineId) {
        ProjectBidPlanLn projectBidPlanLn = projectBidPlanLnRepository.selectByPrimaryKey(bidPlanLineId);
        // Same status gate as cancel, but the operate value is not checked here.
        if (!Arrays.asList(PROJECT_BID_PLAN_LN_CANCEL_STATUS).contains(projectBidPlanLn.getProcessStatus())
        ) {
            return;
        }
        projectBidPlanLn.revokeCancel();
        projectBidPlanLnRepository.updateByPrimaryKey(projectBidPlanLn);
    }

    @Override
    public Page<BidPlanDetailDTO> bidPlanLnLov(Long organizationId, PageRequest pageRequest, BidPlanDetailParamDTO bidPlanParamDTO) {
        // The tenant from the path overrides any tenant in the parameters.
        bidPlanParamDTO.setTenantId(organizationId);
        // PageHelper applies the page and sort of the request to the query run inside the lambda.
        return PageHelper.doPageAndSort(pageRequest, () -> projectBidPlanLnRepository.bidPlanLnLov(bidPlanParamDTO));
    }

}
