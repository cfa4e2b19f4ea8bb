package org.torraro.srm.bid.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.bid.api.dto.BidLineItemDTO;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidLineItem;
import org.torraro.srm.share.api.dto.EvaluateSectionDTO;

/**
 * 招标物料行表
 *
 */
public interface BidLineItemRepository extends BaseRepository<BidLineItem> {

    /**
     * 查询招标物料信息(根据头ID),分页展示bidLineItem对象
     * @param bidLineItem
     * @return io.choerodon.core.domain.Page<org.torraro.srm.bid.api.dto.BidLineItemDTO>
     */
    Page<BidLineItemDTO> listBidLineItem(PageRequest pageRequest,BidLineItem bidLineItem);

    /**
     * 查询返回bidLineItemDTO,主要用来做关联查询
     * @param bidLineItem
     * @return java.util.List<org.torraro.srm.bid.api.dto.BidLineItemDTO>
     */
    List<BidLineItemDTO> listBidLineItem(BidLineItem bidLineItem);

    /**
     * 根据【头Id】查询招标行表信息(供拖动更新使用)
     * @param BidHeaderId bidHeaderId
     * @return java.util.List<org.torraro.srm.bid.api.dto.BidLineItemDTO>
     */
    List<BidLineItemDTO> selectBidLineItemByHeaderId(Long BidHeaderId);

    /**
     * 获取最大的序号
     * @param bidHeaderId bidHeaderId
     * @return java.lang.Long
     */
    public Long selectLastMaxLineNum(Long bidHeaderId);

    /**
     * 获取最大的子序号
     * @param bidHeaderId bidHeaderId
     * @param parentLineItemId parentLineItemId
     * @return java.lang.Long
     */
    public Long selectLastMaxChildLineNum(Long bidHeaderId,Long parentLineItemId);

    /**
     * 查询招标件的物料详情
     * @param bidHeader bidHeader
     * @return java.util.List<org.torraro.srm.bid.api.dto.BidLineItemDTO>
     */
    List<BidLineItemDTO> supplierItemsDetail(BidHeader bidHeader);

    /**
     * 查询该招标单不同分组下的物料清单信息
     * @param bidHeaderId bidHeaderId
     * @param tenantId tenantId
     * @return java.util.List<org.torraro.srm.share.api.dto.EvaluateSectionDTO>
     */
    List<EvaluateSectionDTO> selectSectionsByBidHeaderIdAndTenantId(Long bidHeaderId,Long tenantId);

}
