/*
 * Saves, queries, deletes and submits bid plan headers together with their lines. Every save first
 * rejects a second plan that matches an existing one. It then either inserts a header with
 * numbered lines or updates an existing header, and it refuses line edits once any stored line is
 * SUBMITTED. submit runs that save and writes a header snapshot plus one line snapshot for each
 * line whose operate is not NONE. It then marks those lines submitted and passes the snapshot id
 * to ProjectBidPlanSnapService.approve inside the same transaction.
 */
package org.torraro.srm.share.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.boot.platform.code.builder.CodeRuleBuilder;
import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.AopProxy;
import org.torraro.core.base.BaseConstants;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.share.api.dto.ProjectBidPlanDTO;
import org.torraro.srm.share.api.dto.ProjectBidPlanParamDTO;
import org.torraro.srm.share.app.service.ProjectBidPlanService;
import org.torraro.srm.share.app.service.ProjectBidPlanSnapService;
import org.torraro.srm.share.domain.entity.Project;
import org.torraro.srm.share.domain.entity.ProjectBidPlan;
import org.torraro.srm.share.domain.entity.ProjectBidPlanLn;
import org.torraro.srm.share.domain.entity.ProjectBidPlanLnSnap;
import org.torraro.srm.share.domain.entity.ProjectBidPlanSnap;
import org.torraro.srm.share.domain.repository.ProjectBidPlanLnRepository;
import org.torraro.srm.share.domain.repository.ProjectBidPlanLnSnapRepository;
import org.torraro.srm.share.domain.repository.ProjectBidPlanRepository;
import org.torraro.srm.share.domain.repository.ProjectBidPlanSnapRepository;
import org.torraro.srm.share.domain.repository.ProjectRepository;
import org.torraro.srm.share.domain.vo.RequestVO;
import org.torraro.srm.share.domain.vo.VariablesBeanDTO;
import org.torraro.srm.share.infra.feign.HwflRemoteService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 采购项目申请表应用服务默认实现
 */
@Service
public class ProjectBidPlanServiceImpl implements ProjectBidPlanService, AopProxy<ProjectBidPlanService> {

    @Autowired
    private HwflRemoteService hwflRemoteService;
    @Autowired
    private ProjectRepository projectRepository;
    @Autowired
    private ProjectBidPlanRepository projectBidPlanRepository;
    @Autowired
    private ProjectBidPlanLnRepository projectBidPlanLnRepository;
    @Autowired
    private ProjectBidPlanSnapRepository projectBidPlanSnapRepository;
    @Autowired
    private ProjectBidPlanLnSnapRepository projectBidPlanLnSnapRepository;
    @Autowired
    private CodeRuleBuilder codeRuleBuilder;
    @Autowired
    private ProjectBidPlanSnapService projectBidPlanSnapService;

