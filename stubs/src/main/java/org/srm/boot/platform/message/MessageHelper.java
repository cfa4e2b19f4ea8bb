/*
 * Stand-in for the message platform's org.srm.boot.platform.message.MessageHelper: resolves the
 * receivers of a sender (its explicit receivers plus those of the configured receiver type) and
 * sends through MessageClient, which logs the message.
 */
package org.srm.boot.platform.message;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;
import org.srm.boot.platform.message.entity.MessageReceiverRelation;
import org.srm.boot.platform.message.entity.SpfmMessageSender;
import org.srm.boot.platform.message.feign.SpfmMessageRemoteService;
import org.torraro.boot.message.MessageClient;
import org.torraro.boot.message.entity.Receiver;

@Component
public class MessageHelper {

    private final MessageClient messageClient;
    private final SpfmMessageRemoteService spfmMessageRemoteService;

    public MessageHelper(MessageClient messageClient, SpfmMessageRemoteService spfmMessageRemoteService) {
        this.messageClient = messageClient;
        this.spfmMessageRemoteService = spfmMessageRemoteService;
    }

    public void sendMessage(SpfmMessageSender sender) {
        List<Receiver> receivers = new ArrayList<>(sender.getReceiverAddressList());
        MessageReceiverRelation relation = spfmMessageRemoteService.queryReceiver(sender.getTenantId(), sender.getMessageCode());
        receivers.addAll(messageClient.receiver(relation.getTenantId(), relation.getReceiverTypeCode(), sender.getArgs()));
        messageClient.sendMessage(sender.getTenantId(), sender.getMessageCode(), sender.getLang(), receivers, sender.getArgs());
    }
}
