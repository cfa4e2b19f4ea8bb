/*
 * Seeds the lookup tables directly through JdbcTemplate and then checks two read-only share
 * endpoints. One test checks how the purchase-request line list filters and pages. The other
 * checks that a risk scan is allowed for a monitored partner, and for a shown-only partner only
 * once a tenant setting row exists, and that the relationship lookup rejects a company name it
 * cannot find.
 */
package org.torraro.srm.share.expert;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.torraro.srm.ApiTestSupport;

/**
 * Purchase-request lines for sourcing through the purchase-cooperation stand-in, and the risk
 * monitor through the credit stand-in with its permission rule.
 */
class ShareLookupApiTest extends ApiTestSupport {

    /**
     * Inserts the purchase lines, companies, partners and the tenant setting that the endpoints
     * read.
     */
    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    void approvedPurchaseRequestLinesArePaged() throws Exception {
        jdbcTemplate.update("INSERT INTO stub_pr_line (pr_header_id, tenant_id, display_pr_num, display_line_num, company_id,"
                + " company_name, item_id, item_code, quantity, currency_code, pr_line_status_code) VALUES"
                + " (11, 7105, 'PR7105', '1', 5, '甲公司', 31, 'ITEM-1', 10, 'CNY', 'APPROVED'),"
                + " (11, 7105, 'PR7105', '2', 5, '甲公司', 32, 'ITEM-2', 5, 'CNY', 'NEW'),"
                + " (12, 7105, 'PR7106', '1', 5, '甲公司', 31, 'ITEM-1', 3, 'CNY', 'APPROVED')");
        // Two seeded lines carry PR7105, but only one comes back, so the NEW line is left out of
        // the list.
        JsonNode lines = get("/v1/7105/share/application?displayPrNum=PR7105").json;
        assertThat(lines.get("totalElements").asInt()).isEqualTo(1);
        assertThat(lines.get("content").get(0).get("itemCode").asText()).isEqualTo("ITEM-1");
        // Item 31 matches the two APPROVED lines across both headers; with size=1 the page holds
        // one row while totalElements still counts 2.
        JsonNode paged = get("/v1/7105/share/application?itemId=31&page=0&size=1").json;
        assertThat(paged.get("totalElements").asInt()).isEqualTo(2);
        assertThat(paged.get("content")).hasSize(1);
    }

    @Test
    void riskScanNeedsAMonitoredOrShownPartnerAndRelationsNeedKnownCompanies() throws Exception {
        jdbcTemplate.update("INSERT INTO hpfm_company (company_id, tenant_id, company_name) VALUES"
                + " (71051, 7106, '乙公司'), (71052, 7106, '丙公司')");
        // Partner 71051 is monitored but not shown, and 71052 is shown but not monitored; the
        // scans below take one of each.
        jdbcTemplate.update("INSERT INTO spfm_partner (tenant_id, company_id, partner_company_id, is_monitor, is_show_scan)"
                + " VALUES (7106, 1, 71051, 1, 0), (7106, 1, 71052, 0, 1)");
        // The monitored partner is scanned at once, and the reply names the company and carries
        // module code SSLM.
        Answer scan = get("/v1/7106/monitor/riskScan?enterpriseId=71051&scanCode=RESCAN");
        assertThat(scan.json.get("companyName").asText()).isEqualTo("乙公司");
        assertThat(scan.json.get("moduleCode").asText()).isEqualTo("SSLM");

        // shown but not monitored: refused until the tenant setting 010002 allows showing the scan
        assertThat(get("/v1/7106/monitor/riskScan?enterpriseId=71052&scanCode=RESCAN").json.get("code").asText())
                .isEqualTo("error_enterprise_can_not_risk_scan");
        jdbcTemplate.update("INSERT INTO spfm_customize_setting (tenant_id, setting_code, setting_value) VALUES (7106, '010002', '1')");
        assertThat(get("/v1/7106/monitor/riskScan?enterpriseId=71052&scanCode=RESCAN").json.get("companyName").asText())
                .isEqualTo("丙公司");

        // The first company name and a list of companyNames are sent; a name found in hpfm_company
        // is echoed back in the list.
        String relation = "/v1/7106/monitor/enterpriseRelationship?tenant=7106&companyName=乙公司&companyNames=";
        assertThat(get(relation + "丙公司").json.get("companyNames").get(0).asText()).isEqualTo("丙公司");
        // A name with no company row gives a reply with failed set to true and a message holding
        // the not-exists code, rather than the echoed list.
        Answer unknown = get(relation + "丁公司");
        assertThat(unknown.json.get("failed").asBoolean()).isTrue();
        assertThat(unknown.json.get("message").asText()).contains("error.data_not_exists");
    }
}
