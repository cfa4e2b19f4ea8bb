package org.torraro.srm.bid.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.bid.api.dto.BidActionDTO;
import org.torraro.srm.bid.domain.entity.BidAction;

/**
 * 招投标记录表
 *
 */
public interface BidActionRepository extends BaseRepository<BidAction> {

    /**
     * 查询历史记录,分页展示
     * @param pageRequest 分页参数
     * @param bidActionDTO 筛选参数
     * @return io.choerodon.core.domain.Page<org.torraro.srm.bid.api.dto.BidActionDTO>
     */
    Page<BidActionDTO> listBidAction(PageRequest pageRequest, BidActionDTO bidActionDTO);

}
