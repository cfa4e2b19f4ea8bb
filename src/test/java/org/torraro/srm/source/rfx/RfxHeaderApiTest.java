/*
 * Each test drafts its own inquiry from the shared template and walks it through one part of its
 * life: draft to release, supplier replies, bargaining, price check and a new round, control
 * actions, monitoring, or creation from purchase-request lines. Buyer requests go through get and
 * post, and supplier requests go through asSupplier. Results are read from the JSON replies or
 * straight from the tables with jdbc. Refusals are checked by the code field of the reply body,
 * and status(id) reads the current rfxStatus between steps.
 */
package org.torraro.srm.source.rfx;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MvcResult;

/**
 * RFx header jobs: draft, list, detail, release; supplier side; bargain; price check; new round;
 * control (pause, resume, adjust, close, approve, reject); monitoring; creation from purchase
 * requests; the rules the header checks on the way.
 */
class RfxHeaderApiTest extends RfxTestSupport {

    /**
     * Used only by the monitoring test, to drop a cached tendency entry before it is read.
     */
    @Autowired
    private StringRedisTemplate redis;

    @Test
    void draftListDetailAndRelease() throws Exception {
        long id = draft(template, "ONLINE");
        // The currency is set directly in the table, so the detail can show its display meaning.
        jdbc.update("UPDATE ssrc_rfx_header SET currency_code = 'CNY' WHERE rfx_header_id = ?", id);
        JsonNode detail = get(RFX + "/{id}", id).json;
        assertThat(detail.get("rfxStatus").asText()).isEqualTo("NEW");
        assertThat(detail.get("currencyCodeMeaning").asText()).isEqualTo("人民币");
        // another organization sees no such inquiry
        assertThat(get("/v1/4199/rfx/{id}", id).json.isNull()).isTrue();
        assertThat(detail.get("rfxNum").asText()).startsWith("RFX");
        assertThat(detail.get("templateName").asText()).isEqualTo("询价模板");
        assertThat(get(RFX + "/list?rfxNum={num}", detail.get("rfxNum").asText()).json.get("totalElements").asInt()).isEqualTo(1);
        assertThat(get(RFX + "/{id}/items", id).json.get("content").get(0).get("ouCode").asText()).isEqualTo("RFX-OU");
        // The draft carries both invited suppliers of the template.
        assertThat(get(RFX + "/{id}/suppliers", id).json.get("totalElements").asInt()).isEqualTo(2);

        assertThat(release(id).status).isEqualTo(200);
        assertThat(status(id)).isEqualTo("IN_QUOTATION");
        JsonNode actions = get(RFX + "/{id}/actions", id).json.get("content");
        // Actions come newest first: the release (ISSUE) precedes the creation.
        assertThat(actions).extracting(a -> a.get("processOperation").asText()).containsExactly("ISSUE", "CREATE");
        assertThat(actions.get(0).get("processOperationMeaning").asText()).isEqualTo("发布");
        // a released inquiry is no longer editable: release again is refused
        assertThat(release(id).json.get("code").asText()).isEqualTo("quotation.release_status.error");
    }

    @Test
    void aWorkflowReleaseStartsTheApprovalOfThatInquiryForItsUser() throws Exception {
        long id = draft(sourceTemplate(0, "WFL"), "ONLINE");
        // The request is built by hand instead of through release(id), so an X-User-Name header
        // can name the releasing user.
        MvcResult released = mvc.perform(request(HttpMethod.POST, RFX + "/release").header("X-User-Name", "buyer01")
                .contentType(MediaType.APPLICATION_JSON).content(objectMapper.writeValueAsString(releaseBody(id)))).andReturn();
        assertThat(released.getResponse().getStatus()).isEqualTo(200);
        // The stub workflow table keys its instance by the inquiry id as text and records the user
        // name as the employee number.
        assertThat(jdbc.queryForObject("SELECT employee_num FROM stub_workflow_instance WHERE business_key = ?", String.class,
                String.valueOf(id))).isEqualTo("buyer01");
    }

