/*
 * Calls the expert-request endpoints for tenants 7102 and 7103, seeding role and user rows
 * directly through JdbcTemplate and reading iam_user back to check the user created on approval.
 * saveDraft, detail and decide do the common steps: saveDraft wraps a header and child lists into
 * one PUT body, detail reloads the full request, and decide reloads the header so its current
 * version is sent along with a remark to an approve or reject action. The first test follows an
 * external request from draft to approval and then reads the expert, its copied children and the
 * action history. The second covers the reject, cancel and resubmit path for an internal user, and
 * the third deletes draft children one kind at a time and then the whole draft.
 */
package org.torraro.srm.share.expert;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;
import org.torraro.srm.ApiTestSupport;

/**
 * Expert registration requests: draft, submit, approve into an expert (the IAM stand-in creates
 * the external user), the action history; reject, cancel and delete with their status rules; the
 * duplicate checks; the child batch deletes of a request.
 */
class ExpertReqApiTest extends ApiTestSupport {

    /**
     * Base path for tenant 7102; the internal-user test uses tenant 7103 with its own path, so its
     * seeded role and user stay apart from these requests.
     */
    private static final String REQ = "/v1/7102/expert-req";

    /**
     * Used to insert rows the API only reads, such as the role and an existing user, and to query
     * iam_user after approval.
     */
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Builds a mutable map from alternating String keys and values, so row("a", 1) gives {a=1}; an
     * odd argument count throws on pairs[i + 1].
     */
    private static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        return row;
    }

    /**
     * The children arrive as alternating list-name and list arguments; the header is put under
     * "expertReq" last, so it wins over any child key of that name. The reply's toString is the
     * assertion message so a failed save shows the reply, and the body is read as the new request
     * id.
     */
    private long saveDraft(Map<String, Object> expertReq, Object... children) throws Exception {
        Map<String, Object> detail = row(children);
        detail.put("expertReq", expertReq);
        Answer saved = call(HttpMethod.PUT, REQ, detail);
        assertThat(saved.status).as(saved.toString()).isEqualTo(200);
        return saved.json.asLong();
    }

    /**
     * Returns the whole request detail; after the request is deleted the body is a JSON null.
     */
    private JsonNode detail(long expertReqId) throws Exception {
        return get(REQ + "/queryDetail/{id}", expertReqId).json;
    }

    /**
     * Reloads the header first so the object version sent is the current one; if the request is
     * gone, put fails on the missing header. Returns the reply, which callers read as the updated
     * header with its new status.
     */
    private JsonNode decide(String action, long expertReqId, String remark) throws Exception {
        ObjectNode expertReq = (ObjectNode) detail(expertReqId).get("expertReq");
        expertReq.put("remark", remark);
        Answer answer = post(REQ + action, expertReq);
        assertThat(answer.status).as(answer.toString()).isEqualTo(200);
        return answer.json;
    }

    @Test
    void externalRequestIsSubmittedAndApprovedIntoAnExpertWithANewUser() throws Exception {
        // Seeds the SSRC_EXPERT role in this tenant so it exists when the request is approved
        // further down.
        jdbcTemplate.update("INSERT INTO iam_role (code, name, tenant_id) VALUES ('SSRC_EXPERT', '专家', 7102)");
        // An external request carries no userId, only a phone and an email; the duplicate check
        // below compares on that email.
        long id = saveDraft(row("expertName", "张三", "expertType", "EXTERNAL", "expertCategory", "BUSINESS",
                        "phone", "13900007102", "email", "zs7102@example.com"),
                "expertFieldReqs", List.of(row("tenantId", 7102, "fieldCode", "SERVICE", "firstFieldFlag", 1)),
                "expertAttachmentReqs", List.of(row("tenantId", 7102, "attachmentName", "简历.pdf")));

        JsonNode draft = detail(id);
        assertThat(draft.get("expertReq").get("expertReqStatus").asText()).isEqualTo("NEW");
        // The request number is generated by the server because the draft sent none.
        assertThat(draft.get("expertReq").get("expertReqNum").asText()).isNotBlank();
        assertThat(draft.get("expertAttachmentReqs").get(0).get("uploadUserId").asLong()).isEqualTo(1);
        JsonNode all = get(REQ + "/all?expertName=张三").json;
        assertThat(all.get("totalElements").asInt()).isEqualTo(1);
        assertThat(all.get("content").get(0).get("expertReqStatusMeaning").asText()).isEqualTo("新建");
        // The draft shows up in both the /all and the /personal lists.
        assertThat(get(REQ + "/personal?expertName=张三").json.get("totalElements").asInt()).isEqualTo(1);

        // the same email on another request is refused
        Answer twin = call(HttpMethod.PUT, REQ, row("expertReq", row("expertName", "张三二", "expertType", "EXTERNAL",
                "phone", "13900007199", "email", "zs7102@example.com")));
        assertThat(twin.status).isEqualTo(400);
        assertThat(twin.json.get("code").asText()).isEqualTo("error.check_mail");

        // Submitting sends the whole draft detail back, and the reply is a detail again, now with
        // status SUBMITTED; only after that does the request appear in the /approve list.
        Answer submitted = call(HttpMethod.PUT, REQ + "/submitInvoice", draft);
        assertThat(submitted.json.get("expertReq").get("expertReqStatus").asText()).isEqualTo("SUBMITTED");
        assertThat(get(REQ + "/approve?expertName=张三").json.get("content").get(0).get("expertReqId").asLong()).isEqualTo(id);

        // Approval creates an expert whose userId points to a new iam_user row holding the request
        // email, writes that userId back onto the request, and copies the field and attachment
        // children onto the expert.
        assertThat(decide("/approve-req", id, "同意").get("expertReqStatus").asText()).isEqualTo("APPROVED");
        JsonNode expert = get("/v1/7102/expert/all?expertName=张三").json.get("content").get(0);
        long userId = expert.get("userId").asLong();
        assertThat(jdbcTemplate.queryForObject("SELECT email FROM iam_user WHERE id = ?", String.class, userId))
                .isEqualTo("zs7102@example.com");
        assertThat(detail(id).get("expertReq").get("userId").asLong()).isEqualTo(userId);
        JsonNode copied = get("/v1/7102/expert/queryExportDetail/{id}", expert.get("expertId").asLong()).json;
        assertThat(copied.get("expertFields").get(0).get("fieldCode").asText()).isEqualTo("SERVICE");
        assertThat(copied.get("expertAttachments").get(0).get("attachmentName").asText()).isEqualTo("简历.pdf");

        // The history lists the newest action first, and saving the draft records none: there are
        // 2 entries, approval with its remark ahead of submission.
        JsonNode actions = get("/v1/7102/expert-req-actions/{id}", id).json.get("content");
        assertThat(actions).hasSize(2);
        assertThat(actions.get(0).get("processStatus").asText()).isEqualTo("APPROVED");
        assertThat(actions.get(0).get("processRemark").asText()).isEqualTo("同意");
        assertThat(actions.get(1).get("processStatus").asText()).isEqualTo("SUBMITTED");
    }

    @Test
    void internalRequestRejectedCancelledThenApprovedTakesTheUserOutOfTheSubAccountList() throws Exception {
        jdbcTemplate.update("INSERT INTO iam_role (code, name, tenant_id) VALUES ('SSRC_EXPERT', '专家', 7103)");
        // Seeds an existing internal user; the sub-account list finds it before approval and is
        // expected to be empty for that login afterwards.
        jdbcTemplate.update("INSERT INTO iam_user (login_name, real_name, organization_id, tenant_id) VALUES ('ww7103', '王五', 7103, 7103)");
        long userId = jdbcTemplate.queryForObject("SELECT id FROM iam_user WHERE login_name = 'ww7103'", Long.class);
        String lov = "/v1/7103/sub_account_lov?loginName=ww7103";
        assertThat(get(lov).json.get("content").get(0).get("id").asLong()).isEqualTo(userId);

        String req = "/v1/7103/expert-req";
        Map<String, Object> internal = row("expertName", "王五", "expertType", "INTERNAL", "userId", userId);
        // The first request is saved as a draft and then submitted by id through /submitHead,
        // which takes a list of ids.
        long first = call(HttpMethod.PUT, req, row("expertReq", internal)).json.asLong();
        assertThat(call(HttpMethod.PUT, req + "/submitHead", List.of(first)).status).isEqualTo(200);
        ObjectNode submitted = (ObjectNode) get(req + "/queryDetail/{id}", first).json.get("expertReq");
        assertThat(submitted.get("expertReqStatus").asText()).isEqualTo("SUBMITTED");
        // Rejection reads its remark from the reloaded header, which carries the current version.
        submitted.put("remark", "资料不全");
        assertThat(post(req + "/reject-req", submitted).json.get("expertReqStatus").asText()).isEqualTo("REJECTED");

        // a rejected request still blocks a new one of the same user, until it is cancelled
        Answer blocked = post(req + "/check", row("tenantId", 7103, "expertType", "INTERNAL", "userId", userId));
        assertThat(blocked.json.get("code").asText()).isEqualTo("error.check_expert_rep_status");
        // Cancel takes the request id in a body map.
        assertThat(call(HttpMethod.PUT, req + "/cancel", row("expertReqId", first)).status).isEqualTo(200);
        // A cancelled request cannot be deleted, yet the /check that follows passes, so cancelling
        // is what lifts the block on a new request.
        Answer notDeletable = call(HttpMethod.DELETE, req + "/{id}/delete", null, first);
        assertThat(notDeletable.json.get("code").asText()).isEqualTo("error.not_delete_cancel");
        assertThat(post(req + "/check", row("tenantId", 7103, "expertType", "INTERNAL", "userId", userId)).status).isEqualTo(200);

        // a new request submitted at once lands in the tenant of the path
        long second = call(HttpMethod.PUT, req + "/submitInvoice", row("expertReq", internal)).json
                .get("expertReq").get("expertReqId").asLong();
        ObjectNode toApprove = (ObjectNode) get(req + "/queryDetail/{id}", second).json.get("expertReq");
        // Approving without a remark succeeds, and the personal detail then finds the expert
        // through the user id.
        assertThat(post(req + "/approve-req", toApprove).status).isEqualTo(200);
        assertThat(get("/v1/7103/expert/personalDetail/{userId}", userId).json.get("expert").get("expertName").asText())
                .isEqualTo("王五");
        assertThat(get(lov).json.get("totalElements").asInt()).isZero();
    }

    @Test
    void draftChildrenAreDeletedOneByOneAndTheDraftAsAWhole() throws Exception {
        // One row of each of the five child kinds, so every delete endpoint has exactly one row to
        // remove.
        long id = saveDraft(row("expertName", "赵六", "expertType", "EXTERNAL", "email", "zl7102@example.com"),
                "expertFieldReqs", List.of(row("tenantId", 7102, "fieldCode", "GOODS")),
                "expertEducationReqs", List.of(row("tenantId", 7102, "degree", "硕士")),
                "expertCareerReqs", List.of(row("tenantId", 7102, "workUnit", "某厂")),
                "expertAttachmentReqs", List.of(row("tenantId", 7102, "attachmentName", "a.pdf")),
                "expertAchvReqs", List.of(row("tenantId", 7102, "achvRemark", "论文")));
        JsonNode draft = detail(id);
        // Same "list:idField" split as the expert detail; here the detail is reloaded after each
        // delete, so each kind is seen to empty right after its own call.
        Map<String, String> deletes = Map.of("/expert-field-req", "expertFieldReqs:expertFieldReqId",
                "/expert-education-req", "expertEducationReqs:expertEducationReqId",
                "/expert-career-req", "expertCareerReqs:expertCareerReqId",
                "/expert-attachment-req", "expertAttachmentReqs:expertAttachmentReqId",
                "/expert-achv-req", "expertAchvReqs:expertAchvReqId");
        for (Map.Entry<String, String> delete : deletes.entrySet()) {
            String[] list = delete.getValue().split(":");
            assertThat(draft.get(list[0])).as(list[0]).hasSize(1);
            long childId = draft.get(list[0]).get(0).get(list[1]).asLong();
            assertThat(call(HttpMethod.DELETE, "/v1/7102" + delete.getKey(), List.of(childId)).status).isEqualTo(200);
            assertThat(detail(id).get(list[0])).as(list[0]).isEmpty();
        }
        // Deleting the draft as a whole makes its detail read return a JSON null.
        assertThat(call(HttpMethod.DELETE, REQ + "/{id}/delete", null, id).status).isEqualTo(200);
        assertThat(detail(id).isNull()).isTrue();
    }
}
