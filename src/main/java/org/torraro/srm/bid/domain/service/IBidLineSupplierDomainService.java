package org.torraro.srm.bid.domain.service;

import java.util.List;

import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidLineSupplier;

/**
 * 供应商选择(含分配规则录入)
 *
 */
public interface IBidLineSupplierDomainService {

    /**
     * 维护供应商
     * @param bidHeaderId bidHeaderId
     * @param tenantId tenantId
     * @param bidLineSupplierList bidLineSupplierList
     * @return java.util.List<org.torraro.srm.bid.domain.entity.BidLineSupplier>
     */
    List<BidLineSupplier> insertOrUpdateSupplier(Long bidHeaderId, Long tenantId, List<BidLineSupplier> bidLineSupplierList);

    /**
     *手工选择供应商后，自动生成一条供应商分配规则(供应商和含税单价,两条数据)
     *这条供应商分配规则，支持无限级展开。
     * 该影响该供应商后续的条件，只要该供应商的某个被选的物料被选中了某个条件，则该供应商支持继续向下展开。
     *
     * @param bidLineSupplierList 用户手动选择物料后，点击的那个物料
     */
    void insertItemSupplierAssign(List<BidLineSupplier> bidLineSupplierList);

    /**
     * 撤回时删除供应商分配规则
     *
     * @param bidLineSupplierList 用户手动选择物料后，点击的那个物料
     */
    void removeItemSupplierAssign(List<BidLineSupplier> bidLineSupplierList);

    /**
     * 审批不通过时用,批量更新供应商
     *
     * @param bidHeader           bidHeader
     * @param tenantId            租户ID
     * @param bidLineSupplierList bidLineSupplierList
     */
    void insertOrUpdateSupplierBySaveFullHeader(Long tenantId, BidHeader bidHeader, List<BidLineSupplier> bidLineSupplierList);

    /**
     * 再次询价(转单)
     * 供应商初始化。
     * @param items items
     */
    void initSupplierForInquiryAgain(List<BidLineSupplier> items);
}