    @Test
    void staleVersionAndMissingRemarkAreRefused() throws Exception {
        long id = draft(template, "ONLINE");
        ObjectNode stale = (ObjectNode) get(RFX + "/{id}", id).json;
        // Setting the version to 1 is expected not to match the stored row, so the save is refused
        // by the optimistic lock.
        stale.put("objectVersionNumber", 1).put("rfxTitle", "改标题");
        assertThat(post(RFX, stale).json.get("code").asText()).isEqualTo("error.optimistic_lock");

        release(id);
        // This body carries neither abandonRemark nor roundNumber, and bean validation answers
        // with 400 before any abandon happens.
        Reply noRemark = asSupplier(HttpMethod.POST, RFX + "/abandon",
                objectMapper.createObjectNode().put("rfxHeaderId", id).put("supplierCompanyId", SUPPLIER_A));
        assertThat(noRemark.status()).isEqualTo(400);
        assertThat(noRemark.json().get("code").asText()).isEqualTo("error.validation");
        Reply abandoned = asSupplier(HttpMethod.POST, RFX + "/abandon", objectMapper.createObjectNode().put("rfxHeaderId", id)
                .put("supplierCompanyId", SUPPLIER_A).put("roundNumber", 1).put("abandonRemark", "产能不足"));
        assertThat(abandoned.status()).isEqualTo(200);
        // The abandon is recorded on SUPPLIER_A's line-supplier rows as their feedback status.
        assertThat(jdbc.queryForObject("SELECT feedback_status FROM ssrc_rfx_line_supplier WHERE rfx_header_id = ? AND supplier_company_id = ?",
                String.class, id, SUPPLIER_A)).isEqualTo("ABANDONED");
        // a stale round is refused
        Reply wrongRound = asSupplier(HttpMethod.POST, RFX + "/participate", objectMapper.createObjectNode().put("rfxHeaderId", id)
                .put("supplierCompanyId", SUPPLIER_B).put("roundNumber", 2));
        // A round number of 2 on an inquiry still in round 1 is refused, even for a supplier that
        // has not abandoned.
        assertThat(wrongRound.json().get("code").asText()).isEqualTo("error.version_or_rotation");
    }

    @Test
    void supplierSeesParticipatesAndQuotes() throws Exception {
        long id = released(template, "ONLINE");
        JsonNode list = asSupplier(HttpMethod.GET, RFX + "/supplier/list?rfxHeaderId=" + id, null).json();
        // Before quoting, the supplier list offers this inquiry as not yet joined.
        assertThat(list.get("content").get(0).get("operationMeaning").asText()).isEqualTo("UNPARTICIPATED");
        // The inquiry has one item, so the supplier sees a single item row.
        assertThat(asSupplier(HttpMethod.GET, RFX + "/supplier/" + id + "/items", null).json().get("totalElements").asInt()).isEqualTo(1);
        assertThat(asSupplier(HttpMethod.GET, RFX + "/supplier/" + id + "/header", null).json().get("rfxHeaderId").asLong()).isEqualTo(id);
        quoted(id, 18.5);
        JsonNode after = asSupplier(HttpMethod.GET, RFX + "/supplier/list?rfxHeaderId=" + id, null).json().get("content").get(0);
        // quoted(id, 18.5) also counts as joining: the feedback becomes PARTICIPATED, and the
        // offered operation becomes QUOTATION.
        assertThat(after.get("feedbackStatus").asText()).isEqualTo("PARTICIPATED");
        assertThat(after.get("operationMeaning").asText()).isEqualTo("QUOTATION");
    }

