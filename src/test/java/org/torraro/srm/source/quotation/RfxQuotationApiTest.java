/*
 * Exercises the supplier quotation endpoints through MockMvc under buyer tenant 7540. The auction
 * tests seed a reverse auction through QuotationTestSupport and then act as a supplier whose
 * tenant, user and company ids are all equal. submit edits the first quotation line and posts the
 * whole list back. The plain records test needs no RFx, and the Excel exports are read back with
 * POI. Each test works in its own id range (754000, 754100, 754999), so their rows do not meet.
 */
package org.torraro.srm.source.quotation;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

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
import org.springframework.mock.web.MockMultipartFile;

/**
 * Supplier quotations of an auction: header, lines, save, submit and ranking, records and
 * history, take-back, header attachments, the Excel exports and the configuration-level details.
 */
class RfxQuotationApiTest extends QuotationTestSupport {

    private static final long TENANT = 7540L;
    /**
     * The tenant in this path must stay equal to TENANT.
     */
    private static final String BASE = "/v1/7540/rfx/quotation";

    /**
     * The reply is returned unchecked, so callers can assert either success or an error body.
     */
    private Reply submit(long supplier, long quotation, double price) throws Exception {
        ArrayNode lines = (ArrayNode) as(supplier, supplier, HttpMethod.GET, BASE + "/" + quotation + "/lines", null).json().get("content");
        ((ObjectNode) lines.get(0)).put("currentQuotationPrice", price).put("currentQuotationQuantity", 10);
        return as(supplier, supplier, HttpMethod.POST, BASE + "/submit", lines);
    }

    @Test
    void supplierSavesSubmitsIsRankedAndTakesBack() throws Exception {
        // These are the companies seedAuction invites for id 754000, at index 0 and 1 of
        // rfx.quotations().
        long first = 754001L;
        long second = 754002L;
        Rfx rfx = seedAuction(TENANT, 754000L);
        long quotation = rfx.quotations().get(0);

        JsonNode header = as(first, first, HttpMethod.GET, BASE + "/" + quotation + "/header", null).json();
        assertThat(header.get("rfxNum").asText()).isEqualTo(rfx.num());
        assertThat(header.get("sourceCategoryMeaning").asText()).isEqualTo("竞价");
        // The upper bound is one hour in milliseconds, since release leaves the quotation window
        // open for an hour from now.
        assertThat(header.get("remainingTime").asLong()).isBetween(1L, 3_600_000L);

        ArrayNode lines = (ArrayNode) as(first, first, HttpMethod.GET, BASE + "/" + quotation + "/lines", null).json().get("content");
        long line = lines.get(0).get("quotationLineId").asLong();
        ((ObjectNode) lines.get(0)).put("currentQuotationPrice", 95).put("currentQuotationQuantity", 10);
        // A save keeps the line NEW and sets no valid price; the submit below makes it SUBMITTED.
        JsonNode saved = as(first, first, HttpMethod.POST, BASE + "/save", lines).json().get("content").get(0);
        assertThat(saved.get("currentQuotationPrice").decimalValue()).isEqualByComparingTo("95");
        assertThat(saved.get("quotationLineStatus").asText()).isEqualTo("NEW");

        JsonNode submitted = submit(first, quotation, 95).json().get("content").get(0);
        assertThat(submitted.get("quotationLineStatus").asText()).isEqualTo("SUBMITTED");
        assertThat(submitted.get("validQuotationPrice").decimalValue()).isEqualByComparingTo("95");
        assertThat(submitted.get("rank").asLong()).isEqualTo(1L);
        // a lower price of the other supplier moves the first one to rank 2 (reverse auction)
        assertThat(submit(second, rfx.quotations().get(1), 90).json().get("content").get(0).get("rank").asLong()).isEqualTo(1L);
        // A fresh read of the lines shows the rank FIRST holds now.
        assertThat(as(first, first, HttpMethod.GET, BASE + "/" + quotation + "/lines", null).json().get("content").get(0)
                .get("rank").asLong()).isEqualTo(2L);

        // The one record comes from the submit; the earlier save added none.
        JsonNode records = as(first, first, HttpMethod.GET, BASE + "/" + line + "/records", null).json();
        assertThat(records.get("totalElements").asInt()).isEqualTo(1);
        assertThat(records.get("content").get(0).get("quotationPrice").asText()).isEqualTo("95");
        long recordId = records.get("content").get(0).get("recordId").asLong();
        assertThat(as(first, first, HttpMethod.GET, BASE + "/" + recordId, null).json().get("quotationPrice").decimalValue())
                .isEqualByComparingTo("95");
        // Under another tenant's path the same id yields an empty or non-JSON body, which as turns
        // into a JSON null.
        assertThat(as(first, first, HttpMethod.GET, "/v1/7549/rfx/quotation/" + recordId, null).json().isNull()).isTrue();
        JsonNode history = as(first, first, HttpMethod.GET, BASE + "/history?quotationHeaderId=" + quotation + "&rfxLineItemId=" + rfx.item(),
                null).json();
        assertThat(history.get(0).get("quotationPrice").decimalValue()).isEqualByComparingTo("95");
        // The history entry reflects the rank after the second supplier's lower bid.
        assertThat(history.get(0).get("rank").asLong()).isEqualTo(2L);

        List<Map<String, Object>> takeBack = List.of(Map.of("quotationLineId", line, "quotationHeaderId", quotation));
        assertThat(as(first, first, HttpMethod.POST, BASE + "/lines/takeback", takeBack).status()).isEqualTo(200);
        assertThat(as(first, first, HttpMethod.GET, BASE + "/" + quotation + "/lines", null).json().get("content").get(0)
                .get("quotationLineStatus").asText()).isEqualTo("TAKEN_BACK");
        // Take-back also removes the line's quotation record.
        assertThat(as(first, first, HttpMethod.GET, BASE + "/" + line + "/records", null).json().get("totalElements").asInt()).isZero();
        // only a submitted line can be taken back
        assertThat(as(first, first, HttpMethod.POST, BASE + "/lines/takeback", takeBack).json().get("code").asText())
                .isEqualTo("error.no_quotation_or_quotation_end");
    }

