/*
 * Manages sourcing templates that move between PENDING and RELEASED and carry a templateNum, a
 * versionNumber and a latestFlag of Y or N. Creating generates a templateNum and saves a PENDING
 * row. Updating a RELEASED template raises its version, sets it back to PENDING and clears the
 * flag on the current latest row. Releasing saves each template, marks it RELEASED, sets every
 * latest row of that number to N and inserts a RELEASED copy flagged Y. Calls between these
 * methods go through self() so that each keeps its transactional behaviour.
 */
package org.torraro.srm.share.app.service.impl;

import com.google.common.collect.Lists;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.torraro.boot.platform.code.builder.CodeRuleBuilder;
import org.torraro.core.base.AopProxy;
import org.torraro.srm.share.api.dto.SourceTemplateDTO;
import org.torraro.srm.share.app.service.SourceTemplateService;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.domain.repository.SourceTemplateRepository;
import org.torraro.srm.share.infra.convertor.CommonConvertor;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 寻源模板服务实现
 *
 */
@Service
public class SourceTemplateServiceImpl implements SourceTemplateService, AopProxy<SourceTemplateService> {

    @Autowired
    private SourceTemplateRepository sourceTemplateRepository;
    /**
     * Generates templateNum values for new templates from the SSRC.TEMPLATE_NUM rule.
     */
    @Autowired
    private CodeRuleBuilder codeRuleBuilder;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public SourceTemplate createOrUpdateSourceTemplate(Long organizationId, SourceTemplate sourceTemplate) {
        // The tenant comes from the argument and is set before the entity's own checks run.
        Assert.notNull(sourceTemplate, "error.not_found");
        sourceTemplate.setTenantId(organizationId);
        // 操作前置检查
        sourceTemplate.beforeOperationCheck();
        // 校验供应商编码
        sourceTemplate.validateVendorNumber();
        // A null templateId creates and any other value updates. Both calls go through self()
        // rather than a plain this-call, so Spring's transactional advice, which is applied at the
        // bean proxy, can take effect.
        if (null == sourceTemplate.getTemplateId()) {
            return self().createSourceTemplate(sourceTemplate);
        }
        return self().updateSourceTemplate(sourceTemplate);
    }

