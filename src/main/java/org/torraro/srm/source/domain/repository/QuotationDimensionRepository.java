package org.torraro.srm.source.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.source.api.dto.QuotationDimensionDTO;
import org.torraro.srm.source.api.dto.QuotationDimensionQueryDTO;
import org.torraro.srm.source.api.dto.QuotationDimensionSimpleDTO;
import org.torraro.srm.source.domain.entity.QuotationDimension;

/**
 * 报价模板维度表Repository
 *
 */
public interface QuotationDimensionRepository extends BaseRepository<QuotationDimension> {

    /**
     * 查询品类
     *
     * @param itemCategoryDTO 目标参数
     * @return 模板品类列表
     */
    List<QuotationDimensionDTO> listTemplateCategory(QuotationDimensionQueryDTO itemCategoryDTO);

    /**
     * 查询未新增报价模板物料
     *
     * @param pageRequest  分页参数
     * @param categoryItem 多参数查询
     * @return 不存在模板字段的物料信息
     */
    Page<QuotationDimensionDTO> pageAssignableTemplateItem(PageRequest pageRequest,
                                                           QuotationDimensionQueryDTO categoryItem);

    /**
     * 查询已新增的维度信息
     *
     * @param pageRequest     分页参数
     * @param itemCategoryDTO 多参数
     * @return 已存在模板字段的物料信息
     */
    Page<QuotationDimensionDTO> pageAssignedTemplateItem(PageRequest pageRequest,
                                                         QuotationDimensionQueryDTO itemCategoryDTO);

    /**
     *根据模板Id查询模板维度信息
     *
     *
     * @param tenantId
     * @param quotationTemplateId
     * @return 模板维度列表
     */
    List<QuotationDimension> listQuotationDimensionByTemplateId(Long tenantId, Long quotationTemplateId);

    /**
     *创建报价模板维度：查询可复制的维度
     *
     * @param tenantId
     * @param categoryCode
     * @param itemCode
     * @return 可复制的维度
     */
    List<QuotationDimensionSimpleDTO> selectEnableCloneItemCategory(Long tenantId, String categoryCode, String itemCode);

    /**
     *创建报价模板维度：查询可复制的物料
     *集团级找供应商级的物料
     * @param organizationId
     * @param categoryCode
     * @param itemCode
     * @return 可复制的维度
     */
    List<QuotationDimensionSimpleDTO> selectEnableCloneItem(Long organizationId, String categoryCode, String itemCode);

    /**
     * 通过维度代码查询询价单行物料的逻辑
     * @param dimensionCode
     * @param tenantId
     * @param headerId
     * @param templateDetailId
     * @return
     */
    List<QuotationDimensionDTO> selectQuotationDisExist(String dimensionCode, Long tenantId, Long headerId, Long templateDetailId);
}
