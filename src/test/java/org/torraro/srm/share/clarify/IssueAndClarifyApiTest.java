/*
 * Tests the supplier-question (issue) and clarification-letter endpoints of tenant 0, each test
 * against a bid it releases itself through releasedBid. The static builders issue and letter
 * produce request bodies. submittedLineIds submits a fresh two-line question and returns its line
 * ids, and lineStatuses maps every issue line of a bid to its status. The tests follow the
 * statuses: a question header goes from NEW to SUBMITTED; a line a letter cites goes from
 * SUBMITTED to CLARIFYING, to CLARIFIED when the letter is released, and back to SUBMITTED when
 * the letter drops it or is deleted.
 */
package org.torraro.srm.share.clarify;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.torraro.srm.ApiTestSupport;

/**
 * Supplier questions (issue header and lines) and the clarification letters that answer them.
 */
class IssueAndClarifyApiTest extends ApiTestSupport {

    /**
     * Writes the user row that the released bid and the submittedBy checks depend on, bypassing
     * the API.
     */
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * A bid the questions hang on, made by the jobs: a bid template saved and released, the bid
     * created, saved with one line and a notice, and released by user 1 (who gets the questions).
     */
    private long releasedBid() throws Exception {
        // INSERT IGNORE leaves an existing row alone, so calling releasedBid in every test does
        // not fail on the duplicate key for user 1.
        jdbcTemplate.update("INSERT IGNORE INTO iam_user (id, login_name, real_name, email, tenant_id) VALUES (1, 'buyer1', '采购员', 'buyer@example.com', 0)");
        // Map.of takes at most ten pairs, so the remaining template fields are added with putAll
        // on a mutable copy.
        Map<String, Object> template = new HashMap<>(Map.of("templateName", "澄清招标模板", "sourceCategory", "BID", "releaseApproveType", "SELF",
                "resultApproveType", "SELF", "bidRuleType", "NONE", "qualificationType", "NONE", "expertScoreType", "NONE",
                "openBidOrder", "SYNC", "subjectMatterRule", "NONE", "validDateInputType", "NOT_REQUIRED"));
        template.putAll(Map.of("sourceMethod", "OPEN", "minVendorNumber", 1, "autoDeferFlag", 0));
        JsonNode saved = post("/v1/0/source-template", template).json;
        // Release takes a list of templates; the body is the template as read back by id, so it
        // carries the fields the server filled in on save.
        post("/v1/0/source-template/release", List.of(get("/v1/0/source-template/{id}", saved.get("templateId").asLong()).json));
        // The bid is created from the template found by its number through the latest query, not
        // from the draft id returned on save.
        long templateId = get("/v1/0/source-template/latest?templateNum={n}", saved.get("templateNum").asText()).json
                .at("/content/0/templateId").asLong();
        // The quotation start, quotation end and bid opening times lie in that order, far in the
        // future.
        Map<String, Object> header = new HashMap<>(Map.of("templateId", templateId, "bidTitle", "澄清用招标", "subjectMatterRule", "NONE",
                "sourceMethod", "OPEN", "quotationType", "ONLINE", "quotationStartDate", "2098-01-01 00:00:00",
                "quotationEndDate", "2098-02-01 00:00:00", "bidOpenDate", "2098-03-01 00:00:00", "companyName", "采购方", "currencyCode", "CNY"));
        header.putAll(Map.of("bidFileExpense", 0, "bidBond", 100, "bidOpenLocation", "一号会议室"));
        JsonNode created = post("/v1/0/bid", header).json;
        long bidId = created.get("bidHeaderId").asLong();
        // The response to save holds the full bid (header, lines, notice) and is reused as the
        // release body after the attachment is set.
        JsonNode full = post("/v1/0/bid/save", Map.of("bidHeader", created, "bidLineItems", List.of(Map.of("bidHeaderId", bidId, "tenantId", 0,
                "itemName", "打印机", "bidQuantity", 10)), "evaluateExperts", Map.of(), "evaluateIndics", List.of(),
                "sourceNotice", Map.of("remark", "招标公告"))).json;
        // A UUID without hyphens keys the uploaded file; the same key is then put on the header as
        // techAttachmentUuid so the release finds a technical attachment.
        String uuid = UUID.randomUUID().toString().replace("-", "");
        mvc.perform(MockMvcRequestBuilders.multipart("/v1/0/files/multipart").file(new MockMultipartFile("file", "bid.txt", "text/plain",
                "标书".getBytes())).param("bucketName", "ssrc-bid-header").param("fileName", "bid.txt").param("attachmentUUID", uuid));
        ((ObjectNode) full.get("bidHeader")).put("techAttachmentUuid", uuid);
        Answer released = post("/v1/0/bid/release", full);
        // as(released.toString()) puts the whole answer into the failure message when the status
        // check fails.
        assertThat(released.json.at("/bidHeader/bidStatus").asText()).as(released.toString()).isEqualTo("IN_BIDDING");
        return bidId;
    }

