/*
 * Tests purchase projects, their purchase agents, and bid plans through the API. Before each test
 * masterData inserts company 9161 and user 9162, which project uses as company and principal.
 * Bid-plan bodies come from plan and line; editable reads a plan back without its display fields
 * so it can be posted again, and lineStatuses sums up each line as "processStatus/operate". Plan
 * snapshots are found through the repository to drive the reject and approve endpoints.
 */
package org.torraro.srm.share.clarify;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;
import org.torraro.srm.ApiTestSupport;
import org.torraro.srm.share.domain.entity.ProjectBidPlanSnap;
import org.torraro.srm.share.domain.repository.ProjectBidPlanSnapRepository;

/**
 * Purchase projects, their purchase agents, and the bid plans raised on them.
 */
class ProjectBidPlanApiTest extends ApiTestSupport {

    @Autowired
    private JdbcTemplate jdbcTemplate;
    /**
     * Used only to find the snapshot stored for a bid plan, whose id the snapshot endpoints need.
     */
    @Autowired
    private ProjectBidPlanSnapRepository projectBidPlanSnapRepository;

    @BeforeEach
    void masterData() {
        // INSERT IGNORE lets the rows be inserted before every test without a duplicate-key
        // failure.
        jdbcTemplate.update("INSERT IGNORE INTO hpfm_company (company_id, tenant_id, company_num, company_name) VALUES (9161, 0, 'C9161', '项目公司')");
        jdbcTemplate.update("INSERT IGNORE INTO iam_user (id, login_name, real_name, email, phone, tenant_id) "
                + "VALUES (9162, 'pm9162', '项目经理', 'pm@example.com', '13900009162', 0)");
    }

    /**
     * Null id and version create a project, and an id with its version updates one; a HashMap is
     * used because Map.of rejects nulls. The agent list replaces the project's agents, as the
     * update from two agents to one shows.
     */
    private static Map<String, Object> project(String name, Object id, Object version, List<Long> agents) {
        Map<String, Object> project = new HashMap<>();
        project.put("projectId", id);
        project.put("objectVersionNumber", version);
        project.put("projectName", name);
        project.put("companyId", 9161);
        project.put("principalUserId", 9162);
        project.put("projectAddress", "上海");
        project.put("fundsSource", "IO");
        project.put("enabledFlag", 1);
        project.put("projectPurAgentIds", agents);
        return project;
    }

    /**
     * A line runs from midnight to noon of the given day with a budget of 1000.
     */
    private static Map<String, Object> line(String name, String start) {
        return Map.of("bidPlanLineName", name, "businessCategory", "SERVICE", "bidMethod", "INVITE",
                "startDate", start + " 00:00:00", "endDate", start + " 12:00:00", "budgetAmount", 1000);
    }

    /**
     * The plan name is the year followed by a fixed suffix; the server refuses a second plan for
     * the same project and year.
     */
    private static Map<String, Object> plan(long projectId, int year, List<Map<String, Object>> lines) {
        return Map.of("bidPlanName", year + "年计划", "projectId", projectId, "year", year, "projectBidPlanLnList", lines);
    }

    /** the plan as read, without display-only fields, ready to be sent back */
    private ObjectNode editable(long bidPlanId) throws Exception {
        ObjectNode plan = (ObjectNode) get("/v1/0/bid-plan/{id}", bidPlanId).json;
        // ObjectNode.remove with a collection drops those fields from the node in place, and the
        // loop below does the same for each line.
        plan.remove(List.of("processStatusMeaning", "haveSubmitted", "projectName", "projectNum", "companyId", "companyName"));
        plan.get("projectBidPlanLnList").forEach(line -> ((ObjectNode) line).remove(
                List.of("operateMeaning", "bidMethodMeaning", "processStatusMeaning", "businessCategoryMeaning", "originalOperateMeaning")));
        return plan;
    }

    private List<String> lineStatuses(long bidPlanId) throws Exception {
        List<String> statuses = new ArrayList<>();
        get("/v1/0/bid-plan/{id}", bidPlanId).json.get("projectBidPlanLnList")
                .forEach(line -> statuses.add(line.get("processStatus").asText() + "/" + line.get("operate").asText()));
        return statuses;
    }

