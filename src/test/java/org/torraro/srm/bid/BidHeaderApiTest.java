/*
 * Drives the bid endpoints end to end through HTTP calls, checking both the JSON answers and the
 * rows left in the database through jdbc. The tests build their data with inherited helpers such
 * as template, header, savedBid and quotedBid, then walk a header through its statuses: NEW,
 * IN_BIDDING, OPENED, CHECK_PENDING and then FINISHED, ROUNDED or CLOSED. awardEveryLine builds
 * the evaluation payload that both award tests submit. Each test creates its own headers.
 */
package org.torraro.srm.bid;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.torraro.core.util.EncryptionUtils;

/**
 * Bid headers through their life: save, lists, release with workflow, opening with the opener's
 * password, another round, closing, award and the bidding work of experts.
 */
class BidHeaderApiTest extends BidTestSupport {

    @Test
    void apiDocsListTheControllersUnderTheTagsTheModulesRegister() throws Exception {
        JsonNode docs = get("/v2/api-docs").json;
        assertThat(docs.get("swagger").asText()).isEqualTo("2.0");
        // findValuesAsText gathers the description of every tag, so the order of the tags does not
        // matter.
        assertThat(docs.get("tags").findValuesAsText("description")).contains("招标大厅", "询价大厅");
        // ~1 is the JSON Pointer escape for a slash, so this reads the first tag of the POST
        // operation on /v1/{organizationId}/bid.
        assertThat(docs.at("/paths/~1v1~1{organizationId}~1bid/post/tags/0").asText()).isEqualTo("BidHeader");
    }

    @Test
    void createSaveListAndChangeTheSubjectMatterRule() throws Exception {
        long templateId = template("SELF", "NONE");
        Answer created = post(BID, header(templateId, "NONE", "OPEN"));
        assertThat(created.json.get("bidStatus").asText()).isEqualTo("NEW");
        assertThat(created.json.get("bidNum").asText()).isNotBlank();
        long bidId = created.json.get("bidHeaderId").asLong();
        List<String> roles = new ArrayList<>();
        get(BID + "/members/{id}", bidId).json.forEach(member -> roles.add(member.get("bidRole").asText()));
        assertThat(roles).containsExactlyInAnyOrder("SUPERVISE", "OPENER", "PREQUAL", "TENDER");
        // The first entry of the action history must record the creation.
        assertThat(get(BID + "/actions/{id}", bidId).json.at("/content/0/processOperation").asText()).isEqualTo("CREATE");

        // A second header built by savedBid carries the line items; the first header is used again
        // below for the version check.
        long savedId = savedBid(templateId);
        JsonNode items = get(BID + "/items/{id}", savedId).json;
        assertThat(items).hasSize(2);
        // Item numbers count from 1, so the second item carries 2.
        assertThat(items.get(1).get("bidLineItemNum").asLong()).isEqualTo(2);
        JsonNode detail = get(BID + "/{id}", savedId).json;
        assertThat(detail.get("bidStatusMeaning").asText()).isEqualTo("新建");
        assertThat(detail.get("tenderId").asLong()).isEqualTo(1);
        assertThat(detail.get("noticeStatus").asText()).isEqualTo("UN_RELEASE");
        String bidNum = detail.get("bidNum").asText();
        // Both list endpoints are filtered by this header's bid number, and the all-list must
        // count exactly one match.
        assertThat(get(BID + "/list?bidNum={n}", bidNum).json.at("/content/0/bidHeaderId").asLong()).isEqualTo(savedId);
        assertThat(get(BID + "/list/all?bidNum={n}", bidNum).json.get("totalElements").asInt()).isEqualTo(1);

        // Switching the subject matter rule to PACK through the again endpoint drops the existing
        // line items.
        Answer again = post(BID + "/{id}/again", map("subjectMatterRule", "PACK"), savedId);
        assertThat(again.status).isEqualTo(200);
        assertThat(get(BID + "/items/{id}", savedId).json).isEmpty();
        assertThat(get(BID + "/{id}", savedId).json.get("subjectMatterRule").asText()).isEqualTo("PACK");

        // the version rule: a header sent with a version already passed changes nothing
        Map<String, Object> stale = header(templateId, "NONE", "OPEN");
        stale.put("bidHeaderId", bidId);
        stale.put("objectVersionNumber", 0);
        stale.put("bidTitle", "过期的修改");
        Answer refused = post(BID, stale);
        assertThat(refused.status).isEqualTo(400);
        assertThat(refused.json.get("code").asText()).isEqualTo("error.optimistic_lock");
        // The stored title is still the one from creation, which shows the refused save wrote
        // nothing.
        assertThat(get(BID + "/{id}", bidId).json.get("bidTitle").asText()).isEqualTo("办公设备招标");
    }

