/*
 * Maintains the items or item categories assigned to quotation templates, which this code calls
 * quotation dimensions. It lists them as a category tree and as pages of assignable and assigned
 * entries. It also batch-saves and deletes them and copies a template's dimensions onto another
 * template. Saving first stamps the tenant, template, dimension type and value onto each incoming
 * row. For category dimensions, rows marked for deletion are removed in the same transaction that
 * inserts the rest. The clone lookup chooses an item or a category query based on the template's
 * own dimension.
 */
package org.torraro.srm.source.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;
import java.util.stream.Collectors;

import org.torraro.srm.source.api.dto.QuotationDimensionDTO;
import org.torraro.srm.source.api.dto.QuotationDimensionQueryDTO;
import org.torraro.srm.source.api.dto.QuotationDimensionSaveDTO;
import org.torraro.srm.source.api.dto.QuotationDimensionSimpleDTO;
import org.torraro.srm.source.app.service.QuotationDimensionService;
import org.torraro.srm.source.domain.entity.QuotationDimension;
import org.torraro.srm.source.domain.entity.QuotationTemplate;
import org.torraro.srm.source.domain.repository.QuotationDimensionRepository;
import org.torraro.srm.source.domain.repository.QuotationTemplateRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Service
public class QuotationDimensionServiceImpl implements QuotationDimensionService {

    @Autowired
    QuotationDimensionRepository quotationDimensionRepository;

    @Autowired
    QuotationTemplateRepository quotationTemplateRepository;

    /**
     * Marks a submitted category row as one to delete. Any other value, including null, means the
     * row is inserted.
     */
    private static final Integer ITEM_CATEGORY_DELETE_FLAG = 1;

    @Override
    public List<QuotationDimensionDTO> listTreeTemplateCategory(QuotationDimensionQueryDTO queryDTO) {
        // The repository returns a flat list of template categories, and buildTree arranges it
        // into the nested structure the caller receives.
        return QuotationDimensionDTO.buildTree(quotationDimensionRepository.listTemplateCategory(queryDTO));
    }

    @Override
    public Page<QuotationDimensionDTO> pageAssignableTemplateItem(PageRequest pageRequest, QuotationDimensionQueryDTO queryDTO) {
        return quotationDimensionRepository.pageAssignableTemplateItem(pageRequest, queryDTO);
    }

