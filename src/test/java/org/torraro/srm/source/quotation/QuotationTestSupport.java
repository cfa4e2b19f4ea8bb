package org.torraro.srm.source.quotation;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.torraro.core.redis.RedisHelper;
import org.torraro.srm.ApiTestSupport;

/**
 * Calls as a given user of a given organization (a supplier's organization is its tenant), and
 * makes sourcing documents through the program's jobs: a released source template, an RFx created,
 * saved with its lines and invited suppliers and released, and the suppliers' participation, which
 * opens their quotations. Master data (companies, items) is seeded by SQL.
 */
abstract class QuotationTestSupport extends ApiTestSupport {

    @Autowired
    protected JdbcTemplate jdbc;

    @Autowired
    protected RedisHelper redisHelper;

    record Reply(int status, JsonNode json, MvcResult result) {
        @Override
        public String toString() {
            return status + " " + json;
        }
    }

    /**
     * An RFx made by the jobs: its number, its line item ids and, per invited supplier (tenant and
     * company id+1, id+2, ...), the id of the quotation header its participation opened.
     */
    record Rfx(long id, String num, List<Long> items, List<Long> quotations) {
        long item() {
            return items.get(0);
        }
    }

    Reply as(long organizationId, long userId, HttpMethod method, String url, Object body) throws Exception {
        MockHttpServletRequestBuilder builder = request(method, url).header("X-User-Id", userId)
                .header("X-Tenant-Id", organizationId).header("X-Organization-Id", organizationId);
        if (body != null) {
            builder.contentType(MediaType.APPLICATION_JSON).content(objectMapper.writeValueAsString(body));
        }
        MvcResult result = mvc.perform(builder).andReturn();
        String content = result.getResponse().getContentAsString(StandardCharsets.UTF_8);
        JsonNode json = content.isEmpty() || !content.startsWith("{") && !content.startsWith("[")
                ? objectMapper.nullNode() : objectMapper.readTree(content);
        return new Reply(result.getResponse().getStatus(), json, result);
    }

    private JsonNode ok(Reply reply) {
        assertThat(reply.status()).as(reply.toString()).isEqualTo(200);
        return reply.json();
    }