    @Test
    void releaseStartsTheApprovalWorkflowAndOpensBidding() throws Exception {
        // With the WFL template, release is expected to start a workflow instance whose variables
        // are checked below.
        long bidId = savedBid(template("WFL", "NONE"));
        Answer released = release(bidId);
        assertThat(released.status).as(released.toString()).isEqualTo(200);
        assertThat(status(bidId)).isEqualTo("IN_BIDDING");
        assertThat(get("/v1/0/source-notices/BID/BR/{id}", bidId).json.get("noticeStatus").asText()).isEqualTo("RELEASE");
        // The LIKE pattern matches the JSON the variables are stored as; for bid 42 it is
        // %"bidHeaderId","value":"42"%.
        String variables = jdbc.queryForObject("SELECT variables FROM stub_workflow_instance WHERE variables LIKE ?",
                String.class, "%\"bidHeaderId\",\"value\":\"" + bidId + "\"%");
        assertThat(variables).contains("organizationId");
        assertThat(get(BID + "/actions/{id}", bidId).json.at("/content/0/processOperation").asText()).isEqualTo("ISSUE");
    }

    @Test
    void openingNeedsTheOpenersPassword() throws Exception {
        // quotedBid returns the bid header id first and a quotation header id second.
        long bidId = quotedBid(template("SELF", "NONE"))[0];
        // closeWindow is called before any opening request, as in the award tests.
        closeWindow(bidId);
        JsonNode openers = get(BID + "/{id}/open", bidId).json;
        // The opener's flag is 1, the PASSWORD_FLAG value, so a password is demanded.
        assertThat(openers.get(0).get("passwordFlag").asInt()).isEqualTo(1);
        String before = openers.get(0).get("bidPassword").asText();
        // Regenerating the password must change the stored value; since that value is kept
        // encrypted, the plain password is obtained by decrypting it.
        assertThat(post(BID + "/{id}/open/password", null, bidId).status).isEqualTo(200);
        String cipher = jdbc.queryForObject("SELECT bid_password FROM ssrc_bid_member WHERE bid_header_id = ? AND bid_role = 'OPENER'",
                String.class, bidId);
        assertThat(cipher).isNotEqualTo(before);
        String password = EncryptionUtils.AES.decrypt(cipher, "AES_KEY_PLACEHOLDER");

        // Appending one character makes a password that is sure to be wrong, and the refusal must
        // leave the status at IN_BIDDING.
        Answer wrong = post(BID + "/{id}/open", map("openPassword", password + "x"), bidId);
        assertThat(wrong.json.get("code").asText()).isEqualTo("error.wrong_open_pw");
        assertThat(status(bidId)).isEqualTo("IN_BIDDING");
        assertThat(post(BID + "/{id}/open", map("openPassword", password), bidId).status).isEqualTo(200);
        assertThat(status(bidId)).isEqualTo("OPENED");
        assertThat(get(BID + "/{id}/open", bidId).json.get(0).get("openedFlagMeaning").asText()).isEqualTo("已开标");
    }

    @Test
    void anotherRoundResetsLinesAndSuppliers() throws Exception {
        long bidId = quotedBid(template("SELF", "NONE"))[0];
        // The round endpoint takes the bid header id in the rfxHeaderId query parameter.
        assertThat(post(BID + "/round?rfxHeaderId={id}", null, bidId).status).isEqualTo(200);
        Map<String, Object> head = jdbc.queryForMap("SELECT bid_status, round_number, version_number FROM ssrc_bid_header "
                + "WHERE bid_header_id = ?", bidId);
        // A second round sets both the round number and the version number to 2, compared as Long
        // values.
        assertThat(head).containsEntry("bid_status", "ROUNDED").containsEntry("round_number", 2L).containsEntry("version_number", 2L);
        // DISTINCT combined with containsExactly proves that every item moved to round 2 and every
        // supplier went back to NEW.
        assertThat(jdbc.queryForList("SELECT DISTINCT current_round_number FROM ssrc_bid_line_item WHERE bid_header_id = ?",
                Long.class, bidId)).containsExactly(2L);
        assertThat(jdbc.queryForList("SELECT DISTINCT feedback_status FROM ssrc_bid_line_supplier WHERE bid_header_id = ?",
                String.class, bidId)).containsExactly("NEW");
        assertThat(get(BID + "/actions/{id}", bidId).json.at("/content/0/processOperation").asText()).isEqualTo("ROUND");

        // A fresh saved header that was never quoted is taken through begin-check and then close.
        long other = savedBid(template("SELF", "NONE"));
        post(BID + "/{id}/begin-check", null, other);
        assertThat(status(other)).isEqualTo("CHECK_PENDING");
        post(BID + "/{id}/close", null, other);
        assertThat(status(other)).isEqualTo("CLOSED");
    }

