/*
 * Manages expert applications through their lifecycle: paged queries, draft saves with five child
 * collections (achievements, attachments, careers, education, fields), submission, cancellation,
 * deletion, approval into an expert record, and rejection. A request's status moves from NEW to
 * SUBMITTED, then to APPROVED or REJECTED, or to CANCELLED. Deleting or cancelling is allowed only
 * while the status is NEW or REJECTED. Saving and submitting are refused for SUBMITTED, APPROVED
 * or CANCELLED requests. Every status transition except deletion appends an ExpertReqAction row,
 * which serves as the request's history. submitInvoice runs saveExpertReq first, and saveExpertReq
 * runs checkExpertReq, then checkExpertStatus, then saveExpertReqDetail.
 */
package org.torraro.srm.share.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.CustomUserDetails;
import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.torraro.boot.platform.code.builder.CodeRuleBuilder;
import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.srm.share.api.dto.ExpertReqDTO;
import org.torraro.srm.share.api.dto.ExpertReqDetailDto;
import org.torraro.srm.share.app.service.ExpertReqService;
import org.torraro.srm.share.domain.entity.Expert;
import org.torraro.srm.share.domain.entity.ExpertAchvReq;
import org.torraro.srm.share.domain.entity.ExpertAttachmentReq;
import org.torraro.srm.share.domain.entity.ExpertCareerReq;
import org.torraro.srm.share.domain.entity.ExpertEducationReq;
import org.torraro.srm.share.domain.entity.ExpertFieldReq;
import org.torraro.srm.share.domain.entity.ExpertReq;
import org.torraro.srm.share.domain.entity.ExpertReqAction;
import org.torraro.srm.share.domain.repository.ExpertAchvReqRepository;
import org.torraro.srm.share.domain.repository.ExpertAttachmentReqRepository;
import org.torraro.srm.share.domain.repository.ExpertCareerReqRepository;
import org.torraro.srm.share.domain.repository.ExpertEducationReqRepository;
import org.torraro.srm.share.domain.repository.ExpertFieldReqRepository;
import org.torraro.srm.share.domain.repository.ExpertRepository;
import org.torraro.srm.share.domain.repository.ExpertReqActionRepository;
import org.torraro.srm.share.domain.repository.ExpertReqRepository;
import org.torraro.srm.share.domain.service.IExpertAchvReqService;
import org.torraro.srm.share.domain.service.IExpertAttachmentReqService;
import org.torraro.srm.share.domain.service.IExpertCareerReqService;
import org.torraro.srm.share.domain.service.IExpertEducationReqService;
import org.torraro.srm.share.domain.service.IExpertFieldReqService;
import org.torraro.srm.share.domain.service.IExpertService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 专家申请应用服务默认实现
 *
 */
@Service
public class ExpertReqServiceImpl implements ExpertReqService {

    @Autowired
    private ExpertReqRepository expertReqRepository;

    @Autowired
    private ExpertFieldReqRepository expertFieldReqRepository;

    @Autowired
    private ExpertAchvReqRepository expertAchvReqRepository;

    @Autowired
    private ExpertCareerReqRepository expertCareerReqRepository;

    @Autowired
    private ExpertEducationReqRepository expertEducationReqRepository;

    @Autowired
    private ExpertAttachmentReqRepository expertAttachmentReqRepository;

    @Autowired
    private ExpertReqActionRepository expertReqActionRepository;

    /**
     * Used only on approval and rejection: it changes the request status, records the action,
     * creates the expert header and copies each child collection from the request to the expert.
     */
    @Autowired
    private IExpertService iExpertService;

    @Autowired
    private ExpertRepository expertRepository;

    /**
     * Supplies the request number for new requests from the code rule SSRC.EXPERT_REQ_NUM.
     */
    @Autowired
    private CodeRuleBuilder codeRuleBuilder;

    @Autowired
    private IExpertAchvReqService iExpertAchvReqService;

    @Autowired
    private IExpertAttachmentReqService iExpertAttachmentReqService;

    @Autowired
    private IExpertCareerReqService iExpertCareerReqService;

    @Autowired
    private IExpertEducationReqService iExpertEducationReqService;

    @Autowired
    private IExpertFieldReqService iExpertFieldReqService;

