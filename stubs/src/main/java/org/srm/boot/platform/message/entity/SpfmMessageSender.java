/*
 * Stand-in for the message platform's org.srm.boot.platform.message.entity.SpfmMessageSender: a
 * message to send (tenant, message code, language, explicit receivers and template arguments).
 */
package org.srm.boot.platform.message.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.torraro.boot.message.entity.Receiver;

public class SpfmMessageSender {

    private Long tenantId;
    private String messageCode;
    private String lang;
    private List<Receiver> receiverAddressList = new ArrayList<>();
    private Map<String, String> args;

    public SpfmMessageSender() {
    }

    public SpfmMessageSender(Long tenantId, String messageCode, Map<String, String> args) {
        this.tenantId = tenantId;
        this.messageCode = messageCode;
        this.args = args;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public String getLang() {
        return lang;
    }

    public List<Receiver> getReceiverAddressList() {
        return receiverAddressList;
    }

    public Map<String, String> getArgs() {
        return args;
    }
}
