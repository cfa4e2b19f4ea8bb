/*
 * Tests bids split into sections with invited suppliers. Each section row in ssrc_bid_line_item is
 * the parent of its item lines through parent_section_id. packBid builds that shape through the
 * API: two sections, two suppliers and three item lines under them. The tests then edit sections,
 * suppliers, assignments and members, or run the bid from release through quotation, opening and
 * evaluation to a FINISHED award. Results are read from the JSON answers and, where the API does
 * not show them, straight from the tables; the members test uses an open bid without sections
 * instead.
 */
package org.torraro.srm.bid;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * A bid split into sections (PACK) with invited suppliers: sections and their lines, suppliers,
 * item-supplier assignment, members, and the award of each section.
 */
class BidSectionApiTest extends BidTestSupport {

    /**
     * Creates the header with rule PACK and method INVITE, then adds sections, suppliers and item
     * lines in that order, because the item lines need the section ids. It answers the bid id.
     */
    private long packBid(long supplierA, long supplierB) throws Exception {
        long bidId = post(BID, header(template("SELF", "NONE"), "PACK", "INVITE")).json.get("bidHeaderId").asLong();
        // The same items endpoint takes both section rows and item rows: section rows carry
        // sectionNum and sectionName, and item rows carry parentSectionId.
        JsonNode sections = post(BID + "/items?bidHeaderId={id}", List.of(
                map("bidHeaderId", bidId, "tenantId", 0, "sectionNum", "S1", "sectionName", "一标段"),
                map("bidHeaderId", bidId, "tenantId", 0, "sectionNum", "S2", "sectionName", "二标段")), bidId).json;
        long s1 = sections.get(0).get("bidLineItemId").asLong();
        long s2 = sections.get(1).get("bidLineItemId").asLong();
        JsonNode suppliers = post(BID + "/suppliers/{id}", List.of(
                map("supplierCompanyId", supplierA, "supplierCompanyName", "供应商甲", "supplierTenantId", 0),
                map("supplierCompanyId", supplierB, "supplierCompanyName", "供应商乙", "supplierTenantId", 0)), bidId).json;
        assertThat(suppliers).hasSize(2);
        List<Map<String, Object>> children = new ArrayList<>();
        // Each row is {section id, item name, quantity}: S1 gets 钢材 x5 and 水泥 x8, and S2 gets 木材
        // x3. These quantities drive the allotted amounts in the award test.
        for (Object[] child : new Object[][]{{s1, "钢材", 5}, {s1, "水泥", 8}, {s2, "木材", 3}}) {
            Map<String, Object> line = line(bidId, (String) child[1], (Integer) child[2]);
            line.put("parentSectionId", child[0]);
            children.add(line);
        }
        JsonNode lines = post(BID + "/items?bidHeaderId={id}", children, bidId).json;
        // Item numbers restart within each section, so the three lines are numbered 1, 2 and 1.
        assertThat(lines.findValuesAsText("bidLineItemNum")).containsExactly("1", "2", "1");
        return bidId;
    }