    @Test
    void awardWritesSourceResultsAndTheAcceptedNotice() throws Exception {
        long[] quoted = quotedBid(template("SELF", "NONE"));
        long bidId = quoted[0];
        closeWindow(bidId);
        openWithoutPassword(bidId);
        // After openWithoutPassword, the open request carries no password at all.
        post(BID + "/{id}/open", map(), bidId);
        assertThat(post(BID + "/{id}/hand-down", null, bidId).status).isEqualTo(200);
        assertThat(status(bidId)).isEqualTo("CHECK_PENDING");

        JsonNode evaluation = get(BID + "/evaluate?bidHeaderId={id}", bidId).json;
        assertThat(evaluation).hasSize(1);
        // sumPrice is compared by value, so both 1695 and 1695.00 pass.
        assertThat(evaluation.at("/0/lineSupplierDTOS/0/sumPrice").decimalValue()).isEqualByComparingTo("1695");
        assertThat(post(BID + "/evaluate/submit", awardEveryLine(bidId)).status).isEqualTo(200);
        assertThat(status(bidId)).isEqualTo("FINISHED");
        // Every quotation line of the supplier's header must carry a ratio of 100; allMatch is
        // also true for an empty list, so this check alone does not prove that such lines exist.
        assertThat(jdbc.queryForList("SELECT allotted_ratio FROM ssrc_bid_quotation_line WHERE quotation_header_id = ?",
                java.math.BigDecimal.class, quoted[1])).allMatch(ratio -> ratio.compareTo(java.math.BigDecimal.valueOf(100)) == 0);
        // Using compareTo as the comparator lets 113.00 match 113.
        assertThat(jdbc.queryForList("SELECT unit_price FROM ssrc_source_result WHERE source_from = 'BID' AND source_header_id = ?",
                java.math.BigDecimal.class, bidId)).usingElementComparator(java.math.BigDecimal::compareTo)
                .containsExactlyInAnyOrder(new java.math.BigDecimal("113"), new java.math.BigDecimal("5.65"));

        // The accepted notice is released before the accepted list and the public preview are
        // read.
        assertThat(post("/v1/0/source-notices/release-br-accepted", map("bidHeaderId", bidId, "remark", "中标公告")).status).isEqualTo(200);
        JsonNode accepted = get("/v1/0/source-notices/br-accepted-list?size=100").json.get("content");
        assertThat(accepted.findValuesAsText("bidHeaderId")).contains(String.valueOf(bidId));
        JsonNode preview = get("/v1/0/source-notices/accepted/BID/BR_ACCEPTED/{id}/preview/public", bidId).json;
        // The expected total of 118.65 equals the two unit prices above added together, 113 +
        // 5.65, and the preview shows prices with two decimals.
        assertThat(preview.get("sourceAcceptedTotalAmountMeaning").asText()).isEqualTo("118.65");
        assertThat(preview.at("/bidLineItemListNONE/0/validQuotationPriceMeaning").asText()).isEqualTo("113.00");
        assertThat(preview.at("/bidLineItemListNONE/0/supplierCompanyName").asText()).isEqualTo("供应商甲");
    }

