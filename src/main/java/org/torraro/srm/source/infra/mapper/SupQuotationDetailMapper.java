/*
 * MyBatis mapper for supplier quotation detail rows, adding one list query whose filters are the
 * properties of the SupQuotationDetail passed as its sole argument.
 */
package org.torraro.srm.source.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.torraro.srm.source.domain.entity.SupQuotationDetail;

public interface SupQuotationDetailMapper extends BaseMapper<SupQuotationDetail> {

    /***
     * 查询供应商报价明细列表
     * @param supQuotationDetail
     * @return java.util.List<org.torraro.srm.source.domain.entity.SupQuotationDetail>
     */
    List<SupQuotationDetail> list(SupQuotationDetail supQuotationDetail);

}
