/*
 * Maintains the detail rows of a quotation template, each keyed by a config code that must be
 * unique within its template. Saving first stores the template's attachment settings through
 * QuotationTemplateService. verifySaveQuotationTplDtlList then stamps the tenant and template on
 * each incoming row, splits the rows into inserts and updates, and rejects duplicate or unknown
 * rows before the batch writes run. Cloning deletes a template's details and copies another's
 * through copyQuotationTplDtl, which the template service also uses when it creates a new version.
 * Reads return a page of details, optionally wrapped with the template's header fields.
 */
package org.torraro.srm.source.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.source.api.dto.CloneQuotationTplDtlDTO;
import org.torraro.srm.source.api.dto.QuotationTemplateAttachmentAndDtlDTO;
import org.torraro.srm.source.api.dto.QuotationTemplateAttachmentDTO;
import org.torraro.srm.source.api.dto.QuotationTplDtlDTO;
import org.torraro.srm.source.app.service.QuotationTemplateService;
import org.torraro.srm.source.app.service.QuotationTplDtlService;
import org.torraro.srm.source.domain.entity.QuotationTemplate;
import org.torraro.srm.source.domain.entity.QuotationTplDtl;
import org.torraro.srm.source.domain.repository.QuotationTemplateRepository;
import org.torraro.srm.source.domain.repository.QuotationTplDtlRepository;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Service
public class QuotationTplDtlServiceImpl implements QuotationTplDtlService {

    @Autowired
    private QuotationTplDtlRepository quotationTplDtlRepository;
    @Autowired
    private QuotationTemplateRepository quotationTemplateRepository;
    @Autowired
    private QuotationTemplateService quotationTemplateService;

