/*
 * Sends notifications for inquiry (RFX) events: release, termination and cancellation,
 * re-invitation, bargain replies, quotation submission, time adjustment, opener passwords, expert
 * and leader reminders, and clarification notices. Supplier-facing and creator-facing notices put
 * template values into a map of their own for each call. They then build one SpfmMessageSender
 * per recipient company through ReceiverUtils and pass it to getReceiverList, which resolves the
 * configured receivers and sends through MessageClient. Password, expert and clarification
 * notices instead build a local parameter map and call MessageUtil email, SMS or station alarms
 * directly. The repositories load the headers, invited suppliers, quotation headers, experts and
 * users that decide who is notified.
 */
package org.torraro.srm.source.app.service.common;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.boot.message.MessageClient;
import org.torraro.boot.message.entity.Receiver;
import org.torraro.core.base.BaseConstants;
import org.torraro.core.util.EncryptionUtils;
import org.torraro.srm.share.domain.entity.ClarifyNotify;
import org.torraro.srm.share.domain.entity.EvaluateExpert;
import org.torraro.srm.share.domain.entity.User;
import org.torraro.srm.share.domain.repository.EvaluateExpertRepository;
import org.torraro.srm.share.infra.utils.MessageUtil;
import org.torraro.srm.source.api.dto.CompanyDTO;
import org.torraro.srm.source.api.dto.SourceOpenPasswordDTO;
import org.torraro.srm.source.app.service.SourceOpenPasswordService;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxLineSupplier;
import org.torraro.srm.source.domain.entity.RfxQuotationHeader;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;
import org.torraro.srm.source.domain.repository.CommonQueryRepository;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.torraro.srm.source.domain.repository.RfxLineSupplierRepository;
import org.torraro.srm.source.domain.repository.RfxQuotationHeaderRepository;
import org.torraro.srm.source.infra.util.ReceiverUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;
import org.srm.boot.platform.message.entity.MessageReceiverRelation;
import org.srm.boot.platform.message.entity.SpfmMessageSender;
import org.srm.boot.platform.message.feign.SpfmMessageRemoteService;

@Component
@Async
public class SendMessageHandle {

    @Autowired
    private RfxHeaderRepository rfxHeaderRepository;
    @Autowired
    private RfxLineSupplierRepository rfxLineSupplierRepository;
    @Autowired
    private CommonQueryRepository commonQueryRepository;
    @Autowired
    private RfxQuotationHeaderRepository rfxQuotationHeaderRepository;

    @Autowired
    private SourceOpenPasswordService sourceOpenPasswordService;
    @Autowired
    private MessageClient messageClient;

    @Autowired
    private SpfmMessageRemoteService spfmMessageRemoteService;
    @Autowired
    private EvaluateExpertRepository evaluateExpertRepository;

    /**
     * One formatter for every date placed into template arguments, giving text such as 2023-01-05
     * 14:30:00.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private Logger logger = LoggerFactory.getLogger(getClass());

    private String formatDate(Date date) {
        synchronized (format) {
            return format.format(date);
        }
    }

    /****************************************** 询价单发布 - 发送消息 ******************************************************/

