package org.torraro.srm.bid.domain.repository;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.bid.api.dto.BidItemSupAssignDTO;
import org.torraro.srm.bid.domain.entity.BidItemSupAssign;

/**
 * 招标单物料供应商分配记录
 *
 */
public interface BidItemSupAssignRepository extends BaseRepository<BidItemSupAssign> {

    /**
     * 获取已被分配物料&供应商的清单
     * @param bidHeaderId bidHeaderId
     * @param bidLineItemId bidLineItemId
     * @return java.util.List<org.torraro.srm.bid.api.dto.BidItemSupAssignDTO>
     */
    List<BidItemSupAssignDTO> listByBidHeaderIdAndBidLineItemId(Long bidHeaderId, Long bidLineItemId);

    /**
     * 更多(临时调试)
     * 同级
     * @param bidItemSupAssign
     * @return java.util.List<org.torraro.srm.bid.domain.entity.BidItemSupAssign>
     */
    List<BidItemSupAssign> selectChildsBidItemsupAssign(BidItemSupAssign bidItemSupAssign);

}
