/*
 * Exercises the buyer-side steps that follow quotation, and the three imports. It covers the
 * pretrial cycle of save, submit, back and deliver on an RFx made from the pretrial template, and
 * the offline entry, submission and deletion of quotations that the buyer types in. It also covers
 * uploads of item rows, supplier quotation data and offline quotations through the import host
 * path. Each test builds its own RFx with the support helpers and moves it on through API calls,
 * or by ending the quotation window directly in the database. It then checks the RFx status, the
 * stored rows and the error codes in the replies; import replies give a count of imported rows and
 * a list of per-row error messages.
 */
package org.torraro.srm.source.rfx;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * Pretrial, offline quotation entry, and the three imports (line items, supplier quotation data,
 * offline quotations) through the import host.
 */
class RfxPretrialOffLineImportApiTest extends RfxTestSupport {

    /**
     * Import host path; the template code and its query follow it, as in IMPORT +
     * "SSRC.RFX_QUOTATION.ITEM?rfxHeaderId={id}".
     */
    private static final String IMPORT = "/v1/4100/import/";

    /**
     * Pretrial is refused while quotation runs and allowed once the window has ended; submit moves
     * the RFx to CHECK_PENDING, back returns it to PRETRIAL_PENDING, and deliver changes the
     * pretrial user.
     */
    @Test
    void pretrialSaveSubmitBackAndDeliver() throws Exception {
        long id = released(pretrialTemplate, "ONLINE");
        ObjectNode pretrial = objectMapper.createObjectNode().put("rfxHeaderId", id).put("totalCost", 1900).put("pretrailRemark", "初审意见");
        // Release opens the window now and ends it a day later, so the RFx is still quoting and
        // save is expected to fail with the status error.
        assertThat(post(RFX + "/pretrial/save", pretrial).json.get("code").asText()).isEqualTo("error.operate_status");
        // Moves the end date into the past in the table; the status read next is expected to show
        // PRETRIAL_PENDING.
        endQuotation(id);
        assertThat(status(id)).isEqualTo("PRETRIAL_PENDING");
        assertThat(post(RFX + "/pretrial/save", pretrial).status).isEqualTo(200);
        assertThat(post(RFX + "/pretrial/submit", pretrial).json.get("pretrialStatus").asText()).isEqualTo("SUBMITED");
        assertThat(status(id)).isEqualTo("CHECK_PENDING");
        assertThat(post(RFX + "/pretrial/back", objectMapper.createObjectNode().put("rfxHeaderId", id).put("backPretrialRemark", "退回")).status)
                .isEqualTo(200);
        assertThat(status(id)).isEqualTo("PRETRIAL_PENDING");
        // Delivery to user 1 is expected to be refused with the not-oneself code, while user 7
        // below is accepted and stored as pretrialUserId.
        assertThat(post(RFX + "/pretrial/deliver", objectMapper.createObjectNode().put("rfxHeaderId", id).put("deliverUserId", 1)).json
                .get("code").asText()).isEqualTo("error.deliver_user_not_oneself");
        assertThat(post(RFX + "/pretrial/deliver", objectMapper.createObjectNode().put("rfxHeaderId", id).put("deliverUserId", 7)).status)
                .isEqualTo(200);
        JsonNode header = get(RFX + "/{id}", id).json;
        assertThat(header.get("pretrialUserId").asLong()).isEqualTo(7);
        // The cost saved during pretrial is expected to survive the back and deliver steps.
        assertThat(header.get("totalCost").decimalValue()).isEqualByComparingTo("1900");
        // Each pretrial step is expected to leave an action row with its operation code.
        assertThat(get(RFX + "/{id}/actions", id).json.findValuesAsText("processOperation"))
                .contains("PRETRIAL_SUBMIT", "BACK_PRETRIAL", "PRETRIAL_DELIVER");
    }

