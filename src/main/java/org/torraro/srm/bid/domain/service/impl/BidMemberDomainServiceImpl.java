/*
 * Manages the people attached to a bid: it creates the four role members when a bid header is
 * made, finds the logged-in user's OPENER record, and drives bid opening and the sending of
 * opening passwords. Opener passwords are kept only in AES-encrypted form in the member's
 * bidPassword. sendPassword replaces that password with a fresh one and sends the plain value by
 * email and SMS, and confirmOpenBidding decrypts it to compare with what the user typed.
 * confirmOpenBidding, sendPassword and initPasswordFlag all start from getCurrentOpenerInfo, so
 * each acts only on the logged-in user's own OPENER row.
 */
package org.torraro.srm.bid.domain.service.impl;

import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.CustomUserDetails;
import io.choerodon.core.oauth.DetailsHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.torraro.core.base.AopProxy;
import org.torraro.core.base.BaseConstants;
import org.torraro.core.util.EncryptionUtils;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.bid.api.dto.BidHeaderDTO;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidMember;
import org.torraro.srm.bid.domain.repository.BidHeaderRepository;
import org.torraro.srm.bid.domain.repository.BidMemberRepository;
import org.torraro.srm.bid.domain.service.IBidActionDomainService;
import org.torraro.srm.bid.domain.service.IBidMemberDomainService;
import org.torraro.srm.bid.infra.constant.MessageCode;
import org.torraro.srm.share.infra.utils.MessageUtil;
import org.torraro.srm.share.infra.utils.PasswordCreate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * <p>
 * 招标人员信息表 领域服务实现
 * </p>
 *
 */
@Component
public class BidMemberDomainServiceImpl implements IBidMemberDomainService, AopProxy<IBidMemberDomainService> {
    @Autowired
    private BidMemberRepository bidMemberRepository;
    @Autowired
    private BidHeaderRepository bidHeaderRepository;
    /**
     * Used only by openBidding, to log an OPEN action against the bid header.
     */
    @Autowired
    private IBidActionDomainService bidActionDomainService;

    /**
     * 为创建招标单头 创建的 4个用户 初始化
     *
     * @param bidHeader 招标单头
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void insertInitMembersByCreateBidHeader(BidHeader bidHeader) {
        List<BidMember> bidMembers = new ArrayList<>();
        CustomUserDetails userDetails = DetailsHelper.getUserDetails();
        // All four members get the same header and the same current user details; only the role
        // string differs.
        BidMember superviseMember = new BidMember("SUPERVISE", bidHeader, userDetails);
        BidMember openerMember = new BidMember("OPENER", bidHeader, userDetails);
        // Only the opener gets a password: a generated one, stored encrypted under the same key
        // literal that confirmOpenBidding and sendPassword use.
        String virtualPassword = EncryptionUtils.AES.encrypt(PasswordCreate.createPassword(), "AES_KEY_PLACEHOLDER");
        openerMember.setBidPassword(virtualPassword);
        BidMember prequalMember = new BidMember("PREQUAL", bidHeader, userDetails);
        BidMember tenderMember = new BidMember("TENDER", bidHeader, userDetails);
        bidMembers.add(superviseMember);
        bidMembers.add(openerMember);
        bidMembers.add(tenderMember);
        bidMembers.add(prequalMember);
        // All four rows go in one batch insert inside this method's transaction, so a failure
        // leaves none of them.
        bidMemberRepository.batchInsertSelective(bidMembers);
    }

    /**
     * 查询当前招标单的开标人信息
     *
     * @param bidHeaderId 招标单ID
     * @param organizationId       租户ID
     * @return 返回当前招标单的开标人列表
     */
    @Override
    public List<BidMember> listMembers(Long bidHeaderId, Long organizationId) {
        // Only bidHeaderId is asserted; organizationId goes into the condition as given.
        Assert.notNull(bidHeaderId, "error.not_found");
        // Returns every OPENER member of the bid in that tenant, not just the logged-in user's.
        return bidMemberRepository.selectByCondition(Condition.builder(BidMember.class)
                .andWhere(Sqls.custom().andEqualTo("bidHeaderId", bidHeaderId)
                        .andEqualTo("tenantId", organizationId)
                        .andEqualTo("bidRole", "OPENER")).build());

    }

    /**
     * 验证开标密码并开标
     *
     * @param bidHeaderId  招标单ID
     * @param organizationId        租户ID
     * @param realPassword 输入的开标密码
     */
    @Override
    public void confirmOpenBidding(Long bidHeaderId, Long organizationId, String realPassword) {
        // Null here means the logged-in user has no OPENER row for this bid in this tenant.
        BidMember bidMember = this.getCurrentOpenerInfo(bidHeaderId, organizationId);
        BidHeader bidHeader = bidHeaderRepository.selectByPrimaryKey(bidHeaderId);
        // The open-date check runs before the opener checks, so before the open date every caller
        // gets open_bid.error; at the exact open date before() is false and opening may go on.
        if (new Date().before(bidHeader.getBidOpenDate())) {
            throw new CommonException("open_bid.error");
        }
        if (bidMember == null) {
            throw new CommonException("user.is.not.opener.error");
        }
        // Each opener may open only once; a second call fails here.
        if (BaseConstants.Flag.YES.equals(bidMember.getOpenedFlag())) {
            throw new CommonException("user.has.opened.error");
        }
        // With passwordFlag NO the opener opens without a password; any other value, including
        // null, goes through the password check.
        if (BaseConstants.Flag.NO.equals(bidMember.getPasswordFlag())) {
            self().openBidding(bidMember);
        } else {
            String key = "AES_KEY_PLACEHOLDER";
            String virtualPassword = EncryptionUtils.AES.decrypt(bidMember.getBidPassword(), key);
            // The decrypted password must be non-blank and exactly equal, case included, to the
            // typed one; a blank decrypted value is rejected whatever the input.
            if (!StringUtils.isNotBlank(virtualPassword) || !virtualPassword.equals(realPassword)) {
                throw new CommonException("error.wrong_open_pw");
            } else {
                self().openBidding(bidMember);
            }
        }

    }

