/*
 * Shared base for the bidding API tests. It calls the same endpoints a page would and uses jdbc
 * for what the API does not offer, such as generated ids and moving a bid's dates. The helpers
 * build on each other in order: template, savedBid, release, openWindow, participate, then quote
 * and submit to price and send the lines. quotedBid chains all of these steps. map, header, line
 * and quote build the plain request bodies, and BID is the base path that bid endpoints are built
 * on.
 */
package org.torraro.srm.bid;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import com.fasterxml.jackson.databind.JsonNode;

import java.sql.PreparedStatement;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.mock.web.MockMultipartFile;
import org.torraro.srm.ApiTestSupport;

/**
 * Builds bids through the API for the bidding tests: master data rows, a saved bid with two lines,
 * its release, a supplier's participation and quotation.
 */
abstract class BidTestSupport extends ApiTestSupport {

    static final String BID = "/v1/0/bid";

    /**
     * Used for inserts, date moves and checks that the API does not expose.
     */
    @Autowired
    JdbcTemplate jdbc;

    /**
     * Runs one INSERT with the arguments bound by position, starting at 1, and answers the single
     * generated key as a long.
     */
    long insert(String sql, Object... args) {
        GeneratedKeyHolder keys = new GeneratedKeyHolder();
        jdbc.update(connection -> {
            PreparedStatement statement = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            for (int i = 0; i < args.length; i++) {
                statement.setObject(i + 1, args[i]);
            }
            return statement;
        }, keys);
        return keys.getKey().longValue();
    }

    /**
     * A bid template saved and released through the template jobs; answers its released latest copy.
     */
    long template(String releaseApproveType, String expertScoreType) throws Exception {
        // Most template fields are fixed (no sections, SELF result approval, minimum one vendor);
        // only release approval and expert scoring vary per test.
        Answer created = post("/v1/0/source-template", map("templateName", "招标模板", "sourceCategory", "BID",
                "qualificationType", "NONE", "expertScoreType", expertScoreType, "releaseApproveType", releaseApproveType,
                "resultApproveType", "SELF", "bidRuleType", "NONE", "openBidOrder", "SYNC", "subjectMatterRule", "NONE",
                "validDateInputType", "NOT_REQUIRED", "sourceMethod", "OPEN", "minVendorNumber", 1, "autoDeferFlag", 0));
        assertThat(created.status).as(created.toString()).isEqualTo(200);
        // Release takes a list holding the template exactly as it was read back.
        Answer released = post("/v1/0/source-template/release", List.of(get("/v1/0/source-template/{id}",
                created.json.get("templateId").asLong()).json));
        assertThat(released.status).as(released.toString()).isEqualTo(200);
        // The id returned is looked up by templateNum as the first entry of the latest page, so it
        // can differ from the id created above.
        return get("/v1/0/source-template/latest?templateNum={n}", created.json.get("templateNum").asText()).json
                .at("/content/0/templateId").asLong();
    }

    /**
     * Inserts a company under tenant 0. The company number is C plus six random UUID characters,
     * so companies with the same name get separate numbers.
     */
    long company(String name) {
        return insert("INSERT INTO hpfm_company (tenant_id, company_num, company_name) VALUES (0, ?, ?)",
                "C" + UUID.randomUUID().toString().substring(0, 6), name);
    }