    /**
     * A time seconds from now, as the JSON dates are written (GMT+8).
     */
    static String at(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date(System.currentTimeMillis() + seconds * 1000));
    }

    /**
     * The settings of a self-approved, invitation source template of the given category.
     */
    static Map<String, Object> template(String sourceCategory) {
        Map<String, Object> row = new HashMap<>();
        for (String[] pair : new String[][]{{"sourceCategory", sourceCategory}, {"releaseApproveType", "SELF"},
                {"resultApproveType", "SELF"}, {"bidRuleType", "NONE"}, {"qualificationType", "NONE"}, {"expertScoreType", "NONE"},
                {"openBidOrder", "SYNC"}, {"subjectMatterRule", "NONE"}, {"validDateInputType", "NOT_REQUIRED"},
                {"sourceMethod", "INVITE"}, {"quotationType", "ONLINE"}}) {
            row.put(pair[0], pair[1]);
        }
        row.put("autoDeferFlag", 0);
        row.put("continuousQuotationFlag", 1);
        row.put("taxChangeFlag", 0);
        row.put("minVendorNumber", 1);
        return row;
    }

    /**
     * Creates and releases a source template; answers the id of its released latest copy.
     */
    long sourceTemplate(long tenant, Map<String, Object> settings) throws Exception {
        Map<String, Object> row = new HashMap<>(settings);
        row.put("templateName", "寻源模板");
        String base = "/v1/" + tenant + "/source-template";
        JsonNode created = ok(as(tenant, 1, HttpMethod.POST, base, row));
        ok(as(tenant, 1, HttpMethod.POST, base + "/release", List.of(ok(as(tenant, 1, HttpMethod.GET,
                base + "/" + created.get("templateId").asLong(), null)))));
        return ok(as(tenant, 1, HttpMethod.GET, base + "/latest?templateNum=" + created.get("templateNum").asText(), null))
                .get("content").get(0).get("templateId").asLong();
    }

    /**
     * Seeds the buyer company {@code id}, supplier companies id+1.. of their own tenants and the items
     * (ids id, id+1, ...; code and name pairs), then creates an RFx of the template as a draft.
     */
    ObjectNode draft(long tenant, long id, long templateId, int suppliers, String... items) throws Exception {
        jdbc.update("INSERT INTO hpfm_company (company_id, tenant_id, company_num, company_name) VALUES (?, ?, ?, '采购方')", id, tenant, "C" + id);
        for (int n = 1; n <= suppliers; n++) {
            jdbc.update("INSERT INTO hpfm_company (company_id, tenant_id, company_num, company_name) VALUES (?, ?, ?, ?)",
                    id + n, id + n, "S" + (id + n), "供应商" + n);
        }
        for (int k = 0; k < items.length; k += 2) {
            jdbc.update("INSERT INTO smdm_item (item_id, tenant_id, item_code, item_name) VALUES (?, ?, ?, ?)", id + k / 2, tenant,
                    items[k], items[k + 1]);
        }
        return (ObjectNode) ok(as(tenant, 1, HttpMethod.POST, "/v1/" + tenant + "/rfx", Map.of("templateId", templateId,
                "rfxTitle", "笔记本竞价", "companyId", id, "companyName", "采购方", "quotationOrderType", "PARALLEL",
                "quotationRunningDuration", 60, "sealedQuotationFlag", 1)));
    }

    /**
     * Saves the draft with its items (10 pieces each, 13% tax included, with the quotation details
     * the RFx hands out for the item) and suppliers, releases it with quotation open from now for an
     * hour, and lets each supplier participate.
     */
    Rfx release(long tenant, long id, ObjectNode draft, int suppliers, int items) throws Exception {
        String base = "/v1/" + tenant + "/rfx";
        long rfxId = draft.get("rfxHeaderId").asLong();
        ArrayNode lines = objectMapper.createArrayNode();
        for (int k = 0; k < items; k++) {
            JsonNode item = jdbc.queryForObject("SELECT item_code, item_name FROM smdm_item WHERE item_id = ?", (rs, i) -> objectMapper
                    .createObjectNode().put("itemCode", rs.getString(1)).put("itemName", rs.getString(2)), id + k);
            lines.add(((ObjectNode) item).put("tenantId", tenant).put("itemId", id + k).put("rfxQuantity", 10).put("taxIncludedFlag", 1)
                    .put("taxRate", 13).set("quotationDetails", ok(as(tenant, 1, HttpMethod.GET,
                            base + "/" + rfxId + "/quotationDetails?itemId=" + (id + k), null))));
        }
        ArrayNode invited = objectMapper.createArrayNode();
        for (int n = 1; n <= suppliers; n++) {
            invited.add(objectMapper.createObjectNode().put("tenantId", tenant).put("rfxHeaderId", rfxId).put("supplierCompanyId", id + n)
                    .put("supplierCompanyName", "供应商" + n).put("supplierTenantId", id + n));
        }
        ok(as(tenant, 1, HttpMethod.POST, base + "/save", full(draft.put("quotationStartDate", at(3600))
                .put("quotationEndDate", at(7200)), lines, invited)));
        ObjectNode header = ((ObjectNode) ok(as(tenant, 1, HttpMethod.GET, base + "/" + rfxId, null)))
                .put("quotationStartDate", at(-1)).put("quotationEndDate", at(3600));
        JsonNode stored = ok(as(tenant, 1, HttpMethod.GET, base + "/" + rfxId + "/items", null)).get("content");
        ok(as(tenant, 1, HttpMethod.POST, base + "/release", full(header, stored,
                ok(as(tenant, 1, HttpMethod.GET, base + "/" + rfxId + "/suppliers", null)).get("content"))));
        List<Long> itemIds = stored.findValuesAsText("rfxLineItemId").stream().map(Long::valueOf).toList();
        // the rank cache outlives the test database: drop what an earlier run left for these ids
        redisHelper.delKey("ssrc:quotation:" + rfxId + ":rank:list");
        itemIds.forEach(item -> redisHelper.delKey("ssrc:quotation:" + rfxId + ":rank:" + item + ":1"));
        List<Long> quotations = new ArrayList<>();
        for (long supplier = id + 1; supplier <= id + suppliers; supplier++) {
            ok(as(supplier, supplier, HttpMethod.POST, base + "/participate", Map.of("rfxHeaderId", rfxId,
                    "supplierCompanyId", supplier, "roundNumber", 1)));
            quotations.add(ok(as(supplier, supplier, HttpMethod.GET, base + "/supplier/list?rfxHeaderId=" + rfxId, null))
                    .get("content").get(0).get("quotationHeaderId").asLong());
        }
        return new Rfx(rfxId, header.get("rfxNum").asText(), itemIds, quotations);
    }

    private ObjectNode full(JsonNode header, JsonNode items, JsonNode suppliers) {
        ObjectNode full = objectMapper.createObjectNode();
        full.set("rfxHeader", header);
        full.set("rfxLineItemList", items);
        full.set("rfxLineSupplierList", suppliers);
        full.set("evaluateExperts", objectMapper.createObjectNode());
        full.set("evaluateIndics", objectMapper.createArrayNode());
        return full;
    }

    /**
     * A released reverse auction (RFA) of buyer tenant {@code tenant}: one line item (item id
     * {@code id}, NB-01 笔记本) and two invited suppliers (tenants id+1, id+2) who participated.
     */
    Rfx seedAuction(long tenant, long id) throws Exception {
        Map<String, Object> auction = template("RFA");
        auction.put("auctionDirection", "REVERSE");
        auction.put("auctionRule", "NONE");
        auction.put("openRule", "OPEN_IDENTITY_OPEN_QUOTE");
        return release(tenant, id, draft(tenant, id, sourceTemplate(tenant, auction), 2, "NB-01", "笔记本"), 2, 1);
    }

    /**
     * A released item quotation template of the item with one configuration line per code
     * (quantity required or not by the flag after it, unit price always required).
     */
    long quotationTemplate(long tenant, String num, long itemId, Object... details) throws Exception {
        String base = "/v1/" + tenant;
        long templateId = ok(as(tenant, 1, HttpMethod.POST, base + "/quotation-templates", List.of(Map.of("templateNum", num,
                "templateName", num + "模板", "templateDimension", "ITEM", "versionNumber", 1, "attachmentNeedFlag", 0))))
                .get(0).get("templateId").asLong();
        List<Map<String, Object>> lines = new ArrayList<>();
        for (int k = 0; k < details.length; k += 3) {
            lines.add(Map.of("configCode", details[k], "configName", details[k + 1], "quantityNature",
                    (Boolean) details[k + 2] ? "REQUIRED" : "NOT_REQUIRED", "unitPriceNature", "REQUIRED", "remark", "NOT_REQUIRED"));
        }
        ok(as(tenant, 1, HttpMethod.POST, base + "/quotation-tpl-dtl", Map.of("templateId", templateId, "attachmentNeedFlag", 0, "quotationTplDtls", lines)));
        ok(as(tenant, 1, HttpMethod.POST, base + "/quotation-dimensions", Map.of("templateId", templateId,
                "quotationDimensionType", "ITEM", "quotationDimensionList", List.of(Map.of("itemCategoryId", itemId)))));
        ok(as(tenant, 1, HttpMethod.POST, base + "/quotation-templates/release", Map.of("templateId", templateId, "templateStatus", "NEW")));
        return templateId;
    }

    /**
     * Ends the quotation window of an RFx (test data: the window is in the past from now on).
     */
    void endQuotation(long rfxId) {
        jdbc.update("UPDATE ssrc_rfx_header SET quotation_end_date = ? WHERE rfx_header_id = ?", new Date(System.currentTimeMillis() - 1000), rfxId);
    }
}