    /**
     * 开标
     *
     * @param bidMember bidMember
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void openBidding(BidMember bidMember) {
        // The member must carry its bid header id; the header is read again from the database
        // rather than taken from the caller.
        Assert.notNull(bidMember.getBidHeaderId(), "bid_header.not.presence");
        BidHeader bidHeader = bidHeaderRepository.selectByPrimaryKey(bidMember.getBidHeaderId());
        // When judgeIsLastOpener returns 0 the whole bid becomes OPENED with openedFlag YES,
        // otherwise only this member's flag changes; the check runs before this member's own flag
        // is written below.
        if (bidMemberRepository.judgeIsLastOpener(bidMember) == 0) {
            bidHeader.setOpenedFlag(BaseConstants.Flag.YES);
            bidHeader.setBidStatus("OPENED");
            bidHeaderRepository.updateOptional(bidHeader, "openedFlag", "bidStatus");
        }
        bidMember.setOpenedFlag(BaseConstants.Flag.YES);
        bidMemberRepository.updateOptional(bidMember, "openedFlag");
        // An OPEN action is logged on every call, whether or not the header changed.
        bidActionDomainService.insertActionRecord(bidHeader, "OPEN", null);
    }

    /**
     * 发送密码
     * @param bidHeaderId
     * @param organizationId
     */
    @Override
    public void sendPassword(Long bidHeaderId, Long organizationId) {
        BidMember bidMember = this.getCurrentOpenerInfo(bidHeaderId, organizationId);
        if (bidMember == null) {
            throw new CommonException("user.is.not.opener.error");
        }
        // New passwords are drawn until one has 6 to 30 characters from digits, letters and
        // !@#$%^&*=, and is not all digits, all letters or all symbols: abc123 passes, while
        // 123456 or abcdef causes another draw.
        String bidPassword = PasswordCreate.createPassword();
        while (!Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)(?![a-z]+$)(?![!@#$%^&*=]+$)[0-9A-Za-z!@#$%^&*=]{6,30}$", bidPassword)) {
            bidPassword = PasswordCreate.createPassword();
        }
        String key = "AES_KEY_PLACEHOLDER";
        // Only the encrypted form is stored, overwriting the earlier password, so an older
        // password no longer matches in confirmOpenBidding.
        String virtualPassword = EncryptionUtils.AES.encrypt(bidPassword, key);
        bidMember.setBidPassword(virtualPassword);
        bidMemberRepository.updateOptional(bidMember, "bidPassword");
        BidHeader bidHeader = bidHeaderRepository.selectByPrimaryKey(bidHeaderId);
        // The plain password goes only into the message parameters; the open date is formatted
        // with yyyy-MM-dd HH:mm:ss in the JVM's default time zone.
        Map<String, String> paramMap = new HashMap<>(4);
        paramMap.put("BID_NUMBER", bidHeader.getBidNum());
        paramMap.put("BID_TITLE", bidHeader.getBidTitle());
        paramMap.put("OPEN_PASSWORD", bidPassword);
        paramMap.put("BID_OPEN_DATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(bidHeader.getBidOpenDate()));
        // Email goes to the logged-in user's address and SMS to the phone on the opener member,
        // both with the same message code.
        MessageUtil.emailAlarm(paramMap, DetailsHelper.getUserDetails().getEmail(), MessageCode.BID_OPEN_PWD.getMessageCode());
        MessageUtil.smsAlarm(paramMap, bidMember.getPhone(), MessageCode.BID_OPEN_PWD.getMessageCode());
    }


    /**
     * Fills the DTO for display: non-openers get NO for both flags, openers get isOpenerFlag YES
     * and their own passwordFlag, the same flag that decides in confirmOpenBidding whether a
     * password is asked for.
     */
    @Override
    public void initPasswordFlag(BidHeaderDTO bidHeader) {
        BidMember bidMember = this.getCurrentOpenerInfo(bidHeader.getBidHeaderId(), bidHeader.getTenantId());
        if (bidMember == null) {
            bidHeader.setIsOpenerFlag(BaseConstants.Flag.NO);
            bidHeader.setOpenPasswordFlag(BaseConstants.Flag.NO);
        } else {
            bidHeader.setIsOpenerFlag(BaseConstants.Flag.YES);
            bidHeader.setOpenPasswordFlag(bidMember.getPasswordFlag());
        }
    }

    /**
     * The user id always comes from the security context, never from the caller; returns null when
     * that user has no OPENER row for this bid and tenant.
     */
    private BidMember getCurrentOpenerInfo(Long bidHeaderId, Long organizationId) {
        BidMember paramBidMember = new BidMember(bidHeaderId, organizationId);
        paramBidMember.setBidRole("OPENER");
        paramBidMember.setUserId(DetailsHelper.getUserDetails().getUserId());
        return bidMemberRepository.selectOneBidMember(paramBidMember);
    }
}
