/*
 * Stand-in for the import platform's host (the service that loads the project's import handlers):
 *   POST /v1/{organizationId}/import/{templateCode}
 * takes either an uploaded .xlsx (multipart part "file"; first sheet, first row = the JSON property
 * names, one row per record) or a JSON array of row objects, plus the import arguments as query
 * parameters. Each argument is read as a JSON value when it is one (rfxHeaderId=12 gives the Integer
 * 12, quotationHeaderId="12" the String "12"), else as text; tenantId defaults to the
 * organizationId (Integer). Every row, as JSON text, goes through the template's validators, then
 * the valid rows through its handler (a batch handler in chunks of getSize()), each row or chunk in
 * its own transaction. The answer counts the rows and lists each failed row with its reason.
 */
package org.torraro.boot.imported.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/v1/{organizationId}/import")
public class ImportHostController {

    private final ImportHost importHost;
    private final ObjectMapper objectMapper;

    public ImportHostController(ImportHost importHost, ObjectMapper objectMapper) {
        this.importHost = importHost;
        this.objectMapper = objectMapper;
    }

    @PostMapping(value = "/{templateCode}", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    public Map<String, Object> importExcel(@PathVariable Long organizationId, @PathVariable String templateCode,
                                           @RequestParam("file") MultipartFile file,
                                           @RequestParam Map<String, String> params) throws Exception {
        List<String> rows;
        try (InputStream in = file.getInputStream()) {
            rows = readRows(in);
        }
        return importHost.run(templateCode, args(organizationId, params), rows);
    }

    @PostMapping(value = "/{templateCode}", consumes = MediaType.APPLICATION_JSON_VALUE)
    public Map<String, Object> importJson(@PathVariable Long organizationId, @PathVariable String templateCode,
                                          @RequestBody List<JsonNode> body,
                                          @RequestParam Map<String, String> params) throws Exception {
        List<String> rows = new ArrayList<>();
        for (JsonNode row : body) {
            rows.add(objectMapper.writeValueAsString(row));
        }
        return importHost.run(templateCode, args(organizationId, params), rows);
    }

    private Map<String, Object> args(Long organizationId, Map<String, String> params) {
        Map<String, Object> args = new HashMap<>();
        params.forEach((name, text) -> {
            if (!"file".equals(name)) {
                args.put(name, jsonValue(text));
            }
        });
        args.putIfAbsent("tenantId", organizationId.intValue());
        return args;
    }

    private Object jsonValue(String text) {
        try {
            return objectMapper.readValue(text, Object.class);
        } catch (Exception e) {
            return text;
        }
    }

    /** rows of the first sheet as JSON objects keyed by the titles of the first row; blank rows are skipped */
    private List<String> readRows(InputStream in) throws Exception {
        List<String> rows = new ArrayList<>();
        try (XSSFWorkbook workbook = new XSSFWorkbook(in)) {
            Sheet sheet = workbook.getSheetAt(0);
            Row head = sheet.getRow(sheet.getFirstRowNum());
            if (head == null) {
                return rows;
            }
            Map<Integer, String> names = new LinkedHashMap<>();
            for (Cell cell : head) {
                String name = cell.getCellType() == CellType.STRING ? cell.getStringCellValue().trim() : "";
                if (!name.isEmpty()) {
                    names.put(cell.getColumnIndex(), name);
                }
            }
            for (int index = head.getRowNum() + 1; index <= sheet.getLastRowNum(); index++) {
                Row row = sheet.getRow(index);
                ObjectNode json = objectMapper.createObjectNode();
                if (row != null) {
                    names.forEach((column, name) -> put(json, name, row.getCell(column)));
                }
                if (json.size() > 0) {
                    rows.add(objectMapper.writeValueAsString(json));
                }
            }
        }
        return rows;
    }

    private static void put(ObjectNode json, String name, Cell cell) {
        if (cell == null) {
            return;
        }
        CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
        switch (type) {
            case STRING:
                if (!cell.getStringCellValue().isEmpty()) {
                    json.put(name, cell.getStringCellValue());
                }
                break;
            case BOOLEAN:
                json.put(name, cell.getBooleanCellValue());
                break;
            case NUMERIC:
                if (DateUtil.isCellDateFormatted(cell)) {
                    Date date = cell.getDateCellValue();
                    String pattern = "00:00:00".equals(new SimpleDateFormat("HH:mm:ss").format(date))
                            ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss";
                    json.put(name, new SimpleDateFormat(pattern).format(date));
                } else {
                    double number = cell.getNumericCellValue();
                    if (number == Math.rint(number) && Math.abs(number) < 1e15) {
                        json.put(name, (long) number);
                    } else {
                        json.put(name, BigDecimal.valueOf(number));
                    }
                }
                break;
            default:
                break;
        }
    }
}
