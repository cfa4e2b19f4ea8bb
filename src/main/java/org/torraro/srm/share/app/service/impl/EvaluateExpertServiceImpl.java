/*
 * Handles evaluation experts attached to a sourcing document, keyed by tenant, sourceHeaderId and
 * sourceFrom. Listing splits the experts into business, technology and other groups for the
 * response. Create or update is handed to the evaluation domain service with a status taken from
 * the submitted data. Batch removal also clears the experts' indicator assignments, and an
 * expert's own update records an attachment and scored status on every matching row, but only when
 * those rows allow it.
 */
package org.torraro.srm.share.app.service.impl;

import io.choerodon.core.exception.CommonException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.bid.api.dto.BiddingWorkDTO;
import org.torraro.srm.share.api.dto.EvaluateExpertResponseDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreQueryDTO;
import org.torraro.srm.share.app.service.EvaluateExpertService;
import org.torraro.srm.share.domain.entity.EvaluateExpert;
import org.torraro.srm.share.domain.entity.EvaluateIndicAssign;
import org.torraro.srm.share.domain.repository.EvaluateExpertRepository;
import org.torraro.srm.share.domain.repository.EvaluateIndicAssignRepository;
import org.torraro.srm.share.domain.service.IEvaluateDomainService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * EvaluateExpertService 服务实现类
 *
 */
@Service
public class EvaluateExpertServiceImpl implements EvaluateExpertService {

    @Autowired
    private EvaluateExpertRepository evaluateExpertRepository;

    @Autowired
    private IEvaluateDomainService evaluateDomainService;

    @Autowired
    EvaluateIndicAssignRepository evaluateIndicAssignRepository;

    @Override
    public EvaluateExpertResponseDTO listEvaluateExpert(Long organizationId, Long sourceHeaderId, String sourceFrom, String expertStatus) {
        EvaluateExpert evaluateExpert = new EvaluateExpert(organizationId, sourceHeaderId, sourceFrom);
        evaluateExpert.setExpertStatus(expertStatus);
        // The expertStatus set above is part of the criteria object passed to the repository.
        List<EvaluateExpert> evaluateExpertList = evaluateExpertRepository.listEvaluateExpert(evaluateExpert);
        List<EvaluateExpert> business = new ArrayList<>();
        List<EvaluateExpert> technology = new ArrayList<>();
        List<EvaluateExpert> none = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(evaluateExpertList)) {
            evaluateExpertList.forEach(evaluateExperts -> {
                // Any team other than BUSINESS or TECHNOLOGY, including null, lands in the third
                // group, so no expert is dropped from the response.
                if ("BUSINESS".equals(evaluateExperts.getTeam())) {
                    business.add(evaluateExperts);
                } else if ("TECHNOLOGY".equals(evaluateExperts.getTeam())) {
                    technology.add(evaluateExperts);
                } else {
                    none.add(evaluateExperts);
                }
            });
        }

