package org.torraro.srm.source.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.source.api.dto.QuotationDimensionDTO;
import org.torraro.srm.source.api.dto.QuotationDimensionQueryDTO;
import org.torraro.srm.source.api.dto.QuotationDimensionSaveDTO;
import org.torraro.srm.source.api.dto.QuotationDimensionSimpleDTO;
import org.torraro.srm.source.domain.entity.QuotationDimension;

/**
 * 报价维度配置表应用服务
 *
 */
public interface QuotationDimensionService {

    /**
     * 查询模板下维度目录树
     *
     * @param dimensionQueryDTO 查询条件
     * @return 维度树
     */
    List<QuotationDimensionDTO> listTreeTemplateCategory(QuotationDimensionQueryDTO dimensionQueryDTO);

    /**
     * 查询可分配的维度项目
     *
     * @param pageRequest       分页查询参数
     * @param dimensionQueryDTO 维度头模板参数
     * @return 维度树
     */
    Page<QuotationDimensionDTO> pageAssignableTemplateItem(PageRequest pageRequest, QuotationDimensionQueryDTO dimensionQueryDTO);

    /**
     * 查询已分配的维度项目
     *
     * @param pageRequest       分页参数
     * @param dimensionQueryDTO 查询条件
     * @return 维度树
     */
    Page<QuotationDimensionDTO> pageAssignedTemplateItem(PageRequest pageRequest, QuotationDimensionQueryDTO dimensionQueryDTO);

    /**
     * 批量删除报价维度
     *
     * @param quotationDimensions 报价维度明细
     */
    void batchDeleteQuotationDimension(List<QuotationDimension> quotationDimensions);

    /**
     * 保存
     *
     * @param organizationId 租户ID
     * @param saveDTO        保存参数
     */
    void batchSaveQuotationDimension(Long organizationId, QuotationDimensionSaveDTO saveDTO);


    /**
     * 查询可复制报价维度和子目录
     *
     * @param dimensionSimpleDTO 查询参数
     * @param pageRequest        分页参数
     * @return 返回结果
     */
    Page<QuotationDimensionSimpleDTO> queryEnableCloneItemOrCategory(QuotationDimensionSimpleDTO dimensionSimpleDTO, PageRequest pageRequest);

    /**
     * 复制维度
     *
     * @param organizationId 租户ID
     * @param templateId     模板ID
     * @param copyDimension  复制的维度
     */
    void copyQuotationDimension(Long organizationId, Long templateId, Long copyDimension);
}
