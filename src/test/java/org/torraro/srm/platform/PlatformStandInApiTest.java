/*
 * Exercises, through the application's HTTP API, the platform services the sourcing jobs rely on:
 * value set meanings, purchase request lines fetched over HTTP, the Excel export and the import
 * host. Each test seeds data, either with JdbcTemplate or with earlier API calls, and then checks
 * the answer and, where it matters, the tables. Requests go through the get, post and mvc helpers
 * inherited from ApiTestSupport. The two import tests share a helper that builds a released source
 * template and a NEW RFx header. The JSON import sends rows built by lineRow, while the upload
 * test builds its workbook with Apache POI. The export test reads the answered bytes back with POI
 * to check the sheet, the header and the rows.
 */
package org.torraro.srm.platform;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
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
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.torraro.srm.ApiTestSupport;

/**
 * The platform stand-ins as the jobs use them: LOV meanings, a Feign client reaching its stand-in
 * over HTTP, the Excel export with document numbers from the code rules, the import host.
 */
class PlatformStandInApiTest extends ApiTestSupport {

    /** a tenant of its own, so the data made here stays out of the other tests' answers */
    private static final long TENANT = 9300;

    /**
     * Writes fixture rows straight into tables and reads back what the API stored, bypassing the
     * endpoints under test.
     */
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Builds one score indicator body for the test tenant, with a name equal to its code, scores 0
     * to 100, default 60, enabled, and the given type; the type is the value the value set lookup
     * later turns into a meaning.
     */
    private static Map<String, Object> indicator(String code, String type) {
        Map<String, Object> row = new HashMap<>();
        row.put("tenantId", TENANT);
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
        // Reads the expected meaning from the lov_value table itself, so the assertion does not
        // depend on the seeded wording.
        String meaning = jdbcTemplate.queryForObject(
                "SELECT meaning FROM lov_value WHERE lov_code = 'SSRC.INDICATE_TYPE' AND value = 'SCORE'", String.class);
        // Saves two indicators in one list: one whose type is in the SSRC.INDICATE_TYPE set and
        // one whose type is outside it.
        assertThat(post("/v1/{tenant}/score-indicate", List.of(indicator("LOVSCORE", "SCORE"), indicator("LOVODD", "NO_SUCH_TYPE")), TENANT).status)
                .isEqualTo(200);

        // The code filter LOV matches both LOVODD and LOVSCORE; sorted ascending, LOVODD is at
        // index 0 and LOVSCORE at index 1, and the index-based assertions below rely on that
        // order.
        JsonNode content = get("/v1/{tenant}/score-indicate?indicateCode=LOV&sort=indicateCode,asc", TENANT).json.get("content");

        assertThat(content.get(1).get("indicateCode").asText()).isEqualTo("LOVSCORE");
        // The meaning must also be non-blank, so an empty seeded meaning could not pass as a
        // match.
        assertThat(content.get(1).get("indicateTypeMeaning").asText()).isEqualTo(meaning).isNotBlank();
        // a code outside the value set has no meaning
        assertThat(content.get(0).get("indicateTypeMeaning")).isNull();
    }

    @Test
    void purchaseRequestLinesComeFromTheStandInOverHttp() throws Exception {
        // One parameterised insert serves every row; company, company name and currency are fixed
        // in the SQL, and the rest comes from each update call.
        String insert = "INSERT INTO stub_pr_line (pr_header_id, tenant_id, display_pr_num, display_line_num, company_id,"
                + " company_name, item_code, quantity, currency_code, pr_line_status_code) VALUES (?, ?, ?, ?, 1, 'ACME', ?, ?, 'CNY', ?)";
        // Two approved lines of PRX-501 under the test tenant, a cancelled line of PRX-502 and an
        // approved line under tenant 9301; only the first two are expected back, so the lookup
        // must drop both the cancelled status and the other tenant.
        jdbcTemplate.update(insert, 501, TENANT, "PRX-501", "1", "ITEM-A", 5, "APPROVED");
        jdbcTemplate.update(insert, 501, TENANT, "PRX-501", "2", "ITEM-B", 7, "APPROVED");
        jdbcTemplate.update(insert, 502, TENANT, "PRX-502", "1", "ITEM-C", 1, "CANCELLED");
        jdbcTemplate.update(insert, 503, TENANT + 1, "PRX-503", "1", "ITEM-D", 1, "APPROVED");

        // The displayPrNum filter PRX matches all four inserted numbers, so the total of 2 comes
        // from the status and tenant filtering alone.
        JsonNode page = get("/v1/{tenant}/share/application?displayPrNum=PRX&page=0&size=10", TENANT).json;

        assertThat(page.get("totalElements").asInt()).isEqualTo(2);
        List<String> items = new ArrayList<>();
        // Flattens each line to item/number/quantity; the quantity is read as a decimal and cut to
        // int, so 5 in the table compares as 5 whatever scale the answer carries.
        page.get("content").forEach(line -> items.add(line.get("itemCode").asText() + "/" + line.get("displayPrNum").asText()
                + "/" + line.get("quantity").decimalValue().intValue()));
        assertThat(items).containsExactly("ITEM-A/PRX-501/5", "ITEM-B/PRX-501/7");
    }

