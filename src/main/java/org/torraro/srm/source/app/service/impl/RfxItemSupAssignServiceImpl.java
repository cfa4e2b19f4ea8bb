/*
 * Keeps the links between RFX line items and RFX line suppliers, where each link holds an invite
 * flag and a minimum and maximum limit price. All reads and writes go through
 * RfxItemSupAssignRepository, and a link is identified by item, line supplier and header.
 * insertRelation and saveRelation create links or re-invite existing ones.
 * saveItemSupplierRelation first clears every invite of an item and then updates or inserts the
 * posted rows. selectItemSupplierRelation builds the supplier picker, and
 * initItemSupAssignByRfxHeader adds one link for each existing line item when a supplier joins a
 * header.
 */
package org.torraro.srm.source.app.service.impl;

import com.google.common.collect.Lists;

import io.choerodon.core.exception.CommonException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.torraro.core.base.BaseConstants;
import org.torraro.mybatis.common.Criteria;
import org.torraro.srm.share.infra.convertor.CommonConvertor;
import org.torraro.srm.source.api.dto.RfxSelectSupplierDTO;
import org.torraro.srm.source.app.service.RfxItemSupAssignService;
import org.torraro.srm.source.app.service.RfxLineItemService;
import org.torraro.srm.source.app.service.RfxLineSupplierService;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxItemSupAssign;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxLineSupplier;
import org.torraro.srm.source.domain.repository.RfxItemSupAssignRepository;
import org.torraro.srm.source.domain.repository.RfxLineItemRepository;
import org.torraro.srm.source.domain.vo.QuerySupplierParam;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * (RfxItemSupAssign)应用服务
 *
 */
@Service
public class RfxItemSupAssignServiceImpl implements RfxItemSupAssignService {

    @Autowired
    private RfxItemSupAssignRepository rfxItemSupAssignRepository;

    @Autowired
    private RfxLineSupplierService rfxLineSupplierService;

    @Autowired
    private RfxLineItemService rfxLineItemService;

    @Autowired
    private RfxLineItemRepository rfxLineItemRepository;

    @Override
    public RfxItemSupAssign selectByItemIdAndSupplierId(Long itemId, Long supplierId, Long headerId) {
        return rfxItemSupAssignRepository.selectByItemIdAndSupplierId(itemId, supplierId, headerId);
    }

    @Override
    public RfxItemSupAssign insertRelation(RfxLineItem item, Long supplierId) {
        // Tenant, header, item and the item's own limit prices are copied onto the new link. The
        // second argument is stored as rfxLineSupplierId, so callers pass a line-supplier id, not
        // a company id.
        RfxItemSupAssign isa = new RfxItemSupAssign();
        isa.setTenantId(item.getTenantId());
        isa.setRfxHeaderId(item.getRfxHeaderId());
        isa.setRfxLineItemId(item.getRfxLineItemId());
        isa.setRfxLineSupplierId(supplierId);
        isa.setMaxLimitPrice(item.getMaxLimitPrice());
        isa.setMinLimitPrice(item.getMinLimitPrice());
        // 默认勾选
        isa.setInviteFlag(BaseConstants.Flag.YES);
        rfxItemSupAssignRepository.insert(isa);
        return isa;
    }

    /**
     * Visits every item × supplier pair and creates links only for pairs that have none; pairs
     * that already exist are neither changed nor returned. Example: 2 items and 3 suppliers with
     * one existing pair give 6 lookups, 5 inserts and a 5-element result.
     */
    @Override
    public List<RfxItemSupAssign> insertRelation(List<RfxLineItem> itemList, List<RfxLineSupplier> supplierList) {
        List<RfxItemSupAssign> isaList = new ArrayList<>();

        itemList.forEach(rfxLineItem -> {
            Long itemId = rfxLineItem.getRfxLineItemId();
            Long headerId = rfxLineItem.getRfxHeaderId();
            supplierList.forEach(supplier -> {
                Long supplierId = supplier.getRfxLineSupplierId();
                RfxItemSupAssign oldIsa = this.selectByItemIdAndSupplierId(itemId, supplierId, headerId);
                if (oldIsa == null) {
                    // saveRelation repeats the lookup. With the null result just found it normally
                    // takes its insert branch, so what lands in isaList is a new record.
                    RfxItemSupAssign isa = this.saveRelation(rfxLineItem, supplierId, headerId);
                    isaList.add(isa);
                }
            });
        });

        return isaList;
    }

