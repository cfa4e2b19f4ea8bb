/*
 * Drives the bid evaluation method endpoints in one flow. It creates a method under tenant 0,
 * reads its detail by the returned id and has a second create with the same code rejected. It then
 * pages as tenant 77, which has created nothing.
 */
package org.torraro.srm.share;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.torraro.srm.ApiTestSupport;

/**
 * Bid evaluation methods: create, page (a new tenant starts from tenant 0's methods), detail, unique codes.
 */
class BidEvalMethodApiTest extends ApiTestSupport {

    @Test
    void createListAndDetail() throws Exception {
        Answer created = post("/v1/0/bid-eval-methods",
                Map.of("tenantId", 0, "evalMethodCode", "LOWEST_PRICE", "evalMethodName", "最低价法", "enabledFlag", 1));
        assertThat(created.status).isEqualTo(200);
        long id = created.json.get("evalMethodId").asLong();

        Answer detail = get("/v1/0/bid-eval-methods/{id}", id);
        assertThat(detail.json.get("evalMethodName").asText()).isEqualTo("最低价法");

        // The duplicate differs from the first only in its name, so the code alone triggers the
        // error.
        Answer duplicate = post("/v1/0/bid-eval-methods",
                Map.of("tenantId", 0, "evalMethodCode", "LOWEST_PRICE", "evalMethodName", "x", "enabledFlag", 1));
        assertThat(duplicate.json.get("code").asText()).isEqualTo("error.code_already_exists");

        // Tenant 77 gets back one LOWEST_PRICE row that carries tenant 77 and an id other than
        // tenant 0's row, so the listing answers a row of its own rather than tenant 0's.
        Answer newTenant = get("/v1/77/bid-eval-methods/list/page?tenantId=77&evalMethodCode=LOWEST_PRICE");
        assertThat(newTenant.json.get("totalElements").asInt()).isEqualTo(1);
        assertThat(newTenant.json.get("content").get(0).get("tenantId").asLong()).isEqualTo(77);
        assertThat(newTenant.json.get("content").get(0).get("evalMethodId").asLong()).isNotEqualTo(id);
    }
}
