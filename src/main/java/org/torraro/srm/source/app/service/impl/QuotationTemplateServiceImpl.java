/*
 * Maintains quotation templates for a tenant: batch create or update of template headers, release
 * after checks on dimensions and details, attachment settings, paging, and an unlock that turns
 * the released latest version into a new editable version. Unlocking checks the status and that
 * the next version number is still free. It then calls copyQuotationTemplate, which clears the
 * latest flag on the old row, inserts the next version and asks the dimension and detail services
 * to copy their rows under the new id. Status is NEW on create, RELEASED on publish and UPDATED on
 * a copied version, and latestFlag "1" marks the current version.
 */
package org.torraro.srm.source.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.source.api.dto.QuotationDimensionDTO;
import org.torraro.srm.source.api.dto.QuotationTemplateAttachmentDTO;
import org.torraro.srm.source.api.dto.QuotationTemplateQueryDTO;
import org.torraro.srm.source.api.dto.QuotationTemplateUnlockDTO;
import org.torraro.srm.source.app.service.QuotationDimensionService;
import org.torraro.srm.source.app.service.QuotationTemplateService;
import org.torraro.srm.source.app.service.QuotationTplDtlService;
import org.torraro.srm.source.domain.entity.QuotationDimension;
import org.torraro.srm.source.domain.entity.QuotationTemplate;
import org.torraro.srm.source.domain.entity.QuotationTplDtl;
import org.torraro.srm.source.domain.repository.QuotationDimensionRepository;
import org.torraro.srm.source.domain.repository.QuotationTemplateRepository;
import org.torraro.srm.source.domain.repository.QuotationTplDtlRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.srm.common.convert.bean.BeanConvertor;

@Service
public class QuotationTemplateServiceImpl implements QuotationTemplateService {

    @Autowired
    private QuotationTemplateRepository quotationTemplateRepository;
    @Autowired
    private QuotationDimensionRepository quotationDimensionRepository;
    @Autowired
    private QuotationTplDtlRepository quotationTplDtlRepository;
    /**
     * The dimension and detail services supply the child-row copies made when a new template
     * version is created; QuotationTplDtlServiceImpl in turn injects this service.
     */
    @Autowired
    private QuotationDimensionService quotationDimensionService;
    @Autowired
    private QuotationTplDtlService quotationTplDtlService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public QuotationTemplate unlockQuotationTemplate(Long tenantId, QuotationTemplateUnlockDTO quotationTemplateUnlockDTO) {
        // The DTO is converted into a template object only to carry the key for the primary-key
        // lookup; the loaded row then replaces it.
        QuotationTemplate template = new QuotationTemplate();
        BeanConvertor.convert(quotationTemplateUnlockDTO, template);
        template = quotationTemplateRepository.selectByPrimaryKey(template);
        Assert.notNull(template, "error.quotation_template.not_exist");
        // 校验模板状态是否已发布且为最新版本
        Boolean isStatusError = StringUtils.equals("RELEASED",template.getTemplateStatus()) && StringUtils.equals("1",template.getLatestFlag());
        // Passes only when the stored template is RELEASED and flagged latest; otherwise the
        // status error is raised and nothing is copied.
        Assert.isTrue(isStatusError,"error.quotation_template.unlock.status_error");
        // 若已存在升级版本,则报错
        QuotationTemplate copyQuotationTemplate = new QuotationTemplate();
        copyQuotationTemplate.setTenantId(tenantId);
        copyQuotationTemplate.setTemplateNum(template.getTemplateNum());
        // Probes for the tenant, the template number and the next version. For example, a released
        // version 3 fails here if a version 4 row already exists, so version 3 cannot be unlocked
        // twice.
        copyQuotationTemplate.setVersionNumber(template.getVersionNumber() + 1L);
        copyQuotationTemplate = quotationTemplateRepository.selectOne(copyQuotationTemplate);
        Assert.isNull(copyQuotationTemplate, "error.quotation_template.copied");
        // 复制模板(包含维度和明细)
        template = copyQuotationTemplate(tenantId, template);
        return template;
    }

