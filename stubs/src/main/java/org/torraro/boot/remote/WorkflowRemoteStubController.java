/*
 * Stand-in for the remote workflow service (torraro-workflow) behind HwflRemoteService; no process
 * engine runs here.
 *   POST /v1/{organizationId}/process/instance/start-up?employeeNum  (RequestVO JSON)
 *        records the start request in table stub_workflow_instance and answers the instance id
 *        with the process definition and business key it was started for
 */
package org.torraro.boot.remote;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.sql.PreparedStatement;
import java.sql.Statement;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class WorkflowRemoteStubController {

    private final JdbcTemplate jdbcTemplate;
    private final ObjectMapper objectMapper;

    public WorkflowRemoteStubController(JdbcTemplate jdbcTemplate, ObjectMapper objectMapper) {
        this.jdbcTemplate = jdbcTemplate;
        this.objectMapper = objectMapper;
    }

    @PostMapping("/v1/{organizationId}/process/instance/start-up")
    public ObjectNode startUp(@PathVariable Long organizationId, @RequestParam String employeeNum,
                              @RequestBody JsonNode request) {
        String definition = request.path("processDefinitionId").asText(null);
        String businessKey = request.path("businessKey").asText(null);
        GeneratedKeyHolder keys = new GeneratedKeyHolder();
        jdbcTemplate.update(connection -> {
            PreparedStatement statement = connection.prepareStatement("INSERT INTO stub_workflow_instance"
                    + " (organization_id, employee_num, process_definition_id, business_key, variables) VALUES (?, ?, ?, ?, ?)",
                    Statement.RETURN_GENERATED_KEYS);
            statement.setLong(1, organizationId);
            statement.setString(2, employeeNum);
            statement.setString(3, definition);
            statement.setString(4, businessKey);
            statement.setString(5, request.path("variables").toString());
            return statement;
        }, keys);
        ObjectNode answer = objectMapper.createObjectNode();
        answer.put("instanceId", keys.getKey().longValue());
        answer.put("processDefinitionId", definition);
        answer.put("businessKey", businessKey);
        return answer;
    }
}
