package org.torraro.srm.source.app.service;

import java.util.List;

import org.torraro.srm.source.api.dto.QuotationDetailDTO;
import org.torraro.srm.source.api.dto.QuotationDetailQueryDTO;
import org.torraro.srm.source.domain.entity.QuotationDetail;
import org.torraro.srm.source.domain.entity.RfxLineItem;

/**
 * (QuotationDetail)应用服务
 *
 */
public interface QuotationDetailService {

    /**
     * 查询
     *
     * @param quotationQueryDTO 查询条件
     * @return 报价模板明细列表
     */
    List<QuotationDetailDTO> listQuotationDetails(QuotationDetailQueryDTO quotationQueryDTO);

    /**
     * 批量插入
     *
     * @param quotationDetails 报价单明细
     */
    void batchInsertQuotationDetails(List<QuotationDetail> quotationDetails);

    /**
     * 保存报价明细
     *
     * @param insertRfxLineItems 寻源行项目
     */
    void saveQuotationDetails(List<RfxLineItem> insertRfxLineItems);
}