    @Test
    void sectionsSuppliersAndAssignments() throws Exception {
        long supplierA = company("供应商甲");
        long bidId = packBid(supplierA, company("供应商乙"));
        // The items tree holds the sections at top level, with their item lines under children.
        JsonNode tree = get(BID + "/items/{id}", bidId).json;
        assertThat(tree).hasSize(2);
        assertThat(tree.get(0).get("children").findValuesAsText("itemName")).containsExactly("钢材", "水泥");
        long s1 = tree.get(0).get("bidLineItemId").asLong();
        assertThat(get(BID + "/items/{id}/section", bidId).json.findValuesAsText("sectionNum")).containsExactly("S1", "S2");
        // A new section is added through query parameters with no body. The later call that passes
        // bidLineItemId renames an existing section instead of adding one.
        assertThat(post(BID + "/items/{id}/section?sectionNum=S3&sectionName=三标段&sectionFlag=1&tenantId=0", null, bidId).status)
                .isEqualTo(200);
        JsonNode sections = get(BID + "/items/{id}/section", bidId).json;
        assertThat(sections.findValuesAsText("sectionNum")).contains("S3");
        post(BID + "/items/{id}/section?bidLineItemId={s}&sectionName=第一标段", null, bidId, s1);
        assertThat(get(BID + "/items/{id}/section", bidId).json.findValuesAsText("sectionName")).contains("第一标段");

        // Adding supplier A a second time is refused with error.supplier_repeat, and the supplier
        // count stays at two.
        Answer repeated = post(BID + "/suppliers/{id}", List.of(map("supplierCompanyId", supplierA, "supplierCompanyName", "供应商甲")), bidId);
        assertThat(repeated.json.get("code").asText()).isEqualTo("error.supplier_repeat");
        assertThat(get(BID + "/suppliers/{id}", bidId).json.get("totalElements").asInt()).isEqualTo(2);
        assertThat(get(BID + "/suppliers/{id}/detail", bidId).json.findValuesAsText("supplierCompanyNum")).hasSize(2);

        // Section S1 has one assignment row per invited supplier.
        JsonNode assigned = get(BID + "/item-sup-assign?bidHeaderId={b}&bidLineItemId={l}", bidId, s1).json;
        assertThat(assigned).hasSize(2);
        // Turning off the second supplier's assignment on the section under rule PACK also turns
        // it off on both item lines. The query therefore finds three rows, the section and its two
        // items, all 0.
        Map<String, Object> off = objectMapper.convertValue(assigned.get(1), Map.class);
        off.put("assignFlag", 0);
        off.put("subjectMatterRule", "PACK");
        assertThat(post(BID + "/item-sup-assign", List.of(off)).status).isEqualTo(200);
        assertThat(jdbc.queryForList("SELECT a.assign_flag FROM ssrc_bid_item_sup_assign a JOIN ssrc_bid_line_item l "
                        + "USING (bid_line_item_id) WHERE (l.bid_line_item_id = ? OR l.parent_section_id = ?) AND a.bid_line_supplier_id = ?",
                Integer.class, s1, s1, off.get("bidLineSupplierId"))).containsExactly(0, 0, 0);

        // Children are removed so that only the section row is sent, yet the delete still removes
        // the section, its item lines and their assignments.
        Map<String, Object> firstSection = objectMapper.convertValue(tree.get(0), Map.class);
        firstSection.remove("children");
        assertThat(call(HttpMethod.DELETE, BID + "/items", List.of(firstSection)).status).isEqualTo(200);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ssrc_bid_line_item WHERE bid_line_item_id = ? OR parent_section_id = ?",
                Integer.class, s1, s1)).isZero();
        assertThat(get(BID + "/item-sup-assign?bidHeaderId={b}&bidLineItemId={l}", bidId, s1).json).isEmpty();

        // Deleting the first supplier on the page leaves one.
        Map<String, Object> supplier = objectMapper.convertValue(get(BID + "/suppliers/{id}", bidId).json.at("/content/0"), Map.class);
        assertThat(call(HttpMethod.DELETE, BID + "/suppliers", List.of(supplier)).status).isEqualTo(200);
        assertThat(get(BID + "/suppliers/{id}", bidId).json.get("totalElements").asInt()).isEqualTo(1);
    }

    @Test
    void membersKeepTheirFourRolesAndTheOpenerPasswordDecrypts() throws Exception {
        // An open bid without sections; the members read back are the ones created with the
        // header.
        long bidId = post(BID, header(template("SELF", "NONE"), "NONE", "OPEN")).json.get("bidHeaderId").asLong();
        JsonNode members = get(BID + "/members/{id}", bidId).json;
        Map<String, Object> opener = null;
        List<Object> supervisors = new ArrayList<>();
        // Picks out the opener to save again and collects the supervisors to delete.
        for (JsonNode member : members) {
            if ("OPENER".equals(member.get("bidRole").asText())) {
                opener = objectMapper.convertValue(member, Map.class);
            } else if ("SUPERVISE".equals(member.get("bidRole").asText())) {
                supervisors.add(member);
            }
        }
        // The saved opener comes back with a bidPassword that differs from the one sent, and AES
        // decryption of it gives a value of 6 to 30 characters.
        Answer saved = post(BID + "/members/{id}", List.of(opener), bidId);
        String cipher = saved.json.get(0).get("bidPassword").asText();
        assertThat(cipher).isNotEqualTo(opener.get("bidPassword"));
        assertThat(org.torraro.core.util.EncryptionUtils.AES.decrypt(cipher, "AES_KEY_PLACEHOLDER")).hasSizeBetween(6, 30);

        // Deleting every supervisor is refused with error.bid_members_numbers, and four members
        // remain.
        Answer removed = call(HttpMethod.DELETE, BID + "/members/{id}", supervisors, bidId);
        assertThat(removed.json.get("code").asText()).isEqualTo("error.bid_members_numbers");
        assertThat(get(BID + "/members/{id}", bidId).json).hasSize(4);
    }

    @Test
    void eachSectionIsAwardedToItsSuppliers() throws Exception {
        long supplierA = company("供应商甲");
        long supplierB = company("供应商乙");
        long bidId = packBid(supplierA, supplierB);
        assertThat(release(bidId).status).isEqualTo(200);
        openWindow(bidId);
        long quotationA = participate(bidId, supplierA);
        long quotationB = participate(bidId, supplierB);
        // A's quotation lines mirror the bid tree: two section lines, the first with two item
        // children.
        JsonNode linesA = get("/v1/0/bid/quotation/{id}/all/lines", quotationA).json.get("bidQuotationLineDTOS");
        assertThat(linesA).hasSize(2);
        assertThat(linesA.get(0).get("children")).hasSize(2);
        long s1 = linesA.get(0).get("bidLineItemId").asLong();
        long s2 = linesA.get(1).get("bidLineItemId").asLong();
        // Each item line is quoted at quantity 1 and price 100. It is sent with sectionHeaderDTO
        // sectionFlag 1 and its parent section id, so S1's two lines sum to 200.
        for (JsonNode section : linesA) {
            for (JsonNode child : section.get("children")) {
                post("/v1/0/bid/quotation/line/save", map("sectionHeaderDTO", map("sectionFlag", 1), "bidQuotationLineDTO",
                        quote(quotationA, child.get("quotationLineId").asLong(), section.get("bidLineItemId").asLong(), 1, 100)));
            }
        }
        // with no section amount entered, a section's amount is the sum of its lines
        assertThat(jdbc.queryForObject("SELECT section_amount FROM ssrc_bid_quotation_line WHERE quotation_header_id = ? "
                + "AND bid_line_item_id = ?", BigDecimal.class, quotationA, s1)).isEqualByComparingTo("200");
        // A submits without an extra line.
        assertThat(submit(bidId, quotationA, null).status).isEqualTo(200);
        JsonNode linesB = get("/v1/0/bid/quotation/{id}/all/lines", quotationB).json.get("bidQuotationLineDTOS");
        // B gives up the first section: the section line and its lines are abandoned together
        assertThat(call(HttpMethod.PUT, "/v1/0/bid/quotation/line/{id}/abandon", null, linesB.at("/0/quotationLineId").asLong()).status)
                .isEqualTo(200);
        assertThat(jdbc.queryForList("SELECT DISTINCT quotation_line_status FROM ssrc_bid_quotation_line WHERE quotation_header_id = ? "
                + "AND (bid_line_item_id = ? OR parent_section_id = ?)", String.class, quotationB, s1, s1)).containsExactly("ABANDONED");
        // B quotes only the S2 item, 3 at 90, together with its submit.
        JsonNode childB = linesB.at("/1/children/0");
        assertThat(submit(bidId, quotationB, quote(quotationB, childB.get("quotationLineId").asLong(), s2, 3, 90)).status).isEqualTo(200);
        // The window is closed and the opener's password turned off; the bid is then opened and
        // handed down, and those two answers are not checked.
        closeWindow(bidId);
        openWithoutPassword(bidId);
        post(BID + "/{id}/open", map(), bidId);
        post(BID + "/{id}/hand-down", null, bidId);

        // Evaluation has one entry per section: S1 has only A because B abandoned it, and S2 has
        // both suppliers in the order A, B.
        JsonNode evaluation = get(BID + "/evaluate?bidHeaderId={id}", bidId).json;
        assertThat(evaluation.findValuesAsText("sectionNum")).contains("S1", "S2");
        assertThat(evaluation.get(0).get("lineSupplierDTOS")).hasSize(1);
        assertThat(evaluation.get(1).get("lineSupplierDTOS").findValuesAsText("supplierCompanyName")).containsExactly("供应商甲", "供应商乙");
        // The quotation detail for section S2 counts the two quotations.
        assertThat(get("/v1/0/bid/quotation/detail?bidHeaderId={b}&subjectMatterRule=PACK&sectionId={s}", bidId, s2).json
                .get("totalElements").asInt()).isEqualTo(2);

        // The award splits by section: S1 goes to A at ratio 40, S2 goes to B at 60, and A is
        // listed for S2 with suggestedFlag 0.
        List<Object> award = List.of(
                map("sectionFlag", 1, "bidHeaderId", bidId, "bidLineItemId", s1, "supplierCompanyId", supplierA, "suggestedFlag", 1, "allottedRatio", 40),
                map("sectionFlag", 1, "bidHeaderId", bidId, "bidLineItemId", s2, "supplierCompanyId", supplierB, "suggestedFlag", 1, "allottedRatio", 60),
                map("sectionFlag", 1, "bidHeaderId", bidId, "bidLineItemId", s2, "supplierCompanyId", supplierA, "suggestedFlag", 0));
        JsonNode saved = post(BID + "/evaluate/save", award).json;
        // Allotted quantities are item quantity times ratio: 5 x 40% = 2 and 8 x 40% = 3.2 for S1,
        // and 3 x 60% = 1.8 for S2. compareTo is used so that decimal scale does not matter.
        assertThat(saved).hasSize(4);
        List<BigDecimal> allotted = new ArrayList<>();
        saved.findValues("allottedQuantity").forEach(quantity -> allotted.add(quantity.decimalValue()));
        assertThat(allotted).usingElementComparator(BigDecimal::compareTo)
                .containsExactlyInAnyOrder(new BigDecimal("2"), new BigDecimal("3.2"), new BigDecimal("1.8"));
        // Submitting the same list finishes the bid and writes one source result per item line.
        assertThat(post(BID + "/evaluate/submit", award).status).isEqualTo(200);
        assertThat(status(bidId)).isEqualTo("FINISHED");
        assertThat(jdbc.queryForList("SELECT item_name FROM ssrc_source_result WHERE source_from = 'BID' AND source_header_id = ?",
                String.class, bidId)).containsExactlyInAnyOrder("钢材", "水泥", "木材");
        // B's suggested item line in S2 carries the 1.8 computed above.
        assertThat(jdbc.queryForObject("SELECT allotted_quantity FROM ssrc_bid_quotation_line WHERE quotation_header_id = ? "
                + "AND section_flag = 0 AND suggested_flag = 1", BigDecimal.class, quotationB)).isEqualByComparingTo("1.8");
    }
}