    /**
     * Acts as an upsert. A missing link is inserted as invited with the item's prices; an existing
     * link only gets inviteFlag 1 through a selective update, so its stored prices are kept.
     */
    @Override
    public RfxItemSupAssign saveRelation(RfxLineItem rfxLineItem, Long supplierId, Long headerId) {
        Long itemId = rfxLineItem.getRfxLineItemId();
        RfxItemSupAssign isa = this.selectByItemIdAndSupplierId(itemId, supplierId, headerId);
        if (isa == null) {
            return this.insertRelation(rfxLineItem, supplierId);
        }
        isa.setInviteFlag(1);
        this.updateRelation(isa);
        return isa;
    }

    @Override
    public int updateRelation(RfxItemSupAssign rfxItemSupAssign) {
        // A selective update writes only non-null fields, so nulls in the entity leave the stored
        // columns as they are.
        return rfxItemSupAssignRepository.updateByPrimaryKeySelective(rfxItemSupAssign);
    }

    /**
     * 根据头ID和行ID的行取消邀请全部的供应商
     *
     * @param rfxHeaderId rfx头ID
     * @param tenantId    租户ID
     * @param itemId      rfx行ID
     */
    @Override
    public void unInviteAllSupplier(Long rfxHeaderId, Long tenantId, Long itemId) {
        // Header, tenant and item are packed with inviteFlag 0 into one entity, which the
        // repository uses to drop the invite on every supplier link of that item.
        RfxItemSupAssign iso = new RfxItemSupAssign();
        iso.setRfxHeaderId(rfxHeaderId);
        iso.setTenantId(tenantId);
        iso.setRfxLineItemId(itemId);
        iso.setInviteFlag(0);
        rfxItemSupAssignRepository.unInviteAllSupplier(iso);
    }

    @Override
    public void deleteItemSupplierRelationByHeaderIdAndItemId(Long rfxHeaderId, Long rfxLineItemId) {
        rfxItemSupAssignRepository.deleteItemSupplierRelationByItemId(rfxHeaderId, rfxLineItemId);
    }

    @Override
    public void deleteItemSupplierRelationByHeaderIdAndSupplierId(Long rfxHeaderId, Long rfxLineSupplierId) {
        rfxItemSupAssignRepository.deleteItemSupplierRelationBySupplierId(rfxHeaderId, rfxLineSupplierId);
    }

    @Override
    public List<RfxSelectSupplierDTO> selectItemSupplierRelation(Long rfxHeaderId, String itemIds) {
        // Both null and 0 count as a missing header.
        if (rfxHeaderId == null || rfxHeaderId.equals(0L)) {
            throw new CommonException("error.no_rfx_header_Id");
        }
        // With no suppliers on the header, an empty list comes back and itemIds is never read.
        List<RfxLineSupplier> supList = rfxLineSupplierService.listRfxSupplierByHeaderId(rfxHeaderId);
        if (CollectionUtils.isNotEmpty(supList)) {
            // 批量创建时未选择物品
            if (StringUtils.isBlank(itemIds)) {
                return this.batchSelectSupplier(supList);
            } else {
                // 单个创建时已选择物品
                return this.singleSelectSupplier(rfxHeaderId, itemIds, supList);
            }
        } else {
            return new ArrayList<>();
        }
    }


