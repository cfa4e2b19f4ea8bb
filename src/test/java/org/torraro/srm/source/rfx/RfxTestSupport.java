/*
 * Seeds the shared RFx test data and gives the tests helpers that drive an RFx through draft,
 * release, supplier participation and quotation over the API. seed runs before every test, but the
 * class lock and the static seeded flag let only the first call insert rows and build the two
 * templates. Later calls return at once, so the static template ids stay filled for every
 * subclass. draft builds a saved RFx with one line and both suppliers, released releases it as
 * well, and quoted has supplier A join and price every line. asSupplier sends its requests with
 * supplier identity headers instead of going through the inherited post and get helpers.
 */
package org.torraro.srm.source.rfx;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.torraro.srm.ApiTestSupport;

/**
 * Data of the RFx tests: buyer tenant 4100 (company 410001), two invited supplier companies
 * (410002 of tenant 4102, 410003 of tenant 4103) with contacts, master data, and two source templates
 * saved and released through their jobs (a self-approved RFQ, the same with pretrial). Helpers
 * create, release and quote an RFx.
 */
abstract class RfxTestSupport extends ApiTestSupport {

    /**
     * Buyer tenant; it is also the tenant in the RFX path.
     */
    static final long TENANT = 4100L;
    static final String RFX = "/v1/4100/rfx";
    /**
     * Company ids of the two suppliers that draft invites; A belongs to tenant 4102, the tenant
     * asSupplier sends in its headers.
     */
    static final long SUPPLIER_A = 410002L;
    static final long SUPPLIER_B = 410003L;
    /**
     * Set by the first seed call and then shared by every test class that extends this one.
     */
    static long template;
    /**
     * Same as template but with pretrialFlag 1.
     */
    static long pretrialTemplate;

    /**
     * Set only after all rows and both templates are in place, inside the class lock.
     */
    private static boolean seeded;

    @Autowired
    protected JdbcTemplate jdbc;

    @BeforeEach
    void seed() throws Exception {
        // Locks on the class object because seeded and the template ids are static and shared
        // across subclasses, so two test classes cannot seed at once.
        synchronized (RfxTestSupport.class) {
            if (seeded) {
                return;
            }
            // Four companies: the buyer and three suppliers. 410004 (RFX-S03) is made a partner
            // below but draft never invites it, which the value-list test relies on.
            jdbc.update("INSERT INTO hpfm_company (company_id, tenant_id, company_num, company_name, mail) VALUES"
                    + " (410001, 4100, 'RFX-C01', '采购方公司', 'buyer@example.com'), (410002, 4102, 'RFX-S01', '供应商甲', 'a@example.com'),"
                    + " (410003, 4103, 'RFX-S02', '供应商乙', 'b@example.com'), (410004, 4104, 'RFX-S03', '供应商丙', 'c@example.com')");
            jdbc.update("INSERT INTO spfm_partner (tenant_id, company_id, partner_tenant_id, partner_company_id, is_monitor, is_show_scan)"
                    + " VALUES (4100, 410001, 4102, 410002, 0, 1), (4100, 410001, 4103, 410003, 1, 0), (4100, 410001, 4104, 410004, 0, 0)");
            // Only 410002 and 410003 get default contacts.
            jdbc.update("INSERT INTO sslm_supplier_contact (tenant_id, supplier_company_id, contact_name, mail, mobilephone, default_flag)"
                    + " VALUES (4102, 410002, '张三', 'zs@example.com', '13800000001', 1), (4103, 410003, '李四', 'ls@example.com', '13800000002', 1)");
            jdbc.update("INSERT INTO hpfm_operation_unit (tenant_id, company_id, ou_code, ou_name) VALUES (4100, 410001, 'RFX-OU', '业务实体')");
            jdbc.update("INSERT INTO hpfm_inv_organization (tenant_id, organization_code, organization_name) VALUES (4100, 'RFX-INV', '库存组织')");
            jdbc.update("INSERT INTO smdm_uom (tenant_id, uom_code, uom_name) VALUES (4100, 'RFX-PCS', '个')");
            jdbc.update("INSERT INTO smdm_item_category (tenant_id, category_code, category_name) VALUES (4100, 'RFX-CAT', '办公用品')");
            // The item takes its category id from the category row inserted just before, so this
            // insert must come after it.
            jdbc.update("INSERT INTO smdm_item (tenant_id, item_code, item_name, category_id) SELECT 4100, 'RFX-ITEM', '打印纸', category_id"
                    + " FROM smdm_item_category WHERE category_code = 'RFX-CAT'");
            jdbc.update("INSERT INTO smdm_tax (tenant_id, tax_code, tax_rate) VALUES (4100, 'RFX-VAT13', 13)");
            // Built last because the templates need the data above; the two templates differ only
            // in pretrialFlag.
            template = sourceTemplate(0, "SELF");
            pretrialTemplate = sourceTemplate(1, "SELF");
            seeded = true;
        }
    }

