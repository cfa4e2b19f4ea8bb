/*
 * Stand-in for the remote IAM service (torraro-iam) behind HiamRemoteService; sign-in itself is
 * not rebuilt.
 *   POST /torraro/v1/{organizationId}/users  creates a user in table iam_user (tenant =
 *        organizationId), records its memberRoleList in iam_member_role, answers the user with its id
 *   POST /torraro/v1/{organizationId}/member-roles/batch-assign  records each role assignment
 *        (memberId, roleId, assignLevel, assignLevelValue) and answers them with their ids
 *   POST /torraro/v1/menus/check-permissions  answers each permission code from table stub_permission
 *        (a code not listed there is not approved)
 */
package org.torraro.boot.remote;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/torraro/v1")
public class IamRemoteStubController {

    private final JdbcTemplate jdbcTemplate;
    private final ObjectMapper objectMapper;

    public IamRemoteStubController(JdbcTemplate jdbcTemplate, ObjectMapper objectMapper) {
        this.jdbcTemplate = jdbcTemplate;
        this.objectMapper = objectMapper;
    }

    @PostMapping("/{organizationId}/users")
    @Transactional(rollbackFor = Exception.class)
    public JsonNode createUser(@PathVariable Long organizationId, @RequestBody ObjectNode user) {
        long id = insert("INSERT INTO iam_user (login_name, real_name, email, phone, organization_id, tenant_id, enabled_flag)"
                        + " VALUES (?, ?, ?, ?, ?, ?, 1)", text(user, "loginName"), text(user, "realName"),
                text(user, "email"), text(user, "phone"), organizationId, organizationId);
        if (text(user, "loginName") == null || text(user, "loginName").isEmpty()) {
            // no login name asked for: the account gets one made from its id
            user.put("loginName", "U" + id);
            jdbcTemplate.update("UPDATE iam_user SET login_name = ? WHERE id = ?", "U" + id, id);
        }
        for (JsonNode role : user.path("memberRoleList")) {
            assign(id, role, organizationId);
        }
        user.put("id", id);
        user.put("organizationId", organizationId);
        user.remove("password");
        return user;
    }

    @PostMapping("/{organizationId}/member-roles/batch-assign")
    @Transactional(rollbackFor = Exception.class)
    public ArrayNode batchAssign(@PathVariable Long organizationId, @RequestBody ArrayNode assignRoles) {
        for (JsonNode role : assignRoles) {
            ((ObjectNode) role).put("id", assign(role.path("memberId").asLong(), role, organizationId));
        }
        return assignRoles;
    }

    @PostMapping("/menus/check-permissions")
    public List<ObjectNode> checkPermissions(@RequestBody List<String> codes) {
        List<ObjectNode> answer = new ArrayList<>();
        for (String code : codes) {
            List<Map<String, Object>> rows = jdbcTemplate.queryForList(
                    "SELECT controller_type, approve_flag FROM stub_permission WHERE code = ?", code);
            ObjectNode check = objectMapper.createObjectNode();
            check.put("code", code);
            if (rows.isEmpty()) {
                check.put("approve", false);
            } else {
                check.put("controllerType", (String) rows.get(0).get("controller_type"));
                check.put("approve", Integer.valueOf(1).equals(rows.get(0).get("approve_flag")));
            }
            answer.add(check);
        }
        return answer;
    }

    private long assign(long memberId, JsonNode role, Long organizationId) {
        return insert("INSERT INTO iam_member_role (member_id, role_id, organization_id, assign_level, assign_level_value)"
                        + " VALUES (?, ?, ?, ?, ?)", memberId, role.path("roleId").isNumber() ? role.path("roleId").asLong() : null,
                organizationId, text(role, "assignLevel"),
                role.path("assignLevelValue").isNumber() ? role.path("assignLevelValue").asLong() : organizationId);
    }

    private long insert(String sql, Object... values) {
        KeyHolder keys = new GeneratedKeyHolder();
        jdbcTemplate.update(connection -> {
            PreparedStatement statement = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            return statement;
        }, keys);
        return keys.getKey().longValue();
    }

    private static String text(JsonNode node, String name) {
        JsonNode value = node.get(name);
        return value == null || value.isNull() ? null : value.asText();
    }
}
