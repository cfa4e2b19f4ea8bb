/*
 * Reads bid participants and their roles, mostly through BidMemberMapper. It also tells whether
 * the current user is the last opener still to open a bid, by counting with the inherited
 * condition query.
 */
package org.torraro.srm.bid.infra.repository.impl;

import io.choerodon.core.oauth.DetailsHelper;

import java.util.List;

import org.torraro.core.base.BaseConstants;
import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.bid.api.dto.BidMemberDTO;
import org.torraro.srm.bid.domain.entity.BidMember;
import org.torraro.srm.bid.domain.repository.BidMemberRepository;
import org.torraro.srm.bid.infra.mapper.BidMemberMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 招标参与人员 资源库实现
 *
 */
@Component
public class BidMemberRepositoryImpl extends BaseRepositoryImpl<BidMember> implements BidMemberRepository {

    @Autowired
    private BidMemberMapper bidMemberMapper;

    @Override
    public int selectRoleCountByBidHeaderIdAndTenantId(Long bidHeaderId, Long tenantId) {
        return bidMemberMapper.selectRoleCountByBidHeaderIdAndTenantId(bidHeaderId,tenantId);
    }

    @Override
    public int judgeIsLastOpener(BidMember bidMember) {
        // Counts members of the same header and tenant whose role is OPENER and whose opened flag
        // is NO, leaving out the current user. For example, with three openers where two have
        // opened and the caller has not, the result is 0, meaning the caller is the last. If one
        // other opener has still not opened, the result is 1. The user id is read from the current
        // request's user details.
        return  this.selectCountByCondition(Condition.builder(BidMember.class)
                .andWhere(Sqls.custom().andEqualTo("bidHeaderId",bidMember.getBidHeaderId())
                        .andEqualTo("tenantId",bidMember.getTenantId())
                        .andEqualTo("bidRole","OPENER")
                        .andEqualTo("openedFlag", BaseConstants.Flag.NO)
                        .andNotEqualTo("userId",DetailsHelper.getUserDetails().getUserId())
                ).build());
    }


    @Override
    public List<BidMemberDTO> listBidMembersByHeaderIdAndTenantId(BidMemberDTO bidMemberDto) {
        return bidMemberMapper.listBidMembersByHeaderIdAndTenantId(bidMemberDto);
    }

    @Override
    public BidMember selectOneBidMember(BidMember paramBidMember) {
        return bidMemberMapper.selectOneBidMember(paramBidMember);
    }

}
