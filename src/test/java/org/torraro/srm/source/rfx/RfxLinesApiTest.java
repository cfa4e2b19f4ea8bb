/*
 * Exercises the RFx line endpoints over HTTP: adding, listing, reading and deleting line items;
 * adding and removing invited suppliers and the supplier value list; assigning suppliers to an
 * item with limit prices; and saving ladder tiers that a supplier then prices. Each test starts
 * from a fresh draft made by the support helpers, which has one line and two suppliers. Results
 * are checked through the API and through direct SQL counts on the assignment and quotation
 * tables. Release or supplier participation happens part-way through a test, so the later steps
 * run against a released RFx.
 */
package org.torraro.srm.source.rfx;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * RFx lines: line items, invited suppliers and their value list, item-supplier assignment, ladder
 * inquiry and the suppliers' ladder quotation.
 */
class RfxLinesApiTest extends RfxTestSupport {

    /**
     * Adds a second line to a fresh draft and deletes it while the RFx is still a draft, then
     * expects deleting the remaining line to be refused once the RFx is released.
     */
    @Test
    void lineItemsCreateListDetailDelete() throws Exception {
        long id = draft(template, "ONLINE");
        // The body is a one-element list and the reply is the list of saved lines, so get(0) is
        // the added line; {id} is bound from id through the URI template.
        JsonNode added = post(RFX + "/items?rfxHeaderId={id}", List.of(objectMapper.createObjectNode().put("tenantId", TENANT)
                .put("itemName", "签字笔").put("rfxQuantity", 50).put("ouId", ouId())), id).json.get(0);
        assertThat(added.get("rfxLineItemNum").asLong()).isEqualTo(2);
        long itemId = added.get("rfxLineItemId").asLong();
        // The draft's own line plus the added one.
        assertThat(get(RFX + "/items?rfxHeaderId={id}", id).json.get("totalElements").asInt()).isEqualTo(2);
        assertThat(get(RFX + "/items/{item}", itemId).json.get("itemName").asText()).isEqualTo("签字笔");
        // the new line is offered to both invited suppliers
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ssrc_rfx_item_sup_assign WHERE rfx_line_item_id = ?", Integer.class, itemId))
                .isEqualTo(2);

        // The delete endpoint takes full line objects, so the line is read back and sent with
        // round number 1 put on it.
        ObjectNode line = (ObjectNode) get(RFX + "/items/{item}", itemId).json;
        line.put("currentRoundNumber", 1);
        assertThat(call(HttpMethod.DELETE, RFX + "/items/items", List.of(line)).status).isEqualTo(200);
        assertThat(get(RFX + "/items?rfxHeaderId={id}", id).json.get("totalElements").asInt()).isEqualTo(1);
        // Deleting the line is expected to remove its supplier assignments as well.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ssrc_rfx_item_sup_assign WHERE rfx_line_item_id = ?", Integer.class, itemId))
                .isZero();

        // After release, the same kind of delete on the remaining line is expected to answer with
        // an error code in the body.
        release(id);
        JsonNode first = get(RFX + "/items?rfxHeaderId={id}", id).json.get("content").get(0);
        ObjectNode released = ((ObjectNode) first).put("currentRoundNumber", 1);
        assertThat(call(HttpMethod.DELETE, RFX + "/items/items", List.of(released)).json.get("code").asText())
                .isEqualTo("error.delete_enable_false");
    }

    /**
     * The value list offers only the partner that is not yet invited, and it is empty once that
     * partner is added; the assignment of suppliers to an item is checked along the way.
     */
    @Test
    void suppliersValueListAssignment() throws Exception {
        long id = draft(template, "ONLINE");
        JsonNode lov = get(RFX + "/suppliers/lovForSupplier?tenantId={t}&rfxHeaderId={id}", TENANT, id).json;
        // Of the three seeded partners, 410002 and 410003 are already invited by draft, so only
        // 410004's number RFX-S03 is offered.
        assertThat(lov.findValuesAsText("supplierCompanyNum")).containsExactly("RFX-S03");
        JsonNode added = post(RFX + "/suppliers?rfxHeaderId={id}", List.of(supplier(id, 410004L, "供应商丙", 4104L)), id).json.get(0);
        long supplierId = added.get("rfxLineSupplierId").asLong();
        assertThat(get(RFX + "/suppliers/{s}", supplierId).json.get("supplierCompanyName").asText()).isEqualTo("供应商丙");
        // The two draft suppliers plus the new one.
        assertThat(get(RFX + "/suppliers?rfxHeaderId={id}", id).json.get("totalElements").asInt()).isEqualTo(3);
        assertThat(get(RFX + "/suppliers/lovForSupplier?tenantId={t}&rfxHeaderId={id}", TENANT, id).json.get("content")).isEmpty();

        long itemId = get(RFX + "/{id}/items", id).json.get("content").get(0).get("rfxLineItemId").asLong();
        // The assignment body names the header, the item ids and the supplier rows to invite; only
        // the new supplier is listed, with min 10 below max 30.
        ObjectNode assign = objectMapper.createObjectNode().put("headerId", id);
        assign.set("itemIds", objectMapper.createArrayNode().add(itemId));
        assign.set("rfxItemSupAssignList", objectMapper.createArrayNode()
                .add(objectMapper.createObjectNode().put("rfxLineSupplierId", supplierId).put("inviteFlag", 1).put("minLimitPrice", 10).put("maxLimitPrice", 30)));
        assertThat(post(RFX + "/item-sup-assign", assign).status).isEqualTo(200);
        JsonNode relation = get(RFX + "/item-sup-assign?rfxHeaderId={id}&itemIds={item}", id, itemId).json;
        // One relation row is expected for each supplier on the RFx (three), not only for the
        // posted one.
        assertThat(relation).hasSize(3);
        // The same query under tenant 4199 is expected to return nothing.
        assertThat(get("/v1/4199/rfx/item-sup-assign?rfxHeaderId={id}&itemIds={item}", id, itemId).json).isEmpty();
        for (JsonNode row : relation) {
            // the suppliers left out of the posted list are no longer invited
            assertThat(row.get("inviteFlag").asInt()).isEqualTo(row.get("rfxLineSupplierId").asLong() == supplierId ? 1 : 0);
        }
        ((ObjectNode) assign.get("rfxItemSupAssignList").get(0)).put("minLimitPrice", 30);
        // With min raised to 30 it equals max 30, and that is refused, so min must be strictly
        // below max.
        assertThat(post(RFX + "/item-sup-assign", assign).json.get("code").asText()).isEqualTo("error.min_limit_price_must_lt_max_limit_price");

        // The row returned by the add is reused as the delete body, with the header id put on it.
        ObjectNode remove = ((ObjectNode) added).put("rfxHeaderId", id);
        assertThat(call(HttpMethod.DELETE, RFX + "/suppliers", List.of(remove)).status).isEqualTo(200);
        assertThat(get(RFX + "/suppliers?rfxHeaderId={id}", id).json.get("totalElements").asInt()).isEqualTo(2);
        // Removing the supplier is expected to drop its item assignment too.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ssrc_rfx_item_sup_assign WHERE rfx_line_supplier_id = ?", Integer.class, supplierId))
                .isZero();
    }