    /**
     * Map.of rejects null values, so the header goes in a HashMap, letting headerId and version be
     * null for a new question. Each description becomes one issue line of type BID; e.g. two
     * descriptions give two lines, numbered "01" and "02" by the server.
     */
    private static Map<String, Object> issue(long sourceId, Object headerId, Object version, String... descriptions) {
        Map<String, Object> header = new HashMap<>();
        header.put("issueHeaderId", headerId);
        header.put("objectVersionNumber", version);
        header.put("sourceId", sourceId);
        header.put("sourceType", "BID");
        header.put("supplierCompanyId", 20);
        header.put("supplierTenantId", 0);
        List<Map<String, Object>> lines = new ArrayList<>();
        for (String description : descriptions) {
            lines.add(Map.of("clarifyType", "BID", "description", description));
        }
        return Map.of("issueHeader", header, "issueLines", lines);
    }

    /**
     * Returns a mutable map so that a test can override a field, as the empty-context case does.
     * lineIds are the issue lines the letter cites.
     */
    private static Map<String, Object> letter(long sourceId, Object clarifyId, Object version, List<Long> lineIds) {
        Map<String, Object> letter = new HashMap<>();
        letter.put("clarifyId", clarifyId);
        letter.put("objectVersionNumber", version);
        letter.put("title", "澄清函");
        letter.put("companyId", 10);
        letter.put("sourceId", sourceId);
        letter.put("sourceType", "BID");
        letter.put("context", "澄清正文");
        letter.put("issueLineIdList", lineIds);
        return letter;
    }

    /**
     * Submits without saving first. The lines are read sorted by issueLineId ascending, so index 0
     * is the line with the lowest id.
     */
    private List<Long> submittedLineIds(long sourceId) throws Exception {
        long headerId = post("/v1/0/issue/submit", issue(sourceId, null, null, "问一", "问二")).json.get("issueHeaderId").asLong();
        List<Long> ids = new ArrayList<>();
        get("/v1/0/issue/issue-line?issueHeaderId={id}&sort=issueLineId,asc", headerId).json.get("content")
                .forEach(line -> ids.add(line.get("issueLineId").asLong()));
        return ids;
    }

    /**
     * Lines are keyed by issueLineId, so each line appears once whatever the order of the list.
     */
    private Map<Long, String> lineStatuses(long sourceId) throws Exception {
        Map<Long, String> statuses = new HashMap<>();
        get("/v1/0/issue?sourceId={s}&sourceType=BID", sourceId).json.get("content")
                .forEach(line -> statuses.put(line.get("issueLineId").asLong(), line.get("issueLineStatus").asText()));
        return statuses;
    }

