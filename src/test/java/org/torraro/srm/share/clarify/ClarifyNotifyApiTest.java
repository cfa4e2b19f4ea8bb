/*
 * Tests the clarification flow on an RFX of tenant 0 through its API. Experts raise, submit and
 * delete questions against a quotation; a leader builds a notice from them and releases it; the
 * supplier then answers and submits a reply. Each test calls rfxWithQuotationAndLeader for a fresh
 * RFX. Its first call also makes the released template and the expert and keeps their ids in
 * static fields for later calls. Questions and notices are addressed by paths built from the RFX
 * id, the source type RFX and the quotation id found through the supplier list.
 */
package org.torraro.srm.share.clarify;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.torraro.srm.ApiTestSupport;

/**
 * Expert clarification questions, and the notice a leader sends a supplier with them and its reply.
 */
class ClarifyNotifyApiTest extends ApiTestSupport {

    /**
     * Set by the first call of rfxWithQuotationAndLeader and reused by later tests of the class,
     * since static fields outlive each test instance; both are null until that call.
     */
    private static Long templateId;
    private static Long expertId;

    /**
     * Builds a question raised by an expert and not yet referenced by a notice.
     */
    private static Map<String, Object> question(String description) {
        Map<String, Object> row = new HashMap<>();
        row.put("description", description);
        row.put("issueFrom", "EXPERT");
        row.put("referenceFlag", 0);
        return row;
    }

    @Test
    void expertQuestionsAreRaisedListedSubmittedAndDeleted() throws Exception {
        long rfxId = rfxWithQuotationAndLeader().get("rfxHeaderId").asLong();
        // Base path for one quotation; the suffix /EXPERT raises, /submit submits and /my-issue
        // lists the caller's questions.
        String base = "/v1/0/clarify-issue/" + rfxId + "/RFX/" + quotationOf(rfxId);
        Answer raised = post(base + "/EXPERT", List.of(question("报价偏低原因?"), question("交期?")));
        assertThat(raised.json).hasSize(2);
        assertThat(raised.json.get(0).get("clarifyIssueStatus").asText()).isEqualTo("NEW");
        // New questions start with status NEW and get a number with the prefix EC.
        assertThat(raised.json.get(0).get("clarifyIssueNum").asText()).startsWith("EC");
        long first = raised.json.get(0).get("clarifyIssueId").asLong();

        Answer listed = get("/v1/0/clarify-issue?sourceHeaderId={id}&sourceFrom=RFX", rfxId);
        assertThat(listed.json.get("totalElements").asInt()).isEqualTo(2);
        // The listing also carries the status meaning, filled from the value set.
        assertThat(listed.json.get("content").get(0).get("clarifyIssueStatusMeaning").asText()).isEqualTo("新建");
        assertThat(get(base + "/my-issue").json.get("totalElements").asInt()).isEqualTo(2);
        assertThat(get("/v1/0/clarify-issue/{id}", first).json.get("description").asText()).isEqualTo("报价偏低原因?");

        Map<String, Object> changed = question("报价偏低的原因?");
        changed.put("clarifyIssueId", first);
        changed.put("objectVersionNumber", raised.json.get(0).get("objectVersionNumber").asLong());
        // Submit takes the changed first question, with its version, plus a new question without
        // an id, so the quotation ends with three questions, all SUBMITTED.
        assertThat(post(base + "/submit", List.of(changed, question("质保期?"))).status).isEqualTo(200);
        JsonNode all = get(base).json.get("content");
        assertThat(all).hasSize(3);
        all.forEach(row -> assertThat(row.get("clarifyIssueStatus").asText()).isEqualTo("SUBMITTED"));
        assertThat(get("/v1/0/clarify-issue/{id}", first).json.get("description").asText()).isEqualTo("报价偏低的原因?");

        // Delete takes a list of ids in the body; removing the third question leaves two for the
        // caller.
        call(HttpMethod.DELETE, "/v1/0/clarify-issue", List.of(all.get(2).get("clarifyIssueId").asLong()));
        assertThat(get(base + "/my-issue").json.get("totalElements").asInt()).isEqualTo(2);
    }

