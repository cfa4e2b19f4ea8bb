package org.torraro.srm.source.app.service;

import java.util.List;

import org.torraro.srm.source.domain.entity.SupQuotationDetail;

/**
 * 供应商报价明细应用service
 *
 */
public interface SupQuotationDetailService {

    /**
     * 查询
     *
     * @param quotationDetail 参数
     * @return 结果集
     */
    List<SupQuotationDetail> list(SupQuotationDetail quotationDetail);

    /**
     * 保存或更新
     *
     * @param quotationDetailList 参数
     */
    void saveOrUpdate(List<SupQuotationDetail> quotationDetailList);

}
