package org.torraro.srm.platform;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.torraro.srm.ApiTestSupport;

/**
 * The platform stand-ins as the jobs use them: LOV meanings, a Feign client reaching its stand-in
 * over HTTP, the Excel export with document numbers from the code rules, the import host.
 */
class PlatformStandInApiTest extends ApiTestSupport {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    private static Map<String, Object> indicator(String code, String type) {
        Map<String, Object> row = new HashMap<>();
        row.put("tenantId", 0);
        row.put("indicateCode", code);
        row.put("indicateName", code);
        row.put("maxScore", 100);
        row.put("minScore", 0);
        row.put("defaultScore", 60);
        row.put("enabledFlag", 1);
        row.put("indicateType", type);
        return row;
    }

    @Test
    void processLovValueFillsMeaningsInsideThePage() throws Exception {
        String meaning = jdbcTemplate.queryForObject(
                "SELECT meaning FROM lov_value WHERE lov_code = 'SSRC.INDICATE_TYPE' AND value = 'BUSINESS'", String.class);
        assertThat(post("/v1/0/score-indicate", List.of(indicator("LOVBIZ", "BUSINESS"), indicator("LOVODD", "NO_SUCH_TYPE"))).status)
                .isEqualTo(200);

        JsonNode content = get("/v1/0/score-indicate?indicateCode=LOV&sort=indicateCode,asc").json.get("content");

        assertThat(content.get(0).get("indicateCode").asText()).isEqualTo("LOVBIZ");
        assertThat(content.get(0).get("indicateTypeMeaning").asText()).isEqualTo(meaning).isNotBlank();
        // a code outside the value set has no meaning
        assertThat(content.get(1).get("indicateTypeMeaning")).isNull();
    }

    @Test
    void purchaseRequestLinesComeFromTheStandInOverHttp() throws Exception {
        String insert = "INSERT INTO stub_pr_line (pr_header_id, tenant_id, display_pr_num, display_line_num, company_id,"
                + " company_name, item_code, quantity, currency_code, pr_line_status_code) VALUES (?, ?, ?, ?, 1, 'ACME', ?, ?, 'CNY', ?)";
        jdbcTemplate.update(insert, 501, 0, "PRX-501", "1", "ITEM-A", 5, "APPROVED");
        jdbcTemplate.update(insert, 501, 0, "PRX-501", "2", "ITEM-B", 7, "APPROVED");
        jdbcTemplate.update(insert, 502, 0, "PRX-502", "1", "ITEM-C", 1, "CANCELLED");
        jdbcTemplate.update(insert, 503, 9, "PRX-503", "1", "ITEM-D", 1, "APPROVED");

        JsonNode page = get("/v1/0/share/application?displayPrNum=PRX&page=0&size=10").json;

        assertThat(page.get("totalElements").asInt()).isEqualTo(2);
        List<String> items = new ArrayList<>();
        page.get("content").forEach(line -> items.add(line.get("itemCode").asText() + "/" + line.get("displayPrNum").asText()
                + "/" + line.get("quantity").decimalValue().intValue()));
        assertThat(items).containsExactly("ITEM-A/PRX-501/5", "ITEM-B/PRX-501/7");
    }

    @Test
    void excelExportAnswersTheRowsOfTheJobAsXlsx() throws Exception {
        List<String> nums = new ArrayList<>();
        for (String name : List.of("导出项目甲", "导出项目乙")) {
            Map<String, Object> project = new HashMap<>();
            project.put("projectName", name);
            project.put("projectAddress", "上海");
            Answer created = post("/v1/0/project", project);
            assertThat(created.status).as(created.toString()).isEqualTo(200);
            nums.add(created.json.get("projectNum").asText());
        }
        // numbers of the code rule SSRC.PROJECT_NUM: unique and rising
        assertThat(nums.get(1)).isNotEqualTo(nums.get(0)).isGreaterThan(nums.get(0));

        Answer export = get("/v1/0/project/export?projectName=导出项目");

        assertThat(export.result.getResponse().getContentType()).contains("spreadsheetml");
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(export.result.getResponse().getContentAsByteArray()))) {
            Sheet sheet = workbook.getSheetAt(0);
            assertThat(sheet.getSheetName()).isEqualTo("项目信息列表导出");
            Row head = sheet.getRow(0);
            assertThat(head.getCell(0).getStringCellValue()).isEqualTo("项目编码");
            assertThat(head.getCell(2).getStringCellValue()).isEqualTo("项目名称");
            assertThat(sheet.getLastRowNum()).isEqualTo(2);
            List<String> rows = new ArrayList<>();
            for (int i = 1; i <= 2; i++) {
                rows.add(sheet.getRow(i).getCell(0).getStringCellValue() + "/" + sheet.getRow(i).getCell(2).getStringCellValue());
            }
            assertThat(rows).containsExactlyInAnyOrder(nums.get(0) + "/导出项目甲", nums.get(1) + "/导出项目乙");
        }
    }
}
