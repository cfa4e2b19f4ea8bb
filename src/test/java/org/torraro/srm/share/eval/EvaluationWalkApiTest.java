/*
 * Walks one RFX from master data to the pre-award pick by HTTP calls, each step using ids and
 * statuses that earlier steps produced, so the steps can't be reordered. The buyer's calls go
 * through the inherited get, post and call helpers; supplier calls go through asSupplier with the
 * supplier's own ids in the headers. Score sheets are always read fresh with sheet, filled in by
 * fill and posted back. rfxStatus reads the status straight from the database. Along the way the
 * status is checked to move IN_QUOTATION, SCORING, RFX_EVALUATION_PENDING, PRE_EVALUATION_PENDING
 * and then CHECK_PENDING.
 */
package org.torraro.srm.share.eval;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;
import static org.torraro.srm.share.eval.ScoreTemplateApiTest.row;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MvcResult;
import org.torraro.srm.ApiTestSupport;

/**
 * One whole evaluation of an RFX: the RFX is saved, experts and indicators (imported from a score
 * template) are set, it is released, two suppliers take part and quote, it is handed down to
 * scoring, two experts score two suppliers, the leader summarises and submits, and the pre-award
 * summary ranks the suppliers on the totals of the entered scores.
 * Tenant 0, as the leader checks read the caller's organization (user 1 is the leader).
 */
class EvaluationWalkApiTest extends ApiTestSupport {

    /**
     * The segment after /v1 matches the tenantId 0 put into the posted rows; every endpoint below
     * is built from this prefix.
     */
    private static final String V = "/v1/0";
    private static final String SCORES = V + "/evaluate-scores";
    private static final String SUMMARY = V + "/evaluate-summary";

    /**
     * Used only by rfxStatus, to read the status column without going through the API.
     */
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** Fills an expert's score sheet: per supplier company, the values of the indicator lines in order. */
    private ObjectNode fill(JsonNode sheet, long expertId, Map<Long, List<Object>> scores) {
        // Collects only the lines that are filled in, so its size is also the index of the next
        // value in each supplier's list.
        ArrayNode lines = objectMapper.createArrayNode();
        for (JsonNode line : sheet.get("evaluateScoreLineDTOS")) {
            // Lines flagged 1 are the total line, whose sums the server works out; they are
            // neither filled in nor sent, and they don't take up an index.
            if (line.get("indicSumScoreFlag").asInt() == 1) {
                continue;
            }
            for (JsonNode supplier : line.get("evaluateScoreDTOS")) {
                // Takes the value at the count of lines already kept, e.g. the third indicator
                // line (index 2) takes "APPROVED" from List.of(80, 90, "APPROVED"). A company
                // missing from the map gives a NullPointerException, and a list that is too short
                // gives an IndexOutOfBoundsException.
                Object value = scores.get(supplier.get("supplierCompanyId").asLong()).get(lines.size());
                // A String is a PASS verdict and any other value is cast to Integer as a score, so
                // a Double here would throw ClassCastException.
                if (value instanceof String) {
                    ((ObjectNode) supplier).put("passStatus", (String) value);
                } else {
                    ((ObjectNode) supplier).put("indicScore", (Integer) value);
                }
            }
            // The supplier nodes were changed in place inside this line, so the line added here
            // already carries the values.
            lines.add(line);
        }
        // Only expertId and sectionFlag 0 are set here; the submit calls add sourceHeaderId,
        // sourceFrom, elementFlag and subjectMatterRule themselves.
        ObjectNode body = objectMapper.createObjectNode().put("expertId", expertId).put("sectionFlag", 0);
        body.set("evaluateScoreLineDTOS", lines);
        return body;
    }

    /**
     * The RFX id goes in the path and the expert in the query; each call reads the sheet again, so
     * fill always works on the server's current lines.
     */
    private JsonNode sheet(long rfxId, long expertId) throws Exception {
        return get(SCORES + "/{id}/RFX/score-indic/indicate?expertId={e}", rfxId, expertId).json;
    }

