package org.torraro.srm.source.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.source.api.dto.CloneQuotationTplDtlDTO;
import org.torraro.srm.source.api.dto.QuotationTemplateAttachmentAndDtlDTO;
import org.torraro.srm.source.api.dto.QuotationTemplateAttachmentDTO;
import org.torraro.srm.source.api.dto.QuotationTplDtlDTO;
import org.torraro.srm.source.domain.entity.QuotationTplDtl;

/**
 * (QuotationTplDtl)应用服务
 *
 */
public interface QuotationTplDtlService {

    /**
     * 查询采购分配列表
     *
     * @param quotationTplDtlQuery 查询参数
     * @param pageRequest          分页参数
     * @return 采购分配列表
     */
    Page<QuotationTplDtlDTO> queryQuotationTplDtl(QuotationTplDtl quotationTplDtlQuery, PageRequest pageRequest);

    /**
     * 保存采购分配
     *
     * @param templateId             模板头ID
     * @param quotationTplDtlYnSaves 保存参数
     */
    void saveQuotationTplDtlList(Long templateId, QuotationTemplateAttachmentDTO quotationTplDtlYnSaves);

    /**
     * 删除行
     *
     * @param templateId    模板头ID
     * @param yesLineIdList 选中的行
     */
    void delQuotationTplDtlList(Long templateId, List<Long> yesLineIdList);

    /**
     * 复制已分配采购组
     *
     * @param organizationId 租户ID
     * @param templateId     模板ID
     * @param copyTemplateId 复制模板ID
     */
    void copyQuotationTplDtl(Long organizationId, Long templateId, Long copyTemplateId);

    /**
     * 克隆多个采购组
     *
     * @param organizationId        租户ID
     * @param cloneQuotationTplDtlYn 克隆采购参数
     */
    void cloneQuotationTplDtl(Long organizationId, CloneQuotationTplDtlDTO cloneQuotationTplDtlYn);

    /**
     * 查询附件和采购分配信息
     *
     * @param organizationId 租户ID
     * @param templateId     模板ID
     * @param pageRequest    分页参数
     * @return 附件和采购分配信息
     */
    QuotationTemplateAttachmentAndDtlDTO queryQuotationTplDtl(Long organizationId, Long templateId, PageRequest pageRequest);
}
