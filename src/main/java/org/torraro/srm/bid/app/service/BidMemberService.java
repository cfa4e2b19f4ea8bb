/*
 * Declares querying, batch save-or-update, role counting and batch deletion of BidMember records
 * for a bid header.
 */
package org.torraro.srm.bid.app.service;

import java.util.List;

import org.torraro.srm.bid.api.dto.BidMemberDTO;
import org.torraro.srm.bid.domain.entity.BidMember;

/**
 * <p>Description: 应用服务</p>
 *
 */
public interface BidMemberService {

    List<BidMemberDTO> queryBidMembersByHeaderIdAndTenantId(Long organizationId, Long bidHeaderId);

    List<BidMember> batchSaveOrUpdateBidMembers(Long organizationId, List<BidMember> bidMembers, Long bidHeaderId);

    int selectRoleCountByBidHeaderIdAndTenantId(Long bidHeaderId, Long organizationId);

    /**
     * Takes a projectId alongside organizationId but no bid header id, unlike the other methods
     * here.
     */
    void batchDeleteBidMembers(List<BidMember> bidMembers, Long organizationId, Long projectId);
}