    @Test
    void quotationRecordsCrudRefusesAStaleVersion() throws Exception {
        // The line id 754999 belongs to no seeded RFx; the record is created directly.
        Reply created = as(TENANT, 1, HttpMethod.POST, BASE, Map.of("tenantId", TENANT, "quotationLineId", 754999, "quotationPrice", 12));
        assertThat(created.status()).isEqualTo(200);
        JsonNode page = as(TENANT, 1, HttpMethod.GET, BASE + "?quotationLineId=754999", null).json();
        long recordId = page.get("content").get(0).get("recordId").asLong();
        assertThat(as(TENANT, 1, HttpMethod.GET, BASE + "/" + recordId, null).json().get("quotationPrice").decimalValue())
                .isEqualByComparingTo("12");

        // A new record starts at version 1. The first update moves it to 2, so sending version 1
        // again is stale and refused.
        Map<String, Object> change = Map.of("recordId", recordId, "objectVersionNumber", 1, "quotationRemark", "复核");
        assertThat(as(TENANT, 1, HttpMethod.PUT, BASE, change).json().get("objectVersionNumber").asLong()).isEqualTo(2L);
        assertThat(as(TENANT, 1, HttpMethod.PUT, BASE, change).json().get("code").asText()).isEqualTo("error.optimistic_lock");

        // Deletion has to send the current version, 2; only the query after it is checked.
        as(TENANT, 1, HttpMethod.DELETE, BASE, Map.of("recordId", recordId, "objectVersionNumber", 2));
        assertThat(as(TENANT, 1, HttpMethod.GET, BASE + "?quotationLineId=754999", null).json().get("totalElements").asInt()).isZero();
    }