    /**
     * The evaluation that suggests the supplier on every quoted line, with the line's whole quantity.
     */
    private List<Object> awardEveryLine(long bidId) throws Exception {
        // The bid's quotation details come back as a page, and the award tests rely on exactly two
        // rows.
        JsonNode details = get("/v1/0/bid/quotation/detail?bidHeaderId={id}", bidId).json.get("content");
        assertThat(details).hasSize(2);
        List<Map<String, Object>> awarded = new ArrayList<>();
        for (JsonNode detail : details) {
            // Each row is sent back as it was received, with only the two award fields added.
            Map<String, Object> row = objectMapper.convertValue(detail, Map.class);
            row.put("suggestedFlag", 1);
            // allottedQuantity is set equal to bidQuantity, the full amount of the line.
            row.put("allottedQuantity", detail.get("bidQuantity").decimalValue());
            awarded.add(row);
        }
        // One evaluation entry for the whole bid, with sectionFlag 0, wraps every awarded row.
        return List.of(map("sectionFlag", 0, "bidHeaderId", bidId, "bidQuotationHeaderDetailDTO", awarded));
    }

    @Test
    void awardAfterAWorkflowReleaseWritesSourceResults() throws Exception {
        // the result approval type decides whether results are written, not the release approval type
        long bidId = quotedBid(template("WFL", "NONE"))[0];
        closeWindow(bidId);
        openWithoutPassword(bidId);
        post(BID + "/{id}/open", map(), bidId);
        post(BID + "/{id}/hand-down", null, bidId);
        assertThat(post(BID + "/evaluate/submit", awardEveryLine(bidId)).status).isEqualTo(200);
        // Two result rows are expected, the same count the SELF award test sees through its two
        // unit prices.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ssrc_source_result WHERE source_from = 'BID' AND source_header_id = ?",
                Integer.class, bidId)).isEqualTo(2);
    }

    @Test
    void bidNoticeIsSavedReleasedAndPreviewed() throws Exception {
        long bidId = savedBid(template("SELF", "NONE"));
        JsonNode notice = get("/v1/0/source-notices/BID/BR/{id}", bidId).json;
        // The change starts from the notice as it was read, so only remark and status differ from
        // the stored notice.
        Map<String, Object> change = objectMapper.convertValue(notice, Map.class);
        change.put("remark", "变更后的公告");
        change.put("noticeStatus", "RELEASE");
        Answer saved = post("/v1/0/source-notices/BID/BR/{id}", change, bidId);
        assertThat(saved.json.get("noticeStatusMeaning").asText()).isEqualTo("已发布");
        JsonNode listed = get("/v1/0/source-notices/br-list?size=100").json.get("content");
        assertThat(listed.findValuesAsText("remark")).contains("变更后的公告");
        // Both preview paths must show the changed remark and the two line items of the saved bid.
        for (String path : new String[]{"preview", "preview-site"}) {
            JsonNode preview = get("/v1/0/source-notices/BID/BR/{id}/" + path, bidId).json;
            assertThat(preview.get("remark").asText()).isEqualTo("变更后的公告");
            assertThat(preview.get("bidLineItemListNONE")).hasSize(2);
        }
    }

    @Test
    void biddingWorkSavesTheEvaluationExperts() throws Exception {
        // A new header made with the ONLINE template must appear in the bidding work list.
        long bidId = post(BID, header(template("SELF", "ONLINE"), "NONE", "OPEN")).json.get("bidHeaderId").asLong();
        JsonNode work = get(BID + "/work?size=100").json.get("content");
        assertThat(work.findValuesAsText("bidHeaderId")).contains(String.valueOf(bidId));
        // The same expert map is used twice: first it is saved, then it is submitted again with
        // the stored id.
        Map<String, Object> expert = map("sourceHeaderId", bidId, "sourceFrom", "BID", "expertId", 1, "leaderFlag", 1);
        assertThat(post(BID + "/work", map("business", List.of(expert))).status).isEqualTo(200);
        Map<String, Object> saved = jdbc.queryForMap("SELECT evaluate_expert_id, expert_status FROM ssrc_evaluate_expert "
                + "WHERE source_from = 'BID' AND source_header_id = ?", bidId);
        // A saved expert starts as NEW.
        assertThat(saved.get("expert_status")).isEqualTo("NEW");
        expert.put("evaluateExpertId", saved.get("evaluate_expert_id"));
        // Sending the stored id and version 1 lets the submit update the saved row, after which
        // exactly one row, in SUBMITTED, must remain.
        expert.put("objectVersionNumber", 1);
        assertThat(post(BID + "/work/submit", map("business", List.of(expert))).status).isEqualTo(200);
        assertThat(jdbc.queryForList("SELECT expert_status FROM ssrc_evaluate_expert WHERE source_from = 'BID' AND source_header_id = ?",
                String.class, bidId)).containsExactly("SUBMITTED");
    }
}