        return new EvaluateExpertResponseDTO(business, technology, none);
    }

    @Override
    public void createOrUpdateEvaluateExpert(Long organizationId, BiddingWorkDTO evaluateExpertQueryDTO) {
        // 将专家按照team分组
        List<EvaluateExpert> evaluateExpertList = evaluateExpertQueryDTO.groupByEvaluateExperts(evaluateExpertQueryDTO);
        // When grouping yields no experts, nothing is delegated and the call returns without
        // writing.
        if (CollectionUtils.isEmpty(evaluateExpertList)){
            return;
        }
        // Only the first grouped expert's status is read; SUBMITTED sends the whole batch as
        // SUBMITTED, and anything else, null included, sends it as NEW.
        if ("SUBMITTED".equals(evaluateExpertList.get(0).getExpertStatus())){
            evaluateDomainService.createOrUpdateEvaluateExpert(organizationId,evaluateExpertQueryDTO, "SUBMITTED");
        } else {
            evaluateDomainService.createOrUpdateEvaluateExpert(organizationId,evaluateExpertQueryDTO, "NEW");
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchRemoveEvaluateExperts(Long organizationId, Long[] evaluateExpertsIds) {
        List<Long> evaluatesExpertsIds = Arrays.asList(evaluateExpertsIds);
        // Experts are deleted by tenant and id. Their indicator assignments are then deleted by
        // tenant and expert id, and both deletes share one transaction.
        evaluateExpertRepository.batchDeleteByPrimaryKey(evaluatesExpertsIds.stream().map(
                        evaluateExpertId -> new EvaluateExpert(organizationId, evaluateExpertId)).collect(Collectors.toList()));
        List<EvaluateIndicAssign> evaluateIndicAssignList = new ArrayList<>();
        evaluatesExpertsIds.forEach(evaluateExpertId -> {
            EvaluateIndicAssign evaluateIndicAssign = new EvaluateIndicAssign();
            evaluateIndicAssign.setTenantId(organizationId);
            evaluateIndicAssign.setEvaluateExpertId(evaluateExpertId);
            evaluateIndicAssignList.add(evaluateIndicAssign);
        });
        evaluateIndicAssignRepository.batchDelete(evaluateIndicAssignList);
    }

    @Override
    public List<EvaluateExpert> selectEvaluateExpertByExpertId(Long expertId, Long sourceHeaderId, Long tenantId, Integer currentSequenceNum, String sourceFrom) {
        // Every argument is an equality condition, so a record is returned only when expert,
        // header, tenant, source and sequence number all match.
        return evaluateExpertRepository.selectByCondition(Condition.builder(EvaluateExpert.class)
                .andWhere(Sqls.custom().andEqualTo("expertId", expertId)
                        .andEqualTo("sourceHeaderId", sourceHeaderId).andEqualTo("tenantId", tenantId)
                        .andEqualTo("sourceFrom", sourceFrom).andEqualTo("sequenceNum", currentSequenceNum))
                .build());
    }

    @Override
    public int selectExpertScoreNumByExpertIdAndSourceHeaderId(EvaluateScoreQueryDTO evaluateScoreQueryDTO) {
        return evaluateExpertRepository.selectExpertScoreNumByExpertIdAndSourceHeaderId(evaluateScoreQueryDTO);
    }

    @Override
    @Transactional(rollbackFor = CommonException.class)
    public void updateEvaluateExpert(EvaluateExpert evaluateExpert) {
        // All rows for this expert on this source and sequence round are loaded, and each of them
        // gets the same attachment and scored status.
        List<EvaluateExpert> expertList = evaluateExpertRepository.selectByCondition(Condition.builder(EvaluateExpert.class)
                .andWhere(Sqls.custom().andEqualTo("tenantId", evaluateExpert.getTenantId())
                        .andEqualTo("sourceHeaderId", evaluateExpert.getSourceHeaderId())
                        .andEqualTo("sourceFrom", evaluateExpert.getSourceFrom())
                        .andEqualTo("expertId", evaluateExpert.getExpertId())
                        .andEqualTo("sequenceNum", evaluateExpert.getSequenceNum()))
                        .build());
        // Spring's Assert throws IllegalArgumentException when no row matches, meaning this expert
        // is not assigned to the source.
        Assert.notEmpty(expertList, "error_expert_can_not_evaluate_source");
        // Every row is checked as the loop runs and nothing is written until the loop ends, so one
        // SCORED or NEW row aborts the update with no rows changed.
        for (EvaluateExpert expert : expertList) {
            if ("SCORED".equals(expert.getScoredStatus())) {
                throw new CommonException("error_scored_status_is_scored_can_not_evaluate");
            }
            if ("NEW".equals(expert.getExpertStatus())) {
                throw new CommonException("error_expert_status_is_new_can_not_evaluate");
            }
            expert.setAttachmentUuid(evaluateExpert.getAttachmentUuid());
            expert.setScoredStatus(evaluateExpert.getScoredStatus());
        }
        //更新附件和评分状态
        evaluateExpertRepository.batchUpdateOptional( expertList,
                "attachmentUuid",
                "scoredStatus" );
    }

}
