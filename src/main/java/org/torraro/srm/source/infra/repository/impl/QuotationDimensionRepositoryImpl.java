/*
 * Repository for QuotationDimension rows, which the queries here match against templates, item
 * categories and items. Mapper-backed queries take their tenant, template and category filters
 * from QuotationDimensionQueryDTO. Item category codes are upper-cased before they reach the
 * mapper, while names are passed as given. The two template item queries are paged and sorted by
 * PageHelper, and the lookup by template uses BaseRepositoryImpl's condition query.
 */
package org.torraro.srm.source.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.source.api.dto.QuotationDimensionDTO;
import org.torraro.srm.source.api.dto.QuotationDimensionQueryDTO;
import org.torraro.srm.source.api.dto.QuotationDimensionSimpleDTO;
import org.torraro.srm.source.domain.entity.QuotationDimension;
import org.torraro.srm.source.domain.repository.QuotationDimensionRepository;
import org.torraro.srm.source.infra.mapper.QuotationDimensionMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class QuotationDimensionRepositoryImpl extends BaseRepositoryImpl<QuotationDimension> implements QuotationDimensionRepository {

    @Autowired
    private QuotationDimensionMapper quotationDimensionMapper;

    /**
     * StringUtils.upperCase turns a code such as "ab01" into "AB01" and keeps null as null, so an
     * absent code filter stays absent; the template code is passed as well.
     */
    @Override
    public List<QuotationDimensionDTO> listTemplateCategory(QuotationDimensionQueryDTO queryDTO) {
        return quotationDimensionMapper.selectCategoryDtoOfQuotationTemplate(queryDTO.getTenantId(), queryDTO.getTemplateId(),
                StringUtils.upperCase(queryDTO.getItemCategoryCode()), queryDTO.getItemCategoryName(), queryDTO.getTemplateCode());
    }

    /**
     * doPageAndSort applies the page, size and sort of pageRequest to the one mapper query run
     * inside the lambda, then returns the rows as a Page.
     */
    @Override
    public Page<QuotationDimensionDTO> pageAssignableTemplateItem(PageRequest pageRequest, QuotationDimensionQueryDTO queryDTO) {
        return PageHelper.doPageAndSort(pageRequest, () -> quotationDimensionMapper.selectAssignableTemplateItem(queryDTO.getTenantId(),
                queryDTO.getTemplateId(), StringUtils.upperCase(queryDTO.getItemCategoryCode()), queryDTO.getItemCategoryName(),
                queryDTO.getTemplateCode()));
    }

    /**
     * Uses the same filters as pageAssignableTemplateItem except templateCode, which this query
     * does not receive.
     */
    @Override
    public Page<QuotationDimensionDTO> pageAssignedTemplateItem(PageRequest pageRequest, QuotationDimensionQueryDTO queryDTO) {
        return PageHelper.doPageAndSort(pageRequest, () -> quotationDimensionMapper.selectAssignedTemplateItem(queryDTO.getTenantId(),
                queryDTO.getTemplateId(), StringUtils.upperCase(queryDTO.getItemCategoryCode()), queryDTO.getItemCategoryName()));
    }

    /**
     * Builds a condition requiring templateId and tenantId to equal the given values, and returns
     * every matching dimension without paging.
     */
    @Override
    public List<QuotationDimension> listQuotationDimensionByTemplateId(Long tenantId, Long templateId) {
        return this.selectByCondition(Condition.builder(QuotationDimension.class).andWhere(Sqls.custom()
                .andEqualTo("templateId", templateId)
                .andEqualTo("tenantId", tenantId)
        ).build());
    }

    /**
     * Unlike the template queries, codes and names go to the mapper with their case unchanged.
     */
    @Override
    public List<QuotationDimensionSimpleDTO> selectEnableCloneItemCategory(Long tenantId, String categoryCode,
                                                                           String categoryName) {
        return quotationDimensionMapper.selectEnableCloneItemCategory(tenantId, categoryCode, categoryName);
    }

    @Override
    public List<QuotationDimensionSimpleDTO> selectEnableCloneItem(Long tenantId, String itemCode, String itemName) {
        return quotationDimensionMapper.selectEnableCloneItem(tenantId, itemCode, itemName);

    }

    @Override
    public List<QuotationDimensionDTO> selectQuotationDisExist(String quotationDimension, Long quotationDimensionValue, Long tenantId, Long templateId) {
        return quotationDimensionMapper.selectQuotationDisExist(quotationDimension, quotationDimensionValue, tenantId, templateId);
    }


}