    @Test
    void attachmentsExportsAndConfigurationDetails() throws Exception {
        long id = 754100L;
        // The first supplier that seedAuction invites for this id.
        long supplier = id + 1;
        // the item's released quotation template hands its configuration lines to the RFx line
        quotationTemplate(TENANT, "QT-NB", id, "CPU", "处理器", true, "MEM", "内存", false);
        // The template is made first because release reads the item's quotation details while
        // saving the RFx lines, and its dimension uses this same item id.
        Rfx rfx = seedAuction(TENANT, id);
        long quotation = rfx.quotations().get(0);

        // the header attachment counts only when the file service holds a file under its uuid
        mvc.perform(multipart("/v1/7540/files/multipart").file(new MockMultipartFile("file", "biz.txt", "text/plain", "x".getBytes()))
                .param("bucketName", "ssrc-rfx-quotationheader").param("fileName", "biz.txt").param("attachmentUUID", "qa-biz-754101"));
        // No file exists under this uuid, so the flag stays 0.
        as(supplier, supplier, HttpMethod.POST, BASE + "/header/attachment", Map.of("quotationHeaderId", quotation, "techAttachmentUuid", "qa-none"));
        assertThat(jdbc.queryForObject("SELECT submit_attachment_flag FROM ssrc_quotation_header WHERE quotation_header_id = ?",
                Integer.class, quotation)).isZero();
        as(supplier, supplier, HttpMethod.POST, BASE + "/header/attachment", Map.of("quotationHeaderId", quotation, "businessAttachmentUuid", "qa-biz-754101"));
        assertThat(jdbc.queryForObject("SELECT submit_attachment_flag FROM ssrc_quotation_header WHERE quotation_header_id = ?",
                Integer.class, quotation)).isEqualTo(1);

        // Path parts: tenant, RFx id, quotation header id, RFx line item id.
        String details = "/v1/7540/rfx/" + rfx.id() + "/" + quotation + "/" + rfx.item() + "/supQuotationDetails";
        // One row per configuration line; the first is CPU, whose quantity the template marks as
        // required.
        ArrayNode rows = (ArrayNode) as(supplier, supplier, HttpMethod.GET, details, null).json();
        assertThat(rows).hasSize(2);
        assertThat(rows.get(0).get("quantityNature").asText()).isEqualTo("REQUIRED");
        JsonNode line = as(supplier, supplier, HttpMethod.GET, BASE + "/" + quotation + "/lines", null).json().get("content").get(0);
        assertThat(rows.get(0).get("quotationLineId").asLong()).isEqualTo(line.get("quotationLineId").asLong());
        // a required quantity left empty stops the submission
        assertThat(submit(supplier, quotation, 80).json().get("message").asText()).contains("error.quotation_detail.necessary_field.failed");

        ((ObjectNode) rows.get(0)).put("configQuantity", 2).put("configUnitPrice", 30);
        ((ObjectNode) rows.get(1)).put("configQuantity", 4).put("configUnitPrice", 5);
        // CPU 2 × 30 = 60 and MEM 4 × 5 = 20, so the line price becomes 80 and the line is flagged
        // as priced from details.
        assertThat(as(supplier, supplier, HttpMethod.POST, "/v1/7540/rfx/saveOrUpdate", rows).status()).isEqualTo(200);
        JsonNode stored = as(supplier, supplier, HttpMethod.GET, details, null).json();
        assertThat(stored.get(0).get("configCost").decimalValue()).isEqualByComparingTo("60");
        line = as(supplier, supplier, HttpMethod.GET, BASE + "/" + quotation + "/lines", null).json().get("content").get(0);
        assertThat(line.get("currentQuotationPrice").decimalValue()).isEqualByComparingTo("80");
        assertThat(line.get("quotationDetailFlag").asInt()).isEqualTo(1);

        // With every required quantity filled, the same price of 80 now submits.
        assertThat(submit(supplier, quotation, 80).status()).isEqualTo(200);
        // Row 0 holds the headings, so row 1 is the single supplier line.
        Sheet lines = sheet(as(supplier, supplier, HttpMethod.GET, BASE + "/export?quotationHeaderId=" + quotation, null));
        assertThat(lines.getRow(1).getCell(1).getStringCellValue()).isEqualTo("NB-01");
        assertThat(lines.getRow(1).getCell(6).getStringCellValue()).isEqualTo("已提交");
        // The auction export shows the item name in column 2, the number 1 in column 3 and the
        // status in column 4.
        Sheet auction = sheet(as(supplier, supplier, HttpMethod.GET, BASE + "/rfa/export?quotationHeaderId=" + quotation, null));
        assertThat(auction.getRow(1).getCell(2).getStringCellValue()).isEqualTo("笔记本");
        assertThat(auction.getRow(1).getCell(3).getNumericCellValue()).isEqualTo(1.0);
        assertThat(auction.getRow(1).getCell(4).getStringCellValue()).isEqualTo("已提交");
    }

    /**
     * The reply must be an xlsx body. Its first sheet has to end at row index 1, one heading row
     * and one data row.
     */
    private Sheet sheet(Reply reply) throws Exception {
        assertThat(reply.result().getResponse().getContentType()).contains("spreadsheetml");
        Sheet sheet = new XSSFWorkbook(new ByteArrayInputStream(reply.result().getResponse().getContentAsByteArray())).getSheetAt(0);
        assertThat(sheet.getLastRowNum()).isEqualTo(1);
        return sheet;
    }
}