    /** A time seconds from now, as the JSON dates are written (GMT+8). */
    private static String at(long seconds) {
        // A new formatter on each call, because SimpleDateFormat keeps state between uses.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Fixing the zone makes the text independent of the JVM's default zone.
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // Seconds become milliseconds; a negative count gives a past time, as at(-1) does on
        // release so the quotation window is already open.
        return format.format(new Date(System.currentTimeMillis() + seconds * 1000));
    }

    /** A call as a user of the supplier company's own tenant (same id); answers the body of a 200. */
    private JsonNode asSupplier(long company, HttpMethod method, String url, Object body) throws Exception {
        // The company id serves as user, tenant and organization at once, matching the
        // supplierTenantId given to each invited supplier when the RFX was saved.
        var builder = request(method, url).header("X-User-Id", company).header("X-Tenant-Id", company)
                .header("X-Organization-Id", company);
        // With no body, as on the GET calls, no content type is set.
        if (body != null) {
            builder.contentType(MediaType.APPLICATION_JSON).content(objectMapper.writeValueAsString(body));
        }
        MvcResult result = mvc.perform(builder).andReturn();
        String content = result.getResponse().getContentAsString(StandardCharsets.UTF_8);
        // The response body is the assertion's description, so a failing call shows the server's
        // message.
        assertThat(result.getResponse().getStatus()).as(content).isEqualTo(200);
        // An empty body becomes a NullNode, so calls whose answer is ignored, such as participate,
        // still pass.
        return content.isEmpty() ? objectMapper.nullNode() : objectMapper.readTree(content);
    }

    /** The supplier takes part in the RFX and submits a price on its quotation line; answers the quotation id. */
    private long quote(long rfx, long company, double price) throws Exception {
        // Takes part in round 1, which the supplier list below then shows as PARTICIPATED together
        // with its quotation header id.
        asSupplier(company, HttpMethod.POST, V + "/rfx/participate", row("rfxHeaderId", rfx, "supplierCompanyId", company, "roundNumber", 1));
        JsonNode entry = asSupplier(company, HttpMethod.GET, V + "/rfx/supplier/list?rfxHeaderId=" + rfx, null).get("content").get(0);
        // Only the first row of the supplier's list is checked and used.
        assertThat(entry.get("feedbackStatus").asText()).isEqualTo("PARTICIPATED");
        long quotation = entry.get("quotationHeaderId").asLong();
        JsonNode lines = asSupplier(company, HttpMethod.GET, V + "/rfx/quotation/" + quotation + "/lines", null).get("content");
        // Each line gets the price, quantity 100 and a validity from now to 365 days on; the dates
        // are filled because the sourcing template sets validDateInputType REQUIRED.
        lines.forEach(line -> ((ObjectNode) line).put("currentQuotationPrice", price).put("currentQuotationQuantity", 100)
                .put("currentExpiryDateFrom", at(0)).put("currentExpiryDateTo", at(86400 * 365)));
        // The whole array of lines is submitted, and only the first answered line is checked.
        JsonNode submitted = asSupplier(company, HttpMethod.POST, V + "/rfx/quotation/submit", lines).get("content").get(0);
        assertThat(submitted.get("quotationLineStatus").asText()).isEqualTo("SUBMITTED");
        return quotation;
    }

    /**
     * queryForObject throws EmptyResultDataAccessException when no header row has this id.
     */
    private String rfxStatus(long rfxId) {
        return jdbcTemplate.queryForObject("SELECT rfx_status FROM ssrc_rfx_header WHERE rfx_header_id = ?", String.class, rfxId);
    }

