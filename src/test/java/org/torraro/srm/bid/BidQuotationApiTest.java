/*
 * Drives the supplier quotation endpoints of a bid end to end over HTTP. It checks the results
 * both in the JSON answers and directly in the quotation tables through jdbc. The first two tests
 * build their own bid with the BidTestSupport helpers: a saved bid is released, its quotation
 * window is moved to the present, and suppliers then participate, which creates the quotation
 * header and lines that later calls act on. The first test follows one quotation through saving,
 * submitting, taking back and resubmitting. The second abandons and revokes a single line, and the
 * third calls the record endpoints alone, with no bid behind them.
 */
package org.torraro.srm.bid;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * The supplier side of a bid: participate or abandon, quote, submit and take back; the purchaser's
 * view of the answers; the plain quotation line and record endpoints.
 */
class BidQuotationApiTest extends BidTestSupport {

    /**
     * Base path of the quotation endpoints; the takeback, line and list paths below are built on
     * it.
     */
    private static final String QUOTATION = "/v1/0/bid/quotation";

    @Test
    void supplierParticipatesQuotesSubmitsAndTakesBack() throws Exception {
        // The template has release approval SELF and no expert scoring, and release must answer
        // 200 before any supplier can act on the bid.
        long bidId = savedBid(template("SELF", "NONE"));
        assertThat(release(bidId).status).isEqualTo(200);
        // The header's quotation start lies five minutes ahead, so it is moved an hour back before
        // anyone participates.
        openWindow(bidId);
        long supplierA = company("供应商甲");
        long supplierB = company("供应商乙");
        // Supplier A participates and supplier B abandons, which gives two quotation headers for
        // the same bid; the list checks below expect one BIDDING and one ABANDONED.
        long quotationId = participate(bidId, supplierA);
        assertThat(post(BID + "/abandon", map("bidHeaderId", bidId, "versionNumber", 1, "roundNumber", 1,
                "supplierCompanyId", supplierB, "appendRemark", "不参与")).status).isEqualTo(200);
        // The bid number is read back because the quotation list endpoints filter by it, not by
        // the bid id.
        String bidNum = get(BID + "/{id}", bidId).json.get("bidNum").asText();

        JsonNode open = get(QUOTATION + "/list?bidNum={n}", bidNum).json.get("content");
        assertThat(open.findValuesAsText("quotationStatus")).containsExactlyInAnyOrder("BIDDING", "ABANDONED");
        assertThat(get(QUOTATION + "/all/list?bidNum={n}", bidNum).json.get("totalElements").asInt()).isEqualTo(2);
        assertThat(get(BID + "/supplier/{id}/header", bidId).json.get("bidNum").asText()).isEqualTo(bidNum);
        JsonNode supplierLines = get(BID + "/supplier/{id}/lines", bidId).json;
        // sectionFlag is 0 because the bid was saved with subject matter rule NONE, and the two
        // data rows are the two lines from savedBid.
        assertThat(supplierLines.get("sectionFlag").asInt()).isZero();
        assertThat(supplierLines.get("data")).hasSize(2);
        assertThat(get(QUOTATION + "/{id}/header", quotationId).json.get("feedbackStatus").asText()).isEqualTo("PARTICIPATED");

        JsonNode lines = get(QUOTATION + "/{id}/all/lines", quotationId).json;
        assertThat(lines.get("sectionFlag").asInt()).isZero();
        assertThat(lines.at("/bidQuotationLineDTOS/content")).hasSize(2);
        // Line ids are ordered by id, so index 0 and index 1 name the same lines on every call.
        List<Long> lineIds = quotationLines(quotationId);
        // The first line is quoted at quantity 10 and price 113, and the read that follows expects
        // a total of 10 x 113 = 1130.
        assertThat(post(QUOTATION + "/line/save", map("bidQuotationLineDTO", quote(quotationId, lineIds.get(0), null, 10, 113))).status)
                .isEqualTo(200);
        JsonNode one = get(QUOTATION + "/{id}/line", lineIds.get(0)).json;
        assertThat(one.get("totalAmount").decimalValue()).isEqualByComparingTo("1130");
        assertThat(one.get("itemName").asText()).isEqualTo("打印机");
        JsonNode head = get(QUOTATION + "/{id}/header", quotationId).json;
        // The header save sends the objectVersionNumber that was just read, so it matches the
        // stored row.
        assertThat(post(QUOTATION + "/save", map("bidQuotationHeaderDTO", map("quotationHeaderId", quotationId, "bidHeaderId", bidId,
                "objectVersionNumber", head.get("objectVersionNumber").asLong(), "quotationRemark", "含运费"))).status).isEqualTo(200);
        assertThat(get(QUOTATION + "/{id}/header", quotationId).json.get("quotationRemark").asText()).isEqualTo("含运费");
        // The submit carries the second line (100 at 5.65) with it, so both lines are quoted by
        // the time the header turns QUOTED.
        assertThat(submit(bidId, quotationId, quote(quotationId, lineIds.get(1), null, 100, 5.65)).status).isEqualTo(200);
        assertThat(get(QUOTATION + "/{id}/header", quotationId).json.get("quotationStatus").asText()).isEqualTo("QUOTED");
        // There is one record per quoted line, so two rows, each with quoted_by 1.
        assertThat(jdbc.queryForList("SELECT quoted_by FROM ssrc_bid_quotation_record r JOIN ssrc_bid_quotation_line l "
                + "USING (quotation_line_id) WHERE l.quotation_header_id = ?", Long.class, quotationId)).containsExactly(1L, 1L);

        Map<String, Object> back = map("quotationHeaderId", quotationId);
        // Taking back resets every line of the quotation to NEW, and repeating the same call then
        // fails with error.status_not_match_operate.
        assertThat(post(QUOTATION + "/takeback", back).status).isEqualTo(200);
        assertThat(jdbc.queryForList("SELECT DISTINCT quotation_line_status FROM ssrc_bid_quotation_line WHERE quotation_header_id = ?",
                String.class, quotationId)).containsExactly("NEW");
        assertThat(post(QUOTATION + "/takeback", back).json.get("code").asText()).isEqualTo("error.status_not_match_operate");
        // Resubmitting without a line still adds a record, so the first line's highest
        // quotation_count rises from 1 to 2.
        assertThat(submit(bidId, quotationId, null).status).isEqualTo(200);
        assertThat(jdbc.queryForObject("SELECT MAX(quotation_count) FROM ssrc_bid_quotation_record WHERE quotation_line_id = ?",
                Long.class, lineIds.get(0))).isEqualTo(2L);

        // The purchaser's feedback lists both suppliers, one QUOTED and one ABANDONED, and its
        // first entry has quotationNumber 1.
        JsonNode feedback = get(BID + "/{id}/bidding-feedback", bidId).json;
        assertThat(feedback.findValuesAsText("purchaseStatus")).containsExactlyInAnyOrder("QUOTED", "ABANDONED");
        assertThat(feedback.get(0).get("quotationNumber").asLong()).isEqualTo(1);
    }

