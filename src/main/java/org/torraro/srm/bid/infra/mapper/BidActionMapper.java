/*
 * MyBatis mapper for BidAction rows that inherits BaseMapper's generic CRUD and adds
 * listBidAction, which takes and returns BidActionDTO objects.
 */
package org.torraro.srm.bid.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.torraro.srm.bid.api.dto.BidActionDTO;
import org.torraro.srm.bid.domain.entity.BidAction;

public interface BidActionMapper extends BaseMapper<BidAction> {

    /**
     * 投标历程
     * @param bidScheduleDTO
     * @return
     */
    List<BidActionDTO>  listBidAction(BidActionDTO bidScheduleDTO);
}
