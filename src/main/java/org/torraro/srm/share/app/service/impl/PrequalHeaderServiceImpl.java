/*
 * Serves prequalification headers, their lines, score details and score-indicator assignments for
 * a tenant. Most methods stamp the tenant, user or header id onto the request and hand it to the
 * header repository, the score-assign repository or the prequal domain service. Writes run in
 * transactions that roll back on any exception. Submitting lines first requires an approval status
 * on each line, then reuses the update path through self() before the domain service submits, so
 * both steps commit or fail together.
 */
package org.torraro.srm.share.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.torraro.core.base.AopProxy;
import org.torraro.core.base.BaseConstants;
import org.torraro.srm.share.api.dto.PrequalFullDTO;
import org.torraro.srm.share.api.dto.PrequalHeaderDTO;
import org.torraro.srm.share.api.dto.PrequalLineDTO;
import org.torraro.srm.share.api.dto.PrequalScoreAssignDTO;
import org.torraro.srm.share.api.dto.PrequalScoreDetailDTO;
import org.torraro.srm.share.app.service.PrequalHeaderService;
import org.torraro.srm.share.domain.entity.PrequalScoreAssign;
import org.torraro.srm.share.domain.repository.PrequalHeaderRepository;
import org.torraro.srm.share.domain.repository.PrequalScoreAssignRepository;
import org.torraro.srm.share.domain.service.IPrequelDomainService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Service
public class PrequalHeaderServiceImpl implements PrequalHeaderService , AopProxy<PrequalHeaderService> {

    @Autowired
    private PrequalHeaderRepository prequalHeaderRepository;
    @Autowired
    private IPrequelDomainService prequelDomainService;
    @Autowired
    private PrequalScoreAssignRepository prequalScoreAssignRepository;

    @Override
    public Page<PrequalHeaderDTO> listPrequalHeaders(PageRequest pageRequest, PrequalHeaderDTO prequalHeaderDTO, Long tenantId) {
        // Checked first because the tenant and user are written onto this same object, which then
        // serves as the query filter.
        Assert.notNull(prequalHeaderDTO, "prequal.header.not.found");
        prequalHeaderDTO.setTenantId(tenantId);
        // Limits the list to headers whose prequal user is the logged-in user; any user id sent by
        // the caller is overwritten.
        prequalHeaderDTO.setPrequalUserId(DetailsHelper.getUserDetails().getUserId());
        return prequalHeaderRepository.listPrequalHeaders(pageRequest, prequalHeaderDTO);
    }

    @Override
    public PrequalHeaderDTO prequalHeaderDetail(Long prequalHeaderId, Long organizationId) {
        Assert.notNull(prequalHeaderId, "prequal.header.id.error");
        return prequalHeaderRepository.prequalHeaderDetail(prequalHeaderId, organizationId);
    }

    @Override
    public Page<PrequalLineDTO> listPrequalLines(PageRequest pageRequest, PrequalHeaderDTO prequalHeaderDTO, Long prequalHeaderId, Long organizationId) {
        Assert.notNull(prequalHeaderId, "prequal.header.id.error");
        // The header id from the path and the tenant overwrite whatever the filter object carried.
        prequalHeaderDTO.setPrequalHeaderId(prequalHeaderId);
        prequalHeaderDTO.setTenantId(organizationId);
        return prequelDomainService.listPrequalLines(prequalHeaderDTO,pageRequest);
    }

    @Override
    public List<PrequalScoreDetailDTO> listPrequalScoreDetails(Long prequalLineId, Long organizationId) {
        Assert.notNull(prequalLineId, "prequal.line.id.error");
        // The repository takes a list of line ids, so a one-element list reuses that query for a
        // single line.
        List<Long> idList = new ArrayList<>();
        idList.add(prequalLineId);
        return prequalHeaderRepository.listPrequalScoreDetails(idList, organizationId);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer listUpdatePrequalLine(Long organizationId, PrequalFullDTO prequalFullDTO) {
        // An approval remark and a header id are required before any line is written; either null
        // stops the update with the given message key.
        Assert.notNull(prequalFullDTO.getPrequalHeaderDTO().getApprovedRemark(), "prequal.remark.error");
        Assert.notNull(prequalFullDTO.getPrequalHeaderDTO().getPrequalHeaderId(), "prequal.header.id.error");
        return prequelDomainService.listUpdatePrequalLine(prequalFullDTO, organizationId);

    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer listSubmitPrequalLine(Long organizationId, PrequalFullDTO prequalFullDTO) {
        // With no lines there is nothing to submit: the NO flag is returned and neither the update
        // nor the submit runs.
        if(CollectionUtils.isEmpty(prequalFullDTO.getPrequalLineDTOList())) {
            return BaseConstants.Flag.NO;
        }
        // One blank approval status aborts the whole submit before anything is written.
        for(PrequalLineDTO prequalLineDTO: prequalFullDTO.getPrequalLineDTOList()) {
            if (StringUtils.isBlank(prequalLineDTO.getApprovedStatus())) {
                throw new CommonException("line.approved.status.null");
            }
        }
        // Going through self() applies the update's own checks on remark and header id; its row
        // count is ignored and the submit's result is returned instead.
        self().listUpdatePrequalLine(organizationId, prequalFullDTO);
        return prequelDomainService.listSubmitPrequalLine(prequalFullDTO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<PrequalScoreDetailDTO> listPrequalScoreDetailsSave(Long organizationId, List<PrequalScoreDetailDTO> listPrequalScoreDetailDTO) {
        // A null or empty list is rejected as not found rather than answered with an empty result.
        if(CollectionUtils.isEmpty(listPrequalScoreDetailDTO)) {
            throw new CommonException("error.not_found");
        }
        for(PrequalScoreDetailDTO prequalScoreDetailDTO: listPrequalScoreDetailDTO) {
            // The tenant from the path overrides any tenant sent with each detail.
            prequalScoreDetailDTO.setTenantId(organizationId);
        }
        return prequelDomainService.listPrequalScoreDetailsSave(listPrequalScoreDetailDTO);
    }

    @Override
    public List<PrequalScoreAssignDTO> listScoreIndicate(Long prequalHeaderId, Long organizationId) {
        return prequalScoreAssignRepository.listScoreIndicate(new PrequalScoreAssign(prequalHeaderId, organizationId));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<PrequalScoreAssignDTO> createOrUpdateScoreIndicate(List<PrequalScoreAssign> prequalScoreAssigns, Long prequalHeaderId, Long tenantId) {
        prequelDomainService.createOrUpdateScoreIndic(prequalScoreAssigns, prequalHeaderId, tenantId);
        // Re-reads the header's assignments after writing, so the caller gets what is stored, not
        // the list it sent.
        return this.listScoreIndicate(prequalHeaderId, tenantId);
    }

    @Override
    public void deleteScoreIndicate(List<PrequalScoreAssign> prequalScoreAssigns, Long tenantId) {
        if (CollectionUtils.isNotEmpty(prequalScoreAssigns)) {
            for (PrequalScoreAssign prequalScoreAssign : prequalScoreAssigns) {
                // One entry found under another tenant aborts the call before anything is deleted;
                // entries not found pass the check.
                PrequalScoreAssign existing = prequalScoreAssignRepository.selectByPrimaryKey(prequalScoreAssign);
                if (existing != null && !Objects.equals(tenantId, existing.getTenantId())) {
                    throw new CommonException("error.data_invalid");
                }
            }
        }
        // Deletion runs once for the whole list after every entry has passed the tenant check.
        prequalScoreAssignRepository.batchDeleteByPrimaryKey(prequalScoreAssigns);
    }
}
