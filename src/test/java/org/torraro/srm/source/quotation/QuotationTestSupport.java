package org.torraro.srm.source.quotation;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;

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
 * seeds an auction (RFA) with one line item and two invited suppliers, each with a quotation.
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

    /**
     * An RFA of buyer tenant {@code tenant}: header, template and line item share the id {@code id};
     * supplier tenants id+1 and id+2 hold quotation headers and lines id+1 and id+2. Sealed, reverse
     * auction, quoting window from an hour ago to an hour ahead.
     */
    void seedAuction(long tenant, long id) {
        // the rank cache outlives the test database: drop what an earlier run left for these ids
        redisHelper.delKey("ssrc:quotation:" + id + ":rank:list");
        redisHelper.delKey("ssrc:quotation:" + id + ":rank:" + id + ":1");
        jdbc.update("INSERT INTO ssrc_source_template (template_id, tenant_id, template_name, template_status, latest_flag,"
                + " source_category, continuous_quotation_flag, tax_change_flag, auto_defer_flag, open_rule, auction_rule,"
                + " auction_direction, source_method, quotation_type) VALUES (?, ?, '竞价模板', 'RELEASED', 'Y', 'RFA', 1, 0, 0,"
                + " 'OPEN_IDENTITY_OPEN_QUOTE', 'NONE', 'REVERSE', 'INVITE', 'ONLINE')", id, tenant);
        jdbc.update("INSERT INTO ssrc_rfx_header (rfx_header_id, tenant_id, rfx_num, rfx_status, rfx_title, template_id, source_category,"
                + " source_method, company_id, company_name, auction_direction, auction_rule, open_rule, quotation_start_date,"
                + " quotation_end_date, sealed_quotation_flag, round_number, quotation_type, auto_defer_flag, quotation_order_type)"
                + " VALUES (?, ?, ?, 'IN_QUOTATION', '笔记本竞价', ?, 'RFA', 'INVITE', 1, '采购方', 'REVERSE', 'NONE',"
                + " 'OPEN_IDENTITY_OPEN_QUOTE', NOW() - INTERVAL 1 HOUR, NOW() + INTERVAL 1 HOUR, 1, 1, 'ONLINE', 0, 'PARALLEL')",
                id, tenant, "RFA" + id, id);
        jdbc.update("INSERT INTO ssrc_rfx_line_item (rfx_line_item_id, rfx_header_id, rfx_line_item_num, tenant_id, item_id, item_code,"
                + " item_name, rfx_quantity, tax_included_flag, tax_rate, quotation_start_date, quotation_end_date, ladder_inquiry_flag)"
                + " VALUES (?, ?, 1, ?, ?, 'NB-01', '笔记本', 10, 1, 13, NOW() - INTERVAL 1 HOUR, NOW() + INTERVAL 1 HOUR, 0)",
                id, id, tenant, id);
        for (long n = 1; n <= 2; n++) {
            long supplier = id + n;
            jdbc.update("INSERT INTO ssrc_rfx_line_supplier (rfx_line_supplier_id, rfx_header_id, tenant_id, supplier_tenant_id,"
                    + " supplier_company_id, supplier_company_name) VALUES (?, ?, ?, ?, ?, ?)", supplier, id, tenant, supplier, supplier,
                    "供应商" + n);
            jdbc.update("INSERT INTO ssrc_rfx_item_sup_assign (tenant_id, rfx_header_id, rfx_line_item_id, rfx_line_supplier_id,"
                    + " invite_flag) VALUES (?, ?, ?, ?, 1)", tenant, id, id, supplier);
            jdbc.update("INSERT INTO ssrc_quotation_header (quotation_header_id, tenant_id, rfx_header_id, quotation_num, quotation_status,"
                    + " entry_method, round_number, supplier_tenant_id, supplier_company_id, supplier_company_name)"
                    + " VALUES (?, ?, ?, ?, 'NEW', 'ONLINE', 1, ?, ?, ?)", supplier, tenant, id, "Q" + supplier, supplier, supplier,
                    "供应商" + n);
            jdbc.update("INSERT INTO ssrc_quotation_line (quotation_line_id, quotation_header_id, tenant_id, rfx_line_item_id,"
                    + " round_number, quotation_line_status, tax_included_flag, tax_rate, abandoned_flag)"
                    + " VALUES (?, ?, ?, ?, 1, 'NEW', 1, 13, 0)", supplier, supplier, tenant, id);
        }
    }
}
