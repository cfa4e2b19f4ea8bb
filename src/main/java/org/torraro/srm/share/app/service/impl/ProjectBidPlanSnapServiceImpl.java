/*
 * Applies an approval or rejection held in a snapshot back to the live bid plan. Both paths load
 * the line snapshots by snapshot id and change each snapshot through its entity method. They then
 * re-read the matching live line, change it too, and save snapshots and lines in two batches.
 * Approval also advances a NEW header; rejection never reads the header.
 */
package org.torraro.srm.share.app.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.torraro.srm.share.app.service.ProjectBidPlanSnapService;
import org.torraro.srm.share.domain.entity.ProjectBidPlan;
import org.torraro.srm.share.domain.entity.ProjectBidPlanLn;
import org.torraro.srm.share.domain.entity.ProjectBidPlanLnSnap;
import org.torraro.srm.share.domain.entity.ProjectBidPlanSnap;
import org.torraro.srm.share.domain.repository.ProjectBidPlanLnRepository;
import org.torraro.srm.share.domain.repository.ProjectBidPlanLnSnapRepository;
import org.torraro.srm.share.domain.repository.ProjectBidPlanRepository;
import org.torraro.srm.share.domain.repository.ProjectBidPlanSnapRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 采购项目申请快照表应用服务默认实现
 * 调整状态方法在实体中实现
 */
@Service
public class ProjectBidPlanSnapServiceImpl implements ProjectBidPlanSnapService {

    @Autowired
    private ProjectBidPlanSnapRepository projectBidPlanSnapRepository;
    @Autowired
    private ProjectBidPlanLnSnapRepository projectBidPlanLnSnapRepository;
    @Autowired
    private ProjectBidPlanRepository projectBidPlanRepository;
    @Autowired
    private ProjectBidPlanLnRepository projectBidPlanLnRepository;

    //审批通过
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void approve(Long bidPlanSnapId) {
        // 查询头快照
        List<ProjectBidPlanLn> projectBidPlanLns = new ArrayList<>();
        // The header snapshot is used only for the bidPlanId of the live header.
        ProjectBidPlanSnap projectBidPlanSnap = this.projectBidPlanSnapRepository.selectByPrimaryKey(bidPlanSnapId);
        ProjectBidPlanLnSnap bidPlanLnSnap = new ProjectBidPlanLnSnap(bidPlanSnapId);
        List<ProjectBidPlanLnSnap> projectBidPlanLnSnaps = this.projectBidPlanLnSnapRepository.select(bidPlanLnSnap);
        // With no line snapshots the method returns before touching the header, so approving an
        // empty snapshot changes nothing.
        if (CollectionUtils.isEmpty(projectBidPlanLnSnaps)) {
            return;
        }
        // 通过单据头
        ProjectBidPlan projectBidPlan = this.projectBidPlanRepository.selectByPrimaryKey(projectBidPlanSnap.getBidPlanId());
        // 修改单据头状态
        if ("NEW".equals(projectBidPlan.getProcessStatus())) {
            //仅新建状态的单据头审批通过，其余状态不变
            projectBidPlan.approve();
        }
        // The header is written with a full-column update even when its status was not NEW, so the
        // stored row takes every field of the freshly read entity.
        this.projectBidPlanRepository.updateByPrimaryKey(projectBidPlan);
        // 通过单据行
        projectBidPlanLnSnaps.forEach(projectBidPlanLnSnap -> {
            projectBidPlanLnSnap.approve();
            // 之前更新行快照，重新查询之后更新单据行
            ProjectBidPlanLn projectBidPlanLn = this.projectBidPlanLnRepository.selectByPrimaryKey(projectBidPlanLnSnap.getBidPlanLineId());
            projectBidPlanLn.approve();
            projectBidPlanLns.add(projectBidPlanLn);
        });
        this.projectBidPlanLnSnapRepository.batchUpdateByPrimaryKey(projectBidPlanLnSnaps);
        this.projectBidPlanLnRepository.batchUpdateByPrimaryKey(projectBidPlanLns);
    }

    //审批驳回，驳回行快照及对应的单据行
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void reject(Long bidPlanSnapId) {
        List<ProjectBidPlanLn> projectBidPlanLns = new ArrayList<>();
        // 查询行快照
        ProjectBidPlanLnSnap bidPlanLnSnap = new ProjectBidPlanLnSnap(bidPlanSnapId);
        // Unlike approve, there is no empty check here: with no snapshots, both batches receive
        // empty lists and nothing else happens.
        List<ProjectBidPlanLnSnap> projectBidPlanLnSnaps = this.projectBidPlanLnSnapRepository.select(bidPlanLnSnap);
        // 驳回单据行
        projectBidPlanLnSnaps.forEach(projectBidPlanLnSnap -> {
            projectBidPlanLnSnap.reject();
            // 之前更新行快照，重新查询之后更新单据行
            ProjectBidPlanLn projectBidPlanLn = this.projectBidPlanLnRepository.selectByPrimaryKey(projectBidPlanLnSnap.getBidPlanLineId());
            projectBidPlanLn.reject();
            projectBidPlanLns.add(projectBidPlanLn);
        });
        this.projectBidPlanLnSnapRepository.batchUpdateByPrimaryKey(projectBidPlanLnSnaps);
        this.projectBidPlanLnRepository.batchUpdateByPrimaryKey(projectBidPlanLns);
    }

}