    @Test
    void anInvitedSupplierJoinsAnOpenInquiryOnce() throws Exception {
        long id = released(template, "ONLINE");
        // test data: the released inquiry is open to every supplier
        jdbc.update("UPDATE ssrc_rfx_header SET source_method = 'OPEN' WHERE rfx_header_id = ?", id);
        quoted(id, 18.5);
        // Quoting into an open inquiry as an already invited supplier leaves exactly one
        // line-supplier row for it, so joining adds no second one.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ssrc_rfx_line_supplier WHERE rfx_header_id = ? AND supplier_company_id = ?",
                Integer.class, id, SUPPLIER_A)).isEqualTo(1);
    }

    @Test
    void bargainSaveSubmitAndBatch() throws Exception {
        long id = released(template, "ONLINE");
        quoted(id, 18.5);
        ArrayNode lines = (ArrayNode) get(RFX + "/bargain?rfxHeaderId={id}", id).json.get("content");
        assertThat(lines.get(0).get("validQuotationPrice").decimalValue()).isEqualByComparingTo("18.5");
        // The fluctuation is returned as a formatted percentage string with two decimals, not as a
        // number.
        assertThat(lines.get(0).get("priceFluctuation").asText()).isEqualTo("-7.50%");
        ((ObjectNode) lines.get(0)).put("currentBargainPrice", 0);
        // A bargain price of zero is refused, so the rule covers zero as well as negatives.
        assertThat(post(RFX + "/bargain", lines).json.get("code").asText()).isEqualTo("error.current_bargain_price_less_zero");
        ((ObjectNode) lines.get(0)).put("currentBargainPrice", 17).put("currentBargainRemark", "请降价");
        assertThat(post(RFX + "/bargain", lines).status).isEqualTo(200);
        // The lines are read again after the save, so the submit sends their current state and
        // versions.
        lines = (ArrayNode) get(RFX + "/bargain?rfxHeaderId={id}", id).json.get("content");
        assertThat(post(RFX + "/bargain/submit", lines).status).isEqualTo(200);
        // The submitted bargain is recorded on the quotation record as 17.
        assertThat(jdbc.queryForObject("SELECT bargain_price FROM ssrc_quotation_record r JOIN ssrc_quotation_line l USING (quotation_line_id)"
                + " JOIN ssrc_quotation_header h USING (quotation_header_id) WHERE h.rfx_header_id = ?", java.math.BigDecimal.class, id))
                .isEqualByComparingTo("17");
        assertThat(get(RFX + "/{id}/bargain/suppliers", id).json.get("content").get(0).get("quotationStatus").asText()).isEqualTo("QUOTED");

        long other = released(template, "ONLINE");
        quoted(other, 19);
        // Batch bargaining takes the inquiry id only, with no lines in the body; the valid bargain
        // price it leaves equals the supplier's own quote of 19.
        assertThat(post(RFX + "/bargain/batch?rfxHeaderId={id}", null, other).status).isEqualTo(200);
        assertThat(jdbc.queryForObject("SELECT l.valid_bargain_price FROM ssrc_quotation_line l JOIN ssrc_quotation_header h"
                + " USING (quotation_header_id) WHERE h.rfx_header_id = ?", java.math.BigDecimal.class, other)).isEqualByComparingTo("19");
    }

    @Test
    void priceCheckSubmitFinishesAndRoundReopens() throws Exception {
        long id = released(template, "ONLINE");
        quoted(id, 18.5);
        ObjectNode check = objectMapper.createObjectNode().put("rfxHeaderId", id).put("totalCost", 2000);
        // The check is refused while the inquiry is still in quotation; the body is complete, so
        // only the status can cause this.
        assertThat(post(RFX + "/check/submit?rfxHeaderId={id}", checkBody(id, check), id).json.get("code").asText())
                .isEqualTo("error.check_price_rfx_status");
        // Once quotation ends, the inquiry waits for its price check.
        endQuotation(id);
        assertThat(status(id)).isEqualTo("CHECK_PENDING");
        assertThat(get(RFX + "/{id}/check/suppliers", id).json.get("content").get(0).get("supplierCompanyId").asLong()).isEqualTo(SUPPLIER_A);
        JsonNode detail = get(RFX + "/check?rfxHeaderId={id}", id).json.get("content").get(0);
        // With a single quotation, that quotation is marked as the lowest.
        assertThat(detail.get("minFlag").asText()).isEqualTo("Y");

        // /check saves without submitting; the saved total cost shows on the header right after.
        assertThat(post(RFX + "/check", checkBody(id, check)).status).isEqualTo(200);
        assertThat(get(RFX + "/{id}", id).json.get("totalCost").decimalValue()).isEqualByComparingTo("2000");
        assertThat(post(RFX + "/check/submit?rfxHeaderId={id}", checkBody(id, check), id).status).isEqualTo(200);
        assertThat(status(id)).isEqualTo("FINISHED");
        // The one recommended line yields exactly one source result.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ssrc_source_result WHERE source_header_id = ?", Integer.class, id)).isEqualTo(1);

        // A new round reopens the finished inquiry as ROUNDED and raises its round number from 1
        // to 2.
        assertThat(post(RFX + "/round?rfxHeaderId={id}", null, id).status).isEqualTo(200);
        JsonNode reopened = get(RFX + "/{id}", id).json;
        assertThat(reopened.get("rfxStatus").asText()).isEqualTo("ROUNDED");
        assertThat(reopened.get("roundNumber").asLong()).isEqualTo(2);
    }

    /**
     * The same check node is sent three times in one test, so the version and line list are
     * written onto a deep copy and the caller's node is never changed. When the check list is
     * empty, the quotation line is taken from the inquiry detail instead. Like the other test's
     * check, the body recommends one line per item, here with 100 allotted.
     */
    private ObjectNode checkBody(long id, ObjectNode check) throws Exception {
        JsonNode line = get(RFX + "/check?rfxHeaderId={id}", id).json.get("content");
        JsonNode quotation = line.isEmpty() ? get(RFX + "/inquiry/detail?rfxHeaderId={id}", id).json.get("content").get(0) : line.get(0);
        long itemId = quotation.get("rfxLineItemId").asLong();
        // The header version is read at each call, so the body matches the header even after an
        // earlier save raised it.
        ObjectNode body = check.deepCopy().put("objectVersionNumber", get(RFX + "/{id}", id).json.get("objectVersionNumber").asLong());
        ObjectNode suggested = objectMapper.createObjectNode().put("quotationLineId", quotation.get("quotationLineId").asLong())
                .put("rfxLineItemId", itemId).put("quotationHeaderId", quotation.get("quotationHeaderId").asLong())
                .put("suggestedFlag", 1).put("allottedQuantity", 100).put("priceBatchQuantity", 1)
                .put("objectVersionNumber", quotation.get("objectVersionNumber").asLong());
        body.set("checkPriceDTOLineList", objectMapper.createArrayNode().add(objectMapper.createObjectNode().put("type", "ITEM")
                .put("rfxLineItemId", itemId).put("selectionStrategy", "RECOMMENDATION")
                .put("objectVersionNumber", get(RFX + "/items/{id}", itemId).json.get("objectVersionNumber").asLong())
                .set("quotationLineList", objectMapper.createArrayNode().add(suggested))));
        return body;
    }

    @Test
    void pauseResumeAdjustCloseApproveReject() throws Exception {
        long id = released(template, "ONLINE");
        assertThat(post(RFX + "/pause?remark=wait", List.of(id)).status).isEqualTo(200);
        assertThat(status(id)).isEqualTo("PAUSED");
        // A paused inquiry drops out of the buyer's list, so a search by its own number finds
        // nothing.
        assertThat(get(RFX + "/list?rfxNum={n}", get(RFX + "/{id}", id).json.get("rfxNum").asText()).json.get("totalElements").asInt()).isZero();
        // The second progress node carries the pause.
        assertThat(get(RFX + "/{id}/progress", id).json.get(1).get("stopStatus").asText()).isEqualTo("PAUSED");
        assertThat(post(RFX + "/resume", List.of(id)).status).isEqualTo(200);
        assertThat(status(id)).isEqualTo("IN_QUOTATION");
        // Resuming an inquiry that is already in quotation is refused with the generic status
        // error.
        assertThat(post(RFX + "/resume", List.of(id)).json.get("code").asText()).isEqualTo("error.operate_status");

        // at(7200) gives the new end date as a string, and the checks below compare it verbatim on
        // both the header and its item.
        String end = at(7200);
        assertThat(post(RFX + "/adjust", objectMapper.createObjectNode().put("rfxHeaderId", id).put("quotationEndDate", end)
                .put("timeAdjustedRemark", "延期")).status).isEqualTo(200);
        JsonNode adjusted = get(RFX + "/{id}", id).json;
        assertThat(adjusted.get("quotationEndDate").asText()).isEqualTo(end);
        assertThat(get(RFX + "/{id}/items", id).json.get("content").get(0).get("quotationEndDate").asText()).isEqualTo(end);

        // The reply body carries the new status: reject leaves RELEASE_REJECTED, and approval then
        // brings it back to IN_QUOTATION.
        assertThat(post(RFX + "/{id}/reject", null, id).json.get("rfxStatus").asText()).isEqualTo("RELEASE_REJECTED");
        assertThat(post(RFX + "/{id}/approval", null, id).json.get("rfxStatus").asText()).isEqualTo("IN_QUOTATION");
        assertThat(post(RFX + "/close?remark=done", List.of(id)).status).isEqualTo(200);
        JsonNode closed = get(RFX + "/{id}", id).json;
        assertThat(closed.get("rfxStatus").asText()).isEqualTo("CLOSED");
        // Closing sets closedFlag to 1 besides the CLOSED status, and a second close is refused.
        assertThat(closed.get("closedFlag").asInt()).isEqualTo(1);
        assertThat(post(RFX + "/close", List.of(id)).json.get("code").asText()).isEqualTo("error.operate_status");
    }

    @Test
    void monitoring() throws Exception {
        long id = released(template, "ONLINE");
        quoted(id, 18.5);
        long itemId = get(RFX + "/{id}/items", id).json.get("content").get(0).get("rfxLineItemId").asLong();
        JsonNode detail = get(RFX + "/inquiry/detail?rfxHeaderId={id}", id).json.get("content").get(0);
        assertThat(detail.get("quotationLineStatus").asText()).isEqualTo("SUBMITTED");
        assertThat(detail.get("supplierCompanyNum").asText()).isEqualTo("RFX-S01");
        JsonNode feedback = get(RFX + "/{id}/quotation-feedback", id).json;
        assertThat(feedback).hasSize(2);
        assertThat(feedback.findValuesAsText("quotationLineNumber")).containsOnly("1");
        JsonNode history = get(RFX + "/{item}/supervisor/history?rfxHeaderId={id}", itemId, id).json.get("content");
        assertThat(history.get(0).get("quotationPriceStatus").asText()).isEqualTo("VALID");
        // The key is built from the header id and a literal null item part; deleting it means the
        // tendency below is not served from a cached entry.
        redis.delete("ssrc:tendency:headerId-itemId:" + id + "-null");
        assertThat(get(RFX + "/{item}/supervisor/tendency?rfxHeaderId={id}", itemId, id).json.toString()).contains("18.5");
        assertThat(get(RFX + "/thumbnail?rfxHeaderId={id}", id).json.get(0).get("quotationPrice").decimalValue()).isEqualByComparingTo("18.5");
        // The second progress node reports the inquiry as still in quotation.
        assertThat(get(RFX + "/{id}/progress", id).json.get(1).get("nodeStatus").asText()).isEqualTo("IN_QUOTATION");
    }

    @Test
    void createFromPurchaseRequestLines() throws Exception {
        // The line is APPROVED; only then is it expected to be offered for an inquiry.
        jdbc.update("INSERT INTO stub_pr_line (pr_header_id, tenant_id, display_pr_num, display_line_num, company_id, company_name,"
                + " item_code, quantity, currency_code, pr_line_status_code) VALUES (4100, 4100, 'PR-RFX-1', '1', 410001, '采购方公司',"
                + " 'RFX-ITEM', 30, 'CNY', 'APPROVED')");
        // The filter value is only a prefix of the inserted number PR-RFX-1, yet the row is still
        // found.
        JsonNode lines = get(RFX + "/application?displayPrNum=PR-RFX").json.get("content");
        assertThat(lines).hasSize(1);
        ObjectNode body = objectMapper.createObjectNode().put("templateId", template);
        // The lines go back exactly as the search returned them, under prLineList.
        body.set("prLineList", lines);
        JsonNode created = post(RFX + "/application", body).json;
        // An inquiry made this way is marked as coming from the demand pool.
        assertThat(created.get("sourceFrom").asText()).isEqualTo("DEMAND_POOL");
        JsonNode item = get(RFX + "/{id}/items", created.get("rfxHeaderId").asLong()).json.get("content").get(0);
        assertThat(item.get("prNum").asText()).isEqualTo("PR-RFX-1");
        // The item takes its number and quantity from the request line, 30 pieces.
        assertThat(item.get("rfxQuantity").decimalValue()).isEqualByComparingTo("30");
    }
}