    /**
     * Formats now plus the given minutes as yyyy-MM-dd HH:mm:ss in GMT+8. For example, at(60) is
     * one hour ahead, and negative minutes give past times.
     */
    static String at(long minutes) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date(System.currentTimeMillis() + minutes * 60_000));
    }

    /**
     * Arguments alternate key, value. An odd count runs past the array end, a non-String key fails
     * the cast, a repeated key keeps its last value, and null values are kept, which quote relies
     * on for parentSectionId.
     */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * Dates are relative to now: quotation starts in 5 minutes, ends in 60, and the bid opens in
     * 120. A new bid therefore cannot be quoted until openWindow runs.
     */
    Map<String, Object> header(long templateId, String rule, String method) {
        return map("templateId", templateId, "bidTitle", "办公设备招标", "subjectMatterRule", rule, "sourceMethod", method,
                "quotationType", "ONLINE", "quotationStartDate", at(5), "quotationEndDate", at(60), "bidOpenDate", at(120),
                "bidFileExpense", 0, "bidBond", 100, "bidOpenLocation", "一号会议室", "companyName", "采购方",
                "currencyCode", "CNY", "taxIncludedFlag", 1);
    }

    /**
     * A saved open (OPEN) bid without sections: lines 打印机 x10 and 复印纸 x100, a BR notice.
     */
    long savedBid(long templateId) throws Exception {
        // The header is created first, then saved in full with its id, the objectVersionNumber
        // from the create answer and status NEW, together with two lines and a notice.
        Answer created = post(BID, header(templateId, "NONE", "OPEN"));
        assertThat(created.status).isEqualTo(200);
        long bidId = created.json.get("bidHeaderId").asLong();
        Map<String, Object> head = header(templateId, "NONE", "OPEN");
        head.put("bidHeaderId", bidId);
        head.put("objectVersionNumber", created.json.get("objectVersionNumber").asLong());
        head.put("bidStatus", "NEW");
        Map<String, Object> full = map("bidHeader", head,
                "bidLineItems", List.of(line(bidId, "打印机", 10), line(bidId, "复印纸", 100)),
                "evaluateExperts", map(), "evaluateIndics", List.of(), "sourceNotice", map("remark", "招标公告"));
        Answer saved = post(BID + "/save", full);
        assertThat(saved.status).as(saved.toString()).isEqualTo(200);
        return bidId;
    }

    /**
     * Builds an item line with tax included at rate 13, the same rate quote uses.
     */
    static Map<String, Object> line(long bidId, String itemName, int quantity) {
        return map("bidHeaderId", bidId, "tenantId", 0, "itemName", itemName, "bidQuantity", quantity,
                "taxIncludedFlag", 1, "taxRate", 13);
    }

    /**
     * Releases a saved bid the way the page does: header, lines, suppliers and notice as stored,
     * with an uploaded bid document.
     */
    Answer release(long bidId) throws Exception {
        // A file is uploaded under a fresh UUID without dashes, and that UUID becomes
        // techAttachmentUuid; the upload result is not checked.
        String uuid = UUID.randomUUID().toString().replace("-", "");
        mvc.perform(multipart("/v1/0/files/multipart").file(new MockMultipartFile("file", "bid.txt", "text/plain", "标书".getBytes()))
                .param("bucketName", "ssrc-bid-header").param("fileName", "bid.txt").param("attachmentUUID", uuid));
        Map<String, Object> head = objectMapper.convertValue(get(BID + "/{id}", bidId).json, Map.class);
        head.put("techAttachmentUuid", uuid);
        List<Object> lines = new ArrayList<>();
        // Flattens the item tree so each section is followed by its children. For bids without
        // sections, path yields a missing node and adds nothing.
        for (JsonNode node : get(BID + "/items/{id}", bidId).json) {
            lines.add(node);
            node.path("children").forEach(lines::add);
        }
        // An absent notice comes back as JSON null and is sent as an empty map.
        JsonNode notice = get("/v1/0/source-notices/BID/BR/{id}", bidId).json;
        Map<String, Object> full = map("bidHeader", head, "bidLineItems", lines,
                "bidLineSuppliers", get(BID + "/suppliers/{id}", bidId).json.get("content"),
                "evaluateExperts", map(), "evaluateIndics", List.of(), "sourceNotice", notice.isNull() ? map() : notice);
        return post(BID + "/release", full);
    }

    /**
     * Moves the quotation window so that it is open now.
     */
    void openWindow(long bidId) {
        // Only the start moves, to one hour ago; the end keeps its original value, so the window
        // is open now.
        jdbc.update("UPDATE ssrc_bid_header SET quotation_start_date = ? WHERE bid_header_id = ?",
                new Timestamp(System.currentTimeMillis() - 3_600_000), bidId);
    }

    /**
     * Moves the quotation end and the opening time into the past.
     */
    void closeWindow(long bidId) {
        // Sets the end to 10 minutes ago and the opening to 5 minutes ago, so the end still comes
        // before the opening.
        jdbc.update("UPDATE ssrc_bid_header SET quotation_end_date = ?, bid_open_date = ? WHERE bid_header_id = ?",
                new Timestamp(System.currentTimeMillis() - 600_000), new Timestamp(System.currentTimeMillis() - 300_000), bidId);
    }

    /**
     * Turns the opener's password off through the members job, so the bid opens without one.
     */
    void openWithoutPassword(long bidId) throws Exception {
        List<Object> openers = new ArrayList<>();
        for (JsonNode member : get(BID + "/members/{id}", bidId).json) {
            if ("OPENER".equals(member.get("bidRole").asText())) {
                // put changes the node in place and returns it, so the openers are sent as read
                // but with passwordFlag 0. Other roles are not sent.
                openers.add(((com.fasterxml.jackson.databind.node.ObjectNode) member).put("passwordFlag", 0));
            }
        }
        Answer saved = post(BID + "/members/{id}", openers, bidId);
        assertThat(saved.status).as(saved.toString()).isEqualTo(200);
    }

    long participate(long bidId, long companyId) throws Exception {
        Answer answer = post(BID + "/participate", map("bidHeaderId", bidId, "versionNumber", 1, "roundNumber", 1,
                "supplierCompanyId", companyId));
        assertThat(answer.status).as(answer.toString()).isEqualTo(200);
        // Finds the quotation header by bid and company, and expects exactly one row.
        return jdbc.queryForObject("SELECT quotation_header_id FROM ssrc_bid_quotation_header WHERE bid_header_id = ? "
                + "AND supplier_company_id = ?", Long.class, bidId, companyId);
    }

    /**
     * Ordered by id so that list indexes stay stable between calls.
     */
    List<Long> quotationLines(long quotationHeaderId) {
        return jdbc.queryForList("SELECT quotation_line_id FROM ssrc_bid_quotation_line WHERE quotation_header_id = ? "
                + "ORDER BY quotation_line_id", Long.class, quotationHeaderId);
    }

    /**
     * sectionFlag 0 marks an item line, and parentSectionId is null for bids without sections.
     */
    static Map<String, Object> quote(long quotationHeaderId, long lineId, Long parentSectionId, int quantity, double price) {
        return map("quotationLineId", lineId, "quotationHeaderId", quotationHeaderId, "tenantId", 0,
                "parentSectionId", parentSectionId, "sectionFlag", 0, "taxIncludedFlag", 1, "taxRate", 13,
                "currentQuotationQuantity", quantity, "currentQuotationPrice", price);
    }

    /**
     * lastLine may be null, in which case only the header is sent with the submit.
     */
    Answer submit(long bidId, long quotationHeaderId, Map<String, Object> lastLine) throws Exception {
        return post("/v1/0/bid/quotation/all/submit", map("bidQuotationHeaderDTO",
                map("quotationHeaderId", quotationHeaderId, "bidHeaderId", bidId, "tenantId", 0), "bidQuotationLineDTO", lastLine));
    }

    /**
     * A released open bid in which one supplier quoted both lines (113 x10, 5.65 x100) and
     * submitted; answers {bidId, quotationHeaderId, companyId}.
     */
    long[] quotedBid(long templateId) throws Exception {
        long bidId = savedBid(templateId);
        assertThat(release(bidId).status).isEqualTo(200);
        openWindow(bidId);
        long companyId = company("供应商甲");
        long quotationHeaderId = participate(bidId, companyId);
        List<Long> lines = quotationLines(quotationHeaderId);
        assertThat(post("/v1/0/bid/quotation/line/save", map("bidQuotationLineDTO",
                quote(quotationHeaderId, lines.get(0), null, 10, 113))).status).isEqualTo(200);
        Answer submitted = submit(bidId, quotationHeaderId, quote(quotationHeaderId, lines.get(1), null, 100, 5.65));
        assertThat(submitted.status).as(submitted.toString()).isEqualTo(200);
        // The order of the array is bid id, quotation header id, company id.
        return new long[]{bidId, quotationHeaderId, companyId};
    }

    /**
     * Reads the status straight from the header table rather than through the API.
     */
    String status(long bidId) {
        return jdbc.queryForObject("SELECT bid_status FROM ssrc_bid_header WHERE bid_header_id = ?", String.class, bidId);
    }
}