    /**
     * An RFx made by the jobs (a source template saved and released, the RFx created on its latest
     * copy), and an operation unit its lines can name.
     */
    private long rfxHeaderWithOperationUnit() throws Exception {
        // Operation unit OU-IMP of company 1 under the test tenant; the valid import row names it,
        // and the failing row names a code with no such unit.
        jdbcTemplate.update("INSERT INTO hpfm_operation_unit (tenant_id, company_id, ou_code, ou_name) VALUES (?, 1, 'OU-IMP', '导入业务实体')", TENANT);
        // The body has more pairs than a single Map.of call accepts (ten at most), so it is built
        // in a mutable HashMap and completed with putAll.
        Map<String, Object> template = new HashMap<>(Map.of("templateName", "导入模板", "sourceCategory", "RFQ", "releaseApproveType", "SELF",
                "resultApproveType", "SELF", "bidRuleType", "NONE", "qualificationType", "NONE", "expertScoreType", "NONE",
                "openBidOrder", "SYNC", "subjectMatterRule", "NONE", "validDateInputType", "NOT_REQUIRED"));
        template.putAll(Map.of("sourceMethod", "INVITE", "minVendorNumber", 1, "autoDeferFlag", 0));
        JsonNode saved = post("/v1/{tenant}/source-template", template, TENANT).json;
        // Release is sent the full template as read back by id, wrapped in a list, rather than the
        // saved answer.
        assertThat(post("/v1/{tenant}/source-template/release", List.of(get("/v1/{tenant}/source-template/{id}", TENANT,
                saved.get("templateId").asLong()).json), TENANT).status).isEqualTo(200);
        // The RFx has to be created on the latest released copy, which is found by template
        // number.
        long templateId = get("/v1/{tenant}/source-template/latest?templateNum={n}", TENANT, saved.get("templateNum").asText())
                .json.at("/content/0/templateId").asLong();
        Answer created = post("/v1/{tenant}/rfx", Map.of("templateId", templateId, "rfxTitle", "导入询价", "companyId", 1,
                "companyName", "ACME"), TENANT);
        // The whole answer serves as the assertion description, so a failure shows the full
        // response.
        assertThat(created.json.get("rfxStatus").asText()).as(created.toString()).isEqualTo("NEW");
        return created.json.get("rfxHeaderId").asLong();
    }

    /**
     * Builds one JSON import row whose keys match the header names of the workbook test: quantity
     * 10, unit EA, not tax-included, and a fixed demand date string.
     */
    private static Map<String, Object> lineRow(long num, String itemName, String ouCode) {
        Map<String, Object> row = new HashMap<>();
        row.put("rfxLineItemNum", num);
        row.put("itemName", itemName);
        row.put("ouCode", ouCode);
        row.put("uomCode", "EA");
        row.put("rfxQuantity", 10);
        row.put("isTaxIncludedFlag", "N");
        row.put("demandDateString", "2027-01-20");
        return row;
    }

