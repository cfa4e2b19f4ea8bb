/*
 * Stand-in for the platform's code rule service org.torraro.boot.platform.code.builder.CodeRuleBuilder:
 * a document number per rule code made of a prefix from the rule code, the date and a sequence
 * that rises by one on every call. The sequence of each rule code is kept in table
 * code_rule_sequence, so numbers stay unique across restarts; like the remote service it stands
 * in for, it counts in its own transaction (a number is used up even if the caller rolls back).
 * Example: SSRC.RFX_NUM gives RFX20240105000001, SSRC.EXPERT_REQ_NUM gives ER20240105000002.
 */
package org.torraro.boot.platform.code.builder;

import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.springframework.jdbc.core.ConnectionCallback;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.support.TransactionTemplate;

@Component
public class CodeRuleBuilder {

    private final JdbcTemplate jdbcTemplate;
    private final TransactionTemplate ownTransaction;

    public CodeRuleBuilder(JdbcTemplate jdbcTemplate, PlatformTransactionManager transactionManager) {
        this.jdbcTemplate = jdbcTemplate;
        this.ownTransaction = new TransactionTemplate(transactionManager);
        this.ownTransaction.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
    }

    /**
     * @param ruleCode rule code, e.g. SSRC.RFX_NUM
     * @param vars     rule variables (not used by these rules)
     */
    public String generateCode(String ruleCode, Map<String, String> vars) {
        long sequence = ownTransaction.execute(status -> nextValue(ruleCode));
        return prefix(ruleCode) + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", sequence);
    }

    /** one atomic statement raises the counter; LAST_INSERT_ID(expr) hands it back on the same connection */
    private long nextValue(String ruleCode) {
        return jdbcTemplate.execute((ConnectionCallback<Long>) connection -> {
            try (java.sql.PreparedStatement update = connection.prepareStatement(
                    "INSERT INTO code_rule_sequence (rule_code, current_value) VALUES (?, LAST_INSERT_ID(1)) "
                            + "ON DUPLICATE KEY UPDATE current_value = LAST_INSERT_ID(current_value + 1)")) {
                update.setString(1, ruleCode);
                update.executeUpdate();
            }
            try (Statement select = connection.createStatement();
                 ResultSet rs = select.executeQuery("SELECT LAST_INSERT_ID()")) {
                rs.next();
                return rs.getLong(1);
            }
        });
    }

    /** SSRC.RFX_NUM -> RFX; rules of several words take their initials: SSRC.BID_QUOTATION_NUM -> BQ */
    private static String prefix(String ruleCode) {
        String name = ruleCode.substring(ruleCode.lastIndexOf('.') + 1).replaceAll("_NUM$", "");
        String[] words = name.split("_");
        if (words.length == 1) {
            return name;
        }
        StringBuilder initials = new StringBuilder();
        for (String word : words) {
            if (!word.isEmpty()) {
                initials.append(word.charAt(0));
            }
        }
        return initials.toString();
    }
}