    /**
     * Chooses insert or update by whether bidPlanId is null. The duplicate check runs first on
     * both paths, so a rejected plan writes nothing. The tenant id is copied onto the header only
     * for a new plan; an update keeps whatever tenant the incoming object carries.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ProjectBidPlan saveProjectBidPlan(Long tenantId, ProjectBidPlan projectBidPlan) {
        //数据校验
        validateRepeat(projectBidPlan);
        if (projectBidPlan.getBidPlanId() == null) {
            //新增
            projectBidPlan.setTenantId(tenantId);
            return createProjectBidPlan(tenantId, projectBidPlan);
        } else {
            //修改
            return updateProjectBidPlan(tenantId, projectBidPlan);
        }
    }

    @Override
    @ProcessLovValue
    public Page<ProjectBidPlanDTO> queryBidPlan(Long tenantId, PageRequest pageRequest, ProjectBidPlanParamDTO bidPlanParamDTO) {
        return projectBidPlanRepository.queryBidPlan(tenantId, pageRequest, bidPlanParamDTO);
    }

    @Override
    @ProcessLovValue
    public ProjectBidPlanDTO queryBidPlan(Long tenantId, Long bidPlanId) {
        // 用分页查询的方式来处理bidPlanId只查询一条数据
        ProjectBidPlanDTO projectBidPlanDTO = projectBidPlanRepository.queryBidPlan(tenantId, new PageRequest(0, 10), new ProjectBidPlanParamDTO(bidPlanId)).get(0);
        // Lines are loaded through self(), so the call passes through the proxy and the
        // @ProcessLovValue handling on queryByBidPlanId runs; a plain this call would bypass it.
        projectBidPlanDTO.setProjectBidPlanLnList(self().queryByBidPlanId(bidPlanId));
        // haveSubmitted is true when any stored line is SUBMITTED. This is the same test that
        // blocks line edits in updateProjectBidPlan.
        projectBidPlanDTO.setHaveSubmitted(checkSubmittedLine(bidPlanId));
        return projectBidPlanDTO;
    }

    @Override
    @ProcessLovValue
    public List<ProjectBidPlanLn> queryByBidPlanId(Long bidPlanId) {
        return projectBidPlanLnRepository.queryByBidPlanId(bidPlanId);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void removeBidPlan(Long bidPlanId) {
        List<ProjectBidPlanLn> bidPlanLnList = projectBidPlanLnRepository.queryByBidPlanId(bidPlanId);
        // Every line must be NEW. A single line in any other status stops the removal before
        // anything is deleted.
        validateLineDelete(bidPlanLnList);
        projectBidPlanLnRepository.batchDeleteByPrimaryKey(bidPlanLnList);
        // Lines are deleted before the header status is checked. If the header is not NEW, the
        // CommonException rolls back the whole transaction, so the line deletion does not persist.
        ProjectBidPlan projectBidPlan = projectBidPlanRepository.selectByPrimaryKey(bidPlanId);
        if (!"NEW".equals(projectBidPlan.getProcessStatus())){
            throw new CommonException("error.bid_plan.not_delete");
        }
        projectBidPlanRepository.deleteByPrimaryKey(bidPlanId);
    }

    private void validateLineDelete(List<ProjectBidPlanLn> bidPlanLnList) {
        for (ProjectBidPlanLn projectBidPlanLn : bidPlanLnList){
            if (!"NEW".equals(projectBidPlanLn.getProcessStatus())){
                throw new CommonException("error.bid_plan.not_delete");
            }
        }
    }

    /**
     * The header is inserted first so its generated bidPlanId can be stamped on each line. Each
     * line gets its own number from the SSRC.BID_PLAN code rule, one generateCode call per line.
     * Each line also starts with status and operate set to NEW, which makes it eligible for the
     * next submit. With no lines, only the header is stored.
     */
    private ProjectBidPlan createProjectBidPlan(Long tenantId, ProjectBidPlan projectBidPlan) {
        projectBidPlan.setProcessStatus("NEW");
        // 新建头
        projectBidPlanRepository.insertSelective(projectBidPlan);
        if (CollectionUtils.isNotEmpty(projectBidPlan.getProjectBidPlanLnList())) {
            List<ProjectBidPlanLn> projectBidPlanlnList = projectBidPlan.getProjectBidPlanLnList();
            projectBidPlanlnList.forEach(projectBidPlanln -> {
                projectBidPlanln.setBidPlanId(projectBidPlan.getBidPlanId());
                projectBidPlanln.setTenantId(tenantId);
                projectBidPlanln.setEnabledFlag(BaseConstants.Flag.YES);
                projectBidPlanln.setBidPlanLineNum(codeRuleBuilder.generateCode("SSRC.BID_PLAN", null));
                projectBidPlanln.setProcessStatus("NEW");
                projectBidPlanln.setOperate("NEW");
            });
            projectBidPlanLnRepository.batchInsertSelective(projectBidPlanlnList);
        }
        return projectBidPlan;
    }

    /**
     * 修改采购项目申请单和单据行
     *  @param tenantId
     * @param projectBidPlan     采购项目申请单
     * @return
     */
    private ProjectBidPlan updateProjectBidPlan(Long tenantId, ProjectBidPlan projectBidPlan) {
        Long bidPlanId = projectBidPlan.getBidPlanId();
        List<ProjectBidPlanLn> projectBidPlanlnList = projectBidPlan.getProjectBidPlanLnList();
        // The RELEASED test reads the status sent by the caller, not the stored one. In that case
        // only remark is written to the header; otherwise every non-null field is written.
        if ("RELEASED".equals(projectBidPlan.getProcessStatus())){
            projectBidPlanRepository.updateOptional(projectBidPlan, "remark");
        } else {
            projectBidPlanRepository.updateByPrimaryKeySelective(projectBidPlan);
        }
        // 更新
        if (CollectionUtils.isEmpty(projectBidPlanlnList)) {
            // A null or empty line list means a header-only save, so the submitted-line check is
            // skipped.
            return projectBidPlan;
        }
        // Line changes are refused as soon as any stored line is SUBMITTED, even if the incoming
        // lines are different ones.
        if (checkSubmittedLine(bidPlanId)) {
            throw new CommonException("error.bid_plan.not_modify");
        }
        projectBidPlanLnRepository.batchInsertOrUpdate(tenantId, bidPlanId, projectBidPlanlnList);
        return projectBidPlan;
    }

    /**
     * 判断项目是否创建过该年度招标计划
     *
     * @param projectBidPlan
     */
    private void validateRepeat(ProjectBidPlan projectBidPlan) {
        // queryRepeat returns an existing plan that matches this one, and the error reports the
        // project name and year. For a new plan, bidPlanId is null, so equals(null) is false and
        // any match throws. When editing plan 7, a match on plan 7 itself passes.
        ProjectBidPlan existBidPlan = projectBidPlanRepository.queryRepeat(projectBidPlan);
        if (existBidPlan == null) {
            return;
        }
        //已存在的计划不是当前计划本身时视为重复
        if (!(existBidPlan.getBidPlanId().equals(projectBidPlan.getBidPlanId()))) {
            // The project is loaded only to put its name, with the plan's year, into the error
            // message.
            Project project = projectRepository.selectByPrimaryKey(projectBidPlan.getProjectId());
            throw new CommonException("error.project_bid_plan.repeat", project.getProjectName(), projectBidPlan.getYear().toString());
        }
    }

