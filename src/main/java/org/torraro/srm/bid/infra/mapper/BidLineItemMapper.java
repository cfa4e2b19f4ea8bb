package org.torraro.srm.bid.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.bid.api.dto.BidLineItemDTO;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidLineItem;
import org.torraro.srm.share.api.dto.EvaluateSectionDTO;

/**
 * @className: BidLineItemMapper
 * @description: 投标单商品
 *
 **/
public interface BidLineItemMapper extends BaseMapper<BidLineItem> {

    /**
     * listBidLineItem
     *
     * @param bidLineItem
     * @return
     */
    List<BidLineItemDTO> listBidLineItem(BidLineItem bidLineItem);

    /**
     * 查询最后一个 bidLineItemNum
     *
     * @param bidHeaderId
     * @return
     */
    Long selectLastBidLineItemNum(Long bidHeaderId);

    /**
     * 供应商投标获取行
     *
     * @param bidHeader
     * @return
     */
    List<BidLineItemDTO> supplierItemsDetail(BidHeader bidHeader);

    /**
     * 查询评标小节
     *
     * @param tenantId
     * @param sourceHeaderId
     * @return
     */
    List<EvaluateSectionDTO> selectSectionsByBidHeaderIdAndTenantId(@Param("tenantId") Long tenantId, @Param("sourceHeaderId") Long sourceHeaderId);

    /**
     * 根据投标头Id 父节点id，返回当前父节点最大的子节点
     *
     * @param bidHeaderId
     * @param parentId
     * @return
     */
    Long selectLastMaxChildLineNum(@Param("bidHeaderId") Long bidHeaderId, @Param("parentId") Long parentId);

}
