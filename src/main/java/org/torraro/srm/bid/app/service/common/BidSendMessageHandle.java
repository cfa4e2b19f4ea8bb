/*
 * Sends bid-related notifications by email, SMS and in-site message to suppliers, bid members, bid
 * openers, evaluation experts, leaders and purchasers at different stages of a bid. Most public
 * entry points load the bid header and recipients through the injected repositories, then build a
 * template parameter map, usually from getParamMap, and hand it to MessageUtil with a message
 * code. Supplier release notices also go through getReceiverList, which merges receivers from the
 * sender and from the remote receiver configuration and sends them through MessageClient. A
 * parameter map is shared and changed across the loop iterations of a single call, so keys such as
 * OPEN_PASSWORD or COMPANY_NAME hold the value for the recipient currently being processed.
 */
package org.torraro.srm.bid.app.service.common;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.boot.message.MessageClient;
import org.torraro.boot.message.entity.Receiver;
import org.torraro.core.base.BaseConstants;
import org.torraro.core.util.EncryptionUtils;
import org.torraro.srm.bid.api.dto.BidMemberDTO;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidLineSupplier;
import org.torraro.srm.bid.domain.repository.BidHeaderRepository;
import org.torraro.srm.bid.domain.repository.BidLineSupplierRepository;
import org.torraro.srm.bid.domain.repository.BidMemberRepository;
import org.torraro.srm.bid.domain.repository.BidQuotationHeaderRepository;
import org.torraro.srm.bid.infra.constant.MessageCode;
import org.torraro.srm.share.domain.entity.Clarify;
import org.torraro.srm.share.domain.entity.ClarifyNotify;
import org.torraro.srm.share.domain.entity.EvaluateExpert;
import org.torraro.srm.share.domain.entity.IssueHeader;
import org.torraro.srm.share.domain.entity.User;
import org.torraro.srm.share.domain.repository.EvaluateExpertRepository;
import org.torraro.srm.share.domain.repository.SubAccountLovRepository;
import org.torraro.srm.share.infra.utils.MessageUtil;
import org.torraro.srm.source.api.dto.CompanyDTO;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.repository.CommonQueryRepository;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.torraro.srm.source.infra.util.ReceiverUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;
import org.srm.boot.platform.message.entity.MessageReceiverRelation;
import org.srm.boot.platform.message.entity.SpfmMessageSender;
import org.srm.boot.platform.message.feign.SpfmMessageRemoteService;

/**
 * With Async on the class, Spring runs each public method on a separate thread when it is called
 * through the bean proxy, so callers do not wait for sending or see its exceptions; calls between
 * methods of this class, such as sendMessageToSupplier to getReceiverList, run on the same thread.
 */
@Component
@Async
public class BidSendMessageHandle {

    @Autowired
    private BidMemberRepository bidMemberRepository;
    @Autowired
    private BidHeaderRepository bidHeaderRepository;
    @Autowired
    private RfxHeaderRepository rfxHeaderRepository;
    @Autowired
    private BidLineSupplierRepository bidLineSupplierRepository;
    @Autowired
    private CommonQueryRepository commonQueryRepository;
    @Autowired
    private MessageClient messageClient;
    @Autowired
    private SpfmMessageRemoteService spfmMessageRemoteService;
    @Autowired
    private EvaluateExpertRepository evaluateExpertRepository;
    @Autowired
    private BidQuotationHeaderRepository bidQuotationHeaderRepository;
    /**
     * Used only to load a User by primary key, for the purchaser who released the bid and for the
     * submitter of a clarification.
     */
    @Autowired
    private SubAccountLovRepository userRepository;

    /**
     * 发布时发送消息
     *
     * @param bidHeader 招标头表
     */
    public void sendMessageForRelease(BidHeader bidHeader) {
        // A null header sends nothing; the other public entry points read the header without this
        // check.
        if (bidHeader == null) {
            return;
        }
        // The same map is passed to both steps, and sendMessageToBidMember adds OPENER_NAME to it
        // after the supplier messages have already been sent.
        Map<String, String> paramMap = getParamMap(bidHeader);
        //给供应商发消息
        sendMessageToSupplier(bidHeader, paramMap);
        //给成员表里的人发消息
        sendMessageToBidMember(bidHeader, paramMap);
    }

