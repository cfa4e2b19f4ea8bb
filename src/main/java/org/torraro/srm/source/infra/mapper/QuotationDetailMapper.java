package org.torraro.srm.source.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.torraro.srm.source.api.dto.QuotationDetailDTO;
import org.torraro.srm.source.api.dto.QuotationDetailQueryDTO;
import org.torraro.srm.source.domain.entity.QuotationDetail;

/**
 * <p>
 * 采购报价单明细DTOMapper
 * </p>
 *
 */
public interface QuotationDetailMapper extends BaseMapper<QuotationDetail> {


    /***
     * @description  查询采购报价单明细
     *
     * **/
    List<QuotationDetailDTO> listQuotationDetails(QuotationDetailQueryDTO quotationDetailQueryDTO);

}
