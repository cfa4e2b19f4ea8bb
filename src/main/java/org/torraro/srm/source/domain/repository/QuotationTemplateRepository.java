package org.torraro.srm.source.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.source.api.dto.QuotationTemplateQueryDTO;
import org.torraro.srm.source.domain.entity.QuotationTemplate;

/**
 * 寻源报价模板头表Repository
 *
 */
public interface QuotationTemplateRepository extends BaseRepository<QuotationTemplate> {

    /**
     * 判断是否已维护模板维度字段
     *
     * @param quotationTemplateCode
     * @return
     */
    int selectQuotationDimension(String quotationTemplateCode);

    /**
     * 判断是否已维护模板字段
     *
     * @param quotationTemplateCode
     * @return
     */
    int selectQuotationDetails(String quotationTemplateCode);

    /**
     * 单独更新发布状态
     *
     * @param quotationTemplateCode
     * @param status
     */
    void SingleUpdateTemplateRelease(String quotationTemplateCode, String status);

    /**
     * 分页查询模板信息： 根据字典数据规则改造
     *
     * @param termQuotationTemplate
     * @param pageRequest
     * @return 报价模板头层级信息
     */
    Page<QuotationTemplate> pageQuotationTemplate(QuotationTemplateQueryDTO termQuotationTemplate, PageRequest pageRequest);

}