    @Test
    void wholeEvaluationOfAnRfx() throws Exception {
        // master data: indicators, a score template with them, the sourcing template (saved and
        // released), three experts
        JsonNode indicators = post(V + "/score-indicate", List.of(
                row("tenantId", 0, "indicateCode", "EVPRICE", "indicateName", "价格", "indicateType", "SCORE", "enabledFlag", 1),
                row("tenantId", 0, "indicateCode", "EVQUALITY", "indicateName", "质量", "indicateType", "SCORE", "enabledFlag", 1),
                row("tenantId", 0, "indicateCode", "EVLICENSE", "indicateName", "资质", "indicateType", "PASS", "enabledFlag", 1),
                row("tenantId", 0, "indicateCode", "EVSERVICE", "indicateName", "服务", "indicateType", "SCORE", "enabledFlag", 1))).json;
        // The answer is an array of new ids, and the first one is this template's.
        long scoreTemplateId = post(V + "/score-template", List.of(row("templateCode", "EVWALK", "templateName", "专家评分",
                "templatePurpose", "EXPERT_SCORE", "scoreMode", "NONE", "enabledFlag", 1))).json.get(0).asLong();
        // Price 60 and quality 40 make the weights add up to 100. The PASS line has no weight,
        // since a weighted PASS line is refused. EVSERVICE stays off the template and is only
        // tried on the RFX later.
        call(HttpMethod.PUT, V + "/score-tmpl-assign", List.of(
                row("templateId", scoreTemplateId, "indicateId", indicators.get(0).get("indicateId"), "indicateType", "SCORE",
                        "expertCategory", "NO", "weight", 60, "minScore", 0, "maxScore", 100, "enabledFlag", 1),
                row("templateId", scoreTemplateId, "indicateId", indicators.get(1).get("indicateId"), "indicateType", "SCORE",
                        "expertCategory", "NO", "weight", 40, "minScore", 0, "maxScore", 100, "enabledFlag", 1),
                row("templateId", scoreTemplateId, "indicateId", indicators.get(2).get("indicateId"), "indicateType", "PASS",
                        "expertCategory", "NO", "enabledFlag", 1)));
        // expertScoreType ONLINE comes through to the RFX (checked after the save); the SELF
        // approval types and minVendorNumber 1 keep release and result free of other approvers.
        long draftTemplateId = post(V + "/source-template", row("templateName", "询价专家评分", "sourceCategory", "RFQ",
                "releaseApproveType", "SELF", "resultApproveType", "SELF", "bidRuleType", "NONE", "qualificationType", "NONE",
                "expertScoreType", "ONLINE", "openBidOrder", "SYNC", "subjectMatterRule", "NONE", "validDateInputType", "REQUIRED",
                "sourceMethod", "INVITE", "autoDeferFlag", 0, "minVendorNumber", 1, "quotationType", "ONLINE",
                "taxChangeFlag", 0, "quantityChangeFlag", 1, "continuousQuotationFlag", 1)).json.get("templateId").asLong();
        // Release is given the whole template as read back, not the row that was posted.
        post(V + "/source-template/release", List.of(get(V + "/source-template/{id}", draftTemplateId).json));
        // The released version is looked up by name rather than reusing the draft id.
        long sourceTemplateId = get(V + "/source-template/latest?templateName=询价专家评分").json.get("content").get(0)
                .get("templateId").asLong();
        // The leader's BUSINESS category and the member's TECHNOLOGY category are what the team
        // value BUSINESS_TECHNOLOGY is checked against later.
        long leader = post(V + "/expert", row("expertName", "张组长", "expertType", "INTERNAL", "expertCategory", "BUSINESS",
                "userId", 1, "email", "zhang@example.com")).json.get("expertId").asLong();
        long member = post(V + "/expert", row("expertName", "李专家", "expertType", "EXTERNAL", "expertCategory", "TECHNOLOGY",
                "userId", 7302, "email", "li@example.com")).json.get("expertId").asLong();
        // Has no category and is only there to be deleted again.
        long spare = post(V + "/expert", row("expertName", "王专家", "expertType", "INTERNAL", "userId", 7303))
                .json.get("expertId").asLong();

        // the RFX: created, then saved with one item line and the two invited suppliers
        long rfx = post(V + "/rfx", row("rfxTitle", "评标询价单", "templateId", sourceTemplateId, "quotationType", "ONLINE",
                "companyId", 1, "companyName", "采购公司")).json.get("rfxHeaderId").asLong();
        // The quotation start is an hour ahead at save time; experts and indicators are sent empty
        // because their own endpoints set them next.
        Answer saved = post(V + "/rfx/save", row("rfxHeader", ((ObjectNode) get(V + "/rfx/{id}", rfx).json).put("sealedQuotationFlag", 0)
                        .put("quotationStartDate", at(3600)).put("quotationEndDate", at(86400)),
                "rfxLineItemList", List.of(row("tenantId", 0, "itemName", "打印纸", "rfxQuantity", 100, "taxIncludedFlag", 0)),
                "rfxLineSupplierList", List.of(
                        row("tenantId", 0, "rfxHeaderId", rfx, "supplierCompanyId", 7311, "supplierCompanyName", "供应商甲", "supplierTenantId", 7311),
                        row("tenantId", 0, "rfxHeaderId", rfx, "supplierCompanyId", 7312, "supplierCompanyName", "供应商乙", "supplierTenantId", 7312)),
                "evaluateExperts", Map.of(), "evaluateIndics", List.of()));
        // Checks that the template's ONLINE expert scoring was copied onto the RFX header.
        assertThat(saved.json.get("rfxHeader").get("expertScoreType").asText()).as(saved.toString()).isEqualTo("ONLINE");

        // experts: save, list, delete the spare one
        post(V + "/evaluate-experts", row("nones", List.of(
                row("sourceHeaderId", rfx, "sourceFrom", "RFX", "expertId", leader, "leaderFlag", 1, "evaluateLeaderFlag", 1, "expertStatus", "SUBMITTED"),
                row("sourceHeaderId", rfx, "sourceFrom", "RFX", "expertId", member, "expertStatus", "SUBMITTED"),
                row("sourceHeaderId", rfx, "sourceFrom", "RFX", "expertId", spare, "expertStatus", "SUBMITTED"))));
        // The experts come back under the key "nones", in the order they were saved.
        JsonNode experts = get(V + "/evaluate-experts?sourceHeaderId={id}&sourceFrom=RFX", rfx).json.get("nones");
        assertThat(experts).hasSize(3);
        assertThat(experts.get(0).get("team").asText()).isEqualTo("BUSINESS_TECHNOLOGY");
        assertThat(experts.get(0).get("expertName").asText()).isEqualTo("张组长");
        assertThat(experts.get(0).get("sequenceNum").asInt()).isEqualTo(1);
        // Removes the row at index 2, the spare expert, which relies on that order.
        call(HttpMethod.DELETE, V + "/evaluate-experts", List.of(experts.get(2).get("evaluateExpertId").asLong()));
        assertThat(get(V + "/evaluate-experts?sourceHeaderId={id}&sourceFrom=RFX", rfx).json.get("nones")).hasSize(2);

        // indicators: import from the score template, add one, delete it; the assignments to the two experts
        post(V + "/evaluate-indics/template-import?sourceHeaderId={id}&sourceFrom=RFX&templateId={t}&indicStatus=SUBMITTED",
                null, rfx, scoreTemplateId);
        // The three template lines were imported by the call above; this adds a fourth line with
        // status NEW, which is deleted again right after.
        JsonNode added = post(V + "/evaluate-indics", List.of(row("sourceHeaderId", rfx, "sourceFrom", "RFX",
                "indicateId", indicators.get(3).get("indicateId"), "indicateType", "SCORE", "weight", 10, "minScore", 0,
                "maxScore", 10, "indicStatus", "NEW"))).json;
        assertThat(added.get(0).get("indicStatus").asText()).isEqualTo("NEW");
        call(HttpMethod.DELETE, V + "/evaluate-indics", List.of(added.get(0).get("evaluateIndicId").asLong()));
        JsonNode indics = get(V + "/evaluate-indics?sourceHeaderId={id}&sourceFrom=RFX", rfx).json.get("otherIndicList");
        // Only the imported lines are left: price, quality and the PASS line third, with the
        // template's weights copied.
        assertThat(indics).hasSize(3);
        assertThat(indics.get(0).get("indicateName").asText()).isEqualTo("价格");
        assertThat(indics.get(0).get("weight").decimalValue()).isEqualByComparingTo("60");
        assertThat(indics.get(2).get("indicateTypeMeaning").asText()).isEqualTo("合格类");
        // The price indicator has one assignment row per remaining expert, and the member's row
        // (index 1) is marked assigned.
        JsonNode assigns = get(V + "/evaluate-indic-assigns?evaluateIndicId={id}", indics.get(0).get("evaluateIndicId")).json;
        assertThat(assigns).hasSize(2);
        assertThat(assigns.get(1).get("expertName").asText()).isEqualTo("李专家");
        ((ObjectNode) assigns.get(1)).put("assignFlag", 1);
        assertThat(post(V + "/evaluate-indic-assigns", List.of(assigns.get(1))).status).isEqualTo(200);

        // released with its experts and indicators; both suppliers quote; the quotation is closed
        Answer released = post(V + "/rfx/release", row("rfxHeader", ((ObjectNode) get(V + "/rfx/{id}", rfx).json)
                        .put("quotationStartDate", at(-1)).put("quotationEndDate", at(86400)),
                "rfxLineItemList", get(V + "/rfx/{id}/items", rfx).json.get("content"),
                "rfxLineSupplierList", get(V + "/rfx/{id}/suppliers", rfx).json.get("content"),
                "evaluateExperts", get(V + "/evaluate-experts?sourceHeaderId={id}&sourceFrom=RFX", rfx).json, "evaluateIndics", indics));
        // The start is moved one second into the past so that release opens the quotation at once.
        assertThat(released.status).as(released.toString()).isEqualTo(200);
        assertThat(rfxStatus(rfx)).isEqualTo("IN_QUOTATION");
        // Supplier 7311 quotes 18.5 and 7312 quotes 19; both quotation ids are used later as sheet
        // and summary keys.
        long q1 = quote(rfx, 7311, 18.5);
        long q2 = quote(rfx, 7312, 19);
        // Setting the end date closes the quotation, and the RFX goes straight to SCORING.
        post(V + "/rfx/setting-quotation-end-date?remark=截止", List.of(rfx));
        assertThat(get(V + "/rfx/{id}", rfx).json.get("rfxStatus").asText()).isEqualTo("SCORING");

        // handed down: the experts are told, the RFX is being scored
        post(V + "/rfx/{id}/hand-down", null, rfx);
        // Handing down leaves the status at SCORING while the experts are told.
        assertThat(rfxStatus(rfx)).isEqualTo("SCORING");
        JsonNode scoring = get(SCORES + "/scoring-list?sourceFrom=RFX").json.get("content");
        assertThat(scoring).anyMatch(doc -> doc.get("sourceHeaderId").asLong() == rfx && doc.get("team").asText().equals("BUSINESS_TECHNOLOGY"));

        // the leader scores on the indicator sheet, first with a score above the maximum
        JsonNode suppliers = get(SCORES + "/{id}/suppliers?sourceFrom=RFX&expertId={e}", rfx, leader).json.get("evaluateScoreDTOS");
        // The leader sees both suppliers, 供应商甲 first, each with its quotation number.
        assertThat(suppliers).hasSize(2);
        assertThat(suppliers.get(0).get("supplierCompanyName").asText()).isEqualTo("供应商甲");
        assertThat(get(SCORES + "/{q}/items?sourceFrom=RFX", q1).json.get("content").get(0).get("itemName").asText()).isEqualTo("打印纸");
        // The same number appears in the quotation header and in the supplier list.
        assertThat(get(SCORES + "/{q}/RFX/header?expertId={e}", q1, leader).json.get("quotationNum").asText())
                .startsWith("RQ").isEqualTo(suppliers.get(0).get("quotationNum").asText());
        // The {id} in this URL is filled with rfx by the trailing argument of post.
        String url = SCORES + "/{id}/RFX/score-indic/indicate";
        // A price score of 120 is over the maxScore of 100 copied from the template, so the sheet
        // is refused with an error code.
        Answer tooHigh = post(url, fill(sheet(rfx, leader), leader, Map.of(7311L, List.of(120, 90, "APPROVED"),
                7312L, List.of(70, 60, "APPROVED"))), rfx);
        assertThat(tooHigh.json.get("code").asText()).isEqualTo("error.evluate_indic_score");
        // Valid scores this time; the PASS line takes APPROVED for both suppliers.
        post(url, fill(sheet(rfx, leader), leader, Map.of(7311L, List.of(80, 90, "APPROVED"), 7312L, List.of(70, 60, "APPROVED"))), rfx);
        // the total line of the sheet sums the weighted scores: 80*60% + 90*40% = 84
        JsonNode total = sheet(rfx, leader).get("evaluateScoreLineDTOS").get(3);
        assertThat(total.get("indicateName").asText()).isEqualTo("合计");
        // For 7312 the sum is 70*60% + 60*40% = 42 + 24 = 66; the PASS line adds nothing to the
        // sum.
        assertThat(total.get("evaluateScoreDTOS").findValues("indicSumScore")).extracting(JsonNode::decimalValue)
                .usingElementComparator(java.math.BigDecimal::compareTo).containsExactlyInAnyOrder(
                        new java.math.BigDecimal("84"), new java.math.BigDecimal("66"));

        // one supplier's sheet: header and lines, corrected on the per-indicator sheet (price 85: 87)
        long sheetId = get(SCORES + "/{id}/suppliers?sourceFrom=RFX&expertId={e}", rfx, leader).json
                .get("evaluateScoreDTOS").get(0).get("evaluateTeamDTOList").get(0).get("evaluateScoreId").asLong();
        // The sheet id is the first team entry of the first supplier, 供应商甲, whose header shows the
        // 84 from the indicator sheet.
        JsonNode header = get(SCORES + "/{q}/RFX/header?evaluateScoreIds={s}", q1, sheetId).json;
        assertThat(header.get("sumIndicScore").decimalValue()).isEqualByComparingTo("84");
        assertThat(get(SCORES + "/{id}/score-indic?sourceFrom=RFX&expertId={e}", rfx, leader).json).hasSize(3);
        // The sheet's lines in indicator order; index 0 is price, and 85*60% + 90*40% = 51 + 36 =
        // 87.
        JsonNode lines = get(SCORES + "/{id}/score-indic?sourceFrom=RFX&evaluateScoreIds={s}", rfx, sheetId).json;
        ((ObjectNode) lines.get(0)).put("indicScore", 85);
        // The per-indicator save takes a header for the sheet plus its lines, and adds the
        // expert's remark.
        ObjectNode perIndicator = objectMapper.createObjectNode().put("sourceFrom", "RFX").put("expertId", leader);
        perIndicator.set("evaluateScoreDTO", objectMapper.createObjectNode().put("evaluateScoreId", sheetId)
                .put("quotationHeaderId", q1).put("expertId", leader).put("expertSuggestion", "报价合理"));
        perIndicator.set("evaluateScoreLineDTOList", lines);
        post(SCORES + "/{id}/score-indic", perIndicator, rfx);
        assertThat(get(SCORES + "/{q}/RFX/header?evaluateScoreIds={s}", q1, sheetId).json.get("sumIndicScore").decimalValue())
                .isEqualByComparingTo("87");

        // the leader submits; the other expert can't submit an empty sheet, then scores and submits at once
        post(SCORES + "/submit", row("sourceHeaderId", rfx, "sourceFrom", "RFX", "expertId", leader, "elementFlag", 0,
                "subjectMatterRule", "NONE"));
        // The leader has submitted but the member hasn't, so the RFX stays in SCORING.
        assertThat(rfxStatus(rfx)).isEqualTo("SCORING");
        // The member has no scores yet, so submitting without lines is refused.
        Answer empty = post(SCORES + "/submit", row("sourceHeaderId", rfx, "sourceFrom", "RFX", "expertId", member,
                "elementFlag", 0, "subjectMatterRule", "NONE"));
        assertThat(empty.json.get("message").asText()).contains("error.incomplete_data_filling");
        // Member totals: 7311 is 70*60% + 80*40% = 74 and 7312 is 90*60% + 70*40% = 82; the member
        // rejects 7312 on the PASS line.
        ObjectNode both = fill(sheet(rfx, member), member, Map.of(7311L, List.of(70, 80, "APPROVED"), 7312L, List.of(90, 70, "REJECTED")));
        // elementFlag 1 with the filled lines in the same body scores and submits in one call; the
        // leader's submit sent 0 and no lines.
        both.put("sourceHeaderId", rfx).put("sourceFrom", "RFX").put("elementFlag", 1).put("subjectMatterRule", "NONE");
        post(SCORES + "/submit", both);
        // Once every expert has submitted, the RFX moves to evaluation pending.
        assertThat(rfxStatus(rfx)).isEqualTo("RFX_EVALUATION_PENDING");
        assertThat(get(SCORES + "/scored-list?sourceFrom=RFX").json.get("content"))
                .anyMatch(doc -> doc.get("sourceHeaderId").asLong() == rfx && doc.get("scoredStatusMeaning").asText().equals("已评分"));

        // the leader's views of the scoring
        String doc = SUMMARY + "/RFX/" + rfx;
        JsonNode progress = get(doc + "/progress").json;
        // Step 1 of the progress is current and is the caller's to act on.
        assertThat(progress.get(1).get("progressName").asText()).isEqualTo("BID_EVALUATION_PENDING_RFX");
        assertThat(progress.get(1).get("isCurrentFlag").asInt()).isEqualTo(1);
        assertThat(progress.get(1).get("nextProgressUserFlag").asInt()).isEqualTo(1);
        assertThat(get(doc + "/section").json.get("subjectMatterRule").asText()).isEqualTo("NONE");
        JsonNode sectionExperts = get(doc + "/section-expert").json.get("content");
        // Both remaining experts show as SCORED.
        assertThat(sectionExperts).hasSize(2);
        assertThat(sectionExperts.findValues("scoredStatus")).extracting(JsonNode::asText).containsOnly("SCORED");
        assertThat(get(doc + "/expert").json.get(0).get("evaluateExperts")).hasSize(2);
        // The expert list was read before the delete; index 1 there is the member's row.
        long memberRow = experts.get(1).get("evaluateExpertId").asLong();
        JsonNode memberSheets = get(doc + "/score/expert/{ids}", memberRow).json;
        assertThat(memberSheets).hasSize(2);
        // The two sheets may come back in either order, so the one for 7312 is picked by company
        // id.
        long memberSheetOfQ2 = memberSheets.get(0).get("supplierCompanyId").asLong() == 7312
                ? memberSheets.get(0).get("evaluateScoreIds").get(0).asLong() : memberSheets.get(1).get("evaluateScoreIds").get(0).asLong();
        JsonNode scoreLines = get(SUMMARY + "/score-line?evaluateScoreIds={s}", memberSheetOfQ2).json;
        // Price 90 and the REJECTED verdict, as the member entered them for 7312.
        assertThat(scoreLines.get(0).get("indicScore").decimalValue()).isEqualByComparingTo("90");
        assertThat(scoreLines.get(2).get("passStatus").asText()).isEqualTo("REJECTED");
        assertThat(get(doc + "/supplier").json.get(0).get("supplierList")).hasSize(2);

        // the totals are the averages of the experts' weighted scores: (87+74)/2 and (66+82)/2
        JsonNode bySupplier = get(doc + "/section-supplier").json.get("NONE");
        // 供应商甲 is (87 + 74) / 2 = 80.5, and 供应商乙 is (66 + 82) / 2 = 74.
        assertThat(bySupplier.get(0).get("scoreTotal").decimalValue()).isEqualByComparingTo("80.5");
        assertThat(bySupplier.get(1).get("scoreTotal").decimalValue()).isEqualByComparingTo("74");
        // 乙 was APPROVED by the leader and REJECTED by the member, which gives PART_PASS.
        assertThat(bySupplier.get(1).get("indicateList").findValues("passStatus")).extracting(JsonNode::asText)
                .containsExactly("PART_PASS");

        // sent back for rescoring: the summary can't be submitted until the expert submits again (price 80: 76)
        post(SUMMARY + "/rescore", List.of(memberSheetOfQ2));
        // Score 71 for q2 already expects the rescored total checked below.
        List<Object> summaries = List.of(
                row("tenantId", 0, "sourceHeaderId", rfx, "sourceFrom", "RFX", "quotationHeaderId", q1, "score", 80.5, "invalidFlag", 0),
                row("tenantId", 0, "sourceHeaderId", rfx, "sourceFrom", "RFX", "quotationHeaderId", q2, "score", 71, "invalidFlag", 0));
        // The sheet sent back is still open, so the summary is refused.
        assertThat(post(SUMMARY + "/submit", summaries).json.get("code").asText()).isEqualTo("still_expert_not_submit");
        // Price 80 for 7312: 80*60% + 70*40% = 76, so its total becomes (66 + 76) / 2 = 71.
        ObjectNode again = fill(sheet(rfx, member), member, Map.of(7311L, List.of(70, 80, "APPROVED"), 7312L, List.of(80, 70, "REJECTED")));
        again.put("sourceHeaderId", rfx).put("sourceFrom", "RFX").put("elementFlag", 1).put("subjectMatterRule", "NONE");
        post(SCORES + "/submit", again);
        assertThat(get(doc + "/section-supplier").json.get("NONE").get(1).get("scoreTotal").decimalValue()).isEqualByComparingTo("71");

        // the leader submits the summary (saved before as drafts), then ranks and picks on the pre-award summary
        post(SUMMARY + "/save", summaries);
        // The saved drafts are read from the summary map under the key of a single space.
        JsonNode drafts = get(doc).json.get("evaluateSummaryMap").get(" ");
        assertThat(drafts.get(0).get("summaryStatus").asText()).isEqualTo("NEW");
        // The submit rows point at the draft ids rather than the quotations.
        List<Object> submitted = List.of(
                row("evaluateSummaryId", drafts.get(0).get("evaluateSummaryId"), "tenantId", 0, "sourceHeaderId", rfx,
                        "sourceFrom", "RFX", "invalidFlag", 0),
                row("evaluateSummaryId", drafts.get(1).get("evaluateSummaryId"), "tenantId", 0, "sourceHeaderId", rfx,
                        "sourceFrom", "RFX", "invalidFlag", 0));
        post(SUMMARY + "/submit", submitted);
        assertThat(rfxStatus(rfx)).isEqualTo("PRE_EVALUATION_PENDING");
        JsonNode full = get(doc).json;
        JsonNode ranked = full.get("evaluateSummaryMap").get(" ");
        // Ranked by score: 80.5 puts 供应商甲 first.
        assertThat(ranked.get(0).get("supplierCompanyName").asText()).isEqualTo("供应商甲");
        assertThat(ranked.get(0).get("score").decimalValue()).isEqualByComparingTo("80.5");
        assertThat(ranked.get(0).get("scoreRank").asInt()).isEqualTo(1);
        assertThat(ranked.get(1).get("scoreRank").asInt()).isEqualTo(2);
        assertThat(ranked.get(1).get("summaryStatus").asText()).isEqualTo("SUBMITTED");
        JsonNode detail = get(SUMMARY + "/summary/{id}/indic-detail", ranked.get(0).get("evaluateSummaryId")).json.get("content");
        // The average price score of 甲 is (85 + 70) / 2 = 77.5, from the leader's corrected score
        // and the member's.
        assertThat(detail.get(0).get("averageScore").decimalValue()).isEqualByComparingTo("77.5");
        // Both experts approved 甲 on the PASS line.
        assertThat(detail.get(2).get("passStatus").asText()).isEqualTo("ALL_PASS");

        // ranked is a child of full, so the edits below also change this body; submitFlag 0 only
        // saves.
        ObjectNode pre = (ObjectNode) full;
        pre.put("submitFlag", 0);
        ((ObjectNode) ranked.get(0)).put("candidateSuggestion", "综合得分最高");
        ((ObjectNode) ranked.get(1)).put("candidateFlag", 0);
        post(SUMMARY + "/pre/save", pre);
        // Posting the same body again, which still carries what was read before the first save, is
        // refused by the optimistic lock.
        Answer stale = post(SUMMARY + "/pre/save", pre);
        assertThat(stale.status).isEqualTo(400);
        assertThat(stale.json.get("code").asText()).isEqualTo("error.optimistic_lock");
        // Read again to get the current state before submitting.
        ObjectNode fresh = (ObjectNode) get(doc).json;
        fresh.put("submitFlag", 1);
        post(SUMMARY + "/pre/submit", fresh);
        // Submitting the pre-award summary moves the RFX on to CHECK_PENDING.
        assertThat(rfxStatus(rfx)).isEqualTo("CHECK_PENDING");
        JsonNode picked = get(doc).json.get("evaluateSummaryMap").get(" ");
        // The suggestion and the dropped candidate flag from the save are still there after the
        // submit.
        assertThat(picked.get(0).get("candidateSuggestion").asText()).isEqualTo("综合得分最高");
        assertThat(picked.get(1).get("candidateFlag").asInt()).isZero();
    }
}
