package org.torraro.srm.share.app.service;

import org.torraro.srm.share.api.dto.SupplierPrequalDTO;

/**
 * 预认证申请人报价单应用服务
 */
public interface PrequalLineService {


    /**
     * 查询供应商报价单
     *
     * @param organizationId  租户Id
     * @param prequalHeaderId 报价单Id
     * @param supplierCode    供应商
     * @return SupplierPrequalDTO
     */
    SupplierPrequalDTO selectPrequalHeader(Long organizationId, Long prequalHeaderId, String supplierCode);

    /**
     * 保存报价附件
     *
     * @param supplierPrequalDTO 报价附件
     * @param organizationId     租户Id
     * @param prequalLineId      报价单行Id
     */
    void saveSupplierPrequal(SupplierPrequalDTO supplierPrequalDTO, Long organizationId, Long prequalLineId);

    /**
     * 提交报价附件
     *
     * @param supplierPrequalDTO 报价附件
     * @param organizationId     租户Id
     * @param prequalLineId      报价单行Id
     */
    void submitSupplierPrequal(SupplierPrequalDTO supplierPrequalDTO, Long organizationId, Long prequalLineId);
}