    /**
     * Checks that ladder tiers must join without gaps, saves and trims the tiers, then has
     * supplier A price each remaining tier after release.
     */
    @Test
    void ladderInquiryAndLadderQuotation() throws Exception {
        long id = draft(template, "ONLINE");
        ObjectNode item = (ObjectNode) get(RFX + "/{id}/items", id).json.get("content").get(0);
        long itemId = item.get("rfxLineItemId").asLong();
        String ladders = RFX + "/" + itemId + "/ladder-inquiry";
        // Tier 1 ends at 50 and tier 2 starts at 60, and this gap of 10 is expected to be
        // rejected.
        ArrayNode gap = objectMapper.createArrayNode().add(ladder(itemId, 1, 0, 50)).add(ladder(itemId, 2, 60, 100));
        assertThat(post(ladders, gap).json.get("code").asText()).isEqualTo("error.ladder_interval_value_not_equals");
        // Each tier starts where the one before it ends (0-50, 50-100, 100-200), so this save is
        // accepted.
        ArrayNode tiers = objectMapper.createArrayNode().add(ladder(itemId, 1, 0, 50)).add(ladder(itemId, 2, 50, 100)).add(ladder(itemId, 3, 100, 200));
        assertThat(post(ladders, tiers).status).isEqualTo(200);
        JsonNode stored = get(ladders).json;
        assertThat(stored.get("totalElements").asInt()).isEqualTo(3);
        // Deletes the third tier (100-200), leaving two.
        assertThat(call(HttpMethod.DELETE, ladders, List.of(stored.get("content").get(2))).status).isEqualTo(200);
        assertThat(get(ladders).json.get("totalElements").asInt()).isEqualTo(2);

        // The line is flagged for ladder inquiry and saved back before release, so the supplier's
        // quotation line is expected to carry one price row per tier.
        item.put("ladderInquiryFlag", 1);
        assertThat(post(RFX + "/items?rfxHeaderId={id}", List.of(item), id).status).isEqualTo(200);
        release(id);
        Reply joined = asSupplier(HttpMethod.POST, RFX + "/participate",
                objectMapper.createObjectNode().put("rfxHeaderId", id).put("supplierCompanyId", SUPPLIER_A).put("roundNumber", 1));
        assertThat(joined.status()).isEqualTo(200);
        // Participation is expected to create exactly one quotation line for the item, because
        // queryForObject fails on zero or several rows; its id keys the ladder quotation URL.
        long lineId = jdbc.queryForObject("SELECT quotation_line_id FROM ssrc_quotation_line WHERE rfx_line_item_id = ?", Long.class, itemId);
        String quotation = RFX + "/supplier/" + lineId + "/ladder-quotation";
        ArrayNode prices = (ArrayNode) asSupplier(HttpMethod.GET, quotation, null).json().get("content");
        assertThat(prices).hasSize(2);
        ((ObjectNode) prices.get(0)).put("currentLadderPrice", 19);
        ((ObjectNode) prices.get(1)).put("currentLadderPrice", 18);
        // The supplier prices tier 1 at 19 and tier 2 at 18.
        assertThat(asSupplier(HttpMethod.POST, quotation, prices).status()).isEqualTo(200);
        JsonNode saved = asSupplier(HttpMethod.GET, quotation, null).json().get("content");
        // isEqualByComparingTo compares the BigDecimal by value, so a stored 18.00 still matches
        // 18.
        assertThat(saved.get(1).get("currentLadderPrice").decimalValue()).isEqualByComparingTo("18");
        // The buyer's bargain view of the same quotation line is expected to list both tiers.
        assertThat(get(RFX + "/{line}/ladder-inquiry/bargain", lineId).json).hasSize(2);
    }

    /**
     * Builds one ladder tier for an item: tier number num covering quantities from..to.
     */
    private ObjectNode ladder(long itemId, int num, int from, int to) {
        return objectMapper.createObjectNode().put("tenantId", TENANT).put("rfxLineItemId", itemId)
                .put("rfxLadderLineNum", num).put("ladderFrom", from).put("ladderTo", to);
    }
}