    @Test
    void projectIsSavedListedExportedReleasedAndDeleted() throws Exception {
        Answer created = post("/v1/0/project", project("项目甲", null, null, List.of(1L, 9162L)));
        long projectId = created.json.get("projectId").asLong();
        String projectNum = created.json.get("projectNum").asText();
        assertThat(projectNum).startsWith("PROJECT");
        JsonNode listed = get("/v1/0/project?projectName=项目甲").json.get("content").get(0);
        assertThat(listed.get("projectStatusMeaning").asText()).isEqualTo("新建");
        assertThat(listed.get("fundsSourceMeaning").asText()).isEqualTo("国际组织");
        assertThat(listed.get("companyName").asText()).isEqualTo("项目公司");
        assertThat(listed.get("realName").asText()).isEqualTo("项目经理");
        // The agent ids come back as a JSON array in the order given.
        assertThat(get("/v1/0/project/{id}", projectId).json.get("projectPurAgentIds").toString()).isEqualTo("[1,9162]");

        // The update uses version 1 from the create and the release uses version 2 from the
        // update.
        post("/v1/0/project", project("项目甲", projectId, 1, List.of(9162L)));
        JsonNode detail = get("/v1/0/project/{id}", projectId).json;
        assertThat(detail.get("projectPurAgentIds").toString()).isEqualTo("[9162]");
        assertThat(detail.get("projectPurAgents").get(0).get("userName").asText()).isEqualTo("项目经理");
        post("/v1/0/project/release", project("项目甲", projectId, 2, List.of(9162L)));
        assertThat(get("/v1/0/project/{id}", projectId).json.get("projectStatus").asText()).isEqualTo("RELEASED");

        Answer export = get("/v1/0/project/export?projectName=项目甲");
        // The export response is an xlsx workbook: row 0 holds the headers, and row 1 holds the
        // project number and its status text.
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(export.result.getResponse().getContentAsByteArray()))) {
            Sheet sheet = workbook.getSheetAt(0);
            assertThat(sheet.getRow(0).getCell(0).getStringCellValue()).isEqualTo("项目编码");
            assertThat(sheet.getRow(1).getCell(0).getStringCellValue()).isEqualTo(projectNum);
            assertThat(sheet.getRow(1).getCell(1).getStringCellValue()).isEqualTo("发布");
        }

        // Deleting the project answers true and also removes its agents.
        assertThat(call(HttpMethod.DELETE, "/v1/0/project/{id}", null, projectId).json.asBoolean()).isTrue();
        assertThat(get("/v1/0/project?projectName=项目甲").json.get("totalElements").asInt()).isZero();
        assertThat(get("/v1/0/project-pur-agent?projectId={id}", projectId).json.get("totalElements").asInt()).isZero();
    }

    @Test
    void purchaseAgentsAreAddedChangedAndRemoved() throws Exception {
        // Project 99161 is not created by this test; the agent is added for that project id as it
        // stands.
        Answer added = post("/v1/0/project-pur-agent", Map.of("tenantId", 0, "projectId", 99161, "userId", 1));
        long agentId = added.json.get("purAgentId").asLong();
        assertThat(get("/v1/0/project-pur-agent?projectId=99161").json.get("totalElements").asInt()).isEqualTo(1);
        // Updating with version 1 returns version 2.
        assertThat(call(HttpMethod.PUT, "/v1/0/project-pur-agent", Map.of("purAgentId", agentId, "objectVersionNumber", 1,
                "userId", 9162)).json.get("objectVersionNumber").asLong()).isEqualTo(2);
        assertThat(get("/v1/0/project-pur-agent/{id}", agentId).json.get("userId").asLong()).isEqualTo(9162);
        call(HttpMethod.DELETE, "/v1/0/project-pur-agent", Map.of("purAgentId", agentId));
        assertThat(get("/v1/0/project-pur-agent?projectId=99161").json.get("totalElements").asInt()).isZero();
    }

    @Test
    void bidPlanIsSubmittedApprovedAndItsLinesManaged() throws Exception {
        long projectId = post("/v1/0/project", project("计划项目", null, null, List.of(1L))).json.get("projectId").asLong();
        // Two lines are saved, and each gets a generated number with the BP prefix.
        Answer saved = post("/v1/0/bid-plan", plan(projectId, 2031, List.of(line("设备", "2031-01-01"), line("施工", "2031-03-01"))));
        long bidPlanId = saved.json.get("bidPlanId").asLong();
        assertThat(saved.json.get("projectBidPlanLnList").get(0).get("bidPlanLineNum").asText()).startsWith("BP");
        // A second plan for the same project and year is refused, and the project still has one
        // plan.
        Answer repeated = post("/v1/0/bid-plan", plan(projectId, 2031, List.of()));
        assertThat(repeated.json.get("code").asText()).isEqualTo("error.project_bid_plan.repeat");
        JsonNode plans = get("/v1/0/bid-plan?projectId={p}", projectId).json.get("content");
        assertThat(plans).hasSize(1);
        assertThat(plans.get(0).get("projectName").asText()).isEqualTo("计划项目");
        assertThat(get("/v1/0/bid-plan/{id}", bidPlanId).json.get("haveSubmitted").asBoolean()).isFalse();

        // After submit the plan reads RELEASED and every line reads APPROVED/NONE.
        assertThat(post("/v1/0/bid-plan/submit", editable(bidPlanId)).status).isEqualTo(200);
        assertThat(get("/v1/0/bid-plan/{id}", bidPlanId).json.get("processStatus").asText()).isEqualTo("RELEASED");
        assertThat(lineStatuses(bidPlanId)).containsOnly("APPROVED/NONE");
        JsonNode lines = get("/v1/0/bid-plan-line?projectId={p}&sort=bidPlanLineId,asc", projectId).json.get("content");
        assertThat(lines).hasSize(2);
        assertThat(lines.get(0).get("bidMethodMeaning").asText()).isEqualTo("邀请");
        assertThat(lines.get(0).get("principalUserName").asText()).isEqualTo("项目经理");
        assertThat(get("/v1/0/bid-plan-line/for-lov?projectId={p}", projectId).json.get("totalElements").asInt()).isEqualTo(2);

        long firstLine = lines.get(0).get("bidPlanLineId").asLong();
        // Cancel marks the line's operation CANCEL while it stays APPROVED, and revokeCancel sets
        // it back to NONE.
        post("/v1/0/bid-plan-line/cancel/{id}", null, firstLine);
        assertThat(lineStatuses(bidPlanId).get(0)).isEqualTo("APPROVED/CANCEL");
        post("/v1/0/bid-plan-line/revokeCancel/{id}", null, firstLine);
        assertThat(lineStatuses(bidPlanId).get(0)).isEqualTo("APPROVED/NONE");

        ProjectBidPlanSnap probe = new ProjectBidPlanSnap();
        probe.setBidPlanId(bidPlanId);
        // The first snapshot stored for this plan is taken; reject sets every line to REJECTED and
        // approve back to APPROVED.
        long snapId = projectBidPlanSnapRepository.select(probe).get(0).getBidPlanSnapId();
        post("/v1/0/bid-plan-snap/reject/{id}", null, snapId);
        assertThat(lineStatuses(bidPlanId)).containsOnly("REJECTED/NONE");
        post("/v1/0/bid-plan-snap/approve/{id}", null, snapId);
        assertThat(lineStatuses(bidPlanId)).containsOnly("APPROVED/NONE");
        // An approved line cannot be removed.
        assertThat(post("/v1/0/bid-plan-line/remove/{id}", null, firstLine).json.get("code").asText()).isEqualTo("error.bid_plan.not_delete");

        ObjectNode withNewLine = editable(bidPlanId);
        // Posting the plan with only a new line keeps the two approved lines and appends the new
        // one as NEW/NEW, which can be removed.
        withNewLine.set("projectBidPlanLnList", objectMapper.valueToTree(List.of(line("追加", "2031-06-01"))));
        post("/v1/0/bid-plan", withNewLine);
        assertThat(lineStatuses(bidPlanId)).containsExactly("APPROVED/NONE", "APPROVED/NONE", "NEW/NEW");
        long added = get("/v1/0/bid-plan/{id}", bidPlanId).json.get("projectBidPlanLnList").get(2).get("bidPlanLineId").asLong();
        post("/v1/0/bid-plan-line/remove/{id}", null, added);
        assertThat(lineStatuses(bidPlanId)).hasSize(2);

        // A released plan cannot be deleted, and a project that has a plan cannot be deleted
        // either.
        assertThat(call(HttpMethod.DELETE, "/v1/0/bid-plan/{id}", null, bidPlanId).json.get("code").asText()).isEqualTo("error.bid_plan.not_delete");
        assertThat(call(HttpMethod.DELETE, "/v1/0/project/{id}", null, projectId).json.get("code").asText()).isEqualTo("项目已经创建招标计划");
        // A plan for the next year that is never submitted can be deleted, leaving the project
        // with one plan.
        long draft = post("/v1/0/bid-plan", plan(projectId, 2032, List.of(line("草稿", "2032-01-01")))).json.get("bidPlanId").asLong();
        assertThat(call(HttpMethod.DELETE, "/v1/0/bid-plan/{id}", null, draft).status).isEqualTo(200);
        assertThat(get("/v1/0/bid-plan?projectId={p}", projectId).json.get("totalElements").asInt()).isEqualTo(1);
    }
}
