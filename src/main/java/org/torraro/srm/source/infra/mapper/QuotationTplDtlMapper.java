package org.torraro.srm.source.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.source.api.dto.QuotationTplDtlDTO;
import org.torraro.srm.source.domain.entity.QuotationTplDtl;

/**
 * <p>
 * 采购报价模板费用明细 Mapper 接口
 * </p>
 *
 */
public interface QuotationTplDtlMapper extends BaseMapper<QuotationTplDtl> {


    /***
     * @description  查询模板费用明细
     *
     * **/
    List<QuotationTplDtlDTO> queryQuotationTplDtl(@Param("quotationTplDtl")  QuotationTplDtl quotationTplDtl);


}