    private List<RfxSelectSupplierDTO> singleSelectSupplier(Long rfxHeaderId, String itemIds, List<RfxLineSupplier> supList) {

        // supList was already checked by the caller; this check keeps the method correct if it is
        // called on its own.
        if (CollectionUtils.isNotEmpty(supList)) {
            List<RfxSelectSupplierDTO> rtnList = Lists.newArrayListWithExpectedSize(supList.size());
            // Only the first id of a comma-separated list is used: "12, 15" yields 12. A blank or
            // non-numeric first part makes parseLong throw NumberFormatException.
            Long itemId = Long.parseLong(itemIds.split(",")[0].trim());
            supList.forEach((supplier) -> {
                Long supplierId = supplier.getRfxLineSupplierId();
                RfxItemSupAssign isa = this.selectByItemIdAndSupplierId(itemId, supplierId, rfxHeaderId);

                Long supId = supplier.getRfxLineSupplierId();
                Long comId = supplier.getSupplierCompanyId();
                String comCode = supplier.getCompanyNum();
                String comName = supplier.getSupplierCompanyName();
                // A supplier with no link to this item is shown with null prices and inviteFlag 0.
                // A link whose flag is null also shows 0.
                BigDecimal min = isa != null ? isa.getMinLimitPrice() : null;
                BigDecimal max = isa != null ? isa.getMaxLimitPrice() : null;
                Integer inviteFlag = (isa != null && isa.getInviteFlag() != null) ? isa.getInviteFlag() : 0;

                rtnList.add(new RfxSelectSupplierDTO(supId, comId, comCode, comName, min, max, inviteFlag));
            });
            return rtnList;
        } else {
            return new ArrayList<>();
        }
    }