    @Test
    void leaderNoticeIsReleasedAnsweredBySupplierAndDeleted() throws Exception {
        JsonNode rfx = rfxWithQuotationAndLeader();
        long rfxId = rfx.get("rfxHeaderId").asLong();
        long quotationId = quotationOf(rfxId);
        String base = "/v1/0/clarify-notify/" + rfxId + "/RFX/" + quotationId;

        // With currentFlag=1, the endpoint answers a NEW notice prefilled with the RFX number and
        // the invited supplier before anything is saved.
        ObjectNode notice = (ObjectNode) get(base + "?currentFlag=1").json;
        assertThat(notice.get("sourceNum").asText()).isEqualTo(rfx.get("rfxNum").asText());
        assertThat(notice.get("supplierCompanyName").asText()).isEqualTo("供应商乙");
        assertThat(notice.get("clarifyNotifyStatus").asText()).isEqualTo("NEW");

        // An expert question is submitted first so the leader can reference it. Read back, it is
        // marked referenceFlag 1 and given a leader text, while a second entry without an id is
        // the leader's own question.
        post("/v1/0/clarify-issue/" + rfxId + "/RFX/" + quotationId + "/submit", List.of(question("资质说明?")));
        JsonNode expertQuestion = get("/v1/0/clarify-issue/" + rfxId + "/RFX/" + quotationId).json.get("content").get(0);
        ObjectNode referenced = ((ObjectNode) expertQuestion).put("referenceFlag", 1).put("leaderDescription", "请说明资质");
        notice.put("clarifyNotifyTitle", "澄清通知").put("replyEndDate", "2099-01-01 00:00:00");
        notice.set("clarifyIssues", objectMapper.valueToTree(List.of(referenced,
                Map.of("referenceFlag", 1, "leaderDescription", "组长补充问题"))));
        // Saving under /leader answers the notice with a number prefixed CN, and its reply status
        // starts as NEW.
        Answer saved = post(base + "/leader", notice);
        assertThat(saved.json.get("clarifyNotifyNum").asText()).startsWith("CN");
        long noticeId = saved.json.get("clarifyNotifyId").asLong();
        assertThat(get(base + "/list").json.get("content").get(0).get("replyStatus").asText()).isEqualTo("NEW");

        assertThat(post(base + "/release", detail(noticeId)).status).isEqualTo(200);
        JsonNode released = detail(noticeId);
        assertThat(released.get("clarifyNotifyStatusMeaning").asText()).isEqualTo("待回复");
        assertThat(released.get("clarifyIssues")).hasSize(2);
        assertThat(released.get("clarifyIssues").get(1).get("leaderLineNum").asInt()).isEqualTo(2);
        assertThat(released.get("clarifyIssues").get(1).get("clarifyIssueStatus").asText()).isEqualTo("SENT");

        // The supplier answers the first question through the SUPPLIER path before replying to the
        // notice.
        ObjectNode answer = ((ObjectNode) released.get("clarifyIssues").get(0)).put("currentAnswer", "已补充");
        post("/v1/0/clarify-issue/" + rfxId + "/RFX/" + quotationId + "/SUPPLIER", List.of(answer));
        ObjectNode reply = detail(noticeId).put("replyTitle", "供应商回复").put("checkFlag", 1);
        // Submitting with checkFlag 1 answers 0 and the reply then reads PENDING. Saving, then
        // submitting the detail with checkFlag 0, answers 1 and sets ANSWERED, replyBy 1 and the
        // valid answer.
        assertThat(post("/v1/0/clarify-notify/supplier/submit", reply).json.asInt()).isZero();
        assertThat(detail(noticeId).get("replyStatus").asText()).isEqualTo("PENDING");
        assertThat(post("/v1/0/clarify-notify/supplier/save", reply).status).isEqualTo(200);
        assertThat(detail(noticeId).get("replyTitle").asText()).isEqualTo("供应商回复");
        assertThat(post("/v1/0/clarify-notify/supplier/submit", detail(noticeId).put("checkFlag", 0)).json.asInt()).isEqualTo(1);
        JsonNode answered = detail(noticeId);
        assertThat(answered.get("replyStatus").asText()).isEqualTo("ANSWERED");
        assertThat(answered.get("replyBy").asLong()).isEqualTo(1);
        assertThat(answered.get("clarifyIssues").get(0).get("validAnswer").asText()).isEqualTo("已补充");

        // Deleting the notice removes it from the list and removes the leader's own question. The
        // expert question stays, with its flag back to 0 and no notice id.
        call(HttpMethod.DELETE, "/v1/0/clarify-notify", Map.of("clarifyNotifyId", noticeId));
        assertThat(get(base + "/list").json.get("totalElements").asInt()).isZero();
        JsonNode left = get("/v1/0/clarify-issue?sourceHeaderId={id}", rfxId).json.get("content");
        assertThat(left).hasSize(1);
        assertThat(left.get(0).get("referenceFlag").asInt()).isZero();
        assertThat(left.get(0).has("clarifyNotifyId")).isFalse();
    }

    /**
     * Reads a notice detail as a mutable node, so tests can set reply fields on it and post it
     * back.
     */
    private ObjectNode detail(long noticeId) throws Exception {
        return (ObjectNode) get("/v1/0/clarify-notify/{id}", noticeId).json;
    }

    /** the quotation of the RFX, as its supplier sees it */
    private long quotationOf(long rfxId) throws Exception {
        // Takes the first quotation in the RFX's supplier list; only supplier 21 is invited, so
        // this is that supplier's quotation.
        return get("/v1/0/rfx/supplier/list?rfxHeaderId={id}", rfxId).json.get("content").get(0).get("quotationHeaderId").asLong();
    }

