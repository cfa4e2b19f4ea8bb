package org.torraro.srm.source.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.torraro.srm.source.api.dto.QuotationTemplateQueryDTO;
import org.torraro.srm.source.domain.entity.QuotationTemplate;

/**
 * <p>
 * 采购报价单模板
 * </p>
 *
 */
public interface QuotationTemplateMapper extends BaseMapper<QuotationTemplate> {


    /***
     * @description 根据模板id查询分解维度
     *
     * **/
    int selectQuotationDimension(String templateId);

    /***
     * @description 根据模板id查询非基表的采购报价单明细行
     *
     * **/
    int selectQuotationDetails(String templateId);

    /***
     * @description 根据模板Id修改模板的发布状态为已/未发布
     *
     * **/
    void SingleUpdateTemplateRelease(String templateId,String enabledFlag);

    /***
     * @description 查询采购报价单模板
     *
     * **/
    List<QuotationTemplate> listQuotationTemplate(QuotationTemplateQueryDTO quotationTemplateQueryDTO);
}
