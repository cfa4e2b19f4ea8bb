/*
 * Tests RFX prequalification through the API: the score indicators assigned to a prequal header,
 * the supplier's application, the reviewer's scores and the review decision. template creates a
 * prequal-enabled template once and keeps its id in a static field. prequalOfNewRfx uses it to
 * create, save and release an RFX with a prequal header and invited suppliers, then returns the
 * ids and the RFX number. Tests then call indicator and apply, score the detail rows, and submit a
 * review. They check the APPROVED outcome and the refusals for an out-of-range score and for more
 * approvals than a limited quantity allows.
 */
package org.torraro.srm.share.clarify;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.torraro.srm.ApiTestSupport;

/**
 * Prequalification of an RFX: score indicators, the supplier's application and the review.
 */
class PrequalApiTest extends ApiTestSupport {

    /**
     * Static because JUnit makes a new test instance for each test method by default; the id is
     * set on the first call to template and reused by every later RFX.
     */
    private static Long templateId;

    /** The RFX and prequalification header ids and the RFX number. */
    private record Prequal(long rfxHeaderId, long prequalHeaderId, String rfxNum) {
    }

    /**
     * Formats the current time plus the given seconds in GMT+8 as "yyyy-MM-dd HH:mm:ss", so the
     * result does not depend on the machine's zone; e.g. at(3600) is one hour from now.
     */
    private static String at(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date(System.currentTimeMillis() + seconds * 1000));
    }

    /** the released copy of a template with prequalification, saved and released once */
    private long template() throws Exception {
        // Creates and releases the template only while no id is cached; later calls return the
        // cached id.
        if (templateId == null) {
            Map<String, Object> template = new HashMap<>(Map.of("templateName", "预审模板", "sourceCategory", "RFQ",
                    "releaseApproveType", "SELF", "resultApproveType", "SELF", "bidRuleType", "NONE", "qualificationType", "PRE",
                    "expertScoreType", "NONE", "openBidOrder", "SYNC", "subjectMatterRule", "NONE", "sourceMethod", "INVITE"));
            template.putAll(Map.of("validDateInputType", "NOT_REQUIRED", "autoDeferFlag", 0, "minVendorNumber", 1, "quotationType", "ONLINE"));
            long draft = post("/v1/0/source-template", template).json.get("templateId").asLong();
            post("/v1/0/source-template/release", List.of(get("/v1/0/source-template/{id}", draft).json));
            // The released copy is found by template name and the first row of the latest list is
            // taken; the draft id is not used for RFXs.
            templateId = get("/v1/0/source-template/latest?templateName=预审模板").json.get("content").get(0).get("templateId").asLong();
        }
        return templateId;
    }

    /**
     * An RFX of tenant 0 saved with its prequalification (reviewed by user 1, closing in an hour,
     * before the quotation opens) and the suppliers (companies of tenant 0) invited, then released.
     */
    private Prequal prequalOfNewRfx(String reviewMethod, Long limit, int enableScore, Long... suppliers) throws Exception {
        // Creating the RFX also creates its prequal header, whose id and version are read back
        // from the RFX detail before the save.
        long rfxId = post("/v1/0/rfx", Map.of("rfxTitle", "预审询价", "templateId", template(), "quotationType", "ONLINE",
                "companyId", 1, "companyName", "采购公司")).json.get("rfxHeaderId").asLong();
        ObjectNode rfx = (ObjectNode) get("/v1/0/rfx/{id}", rfxId).json;
        // The ten fixed pairs fill one Map.of; qualifiedLimit is put separately because it may be
        // null, which Map.of would reject.
        Map<String, Object> prequal = new HashMap<>(Map.of("prequalHeaderId", rfx.get("prequalHeaderId").asLong(),
                "objectVersionNumber", rfx.get("prequalObjectVersionNumber").asLong(), "rfxHeaderId", rfxId, "tenantId", 0,
                "prequalCategory", "RFX", "prequalEndDate", at(3600), "reviewMethod", reviewMethod, "fileFreeFlag", 1,
                "enableScoreFlag", enableScore, "prequalUserId", 1));
        prequal.put("qualifiedLimit", limit);
        // Prequal closes in one hour, quotation opens in two and closes in twenty-four, so prequal
        // ends before quotation starts. Each put returns the same node, so the chained puts change
        // the fetched header in place. Each supplier id becomes one invited line named by its id.
        Answer saved = post("/v1/0/rfx/save", Map.of("rfxHeader", rfx.put("quotationStartDate", at(7200)).put("quotationEndDate", at(86400)),
                "prequalHeader", prequal,
                "rfxLineItemList", List.of(Map.of("tenantId", 0, "itemName", "打印纸", "rfxQuantity", 10, "taxIncludedFlag", 0)),
                "rfxLineSupplierList", Arrays.stream(suppliers).map(company -> Map.of("tenantId", 0, "rfxHeaderId", rfxId,
                        "supplierCompanyId", company, "supplierCompanyName", "供应商" + company, "supplierTenantId", 0)).toList(),
                "evaluateExperts", Map.of(), "evaluateIndics", List.of()));
        assertThat(saved.status).as(saved.toString()).isEqualTo(200);
        // The release body is rebuilt from fresh reads of the header, items and suppliers, and the
        // dates are set again to current offsets.
        Answer released = post("/v1/0/rfx/release", Map.of("rfxHeader", ((ObjectNode) get("/v1/0/rfx/{id}", rfxId).json)
                        .put("quotationStartDate", at(7200)).put("quotationEndDate", at(86400)),
                "rfxLineItemList", get("/v1/0/rfx/{id}/items", rfxId).json.get("content"),
                "rfxLineSupplierList", get("/v1/0/rfx/{id}/suppliers", rfxId).json.get("content"),
                "evaluateExperts", Map.of(), "evaluateIndics", List.of()));
        assertThat(released.status).as(released.toString()).isEqualTo(200);
        JsonNode detail = get("/v1/0/rfx/{id}", rfxId).json;
        // A released RFX with prequalification waits in IN_PREQUAL.
        assertThat(detail.get("rfxStatus").asText()).isEqualTo("IN_PREQUAL");
        return new Prequal(rfxId, detail.get("prequalHeaderId").asLong(), detail.get("rfxNum").asText());
    }

    /**
     * Creates one indicator with its code also as its name and a range of 0 to 100, and returns
     * the id of the first element of the response array.
     */
    private long indicator(String code, String type) throws Exception {
        return post("/v1/0/score-indicate", List.of(Map.of("tenantId", 0, "indicateCode", code, "indicateName", code,
                "maxScore", 100, "minScore", 0, "enabledFlag", 1, "indicateType", type))).json.get(0).get("indicateId").asLong();
    }

    /**
     * step is the last path segment, "save" or "submit". The attachment UUID is built from the
     * company id, e.g. company 31 gives "att-31", so a test can find it as validAttachmentUuid
     * after submitting.
     */
    private void apply(Prequal header, long supplierCompanyId, String step) throws Exception {
        Map<String, Object> form = Map.of("prequalHeaderId", header.prequalHeaderId(), "rfxHeaderId", header.rfxHeaderId(),
                "prequalEndDate", "2099-01-01 00:00:00", "fileFreeFlag", 1, "prequalCategory", "RFX",
                "applicationRemark", "申请预审", "currentAttachmentUuid", "att-" + supplierCompanyId);
        assertThat(post("/v1/0/rfx/prequel/" + step + "?supplierCompanyId=" + supplierCompanyId, form).status).isEqualTo(200);
    }

    @Test
    void supplierAppliesAndReviewerScoresAndApproves() throws Exception {
        // QUALIFIED review with no quantity limit and scoring enabled, for one invited supplier,
        // company 31.
        Prequal header = prequalOfNewRfx("QUALIFIED", null, 1, 31L);
        long headerId = header.prequalHeaderId();
        long score = indicator("PQSCORE", "SCORE");
        long pass = indicator("PQPASS", "PASS");
        long extra = indicator("PQEXTRA", "PASS");

        // Assigns a required SCORE indicator with a pass mark of 60, a required PASS indicator and
        // an optional PASS indicator; the response keeps that order, so index 2 is the optional
        // one removed next.
        Answer assigned = post("/v1/0/prequal/{h}/score-indic", List.of(
                Map.of("scoreIndicId", score, "mustApprovedFlag", 1, "qualifiedScore", 60, "minScore", 0, "maxScore", 100),
                Map.of("scoreIndicId", pass, "mustApprovedFlag", 1), Map.of("scoreIndicId", extra, "mustApprovedFlag", 0)), headerId);
        assertThat(assigned.json).hasSize(3);
        assertThat(assigned.json.get(0).get("indicateCode").asText()).isEqualTo("PQSCORE");
        call(HttpMethod.DELETE, "/v1/0/prequal/score-indic", List.of(Map.of("prequalScoreAssignId",
                assigned.json.get(2).get("prequalScoreAssignId").asLong())));
        assertThat(get("/v1/0/prequal/{h}/score-indic", headerId).json).hasSize(2);

        JsonNode mine = get("/v1/0/prequal/list?rfxNum={n}", header.rfxNum()).json.get("content");
        assertThat(mine).hasSize(1);
        assertThat(mine.get(0).get("reviewMethodMeaning").asText()).isEqualTo("合格制");
        assertThat(get("/v1/0/prequal/{h}", headerId).json.get("rfxTitle").asText()).isEqualTo("预审询价");

        String form = "/v1/0/rfx/supplier/{r}/prequal?prequalCategory=RFX";
        // Before the supplier applies, the form has no prequalLineId.
        assertThat(get(form, header.rfxHeaderId()).json.has("prequalLineId")).isFalse();
        apply(header, 31, "save");
        assertThat(get(form, header.rfxHeaderId()).json.get("prequalLineStatus").asText()).isEqualTo("NEW");
        apply(header, 31, "submit");
        JsonNode applied = get(form, header.rfxHeaderId()).json;
        // The status is spelled SUBMITED as the server returns it.
        assertThat(applied.get("prequalLineStatus").asText()).isEqualTo("SUBMITED");
        assertThat(applied.get("validAttachmentUuid").asText()).isEqualTo("att-31");
        long lineId = applied.get("prequalLineId").asLong();

        // The application holds one detail row per remaining assigned indicator, two after the
        // removal.
        JsonNode details = get("/v1/0/prequal/approval/{l}/score-indic", lineId).json;
        assertThat(details).hasSize(2);
        // The SCORE row gets a score of 80 inside 0 to 100, and the PASS row is marked APPROVED;
        // the line's total score is then 80.
        Answer scored = post("/v1/0/prequal/approval/score-indic", List.of(
                Map.of("prequalScoreDetailId", details.get(0).get("prequalScoreDetailId").asLong(), "prequalLineId", lineId,
                        "indicateType", "SCORE", "score", 80, "minScore", 0, "maxScore", 100),
                Map.of("prequalScoreDetailId", details.get(1).get("prequalScoreDetailId").asLong(), "prequalLineId", lineId,
                        "indicateType", "PASS", "detailApprovedStatus", "APPROVED")));
        assertThat(scored.json.get(0).get("score").asDouble()).isEqualTo(80.0);
        JsonNode line = get("/v1/0/prequal/{h}/detail", headerId).json.get("content").get(0);
        assertThat(line.get("totalScore").asDouble()).isEqualTo(80.0);
        assertThat(line.get("prequalMethodFlag").asInt()).isEqualTo(1);

        // The same review body is first saved, which sets only the line approval, and then
        // submitted, which answers 1 and moves the header and the line to APPROVED.
        Map<String, Object> review = Map.of("prequalHeaderDTO", Map.of("prequalHeaderId", headerId, "approvedRemark", "同意"),
                "prequalLineDTOList", List.of(Map.of("prequalLineId", lineId, "prequalHeaderId", headerId, "approvedStatus", "APPROVED")));
        assertThat(post("/v1/0/prequal/approval/save", review).status).isEqualTo(200);
        assertThat(get("/v1/0/prequal/{h}/detail", headerId).json.get("content").get(0).get("lineApprovedStatus").asText())
                .isEqualTo("APPROVED");
        assertThat(post("/v1/0/prequal/approval/submit", review).json.asInt()).isEqualTo(1);
        JsonNode approved = get("/v1/0/prequal/{h}", headerId).json;
        assertThat(approved.get("prequalStatus").asText()).isEqualTo("APPROVED");
        assertThat(approved.get("approvedRemark").asText()).isEqualTo("同意");
        assertThat(get("/v1/0/prequal/{h}/detail", headerId).json.get("content").get(0).get("prequalLineStatus").asText())
                .isEqualTo("APPROVED");
    }

    @Test
    void reviewRefusesScoresOutOfRangeAndMoreSuppliersThanTheLimit() throws Exception {
        // One required SCORE indicator is assigned before supplier 33 submits, so the application
        // has exactly one detail row.
        Prequal scoring = prequalOfNewRfx("QUALIFIED", null, 1, 33L);
        post("/v1/0/prequal/{h}/score-indic", List.of(Map.of("scoreIndicId", indicator("PQRANGE", "SCORE"),
                "mustApprovedFlag", 1, "qualifiedScore", 60, "minScore", 0, "maxScore", 100)), scoring.prequalHeaderId());
        apply(scoring, 33, "submit");
        long lineId = get("/v1/0/rfx/supplier/{r}/prequal?prequalCategory=RFX", scoring.rfxHeaderId()).json.get("prequalLineId").asLong();
        JsonNode detail = get("/v1/0/prequal/approval/{l}/score-indic", lineId).json.get(0);
        // A score of 120 above the maximum of 100 is refused, and the detail row stays without a
        // score.
        Answer outOfRange = post("/v1/0/prequal/approval/score-indic", List.of(Map.of("prequalScoreDetailId",
                detail.get("prequalScoreDetailId").asLong(), "prequalLineId", lineId, "indicateType", "SCORE",
                "score", 120, "minScore", 0, "maxScore", 100)));
        assertThat(outOfRange.json.get("code").asText()).isEqualTo("approval.detail.score.out");
        assertThat(get("/v1/0/prequal/approval/{l}/score-indic", lineId).json.get(0).has("score")).isFalse();

        // LIMITED_QUANTITY with a limit of 1, scoring off, and two suppliers invited.
        Prequal limited = prequalOfNewRfx("LIMITED_QUANTITY", 1L, 0, 41L, 42L);
        long headerId = limited.prequalHeaderId();
        apply(limited, 41, "submit");
        apply(limited, 42, "submit");
        JsonNode lines = get("/v1/0/prequal/{h}/detail", headerId).json.get("content");
        assertThat(lines).hasSize(2);
        Map<String, Object> review = Map.of("prequalHeaderDTO", Map.of("prequalHeaderId", headerId, "approvedRemark", "都通过"),
                "prequalLineDTOList", List.of(
                        Map.of("prequalLineId", lines.get(0).get("prequalLineId").asLong(), "prequalHeaderId", headerId, "approvedStatus", "APPROVED"),
                        Map.of("prequalLineId", lines.get(1).get("prequalLineId").asLong(), "prequalHeaderId", headerId, "approvedStatus", "APPROVED")));
        // Approving both lines is one more than the limit of 1, so the submit is refused and the
        // header reads NO_APPROVED.
        Answer tooMany = post("/v1/0/prequal/approval/submit", review);
        assertThat(tooMany.json.get("code").asText()).isEqualTo("approval.more.than.limit");
        assertThat(get("/v1/0/prequal/{h}", headerId).json.get("prequalStatus").asText()).isEqualTo("NO_APPROVED");
    }
}
