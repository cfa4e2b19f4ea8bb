package org.torraro.srm.bid.domain.repository;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.bid.api.dto.BidMemberDTO;
import org.torraro.srm.bid.domain.entity.BidMember;

/**
 * 招标单成员表
 *
 */
public interface BidMemberRepository extends BaseRepository<BidMember> {

    /**
     * 查询招标单头对应的人数
     * @param bidHeaderId bidHeaderId
     * @param tenantId tenantId
     * @return int
     */
    int selectRoleCountByBidHeaderIdAndTenantId(Long bidHeaderId,Long tenantId);

    /**
     * 判断是否是最后一个开标人
     * @param bidMember bidMember对象
     * @return 最后一个开标人
     */
    int judgeIsLastOpener(BidMember bidMember);

    /**
     * 根据bidHeaderId，tenantId 查询招标单成员列表
     * @param bidMemberDTO bidMemberDTO
     * @return java.util.List<org.torraro.srm.bid.api.dto.BidMemberDTO>
     */
    List<BidMemberDTO> listBidMembersByHeaderIdAndTenantId(BidMemberDTO bidMemberDTO);

    /**查出招标单成员表的一条数据
     * @param bidMember
     * @return org.torraro.srm.bid.domain.entity.BidMember
     */
    BidMember selectOneBidMember(BidMember bidMember);
}