    @Test
    void supplierQuestionsAreSavedSubmittedListedAndDeleted() throws Exception {
        long bid = releasedBid();
        Answer saved = post("/v1/0/issue/save", issue(bid, null, null, "招标时间?", "范围?"));
        assertThat(saved.json.get("issueStatus").asText()).isEqualTo("NEW");
        long headerId = saved.json.get("issueHeaderId").asLong();
        // The issue number is generated by the server with the ISSUE prefix.
        assertThat(saved.json.get("issueNum").asText()).startsWith("ISSUE");

        Answer lines = get("/v1/0/issue/issue-line?issueHeaderId={id}&sort=issueLineId,asc", headerId);
        assertThat(lines.json.get("totalElements").asInt()).isEqualTo(2);
        // Line numbers are two-digit strings, and a line's final number is the issue number plus
        // "-" and the line number.
        assertThat(lines.json.get("content").get(1).get("lineNum").asText()).isEqualTo("02");
        assertThat(lines.json.get("content").get(0).get("issueFinalNum").asText())
                .isEqualTo(saved.json.get("issueNum").asText() + "-01");

        // Submitting with the header id and version 1 (the version after the first save) adds the
        // new description as a third line, so the submitted list has three lines and the last is
        // "03".
        Answer submitted = post("/v1/0/issue/submit", issue(bid, headerId, 1, "开标时间?"));
        assertThat(submitted.json.get("issueStatus").asText()).isEqualTo("SUBMITTED");
        Answer header = get("/v1/0/issue/issue-header/{id}", headerId);
        assertThat(header.json.get("issueStatus").asText()).isEqualTo("SUBMITTED");
        assertThat(header.json.get("submittedBy").asLong()).isEqualTo(1);
        Answer sent = get("/v1/0/issue/submitted?issueHeaderId={id}&sort=issueLineId,asc", headerId);
        assertThat(sent.json.get("totalElements").asInt()).isEqualTo(3);
        assertThat(sent.json.get("content").get(2).get("lineNum").asText()).isEqualTo("03");
        JsonNode maintained = get("/v1/0/issue?sourceId={s}&sourceType=BID", bid).json.get("content");
        assertThat(maintained).hasSize(3);
        assertThat(maintained.get(0).get("issueLineStatusMeaning").asText()).isEqualTo("已提交");

        // A SUBMITTED header cannot be deleted; the refusal comes back as an error code in the
        // body.
        Answer refused = call(HttpMethod.DELETE, "/v1/0/issue/{id}/delete", null, headerId);
        assertThat(refused.json.get("code").asText()).isEqualTo("error.does_not_support_delete_status");

        long draftId = post("/v1/0/issue/save", issue(bid, null, null, "a", "b")).json.get("issueHeaderId").asLong();
        long firstLine = get("/v1/0/issue/issue-line?issueHeaderId={id}&sort=issueLineId,asc", draftId)
                .json.get("content").get(0).get("issueLineId").asLong();
        // a batch that also holds a line of a submitted question is refused as a whole
        long submittedLine = submittedLineIds(bid).get(0);
        // The line ids to delete go in the body, and the path id is only the first of them. The
        // draft still has both lines afterwards, so the refused batch deleted nothing.
        Answer mixed = call(HttpMethod.DELETE, "/v1/0/issue/issue-line/{id}/delete", List.of(firstLine, submittedLine), firstLine);
        assertThat(mixed.json.path("code").asText()).isEqualTo("error.does_not_support_delete_status");
        assertThat(get("/v1/0/issue/issue-line?issueHeaderId={id}", draftId).json.get("totalElements").asInt()).isEqualTo(2);
        call(HttpMethod.DELETE, "/v1/0/issue/issue-line/{id}/delete", List.of(firstLine), firstLine);
        assertThat(get("/v1/0/issue/issue-line?issueHeaderId={id}", draftId).json.get("totalElements").asInt()).isEqualTo(1);
        // A draft header can be deleted; reading it afterwards yields error.data_not_exists.
        assertThat(call(HttpMethod.DELETE, "/v1/0/issue/{id}/delete", null, draftId).status).isEqualTo(200);
        assertThat(get("/v1/0/issue/issue-header/{id}", draftId).json.get("code").asText()).isEqualTo("error.data_not_exists");
    }