    /**
     * Creates the next version of a loaded template in a fixed order: demote the old row, insert
     * the new header, then copy dimensions and details keyed by the old and new ids. The old
     * version number must be non-null because it is unboxed for the addition.
     */
    @Override
    public QuotationTemplate copyQuotationTemplate(Long tenantId, QuotationTemplate oldQuotationTemplate){
        // 复制相同报价单主信息
        QuotationTemplate quotationTemplate = new QuotationTemplate();
        BeanConvertor.convert(oldQuotationTemplate, quotationTemplate);
        // 将旧版本模板设置为非最新版本
        quotationTemplate.setLatestFlag("0");
        // The copy still holds the old templateId here, so this update writes latestFlag "0" onto
        // the old row and no other column.
        quotationTemplateRepository.updateOptional(quotationTemplate, "latestFlag");
        // 设置最新版本模板
        quotationTemplate.setTemplateId(null);
        quotationTemplate.setLatestFlag("1");
        quotationTemplate.setTemplateStatus("UPDATED");
        quotationTemplate.setVersionNumber(oldQuotationTemplate.getVersionNumber() + 1L);
        quotationTemplateRepository.insertSelective(quotationTemplate);
        // The generated id is the parent key for the child copies below, so a missing id stops the
        // copy before any child row is written.
        Assert.notNull(quotationTemplate.getTemplateId(), "error.quotation_template.copy.failed");
        // 复制模板维度
        quotationDimensionService.copyQuotationDimension(tenantId, oldQuotationTemplate.getTemplateId(), quotationTemplate.getTemplateId());
        // 复制模板明细
        quotationTplDtlService.copyQuotationTplDtl(tenantId, oldQuotationTemplate.getTemplateId(), quotationTemplate.getTemplateId());
        return quotationTemplate;
    }

