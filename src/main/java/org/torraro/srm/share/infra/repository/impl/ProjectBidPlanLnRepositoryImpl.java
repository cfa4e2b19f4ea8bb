/*
 * Repository for bid plan lines that saves a mixed list of new and existing lines and pages line
 * queries. batchInsertOrUpdate decides per line by whether it already has an id. New lines get
 * their plan, tenant, a generated line number and NEW states before insert. Existing lines are
 * compared with the stored row to set the change marker, then updated selectively.
 */
package org.torraro.srm.share.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.boot.platform.code.builder.CodeRuleBuilder;
import org.torraro.core.base.BaseConstants;
import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.api.dto.BidPlanDetailDTO;
import org.torraro.srm.share.api.dto.BidPlanDetailParamDTO;
import org.torraro.srm.share.domain.entity.ProjectBidPlanLn;
import org.torraro.srm.share.domain.repository.ProjectBidPlanLnRepository;
import org.torraro.srm.share.infra.mapper.ProjectBidPlanLnMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 竞价计划明细表 资源库实现
 *
 */
@Component
public class ProjectBidPlanLnRepositoryImpl extends BaseRepositoryImpl<ProjectBidPlanLn>
        implements ProjectBidPlanLnRepository {
    private final ProjectBidPlanLnMapper projectBidPlanLnMapper;
    @Autowired
    private CodeRuleBuilder codeRuleBuilder;

    @Autowired
    public ProjectBidPlanLnRepositoryImpl(ProjectBidPlanLnMapper projectBidPlanLnMapper) {
        this.projectBidPlanLnMapper = projectBidPlanLnMapper;
    }

    @Override
    public List<ProjectBidPlanLn> queryByBidPlanId(Long bidPlanId) {
        return projectBidPlanLnMapper.queryByBidPlanId(bidPlanId);
    }

    @Override
    public void batchInsertOrUpdate(Long tenantId, Long bidPlanId, List<ProjectBidPlanLn> projectBidPlanlnList) {
        for (ProjectBidPlanLn projectBidPlanLn : projectBidPlanlnList) {
            // A null bidPlanLineId marks a line not yet stored, and only these lines have
            // bidPlanId and tenantId assigned here. Existing lines are not given the bidPlanId and
            // tenantId arguments; only values already on the passed object can be written.
            if (projectBidPlanLn.getBidPlanLineId() == null) {
                projectBidPlanLn.setBidPlanId(bidPlanId);
                // Each new line draws a fresh number from the code rule, one call per line.
                projectBidPlanLn.setBidPlanLineNum(codeRuleBuilder.generateCode("SSRC.BID_PLAN", null));
                projectBidPlanLn.setTenantId(tenantId);
                projectBidPlanLn.setEnabledFlag(BaseConstants.Flag.YES);
                projectBidPlanLn.setProcessStatus("NEW");
                projectBidPlanLn.setOperate("NEW");
                projectBidPlanLnMapper.insertSelective(projectBidPlanLn);
            } else {
                // The stored row must exist: if selectByPrimaryKey returns null, the haveChanges
                // call throws NullPointerException.
                ProjectBidPlanLn projectBidPlanLnSource = projectBidPlanLnMapper.selectByPrimaryKey(projectBidPlanLn.getBidPlanLineId());
                if (projectBidPlanLnSource.haveChanges(projectBidPlanLn)){
                    projectBidPlanLn.setOperate("UPDATE");
                }
                // The update runs whether or not changes were found. Only operate differs: it
                // stays as passed when haveChanges is false.
                projectBidPlanLnMapper.updateByPrimaryKeySelective(projectBidPlanLn);
            }
        }
    }

    @Override
    public Page<BidPlanDetailDTO> queryBidPlanLine(Long tenantId, PageRequest pageRequest, BidPlanDetailParamDTO bidPlanDetailParamDTO) {
        // The tenant is written onto the caller's parameter object and replaces any tenant it
        // carried.
        bidPlanDetailParamDTO.setTenantId(tenantId);
        return PageHelper.doPageAndSort(pageRequest, () ->
                projectBidPlanLnMapper.queryBidPlanLine(bidPlanDetailParamDTO));
    }

    @Override
    public List<BidPlanDetailDTO> bidPlanLnLov(BidPlanDetailParamDTO bidPlanParamDTO) {
        return projectBidPlanLnMapper.bidPlanLnLov(bidPlanParamDTO);
    }
}
