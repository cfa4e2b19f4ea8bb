/*
 * Stand-in for the remote purchase cooperation service (srm-purchase-cooperation) behind
 * share.infra.feign.SpucRemoteService: purchase-request lines live in table stub_pr_line.
 *   GET  /v1/{organizationId}/purchase-request/query-detail/page  the tenant's lines filtered by
 *        displayPrNum (contains), ouId, itemId, categoryId, purchaseAgentId and prLineStatusCode,
 *        as a page (page 0-based, size)
 *   POST /v1/{organizationId}/purchase-requests/execution-line/batch  marks the lines named by
 *        prLineId (else prHeaderId + prNum/displayPrNum) EXECUTING and answers how many it marked
 *   POST /v1/{organizationId}/purchase-requests/cancel-line/batch  marks the lines named by
 *        prLineId CANCELLED (their sourcing is cancelled) and answers how many it marked
 */
package org.torraro.boot.remote;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.choerodon.core.domain.Page;
import io.choerodon.core.domain.PageInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.JdbcUtils;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/v1/{organizationId}")
public class PurchaseCooperationRemoteStubController {

    private final JdbcTemplate jdbcTemplate;
    private final ObjectMapper objectMapper;

    public PurchaseCooperationRemoteStubController(JdbcTemplate jdbcTemplate, ObjectMapper objectMapper) {
        this.jdbcTemplate = jdbcTemplate;
        this.objectMapper = objectMapper;
    }

    @GetMapping("/purchase-request/query-detail/page")
    public Page<Map<String, Object>> selectPrLine(@PathVariable Long organizationId,
                                                  @RequestParam(required = false) String displayPrNum,
                                                  @RequestParam(required = false) Long ouId,
                                                  @RequestParam(required = false) Long itemId,
                                                  @RequestParam(required = false) Long categoryId,
                                                  @RequestParam(required = false) Long purchaseAgentId,
                                                  @RequestParam(required = false) String prLineStatusCode,
                                                  @RequestParam(defaultValue = "0") Integer page,
                                                  @RequestParam(defaultValue = "10") Integer size) {
        StringBuilder where = new StringBuilder(" FROM stub_pr_line WHERE tenant_id = ?");
        List<Object> values = new ArrayList<>();
        values.add(organizationId);
        if (displayPrNum != null && !displayPrNum.isEmpty()) {
            where.append(" AND display_pr_num LIKE ?");
            values.add("%" + displayPrNum + "%");
        }
        filter(where, values, "ou_id", ouId);
        filter(where, values, "item_id", itemId);
        filter(where, values, "category_id", categoryId);
        filter(where, values, "purchase_agent_id", purchaseAgentId);
        filter(where, values, "pr_line_status_code", prLineStatusCode);
        Long total = jdbcTemplate.queryForObject("SELECT COUNT(*)" + where, Long.class, values.toArray());
        values.add(size);
        values.add(page * size);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : jdbcTemplate.queryForList("SELECT *" + where
                + " ORDER BY pr_header_id, pr_line_id LIMIT ? OFFSET ?", values.toArray())) {
            Map<String, Object> line = new LinkedHashMap<>();
            row.forEach((column, value) -> line.put(JdbcUtils.convertUnderscoreNameToPropertyName(column), value));
            rows.add(line);
        }
        return new Page<>(rows, new PageInfo(page, size), total == null ? 0 : total);
    }

    @PostMapping("/purchase-requests/execution-line/batch")
    @Transactional(rollbackFor = Exception.class)
    public ObjectNode executionLines(@PathVariable Long organizationId, @RequestBody List<JsonNode> lines) {
        return mark(lines, "EXECUTING");
    }

    @PostMapping("/purchase-requests/cancel-line/batch")
    @Transactional(rollbackFor = Exception.class)
    public ObjectNode cancelLines(@PathVariable Long organizationId, @RequestBody List<JsonNode> lines) {
        return mark(lines, "CANCELLED");
    }

    private ObjectNode mark(List<JsonNode> lines, String status) {
        int marked = 0;
        for (JsonNode line : lines) {
            if (line.path("prLineId").isNumber()) {
                marked += jdbcTemplate.update("UPDATE stub_pr_line SET execution_status = ?, execution_date = NOW()"
                        + " WHERE pr_line_id = ?", status, line.path("prLineId").asLong());
            } else if (line.path("prHeaderId").isNumber()) {
                String prNum = line.hasNonNull("prNum") ? line.get("prNum").asText() : line.path("displayPrNum").asText(null);
                marked += jdbcTemplate.update("UPDATE stub_pr_line SET execution_status = ?, execution_date = NOW()"
                                + " WHERE pr_header_id = ? AND (? IS NULL OR display_pr_num = ?)", status,
                        line.path("prHeaderId").asLong(), prNum, prNum);
            }
        }
        ObjectNode answer = objectMapper.createObjectNode();
        answer.put("status", status);
        answer.put("requested", lines.size());
        answer.put("marked", marked);
        return answer;
    }

    private static void filter(StringBuilder where, List<Object> values, String column, Object value) {
        if (value != null) {
            where.append(" AND ").append(column).append(" = ?");
            values.add(value);
        }
    }
}
