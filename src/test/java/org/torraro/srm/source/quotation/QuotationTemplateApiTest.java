/*
 * Calls the quotation template, detail and dimension endpoints of tenant 7510 through the as
 * helper, seeding item categories and items directly with jdbc. createTemplate and saveDetails
 * build the bodies for a template and its detail lines. The first test covers the category
 * template: its detail lines and their duplicate check, the assigned-category tree, release,
 * unlock into version 2, cloning details into an item template, and deletes that leave no rows
 * behind. The second test uses tenant 7511, seeds a released template and an RFx through the
 * support class, and reads the quotation details either from the template or from the saved line
 * item.
 */
package org.torraro.srm.source.quotation;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * Quotation templates with their details (configuration lines) and dimensions (assigned item
 * categories or items): save, list, release, unlock into a new version, clone, delete; the
 * quotation details a template hands to an RFx line item.
 */
class QuotationTemplateApiTest extends QuotationTestSupport {

    /**
     * Tenant used by the first test; the second test works in tenant 7511 so that its item does
     * not appear among this tenant's assignable items.
     */
    private static final long TENANT = 7510L;
    private static final String BASE = "/v1/7510";

    /**
     * Posts a list holding one template at version 1 and expects it back with status NEW; returns
     * the id of the first element.
     */
    private long createTemplate(String num, String dimension) throws Exception {
        Reply saved = as(TENANT, 1, HttpMethod.POST, BASE + "/quotation-templates", List.of(Map.of("templateNum", num,
                "templateName", num + "模板", "templateDimension", dimension, "versionNumber", 1, "attachmentNeedFlag", 0)));
        assertThat(saved.json().get(0).get("templateStatus").asText()).isEqualTo("NEW");
        return saved.json().get(0).get("templateId").asLong();
    }

    /**
     * Builds one detail line per code, each with quantity REQUIRED and unit price NOT_REQUIRED,
     * inside a header that also carries the attachment fields. The reply is returned unchecked so
     * callers can assert either the saved lines or an error code.
     */
    private Reply saveDetails(long templateId, String... codes) throws Exception {
        List<Map<String, Object>> details = new java.util.ArrayList<>();
        for (String code : codes) {
            details.add(Map.of("configCode", code, "configName", code + "配置", "quantityNature", "REQUIRED", "unitPriceNature", "NOT_REQUIRED"));
        }
        return as(TENANT, 1, HttpMethod.POST, BASE + "/quotation-tpl-dtl",
                Map.of("templateId", templateId, "attachmentNeedFlag", 1, "attachmentUuid", "tpl-att", "quotationTplDtls", details));
    }

