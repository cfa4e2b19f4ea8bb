/*
 * Application service for the preliminary review (pretrial) step of an RFX: save, submit, hand
 * over to another reviewer, and send back to pretrial. Each action validates first, then writes
 * only the named header columns with updateOptional; submit, hand-over and send-back also record
 * an action entry. Save, submit and hand-over require the computed status PRETRIAL_PENDING and a
 * deliver user other than the current user. Send-back requires CHECK_PENDING and a template whose
 * pretrial flag is set.
 */
package org.torraro.srm.source.app.service.impl;

import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.CustomUserDetails;
import io.choerodon.core.oauth.DetailsHelper;

import org.torraro.core.base.BaseConstants;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.domain.repository.SourceTemplateRepository;
import org.torraro.srm.source.app.service.RfxPretrialService;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.torraro.srm.source.domain.repository.RfxPretrialRepository;
import org.torraro.srm.source.domain.service.IRfxActionDomainService;
import org.torraro.srm.source.domain.service.IRfxHeaderDomainService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * <p>
 * RFX 初审 应用服务默认实现
 * </p>
 */
@Service
public class RfxPretrialServiceImpl implements RfxPretrialService {

    @Autowired
    public RfxPretrialRepository rfxPretrialRepository;
    @Autowired
    private IRfxActionDomainService rfxActionDomainService;
    @Autowired
    private IRfxHeaderDomainService iRfxHeaderDomainService;
    @Autowired
    private RfxHeaderRepository rfxHeaderRepository;
    @Autowired
    private SourceTemplateRepository sourceTemplateRepository;

    /**
     * A null header fails the assertion with error.rfx_header.not_found. The status is recomputed
     * by the header domain service from the header id rather than read from the request object.
     */
    public void validatePretrial(RfxHeader rfxHeader) {
        Assert.notNull(rfxHeader, "error.rfx_header.not_found");
        CustomUserDetails userDetails = DetailsHelper.getUserDetails();
        if (userDetails.getUserId().equals(rfxHeader.getDeliverUserId())) {
            throw new CommonException("error.deliver_user_not_oneself");
        }

        if (!"PRETRIAL_PENDING".equals(iRfxHeaderDomainService.generateRfxStatus(rfxHeader.getRfxHeaderId()))) {
            throw new CommonException("error.operate_status");
        }
    }

    public void validateBackPretrial(RfxHeader rfxHeader) {
        Assert.notNull(rfxHeader, "error.rfx_header.not_found");
        if (!"CHECK_PENDING".equals(iRfxHeaderDomainService.generateRfxStatus(rfxHeader.getRfxHeaderId()))) {
            throw new CommonException("error.operate_status");
        }
        // 检查当前询价单模板是否允许审批 等于 1 可以 退回初审
        //不允许退回初审，抛出异常
        RfxHeader currentRfxHeader = rfxHeaderRepository.selectByPrimaryKey(rfxHeader.getRfxHeaderId());
        SourceTemplate sourceTemplate = sourceTemplateRepository.selectByPrimaryKey(currentRfxHeader.getTemplateId());
        if (!BaseConstants.Flag.YES.equals(sourceTemplate.getPretrialFlag())) {
            throw new CommonException("error.template_can_not_back_pretrial");
        }
    }


    @Override
    @Transactional(rollbackFor = Exception.class)
    public RfxHeader rfxPretrialSave(Long organizationId, RfxHeader rfxHeader) {
        //校验保存
        this.validatePretrial(rfxHeader);
        rfxHeader.setTenantId(organizationId);
        //保存修改的信息
        rfxPretrialRepository.updateOptional(rfxHeader, "totalCost", "pretrailRemark");
        return rfxHeader;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public RfxHeader rfxPretrialSubmit(Long organizationId, RfxHeader rfxHeader){
        this.validatePretrial(rfxHeader);
        //设置初审提交,状态
        rfxHeader.pretrialSubmit();
        rfxHeader.setTenantId(organizationId);
        // Only the listed fields are written; the two status fields carry whatever pretrialSubmit
        // set on the entity.
        rfxPretrialRepository.updateOptional(rfxHeader, "totalCost", "pretrailRemark", "rfxStatus", "pretrialStatus");
        //记操作表
        rfxActionDomainService.insertAction(rfxHeader, "PRETRIAL_SUBMIT",rfxHeader.getPretrailRemark());
        return rfxHeader;

    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void rfxPretrialDeliver(Long organizationId, RfxHeader rfxHeader){
        this.validatePretrial(rfxHeader);
        //设置传递用户
        rfxHeader.setPretrialUserId(rfxHeader.getDeliverUserId());
        rfxPretrialRepository.updateOptional(rfxHeader, "pretrialUserId");
        rfxHeader.setTenantId(organizationId);
        //记操作表
        rfxActionDomainService.insertAction(iRfxHeaderDomainService.getRfxHeader(rfxHeader.getRfxHeaderId()), "PRETRIAL_DELIVER","");

    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void rfxPretrialBack(Long organizationId, RfxHeader rfxHeader){
        this.validateBackPretrial(rfxHeader);
        //设置退回初审状态
        rfxHeader.pretrialBack();
        rfxHeader.setTenantId(organizationId);
        // Writes the send-back remark and the status fields set by pretrialBack, then logs
        // BACK_PRETRIAL with that remark.
        rfxPretrialRepository.updateOptional(rfxHeader, "backPretrialRemark", "rfxStatus", "pretrialStatus");
        //记操作表
        rfxActionDomainService.insertAction(rfxHeader, "BACK_PRETRIAL",rfxHeader.getBackPretrialRemark());
    }

}
