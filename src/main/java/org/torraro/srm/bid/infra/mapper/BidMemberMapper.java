package org.torraro.srm.bid.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.bid.api.dto.BidMemberDTO;
import org.torraro.srm.bid.domain.entity.BidMember;

/**
 * 招标请求成员
 */
public interface BidMemberMapper extends BaseMapper<BidMember> {

    /**
     * 查询指定角色招标请求上人员个数
     * @param bidHeaderId 招标请求头ID
     * @param tenantId 租户ID
     * @return 指定的角色人数
     */
    int selectRoleCountByBidHeaderIdAndTenantId(@Param("bidHeaderId") Long bidHeaderId, @Param("tenantId") Long tenantId);

    /**
     * 查询所有团队成员，评审专家需要指定不同的类型
     *
     * @param dto
     * @return
     */
    List<BidMemberDTO> listBidMembersByHeaderIdAndTenantId(BidMemberDTO dto);

    /**
     * 查询单条数据
     * @param bidMember
     * @return
     */
    BidMember selectOneBidMember(BidMember bidMember);
}
