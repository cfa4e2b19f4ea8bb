/*
 * Stand-in for the message platform's remote service
 * org.srm.boot.platform.message.feign.SpfmMessageRemoteService (not rebuilt): every message code of
 * a tenant goes to the receiver type named after the message code; MessageClient.receiver then
 * resolves the persons from the message's arguments.
 */
package org.srm.boot.platform.message.feign;

import org.springframework.stereotype.Component;
import org.srm.boot.platform.message.entity.MessageReceiverRelation;

@Component
public class SpfmMessageRemoteService {

    public MessageReceiverRelation queryReceiver(Long tenantId, String messageCode) {
        return new MessageReceiverRelation(tenantId, messageCode);
    }
}