    @Override
    public void uniqueSourceTemplateCheck(SourceTemplate sourceTemplate) {
        // 判断模板编码唯一性
        SourceTemplate template = new SourceTemplate();
        // The probe carries only tenant, templateNum, versionNumber and latestFlag. The select
        // matches on these set fields, so any existing row sharing all of them rejects the save.
        template.setTenantId(sourceTemplate.getTenantId());
        template.setTemplateNum(sourceTemplate.getTemplateNum());
        template.setVersionNumber(sourceTemplate.getVersionNumber());
        template.setLatestFlag(sourceTemplate.getLatestFlag());
        List<SourceTemplate> templateList = sourceTemplateRepository.select(template);
        if (CollectionUtils.isNotEmpty(templateList)) {
            throw new CommonException("error.code_repeat");
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public SourceTemplate createSourceTemplate(SourceTemplate sourceTemplate) {
        // 设置模板编码
        sourceTemplate.setTemplateNum(codeRuleBuilder.generateCode("SSRC.TEMPLATE_NUM", null));
        // Any templateNum sent by the caller has just been replaced by a generated one, and a new
        // template starts PENDING; the uniqueness check then runs on the generated number.
        sourceTemplate.setTemplateStatus("PENDING");
        // 判断模板编码唯一性
        uniqueSourceTemplateCheck(sourceTemplate);
        // 保存
        sourceTemplateRepository.insertSelective(sourceTemplate);
        return sourceTemplate;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public SourceTemplate updateSourceTemplate(SourceTemplate sourceTemplate) {
        // 如果模板已发布，升级版本并且修改模板状态为待发布，修改模板最新标识
        if ("RELEASED".equals(sourceTemplate.getTemplateStatus())) {
            // Editing a RELEASED template makes the next version, e.g. versionNumber 3 becomes 4
            // with status PENDING. The current latest row for this templateNum gets latestFlag N
            // before the update is written.
            sourceTemplate.setVersionNumber(sourceTemplate.getVersionNumber() + 1L);
            sourceTemplate.setTemplateStatus("PENDING");
            self().updateTemplateLatestFlag(sourceTemplate.getTemplateNum());
        }
        // 更改模板
        sourceTemplateRepository.updateSourceTemplate(sourceTemplate);
        // Auction fields are written in a second statement after the general update, and only for
        // RFA templates.
        self().updateAuctionRule(sourceTemplate);
        return sourceTemplate;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateAuctionRule(SourceTemplate sourceTemplate) {
        // 竞价类模板更新自动延期及竞价、开标规则
        if ("RFA".equals(sourceTemplate.getSourceCategory())) {
            // updateOptional writes just these seven deferral and auction columns.
            sourceTemplateRepository.updateOptional(sourceTemplate, "autoDeferFlag", "autoDeferPeriod",
                    "autoDeferDuration", "maxDeferCount","autoDeferType","auctionRule","openRule");
        }
    }

    @Override
    public Page<SourceTemplateDTO> pageSourceTemplate(PageRequest pageRequest, SourceTemplate sourceTemplate,
                                                      Long organizationId, String latestFlag, String templateStatus) {
        // Non-null or non-blank arguments override the matching fields of the filter entity, which
        // is changed in place.
        if (organizationId != null) {
            sourceTemplate.setTenantId(organizationId);
        }
        if (StringUtils.isNotBlank(latestFlag)) {
            sourceTemplate.setLatestFlag(latestFlag);
        }
        if (StringUtils.isNotBlank(templateStatus)) {
            sourceTemplate.setTemplateStatus(templateStatus);
        }
        // The category RFX is queried as RF.
        if ("RFX".equals(sourceTemplate.getSourceCategory())) {
            sourceTemplate.setSourceCategory("RF");
        }
        return sourceTemplateRepository.selectSourceTemplate(pageRequest, sourceTemplate);
    }


    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<SourceTemplateDTO> release(Long tenantId, List<SourceTemplate> sourceTemplateList) {
        // All templates are checked before any is saved: a single RELEASED one rejects the whole
        // list, and each template gets the tenant of the call.
        sourceTemplateList.forEach(sourceTemplate -> {
            sourceTemplate.setTenantId(tenantId);
            if (StringUtils.equals(sourceTemplate.getTemplateStatus(), "RELEASED")) {
                throw new CommonException("error.template.has_been_released");
            }
        });
        List<SourceTemplate> rtnList = Lists.newArrayListWithExpectedSize(sourceTemplateList.size());
        // batchSave sends each template through createOrUpdateSourceTemplate, so new ones first
        // get a generated number and PENDING status.
        sourceTemplateList = batchSave(sourceTemplateList);
        if (CollectionUtils.isNotEmpty(sourceTemplateList)) {
            sourceTemplateList.forEach(sourceTemplateTmp -> {
                // Reloads the stored row by id so the release works from persisted values, then
                // marks it RELEASED.
                SourceTemplate sourceTemplate = sourceTemplateRepository.selectByPrimaryKey(sourceTemplateTmp.getTemplateId());
                sourceTemplate.setTemplateStatus("RELEASED");
                sourceTemplateRepository.updateSourceTemplate(sourceTemplate);
                SourceTemplate params = new SourceTemplate();
                params.setTenantId(sourceTemplate.getTenantId());
                params.setTemplateNum(sourceTemplate.getTemplateNum());
                params.setLatestFlag("Y");
                // Every row of this tenant and templateNum still flagged Y is set to N with a
                // full-row update; this set can include the row just updated.
                List<SourceTemplate> sourceTemplateListTmp = sourceTemplateRepository.selectSourceTemplate(params);
                sourceTemplateListTmp.forEach(template -> {
                    template.setLatestFlag("N");
                    sourceTemplateRepository.updateByPrimaryKey(template);
                });
                // Copies the released row into a new record with no id, status RELEASED and
                // latestFlag Y, so after release this copy is the latest row for its templateNum.
                // The returned list holds the reloaded rows, not the copies.
                SourceTemplate newSourceTemplate = new SourceTemplate();
                BeanUtils.copyProperties(sourceTemplate, newSourceTemplate);
                newSourceTemplate.setTemplateId(null);
                newSourceTemplate.setTemplateStatus("RELEASED");
                newSourceTemplate.setLatestFlag("Y");
                sourceTemplateRepository.insertSelective(newSourceTemplate);
                rtnList.add(sourceTemplate);
            });
        }
        return CommonConvertor.listConvertor(SourceTemplateDTO.class, rtnList);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<SourceTemplate> batchSave(List<SourceTemplate> sourceTemplateList) {
        List<SourceTemplate> list = Lists.newArrayListWithExpectedSize(sourceTemplateList.size());
        sourceTemplateList.forEach(st -> {
            // The tenant comes from each entity, which release sets first; results keep input
            // order.
            SourceTemplate sourceTemplate = self().createOrUpdateSourceTemplate(st.getTenantId(), st);
            list.add(sourceTemplate);
        });
        return list;
    }

    @Override
    public SourceTemplateDTO selectByPrimaryKey(Long templateId) {
        SourceTemplate sourceTemplate = sourceTemplateRepository.selectByPrimaryKey(templateId);
        // Returns a DTO converted from the stored row, where selectById returns the entity itself.
        return CommonConvertor.beanConvert(SourceTemplateDTO.class, sourceTemplate);
    }

    @Override
    public SourceTemplate selectById(Long templateId) {
        return sourceTemplateRepository.selectByPrimaryKey(templateId);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateTemplateLatestFlag(String templateNum) {
        SourceTemplate latestTemplate = new SourceTemplate();
        latestTemplate.setLatestFlag("Y");
        latestTemplate.setTemplateNum(templateNum);
        // Filters by latestFlag Y and templateNum only, then clears just the first match, writing
        // only latestFlag.
        List<SourceTemplate> latestTemplateList = sourceTemplateRepository.select(latestTemplate);
        if (CollectionUtils.isNotEmpty(latestTemplateList)) {
            latestTemplateList.get(0).setLatestFlag("N");
            sourceTemplateRepository.updateOptional(latestTemplateList.get(0), "latestFlag");
        }
    }

    @Override
    public SourceTemplate findByPrimaryKey(Long templateId) {
        SourceTemplate sourceTemplateDB = sourceTemplateRepository.selectByPrimaryKey(templateId);
        // Unlike selectById, a missing row throws IllegalArgumentException with this message
        // instead of returning null.
        Assert.notNull(sourceTemplateDB, "source.template.not.found");
        return sourceTemplateDB;
    }
}
