package org.torraro.srm.source.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.source.api.dto.QuotationTemplateAttachmentDTO;
import org.torraro.srm.source.api.dto.QuotationTemplateQueryDTO;
import org.torraro.srm.source.api.dto.QuotationTemplateUnlockDTO;
import org.torraro.srm.source.domain.entity.QuotationTemplate;

/**
 * (QuotationTemplate)应用服务
 *
 */
public interface QuotationTemplateService {

    /**
     * (行列)保存/修改
     *
     * @param quotationTemplates 报价单模板明细
     * @param organizationId     租户Id
     * @return 保存或执行的报价模板列表
     */
    List<QuotationTemplate> batchSaveOrUpdateQuotation(List<QuotationTemplate> quotationTemplates, Long organizationId);

    /**
     * 模板发布
     *
     * @param quotationTemplate 报价模板
     * @param organizationId    租户Id
     */
    void batchReleaseTemplate(QuotationTemplate quotationTemplate, Long organizationId);


    /**
     * 模板解锁
     *
     * @param organizationId         组织ID
     * @param quotationTemplateYnDTO 解锁参数
     * @return 报价模板
     */
    QuotationTemplate unlockQuotationTemplate(Long organizationId, QuotationTemplateUnlockDTO quotationTemplateYnDTO);

    /**
     * 模板复制
     *
     * @param organizationId    组织id
     * @param quotationTemplate 报价模板
     * @return 复制模板
     */
    QuotationTemplate copyQuotationTemplate(Long organizationId, QuotationTemplate quotationTemplate);

    /**
     * 报价单模板分页列表
     *
     * @param organizationId        租户ID
     * @param quotationTemplateYn   查询条件
     * @param pageRequest           分页参数
     * @return                      报价单模板
     */
    Page<QuotationTemplate> pageQuotationTemplate(Long organizationId, QuotationTemplateQueryDTO quotationTemplateYn, PageRequest pageRequest);

    /**
     * 报价模板附件上传/删除
     *
     * @param quotationTemplateAttachment 报价附件模板
     */
    void uploadOrDelAttachment(QuotationTemplateAttachmentDTO quotationTemplateAttachment);
}