    /**
     * Saves and releases an invitation RFQ template whose result is self-approved; answers its
     * released latest copy.
     */
    long sourceTemplate(int pretrialFlag, String releaseApproveType) throws Exception {
        String templates = "/v1/4100/source-template";
        // Map.of takes at most ten pairs, so the twenty-one fields are split across this map, a
        // second putAll of ten and one put.
        Map<String, Object> row = new HashMap<>(Map.of("templateName", "询价模板", "sourceCategory", "RFQ", "pretrialFlag", pretrialFlag,
                "releaseApproveType", releaseApproveType, "resultApproveType", "SELF", "bidRuleType", "NONE", "qualificationType", "NONE",
                "expertScoreType", "NONE", "openBidOrder", "SYNC", "subjectMatterRule", "NONE"));
        row.putAll(Map.of("validDateInputType", "NOT_REQUIRED", "sourceMethod", "INVITE", "quotationType", "ONLINE", "minVendorNumber", 1,
                "autoDeferFlag", 0, "quotationEndDateFlag", 1, "directCrossRoundFlag", 0, "openerFlag", 0, "continuousQuotationFlag", 1,
                "quantityChangeFlag", 1));
        row.put("taxChangeFlag", 0);
        Answer created = post(templates, row);
        assertThat(created.status).as(created.toString()).isEqualTo(200);
        // Release takes a list of full templates, so the saved template is read back by its id and
        // wrapped in a list.
        Answer released = post(templates + "/release", List.of(get(templates + "/{id}", created.json.get("templateId").asLong()).json));
        assertThat(released.status).as(released.toString()).isEqualTo(200);
        // Returns the id of the latest copy found by templateNum, not the id from the create
        // reply.
        return get(templates + "/latest?templateNum={n}", created.json.get("templateNum").asText()).json.get("content").get(0)
                .get("templateId").asLong();
    }

    /**
     * A time seconds from now, as the JSON dates are written (GMT+8).
     */
    static String at(long seconds) {
        // For example, at(3600) is one hour ahead and at(-1) one second ago; a new formatter is
        // built on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date(System.currentTimeMillis() + seconds * 1000));
    }

    long ouId() {
        // queryForObject needs exactly one row, the seeded RFX-OU unit.
        return jdbc.queryForObject("SELECT ou_id FROM hpfm_operation_unit WHERE ou_code = 'RFX-OU'", Long.class);
    }

    /**
     * Creates a draft and saves it with one line (100 pieces, cost 20) and both suppliers.
     */
    long draft(long templateId, String quotationType) throws Exception {
        ObjectNode header = objectMapper.createObjectNode().put("templateId", templateId).put("rfxTitle", "办公用品询价")
                .put("companyId", 410001L).put("companyName", "采购方公司").put("quotationType", quotationType);
        JsonNode created = post(RFX, header).json;
        long id = created.get("rfxHeaderId").asLong();
        ObjectNode full = objectMapper.createObjectNode();
        // The created header is reused as the save header, with a quotation window from one hour
        // to one day ahead, so quotation has not started in the draft.
        full.set("rfxHeader", ((ObjectNode) created).put("quotationStartDate", at(3600)).put("quotationEndDate", at(86400)));
        full.set("rfxLineItemList", objectMapper.createArrayNode().add(objectMapper.createObjectNode().put("tenantId", TENANT)
                .put("itemCode", "RFX-ITEM").put("itemName", "打印纸").put("rfxQuantity", 100).put("ouId", ouId())
                .put("costPrice", 20).put("taxIncludedFlag", 0)));
        ArrayNode suppliers = objectMapper.createArrayNode();
        suppliers.add(supplier(id, SUPPLIER_A, "供应商甲", 4102L)).add(supplier(id, SUPPLIER_B, "供应商乙", 4103L));
        full.set("rfxLineSupplierList", suppliers);
        // The expert and indicator parts are sent empty.
        full.set("evaluateExperts", objectMapper.createObjectNode());
        full.set("evaluateIndics", objectMapper.createArrayNode());
        // Save is asserted here so callers can count on one line (number 1) and two suppliers.
        Answer saved = post(RFX + "/save", full);
        assertThat(saved.status).as(saved.toString()).isEqualTo(200);
        return id;
    }