    @Test
    void importOfAnUploadedWorkbookRunsTheTemplatesValidatorAndHandler() throws Exception {
        long rfxHeaderId = rfxHeaderWithOperationUnit();
        byte[] workbook;
        // Builds the workbook in memory and serialises it to bytes; try-with-resources closes both
        // the book and the stream before the upload.
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new java.io.ByteArrayOutputStream()) {
            Sheet sheet = book.createSheet();
            // Row 0 carries the field names, the same keys lineRow uses. It is followed by one
            // valid row and one row naming an unknown operation unit.
            String[] names = {"rfxLineItemNum", "itemName", "ouCode", "uomCode", "rfxQuantity", "isTaxIncludedFlag", "demandDateString"};
            Object[][] rows = {names, {1, "螺丝", "OU-IMP", "EA", 10, "N", "2027-01-20"}, {2, "螺母", "NO-SUCH-OU", "EA", 5, "N", "2027-01-20"}};
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < names.length; c++) {
                    // Integers become numeric cells and everything else string cells;
                    // setCellValue(double) receives the int by widening, so a quantity arrives as
                    // a numeric cell such as 10.0.
                    if (rows[r][c] instanceof Integer) {
                        row.createCell(c).setCellValue((Integer) rows[r][c]);
                    } else {
                        row.createCell(c).setCellValue((String) rows[r][c]);
                    }
                }
            }
            book.write(out);
            workbook = out.toByteArray();
        }

        // Multipart upload under the part name file, with no content type, and rfxHeaderId as a
        // request parameter; the template code in the path picks the validator and handler that
        // run.
        MvcResult result = mvc.perform(
                MockMvcRequestBuilders.multipart("/v1/{tenant}/import/SSRC.RFX_QUOTATION.ITEM", TENANT)
                        .file(new MockMultipartFile("file", "lines.xlsx", null, workbook))
                        .param("rfxHeaderId", String.valueOf(rfxHeaderId))).andReturn();
        // Decodes the body as UTF-8 explicitly, so the non-ASCII text in the answer is read
        // correctly.
        JsonNode answer = objectMapper.readTree(result.getResponse().getContentAsString(StandardCharsets.UTF_8));

        assertThat(answer.get("imported").asInt()).as(answer.toString()).isEqualTo(1);
        // Sheet rows are counted from the header at 0, so the second data row, the one naming
        // NO-SUCH-OU, is reported as row 2.
        assertThat(answer.get("errors").get(0).get("row").asInt()).isEqualTo(2);
        assertThat(answer.get("errors").get(0).get("message").asText()).isEqualTo("ou_code.no.found");
        // Only the valid row reached the table, so a validator failure on one row does not block
        // the others.
        assertThat(jdbcTemplate.queryForList("SELECT item_name FROM ssrc_rfx_line_item WHERE rfx_header_id = ?", String.class, rfxHeaderId))
                .containsExactly("螺丝");
    }

    @Test
    void aChunkTheHandlerRefusesIsRolledBackAndEveryRowOfItReported() throws Exception {
        long rfxHeaderId = rfxHeaderWithOperationUnit();
        // both rows pass the validator; the batch handler refuses a chunk that repeats a line number
        Answer answer = post("/v1/{tenant}/import/SSRC.RFX_QUOTATION.ITEM?rfxHeaderId={id}",
                List.of(lineRow(7, "垫圈", "OU-IMP"), lineRow(7, "垫片", "OU-IMP")), TENANT, rfxHeaderId);

        // The refusal applies to the chunk as a whole, so the counts are 0 imported and 2 failed
        // rather than 1 and 1; errors is read at index 1, which means there is one entry per row.
        assertThat(answer.json.get("imported").asInt()).as(answer.toString()).isZero();
        assertThat(answer.json.get("failed").asInt()).isEqualTo(2);
        assertThat(answer.json.get("errors").get(1).get("message").asText()).isEqualTo("rfx_line_item_num.repeat");
        // The table check confirms the rollback itself, not just the reported counts.
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ssrc_rfx_line_item WHERE rfx_header_id = ?", Integer.class, rfxHeaderId))
                .isZero();

        // An unknown template code under tenant 0 answers 400 with an error code body instead of
        // running any import.
        Answer unknown = post("/v1/0/import/NO.SUCH.TEMPLATE", List.of(lineRow(1, "x", "OU-IMP")));
        assertThat(unknown.status).isEqualTo(400);
        assertThat(unknown.json.get("code").asText()).isEqualTo("error.import.template_not_found");
    }

    @Test
    void excelExportAnswersTheRowsOfTheJobAsXlsx() throws Exception {
        List<String> nums = new ArrayList<>();
        // Creates two projects under the test tenant whose names share the prefix that the export
        // filter uses.
        for (String name : List.of("导出项目甲", "导出项目乙")) {
            Map<String, Object> project = new HashMap<>();
            project.put("projectName", name);
            project.put("projectAddress", "上海");
            Answer created = post("/v1/{tenant}/project", project, TENANT);
            assertThat(created.status).as(created.toString()).isEqualTo(200);
            nums.add(created.json.get("projectNum").asText());
        }
        // numbers of the code rule SSRC.PROJECT_NUM: unique and rising
        assertThat(nums.get(1)).isNotEqualTo(nums.get(0)).isGreaterThan(nums.get(0));

        // The export takes query parameters the same way a listing does; the name prefix limits it
        // to the two projects made above.
        Answer export = get("/v1/{tenant}/project/export?projectName=导出项目", TENANT);

        // The Office Open XML spreadsheet content type contains spreadsheetml.
        assertThat(export.result.getResponse().getContentType()).contains("spreadsheetml");
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(export.result.getResponse().getContentAsByteArray()))) {
            Sheet sheet = workbook.getSheetAt(0);
            assertThat(sheet.getSheetName()).isEqualTo("项目信息列表导出");
            Row head = sheet.getRow(0);
            assertThat(head.getCell(0).getStringCellValue()).isEqualTo("项目编码");
            assertThat(head.getCell(2).getStringCellValue()).isEqualTo("项目名称");
            // getLastRowNum is zero-based, so 2 means a header plus exactly two data rows.
            assertThat(sheet.getLastRowNum()).isEqualTo(2);
            List<String> rows = new ArrayList<>();
            // Column 0 holds the project number and column 2 the name; the row order is not fixed,
            // hence containsExactlyInAnyOrder below.
            for (int i = 1; i <= 2; i++) {
                rows.add(sheet.getRow(i).getCell(0).getStringCellValue() + "/" + sheet.getRow(i).getCell(2).getStringCellValue());
            }
            assertThat(rows).containsExactlyInAnyOrder(nums.get(0) + "/导出项目甲", nums.get(1) + "/导出项目乙");
        }
    }
}
