/*
 * Calls the sourcing-template endpoints of tenant 7104 with bodies built by the template helper.
 * The first test creates a template, finds it among the P-flagged rows, updates it by posting its
 * detail back, releases it into a separate Y-flagged row, shows that a second release is refused,
 * and deletes it. The second test changes only the opening order so the body breaks the rule tying
 * it to the bid rule, and expects the create to be refused with nothing saved.
 */
package org.torraro.srm.share.expert;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.torraro.srm.ApiTestSupport;

/**
 * Sourcing templates: create (numbered, pending, the editable parent), list, detail, update,
 * release into a latest copy, delete; the cross-field rule on the bid rule and opening order.
 */
class SourceTemplateApiTest extends ApiTestSupport {

    /**
     * Base path for tenant 7104.
     */
    private static final String TEMPLATE = "/v1/7104/source-template";

    /**
     * Returns a new mutable map holding every field the create needs; bidRuleType NONE together
     * with openBidOrder SYNC passes the cross-field rule, so callers can change one field, as the
     * second test does, to break it.
     */
    private static Map<String, Object> template(String name) {
        Map<String, Object> row = new HashMap<>();
        row.put("templateName", name);
        row.put("sourceCategory", "RFQ");
        row.put("releaseApproveType", "SELF");
        row.put("resultApproveType", "SELF");
        row.put("bidRuleType", "NONE");
        row.put("qualificationType", "NONE");
        row.put("expertScoreType", "NONE");
        row.put("openBidOrder", "SYNC");
        row.put("subjectMatterRule", "NONE");
        row.put("validDateInputType", "REQUIRED");
        row.put("sourceMethod", "INVITE");
        row.put("autoDeferFlag", 0);
        row.put("minVendorNumber", 1);
        return row;
    }

    @Test
    void createListUpdateReleaseAndDelete() throws Exception {
        // The reply carries a generated template number and status PENDING.
        JsonNode created = post(TEMPLATE, template("询价模板甲")).json;
        long templateId = created.get("templateId").asLong();
        assertThat(created.get("templateNum").asText()).isNotBlank();
        assertThat(created.get("templateStatus").asText()).isEqualTo("PENDING");

        // latestFlag=P selects the editable parent rows, and the name filter matches on a
        // fragment.
        JsonNode parents = get(TEMPLATE + "?latestFlag=P&templateName=模板甲").json;
        assertThat(parents.get("totalElements").asInt()).isEqualTo(1);
        assertThat(parents.get("content").get(0).get("templateStatusMeaning").asText()).isEqualTo("待发布");
        assertThat(parents.get("content").get(0).get("sourceCategoryMeaning").asText()).isEqualTo("询价");

        // The detail is posted back to the create endpoint with its templateId; the same id then
        // reads back with the new name, so a post carrying an id updates the row rather than
        // adding one.
        ObjectNode detail = (ObjectNode) get(TEMPLATE + "/{id}", templateId).json;
        assertThat(detail.get("latestFlag").asText()).isEqualTo("P");
        detail.put("templateName", "询价模板甲改");
        assertThat(post(TEMPLATE, detail).status).isEqualTo(200);
        assertThat(get(TEMPLATE + "/{id}", templateId).json.get("templateName").asText()).isEqualTo("询价模板甲改");

        // Release takes a list of full records and replies with a list; the record is read fresh
        // so the current version is sent.
        JsonNode released = post(TEMPLATE + "/release", List.of(get(TEMPLATE + "/{id}", templateId).json)).json;
        assertThat(released.get(0).get("templateStatus").asText()).isEqualTo("RELEASED");
        // Releasing adds a separate row flagged Y under a new id but with the parent's template
        // number; the parent keeps its own id.
        JsonNode latest = get(TEMPLATE + "/latest?templateName=模板甲改").json;
        assertThat(latest.get("totalElements").asInt()).isEqualTo(1);
        JsonNode copy = latest.get("content").get(0);
        assertThat(copy.get("latestFlag").asText()).isEqualTo("Y");
        assertThat(copy.get("templateId").asLong()).isNotEqualTo(templateId);
        assertThat(copy.get("templateNum").asText()).isEqualTo(created.get("templateNum").asText());

        // Releasing the parent a second time is refused with the already-released code.
        Answer again = post(TEMPLATE + "/release", List.of(get(TEMPLATE + "/{id}", templateId).json));
        assertThat(again.json.get("code").asText()).isEqualTo("error.template.has_been_released");

        // Delete takes the full record in its body and replies with the count removed, here 1.
        assertThat(call(HttpMethod.DELETE, TEMPLATE, get(TEMPLATE + "/{id}", templateId).json).json.asInt()).isEqualTo(1);
        assertThat(get(TEMPLATE + "/{id}", templateId).json.isNull()).isTrue();
    }

    @Test
    void bidRuleNoneNeedsSynchronousOpening() throws Exception {
        Map<String, Object> wrong = template("询价模板乙");
        wrong.put("openBidOrder", "TECH_FIRST");
        // A template with bid rule NONE and an opening order other than SYNC is refused with
        // status 400, and the empty list that follows shows nothing was saved.
        Answer refused = post(TEMPLATE, wrong);
        assertThat(refused.status).isEqualTo(400);
        assertThat(refused.json.get("code").asText()).isEqualTo("template.open_bid_order.error");
        assertThat(get(TEMPLATE + "?latestFlag=P&templateName=模板乙").json.get("totalElements").asInt()).isZero();
    }
}