    @Test
    void offLineEntryListSaveSubmit() throws Exception {
        // An RFx released with quotation type OFFLINE is expected to appear in the offline entry
        // list.
        long id = released(template, "OFFLINE");
        // findValuesAsText yields the ids as text, hence String.valueOf.
        assertThat(get(RFX + "/off-line/list").json.findValuesAsText("rfxHeaderId")).contains(String.valueOf(id));
        assertThat(get(RFX + "/{id}/off-line", id).json.get("quotationType").asText()).isEqualTo("OFFLINE");
        // Under tenant 4199 the same RFx is expected to read as a JSON null.
        assertThat(get("/v1/4199/rfx/{id}/off-line", id).json.isNull()).isTrue();
        long itemId = get(RFX + "/{id}/items", id).json.get("content").get(0).get("rfxLineItemId").asLong();
        // The buyer enters supplier A's quotation for the single line: price 21 for 100 pieces.
        ObjectNode entry = objectMapper.createObjectNode().put("rfxHeaderId", id).put("rfxLineItemId", itemId)
                .put("supplierCompanyId", SUPPLIER_A).put("supplierCompanyName", "供应商甲")
                .put("currentQuotationPrice", 21).put("currentQuotationQuantity", 100);
        assertThat(post(RFX + "/off-line", List.of(entry)).status).isEqualTo(200);
        // the same supplier twice on one line is refused
        assertThat(post(RFX + "/off-line", List.of(entry, entry)).json.get("code").asText()).isEqualTo("error.rfx_header.quotation_only_one");
        // Only the first post saved a row, because the duplicate post was refused, so content[0]
        // is the entry.
        JsonNode line = get(RFX + "/off-line/supplier/list?rfxHeaderId={id}", id).json.get("content").get(0);
        assertThat(line.get("entryMethod").asText()).isEqualTo("OFFLINE");
        assertThat(line.get("currentQuotationPrice").decimalValue()).isEqualByComparingTo("21");

        // The stored line's id and object version number are copied in so that submit works on
        // that line; the price is lowered from 21 to 20.5.
        entry.put("quotationLineId", line.get("quotationLineId").asLong()).put("objectVersionNumber", line.get("objectVersionNumber").asLong())
                .put("currentQuotationPrice", 20.5);
        // Submit is expected to move the RFx to CHECK_PENDING and to make 20.5 the valid price of
        // a submitted, quoted line.
        assertThat(post(RFX + "/off-line/submit", List.of(entry)).status).isEqualTo(200);
        assertThat(status(id)).isEqualTo("CHECK_PENDING");
        JsonNode submitted = get(RFX + "/off-line/supplier/list?rfxHeaderId={id}", id).json.get("content").get(0);
        assertThat(submitted.get("quotationLineStatus").asText()).isEqualTo("SUBMITTED");
        assertThat(submitted.get("quotationHeaderStatus").asText()).isEqualTo("QUOTED");
        assertThat(submitted.get("validQuotationPrice").decimalValue()).isEqualByComparingTo("20.5");
    }

    /**
     * A supplier typed in by name only, with no company id, is expected to be added as a third RFx
     * supplier; deleting its entry removes it again and keeps the two invited ones.
     */
    @Test
    void offLineDeleteOfTypedSupplierKeepsTheInvitedOnes() throws Exception {
        long id = released(template, "OFFLINE");
        long itemId = get(RFX + "/{id}/items", id).json.get("content").get(0).get("rfxLineItemId").asLong();
        ObjectNode typed = objectMapper.createObjectNode().put("rfxHeaderId", id).put("rfxLineItemId", itemId)
                .put("supplierCompanyName", "线下供应商").put("contactName", "王五").put("currentQuotationPrice", 21).put("currentQuotationQuantity", 100);
        assertThat(post(RFX + "/off-line", List.of(typed)).status).isEqualTo(200);
        // The two invited suppliers plus the typed one.
        assertThat(get(RFX + "/{id}/suppliers", id).json.get("totalElements").asInt()).isEqualTo(3);
        JsonNode line = get(RFX + "/off-line/supplier/list?rfxHeaderId={id}", id).json.get("content").get(0);
        // The listed row itself is sent back as the delete body.
        assertThat(call(HttpMethod.DELETE, RFX + "/off-line", List.of(line)).status).isEqualTo(200);
        assertThat(get(RFX + "/off-line/supplier/list?rfxHeaderId={id}", id).json.get("totalElements").asInt()).isZero();
        assertThat(get(RFX + "/{id}/suppliers", id).json.findValuesAsText("supplierCompanyName")).containsExactlyInAnyOrder("供应商甲", "供应商乙");
    }

