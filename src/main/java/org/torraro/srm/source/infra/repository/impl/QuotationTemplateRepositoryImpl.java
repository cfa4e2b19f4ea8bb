/*
 * Repository for QuotationTemplate rows: BaseRepositoryImpl supplies generic operations, and two
 * methods return counts from the mapper for a template id given as a string. One method writes a
 * template status, and the list query is paged and sorted with PageHelper.
 */
package org.torraro.srm.source.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.source.api.dto.QuotationTemplateQueryDTO;
import org.torraro.srm.source.domain.entity.QuotationTemplate;
import org.torraro.srm.source.domain.repository.QuotationTemplateRepository;
import org.torraro.srm.source.infra.mapper.QuotationTemplateMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class QuotationTemplateRepositoryImpl extends BaseRepositoryImpl<QuotationTemplate> implements QuotationTemplateRepository {

    @Autowired
    QuotationTemplateMapper quotationTemplateMapper;


    /**
     * The template id arrives as a String and is forwarded without conversion.
     */
    @Override
    public int selectQuotationDimension(String templateId) {
        return quotationTemplateMapper.selectQuotationDimension(templateId);
    }

    @Override
    public int selectQuotationDetails(String templateId) {
        return quotationTemplateMapper.selectQuotationDetails(templateId);
    }


    /**
     * Forwards id and status to the mapper's update and discards any result, so callers cannot
     * tell how many rows changed.
     */
    @Override
    public void SingleUpdateTemplateRelease(String templateId, String templateStatus) {
        quotationTemplateMapper.SingleUpdateTemplateRelease(templateId, templateStatus);
    }

    /**
     * doPageAndSort runs listQuotationTemplate inside the lambda with the page, size and sort of
     * pageRequest.
     */
    @Override
    public Page<QuotationTemplate> pageQuotationTemplate(QuotationTemplateQueryDTO quotationTemplate, PageRequest pageRequest) {

        return PageHelper.doPageAndSort(pageRequest, () -> quotationTemplateMapper.listQuotationTemplate(quotationTemplate));

    }


}