    @Test
    void quotationLineCanBeAbandonedAndRevoked() throws Exception {
        long bidId = savedBid(template("SELF", "NONE"));
        release(bidId);
        openWindow(bidId);
        // A single supplier participates, and its first quotation line is quoted at 10 x 100
        // before it is abandoned.
        long quotationId = participate(bidId, company("供应商丙"));
        long lineId = quotationLines(quotationId).get(0);
        assertThat(post(QUOTATION + "/line/save", map("bidQuotationLineDTO", quote(quotationId, lineId, null, 10, 100))).status)
                .isEqualTo(200);

        // The PUT has no body. Abandoning sets status ABANDONED and abandonedFlag 1, and a second
        // abandon of the same line answers error.operate_status.
        assertThat(call(HttpMethod.PUT, QUOTATION + "/line/{id}/abandon", null, lineId).status).isEqualTo(200);
        JsonNode abandoned = get(QUOTATION + "/line/{id}", lineId).json;
        assertThat(abandoned.get("quotationLineStatus").asText()).isEqualTo("ABANDONED");
        assertThat(abandoned.get("abandonedFlag").asInt()).isEqualTo(1);
        assertThat(call(HttpMethod.PUT, QUOTATION + "/line/{id}/abandon", null, lineId).json.get("code").asText())
                .isEqualTo("error.operate_status");
        // Revoking the abandonment puts the line back to NEW.
        assertThat(call(HttpMethod.PUT, QUOTATION + "/line/{id}/revoke_abandon", null, lineId).status).isEqualTo(200);
        assertThat(get(QUOTATION + "/line/{id}", lineId).json.get("quotationLineStatus").asText()).isEqualTo("NEW");

        // The paged query by header id counts both lines of the quotation.
        JsonNode page = get(QUOTATION + "/line?quotationHeaderId={id}", quotationId).json;
        assertThat(page.get("totalElements").asInt()).isEqualTo(2);
        // The whole line is sent back as read, with only currentQuotationRemark changed, and the
        // PUT answer echoes the new remark.
        Map<String, Object> line = objectMapper.convertValue(get(QUOTATION + "/line/{id}", lineId).json, Map.class);
        line.put("currentQuotationRemark", "现货");
        assertThat(call(HttpMethod.PUT, QUOTATION + "/line", line).json.get("currentQuotationRemark").asText()).isEqualTo("现货");
    }

    @Test
    void quotationRecordsAreKeptAndEdited() throws Exception {
        // quotationLineId 987654 serves only as a filter value here: the count is 1 after the
        // create and 0 after the delete.
        String records = "/v1/0/bid-quotation-records";
        Answer created = post(records, map("tenantId", 0, "quotationLineId", 987654, "quotationCount", 1, "quotationPrice", 12.5));
        long recordId = created.json.get("recordId").asLong();
        assertThat(get(records + "?quotationLineId=987654").json.get("totalElements").asInt()).isEqualTo(1);
        // The update sends the full record as read, with only the remark changed.
        Map<String, Object> record = objectMapper.convertValue(get(records + "/{id}", recordId).json, Map.class);
        record.put("quotationRemark", "二次报价");
        assertThat(call(HttpMethod.PUT, records, record).status).isEqualTo(200);
        assertThat(get(records + "/{id}", recordId).json.get("quotationRemark").asText()).isEqualTo("二次报价");
        // DELETE takes the record id in the request body.
        assertThat(call(HttpMethod.DELETE, records, map("recordId", recordId)).status).isEqualTo(200);
        assertThat(get(records + "?quotationLineId=987654").json.get("totalElements").asInt()).isZero();
    }
}
