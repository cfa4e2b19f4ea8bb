package org.torraro.srm.source.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.source.api.dto.QuotationDimensionDTO;
import org.torraro.srm.source.api.dto.QuotationDimensionSimpleDTO;
import org.torraro.srm.source.domain.entity.QuotationDimension;

/**
 * <p>
 * 分解维度 Mapper
 * </p>
 */
public interface QuotationDimensionMapper extends BaseMapper<QuotationDimension> {

    /***
     * @description 查询报价单模板下的品类信息 已分配：>0   未分配：=0
     *              模板未分配判断条件：模板id=模板id 并且 品类Id= 当前调用方法的Id
     *              模板已分配判断条件：模板id=模板id 并且 品类Id!=0
     * **/
    List<QuotationDimensionDTO> selectCategoryDtoOfQuotationTemplate(@Param("tenantId") Long tenantId, @Param("templateId") Long templateId,
                                                                     @Param("categoryCode") String categoryCode, @Param("categoryName") String categoryName,
                                                                     @Param("templateCode") String templateCode);

    /***
     * @description 查询报价单模板下可以分配的品目
     *              未分配： 品目表中的数据 并且 品类id=（表中品类id）并且 品目id=（表中品类id）也就是 品目与品类都等于各自的基表id
     *              已分配： 品目id!=0 并且 品类id=0
     * **/
    List<QuotationDimensionDTO> selectAssignableTemplateItem(@Param("tenantId") Long tenantId, @Param("templateId") Long templateId,
                                                             @Param("itemCode") String itemCode, @Param("itemName") String itemName, @Param("templateCode") String templateCode);

    /***
     * @description 已分配品目
     *          已分配： 品目Id<>0 并且 品类Id<>0
     * **/
    List<QuotationDimensionDTO> selectAssignedTemplateItem(@Param("tenantId") Long tenantId, @Param("templateId") Long templateId,
                                                           @Param("itemCode") String itemCode, @Param("itemName") String itemName);

    /***
     * @description 查询报价单模板可引用的品类
     *             已经添加到报价模板的品类不可以再次添加
     * **/
    List<QuotationDimensionSimpleDTO> selectEnableCloneItemCategory(@Param("tenantId") Long tenantId,
                                                                    @Param("categoryCode") String categoryCode, @Param("categoryName") String categoryName);

    /***
     * @description 查询报价单模板可引用的品目
     *              已经添加到报价模板的品目不能再添加
     * **/
    List<QuotationDimensionSimpleDTO> selectEnableCloneItem(@Param("tenantId") Long tenantId, @Param("itemCode") String itemCode, @Param("itemName") String itemName);

    /***
     * @description 传入分解维度的字段名称，然后进行模板下的唯一性校验
     * **/
    List<QuotationDimensionDTO> selectQuotationDisExist(@Param("quotationDimension") String quotationDimension,@Param("quotationDimensionValue") Long quotationDimensionValue,
                                                        @Param("tenantId") Long tenantId, @Param("templateId") Long templateId);
}