    /**
     * 发送投标密码给开标人，开标人负责开标
     *
     * @param bidHeader 招标头表
     */
    public void sendPasswordToOpener(BidHeader bidHeader) {
        // The third constructor argument limits the query to members whose role is OPENER.
        List<BidMemberDTO> bidMembers = bidMemberRepository.listBidMembersByHeaderIdAndTenantId(new BidMemberDTO(bidHeader.getBidHeaderId(), bidHeader.getTenantId(), "OPENER"));
        Map<String, String> paramMap = getParamMap(bidHeader);
        bidMembers.forEach(bidMember -> {
            // Only openers whose password flag equals BaseConstants.Flag.YES get a message; the
            // others are skipped without any notice.
            if (BaseConstants.Flag.YES.equals(bidMember.getPasswordFlag())) {
                // The stored bid password is AES-decrypted with a fixed key string, so the value
                // sent is the plain password.
                String secretKey = EncryptionUtils.AES.decrypt(bidMember.getBidPassword(), "AES_KEY_PLACEHOLDER");
                // paramMap is shared by every opener, so this put replaces the previous opener's
                // password before each send.
                paramMap.put("OPEN_PASSWORD", secretKey);
                MessageUtil.emailAlarm(paramMap, bidMember.getEmail(), MessageCode.BID_OPEN_PWD.getMessageCode());
                MessageUtil.smsAlarm(paramMap, bidMember.getPhone(), MessageCode.BID_OPEN_PWD.getMessageCode());
            }
        });
    }

    /**
     * 发给评标专家
     *
     * @param bidHeader   招标头表
     * @param sequenceNum 评审阶段序号
     */
    public void sendMessageForExpert(BidHeader bidHeader, Integer sequenceNum) {
        // 查询评审专家
        List<EvaluateExpert> evaluateExperts = evaluateExpertRepository.listEvaluateExpert(new EvaluateExpert(bidHeader.getTenantId(), bidHeader.getBidHeaderId(), "BID", sequenceNum));
        // No expert at this review stage means no message and no query beyond the list lookup.
        if (CollectionUtils.isNotEmpty(evaluateExperts)) {
            // Only the bid number and title go into this map, not the full set from getParamMap,
            // so EVALUATE templates see just these two keys.
            Map<String, String> paramMap = new HashMap<>(2);
            paramMap.put("BID_NUMBER", bidHeader.getBidNum());
            paramMap.put("BID_TITLE", bidHeader.getBidTitle());
            evaluateExperts.forEach(evaluateExpert -> {
                MessageUtil.emailAlarm(paramMap, evaluateExpert.getEmail(), MessageCode.EVALUATE.getMessageCode());
                MessageUtil.smsAlarm(paramMap, evaluateExpert.getPhone(), MessageCode.EVALUATE.getMessageCode());
            });
        }
    }