    /**
     * PageHelper applies the page and sort of the request to the query run inside the lambda.
     */
    @Override
    public Page<QuotationTplDtlDTO> queryQuotationTplDtl(QuotationTplDtl quotationTplDtl, PageRequest pageRequest) {
        return PageHelper.doPageAndSort(pageRequest, () -> quotationTplDtlRepository.queryQuotationTplDtl(quotationTplDtl));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveQuotationTplDtlList(Long tenantId, QuotationTemplateAttachmentDTO quotationTemplateAttachmentDTO) {
        // A null DTO, tenant or template id returns without saving anything, not even the
        // attachment.
        if (quotationTemplateAttachmentDTO == null || tenantId == null || quotationTemplateAttachmentDTO.getTemplateId() == null) {
            return;
        }
        //保存模版附件
        quotationTemplateService.uploadOrDelAttachment(quotationTemplateAttachmentDTO);
        //保存更新模板明细数据
        List<QuotationTplDtl> addQuotationTplDtlList = new ArrayList<>(quotationTemplateAttachmentDTO.getQuotationTplDtls().size());
        List<QuotationTplDtl> updateQuotationTplDtlList = new ArrayList<>(quotationTemplateAttachmentDTO.getQuotationTplDtls().size());
        // 校验数据
        verifySaveQuotationTplDtlList(tenantId, quotationTemplateAttachmentDTO, addQuotationTplDtlList, updateQuotationTplDtlList);

        // Inserts and updates go out only after every check has passed; updates are by primary key
        // with the rows as sent.
        if (CollectionUtils.isNotEmpty(addQuotationTplDtlList)) {
            quotationTplDtlRepository.batchInsert(addQuotationTplDtlList);
        }
        if (CollectionUtils.isNotEmpty(updateQuotationTplDtlList)) {
            quotationTplDtlRepository.batchUpdateByPrimaryKey(updateQuotationTplDtlList);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delQuotationTplDtlList(Long tenantId, List<Long> templateDetailIds) {
        // Only rows that match both the tenant and one of the given ids are deleted. Ids of other
        // tenants, and ids not found, are dropped without error, and an empty id list leaves
        // nothing to delete.
        List<QuotationTplDtl> quotationTplDtlList = new ArrayList<>(templateDetailIds.size());
        if (CollectionUtils.isNotEmpty(templateDetailIds)) {
            quotationTplDtlList.addAll(quotationTplDtlRepository.selectByCondition(
                    Condition.builder(QuotationTplDtl.class)
                            .andWhere(Sqls.custom()
                                    .andEqualTo("tenantId", tenantId)
                                    .andIn("templateDetailId", templateDetailIds)).build()));
        }
        quotationTplDtlRepository.batchDeleteByPrimaryKey(quotationTplDtlList);
    }

    /**
     * Fills the two output lists as a side effect and throws on the first broken rule. The checks
     * run in this order: at least one detail, no duplicates in the request, every update id known,
     * new codes free, updated codes free.
     */
    private void verifySaveQuotationTplDtlList(Long tenantId, QuotationTemplateAttachmentDTO quotationTemplateAttachmentDTO,
                                               List<QuotationTplDtl> addQuotationTplDtlList, List<QuotationTplDtl> updateQuotationTplDtlList) {
        // The stored details of this template and tenant serve both the at-least-one rule and the
        // check that every update id belongs here.
        List<QuotationTplDtl> quotationTplDtlList = quotationTplDtlRepository.selectByCondition(
                Condition.builder(QuotationTplDtl.class)
                        .andWhere(Sqls.custom()
                                .andEqualTo("tenantId", tenantId)
                                .andEqualTo("templateId", quotationTemplateAttachmentDTO.getTemplateId())).build());

        // Throws only when the template has no stored details and the request brings none. A
        // request with an empty list for a template that already has details passes and changes no
        // detail rows.
        if (CollectionUtils.isEmpty(quotationTplDtlList) && CollectionUtils.isEmpty(quotationTemplateAttachmentDTO.getQuotationTplDtls())) {
            throw new CommonException("error.quotation.tpl.dtl.least.one.data");
        }

        // 保存更新时,入参明细中的检验代码重复
        List<String> quotationTplDtlRepeatList = quotationTemplateAttachmentDTO.getQuotationTplDtls().stream()
                .collect(Collectors.groupingBy(QuotationTplDtl::getConfigCode, Collectors.counting()))
                .entrySet().stream()
                .filter(entry -> entry.getValue() > 1)
                .map(Map.Entry::getKey).collect(Collectors.toList());
        // Counting per config code finds repeats inside the request; for example, codes A, B, A
        // give A=2, and the error names A.
        if (CollectionUtils.isNotEmpty(quotationTplDtlRepeatList)) {
            throw new CommonException("error.quotation.tpl.dtl.config_code.repeat", quotationTplDtlRepeatList.get(0));
        }

        // 需要新增的检验代码列表
        List<String> addQuotationTplDtlConfigCodeList = new ArrayList<>(quotationTemplateAttachmentDTO.getQuotationTplDtls().size());
        // 需要更新的检验代码列表
        List<String> updateQuotationTplDtlConfigCodeList = new ArrayList<>(quotationTemplateAttachmentDTO.getQuotationTplDtls().size());
        // 需要更新的模板明细id列表
        List<Long> updateQuotationTplDtlIdList = new ArrayList<>(quotationTemplateAttachmentDTO.getQuotationTplDtls().size());
        // The tenant and template id come from the arguments, overriding any values on the row. A
        // row without a templateDetailId is new; any other row is an update.
        quotationTemplateAttachmentDTO.getQuotationTplDtls().forEach(quotationTplDtl -> {
            quotationTplDtl.setTenantId(tenantId);
            quotationTplDtl.setTemplateId(quotationTemplateAttachmentDTO.getTemplateId());
            if (quotationTplDtl.getTemplateDetailId() == null) {
                addQuotationTplDtlConfigCodeList.add(quotationTplDtl.getConfigCode());
                addQuotationTplDtlList.add(quotationTplDtl);
            } else {
                updateQuotationTplDtlConfigCodeList.add(quotationTplDtl.getConfigCode());
                updateQuotationTplDtlIdList.add(quotationTplDtl.getTemplateDetailId());
                updateQuotationTplDtlList.add(quotationTplDtl);
            }
        });
        if (CollectionUtils.isNotEmpty(updateQuotationTplDtlIdList)) {
            List<Long> existTemplateDetailIdList = quotationTplDtlList.stream()
                    .map(QuotationTplDtl::getTemplateDetailId).collect(Collectors.toList());
            // Each update id must be among the stored ids of this template. For example, stored
            // rows 10 and 11 with updates to 11 and 12 fail on 12, so a row of another template
            // cannot be edited through this one.
            if (!existTemplateDetailIdList.containsAll(updateQuotationTplDtlIdList)) {
                throw new CommonException("error.data_not_exists");
            }
        }
        if (CollectionUtils.isNotEmpty(addQuotationTplDtlConfigCodeList)) {
            // 验证新增是否已存在
            List<QuotationTplDtl> verifyAddQuotationTplDtlList = quotationTplDtlRepository.selectByCondition(
                    Condition.builder(QuotationTplDtl.class)
                            .andWhere(Sqls.custom()
                                    .andEqualTo("tenantId", tenantId)
                                    .andIn("configCode", addQuotationTplDtlConfigCodeList)
                                    .andEqualTo("templateId", quotationTemplateAttachmentDTO.getTemplateId())).build());
            // A new code clashes with any stored row of the template, judged by the stored codes,
            // so a new row cannot take a code that an updated row in the same request is giving
            // up.
            if (CollectionUtils.isNotEmpty(verifyAddQuotationTplDtlList)) {
                throw new CommonException("error.quotation.tpl.dtl.config_code.repeat", verifyAddQuotationTplDtlList.get(0).getConfigCode());
            }
        }

        // 验证修改是否重复
        if (CollectionUtils.isNotEmpty(updateQuotationTplDtlConfigCodeList)) {
            // Excluding the updated ids lets a row keep its own code without clashing with itself,
            // and lets two updated rows swap codes. A clash with a row outside the update set
            // fails, for example row 11 taking code A held by untouched row 10.
            List<QuotationTplDtl> verifyUpdateQuotationTplDtlList = quotationTplDtlRepository.selectByCondition(
                    Condition.builder(QuotationTplDtl.class)
                            .andWhere(Sqls.custom()
                                    .andEqualTo("tenantId", tenantId)
                                    .andEqualTo("templateId", quotationTemplateAttachmentDTO.getTemplateId())
                                    .andIn("configCode", updateQuotationTplDtlConfigCodeList)
                                    .andNotIn("templateDetailId", updateQuotationTplDtlIdList)).build());
            if (CollectionUtils.isNotEmpty(verifyUpdateQuotationTplDtlList)) {
                throw new CommonException("error.quotation.tpl.dtl.config_code.repeat", verifyUpdateQuotationTplDtlList.get(0).getConfigCode());
            }
        }
    }

    /**
     * Replaces the target template's details with copies of the source's in one transaction, so a
     * failed copy leaves the old details in place. If the source and target are the same id, the
     * copy reads after the delete and finds no rows.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void cloneQuotationTplDtl(Long tenantId, CloneQuotationTplDtlDTO cloneQuotationTplDtlDTO) {
        List<QuotationTplDtl> quotationTplDtlList = quotationTplDtlRepository.selectByTemplateId(tenantId, cloneQuotationTplDtlDTO.getTemplateId());
        quotationTplDtlRepository.batchDeleteByPrimaryKey(quotationTplDtlList);
        copyQuotationTplDtl(tenantId, cloneQuotationTplDtlDTO.getSourceTemplateId(), cloneQuotationTplDtlDTO.getTemplateId());
    }

    /**
     * Returns the template header fields together with one page of its details. The header lookup
     * is by id only, and when no template is found the result holds just the detail page.
     */
    @Override
    public QuotationTemplateAttachmentAndDtlDTO queryQuotationTplDtl(Long tenantId, Long templateId, PageRequest pageRequest) {
        Assert.notNull(tenantId, "error.not_null");
        Assert.notNull(templateId, "error.not_null");

        QuotationTplDtl quotationTplDtl = new QuotationTplDtl();
        quotationTplDtl.setTenantId(tenantId);
        quotationTplDtl.setTemplateId(templateId);

        QuotationTemplate quotationTemplate = new QuotationTemplate(templateId);
        quotationTemplate = quotationTemplateRepository.selectByPrimaryKey(quotationTemplate);

        QuotationTemplateAttachmentAndDtlDTO quotationTemplateAttachmentAndDtlDTO = new QuotationTemplateAttachmentAndDtlDTO();
        if (quotationTemplate != null) {
            BeanUtils.copyProperties(quotationTemplate, quotationTemplateAttachmentAndDtlDTO);
        }

        // The probe carries the tenant and template id into the paged query above.
        quotationTemplateAttachmentAndDtlDTO.setQuotationTplDtlPage(queryQuotationTplDtl(quotationTplDtl, pageRequest));
        return quotationTemplateAttachmentAndDtlDTO;
    }

    /**
     * Copies each detail of the old template under the new template id, keeping the tenant and
     * other fields. Rows are inserted one by one, and a template with no details copies nothing.
     * Called by cloneQuotationTplDtl here and by the template service when it creates a new
     * version.
     */
    @Override
    public void copyQuotationTplDtl(Long tenantId, Long oldTemplateId, Long newTemplateId) {
        List<QuotationTplDtl> quotationTplDtlList = quotationTplDtlRepository.selectByTemplateId(tenantId, oldTemplateId);
        for (QuotationTplDtl quotationTplDtl : quotationTplDtlList) {
            // Clearing the id makes insertSelective generate a fresh key instead of colliding with
            // the source row.
            quotationTplDtl.setTemplateDetailId(null);
            quotationTplDtl.setTemplateId(newTemplateId);
            quotationTplDtlRepository.insertSelective(quotationTplDtl);
        }
    }

}
