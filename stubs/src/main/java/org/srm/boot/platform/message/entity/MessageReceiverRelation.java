/*
 * Stand-in for the message platform's org.srm.boot.platform.message.entity.MessageReceiverRelation:
 * which receiver type a tenant's message code is sent to.
 */
package org.srm.boot.platform.message.entity;

public class MessageReceiverRelation {

    private final Long tenantId;
    private final String receiverTypeCode;

    public MessageReceiverRelation(Long tenantId, String receiverTypeCode) {
        this.tenantId = tenantId;
        this.receiverTypeCode = receiverTypeCode;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public String getReceiverTypeCode() {
        return receiverTypeCode;
    }
}