    /**
     * Formats now plus the given seconds as yyyy-MM-dd HH:mm:ss in GMT+8; a negative value gives a
     * past time, for example at(-1) is one second ago.
     */
    private static String at(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date(System.currentTimeMillis() + seconds * 1000));
    }

    /**
     * An RFX of tenant 0 on a released template with offline expert scoring, saved with user 1 (an
     * expert of the registry; template and expert are made once) as evaluation leader and supplier
     * 供应商乙 (company 21 of tenant 0) invited, released, and taken part in by that supplier;
     * answers the RFX detail.
     */
    private JsonNode rfxWithQuotationAndLeader() throws Exception {
        // Only on the first call are the template and the expert created; later calls reuse the
        // stored ids.
        if (templateId == null) {
            templateId = template();
            expertId = post("/v1/0/expert", Map.of("expertName", "组长", "expertType", "INTERNAL", "userId", 1)).json.get("expertId").asLong();
        }

        long rfxId = post("/v1/0/rfx", Map.of("rfxTitle", "澄清询价", "templateId", templateId, "quotationType", "ONLINE",
                "companyId", 10, "companyName", "采购公司")).json.get("rfxHeaderId").asLong();
        // Save sends the header as read back with a quotation window opening in an hour. It also
        // sends one line item, supplier 21 as the invitee, the expert as leader under the nones
        // key and an empty indicator list.
        Answer saved = post("/v1/0/rfx/save", Map.of("rfxHeader", ((ObjectNode) get("/v1/0/rfx/{id}", rfxId).json)
                        .put("quotationStartDate", at(3600)).put("quotationEndDate", at(86400)),
                "rfxLineItemList", List.of(Map.of("tenantId", 0, "itemName", "打印纸", "rfxQuantity", 10, "taxIncludedFlag", 0)),
                "rfxLineSupplierList", List.of(Map.of("tenantId", 0, "rfxHeaderId", rfxId, "supplierCompanyId", 21,
                        "supplierCompanyName", "供应商乙", "supplierTenantId", 0)),
                "evaluateExperts", Map.of("nones", List.of(Map.of("sourceHeaderId", rfxId, "sourceFrom", "RFX", "expertId", expertId,
                        "leaderFlag", 1, "evaluateLeaderFlag", 1))),
                "evaluateIndics", List.of()));
        assertThat(saved.status).as(saved.toString()).isEqualTo(200);
        // Release resends the saved items and suppliers and moves the start one second into the
        // past, so the window is already open when the supplier participates.
        Answer released = post("/v1/0/rfx/release", Map.of("rfxHeader", ((ObjectNode) get("/v1/0/rfx/{id}", rfxId).json)
                        .put("quotationStartDate", at(-1)).put("quotationEndDate", at(86400)),
                "rfxLineItemList", get("/v1/0/rfx/{id}/items", rfxId).json.get("content"),
                "rfxLineSupplierList", get("/v1/0/rfx/{id}/suppliers", rfxId).json.get("content"),
                "evaluateExperts", Map.of(), "evaluateIndics", List.of()));
        assertThat(released.status).as(released.toString()).isEqualTo(200);
        // Supplier company 21 takes part in round 1, which produces the quotation that quotationOf
        // later finds.
        Answer joined = post("/v1/0/rfx/participate", Map.of("rfxHeaderId", rfxId, "supplierCompanyId", 21, "roundNumber", 1));
        assertThat(joined.status).as(joined.toString()).isEqualTo(200);
        return get("/v1/0/rfx/{id}", rfxId).json;
    }

    /** the released copy of a template with offline expert scoring */
    private long template() throws Exception {
        // The body has more pairs than one Map.of call accepts, so it is built over a HashMap and
        // completed with putAll; OFFLINE expert scoring is what sets this template apart.
        Map<String, Object> template = new HashMap<>(Map.of("templateName", "澄清模板", "sourceCategory", "RFQ",
                "releaseApproveType", "SELF", "resultApproveType", "SELF", "bidRuleType", "NONE", "qualificationType", "NONE",
                "expertScoreType", "OFFLINE", "openBidOrder", "SYNC", "subjectMatterRule", "NONE", "sourceMethod", "INVITE"));
        template.putAll(Map.of("validDateInputType", "NOT_REQUIRED", "autoDeferFlag", 0, "minVendorNumber", 1, "quotationType", "ONLINE"));
        long draftTemplateId = post("/v1/0/source-template", template).json.get("templateId").asLong();
        post("/v1/0/source-template/release", List.of(get("/v1/0/source-template/{id}", draftTemplateId).json));
        // The latest released copy is looked up by template name rather than by the draft id.
        return get("/v1/0/source-template/latest?templateName=澄清模板").json.get("content").get(0).get("templateId").asLong();
    }
}
