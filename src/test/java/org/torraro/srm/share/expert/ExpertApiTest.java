/*
 * Calls the expert endpoints of tenant 7101 through the HTTP helpers of ApiTestSupport and checks
 * the JSON replies field by field. The first test takes one expert through create, read, a
 * versioned update and a stale update, the two filtered lists, and delete. The second builds the
 * whole detail with the row helper, saves it in one PUT /admin, reads it back, renames it through
 * the per-user personal view, then deletes each child by id and expects every child list to be
 * empty. Both tests also read through tenant 7199 and expect a JSON null, which shows that lookups
 * are scoped to the tenant in the path.
 */
package org.torraro.srm.share.expert;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.torraro.srm.ApiTestSupport;

/**
 * Expert registry: plain CRUD under the version rule, the lists, the detail with its five kinds of
 * children saved through PUT /admin and PUT /personal, and the child batch deletes.
 */
class ExpertApiTest extends ApiTestSupport {

    /**
     * Base path for tenant 7101; child rows in the second test repeat that number as their
     * tenantId.
     */
    private static final String EXPERT = "/v1/7101/expert";

    /**
     * Builds a mutable map from alternating key and value arguments, so row("a", 1, "b", 2) gives
     * {a=1, b=2}; a later duplicate key overwrites the earlier one, a non-String key fails the
     * cast, and an odd argument count throws ArrayIndexOutOfBoundsException on pairs[i + 1].
     */
    private static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        return row;
    }

    @Test
    void crudListsAndVersionRule() throws Exception {
        // The create body carries no id, tenant or version; the reply must come back with a
        // generated expertId, the tenant taken from the path, and objectVersionNumber 1.
        Answer created = post(EXPERT, row("expertName", "王工", "expertType", "INTERNAL", "expertCategory", "TECHNOLOGY",
                "userId", 9101));
        long expertId = created.json.get("expertId").asLong();
        assertThat(created.json.get("tenantId").asLong()).isEqualTo(7101);
        assertThat(created.json.get("objectVersionNumber").asLong()).isEqualTo(1);

        assertThat(get(EXPERT + "/{id}", expertId).json.get("expertName").asText()).isEqualTo("王工");
        // The same id read under another tenant yields a JSON null body, not an error reply.
        assertThat(get("/v1/7199/expert/{id}", expertId).json.isNull()).isTrue();

        // An update has to send the version it last read; a successful write moves it from 1 to 2.
        Answer updated = call(HttpMethod.PUT, EXPERT, row("expertId", expertId, "expertName", "王总工", "objectVersionNumber", 1));
        assertThat(updated.json.get("objectVersionNumber").asLong()).isEqualTo(2);
        // Sending version 1 again after the bump counts as stale and is refused with status 400
        // and the optimistic-lock code.
        Answer stale = call(HttpMethod.PUT, EXPERT, row("expertId", expertId, "expertName", "过期", "objectVersionNumber", 1));
        assertThat(stale.status).isEqualTo(400);
        assertThat(stale.json.get("code").asText()).isEqualTo("error.optimistic_lock");

        // Both list endpoints match on a fragment of the name, so the filter value finds the
        // renamed expert, and each row carries the display meaning resolved from the category code
        // TECHNOLOGY.
        for (String list : List.of("/all", "/update-all")) {
            JsonNode page = get(EXPERT + list + "?expertName=总工").json;
            assertThat(page.get("totalElements").asInt()).isEqualTo(1);
            assertThat(page.get("content").get(0).get("expertName").asText()).isEqualTo("王总工");
            assertThat(page.get("content").get(0).get("expertCategoryMeaning").asText()).isEqualTo("技术组");
        }
        // Adding an expertType filter that the INTERNAL expert does not have drops the total to
        // zero, so the filters combine.
        assertThat(get(EXPERT + "/all?expertType=EXTERNAL&expertName=总工").json.get("totalElements").asInt()).isZero();

        // Delete takes the id inside a body map rather than in the path; a later read of that id
        // returns a JSON null.
        assertThat(call(HttpMethod.DELETE, EXPERT, row("expertId", expertId)).status).isEqualTo(200);
        assertThat(get(EXPERT + "/{id}", expertId).json.isNull()).isTrue();
    }

    @Test
    void detailWithChildrenSavedReadAndDeleted() throws Exception {
        // No child row carries an expertId; the save links the children to the new expert, which
        // the attachment check further down confirms.
        Map<String, Object> detail = row(
                "expert", row("expertName", "李四", "expertType", "INTERNAL", "userId", 9102),
                "expertFields", List.of(row("tenantId", 7101, "fieldCode", "GOODS", "firstFieldFlag", 1)),
                "expertEducations", List.of(row("tenantId", 7101, "educationInstitution", "某大学", "startDate", "2001-09-01")),
                "expertCareers", List.of(row("tenantId", 7101, "workUnit", "某研究院", "position", "工程师")),
                "expertAttachments", List.of(row("tenantId", 7101, "attachmentName", "证书.pdf", "attachmentUrl", "http://f/1")),
                "expertAchievements", List.of(row("tenantId", 7101, "achvRemark", "专利")));
        // PUT /admin replies with the bare expert id as a JSON number rather than an object.
        long expertId = call(HttpMethod.PUT, EXPERT + "/admin", detail).json.asLong();

        JsonNode read = get(EXPERT + "/queryExportDetail/{id}", expertId).json;
        assertThat(read.get("expert").get("expertName").asText()).isEqualTo("李四");
        assertThat(read.get("expertFields").get(0).get("fieldCode").asText()).isEqualTo("GOODS");
        assertThat(read.get("expertEducations").get(0).get("startDate").asText()).isEqualTo("2001-09-01");
        assertThat(read.get("expertCareers").get(0).get("workUnit").asText()).isEqualTo("某研究院");
        assertThat(read.get("expertAchievements").get(0).get("achvRemark").asText()).isEqualTo("专利");
        JsonNode attachment = read.get("expertAttachments").get(0);
        // uploadUserId was not sent in the request; the server fills it in, and the test expects
        // 1.
        assertThat(attachment.get("uploadUserId").asLong()).isEqualTo(1);
        assertThat(attachment.get("expertId").asLong()).isEqualTo(expertId);

        // the personal view finds the same expert through its user, and saves through PUT /personal
        JsonNode personal = get(EXPERT + "/personalDetail/{userId}", 9102).json;
        assertThat(personal.get("expert").get("expertId").asLong()).isEqualTo(expertId);
        Map<String, Object> rename = row("expert", row("expertId", expertId, "expertName", "李四四",
                "objectVersionNumber", personal.get("expert").get("objectVersionNumber").asLong()));
        assertThat(call(HttpMethod.PUT, EXPERT + "/personal", rename).json.asLong()).isEqualTo(expertId);
        assertThat(get(EXPERT + "/personalDetail/{userId}", 9102).json.get("expert").get("expertName").asText()).isEqualTo("李四四");

        // Maps each child delete path to "list:idField"; splitting on ':' turns
        // "expertFields:expertFieldId" into the list to read and the id field to take from its
        // first row.
        Map<String, String> deletes = Map.of("/expert-field", "expertFields:expertFieldId",
                "/expert-education", "expertEducations:expertEducationId",
                "/expert-career", "expertCareers:expertCareerId",
                "/expert-attachment", "expertAttachments:expertAttachmentId",
                "/expert-achv", "expertAchievements:expertAchievementId");
        for (Map.Entry<String, String> delete : deletes.entrySet()) {
            String[] list = delete.getValue().split(":");
            // The child ids come from the read taken before the personal rename, and each is sent
            // to its own endpoint as a one-element list.
            long childId = read.get(list[0]).get(0).get(list[1]).asLong();
            assertThat(call(HttpMethod.DELETE, "/v1/7101" + delete.getKey(), List.of(childId)).status).isEqualTo(200);
        }
        JsonNode emptied = get(EXPERT + "/queryExportDetail/{id}", expertId).json;
        for (String list : List.of("expertFields", "expertEducations", "expertCareers", "expertAttachments", "expertAchievements")) {
            assertThat(emptied.get(list)).as(list).isEmpty();
        }
        // Even with its children gone, the detail is still hidden from another tenant.
        assertThat(get("/v1/7199/expert/queryExportDetail/{id}", expertId).json.isNull()).isTrue();
    }
}