    @Override
    @ProcessLovValue
    public Page<ExpertReq> selectExpertReqAllByPage(PageRequest pageRequest, ExpertReqDTO expertReqDTO) {
        return expertReqRepository.selectExpertReqAllByPage(pageRequest, expertReqDTO);
    }

    @Override
    @ProcessLovValue
    public Page<ExpertReq> selectExpertReqAllByPageForPersonal(PageRequest pageRequest, ExpertReqDTO expertReqDTO) {
        // Any userId the caller put in the filter is replaced by the signed-in user's id, so this
        // page only ever holds that user's own requests.
        CustomUserDetails user = DetailsHelper.getUserDetails();
        expertReqDTO.setUserId(user.getUserId());
        return expertReqRepository.selectExpertReqAllByPageForPersonal(pageRequest, expertReqDTO);
    }

    @Override
    @ProcessLovValue
    public Page<ExpertReq> selectExpertReqApproveAllByPage(PageRequest pageRequest, ExpertReqDTO expertReqDTO) {
        return expertReqRepository.selectExpertReqApproveAllByPage(pageRequest, expertReqDTO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteHeaderAndLineAndAction(Long tenantId, Long expertReqId) {
        ExpertReq expertReq = new ExpertReq();
        expertReq.setExpertReqId(expertReqId);
        expertReq.setTenantId(tenantId);
        ExpertReq existingExpertReq = expertReqRepository.selectOne(expertReq);
        if (existingExpertReq == null || !checkExpertRepStatus(existingExpertReq.getExpertReqStatus())) {
            throw new CommonException("error.not_delete_cancel");
        }
        expertReqRepository.delete(expertReq);
        ExpertFieldReq expertFieldReq = new ExpertFieldReq();
        expertFieldReq.setExpertReqId(expertReqId);
        expertFieldReq.setTenantId(tenantId);
        expertFieldReqRepository.delete(expertFieldReq);
        ExpertAchvReq expertAchvReq = new ExpertAchvReq();
        expertAchvReq.setExpertReqId(expertReqId);
        expertAchvReq.setTenantId(tenantId);
        expertAchvReqRepository.delete(expertAchvReq);
        ExpertCareerReq expertCareerReq = new ExpertCareerReq();
        expertCareerReq.setExpertReqId(expertReqId);
        expertCareerReq.setTenantId(tenantId);
        expertCareerReqRepository.delete(expertCareerReq);
        ExpertEducationReq expertEducationReq = new ExpertEducationReq();
        expertEducationReq.setExpertReqId(expertReqId);
        expertEducationReq.setTenantId(tenantId);
        expertEducationReqRepository.delete(expertEducationReq);
        ExpertAttachmentReq expertAttachmentReq = new ExpertAttachmentReq();
        expertAttachmentReq.setExpertReqId(expertReqId);
        expertAttachmentReq.setTenantId(tenantId);
        expertAttachmentReqRepository.delete(expertAttachmentReq);
        ExpertReqAction expertReqAction = new ExpertReqAction();
        expertReqAction.setExpertReqId(expertReqId);
        expertReqAction.setTenantId(tenantId);
        // The action history goes too, so a deleted request leaves no rows behind in any of the
        // seven tables.
        expertReqActionRepository.delete(expertReqAction);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void cancelInvoice(ExpertReq expertReq) {
        // The status check uses the stored row rather than the incoming object, so a client cannot
        // get past it by sending a different status.
        ExpertReq existingExpertReq = expertReqRepository.selectByPrimaryKey(expertReq);
        if (existingExpertReq == null || !checkExpertRepStatus(existingExpertReq.getExpertReqStatus())) {
            throw new CommonException("error.not_delete_cancel");
        }
        expertReq.initCancelData(expertReq.getExpertReqId());
        // Only the expertReqStatus column is written, so any other field on the incoming object is
        // not persisted here.
        expertReqRepository.updateOptional(expertReq, "expertReqStatus");
        CustomUserDetails user = DetailsHelper.getUserDetails();
        ExpertReqAction expertReqAction = new ExpertReqAction();
        // The CANCELLED action is attributed to the signed-in user, not to the request's owner.
        expertReqAction.initData(expertReq.getTenantId(), expertReq.getExpertReqId(), user.getUserId(), "CANCELLED");
        expertReqActionRepository.insertSelective(expertReqAction);
    }

    @Override
    public ExpertReqDetailDto selectDetailById(Long tenantId, Long expertReqId) {
        // Returns null when the header is missing for this tenant. The child lists below are
        // filtered by expertReqId alone.
        ExpertReq expertReq = expertReqRepository.selectDetailById(tenantId, expertReqId);
        if (expertReq == null) {
            return null;
        }
        ExpertAchvReq expertAchvReq = new ExpertAchvReq();
        expertAchvReq.setExpertReqId(expertReqId);
        List<ExpertAchvReq> achvReqs = expertAchvReqRepository.select(expertAchvReq);
        ExpertFieldReq expertFieldReq = new ExpertFieldReq();
        expertFieldReq.setExpertReqId(expertReqId);
        List<ExpertFieldReq> expertFieldReqs = expertFieldReqRepository.queryByExpert(expertFieldReq);
        ExpertEducationReq expertEducationReq = new ExpertEducationReq();
        expertEducationReq.setExpertReqId(expertReqId);
        List<ExpertEducationReq> expertEducationReqs = expertEducationReqRepository.select(expertEducationReq);
        ExpertCareerReq expertCareerReq = new ExpertCareerReq();
        expertCareerReq.setExpertReqId(expertReqId);
        List<ExpertCareerReq> expertCareerReqs = expertCareerReqRepository.select(expertCareerReq);
        ExpertAttachmentReq expertAttachmentReq = new ExpertAttachmentReq();
        expertAttachmentReq.setExpertReqId(expertReqId);
        List<ExpertAttachmentReq> attachmentReqs = iExpertAttachmentReqService.queryById(expertReqId);
        // The argument order must match the ExpertReqDetailDto constructor. It differs from the
        // order of the queries above.
        return new ExpertReqDetailDto(expertReq, achvReqs, attachmentReqs, expertCareerReqs, expertEducationReqs, expertFieldReqs);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ExpertReqDetailDto submitInvoice(ExpertReqDetailDto expertReqs) {
        // The full save runs first, with its duplicate and status checks. Because this method is
        // transactional, a failure in the status update or the action insert below also undoes the
        // saved header and child rows.
        Long expertReqId = saveExpertReq(expertReqs);
        expertReqs.getExpertReq().setExpertReqId(expertReqId);
        expertReqs.getExpertReq().setExpertReqStatus("SUBMITTED");
        // Only the status column is updated. The rest of the header was already written by the
        // save.
        expertReqRepository.updateOptional(expertReqs.getExpertReq(), "expertReqStatus");
        ExpertReqAction expertReqAction = new ExpertReqAction();
        CustomUserDetails user = DetailsHelper.getUserDetails();
        expertReqAction.initData(expertReqs.getExpertReq().getTenantId(), expertReqs.getExpertReq().getExpertReqId(), user.getUserId(), "SUBMITTED");
        expertReqActionRepository.insertSelective(expertReqAction);
        // The same DTO is returned, now carrying the generated id and the SUBMITTED status.
        return expertReqs;
    }

    private Long saveExpertReqDetail(ExpertReqDetailDto expertReqDetailDto) {
        // A null id means a new request. It gets status NEW, a generated number and today's
        // registration date. The id read at the end is expected to be filled in on the entity by
        // insertSelective.
        if (expertReqDetailDto.getExpertReq().getExpertReqId() == null) {
            expertReqDetailDto.getExpertReq().setExpertReqStatus("NEW");
            String expertReqNum = codeRuleBuilder.generateCode("SSRC.EXPERT_REQ_NUM", null);
            expertReqDetailDto.getExpertReq().setExpertReqNum(expertReqNum);
            expertReqDetailDto.getExpertReq().setRegisteredDate(new Date());
            expertReqRepository.insertSelective(expertReqDetailDto.getExpertReq());
        } else {
            // A selective update leaves columns whose incoming value is null unchanged.
            expertReqRepository.updateByPrimaryKeySelective(expertReqDetailDto.getExpertReq());
        }
        // The child services receive the whole DTO only after the header has an id, so they can
        // link their rows to it. Swapping these calls with the header save would leave new
        // children without an id.
        iExpertAchvReqService.insertOrUpdate(expertReqDetailDto);
        iExpertAttachmentReqService.insertOrUpdate(expertReqDetailDto);
        iExpertCareerReqService.insertOrUpdate(expertReqDetailDto);
        iExpertEducationReqService.insertOrUpdate(expertReqDetailDto);
        iExpertFieldReqService.insertOrUpdate(expertReqDetailDto);
        return expertReqDetailDto.getExpertReq().getExpertReqId();
    }

    @Override
    public void checkExpertReq(ExpertReq expertReq) {
        // External experts are checked only for a mobile or email already in use. The userId is
        // cleared first, and this also clears it on the caller's object, so an external request is
        // saved without a user. Both collisions together give the combined error code; otherwise
        // the matching single code is used.
        if (StringUtils.equals(expertReq.getExpertType(), "EXTERNAL")) {
            expertReq.setUserId(null);
            boolean checkMobile = expertReqRepository.checkMobile(expertReq) > 0;
            boolean checkMail = expertReqRepository.checkMail(expertReq) > 0;
            if (checkMobile && checkMail) {
                throw new CommonException("error.check_mobile_phone_and_email");
            }
            if (checkMobile) {
                throw new CommonException("error.check_mobile_phone");
            }
            if (checkMail) {
                throw new CommonException("error.check_mail");
            }
            return;
        }
        // An internal request with no user skips every check.
        if (expertReq.getUserId() == null) {
            return;
        }
        // A user who already has an expert record cannot apply again.
        if (expertRepository.checkExpert(expertReq) > 0) {
            throw new CommonException("error.check_expert_rep_status");
        }
        List<ExpertReq> expertReqResult = expertReqRepository.checkExpertReq(expertReq);
        if (CollectionUtils.isEmpty(expertReqResult)) {
            return;
        }
        // Earlier requests by the same user block a new one unless at least one of them is
        // CANCELLED. For example, [REJECTED, CANCELLED] passes, while [REJECTED] or [SUBMITTED]
        // throws.
        if (expertReqResult.stream().map(ExpertReq::getExpertReqStatus).collect(Collectors.toList())
                .contains("CANCELLED")) {
            return;
        }
        throw new CommonException("error.check_expert_rep_status");
    }


    /**
     * Only NEW, REJECTED, null or any other status passes this check.
     */
    private void checkExpertStatus(ExpertReq expertReq) {
        if (StringUtils.equals(expertReq.getExpertReqStatus(), "SUBMITTED")
                || StringUtils.equals(expertReq.getExpertReqStatus(), "APPROVED")
                || StringUtils.equals(expertReq.getExpertReqStatus(), "CANCELLED")) {
            throw new CommonException("error.save_expert_rep_status");
        }
    }

    @Override
    public Long saveExpertReq(ExpertReqDetailDto expertReqDetailDto) {
        checkExpertReq(expertReqDetailDto.getExpertReq());
        // For an existing request the stored status is checked and copied onto the incoming
        // object. This keeps a client from changing the status through a save. For a new request
        // the incoming status itself is checked, so a request cannot be created as SUBMITTED.
        ExpertReq existingExpertReq = expertReqDetailDto.getExpertReq().getExpertReqId() == null ? null
                : expertReqRepository.selectByPrimaryKey(expertReqDetailDto.getExpertReq());
        if (existingExpertReq != null) {
            checkExpertStatus(existingExpertReq);
            expertReqDetailDto.getExpertReq().setExpertReqStatus(existingExpertReq.getExpertReqStatus());
        } else {
            checkExpertStatus(expertReqDetailDto.getExpertReq());
        }
        // The returned id is not used here. The method reads it back from the DTO at the end
        // instead.
        saveExpertReqDetail(expertReqDetailDto);
        // A saved REJECTED request keeps its status and gets no action row. For NEW, an action is
        // added only when the request already has action rows, so the first save of a brand-new
        // request writes none.
        if (StringUtils.equals(expertReqDetailDto.getExpertReq().getExpertReqStatus(), "NEW")) {
            CustomUserDetails user = DetailsHelper.getUserDetails();
            ExpertReqAction expertReqAction = new ExpertReqAction();
            expertReqAction.setTenantId(expertReqDetailDto.getExpertReq().getTenantId());
            expertReqAction.setExpertReqId(expertReqDetailDto.getExpertReq().getExpertReqId());
            List<ExpertReqAction> selectExpertReqActionList = expertReqActionRepository.select(expertReqAction);
            if (CollectionUtils.isNotEmpty(selectExpertReqActionList)) {
                expertReqAction.initData(expertReqDetailDto.getExpertReq().getTenantId(), expertReqDetailDto.getExpertReq().getExpertReqId(), user.getUserId(), "NEW");
                expertReqActionRepository.insertSelective(expertReqAction);
            }
        }
        return expertReqDetailDto.getExpertReq().getExpertReqId();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ExpertReq approveExpertReq(Long tenantId, ExpertReq expertReq) {
        // The stored request must exist and be SUBMITTED. Otherwise Spring's Assert throws
        // IllegalArgumentException carrying "error.data_invalid".
        ExpertReq storedExpertReq = expertReqRepository.selectByPrimaryKey(expertReq);
        Assert.isTrue(storedExpertReq != null && "SUBMITTED".equals(storedExpertReq.getExpertReqStatus()), "error.data_invalid");
        // The reassigned expertReq returned by the status change is the one used for every later
        // step.
        expertReq = iExpertService.changeExpertReqStatus(expertReq, "APPROVED");
        Expert expert = iExpertService.createExpertHeader(tenantId, expertReq);
        iExpertService.insertExpertReqAction(tenantId, expertReq);
        // The request is read again after the status change, then linked to the user of the newly
        // created expert.
        ExpertReq newExpertReq = expertReqRepository.selectByPrimaryKey(expertReq);
        newExpertReq.setUserId(expert.getUserId());
        expertReqRepository.updateByPrimaryKeySelective(newExpertReq);

        //获取专家ID
        Long expertId = expert.getExpertId();
        Long expertReqId = expertReq.getExpertReqId();
        iExpertService.createAchievement(expertReqId, expertId);
        iExpertService.createExpertField(expertReqId, expertId);
        iExpertService.createCareer(expertReqId, expertId);
        iExpertService.createEducation(expertReqId, expertId);
        iExpertService.createAttachment(expertReqId, expertId);
        return expertReq;
    }

    @Override
    public ExpertReq rejectExpertReq(Long tenantId, ExpertReq expertReq) {
        // Uses the same SUBMITTED precondition as approval. No transaction is declared here, so
        // the status change and the action insert are not grouped by this method.
        ExpertReq storedExpertReq = expertReqRepository.selectByPrimaryKey(expertReq);
        Assert.isTrue(storedExpertReq != null && "SUBMITTED".equals(storedExpertReq.getExpertReqStatus()), "error.data_invalid");
        expertReq = iExpertService.changeExpertReqStatus(expertReq, "REJECTED");
        iExpertService.insertExpertReqAction(tenantId, expertReq);
        return expertReq;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Void submitHead(Long tenantId, List<Long> expertReqIds) {
        // Ids with no row for this tenant are skipped silently. Unlike submitInvoice, no duplicate
        // checks from checkExpertReq run here.
        List<ExpertReq> expertReqs = expertReqRepository.queryExpertReqByIds(tenantId, expertReqIds);
        List<ExpertReqAction> expertReqActions = new ArrayList<>();
        CustomUserDetails user = DetailsHelper.getUserDetails();
        expertReqs.forEach(expertReq -> {
            // A single request that is SUBMITTED, APPROVED or CANCELLED throws and rolls back the
            // whole batch.
            checkExpertStatus(expertReq);
            expertReq.setExpertReqStatus("SUBMITTED");
            ExpertReqAction expertReqAction = new ExpertReqAction();
            expertReqAction.initData(expertReq.getTenantId(), expertReq.getExpertReqId(), user.getUserId(), "SUBMITTED");
            expertReqActions.add(expertReqAction);
        });
        // Actions and status updates are written as two batches after all requests have passed the
        // check. Only the status column is updated.
        expertReqActionRepository.batchInsertSelective(expertReqActions);
        expertReqRepository.batchUpdateOptional(expertReqs, "expertReqStatus");
        // The declared return type is Void, so null is the only value this method can return.
        return null;
    }

    /**
     * Returns true only for NEW or REJECTED; a null status gives false. Both delete and cancel use
     * this check.
     */
    public Boolean checkExpertRepStatus(String expertRepStatus) {
        return Objects.equals(expertRepStatus, "NEW") || Objects.equals(expertRepStatus, "REJECTED");
    }
}
