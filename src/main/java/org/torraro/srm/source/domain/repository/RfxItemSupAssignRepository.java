/*
 * Persists which invited suppliers are assigned to which RFx line items. Beyond BaseRepository
 * CRUD it declares a lookup of one assignment by line item and supplier, bulk removals by line
 * item, by supplier or by RFx header, the set of all supplier ids on a header, and one more
 * per-supplier lookup.
 */
package org.torraro.srm.source.domain.repository;

import java.util.Set;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.source.domain.entity.RfxItemSupAssign;

/**
 * 寻源物料类型分配供应商表Repository
 *
 */
public interface RfxItemSupAssignRepository extends BaseRepository<RfxItemSupAssign> {

    /**
     * 根据物料行和供应商查询分配关系
     *
     * @param tenantId
     * @param rfxLineItemId
     * @param rfxLineSupplierId
     * @return 供应链关系实体
     */
    RfxItemSupAssign selectByItemIdAndSupplierId(Long tenantId, Long rfxLineItemId, Long rfxLineSupplierId);

    /**
     * 删除供应物料信息
     *
     * @param rfxItemSupAssign 目标参数
     */
    void unInviteAllSupplier(RfxItemSupAssign rfxItemSupAssign);

    /**
     * 删除供应商对应物品信息
     *
     * @param tenantId        租户ID
     * @param rfxLineItemId rfxLineItemId 询价单行Id
     */
    void deleteItemSupplierRelationByItemId(Long tenantId,Long rfxLineItemId);

    /**
     * 删除供应商对应物品信息
     *
     * @param tenantId        租户ID
     * @param rfxLineSupplierId  rfxLineSupplierId 询价单供应商Id
     */
    void deleteItemSupplierRelationBySupplierId(Long tenantId,Long rfxLineSupplierId);

    /**
     * 根据询价单头删除询价单行分配供应商
     *
     * @param rfxHeaderId 询价单头Id
     */
    void deleteItemSupAssignByHeaderId(Long rfxHeaderId);

    /**
     * 查询所有报价供应商id
     * @param tenantId
     * @param rfxHeaderId
     * @return
     */
    Set<Long> selectAllSupplierId(Long tenantId, Long rfxHeaderId);

    /**
     * Returns a single assignment from only a tenant and a line supplier id, whereas
     * selectByItemIdAndSupplierId also needs the line item id.
     */
    RfxItemSupAssign selectMonetaryLimitation(Long tenantId, Long rfxLineSupplierId);
}