    /**
     * 再次发布评审发送消息
     *
     * @param evaluateExpertParams 专家参数
     */
    public void sendMessageForExpertRescore(List<EvaluateExpert> evaluateExpertParams) {
        // An empty or null input list sends nothing; only the evaluateExpertId of each input is
        // used, and the full records are reloaded by id.
        if (CollectionUtils.isEmpty(evaluateExpertParams)) {
            return;
        }
        List<EvaluateExpert> evaluateExperts = evaluateExpertRepository.listEvaluateExpertByIds(evaluateExpertParams.stream().map(EvaluateExpert::getEvaluateExpertId).collect(Collectors.toList()));
        if (CollectionUtils.isNotEmpty(evaluateExperts)) {
            // The source type and header come from the first expert only, so every expert in the
            // list is treated as belonging to that same bid or RFx.
            String sourceFrom = evaluateExperts.get(0).getSourceFrom();
            Long sourceHeaderId = evaluateExperts.get(0).getSourceHeaderId();
            Map<String, String> paramMap = new HashMap<>(4);
            // messageCode is assigned once in each branch, which makes it effectively final and
            // lets the lambda below capture it.
            String messageCode;
            // BID sources use the bid header and keys in upper case; any other source value is
            // read as an RFx header, with camel-case keys and its own message code.
            if ("BID".equals(sourceFrom)) {
                BidHeader bidHeader = bidHeaderRepository.selectByPrimaryKey(sourceHeaderId);
                paramMap.put("BID_NUMBER", bidHeader.getBidNum());
                paramMap.put("BID_TITLE", bidHeader.getBidTitle());
                messageCode = MessageCode.EVALUATE_AGAIN.getMessageCode();
            } else {
                RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(sourceHeaderId);
                paramMap.put("rfxNumber", rfxHeader.getRfxNum());
                paramMap.put("rfxTitle", rfxHeader.getRfxTitle());
                messageCode = "SSRC.RFX_EVALUATE_AGAIN";
            }
            evaluateExperts.forEach(evaluateExpert -> {
                // The shared map is overwritten per expert, so each expert's message carries that
                // expert's supplier company name.
                paramMap.put("COMPANY_NAME", evaluateExpert.getSupplierCompanyName());
                MessageUtil.emailAlarm(paramMap, evaluateExpert.getEmail(), messageCode);
                MessageUtil.smsAlarm(paramMap, evaluateExpert.getPhone(), messageCode);
            });
        }
    }

    /**
     * 发给评标组长
     *
     * @param bidHeader 招标头表
     */
    public void sendMessageForEvaluateLeader(BidHeader bidHeader) {
        Map<String, String> paramMap = getParamMap(bidHeader);
        // 查询评标组长
        EvaluateExpert evaluateExpertVO = new EvaluateExpert(bidHeader.getTenantId(), bidHeader.getBidHeaderId(), "BID");
        // The leader flag set to YES asks the repository for the overall evaluation leader, with
        // no review stage given.
        evaluateExpertVO.setEvaluateLeaderFlag(BaseConstants.Flag.YES);
        // The result is used directly, so exactly one leader is expected for this bid.
        EvaluateExpert evaluateExpert = evaluateExpertRepository.selectEvaluateLeaderByBidHeader(evaluateExpertVO);
        MessageUtil.emailAlarm(paramMap, evaluateExpert.getEmail(), MessageCode.PRE_EVALUATION.getMessageCode());
        MessageUtil.smsAlarm(paramMap, evaluateExpert.getPhone(), MessageCode.PRE_EVALUATION.getMessageCode());
    }

    /**
     * 发给小组长
     *
     * @param bidHeader 招标头表
     */
    public void sendMessageForTeamLeader(BidHeader bidHeader) {
        Map<String, String> paramMap = getParamMap(bidHeader);
        // 查询当前阶段评标组长
        EvaluateExpert evaluateExpert = evaluateExpertRepository.selectEvaluateLeaderByBidHeader(new EvaluateExpert(bidHeader.getTenantId(), bidHeader.getBidHeaderId(),
                "BID", bidHeader.getCurrentSequenceNum()));
        MessageUtil.emailAlarm(paramMap, evaluateExpert.getEmail(), MessageCode.EVALUATE_SUMMARY.getMessageCode());
        MessageUtil.smsAlarm(paramMap, evaluateExpert.getPhone(), MessageCode.EVALUATE_SUMMARY.getMessageCode());
    }

