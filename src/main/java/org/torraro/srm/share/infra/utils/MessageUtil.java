/*
 * Sends notification messages through the MessageClient bean, one receiver per call: SMS by phone,
 * email by address, and in-site messages by tenant and user. Each method builds a single-entry
 * receiver list and channel list and sends with the default tenant id and locale and no
 * attachments.
 */
package org.torraro.srm.share.infra.utils;

import io.choerodon.core.convertor.ApplicationContextHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.torraro.boot.message.MessageClient;
import org.torraro.boot.message.entity.Attachment;
import org.torraro.boot.message.entity.Receiver;
import org.torraro.core.base.BaseConstants;

/**
 * <p>
 * 消息  工具类
 * </p>
 *
 */

public class MessageUtil {

    private static MessageClient messageClient;

    /**
     * The client is fetched from the Spring context on first use and cached in the static field;
     * synchronized keeps concurrent first calls from racing, and the context must already be up
     * when the first message is sent.
     */
    private static synchronized MessageClient getMessageClient(){
        if(messageClient == null){
            messageClient = ApplicationContextHelper.getContext().getBean(MessageClient.class);
        }
        return messageClient;
    }
    /**
     * 短信提醒
     * @param paramMap  匹配数据
     * @param mobile    手机号码
     * @param messageCodeSms  短信模板code
     */
    public static void smsAlarm(Map<String,String> paramMap, String mobile, String messageCodeSms) {
        List<Receiver> list = new ArrayList<>();
        Receiver receiver = new Receiver();
        receiver.setPhone(mobile);
        list.add(receiver);
        List<String> type = new ArrayList<>();
        type.add("SMS");
        MessageClient messageClient = getMessageClient();
        // The type list picks the channel, and messageCodeSms names the template that is filled
        // from paramMap.
        messageClient.sendMessage(BaseConstants.DEFAULT_TENANT_ID, messageCodeSms, BaseConstants.DEFAULT_LOCALE_STR, list, paramMap, type, new Attachment[0]);
    }
    /**
     * 邮箱提醒
     * @param paramMap  匹配数据
     * @param email     邮箱
     * @param messageCode  邮箱模板code
     */
    public static void emailAlarm(Map<String,String> paramMap, String email, String messageCode) {
        List<Receiver> list = new ArrayList<>();
        Receiver receiver = new Receiver();
        receiver.setEmail(email);
        list.add(receiver);
        List<String> type = new ArrayList<>();
        type.add("EMAIL");
        MessageClient messageClient = getMessageClient();
        messageClient.sendMessage(BaseConstants.DEFAULT_TENANT_ID,messageCode, BaseConstants.DEFAULT_LOCALE_STR, list, paramMap, type, new Attachment[0]);
    }

    /**
     * 站内信提醒
     * @param tenantId    接收消息的租户ID
     * @param userId      接收消息的用户ID
     * @param messageCode 站内信模板code
     * @param paramMap    站内信模板参数
     */
    public static void stationAlarm(Long tenantId, Long userId, String messageCode, Map<String,String> paramMap) {
        // The receiver targets tenantId, yet the send below still passes
        // BaseConstants.DEFAULT_TENANT_ID, as the SMS and email methods do.
        List<Receiver> list = new ArrayList<>();
        Receiver receiver = new Receiver();
        // 指定接收消息的租户ID
        receiver.setTargetUserTenantId(tenantId);
        // 指定接收消息的用户ID
        receiver.setUserId(userId);
        list.add(receiver);
        List<String> type = new ArrayList<>();
        type.add("WEB");
        MessageClient messageClient = getMessageClient();
        messageClient.sendMessage(BaseConstants.DEFAULT_TENANT_ID, messageCode, BaseConstants.DEFAULT_LOCALE_STR, list, paramMap,type, new Attachment[0]);
    }

}
