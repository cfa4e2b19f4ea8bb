/*
 * Stores which suppliers are assigned to which inquiry line items. Generic CRUD comes from
 * BaseRepositoryImpl, and each custom query or bulk delete is passed straight to
 * RfxItemSupAssignMapper. Deletes are scoped by a header plus either one item or one supplier, or
 * by the header alone. Callers can therefore clear assignments for a single item, a single
 * supplier or a whole inquiry.
 */
package org.torraro.srm.source.infra.repository.impl;

import java.util.Set;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.source.domain.entity.RfxItemSupAssign;
import org.torraro.srm.source.domain.repository.RfxItemSupAssignRepository;
import org.torraro.srm.source.infra.mapper.RfxItemSupAssignMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 物料供应商分配资源库实现
 *
 */
@Component
public class RfxItemSupAssignRepositoryImpl extends BaseRepositoryImpl<RfxItemSupAssign> implements RfxItemSupAssignRepository {

    @Autowired
    private RfxItemSupAssignMapper rfxItemSupAssignMapper;

    @Override
    public RfxItemSupAssign selectByItemIdAndSupplierId(Long itemId, Long supplierId, Long headerId) {
        // headerId narrows the item and supplier pair to one inquiry.
        return rfxItemSupAssignMapper.selectByItemIdAndSupplierId(itemId, supplierId, headerId);
    }

    @Override
    public void unInviteAllSupplier(RfxItemSupAssign iso) {
        rfxItemSupAssignMapper.unInviteAllSupplier(iso);
    }

    @Override
    public void deleteItemSupplierRelationByItemId(Long headerId, Long lineItemId) {
        // Also takes the header id, which limits the removal to that inquiry.
        rfxItemSupAssignMapper.deleteItemSupplierRelationByItemId(headerId, lineItemId);
    }

    @Override
    public void deleteItemSupplierRelationBySupplierId(Long headerId, Long lineSupplierId) {
        rfxItemSupAssignMapper.deleteItemSupplierRelationBySupplierId(headerId, lineSupplierId);
    }

    @Override
    public void deleteItemSupAssignByHeaderId(Long rfxHeaderId) {
        rfxItemSupAssignMapper.deleteItemSupAssignByHeaderId(rfxHeaderId);
    }

    @Override
    public Set<Long> selectAllSupplierId(Long tenantId, Long rfxHeaderId) {
        // Returned as a Set, so a supplier assigned to several items appears once.
        return rfxItemSupAssignMapper.selectAllSupplierId(tenantId, rfxHeaderId);
    }

    @Override
    public RfxItemSupAssign selectMonetaryLimitation(Long rfxLineItemId, Long quotationLineId) {
        // Takes a line item id and a quotation line id together and hands both to the mapper in
        // one lookup.
        return rfxItemSupAssignMapper.selectMonetaryLimitation(rfxLineItemId, quotationLineId);
    }

}
