package org.torraro.srm.bid.domain.service;

import org.torraro.srm.bid.domain.entity.BidHeader;

/**
 * 招投标总表和事务
 *
 */
public interface IBidHeaderDomainService {

    /**
     * 撤回到创建阶段
     *
     * @param bidHeader 表头实体对象
     */
    void revertHeaderToCreate(BidHeader bidHeader);

    /**
     * 招标物料撤回还原
     *
     * @param tenantId  租户ID
     * @param bidHeader 表头实体对象
     */
    void revertItemToCreate(Long tenantId, BidHeader bidHeader);

    /**
     * 招标供应商撤回还原(计算金额及上限金额 = 0 ; 比例 = 0 ；评分 = 0)
     *
     * @param bidHeaderId 表头ID
     */
    void revertSupplierToCreate(Long bidHeaderId);

}
