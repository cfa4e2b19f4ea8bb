package org.torraro.srm.bid.domain.service;

import java.util.List;

import org.torraro.srm.bid.api.dto.BidHeaderDTO;
import org.torraro.srm.bid.api.dto.BidLineItemDTO;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidLineItem;

/**
 * 招投标物料行数据处理(木有事务)
 *
 */
public interface IBidLineItemDomainService {

    /**
     * 招标物料保存/更新
     *
     * @param bidHeaderId    头ID
     * @param tenantId       租户
     * @param bidLineItemList 用户细行数据
     * @return java.util.List<org.torraro.srm.bid.domain.entity.BidLineItem>
     */
    List<BidLineItem> insertOrUpdateBidLineItem(Long bidHeaderId, Long tenantId, List<BidLineItem> bidLineItemList);

    /**
     * 对于抛框式保存/更新前的数据设置
     * @param bidHeaderId
     * @param tenantId
     * @param bidLineItemDTOs
     * @return java.util.List<org.torraro.srm.bid.api.dto.BidLineItemDTO>
     */
    List<BidLineItemDTO> insertOrUpdateBidLineItemByTree(Long bidHeaderId, Long tenantId, List<BidLineItemDTO> bidLineItemDTOs);

    /**
     * 创建物料后，自动生成一条供应商分配规则,并在招标供应商分配记录创建新记录。
     *
     * @param bidLineItemList 用户需要插入的细行数据
     */
    void insertItemSupplierAssign(List<BidLineItem> bidLineItemList);

    /**
     * 撤回后重新删除自动生成的供应商分配规则
     *
     * @param bidLineItemList bidLineItemList
     */
    void deleteItemSupplierAssign(List<BidLineItem> bidLineItemList);

    /**
     * 创建中撤回后,对于供应商分配规则的删除
     *
     * @param bidHeaderDTO bidHeaderDTO
     */
    void deleteItemsSupplierAssignByBidHeader(BidHeaderDTO bidHeaderDTO);

    /**
     * 撤回时删除物料
     *
     * @param bidHeaderDTO bidHeaderDTO
     */
    void deteleItemsByBidHeader(BidHeaderDTO bidHeaderDTO);

    /**
     * 审批不通过时，回传数据，批量更新或插入物料行。
     *
     * @param tenantId  租户ID
     * @param bidHeader bidHeader
     * @param bidLineItemList bidLineItemList
     */
    void insertOrUpdateBidLineItemBySaveFullHeader(Long tenantId, BidHeader bidHeader,List<BidLineItem> bidLineItemList);

    /**
     * 点击重新定标,清零轮报价的ceil_flag.
     *
     * @param bidHeaderId bidHeaderId
     */
    void revertRoundFlagInLine(Long bidHeaderId);

    /**
     * 再次询价(转单)
     *
     * @param bidLineItemList bidLineItemList
     * @param headerId headerId
     */
    void initItemForInquiryAgain(List<BidLineItem> bidLineItemList,Long headerId);
}
