/*
 * Maintains the members of a bid, each a user in a bid role such as OPENER, PREQUAL or TENDER. A
 * batch save rejects repeated user and role pairs, sets the tenant, generates an encrypted
 * password for openers whose password flag is on, inserts new members and updates existing ones.
 * It also refreshes prequalification data for updated PREQUAL members. Save and delete each run in
 * a transaction and finish by recounting the bid's roles; unless the count equals four, an
 * exception rolls the whole change back.
 */
package org.torraro.srm.bid.app.service.impl;

import io.choerodon.core.exception.CommonException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.core.base.BaseConstants;
import org.torraro.core.util.EncryptionUtils;
import org.torraro.srm.bid.api.dto.BidMemberDTO;
import org.torraro.srm.bid.app.service.BidMemberService;
import org.torraro.srm.bid.domain.entity.BidMember;
import org.torraro.srm.bid.domain.repository.BidHeaderRepository;
import org.torraro.srm.bid.domain.repository.BidMemberRepository;
import org.torraro.srm.bid.infra.constant.BidConstants;
import org.torraro.srm.share.domain.service.IPrequelDomainService;
import org.torraro.srm.share.infra.utils.PasswordCreate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 竞标单成员 应用服务默认实现
 */
@Service
public class BidMemberServiceImpl implements BidMemberService {

    @Autowired
    private BidMemberRepository bidMemberRepository;
    @Autowired
    private BidHeaderRepository bidHeaderRepository;
    @Autowired
    private IPrequelDomainService prequelDomainService;

    @Override
    public List<BidMemberDTO> queryBidMembersByHeaderIdAndTenantId(Long headerId, Long tenantId) {
        BidMemberDTO bidMemberDTO = new BidMemberDTO(headerId, tenantId);
        return bidMemberRepository.listBidMembersByHeaderIdAndTenantId(bidMemberDTO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<BidMember> batchSaveOrUpdateBidMembers(Long bidHeaderId, List<BidMember> bidMembers, Long organizationId) {
        // An empty save returns an empty list and skips the role count check.
        if (CollectionUtils.isEmpty(bidMembers)) {
            return Collections.emptyList();
        }
        // 校验是否重复新增竞价角色
        this.checkIsRepeatBidMember(bidMembers);

        // 如果招标单不存在则报错
        Assert.notNull(bidHeaderRepository.selectByPrimaryKey(bidHeaderId), "bid_header.not.presence");
        // 新增列表
        List<BidMember> addList = new ArrayList<>();
        // 更新列表
        List<BidMember> updateList = new ArrayList<>();

        // Each member is sorted by its id: null goes to the insert list, anything else to the
        // update list.
        bidMembers.forEach(bidMember -> {
            bidMember.setTenantId(organizationId);
            // 如果开标人设密标志打开 密码自动生成
            if ((BaseConstants.Flag.YES.equals(bidMember.getPasswordFlag())) && "OPENER".equals(bidMember.getBidRole())) {
                // A new password is generated on every save for such members, updates included, so
                // an opener's earlier password is replaced.
                bidMember.setBidPassword(EncryptionUtils.AES.encrypt(PasswordCreate.createPassword(),
                        "AES_KEY_PLACEHOLDER"));
            }
            if (bidMember.getBidMemberId() == null) {
                // 预审及招标角色不允许新增
                if ("PREQUAL".equals(bidMember.getBidRole())
                        || "TENDER".equals(bidMember.getBidRole())) {
                    // PREQUAL and TENDER members can only be updated; one new member of either
                    // role aborts the whole batch before anything is written.
                    throw new CommonException("error.bid_members_can_not_insert");
                } else {
                    addList.add(bidMember);
                }
            } else {
                updateList.add(bidMember);
            }
        });
        if (CollectionUtils.isNotEmpty(addList)) {
            bidMemberRepository.batchInsertSelective(addList);
        }
        if (CollectionUtils.isNotEmpty(updateList)) {
            bidMemberRepository.batchUpdateByPrimaryKeySelective(updateList);
            // 更新预审
            updateList.forEach(bidMember -> {
                if ("PREQUAL".equals(bidMember.getBidRole())) {
                    // The prequalification header is updated for the user of each updated PREQUAL
                    // member, under the BID type.
                    prequelDomainService.updatePrequelHeaderByPrequelUserId(updateList.get(0).getBidHeaderId(), organizationId, bidMember.getUserId(), "BID");
                }
            });
        }
        // The count is read after the writes in the same transaction, so it sees them; e.g. three
        // roles after saving throws and undoes the inserts and updates.
        if (this.selectRoleCountByBidHeaderIdAndTenantId(bidHeaderId, organizationId)
                != BidConstants.BidHeader.RoleNumber.FOUR.intValue()) {
            throw new CommonException("error.bid_members_numbers");
        }
        return bidMembers;
    }

    /**
     * The key joins userId and role with an underscore, so one user may hold several roles but not
     * the same role twice; a null user or role becomes the text null in the key.
     */
    private void checkIsRepeatBidMember(List<BidMember> bidMembers) {
        Set<String> members = new HashSet<>();
        bidMembers.forEach(bidMember -> {
            String temp = bidMember.getUserId() + "_" + bidMember.getBidRole();
            if (!members.add(temp)) {
                throw new CommonException("error.bid_members_can_not_repeat");
            }
        });
    }

    @Override
    public int selectRoleCountByBidHeaderIdAndTenantId(Long bidHeaderId, Long tenantId) {
        return bidMemberRepository.selectRoleCountByBidHeaderIdAndTenantId(bidHeaderId, tenantId);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchDeleteBidMembers(List<BidMember> bidMembers, Long bidHeaderId, Long organizationId) {
        // An empty delete does nothing and skips the role count check.
        if (CollectionUtils.isEmpty(bidMembers)) {
            return;
        }
        // 如果招标单不存在则报错
        Assert.notNull(bidHeaderRepository.selectByPrimaryKey(bidHeaderId),
                "bid_header.not.presence");
        // Rows are deleted before the check so that the count reflects the result; a delete that
        // leaves other than four roles throws and is rolled back.
        bidMemberRepository.batchDelete(bidMembers);
        if (this.selectRoleCountByBidHeaderIdAndTenantId(bidHeaderId, organizationId) !=
                BidConstants.BidHeader.RoleNumber.FOUR.intValue()) {
            throw new CommonException("error.bid_members_numbers");
        }

    }

}