    /**
     * One invited-supplier row under the buyer tenant; supplierTenantId is the supplier company's
     * own tenant, for example 4102 for SUPPLIER_A.
     */
    ObjectNode supplier(long rfxHeaderId, long companyId, String name, long supplierTenantId) {
        return objectMapper.createObjectNode().put("tenantId", TENANT).put("rfxHeaderId", rfxHeaderId)
                .put("supplierCompanyId", companyId).put("supplierCompanyName", name).put("supplierTenantId", supplierTenantId);
    }

    /**
     * Releases a saved draft with its stored lines and suppliers; quotation starts now.
     */
    Answer release(long id) throws Exception {
        return post(RFX + "/release", releaseBody(id));
    }

    ObjectNode releaseBody(long id) throws Exception {
        // Rebuilds the save body from what is stored: the header with its start moved to one
        // second ago so quotation is open at release, plus the stored lines and suppliers.
        ObjectNode header = (ObjectNode) get(RFX + "/{id}", id).json;
        header.put("quotationStartDate", at(-1)).put("quotationEndDate", at(86400));
        ObjectNode full = objectMapper.createObjectNode();
        full.set("rfxHeader", header);
        full.set("rfxLineItemList", get(RFX + "/{id}/items", id).json.get("content"));
        full.set("rfxLineSupplierList", get(RFX + "/{id}/suppliers", id).json.get("content"));
        full.set("evaluateExperts", objectMapper.createObjectNode());
        full.set("evaluateIndics", objectMapper.createArrayNode());
        return full;
    }

    long released(long templateId, String quotationType) throws Exception {
        long id = draft(templateId, quotationType);
        Answer released = release(id);
        assertThat(released.status).as(released.toString()).isEqualTo(200);
        return id;
    }

    /**
     * Supplier A participates and submits a price on every line of its quotation.
     */
    long quoted(long id, double price) throws Exception {
        // Joins round 1 as supplier A; participation is expected to create the quotation header
        // read below.
        Reply joined = asSupplier(HttpMethod.POST, RFX + "/participate",
                objectMapper.createObjectNode().put("rfxHeaderId", id).put("supplierCompanyId", SUPPLIER_A).put("roundNumber", 1));
        assertThat(joined.status()).as(joined.toString()).isEqualTo(200);
        // Only supplier A joins, so one quotation header per RFx is expected; queryForObject fails
        // on any other count.
        long quotationHeaderId = jdbc.queryForObject("SELECT quotation_header_id FROM ssrc_quotation_header WHERE rfx_header_id = ?",
                Long.class, id);
        ArrayNode lines = (ArrayNode) asSupplier(HttpMethod.GET, RFX + "/quotation/" + quotationHeaderId + "/lines", null).json().get("content");
        // Every line gets the same price and a quantity of 100.
        lines.forEach(line -> ((ObjectNode) line).put("currentQuotationPrice", price).put("currentQuotationQuantity", 100));
        Reply submitted = asSupplier(HttpMethod.POST, RFX + "/quotation/submit", lines);
        assertThat(submitted.status()).as(submitted.toString()).isEqualTo(200);
        return quotationHeaderId;
    }

    /**
     * Ends the quotation window of an RFx (test data: the window is in the past from now on).
     */
    void endQuotation(long id) {
        // Writes an end date one second in the past straight into the table, without going through
        // the API.
        jdbc.update("UPDATE ssrc_rfx_header SET quotation_end_date = ? WHERE rfx_header_id = ?",
                new Date(System.currentTimeMillis() - 1000), id);
    }

    /**
     * A request as user 41002 of supplier tenant 4102.
     */
    Reply asSupplier(HttpMethod method, String url, Object body) throws Exception {
        // Identity comes from headers: user 41002 with tenant and organization 4102.
        MockHttpServletRequestBuilder builder = request(method, url)
                .header("X-User-Id", "41002").header("X-Tenant-Id", "4102").header("X-Organization-Id", "4102");
        if (body != null) {
            builder.contentType(MediaType.APPLICATION_JSON).content(objectMapper.writeValueAsString(body));
        }
        // The status is not checked here, so callers can assert it or read an error body.
        MvcResult result = mvc.perform(builder).andReturn();
        String content = result.getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
        // An empty body becomes a JSON null node, so json() is never Java null.
        JsonNode json = content.isEmpty() ? objectMapper.nullNode() : objectMapper.readTree(content);
        return new Reply(result.getResponse().getStatus(), json);
    }

    /**
     * Status and parsed body of an asSupplier request.
     */
    record Reply(int status, JsonNode json) {
    }

    /**
     * Reads rfxStatus from the header detail, for example PRETRIAL_PENDING or CHECK_PENDING.
     */
    String status(long id) throws Exception {
        return get(RFX + "/{id}", id).json.get("rfxStatus").asText();
    }
}
