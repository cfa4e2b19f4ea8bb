/*
 * Builds one finished RFQ through the RFx endpoints, then drives the source-result endpoints of
 * tenant 7520 over the two results that RFQ leaves: paged listing, the directory list, lookup by
 * id, update, sync, abandon and Excel export. finishedRfx carries the inquiry from draft to a
 * submitted price check: the supplier quotes, quotation ends, and the check recommends the one
 * quotation line of each item, which is what produces the results. The test's steps depend on
 * their order. The update raises the version that the sync must send, and the sync decides which
 * result can still be abandoned.
 */
package org.torraro.srm.source.quotation;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * Source results: list, directory list, detail, lookup by id, directory create and return,
 * update, sync through the interface platform, abandon, Excel export; the results come from the
 * price check of an RFx made through its jobs.
 */
class SourceResultApiTest extends QuotationTestSupport {

    /**
     * The tenant number is also written into BASE, into the rfx path and into the inserted
     * supplier row, so changing it means changing all of them.
     */
    private static final long TENANT = 7520L;
    private static final String BASE = "/v1/7520/source/result";

    /**
     * A finished RFQ of two items (RS-A, RS-B) whose one supplier (company 75201) quoted 100 and 20
     * for 10 pieces each, all allotted to it by the price check: its source results.
     */
    private long finishedRfx() throws Exception {
        // The template map is changed before sourceTemplate receives it, so the NORMAL source type
        // is part of the template the draft is made from.
        Map<String, Object> normal = template("RFQ");
        normal.put("sourceType", "NORMAL");
        String rfx = "/v1/7520/rfx";
        Rfx made = release(TENANT, 75200L, draft(TENANT, 75200L, sourceTemplate(TENANT, normal), 1, "RS-A", "物料甲", "RS-B", "物料乙"), 1, 2);
        ArrayNode lines = (ArrayNode) as(75201, 75201, HttpMethod.GET, rfx + "/quotation/" + made.quotations().get(0) + "/lines", null)
                .json().get("content");
        ((ObjectNode) lines.get(0)).put("currentQuotationPrice", 100).put("currentQuotationQuantity", 10);
        ((ObjectNode) lines.get(1)).put("currentQuotationPrice", 20).put("currentQuotationQuantity", 10);
        // The whole edited array is posted back, so both prices and quantities are submitted in
        // one call.
        assertThat(as(75201, 75201, HttpMethod.POST, rfx + "/quotation/submit", lines).status()).isEqualTo(200);
        // The price check is refused while the RFx is still in quotation (RfxHeaderApiTest expects
        // error.check_price_rfx_status then), so quotation must end first.
        endQuotation(made.id());

        ArrayNode checks = objectMapper.createArrayNode();
        // With a single supplier, the check lists one quotation line per item, so each pass builds
        // the ITEM entry for one of the two items.
        for (JsonNode line : as(TENANT, 1, HttpMethod.GET, rfx + "/check?rfxHeaderId=" + made.id(), null).json().get("content")) {
            long item = line.get("rfxLineItemId").asLong();
            // An allotted quantity of 10 equals the quoted 10 pieces, so the whole item goes to
            // the supplier; a price batch of 1 keeps the price per single piece.
            ObjectNode suggested = objectMapper.createObjectNode().put("quotationLineId", line.get("quotationLineId").asLong())
                    .put("rfxLineItemId", item).put("quotationHeaderId", line.get("quotationHeaderId").asLong()).put("suggestedFlag", 1)
                    .put("allottedQuantity", 10).put("priceBatchQuantity", 1).put("objectVersionNumber", line.get("objectVersionNumber").asLong());
            // The item's objectVersionNumber is read fresh on each pass rather than taken from the
            // check line, so the submit carries the item's current version.
            checks.add(objectMapper.createObjectNode().put("type", "ITEM").put("rfxLineItemId", item).put("selectionStrategy", "RECOMMENDATION")
                    .put("objectVersionNumber", as(TENANT, 1, HttpMethod.GET, rfx + "/items/" + item, null).json().get("objectVersionNumber").asLong())
                    .set("quotationLineList", objectMapper.createArrayNode().add(suggested)));
        }
        // The header version is fetched only after the loop, just before the submit that has to
        // match it.
        ObjectNode check = objectMapper.createObjectNode().put("rfxHeaderId", made.id())
                .put("objectVersionNumber", as(TENANT, 1, HttpMethod.GET, rfx + "/" + made.id(), null).json().get("objectVersionNumber").asLong());
        check.set("checkPriceDTOLineList", checks);
        Reply submitted = as(TENANT, 1, HttpMethod.POST, rfx + "/check/submit?rfxHeaderId=" + made.id(), check);
        // The reply text is attached as the failure message, so a refused check shows its error
        // code.
        assertThat(submitted.status()).as(submitted.toString()).isEqualTo(200);
        return made.id();
    }