    /**
     * 给成员表里的人发消息
     *
     * @param bidHeader 招标头表
     * @param paramMap  参数列表
     */
    private void sendMessageToBidMember(BidHeader bidHeader, Map<String, String> paramMap) {
        // The query gives no role, so members of every role are returned.
        List<BidMemberDTO> bidMemberDTOS = bidMemberRepository.listBidMembersByHeaderIdAndTenantId(new BidMemberDTO(bidHeader.getBidHeaderId(), bidHeader.getTenantId()));
        if (CollectionUtils.isEmpty(bidMemberDTOS)) {
            return;
        }
        // The first member with role TENDER supplies OPENER_NAME, which is then used in every
        // member's message.
        List<BidMemberDTO> collect = bidMemberDTOS.stream().filter(bidMemberDTO -> bidMemberDTO.getBidRole().equals("TENDER")).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(collect)) {
            paramMap.put("OPENER_NAME", collect.get(0).getUserName());
        }
        // Set.add returns false for a user id already seen, so a user who holds several member
        // roles gets one email and one station message.
        Set<Long> userIdSet = new HashSet<>();
        bidMemberDTOS.forEach(bidMember -> {
            if (userIdSet.add(bidMember.getUserId())) {
                MessageUtil.emailAlarm(paramMap, bidMember.getEmail(), MessageCode.BID_RELEASE_MEMBER.getMessageCode());
                MessageUtil.stationAlarm(bidHeader.getTenantId(), bidMember.getUserId(), MessageCode.BID_RELEASE_MEMBER.getMessageCode(), paramMap);
            }
        });
    }

    /**
     * 给供应商发消息
     *
     * @param bidHeader 招标头表
     * @param paramMap  参数列表
     */
    private void sendMessageToSupplier(BidHeader bidHeader, Map<String, String> paramMap) {
        // INVITE bids notify only the suppliers on the bid lines; any other source method notifies
        // all partner companies of the bid's company.
        if ("INVITE".equals(bidHeader.getSourceMethod())) {
            List<BidLineSupplier> bidLineSupplierList = bidLineSupplierRepository.select(new BidLineSupplier(bidHeader.getTenantId(), bidHeader.getBidHeaderId()));
            if (CollectionUtils.isNotEmpty(bidLineSupplierList)) {
                bidLineSupplierList.forEach(bidLineSupplier -> {
                    // Failures in configured-receiver sending are ignored here, so one supplier's
                    // error does not stop the loop or the contact email below.
                    getReceiverList(bidHeader, new CompanyDTO(bidLineSupplier.getSupplierTenantId(), bidLineSupplier.getSupplierCompanyId()), paramMap, MessageCode.BID_RELEASE, Boolean.TRUE);
                    MessageUtil.emailAlarm(paramMap, bidLineSupplier.getContactMail(), MessageCode.BID_RELEASE.getMessageCode());
                });
            }
        } else {
            //查询合作的供应商
            List<CompanyDTO> companyDTOList = commonQueryRepository.listPartner(bidHeader.getTenantId(), bidHeader.getCompanyId());
            if (CollectionUtils.isNotEmpty(companyDTOList)) {
                companyDTOList.forEach(companyDTO -> {
                    getReceiverList(bidHeader, companyDTO, paramMap, MessageCode.BID_RELEASE, Boolean.TRUE);
                    // Besides the configured receivers, each partner company's own mail address
                    // gets the BID_RELEASE email.
                    MessageUtil.emailAlarm(paramMap, companyDTO.getMail(), MessageCode.BID_RELEASE.getMessageCode());
                });
            }
        }
    }

    /**
     * 查询配置的接收人并给对应公司发送消息
     *
     * @param bidHeader       招标头表
     * @param companyDTO      接收方公司
     * @param paramMap        参数列表
     * @param messageCode     消息代码
     * @param ignoreException 是否忽略发送异常
     */
    public void getReceiverList(BidHeader bidHeader, CompanyDTO companyDTO,
                                Map<String, String> paramMap, MessageCode messageCode, boolean ignoreException) {
        try {
            // The sender carries the bid's tenant and company as the sending side and the
            // receiving company's tenant and id, plus paramMap, as the template arguments.
            SpfmMessageSender spfmMessageSender = new SpfmMessageSender(bidHeader.getTenantId(), messageCode.getMessageCode(),
                    ReceiverUtils.buildCommonArgs(bidHeader.getTenantId(), bidHeader.getCompanyId(),
                            companyDTO.getPartnerTenantId(), companyDTO.getCompanyId(), paramMap));
            // 查出所有的接收人信息并发送消息
            MessageReceiverRelation messageReceiverRelation = spfmMessageRemoteService.queryReceiver(bidHeader.getTenantId(), spfmMessageSender.getMessageCode());
            List<Receiver> receiverList = new ArrayList<>();
            // Receivers listed on the sender come first, followed by those the message client
            // resolves from the configured receiver type using the same arguments.
            if (CollectionUtils.isNotEmpty(spfmMessageSender.getReceiverAddressList())) {
                receiverList.addAll(spfmMessageSender.getReceiverAddressList());
            }
            // 按配置的接收人类型查询接收人
            if (messageReceiverRelation != null) {
                receiverList.addAll(messageClient.receiver(messageReceiverRelation.getTenantId(), messageReceiverRelation.getReceiverTypeCode(), spfmMessageSender.getArgs()));
            }
            // 统一设置接收人的目标租户
            receiverList.forEach(receiver -> receiver.setTargetUserTenantId(bidHeader.getTenantId()));
            messageClient.sendMessage(spfmMessageSender.getTenantId(), spfmMessageSender.getMessageCode(),
                    spfmMessageSender.getLang(), receiverList, spfmMessageSender.getArgs());
        } catch (Exception e) {
            // When ignoreException is false the exception is rethrown; no throws clause is needed
            // because the try body throws only unchecked exceptions.
            if (!ignoreException) {
                throw e;
            }
        }
    }

    /**
     * 邮件的参数列表
     *
     * @param bidHeader 头表
     * @return 参数map
     */
    private Map<String, String> getParamMap(BidHeader bidHeader) {
        // A new formatter is built on each call since SimpleDateFormat is not thread-safe and
        // these methods may run on several async threads; the pattern gives year-month-day and
        // 24-hour time to the second.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Map<String, String> map = new HashMap<>(16);
        map.put("COMPANY_NAME", bidHeader.getCompanyName());
        map.put("BID_NUMBER", bidHeader.getBidNum());
        map.put("BID_TITLE", bidHeader.getBidTitle());
        // Both the quotation start date and the bid open date are formatted directly, so the
        // header needs both dates set.
        map.put("BID_START_TIME", format.format(bidHeader.getQuotationStartDate()));
        map.put("BID_OPEN_DATE", format.format(bidHeader.getBidOpenDate()));
        return map;
    }

    /**
     * 给专家和组长发送消息
     * @param clarifyNotify 澄清通知
     */
    public void sendClarifyNotifyForExpertAndLeader(ClarifyNotify clarifyNotify) {
        // The bid is loaded by the notify's source header id, and its tenant and id then drive the
        // expert query across all stages.
        BidHeader bidHeader = bidHeaderRepository.selectByPrimaryKey(clarifyNotify.getSourceHeaderId());
        // 查询评审专家
        List<EvaluateExpert> evaluateExperts = evaluateExpertRepository.listEvaluateExpert(new EvaluateExpert(bidHeader.getTenantId(), bidHeader.getBidHeaderId(), "BID"));
        if (CollectionUtils.isEmpty(evaluateExperts)){
            return;
        }
        // The map starts from the notify's own message parameters, and the bid number, title and
        // company name are added or replaced on top.
        Map<String, String> paramMap = clarifyNotify.initMessageParam();
        paramMap.put("BID_NUMBER", bidHeader.getBidNum());
        paramMap.put("BID_TITLE", bidHeader.getBidTitle());
        paramMap.put("COMPANY_NAME", clarifyNotify.getCompanyName());
        evaluateExperts.forEach(evaluateExpert -> {
            // 当前阶段的非组长专家
            if (evaluateExpert.getSequenceNum().equals(bidHeader.getCurrentSequenceNum()) && evaluateExpert.getLeaderFlag().equals(0)){
                // 给这个阶段的专家发消息
                MessageUtil.emailAlarm(paramMap, evaluateExpert.getEmail(), MessageCode.BID_CLARIFY_NOTIFY_EXPERT.getMessageCode());
                MessageUtil.stationAlarm(evaluateExpert.getTenantId(), evaluateExpert.getUserId(), MessageCode.BID_CLARIFY_NOTIFY_EXPERT.getMessageCode(), paramMap);
            }
            // Leaders (flag 1) get the leader notice whatever their stage; an expert with any
            // other flag value gets neither notice.
            if (evaluateExpert.getLeaderFlag().equals(1)){
                // 给组长发送消息
                MessageUtil.emailAlarm(paramMap, evaluateExpert.getEmail(), MessageCode.BID_CLARIFY_NOTIFY_LEADER.getMessageCode());
                MessageUtil.stationAlarm(evaluateExpert.getTenantId(), evaluateExpert.getUserId(), MessageCode.BID_CLARIFY_NOTIFY_LEADER.getMessageCode(), paramMap);
            }
        });
    }

    /**
     * 发送澄清通知给供应商
     * @param clarifyNotify 澄清的通知
     */
    public void sendClarifyNotifyForExpertAndSupplier(ClarifyNotify clarifyNotify) {
        BidHeader bidHeader = bidHeaderRepository.selectByPrimaryKey(clarifyNotify.getSourceHeaderId());
        // 查询供应商的联系人
        List<User> userList = bidQuotationHeaderRepository.quotationUserList(clarifyNotify.getQuotationHeaderId(), clarifyNotify.getTenantId());
        // No contacts means nothing is sent, although the bid header has already been loaded.
        if (CollectionUtils.isEmpty(userList)){
            return;
        }
        Map<String, String> paramMap = clarifyNotify.initMessageParam();
        paramMap.put("BID_NUMBER", bidHeader.getBidNum());
        paramMap.put("BID_TITLE", bidHeader.getBidTitle());
        userList.forEach(user -> {
            // 给供应商的联系人发消息
            MessageUtil.emailAlarm(paramMap, user.getEmail(), MessageCode.BID_CLARIFY_NOTIFY_SUPPLIER.getMessageCode());
            // The station message goes to the contact's user id under the notify's tenant.
            MessageUtil.stationAlarm(clarifyNotify.getTenantId(), user.getId(), MessageCode.BID_CLARIFY_NOTIFY_SUPPLIER.getMessageCode(), paramMap);
        });
    }

    /**
     * 提交澄清，发送消息给采购负责人
     * @param issueHeader 澄清单
     */
    public void sendClarifyForPurchaser(IssueHeader issueHeader) {
        // The clarification's source id is taken as the bid header id.
        BidHeader bidHeader = bidHeaderRepository.selectByPrimaryKey(issueHeader.getSourceId());
        Map<String, String> paramMap = getParamMap(bidHeader);
        // The recipient is the user recorded as having released the bid.
        User user = userRepository.selectByPrimaryKey(bidHeader.getReleasedBy());
        MessageUtil.emailAlarm(paramMap, user.getEmail(), MessageCode.BID_CLARIFY_PURCHASER.getMessageCode());
        MessageUtil.stationAlarm(bidHeader.getTenantId(), user.getId(), MessageCode.BID_CLARIFY_PURCHASER.getMessageCode(), paramMap);
    }

    /**
     * 采购员发送澄清，给供应商发消息
     * @param clarify 澄清
     */
    public void sendClarifyForSupplier(Clarify clarify) {
        BidHeader bidHeader = bidHeaderRepository.selectByPrimaryKey(clarify.getSourceId());
        Map<String, String> paramMap = getParamMap(bidHeader);
        paramMap.put("clarifyNum", clarify.getClarifyNum());
        paramMap.put("clarifyTitle", clarify.getTitle());
        // The recipient is the user who submitted the clarification, and the map adds the
        // clarification number and title to the standard bid keys.
        User user = userRepository.selectByPrimaryKey(clarify.getSubmittedBy());
        MessageUtil.emailAlarm(paramMap,user.getEmail(),MessageCode.BID_CLARIFY_SUPPLIER.getMessageCode());
        // The station message is sent under the bid's tenant, not a tenant taken from the
        // clarification or the user.
        MessageUtil.stationAlarm(bidHeader.getTenantId(), user.getId(),MessageCode.BID_CLARIFY_SUPPLIER.getMessageCode(),paramMap);
    }
}
