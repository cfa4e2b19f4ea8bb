/*
 * Stand-in for the remote interface platform (srm-interface) behind SitfRemoteService, which passes
 * sourcing results on to the ERP:
 *   POST /v1/source-result-exps/export/result?tenant  (JSON array of SourceResultExpDTO)
 *        records each result in table stub_result_export and answers in the ResponseDTO shape:
 *        {documentCode, responseStatus: SUCCESS|ERROR, responseMessage,
 *         itfBaseBOS: [{resultId, erpNum, syncStatus: SUCCESS}]}; the ERP number is made from
 *        the record id. A result without resultId is refused (ERROR), as is an empty list.
 */
package org.torraro.boot.remote;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class InterfaceRemoteStubController {

    private final JdbcTemplate jdbcTemplate;
    private final ObjectMapper objectMapper;

    public InterfaceRemoteStubController(JdbcTemplate jdbcTemplate, ObjectMapper objectMapper) {
        this.jdbcTemplate = jdbcTemplate;
        this.objectMapper = objectMapper;
    }

    @PostMapping("/v1/source-result-exps/export/result")
    @Transactional(rollbackFor = Exception.class)
    public String exportResult(@RequestBody List<JsonNode> results, @RequestParam("tenant") Long tenant) {
        ObjectNode answer = objectMapper.createObjectNode();
        if (results.isEmpty() || results.stream().anyMatch(result -> !result.path("resultId").isNumber())) {
            answer.put("responseStatus", "ERROR");
            answer.put("responseMessage", results.isEmpty() ? "no result to export" : "resultId is required");
            return answer.toString();
        }
        ArrayNode feedback = answer.putArray("itfBaseBOS");
        for (JsonNode result : results) {
            GeneratedKeyHolder keys = new GeneratedKeyHolder();
            jdbcTemplate.update(connection -> {
                PreparedStatement statement = connection.prepareStatement("INSERT INTO stub_result_export"
                        + " (tenant_id, result_id, source_num, payload) VALUES (?, ?, ?, ?)", Statement.RETURN_GENERATED_KEYS);
                statement.setLong(1, tenant);
                statement.setLong(2, result.get("resultId").asLong());
                statement.setString(3, result.path("sourceNum").asText(null));
                statement.setString(4, result.toString());
                return statement;
            }, keys);
            ObjectNode item = feedback.addObject();
            item.put("resultId", result.get("resultId").asLong());
            item.put("erpNum", "ERP" + keys.getKey().longValue());
            item.put("syncStatus", "SUCCESS");
        }
        answer.put("documentCode", "EXP" + tenant + "-" + feedback.get(0).get("erpNum").asText());
        answer.put("responseStatus", "SUCCESS");
        answer.put("responseMessage", feedback.size() + " result(s) accepted");
        return answer.toString();
    }
}
