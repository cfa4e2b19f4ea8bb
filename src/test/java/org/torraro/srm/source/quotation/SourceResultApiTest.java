package org.torraro.srm.source.quotation;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * Source results: list, directory list, detail, lookup by id, directory create and return,
 * update, sync through the interface platform, abandon, Excel export.
 */
class SourceResultApiTest extends QuotationTestSupport {

    private static final long TENANT = 7520L;
    private static final String BASE = "/v1/7520/source/result";

    private long result(String itemCode, double price, Long supplierId) {
        jdbc.update("INSERT INTO ssrc_source_result (tenant_id, source_header_id, source_num, source_from, source_type, supplier_company_id,"
                + " supplier_company_name, supplier_id, item_code, item_name, item_num, quantity, unit_price, price_batch_quantity,"
                + " batch_quantity_price, sync_status, finish_date, info_type, price_category, source_id) VALUES (7520, 75200, 'RFX75200',"
                + " 'RFX', 'NORMAL', 75201, '华强', ?, ?, '物料', 1, 10, ?, 1, ?, 'UNSYNCHRONIZED', NOW() - INTERVAL 1 MINUTE, '0', 'STANDARD', 75299)",
                supplierId, itemCode, price, price);
        return jdbc.queryForObject("SELECT MAX(result_id) FROM ssrc_source_result", Long.class);
    }

    @Test
    void resultsAreListedChangedSyncedAbandonedAndExported() throws Exception {
        jdbc.update("INSERT INTO sslm_supplier (supplier_id, tenant_id, supplier_company_id, supplier_num, supplier_name) VALUES (75201, 7520, 75201, 'S-HQ', '华强电子')");
        long first = result("RS-A", 100, 75201L);
        long second = result("RS-B", 20, 75201L);

        JsonNode page = as(TENANT, 1, HttpMethod.GET, BASE + "/list?size=1", null).json();
        assertThat(page.get("totalElements").asInt()).isEqualTo(2);
        JsonNode row = page.get("content").get(0);
        assertThat(row.get("syncStatusMeaning").asText()).isEqualTo("未导入");
        assertThat(row.get("supplierName").asText()).isEqualTo("华强电子");
        assertThat(as(TENANT, 1, HttpMethod.GET, BASE + "/75200/details?size=1", null).json().get("totalElements").asInt()).isEqualTo(2);
        assertThat(as(TENANT, 1, HttpMethod.POST, BASE, List.of(second)).json().get(0).get("itemCode").asText()).isEqualTo("RS-B");

        // a result made a catalogue product leaves the directory list until it is returned
        as(TENANT, 1, HttpMethod.POST, BASE + "/directory/create", List.of(first));
        assertThat(as(TENANT, 1, HttpMethod.GET, BASE + "/directory/list", null).json().get("content").findValuesAsText("itemCode"))
                .containsExactly("RS-B");
        as(TENANT, 1, HttpMethod.POST, BASE + "/directory/return", List.of(first));
        assertThat(as(TENANT, 1, HttpMethod.GET, BASE + "/directory/list", null).json().get("totalElements").asInt()).isEqualTo(2);

        ObjectNode change = (ObjectNode) as(TENANT, 1, HttpMethod.POST, BASE, List.of(first)).json().get(0);
        change.put("priceBatchQuantity", 2).put("plannedDeliveryDate", 7);
        as(TENANT, 1, HttpMethod.POST, BASE + "/update", List.of(change));
        assertThat(jdbc.queryForObject("SELECT batch_quantity_price FROM ssrc_source_result WHERE result_id = ?", java.math.BigDecimal.class, first))
                .isEqualByComparingTo("200");

        change.put("objectVersionNumber", change.get("objectVersionNumber").asLong() + 1);
        JsonNode synced = as(TENANT, 1, HttpMethod.POST, BASE + "/sync", List.of(change)).json();
        assertThat(synced.get("responseStatus").asText()).isEqualTo("SUCCESS");
        JsonNode stored = as(TENANT, 1, HttpMethod.POST, BASE, List.of(first)).json().get(0);
        assertThat(stored.get("syncStatus").asText()).isEqualTo("SYNCHRONIZED");
        assertThat(stored.get("erpNumber").asText()).isEqualTo(synced.get("itfBaseBOS").get(0).get("erpNum").asText());
        assertThat(as(TENANT, 1, HttpMethod.POST, BASE + "/abandon", List.of(first)).json().get("code").asText())
                .isEqualTo("error.source_result.cannot_abandon");

        as(TENANT, 1, HttpMethod.POST, BASE + "/abandon", List.of(second));
        assertThat(jdbc.queryForObject("SELECT sync_status FROM ssrc_source_result WHERE result_id = ?", String.class, second)).isEqualTo("ABANDON");

        Reply export = as(TENANT, 1, HttpMethod.GET, BASE + "/export", null);
        Sheet sheet = new XSSFWorkbook(new ByteArrayInputStream(export.result().getResponse().getContentAsByteArray())).getSheetAt(0);
        assertThat(sheet.getLastRowNum()).isEqualTo(2);
        assertThat(sheet.getRow(0).getCell(0).getStringCellValue()).isEqualTo("导入状态");
        assertThat(sheet.getRow(1).getCell(0).getStringCellValue()).isEqualTo("已放弃");
    }
}
