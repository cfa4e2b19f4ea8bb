/*
 * MyBatis mapper for BidItemSupAssign that adds two list queries to BaseMapper's generic CRUD.
 */
package org.torraro.srm.bid.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.bid.api.dto.BidItemSupAssignDTO;
import org.torraro.srm.bid.domain.entity.BidItemSupAssign;

public interface BidItemSupAssignMapper extends BaseMapper<BidItemSupAssign> {

    /**
     * 查询供应商选择
     *
     * @param bidHeaderId
     * @param bidLineItemId
     * @return
     */
    List<BidItemSupAssignDTO> listByBidHeaderIdAndBidLineItemId(@Param("bidHeaderId") Long bidHeaderId, @Param("bidLineItemId") Long bidLineItemId);

    /**
     * 查询行项目供应商分配
     *
     * @param bidItemSupAssign
     * @return
     */
    List<BidItemSupAssign> queryChildsBidItemsupAssign(BidItemSupAssign bidItemSupAssign);
}