    @Test
    void clarificationLetterMovesTheIssueLinesItReferences() throws Exception {
        long bid = releasedBid();
        List<Long> ids = submittedLineIds(bid);

        // Saving a letter that cites both lines marks it with referFlag 1 and moves both lines to
        // CLARIFYING.
        Answer saved = post("/v1/0/clarify/save", letter(bid, null, null, ids));
        long clarifyId = saved.json.get("clarifyId").asLong();
        assertThat(saved.json.get("clarifyStatus").asText()).isEqualTo("NEW");
        assertThat(saved.json.get("referFlag").asInt()).isEqualTo(1);
        assertThat(lineStatuses(bid).values()).containsOnly("CLARIFYING");
        // purchaser-issue lists no line while the draft holds both; after the release it lists the
        // line the letter dropped.
        assertThat(get("/v1/0/clarify/purchaser-issue?sourceId={s}&sourceType=BID", bid).json.get("totalElements").asInt()).isZero();
        Answer referred = get("/v1/0/clarify/refer-issue?clarifyId={c}&sourceId={s}&sourceType=BID", clarifyId, bid);
        assertThat(referred.json.get("totalElements").asInt()).isEqualTo(2);

        Answer mine = get("/v1/0/clarify?sourceId={s}&sourceType=BID", bid);
        assertThat(mine.json.get("totalElements").asInt()).isEqualTo(1);
        assertThat(mine.json.get("content").get(0).get("clarifyNum").asText()).startsWith("CLARIFY");
        assertThat(get("/v1/0/clarify/{id}", clarifyId).json.get("context").asText()).isEqualTo("澄清正文");

        // Release with version 1 and only the first line: that line becomes CLARIFIED and the
        // dropped one returns to SUBMITTED.
        Answer released = post("/v1/0/clarify/release", letter(bid, clarifyId, 1, List.of(ids.get(0))));
        assertThat(released.json.get("clarifyStatus").asText()).isEqualTo("RELEASED");
        assertThat(lineStatuses(bid)).containsEntry(ids.get(0), "CLARIFIED").containsEntry(ids.get(1), "SUBMITTED");
        Answer releasedList = get("/v1/0/clarify/released?sourceId={s}&sourceType=BID", bid);
        // submittedBy is user 1, the user inserted by releasedBid.
        assertThat(releasedList.json.get("content").get(0).get("submittedBy").asLong()).isEqualTo(1);
        assertThat(get("/v1/0/clarify/purchaser-issue?sourceId={s}&sourceType=BID", bid).json.get("content").get(0)
                .get("issueLineId").asLong()).isEqualTo(ids.get(1));

        // A draft that cites the second line is saved and then deleted; the line goes back to
        // SUBMITTED and only the released letter is left.
        long draft = post("/v1/0/clarify/save", letter(bid, null, null, List.of(ids.get(1)))).json.get("clarifyId").asLong();
        assertThat(call(HttpMethod.DELETE, "/v1/0/clarify/delete", Map.of("clarifyId", draft)).status).isEqualTo(200);
        assertThat(lineStatuses(bid)).containsEntry(ids.get(1), "SUBMITTED");
        assertThat(get("/v1/0/clarify?sourceId={s}&sourceType=BID", bid).json.get("totalElements").asInt()).isEqualTo(1);
    }

    @Test
    void letterRulesRefuseMissingTextForeignLinesAndChangesAfterRelease() throws Exception {
        long bid = releasedBid();
        List<Long> ids = submittedLineIds(bid);
        Map<String, Object> noText = letter(bid, null, null, ids);
        // An empty context fails validation with status 400 before anything is stored.
        noText.put("context", "");
        Answer invalid = post("/v1/0/clarify/save", noText);
        assertThat(invalid.status).isEqualTo(400);
        assertThat(invalid.json.get("code").asText()).isEqualTo("error.validation");

        long first = post("/v1/0/clarify/save", letter(bid, null, null, List.of(ids.get(0)))).json.get("clarifyId").asLong();
        // The first line is already held by the letter saved just above, so citing it again fails
        // with cite_failed and no second letter is stored.
        Answer foreign = post("/v1/0/clarify/save", letter(bid, null, null, ids));
        assertThat(foreign.json.get("code").asText()).isEqualTo("error.issueLine.cite_failed");
        assertThat(get("/v1/0/clarify?sourceId={s}&sourceType=BID", bid).json.get("totalElements").asInt()).isEqualTo(1);

        post("/v1/0/clarify/release", letter(bid, first, 1, List.of(ids.get(0))));
        // Releasing a letter that is already released fails, even with the version raised by the
        // first release, and so does deleting it.
        Answer again = post("/v1/0/clarify/release", letter(bid, first, 2, List.of(ids.get(0))));
        assertThat(again.json.get("code").asText()).isEqualTo("error.clarify_release_failed");
        Answer delete = call(HttpMethod.DELETE, "/v1/0/clarify/delete", Map.of("clarifyId", first));
        assertThat(delete.json.get("code").asText()).isEqualTo("error.clarify_delete_failed");
    }
}