    @Override
    public void uploadOrDelAttachment(QuotationTemplateAttachmentDTO quotationTemplateAttachmentDTO) {
        // Both the template id and the attachment-required flag must be present; the attachment
        // uuid is not checked and is written as given.
        Assert.notNull(quotationTemplateAttachmentDTO.getTemplateId(), "error.not_null");
        Assert.notNull(quotationTemplateAttachmentDTO.getAttachmentNeedFlag(), "error.not_null");

        QuotationTemplate quotationTemplate = new QuotationTemplate(quotationTemplateAttachmentDTO.getTemplateId());
        quotationTemplate = quotationTemplateRepository.selectByPrimaryKey(quotationTemplate);
        if (quotationTemplate == null) {
            throw new CommonException("error.data_not_exists");
        }
        quotationTemplate.setAttachmentUuid(quotationTemplateAttachmentDTO.getAttachmentUuid());
        quotationTemplate.setAttachmentNeedFlag(quotationTemplateAttachmentDTO.getAttachmentNeedFlag());
        // Only the two attachment columns are written back onto the loaded row, leaving the other
        // template columns as stored.
        quotationTemplateRepository.updateOptional(quotationTemplate, "attachmentUuid","attachmentNeedFlag");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<QuotationTemplate> batchSaveOrUpdateQuotation(List<QuotationTemplate> quotationTemplates, Long organizationId) {
        // An empty or null list returns an empty list without touching the database.
        if (CollectionUtils.isEmpty(quotationTemplates)) {
            return Collections.emptyList();
        }
        // Duplicate checks run before any row is changed, so a conflict anywhere in the batch
        // rejects the whole batch.
        checkIsRepeatTemplate(quotationTemplates, organizationId);
        List<QuotationTemplate> addList = new ArrayList<>();
        List<QuotationTemplate> updateList = new ArrayList<>();
        // Each item is stamped with the caller's tenant, overriding any tenant it carried, and is
        // sorted by whether it already has an id.
        quotationTemplates.forEach(quotationTemplate -> {
            quotationTemplate.setTenantId(organizationId);
            if (quotationTemplate.getTemplateId() == null) {
                // 如果为新增,那么最新版本标识设置为1,且状态设置为新建
                quotationTemplate.setLatestFlag("1");
                quotationTemplate.setTemplateStatus("NEW");
                addList.add(quotationTemplate);
            } else {
                QuotationTemplate quotationTemplateSingle = quotationTemplateRepository.selectByPrimaryKey(quotationTemplate.getTemplateId());
                // An id that is missing or belongs to another tenant is reported as not existing,
                // and the batch stops before any insert or update.
                if (quotationTemplateSingle == null || !Objects.equals(quotationTemplateSingle.getTenantId(), organizationId)) {
                    throw new CommonException("error.data_not_exists");
                }
                // 添加版本号
                quotationTemplate.setObjectVersionNumber(quotationTemplateSingle.getObjectVersionNumber());
                updateList.add(quotationTemplate);
            }
        });
        if (CollectionUtils.isNotEmpty(addList)) {
            // New rows go in one batch insert and existing ones in one selective batch update,
            // after every item has been classified.
            quotationTemplateRepository.batchInsertSelective(addList);
        }
        if (CollectionUtils.isNotEmpty(updateList)) {
            quotationTemplateRepository.batchUpdateByPrimaryKeySelective(updateList);
        }
        // Returns the input list itself, now carrying the tenant, flag and status changes made
        // above.
        return quotationTemplates;
    }

    /**
     * 发布校验
     */
    private void checkCanPublish(QuotationTemplate template) {
        // 检验维度维护
        List<QuotationDimension> quotationDimensionList = quotationDimensionRepository
                .selectByCondition(Condition.builder(QuotationDimension.class)
                        .andWhere(Sqls.custom()
                                .andEqualTo("templateId", template.getTemplateId())
                                .andEqualTo("tenantId", template.getTenantId())).build());
        // A template with no dimension rows for its tenant cannot be released.
        if (CollectionUtils.isEmpty(quotationDimensionList)) {
            throw new CommonException("error.ssrc_quotation_dimension.not_found");
        }

        // Each dimension and its value are checked through selectQuotationDisExist. Any row that
        // query returns fails the release, and the message names the item category code and
        // template number from the first returned row.
        quotationDimensionList.forEach(quotationDimension -> {
            List<QuotationDimensionDTO> quotationDimensionDTOList = quotationDimensionRepository.selectQuotationDisExist(quotationDimension.getQuotationDimension(),
                    quotationDimension.getQuotationDimensionValue(), quotationDimension.getTenantId(), quotationDimension.getTemplateId());
            if (CollectionUtils.isNotEmpty(quotationDimensionDTOList)) {
                throw new CommonException("error.ssrc_quotation_dimension.exist", quotationDimensionDTOList.get(0).getItemCategoryCode(),
                        quotationDimensionDTOList.get(0).getTemplateNum());
            }
        });

        // 检验模版明细表
        List<QuotationTplDtl> quotationTplDtlList = quotationTplDtlRepository.selectByCondition(
                Condition.builder(QuotationTplDtl.class)
                        .andWhere(Sqls.custom()
                                .andEqualTo("templateId", template.getTemplateId())
                                .andEqualTo("tenantId", template.getTenantId())).build());
        // Release also needs at least one detail row for the template and tenant. Dimensions are
        // checked first, so a template missing both reports the dimension error.
        if (CollectionUtils.isEmpty(quotationTplDtlList)) {
            throw new CommonException("error.ssrc_quotation_details.not_found");
        }

    }

    /**
     * Releases one template: the argument supplies only the id and a non-null status, while the
     * checks and the new status apply to the row loaded from the database.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchReleaseTemplate(QuotationTemplate template, Long organizationId) {
        Assert.notNull(template, "error.data_not_exists");
        // The status on the argument must be non-null but its value is not used; the new status is
        // always RELEASED.
        Assert.notNull(template.getTemplateStatus(), "error.not_null");
        QuotationTemplate quotationTemplate = quotationTemplateRepository.selectByPrimaryKey(template.getTemplateId());
        Assert.notNull(quotationTemplate, "error.data_not_exists");

        //发布校验
        checkCanPublish(quotationTemplate);

        quotationTemplate.setTemplateStatus("RELEASED");
        quotationTemplate.setLastUpdateDate(new Date());
        // Only the status and the last update date are written, with the date taken from the
        // server clock.
        quotationTemplateRepository.updateOptional(quotationTemplate,"templateStatus","lastUpdateDate");
    }

    /**
     *
     * @param quotationTemplates
     * @param organizationId
     *          1、报价单模板与版本号不能重复
     *          2、报价单模板编码与数据库不能重复
     */
    private void checkIsRepeatTemplate(List<QuotationTemplate> quotationTemplates, Long organizationId) {
        // Validates a batch before saving. The set collects templateNum_versionNumber keys, and
        // for new templates the template number must not yet exist in the tenant.
        Set<String> templates = new HashSet<>();
        quotationTemplates.forEach(quotationTemplate -> {
            StringBuffer sb = new StringBuffer();
            sb.append(quotationTemplate.getTemplateNum());
            sb.append("_");
            sb.append(quotationTemplate.getVersionNumber());
            // Set.add returns false on a repeat. For example, two items QT01 with version 1 both
            // give "QT01_1" and the batch is rejected, while QT01 versions 1 and 2 pass. A null
            // number or version appears as "null" in the key.
            if (!templates.add(sb.toString())) {
                throw new CommonException("error.ssrc_quotation_template.can_not_repeat");
            }
            if (quotationTemplate.getTemplateId() == null) {
                // For an item without an id, any stored template in the tenant with the same
                // number counts, whatever its version, so a new version of an existing number
                // cannot be added this way. Items with an id skip this database check.
                int countTemplate = quotationTemplateRepository.selectCountByCondition(
                        Condition.builder(QuotationTemplate.class)
                                .andWhere(Sqls.custom()
                                        .andEqualTo("templateNum", quotationTemplate.getTemplateNum())
                                        .andEqualTo("tenantId", organizationId)).build());
                if (countTemplate != 0) {
                    throw new CommonException("error.ssrc_quotation_template.can_not_repeat");
                }
            }
        });
    }

    @Override
    public Page<QuotationTemplate> pageQuotationTemplate(Long tenantId, QuotationTemplateQueryDTO quotationTemplateQueryDTO, PageRequest pageRequest) {
        // The path tenant overwrites any tenant on the query DTO, so the repository sees the
        // caller's tenant; the DTO passed in is changed.
        quotationTemplateQueryDTO.setTenantId(tenantId);
        return quotationTemplateRepository.pageQuotationTemplate(quotationTemplateQueryDTO, pageRequest);
    }

    /**
     * Checks that a template has at least one dimension and one detail row, counting by template
     * id alone without a tenant filter; the dimension check runs first.
     */
    private void checkIsDetailsTemplate(long templateId) {
        //维度检验
        int countDimension = quotationDimensionRepository.selectCountByCondition(
                Condition.builder(QuotationDimension.class)
                        .andWhere(Sqls.custom()
                                .andEqualTo("templateId", templateId)).build());
        if (Objects.equals(countDimension, 0)) {
            throw new CommonException("error.ssrc_quotation_dimension.not_found");
        }
        //明细检验
        int countDetails = quotationTplDtlRepository.selectCountByCondition(
                Condition.builder(QuotationTplDtl.class)
                        .andWhere(Sqls.custom()
                                .andEqualTo("templateId", templateId)).build());
        if (Objects.equals(countDetails, 0)) {
            throw new CommonException("error.ssrc_quotation_details.not_found");
        }
    }
}