    /**
     * Three rows go in: a full row numbered 2, a row with tax flag X, and a row reusing number 1
     * of the draft's own line; only the first is expected to import.
     */
    @Test
    void lineItemImport() throws Exception {
        long id = draft(template, "ONLINE");
        ArrayNode rows = objectMapper.createArrayNode();
        rows.add(objectMapper.createObjectNode().put("rfxLineItemNum", 2).put("itemCode", "RFX-ITEM").put("itemName", "打印纸")
                .put("itemCategoryCode", "RFX-CAT").put("ouCode", "RFX-OU").put("invOrganizationCode", "RFX-INV").put("uomCode", "RFX-PCS")
                .put("rfxQuantity", 20).put("isTaxIncludedFlag", "Y").put("taxCode", "RFX-VAT13").put("demandDateString", "2030-02-01"));
        rows.add(objectMapper.createObjectNode().put("rfxLineItemNum", 3).put("itemName", "签字笔").put("ouCode", "RFX-OU")
                .put("uomCode", "RFX-PCS").put("rfxQuantity", 5).put("isTaxIncludedFlag", "X"));
        rows.add(objectMapper.createObjectNode().put("rfxLineItemNum", 1).put("itemName", "重复行号").put("ouCode", "RFX-OU")
                .put("uomCode", "RFX-PCS").put("rfxQuantity", 5).put("isTaxIncludedFlag", "N"));
        JsonNode answer = post(IMPORT + "SSRC.RFX_QUOTATION.ITEM?rfxHeaderId={id}", rows, id).json;
        assertThat(answer.get("imported").asInt()).isEqualTo(1);
        // Errors come back in row order: the bad tax flag on the second row, then the repeated
        // line number on the third.
        assertThat(answer.get("errors").findValuesAsText("message")).containsExactly("tax_included_flag.error", "error_repeat");
        // The codes of the imported row are expected to be resolved: RFX-ITEM finds the seeded
        // item, so itemId is set, and tax flag Y becomes taxIncludedFlag 1.
        JsonNode item = get(RFX + "/items?rfxHeaderId={id}&rfxLineItemNum=2", id).json.get("content").get(0);
        assertThat(item.get("uomCode").asText()).isEqualTo("RFX-PCS");
        assertThat(item.get("taxCode").asText()).isEqualTo("RFX-VAT13");
        assertThat(item.get("taxIncludedFlag").asInt()).isEqualTo(1);
        assertThat(item.get("itemId").isNull()).isFalse();
    }

    @Test
    void quotationDataAndOffLineImport() throws Exception {
        long id = released(template, "ONLINE");
        // Supplier A first quotes 18.5 on the online RFx, so a quotation header and line exist to
        // import into.
        quoted(id, 18.5);
        // Only supplier A has joined, so exactly one quotation header is expected for the RFx.
        long quotationHeaderId = jdbc.queryForObject("SELECT quotation_header_id FROM ssrc_quotation_header WHERE rfx_header_id = ?", Long.class, id);
        ArrayNode rows = objectMapper.createArrayNode();
        rows.add(objectMapper.createObjectNode().put("rfxLineItemNum", 1).put("itemName", "打印纸").put("currentQuotationPrice", 17.5)
                .put("currentQuotationQuantity", 90).put("currentPromisedDate", "2030-01-20 00:00:00"));
        rows.add(objectMapper.createObjectNode().put("rfxLineItemNum", 1).put("itemName", "别的东西").put("currentQuotationPrice", 1)
                .put("currentQuotationQuantity", 1));
        // The header id is written inside double quotes in the query value.
        JsonNode answer = post(IMPORT + "SSRC.RFX_DATA.IMPORT?quotationHeaderId=\"{q}\"", rows, quotationHeaderId).json;
        assertThat(answer.get("imported").asInt()).isEqualTo(1);
        assertThat(answer.get("errors").get(0).get("message").asText()).isEqualTo("error.item_name_not_match");
        // The header has one line (one item), so the single price read back is the imported 17.5,
        // which replaced 18.5.
        assertThat(jdbc.queryForObject("SELECT current_quotation_price FROM ssrc_quotation_line WHERE quotation_header_id = ?",
                BigDecimal.class, quotationHeaderId)).isEqualByComparingTo("17.5");

        // The offline rows name suppliers by company number: RFX-S02 is the seeded 410003, while
        // NO-SUCH matches no company, so one row is expected to import.
        long offline = released(template, "OFFLINE");
        ArrayNode offRows = objectMapper.createArrayNode();
        offRows.add(objectMapper.createObjectNode().put("rfxLineItemNum", 1).put("supplierCompanyNum", "RFX-S02")
                .put("currentQuotationPrice", 22).put("currentQuotationQuantity", 100));
        offRows.add(objectMapper.createObjectNode().put("rfxLineItemNum", 1).put("supplierCompanyNum", "NO-SUCH")
                .put("currentQuotationPrice", 22).put("currentQuotationQuantity", 100));
        JsonNode offAnswer = post(IMPORT + "SSRC.RFX_QUOTATION.OFF_LINE?rfxHeaderId={id}", offRows, offline).json;
        // as() puts the whole reply into the failure message if the count is wrong.
        assertThat(offAnswer.get("imported").asInt()).as(offAnswer.toString()).isEqualTo(1);
        JsonNode entered = get(RFX + "/off-line/supplier/list?rfxHeaderId={id}", offline).json.get("content");
        assertThat(entered).hasSize(1);
        // The imported entry is expected to carry the name of company RFX-S02 from the seeded
        // data.
        assertThat(entered.get(0).get("supplierCompanyName").asText()).isEqualTo("供应商乙");
        assertThat(entered.get(0).get("currentQuotationPrice").decimalValue()).isEqualByComparingTo("22");
    }
}
