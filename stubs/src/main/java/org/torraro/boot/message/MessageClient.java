/*
 * Stand-in for the message server client org.torraro.boot.message.MessageClient (the message server
 * is not rebuilt): receivers of a receiver type are resolved from the users in table iam_user, and
 * every message is written to the log with its code, tenant, receivers and arguments instead of
 * being delivered. Receivers are read in a transaction of their own, as the remote server would,
 * so users created during the caller's transaction (e.g. through the IAM stand-in) are seen.
 */
package org.torraro.boot.message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.support.TransactionTemplate;
import org.torraro.boot.message.entity.Attachment;
import org.torraro.boot.message.entity.Receiver;

@Component
public class MessageClient {

    private static final Logger LOGGER = LoggerFactory.getLogger(MessageClient.class);

    private final JdbcTemplate jdbcTemplate;
    private final TransactionTemplate ownTransaction;

    public MessageClient(JdbcTemplate jdbcTemplate, PlatformTransactionManager transactionManager) {
        this.jdbcTemplate = jdbcTemplate;
        this.ownTransaction = new TransactionTemplate(transactionManager);
        this.ownTransaction.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        this.ownTransaction.setReadOnly(true);
    }

    public void sendMessage(Long tenantId, String messageCode, String lang, List<Receiver> receivers,
                            Map<String, String> args) {
        sendMessage(tenantId, messageCode, lang, receivers, args, Collections.emptyList());
    }

    public void sendMessage(Long tenantId, String messageCode, String lang, List<Receiver> receivers,
                            Map<String, String> args, List<String> typeCodes, Attachment... attachments) {
        LOGGER.info("message {} tenant {} lang {} channels {} receivers {} args {} attachments {}", messageCode,
                tenantId, lang, typeCodes, receivers, args, attachments == null ? 0 : attachments.length);
    }

    /**
     * The receivers the arguments name: the user of "userId"; else the users of the supplier tenant
     * ("supplierTenantId"); else the users of the tenant "organizationId". Disabled users are left out.
     */
    public List<Receiver> receiver(Long tenantId, String receiverTypeCode, Map<String, String> args) {
        Long userId = id(args, "userId");
        String where;
        Long key;
        if (userId != null) {
            where = "id = ?";
            key = userId;
        } else if (id(args, "supplierTenantId") != null) {
            where = "tenant_id = ?";
            key = id(args, "supplierTenantId");
        } else if (id(args, "organizationId") != null) {
            where = "tenant_id = ?";
            key = id(args, "organizationId");
        } else {
            return new ArrayList<>();
        }
        List<Receiver> receivers = ownTransaction.execute(status -> jdbcTemplate.query(
                "SELECT id, email, phone, tenant_id FROM iam_user WHERE enabled_flag = 1 AND " + where,
                (rs, row) -> {
                    Receiver receiver = new Receiver();
                    receiver.setUserId(rs.getLong(1));
                    receiver.setEmail(rs.getString(2));
                    receiver.setPhone(rs.getString(3));
                    receiver.setTargetUserTenantId(rs.getLong(4));
                    return receiver;
                }, key));
        LOGGER.debug("receiver type {} of tenant {} with {} resolves to {}", receiverTypeCode, tenantId,
                args, receivers);
        return receivers;
    }

    private static Long id(Map<String, String> args, String key) {
        String value = args == null ? null : args.get(key);
        try {
            return value == null ? null : Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            // "null" when the sender had no such id
            return null;
        }
    }
}