    @Test
    void templateDetailsDimensionsReleaseUnlockAndClone() throws Exception {
        // Category 75101 is a root and 75102 its child; item 75111 sits under the child and 75112
        // under the root.
        jdbc.update("INSERT INTO smdm_item_category (category_id, tenant_id, category_code, category_name, parent_category_id)"
                + " VALUES (75101, 7510, 'QT-EL', '电子', NULL), (75102, 7510, 'QT-PC', '电脑', 75101)");
        jdbc.update("INSERT INTO smdm_item (item_id, tenant_id, item_code, item_name, category_id)"
                + " VALUES (75111, 7510, 'QT-NB', '笔记本', 75102), (75112, 7510, 'QT-PP', '打印纸', 75101)");
        long templateId = createTemplate("QT-A", "ITEM_CATEGORY");

        JsonNode page = as(TENANT, 1, HttpMethod.GET, BASE + "/quotation-templates?templateNum=QT-A", null).json();
        assertThat(page.get("totalElements").asInt()).isEqualTo(1);
        assertThat(page.get("content").get(0).get("templateDimensionMeaning").asText()).isEqualTo("品类");

        // releasing needs at least one dimension and one detail
        assertThat(as(TENANT, 1, HttpMethod.POST, BASE + "/quotation-templates/release",
                Map.of("templateId", templateId, "templateStatus", "NEW")).json().get("code").asText())
                .isEqualTo("error.ssrc_quotation_dimension.not_found");

        // Two lines are saved and come back with the display meaning of each nature code.
        JsonNode saved = saveDetails(templateId, "CPU", "MEM").json();
        assertThat(saved.get(0).get("quantityNatureMeaning").asText()).isEqualTo("必输");
        // Saving CPU again for the same template is refused as a repeated config code.
        assertThat(saveDetails(templateId, "CPU").json().get("code").asText()).isEqualTo("error.quotation.tpl.dtl.config_code.repeat");
        // The detail read returns the header's attachment fields together with a page of the 2
        // lines.
        JsonNode details = as(TENANT, 1, HttpMethod.GET, BASE + "/quotation-tpl-dtl?templateId=" + templateId, null).json();
        assertThat(details.get("attachmentUuid").asText()).isEqualTo("tpl-att");
        assertThat(details.get("quotationTplDtlPage").get("totalElements").asInt()).isEqualTo(2);
        assertThat(details.get("quotationTplDtlPage").get("content").get(0).get("unitPriceNatureMeaning").asText()).isEqualTo("非必输");

        // The assigned category goes in the itemCategoryId field of a dimension row.
        as(TENANT, 1, HttpMethod.POST, BASE + "/quotation-dimensions", Map.of("templateId", templateId,
                "quotationDimensionType", "ITEM_CATEGORY", "quotationDimensionList", List.of(Map.of("itemCategoryId", 75102))));
        // The lower-case code fragment "qt-" still matches the upper-case codes; the tree has one
        // root, unassigned, whose child 75102 is flagged as assigned.
        JsonNode tree = as(TENANT, 1, HttpMethod.GET, BASE + "/quotation-dimensions/tempalteCategory?templateId=" + templateId
                + "&itemCategoryCode=qt-", null).json();
        assertThat(tree).hasSize(1);
        assertThat(tree.get(0).get("assignFlag").asInt()).isZero();
        assertThat(tree.get(0).get("children").get(0).get("itemCategoryCode").asText()).isEqualTo("QT-PC");
        assertThat(tree.get(0).get("children").get(0).get("assignFlag").asInt()).isEqualTo(1);
        // The candidate list leaves out the assigned category, so only the root's code remains,
        // and it comes back under the itemCode field.
        JsonNode candidates = as(TENANT, 1, HttpMethod.GET, BASE + "/quotation-dimensions?templateId=" + templateId, null).json();
        assertThat(candidates.get("content").findValuesAsText("itemCode")).containsExactly("QT-EL");

        // With a dimension and two details in place the release goes through; unlocking then
        // returns a new row at version 2 with status UPDATED and a copy of the one dimension.
        as(TENANT, 1, HttpMethod.POST, BASE + "/quotation-templates/release", Map.of("templateId", templateId, "templateStatus", "NEW"));
        JsonNode copy = as(TENANT, 1, HttpMethod.POST, BASE + "/quotation-templates/unlock", Map.of("templateId", templateId)).json();
        long copyId = copy.get("templateId").asLong();
        assertThat(copy.get("versionNumber").asLong()).isEqualTo(2L);
        assertThat(copy.get("templateStatus").asText()).isEqualTo("UPDATED");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ssrc_quotation_dimension WHERE template_id = ?", Integer.class, copyId)).isEqualTo(1);
        // Listing by template number now returns only the unlocked copy.
        JsonNode latest = as(TENANT, 1, HttpMethod.GET, BASE + "/quotation-templates?templateNum=QT-A", null).json();
        assertThat(latest.get("content").findValuesAsText("templateId")).containsExactly(String.valueOf(copyId));
        // only the released latest version can be unlocked; the template id is required
        assertThat(as(TENANT, 1, HttpMethod.POST, BASE + "/quotation-templates/unlock", Map.of("templateId", templateId)).json()
                .get("message").asText()).contains("error.quotation_template.unlock.status_error");
        assertThat(as(TENANT, 1, HttpMethod.POST, BASE + "/quotation-templates/unlock", Map.of()).json().get("code").asText())
                .isEqualTo("error.validation");

        // an item template: assignable and assigned items, details cloned from the category template
        long itemTemplateId = createTemplate("QT-B", "ITEM");
        // An item dimension also puts the item id in the itemCategoryId field.
        as(TENANT, 1, HttpMethod.POST, BASE + "/quotation-dimensions", Map.of("templateId", itemTemplateId,
                "quotationDimensionType", "ITEM", "quotationDimensionList", List.of(Map.of("itemCategoryId", 75111))));
        JsonNode assigned = as(TENANT, 1, HttpMethod.GET, BASE + "/quotation-dimensions/assignedOfItem?templateId=" + itemTemplateId, null).json();
        assertThat(assigned.get("content").findValuesAsText("itemCategoryCode")).containsExactly("QT-NB");
        JsonNode assignable = as(TENANT, 1, HttpMethod.GET, BASE + "/quotation-dimensions/assignableOfItem?templateId=" + itemTemplateId, null).json();
        // Of the two items seeded in this tenant, the assigned one is left out of the assignable
        // list, which leaves only the item under the root category.
        assertThat(assignable.get("content").findValuesAsText("itemCategoryCode")).containsExactly("QT-PP");
        // The OLD line is saved first so the clone can be seen to replace it: afterwards the item
        // template holds only CPU and MEM, copied from the unlocked copy.
        saveDetails(itemTemplateId, "OLD");
        as(TENANT, 1, HttpMethod.POST, BASE + "/quotation-templates/clone", Map.of("templateId", itemTemplateId, "sourceTemplateId", copyId));
        assertThat(jdbc.queryForList("SELECT config_code FROM ssrc_quotation_tpl_dtl WHERE template_id = ? ORDER BY config_code",
                String.class, itemTemplateId)).containsExactly("CPU", "MEM");

        // Deletes the dimension, the detail lines and then the template at version 1; the summed
        // counts across the three tables must come to zero.
        long dimensionId = assigned.get("content").get(0).get("dimensionId").asLong();
        as(TENANT, 1, HttpMethod.DELETE, BASE + "/quotation-dimensions", List.of(Map.of("dimensionId", dimensionId)));
        List<Long> detailIds = jdbc.queryForList("SELECT template_detail_id FROM ssrc_quotation_tpl_dtl WHERE template_id = ?",
                Long.class, itemTemplateId);
        as(TENANT, 1, HttpMethod.DELETE, BASE + "/quotation-tpl-dtl", detailIds);
        as(TENANT, 1, HttpMethod.DELETE, BASE + "/quotation-templates", List.of(Map.of("templateId", itemTemplateId, "objectVersionNumber", 1)));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ssrc_quotation_dimension WHERE template_id = ?", Integer.class, itemTemplateId)
                + jdbc.queryForObject("SELECT COUNT(*) FROM ssrc_quotation_tpl_dtl WHERE template_id = ?", Integer.class, itemTemplateId)
                + jdbc.queryForObject("SELECT COUNT(*) FROM ssrc_quotation_template WHERE template_id = ?", Integer.class, itemTemplateId)).isZero();
    }

    @Test
    void quotationDetailsComeFromTheTemplateOrTheLineItem() throws Exception {
        // in a tenant of its own, whose item stays out of the other test's assignable items
        long tenant = 7511L;
        // Seeds, through the support class, a released template QT-C that holds item 75121 with
        // one detail line GPU, then an RFx with a line item for that item.
        quotationTemplate(tenant, "QT-C", 75121L, "GPU", "显卡", true);
        Rfx made = seedAuction(tenant, 75121L);
        String rfx = "/v1/7511/rfx/" + made.id();
        long lineItem = made.item();

        // no line item named: the released template holding the item hands out its detail lines
        JsonNode fromTemplate = as(tenant, 1, HttpMethod.GET, rfx + "/quotationDetails?itemId=75121", null).json();
        assertThat(fromTemplate.get(0).get("configCode").asText()).isEqualTo("GPU");
        assertThat(fromTemplate.get(0).get("templateNum").asText()).isEqualTo("QT-C");
        // get returns null here, meaning the rfxLineItemId field is absent from the
        // template-sourced rows, not present as a JSON null.
        assertThat(fromTemplate.get(0).get("rfxLineItemId")).isNull();
        // the saved RFx line item holds its own copy of them
        JsonNode ofLine = as(tenant, 1, HttpMethod.GET, rfx + "/quotationDetails?itemId=75121&rfxLineItemId=" + lineItem, null).json();
        // A positive quotationDetailId shows these rows are stored against the line item rather
        // than built from the template.
        assertThat(ofLine.get(0).get("quotationDetailId").asLong()).isPositive();
        assertThat(ofLine.get(0).get("rfxLineItemId").asLong()).isEqualTo(lineItem);

        // The paged quotation-details endpoint finds the same single line by rfxLineItemId.
        JsonNode page = as(tenant, 1, HttpMethod.GET, "/v1/7511/quotation-details?rfxLineItemId=" + lineItem, null).json();
        assertThat(page.get("totalElements").asInt()).isEqualTo(1);
        assertThat(page.get("content").get(0).get("configName").asText()).isEqualTo("显卡");
    }
}