    @Override
    public Page<QuotationDimensionDTO> pageAssignedTemplateItem(PageRequest pageRequest, QuotationDimensionQueryDTO queryDTO) {
        return quotationDimensionRepository.pageAssignedTemplateItem(pageRequest, queryDTO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchDeleteQuotationDimension(List<QuotationDimension> quotationDimensionList) {
        quotationDimensionRepository.batchDeleteByPrimaryKey(quotationDimensionList);
    }

    private static List<QuotationDimension> filterAndBuildDimensionList(Long organizationId, QuotationDimensionSaveDTO quotationDimensionSaveDTO) {
        // The save DTO, its template id and the tenant must all be present, or an
        // IllegalArgumentException with these codes is thrown before anything is written.
        Assert.notNull(quotationDimensionSaveDTO, "error.source_template_id_not_found");
        Assert.notNull(quotationDimensionSaveDTO.getTemplateId(), "error.source_template_id_not_found");
        Assert.notNull(organizationId, "TENANT_ID_ERROR");
        List<QuotationDimension> quotationDimensionList = quotationDimensionSaveDTO.getQuotationDimensionList();
        // The incoming entities are modified in place and returned. quotationDimensionValue always
        // takes itemCategoryId, whatever the dimension type.
        quotationDimensionList.forEach(quotationDimension -> {
            quotationDimension.setTenantId(organizationId);
            quotationDimension.setTemplateId(quotationDimensionSaveDTO.getTemplateId());
            quotationDimension.setQuotationDimension(quotationDimensionSaveDTO.getQuotationDimensionType());
            quotationDimension.setQuotationDimensionValue(quotationDimension.getItemCategoryId());
        });
        return quotationDimensionList;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchSaveQuotationDimension(Long organizationId, QuotationDimensionSaveDTO quotationDimensionSaveDTO) {
        List<QuotationDimension> quotationDimensionList = filterAndBuildDimensionList(organizationId, quotationDimensionSaveDTO);
        List<QuotationDimension> addDimensionList = quotationDimensionList;
        String dimensionType = quotationDimensionSaveDTO.getQuotationDimensionType();
        // The type is compared without regard to case, so "item_category" also enables delete
        // handling. Any other type inserts every row.
        if ("ITEM_CATEGORY".equalsIgnoreCase(dimensionType)) {
            // Example: three rows with deleteFlag 1, 0 and null. The first is deleted by primary
            // key, and the other two are inserted, because null does not equal 1.
            List<QuotationDimension> deleteDimensionList = quotationDimensionList.stream().filter(quotationDimension -> ITEM_CATEGORY_DELETE_FLAG.equals(quotationDimension.getDeleteFlag())).collect(Collectors.toList());
            addDimensionList = quotationDimensionList.stream().filter(quotationDimension -> !ITEM_CATEGORY_DELETE_FLAG.equals(quotationDimension.getDeleteFlag())).collect(Collectors.toList());
            quotationDimensionRepository.batchDeleteByPrimaryKey(deleteDimensionList);
        }
        // For non-category types this inserts the whole list, and rows carrying a deleteFlag are
        // inserted too.
        quotationDimensionRepository.batchInsert(addDimensionList);
    }

    @Override
    public Page<QuotationDimensionSimpleDTO> queryEnableCloneItemOrCategory(QuotationDimensionSimpleDTO quotationDimensionSimpleDTO, PageRequest pageRequest) {
        // Both the DTO and its templateId are required. Without them the request fails with
        // error.not_null before any query runs.
        if (quotationDimensionSimpleDTO != null && quotationDimensionSimpleDTO.getTemplateId() != null) {
            QuotationTemplate quotationTemplate = new QuotationTemplate(quotationDimensionSimpleDTO.getTemplateId());
            quotationTemplate = quotationTemplateRepository.selectByPrimaryKey(quotationTemplate);
            if (quotationTemplate == null) {
                throw new CommonException("error.data_not_exists");
            }
            Page<QuotationDimensionSimpleDTO> quotationDimensionSimpleDTOPage = new Page<>();
            // Unlike the save path, the template dimension is compared here with case. A template
            // whose dimension is neither "ITEM_CATEGORY" nor "ITEM" is rejected as
            // error.data_invalid.
            if ("ITEM_CATEGORY".equals(quotationTemplate.getTemplateDimension())) {
                // The page request wraps the repository call, so paging and sorting apply to that
                // query. It is filtered by the tenant, item code and item name from the DTO.
                quotationDimensionSimpleDTOPage = PageHelper.doPageAndSort(pageRequest, () -> quotationDimensionRepository.selectEnableCloneItemCategory(quotationDimensionSimpleDTO.getTenantId(), quotationDimensionSimpleDTO.getItemCode(), quotationDimensionSimpleDTO.getItemName()));
            } else if ("ITEM".equals(quotationTemplate.getTemplateDimension())) {
                quotationDimensionSimpleDTOPage = PageHelper.doPageAndSort(pageRequest, () -> quotationDimensionRepository.selectEnableCloneItem(quotationDimensionSimpleDTO.getTenantId(), quotationDimensionSimpleDTO.getItemCode(), quotationDimensionSimpleDTO.getItemName()));
            } else {
                throw new CommonException("error.data_invalid");
            }
            return quotationDimensionSimpleDTOPage;
        } else {
            throw new CommonException("error.not_null");
        }
    }

    @Override
    public void copyQuotationDimension(Long tenantId, Long oldTemplateId, Long newTemplateId) {
        // Reads every dimension of the old template within the tenant and re-inserts each one
        // under the new template.
        List<QuotationDimension> quotationDimensionList = quotationDimensionRepository.listQuotationDimensionByTemplateId(tenantId, oldTemplateId);
        for (QuotationDimension quotationDimension : quotationDimensionList) {
            // Clearing the id makes insertSelective create a new row instead of reusing the source
            // row's key. Each row is inserted with its own call.
            quotationDimension.setDimensionId(null);
            quotationDimension.setTemplateId(newTemplateId);
            quotationDimensionRepository.insertSelective(quotationDimension);
        }
    }
}