    private List<RfxSelectSupplierDTO> batchSelectSupplier(List<RfxLineSupplier> supList) {
        if (CollectionUtils.isNotEmpty(supList)) {
            List<RfxSelectSupplierDTO> rtnList = Lists.newArrayListWithExpectedSize(supList.size());
            supList.forEach((supplier) -> {
                Long supId = supplier.getRfxLineSupplierId();
                Long comId = supplier.getSupplierCompanyId();
                String comCode = supplier.getCompanyNum();
                String comName = supplier.getSupplierCompanyName();
                // 批量指定时默认为邀请
                Integer inviteFlag = 1;
                // No item is chosen in batch mode, so no price limits apply and every header
                // supplier is offered as invited.
                rtnList.add(new RfxSelectSupplierDTO(supId, comId, comCode, comName, null, null, inviteFlag));
            });
            return rtnList;
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public List<RfxSelectSupplierDTO> saveItemSupplierRelation(QuerySupplierParam querySupplierParam, Long tenantId) {
        Long[] itemIds = querySupplierParam.getItemIds();
        List<RfxItemSupAssign> rfxItemSupAssignList = querySupplierParam.getRfxItemSupAssignList();
        Long headerId = querySupplierParam.getHeaderId();

        // Checks run in order: tenant, item ids, then a non-empty row list.
        if (tenantId == null) {
            throw new CommonException("error.no_organization_id");
        }
        if (itemIds == null || itemIds.length == 0) {
            throw new CommonException("error.no_rfx_item_Id");
        }
        if (!CollectionUtils.isNotEmpty(rfxItemSupAssignList)) {
            throw new CommonException("error.required_param_not_found");
        }
        // Every row's prices are validated before the loop, so one bad row rejects the whole
        // request before anything is written.
        rfxItemSupAssignList.forEach(this::validPrice);

        // Capacity is items × rows. For example, 3 items and 4 posted rows yield 12 results.
        List<RfxItemSupAssign> rtnList = Lists.newArrayListWithExpectedSize(itemIds.length * rfxItemSupAssignList.size());
        // For each item, all invites are cleared first, so suppliers left out of the posted list
        // end up uninvited; posted rows then set their own flag.
        for (Long rfxLineItemId : itemIds) {
            //重新关联旧数据需要将所有勾选的供应商改为不勾选
            this.unInviteAllSupplier(headerId, tenantId, rfxLineItemId);
            rfxItemSupAssignList.forEach((rfxItemSupAssign) -> {
                Long supplierId = rfxItemSupAssign.getRfxLineSupplierId();
                RfxItemSupAssign isa = this.selectByItemIdAndSupplierId(rfxLineItemId, supplierId, headerId);

                // A link counts as existing only when it has an id that is neither null nor 0.
                if (isa != null && isa.getItemSupAssignId() != null && isa.getItemSupAssignId() != 0L) {
                    //数据库中已存在供应商-物料匹配关系，更新已存在的关系
                    isa.setInviteFlag(rfxItemSupAssign.getInviteFlag());
                    isa.setMaxLimitPrice(rfxItemSupAssign.getMaxLimitPrice());
                    isa.setMinLimitPrice(rfxItemSupAssign.getMinLimitPrice());
                    // A full update writes every column, so a null posted price replaces the
                    // stored one.
                    rfxItemSupAssignRepository.updateByPrimaryKey(isa);
                } else {
                    // 页面直接新增的供应商情况(单体)
                    isa = new RfxItemSupAssign();

                    isa.setTenantId(tenantId);
                    isa.setRfxHeaderId(headerId);
                    isa.setRfxLineItemId(rfxLineItemId);
                    isa.setRfxLineSupplierId(supplierId);


                    BigDecimal minLimitPrice = rfxItemSupAssign.getMinLimitPrice();
                    BigDecimal maxLimitPrice = rfxItemSupAssign.getMaxLimitPrice();

                    // The item's prices are used only when both posted prices are null. If just
                    // one is posted, the other stays null.
                    if (minLimitPrice == null && maxLimitPrice == null) {
                        RfxLineItem item = rfxLineItemService.selectByPrimaryKey(rfxLineItemId);
                        minLimitPrice = item.getMinLimitPrice();
                        maxLimitPrice = item.getMaxLimitPrice();
                    }

                    isa.setMinLimitPrice(minLimitPrice);
                    isa.setMaxLimitPrice(maxLimitPrice);
                    isa.setInviteFlag(rfxItemSupAssign.getInviteFlag());
                    rfxItemSupAssignRepository.insert(isa);
                }
                // Results are ordered by item first and then by posted row, whether the row was
                // updated or inserted.
                rtnList.add(isa);
            });
        }
        return CommonConvertor.listConvertor(RfxSelectSupplierDTO.class, rtnList);
    }

    @Override
    public void initItemSupAssignByRfxHeader(RfxHeader rfxHeader, Long rfxLineSupplierId) {

        RfxLineItem rfxLineItem = new RfxLineItem();
        rfxLineItem.setRfxHeaderId(rfxHeader.getRfxHeaderId());
        // Only the rfxLineItemId column is selected; no other field of these items is needed.
        List<RfxLineItem> rfxLineItems = rfxLineItemRepository.selectOptional(rfxLineItem, new Criteria().select("rfxLineItemId"));
        List<RfxItemSupAssign> rfxItemSupAssigns = new ArrayList<>();

        for (RfxLineItem lineItem : rfxLineItems) {
            RfxItemSupAssign rfxItemSupAssign = new RfxItemSupAssign();
            rfxItemSupAssign.initOpen(rfxHeader, lineItem.getRfxLineItemId(), rfxLineSupplierId);
            rfxItemSupAssigns.add(rfxItemSupAssign);
        }
        // Every link is written in one batch. A header with no line items passes an empty list.
        rfxItemSupAssignRepository.batchInsertSelective(rfxItemSupAssigns);
    }

    private void validPrice(RfxItemSupAssign rfxItemSupAssign) {
        BigDecimal minLimitPrice = rfxItemSupAssign.getMinLimitPrice();
        BigDecimal maxLimitPrice = rfxItemSupAssign.getMaxLimitPrice();

        // compareTo > -1 rejects min ≥ max: min 10 with max 10 fails, while 9 with 10 passes. If
        // either bound is null, the check is skipped.
        if (minLimitPrice != null && maxLimitPrice != null && minLimitPrice.compareTo(maxLimitPrice) > -1) {
            throw new CommonException("error.min_limit_price_must_lt_max_limit_price");
        }
    }

}
