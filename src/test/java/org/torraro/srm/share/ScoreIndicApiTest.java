/*
 * Tests the score indicator endpoints of tenant 0, where a single POST of a list both creates rows
 * without an id and updates rows carrying indicateId and objectVersionNumber. The first test pages
 * two new codes and updates one with the version it read. It then replays that version, expecting
 * an optimistic lock error and an unchanged row. The second test checks that a duplicate code
 * yields a 400 error body and no second row.
 */
package org.torraro.srm.share;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.torraro.srm.ApiTestSupport;

/**
 * Score indicators: create, page and sort, update under the version rule, duplicate codes.
 */
class ScoreIndicApiTest extends ApiTestSupport {

    /**
     * Builds a tenant 0 BUSINESS indicator with scores 0 to 100, default 60, enabled; every code
     * used here starts with SI, so the SI filter finds only this class's rows.
     */
    private static Map<String, Object> indicator(String code, String name) {
        Map<String, Object> row = new HashMap<>();
        row.put("tenantId", 0);
        row.put("indicateCode", code);
        row.put("indicateName", name);
        row.put("maxScore", 100);
        row.put("minScore", 0);
        row.put("defaultScore", 60);
        row.put("enabledFlag", 1);
        row.put("indicateType", "BUSINESS");
        return row;
    }

    @Test
    void createPageAndUpdateUnderVersionRule() throws Exception {
        Answer created = post("/v1/0/score-indicate", Arrays.asList(indicator("SIQUALITY", "质量"), indicator("SIPRICE", "价格")));
        assertThat(created.status).isEqualTo(200);
        assertThat(created.json.get(0).get("indicateId").asLong()).isPositive();

        // Page size 1 over the two SI codes gives 2 pages, and the ascending sort puts SIPRICE
        // before SIQUALITY on the first page.
        Answer page = get("/v1/0/score-indicate?indicateCode=SI&page=0&size=1&sort=indicateCode,asc");
        assertThat(page.json.get("totalElements").asInt()).isEqualTo(2);
        assertThat(page.json.get("totalPages").asInt()).isEqualTo(2);
        JsonNode first = page.json.get("content").get(0);
        assertThat(first.get("indicateCode").asText()).isEqualTo("SIPRICE");
        // A newly created row starts at version 1.
        assertThat(first.get("objectVersionNumber").asLong()).isEqualTo(1);

        Map<String, Object> change = indicator("SIPRICE", "价格评分");
        change.put("indicateId", first.get("indicateId").asLong());
        // Sending back the version just read lets the update through and raises the version to 2.
        change.put("objectVersionNumber", 1);
        Answer updated = post("/v1/0/score-indicate", List.of(change));
        assertThat(updated.json.get(0).get("objectVersionNumber").asLong()).isEqualTo(2);
        Answer reread = get("/v1/0/score-indicate?indicateCode=SIPRICE");
        assertThat(reread.json.get("content").get(0).get("indicateName").asText()).isEqualTo("价格评分");

        change.put("indicateName", "过期的修改");
        // Reusing version 1 after it has become 2 must fail, and the read that follows shows the
        // stale name was not written.
        change.put("objectVersionNumber", 1);
        Answer stale = post("/v1/0/score-indicate", List.of(change));
        assertThat(stale.status).isEqualTo(400);
        assertThat(stale.json.get("failed").asBoolean()).isTrue();
        assertThat(stale.json.get("code").asText()).isEqualTo("error.optimistic_lock");
        assertThat(get("/v1/0/score-indicate?indicateCode=SIPRICE").json.get("content").get(0).get("indicateName").asText())
                .isEqualTo("价格评分");
    }

    @Test
    void duplicateCodeIsAnErrorBodyNotAStackTrace() throws Exception {
        assertThat(post("/v1/0/score-indicate", List.of(indicator("SIDELIVERY", "交期"))).status).isEqualTo(200);
        Answer duplicate = post("/v1/0/score-indicate", List.of(indicator("SIDELIVERY", "交期二")));
        assertThat(duplicate.status).isEqualTo(400);
        assertThat(duplicate.json.get("code").asText()).isEqualTo("error.score_code_duplication");
        // The error body must carry no Java stack frames.
        assertThat(duplicate.json.toString()).doesNotContain("at org.");
        assertThat(get("/v1/0/score-indicate?indicateCode=SIDELIVERY").json.get("totalElements").asInt()).isEqualTo(1);
    }
}