    @Test
    void resultsAreListedChangedSyncedAbandonedAndExported() throws Exception {
        // The supplier row is inserted before the RFx is made, so the result list can show its
        // name for company 75201.
        jdbc.update("INSERT INTO sslm_supplier (supplier_id, tenant_id, supplier_company_id, supplier_num, supplier_name) VALUES (75201, 7520, 75201, 'S-HQ', '华强电子')");
        long rfx = finishedRfx();
        // Sorting by itemCode fixes the order, so index 0 is RS-A and index 1 is RS-B for the rest
        // of the test.
        JsonNode all = as(TENANT, 1, HttpMethod.GET, BASE + "/list?sort=itemCode,asc", null).json().get("content");
        assertThat(all.findValuesAsText("itemCode")).containsExactly("RS-A", "RS-B");
        long first = all.get(0).get("resultId").asLong();
        long second = all.get(1).get("resultId").asLong();
        assertThat(all.get(0).get("unitPrice").decimalValue()).isEqualByComparingTo("100");
        assertThat(all.get(1).get("quantity").decimalValue()).isEqualByComparingTo("10");

        // With size=1 the page holds one row, but totalElements still counts both results.
        JsonNode page = as(TENANT, 1, HttpMethod.GET, BASE + "/list?size=1", null).json();
        assertThat(page.get("totalElements").asInt()).isEqualTo(2);
        JsonNode row = page.get("content").get(0);
        // No sync has run yet, so the meaning shown is the one for "not imported".
        assertThat(row.get("syncStatusMeaning").asText()).isEqualTo("未导入");
        assertThat(row.get("supplierName").asText()).isEqualTo("华强电子");
        assertThat(as(TENANT, 1, HttpMethod.GET, BASE + "/" + rfx + "/details?size=1", null).json().get("totalElements").asInt()).isEqualTo(2);
        // POSTing a list of ids to BASE returns those results as a JSON array; later steps use
        // this call to re-read a result.
        assertThat(as(TENANT, 1, HttpMethod.POST, BASE, List.of(second)).json().get(0).get("itemCode").asText()).isEqualTo("RS-B");

        // a result made a catalogue product leaves the directory list until it is returned
        as(TENANT, 1, HttpMethod.POST, BASE + "/directory/create", List.of(first));
        // While the first result is a catalogue product, only RS-B remains in the directory list.
        assertThat(as(TENANT, 1, HttpMethod.GET, BASE + "/directory/list", null).json().get("content").findValuesAsText("itemCode"))
                .containsExactly("RS-B");
        as(TENANT, 1, HttpMethod.POST, BASE + "/directory/return", List.of(first));
        // After the return, both results are listed again.
        assertThat(as(TENANT, 1, HttpMethod.GET, BASE + "/directory/list", null).json().get("totalElements").asInt()).isEqualTo(2);

        // This re-read provides the current objectVersionNumber that the update needs.
        ObjectNode change = (ObjectNode) as(TENANT, 1, HttpMethod.POST, BASE, List.of(first)).json().get(0);
        // With the unit price of 100 and a price batch of 2, the stored batch price becomes 100 ×
        // 2 = 200, which the check below reads from the table.
        change.put("priceBatchQuantity", 2).put("plannedDeliveryDate", 7);
        as(TENANT, 1, HttpMethod.POST, BASE + "/update", List.of(change));
        assertThat(jdbc.queryForObject("SELECT batch_quantity_price FROM ssrc_source_result WHERE result_id = ?", java.math.BigDecimal.class, first))
                .isEqualByComparingTo("200");

        // The version read before the update is raised by one to match the row as the update left
        // it; otherwise the sync would send a stale version.
        change.put("objectVersionNumber", change.get("objectVersionNumber").asLong() + 1);
        JsonNode synced = as(TENANT, 1, HttpMethod.POST, BASE + "/sync", List.of(change)).json();
        assertThat(synced.get("responseStatus").asText()).isEqualTo("SUCCESS");
        JsonNode stored = as(TENANT, 1, HttpMethod.POST, BASE, List.of(first)).json().get(0);
        assertThat(stored.get("syncStatus").asText()).isEqualTo("SYNCHRONIZED");
        // The ERP number returned by the sync reply is the one stored on the result.
        assertThat(stored.get("erpNumber").asText()).isEqualTo(synced.get("itfBaseBOS").get(0).get("erpNum").asText());
        // A synchronized result is refused for abandon with its own error code.
        assertThat(as(TENANT, 1, HttpMethod.POST, BASE + "/abandon", List.of(first)).json().get("code").asText())
                .isEqualTo("error.source_result.cannot_abandon");

        // The second result was never synced, so it can be abandoned; the table then holds
        // ABANDON.
        as(TENANT, 1, HttpMethod.POST, BASE + "/abandon", List.of(second));
        assertThat(jdbc.queryForObject("SELECT sync_status FROM ssrc_source_result WHERE result_id = ?", String.class, second)).isEqualTo("ABANDON");

        Reply export = as(TENANT, 1, HttpMethod.GET, BASE + "/export", null);
        Sheet sheet = new XSSFWorkbook(new ByteArrayInputStream(export.result().getResponse().getContentAsByteArray())).getSheetAt(0);
        // getLastRowNum is zero-based, so 2 means one header row plus two data rows.
        assertThat(sheet.getLastRowNum()).isEqualTo(2);
        assertThat(sheet.getRow(0).getCell(0).getStringCellValue()).isEqualTo("导入状态");
        assertThat(sheet.getRow(1).getCell(0).getStringCellValue()).isEqualTo("已放弃");
    }
}