    /**
     * 询价发布 - 通知供应商
     *
     * @param rfxHeader
     */
    public void sendMessageForRelease(RfxHeader rfxHeader) {
        // A null header sends nothing.
        if (rfxHeader == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("companyName", rfxHeader.getCompanyName());
        map.put("rfxNumber", rfxHeader.getRfxNum());
        map.put("rfxTitle", rfxHeader.getRfxTitle());
        map.put("rfxStartTime", formatDate(rfxHeader.getQuotationStartDate()));
        // INVITE sourcing notifies only the suppliers recorded against this RFX. Any other method
        // notifies every partner company that commonQueryRepository returns for the buyer's tenant
        // and company.
        if ("INVITE".equals(rfxHeader.getSourceMethod())) {
            RfxLineSupplier temp = new RfxLineSupplier();
            temp.setRfxHeaderId(rfxHeader.getRfxHeaderId());
            // Selecting with an example entity that has only rfxHeaderId set returns all
            // line-supplier rows of this RFX, one sender per row.
            List<RfxLineSupplier> rfxLineSupplierList = rfxLineSupplierRepository.select(temp);
            if (CollectionUtils.isNotEmpty(rfxLineSupplierList)) {
                rfxLineSupplierList.forEach(rfxLineSupplier -> {
                    SpfmMessageSender spfmMessageSender =
                            new SpfmMessageSender(rfxHeader.getTenantId(), "SSRC.RFX.RELEASE.STATION",
                                    ReceiverUtils.buildCommonArgs(rfxHeader.getTenantId(),
                                            rfxHeader.getCompanyId(), rfxLineSupplier.getSupplierTenantId(),
                                            rfxLineSupplier.getSupplierCompanyId(), map));
                    // Passing true means a failure for one supplier is logged and the loop goes on
                    // to the next supplier.
                    getReceiverList(spfmMessageSender, true, rfxHeader.getTenantId());
                });
            }
        } else {
            List<CompanyDTO> companyDTOList = commonQueryRepository.listPartner(rfxHeader.getTenantId(), rfxHeader.getCompanyId());
            if (CollectionUtils.isNotEmpty(companyDTOList)) {
                companyDTOList.forEach(companyDTO -> {
                    SpfmMessageSender spfmMessageSender =
                            new SpfmMessageSender(rfxHeader.getTenantId(), "SSRC.RFX.RELEASE.STATION",
                            ReceiverUtils.buildCommonArgs(rfxHeader.getTenantId(), rfxHeader.getCompanyId(),
                                    companyDTO.getPartnerTenantId(), companyDTO.getCompanyId(), map));
                    getReceiverList(spfmMessageSender, true, rfxHeader.getTenantId());
                });
            }
        }
    }

    /**
     * 询价 - 终止和作废
     *
     * @param rfxHeaderList
     * @param messageCode
     */
    public void sendMessageForOperation(List<RfxHeader> rfxHeaderList, String messageCode) {
        if (CollectionUtils.isNotEmpty(rfxHeaderList)) {
            rfxHeaderList.forEach(rfxHeader -> {
                Map<String, String> map = new HashMap<>();
                map.put("companyName", rfxHeader.getCompanyName());
                map.put("rfxNumber", rfxHeader.getRfxNum());
                // The termination remark is stored under both keys, so a template using either
                // name gets the same text.
                map.put("terminatedReason", rfxHeader.getTerminatedRemark());
                map.put("reason", rfxHeader.getTerminatedRemark());
                RfxLineSupplier temp = new RfxLineSupplier();
                temp.setRfxHeaderId(rfxHeader.getRfxHeaderId());
                List<RfxLineSupplier> rfxLineSupplierList = rfxLineSupplierRepository.select(temp);
                if (CollectionUtils.isNotEmpty(rfxLineSupplierList)) {
                    rfxLineSupplierList.forEach(rfxLineSupplier -> {
                        SpfmMessageSender spfmMessageSender =
                                new SpfmMessageSender(rfxHeader.getTenantId(), messageCode,
                                ReceiverUtils.buildCommonArgs(rfxHeader.getTenantId(), rfxHeader.getCompanyId(),
                                        rfxLineSupplier.getSupplierTenantId(), rfxLineSupplier.getSupplierCompanyId(), map));
                        getReceiverList(spfmMessageSender, true, rfxHeader.getTenantId());
                    });
                }
            });
        }
    }

    /**
     * 未参与报价确认后，给该供应商发邀请
     *
     * @param rfxLineSupplier
     */
    public void sendMessageForSupplier(RfxLineSupplier rfxLineSupplier) {
        if (null == rfxLineSupplier) {
            return;
        }
        // The header is loaded by the supplier row's rfxHeaderId. The invitation reuses the
        // release message code, so the supplier gets the same notice as at release.
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(rfxLineSupplier.getRfxHeaderId());
        Map<String, String> map = new HashMap<>();
        map.put("rfxTitle", rfxHeader.getRfxTitle());
        map.put("rfxStartTime", formatDate(rfxHeader.getQuotationStartDate()));
        map.put("companyName", rfxHeader.getCompanyName());
        map.put("rfxNumber", rfxHeader.getRfxNum());
        SpfmMessageSender spfmMessageSender =
                new SpfmMessageSender(rfxHeader.getTenantId(), "SSRC.RFX.RELEASE.STATION",
                ReceiverUtils.buildCommonArgs(rfxHeader.getTenantId(), rfxHeader.getCompanyId(),
                        rfxLineSupplier.getSupplierTenantId(), rfxLineSupplier.getSupplierCompanyId(), map));
        getReceiverList(spfmMessageSender, true, rfxHeader.getTenantId());
    }

    /**
     * 询价接受或拒绝砍价
     *
     * @param rfxQuotationLineList
     */
    public void sendMessageForBargain(List<RfxQuotationLine> rfxQuotationLineList) {
        // The RFX is found through the first line's quotation header, so the list must be
        // non-empty and all lines must belong to one RFX; an empty list makes get(0) throw.
        RfxQuotationHeader temp = rfxQuotationHeaderRepository.selectByPrimaryKey(rfxQuotationLineList.get(0).getQuotationHeaderId());
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(temp.getRfxHeaderId());
        Map<String, String> map = new HashMap<>();
        map.put("companyName", rfxHeader.getCompanyName());
        map.put("rfxNumber", rfxHeader.getRfxNum());
        // Null lines are skipped, and the header ids of the other lines are joined with commas for
        // selectByIds; for example, lines with header ids 5 and 7 give "5,7".
        List<Long> idList = new ArrayList<>();
        rfxQuotationLineList.forEach(rfxQuotationLine -> {
            if (rfxQuotationLine != null) {
                idList.add(rfxQuotationLine.getQuotationHeaderId());
            }
        });
        String ids = idList.stream().map(Object::toString).collect(Collectors.joining(","));
        List<RfxQuotationHeader> rfxQuotationHeaderList = rfxQuotationHeaderRepository.selectByIds(ids);
        // One bargain message goes to each supplier whose quotation header is returned, addressed
        // by that header's supplier tenant and company.
        rfxQuotationHeaderList.forEach(rfxQuotationHeader -> {
            if (null != rfxQuotationHeader) {
                SpfmMessageSender spfmMessageSender = new SpfmMessageSender(rfxHeader.getTenantId(), "SSRC.ENQUIRY_BARGAIN",
                        ReceiverUtils.buildCommonArgs(rfxHeader.getTenantId(), rfxHeader.getCompanyId(),
                                rfxQuotationHeader.getSupplierTenantId(), rfxQuotationHeader.getSupplierCompanyId(), map));
                getReceiverList(spfmMessageSender, true, rfxHeader.getTenantId());
            }
        });
    }

    /**
     * 供应商向采购方发送标书
     * 采购方
     *
     * @param rfxQuotationHeader
     * @param rfxHeader
     */
    public void sendMessageForSubmit(RfxQuotationHeader rfxQuotationHeader, RfxHeader rfxHeader) {
        // The company name here is the supplying company's, because the reader of this message is
        // the buyer.
        Map<String, String> map = new HashMap<>();
        map.put("companyName", rfxQuotationHeader.getSupplierCompanyName());
        map.put("rfxNumber", rfxHeader.getRfxNum());
        // buildAppointUser addresses the message to the user who created the RFX rather than to a
        // company.
        SpfmMessageSender spfmMessageSender =
                new SpfmMessageSender(rfxHeader.getTenantId(), "SSRC.SUPPLIER_QUOTATION",
                ReceiverUtils.buildAppointUser(rfxHeader.getCreatedBy(), map));
        getReceiverList(spfmMessageSender, true, rfxHeader.getTenantId());
    }

    /**
     * 询价时间调整 - 通知供应商
     *
     * @param rfxHeader
     * @param originalTime endDate
     * @param presentTime  调整后的时间
     * @param remark 备注原因
     */
    public void sendMessageForTimeAdjust(RfxHeader rfxHeader, Date originalTime, Date presentTime, String remark) {
        Map<String, String> map = new HashMap<>();
        map.put("companyName", rfxHeader.getCompanyName());
        map.put("rfxNumber", rfxHeader.getRfxNum());
        // The original time is sent under prequalCloseDate and the adjusted time under
        // feedEndTime; the remark goes under adjustTimeReason.
        map.put("prequalCloseDate", formatDate(originalTime));
        map.put("feedEndTime", formatDate(presentTime));
        map.put("adjustTimeReason", remark);
        RfxLineSupplier temp = new RfxLineSupplier();
        temp.setRfxHeaderId(rfxHeader.getRfxHeaderId());
        List<RfxLineSupplier> rfxLineSupplierList = rfxLineSupplierRepository.select(temp);
        if (CollectionUtils.isNotEmpty(rfxLineSupplierList)) {
            rfxLineSupplierList.forEach(rfxLineSupplier -> {
                SpfmMessageSender spfmMessageSender =
                        new SpfmMessageSender(rfxHeader.getTenantId(), "SSRC.TIME_ADJUSTED",
                        ReceiverUtils.buildCommonArgs(rfxHeader.getTenantId(), rfxHeader.getCompanyId(),
                                rfxLineSupplier.getSupplierTenantId(), rfxLineSupplier.getSupplierCompanyId(), map));
                getReceiverList(spfmMessageSender, true, rfxHeader.getTenantId());
            });
        }
    }

    /**
     * 向招标开启人员发送密码
     * @param rfxHeader 询价单头
     */
    public void sendPasswordMailToOpener(RfxHeader rfxHeader) {
        // Passwords are sent only for sealed quotations; for any other flag value this method does
        // nothing.
        if (BaseConstants.Flag.YES.equals(rfxHeader.getSealedQuotationFlag())) {
            List<SourceOpenPasswordDTO> sourceOpenPasswords =
                    sourceOpenPasswordService.selectRfxOpenerByRfxHeaderId(rfxHeader.getRfxHeaderId());
            // A single parameter map is shared by all openers in the loop below, which is why the
            // password key must be set or removed for each opener.
            Map<String, String> paramMap = new HashMap<>(4);
            paramMap.put("rfxNumber", rfxHeader.getRfxNum());
            paramMap.put("rfxTitle", rfxHeader.getRfxTitle());
            // Only openers who have not yet opened and who have not yet been sent a message get
            // one.
            sourceOpenPasswords.stream().filter(sourceOpenPassword -> BaseConstants.Flag.NO.equals(sourceOpenPassword.getOpenedFlag()))
                    .filter(sourceOpenPassword -> BaseConstants.Flag.NO.equals(sourceOpenPassword.getSentFlag())).forEach(sourceOpenPassword -> {
                        if (BaseConstants.Flag.YES.equals(sourceOpenPassword.getPasswordFlag())) {
                            // The stored opener password is AES-encrypted, so it is decrypted with
                            // the given key before it is put into the message text.
                            String secretKey = EncryptionUtils.AES.decrypt(sourceOpenPassword.getOpenPassword(), "AES_KEY_PLACEHOLDER");
                            paramMap.put("password", secretKey);
                        } else {
                            // 不向无密码的开启人发送上一位开启人的密码
                            paramMap.remove("password");
                        }
                // Each opener gets the same parameters by email and by SMS under the same message
                // code.
                MessageUtil.emailAlarm(paramMap, sourceOpenPassword.getEmail(), "SSRC.RFX_PASSWORD");
                MessageUtil.smsAlarm(paramMap, sourceOpenPassword.getPhone(), "SSRC.RFX_PASSWORD");
            });
        }

    }

    /**
     * 获取接收人参数
     *
     * @param messageSender
     * @param ignoreException
     */
    public void getReceiverList(SpfmMessageSender messageSender, boolean ignoreException, Long tenantId) {
        try {
            // The receiver configuration for this tenant and message code decides which receiver
            // type is resolved from the sender's args.
            MessageReceiverRelation messageReceiverRelation = this.spfmMessageRemoteService.queryReceiver(messageSender.getTenantId(),
                    messageSender.getMessageCode());
            List<Receiver> receiverList = new ArrayList<>();
            // Any explicit receiver addresses on the sender are kept, and configured receivers are
            // appended after them.
            if (!org.springframework.util.CollectionUtils.isEmpty(messageSender.getReceiverAddressList())) {
                receiverList.addAll(messageSender.getReceiverAddressList());
            }

            // Without a configured relation, only the explicit addresses are used; if there are
            // none, sendMessage is still called with an empty list.
            if (messageReceiverRelation != null) {
                receiverList.addAll(this.messageClient.receiver(messageReceiverRelation.getTenantId(),
                        messageReceiverRelation.getReceiverTypeCode(), messageSender.getArgs()));
            }
            // Every receiver is stamped with the tenant passed in by the caller, not with the
            // tenant of the relation.
            receiverList.forEach(receiver -> receiver.setTargetUserTenantId(tenantId));
            this.messageClient.sendMessage(messageSender.getTenantId(), messageSender.getMessageCode(),
                    messageSender.getLang(), receiverList, messageSender.getArgs());
        } catch (Exception e) {
            this.logger.error(e.getMessage(), e);
            if (!ignoreException) {
                throw e;
            }
        }
    }

    /**
     * 发送邮件提醒给专家
     *
     * @param rfxHeader
     * @param sequenceNum
     */
    public void sendMessageForExpert(RfxHeader rfxHeader, int sequenceNum) {
        // Only experts assigned to this RFX for the given evaluation round are loaded. When none
        // are found, no email or SMS is sent.
        List<EvaluateExpert> evaluateExperts = evaluateExpertRepository.listEvaluateExpert(
                new EvaluateExpert(rfxHeader.getTenantId(), rfxHeader.getRfxHeaderId(), "RFX", sequenceNum));
        if (CollectionUtils.isNotEmpty(evaluateExperts)) {
            // The same two parameters go to every expert by both email and SMS.
            Map<String, String> paramMap = new HashMap(2);
            paramMap.put("rfxNumber", rfxHeader.getRfxNum());
            paramMap.put("rfxTitle", rfxHeader.getRfxTitle());
            evaluateExperts.forEach(evaluateExpert -> {
                MessageUtil.emailAlarm(paramMap, evaluateExpert.getEmail(), "SSRC.RFX_EVALUATE");
                MessageUtil.smsAlarm(paramMap, evaluateExpert.getPhone(), "SSRC.RFX_EVALUATE");
            });
        }
    }

    /**
     * 发送邮件提醒给评标组长
     *
     * @param rfxHeader
     */
    public void sendMessageForEvaluateLeader(RfxHeader rfxHeader) {
        Map<String, String> paramMap = new HashMap<>(2);
        paramMap.put("rfxNumber", rfxHeader.getRfxNum());
        paramMap.put("rfxTitle", rfxHeader.getRfxTitle());

        // 获取团队leader
        EvaluateExpert evaluateExpertVO = new EvaluateExpert(rfxHeader.getTenantId(), rfxHeader.getRfxHeaderId(), "RFX");
        evaluateExpertVO.setEvaluateLeaderFlag(BaseConstants.Flag.YES);
        // The leader is looked up without a round number. A null result makes the email call below
        // fail, so a leader must exist.
        EvaluateExpert evaluateExpert = evaluateExpertRepository.selectEvaluateLeaderByBidHeader(evaluateExpertVO);
        MessageUtil.emailAlarm(paramMap, evaluateExpert.getEmail(), "SSRC.RFX_PRE_EVALUATION");
        MessageUtil.smsAlarm(paramMap, evaluateExpert.getPhone(), "SSRC.RFX_PRE_EVALUATION");
    }

    /**
     * 发送邮件提醒给评标组长
     *
     * @param header
     */
    public void sendMessageForTeamLeader(RfxHeader header) {
        // 获取团队leader
        EvaluateExpert evaluateExpert = evaluateExpertRepository.selectEvaluateLeaderByBidHeader(
                new EvaluateExpert(header.getTenantId(), header.getRfxHeaderId(), "RFX", header.getCurrentSequenceNum()));

        // The leader lookup above uses the header's current round, so the summary reminder goes to
        // that round's leader.
        Map<String, String> paramMap = new HashMap<>(2);
        paramMap.put("rfxNumber", header.getRfxNum());
        paramMap.put("rfxTitle", header.getRfxTitle());
        // The team meaning of the leader record is added, so the summary names the leader's team.
        paramMap.put("team", evaluateExpert.getTeamMeaning());
        MessageUtil.emailAlarm(paramMap, evaluateExpert.getEmail(), "SSRC.RFX_EVALUATE_SUMMARY");
        MessageUtil.smsAlarm(paramMap, evaluateExpert.getPhone(), "SSRC.RFX_EVALUATE_SUMMARY");
    }

    /**
     * 发送澄清邮信息给专家和组长
     * @param clarifyNotify
     */
    public void sendClarifyNotifyForExpertAndLeader(ClarifyNotify clarifyNotify) {
        // The RFX is loaded from the notice's source header id, and all experts of that RFX are
        // loaded regardless of round.
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(clarifyNotify.getSourceHeaderId());
        List<EvaluateExpert> evaluateExperts = evaluateExpertRepository.listEvaluateExpert(
                new EvaluateExpert(rfxHeader.getTenantId(), rfxHeader.getRfxHeaderId(), "RFX"));
        if (CollectionUtils.isEmpty(evaluateExperts)) {
            return;
        }
        // Parameters from the clarify notice are extended with the RFX number and title.
        Map<String, String> paramMap = clarifyNotify.initMessageParam();
        paramMap.put("rfxNumber", rfxHeader.getRfxNum());
        paramMap.put("rfxTitle", rfxHeader.getRfxTitle());
        evaluateExperts.forEach(evaluateExpert -> {
            // Non-leaders (flag 0) are notified only if their round equals the RFX's current
            // round. For example, with current round 2, an expert from round 1 is skipped.
            if (evaluateExpert.getSequenceNum().equals(rfxHeader.getCurrentSequenceNum()) && evaluateExpert.getLeaderFlag().equals(0)) {
                MessageUtil.emailAlarm(paramMap, evaluateExpert.getEmail(), "SSRC.RFX_CLARIFY_NOTIFY_EXPERT");
                MessageUtil.stationAlarm(evaluateExpert.getTenantId(), evaluateExpert.getUserId(), "SSRC.RFX_CLARIFY_NOTIFY_EXPERT", paramMap);

            }
            // Leaders (flag 1) get the leader message whatever their round, by email and station
            // message.
            if (evaluateExpert.getLeaderFlag().equals(1)) {
                MessageUtil.emailAlarm(paramMap, evaluateExpert.getEmail(), "SSRC.RFX_CLARIFY_NOTIFY_LEADER");
                MessageUtil.stationAlarm(evaluateExpert.getTenantId(), evaluateExpert.getUserId(), "SSRC.RFX_CLARIFY_NOTIFY_LEADER", paramMap);
            }
        });
    }

    /**
     * 发送澄清邮信息给供应商
     * @param clarifyNotify
     */
    public void sendClarifyNotifyForExpertAndSupplier(ClarifyNotify clarifyNotify) {
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(clarifyNotify.getSourceHeaderId());
        // Recipients are the users tied to the notice's quotation header within the notice's
        // tenant. When there are none, nothing is sent.
        List<User> userList = rfxQuotationHeaderRepository.quotationUserList(clarifyNotify.getQuotationHeaderId(), clarifyNotify.getTenantId());
        if (CollectionUtils.isEmpty(userList)) {
            return;
        }
        Map<String, String> paramMap = clarifyNotify.initMessageParam();
        paramMap.put("rfxNumber", rfxHeader.getRfxNum());
        paramMap.put("rfxTitle", rfxHeader.getRfxTitle());
        // Each user gets an email and a station message under the same code, and the station
        // message is addressed by the notice's tenant and the user's id.
        userList.forEach(user -> {
            MessageUtil.emailAlarm(paramMap, user.getEmail(), "SSRC.RFX_CLARIFY_NOTIFY_SUP");
            MessageUtil.stationAlarm(clarifyNotify.getTenantId(), user.getId(), "SSRC.RFX_CLARIFY_NOTIFY_SUP", paramMap);

        });
    }
}