    /**
     * 判断计划单是否可修改
     *
     * @param bidPlanId 计划单id
     * @return
     */
    private boolean checkSubmittedLine(Long bidPlanId) {
        List<ProjectBidPlanLn> projectBidPlanlnList = projectBidPlanLnRepository.queryByBidPlanId(bidPlanId);
        return checkSubmittedLine(projectBidPlanlnList);
    }

    /**
     * 根据送审行判断送审单是否可修改
     *
     * @param projectBidPlanlnList 采购项目申请单行
     * @return
     */
    private boolean checkSubmittedLine(List<ProjectBidPlanLn> projectBidPlanlnList) {
        // Stops at the first SUBMITTED line. An empty list returns false, so a plan with no lines
        // counts as editable.
        for (ProjectBidPlanLn projectBidPlanLn : projectBidPlanlnList) {
            if ("SUBMITTED".equals(projectBidPlanLn.getProcessStatus())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The tenant passed to saveProjectBidPlan is read from the plan itself, so it must be set
     * before calling. For a new plan it becomes the tenant of the header and of every line.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void submit(Long organizationId, ProjectBidPlan projectBidPlan) {
        List<ProjectBidPlanLnSnap> projectBidPlanLnSnaps = new ArrayList<>();
        // 数据校验，创建或更改送审头和行
        saveProjectBidPlan(projectBidPlan.getTenantId(), projectBidPlan);
        // With no incoming lines the plan is only saved: no snapshot is made and nothing is
        // approved.
        if (CollectionUtils.isEmpty(projectBidPlan.getProjectBidPlanLnList())) {
            return;
        }
        // 创建快照
        ProjectBidPlanSnap projectBidPlanSnap = new ProjectBidPlanSnap(projectBidPlan);
        //保存头快照
        projectBidPlanSnapRepository.insert(projectBidPlanSnap);
        //修改行状态，生成快照
        List<ProjectBidPlanLn> projectBidPlanLns = projectBidPlanLnRepository.selectByCondition(Condition.builder(ProjectBidPlanLn.class)
                .andWhere(Sqls.custom()
                        .andEqualTo("bidPlanId", projectBidPlan.getBidPlanId())
                        .andNotEqualTo("operate", "NONE")).build());
        // Only lines whose operate is not NONE are submitted. If none remain, the exception rolls
        // back both the save and the header snapshot inserted above.
        if (CollectionUtils.isEmpty(projectBidPlanLns)) {
            //没有需要提交的行，需修改后重新提交
            throw new CommonException("please.modify.and.submit.again");
        }

        // Lines are updated and line snapshots inserted before approve runs, because approve reads
        // the line snapshots by snapshot id and re-reads each line. approve joins this
        // transaction, so a failure there undoes the whole submit.
        projectBidPlanLns.forEach(projectBidPlanLn -> {
            // The line's state is changed by the entity's own submit method. The line snapshot is
            // built afterwards, so it records the post-submit line and links to the header
            // snapshot.
            projectBidPlanLn.submit(projectBidPlanLnRepository);
            // 创建行快照
            ProjectBidPlanLnSnap projectBidPlanLnSnap = new ProjectBidPlanLnSnap(projectBidPlanLn, projectBidPlanSnap);
            //收集行快照
            projectBidPlanLnSnaps.add(projectBidPlanLnSnap);
        });
        //保存送审行
        projectBidPlanLnRepository.batchUpdateByPrimaryKey(projectBidPlanLns);
        //保存送审行快照
        projectBidPlanLnSnapRepository.batchInsert(projectBidPlanLnSnaps);
        // 直接审批通过
        this.projectBidPlanSnapService.approve(projectBidPlanSnap.getBidPlanSnapId());
    }

    /**
     * 启动流程
     */
    private void startWorkFlow(Long tenantId, Long bidPlanId) {
        RequestVO requestVO = new RequestVO();
        requestVO.setProcessDefinitionId("SSRC_BID_PLAN:1:418129");
        requestVO.setBusinessKey("1");
        // Two variables, both turned into strings by concatenation: organizationId holds the
        // tenant id and bidPlanId holds the plan id. A null id becomes the text null.
        List<VariablesBeanDTO> variablesBeanDTOS = new ArrayList<>(2);
        VariablesBeanDTO variablesBeanDTO = new VariablesBeanDTO();
        variablesBeanDTO.setName("organizationId");
        variablesBeanDTO.setValue(tenantId + "");
        variablesBeanDTOS.add(variablesBeanDTO);
        VariablesBeanDTO variablesBeanDTO1 = new VariablesBeanDTO();
        variablesBeanDTO1.setName("bidPlanId");
        variablesBeanDTO1.setValue(bidPlanId + "");
        variablesBeanDTOS.add(variablesBeanDTO1);
        requestVO.setVariables(variablesBeanDTOS);
        hwflRemoteService.startUpWorkFlow(tenantId, "admin", requestVO);
    }

}
