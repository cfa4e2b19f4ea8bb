package org.torraro.srm.share.clarify;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.ApiTestSupport;
import org.torraro.srm.share.domain.entity.EvaluateExpert;
import org.torraro.srm.share.domain.entity.Expert;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.domain.repository.EvaluateExpertRepository;
import org.torraro.srm.share.domain.repository.ExpertRepository;
import org.torraro.srm.share.domain.repository.SourceTemplateRepository;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxQuotationHeader;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.torraro.srm.source.domain.repository.RfxQuotationHeaderRepository;

/**
 * Expert clarification questions, and the notice a leader sends a supplier with them and its reply.
 */
class ClarifyNotifyApiTest extends ApiTestSupport {

    @Autowired
    private SourceTemplateRepository sourceTemplateRepository;
    @Autowired
    private RfxHeaderRepository rfxHeaderRepository;
    @Autowired
    private RfxQuotationHeaderRepository rfxQuotationHeaderRepository;
    @Autowired
    private ExpertRepository expertRepository;
    @Autowired
    private EvaluateExpertRepository evaluateExpertRepository;

    private static Map<String, Object> question(String description) {
        Map<String, Object> row = new HashMap<>();
        row.put("description", description);
        row.put("issueFrom", "EXPERT");
        row.put("referenceFlag", 0);
        return row;
    }

    @Test
    void expertQuestionsAreRaisedListedSubmittedAndDeleted() throws Exception {
        Answer raised = post("/v1/0/clarify-issue/92001/RFX/92002/EXPERT", List.of(question("报价偏低原因?"), question("交期?")));
        assertThat(raised.json).hasSize(2);
        assertThat(raised.json.get(0).get("clarifyIssueStatus").asText()).isEqualTo("NEW");
        assertThat(raised.json.get(0).get("clarifyIssueNum").asText()).startsWith("EC");
        long first = raised.json.get(0).get("clarifyIssueId").asLong();

        Answer listed = get("/v1/0/clarify-issue?sourceHeaderId=92001&sourceFrom=RFX");
        assertThat(listed.json.get("totalElements").asInt()).isEqualTo(2);
        assertThat(listed.json.get("content").get(0).get("clarifyIssueStatusMeaning").asText()).isEqualTo("新建");
        assertThat(get("/v1/0/clarify-issue/92001/RFX/92002/my-issue").json.get("totalElements").asInt()).isEqualTo(2);
        assertThat(get("/v1/0/clarify-issue/{id}", first).json.get("description").asText()).isEqualTo("报价偏低原因?");

        Map<String, Object> changed = question("报价偏低的原因?");
        changed.put("clarifyIssueId", first);
        changed.put("objectVersionNumber", raised.json.get(0).get("objectVersionNumber").asLong());
        assertThat(post("/v1/0/clarify-issue/92001/RFX/92002/submit", List.of(changed, question("质保期?"))).status).isEqualTo(200);
        JsonNode all = get("/v1/0/clarify-issue/92001/RFX/92002").json.get("content");
        assertThat(all).hasSize(3);
        all.forEach(row -> assertThat(row.get("clarifyIssueStatus").asText()).isEqualTo("SUBMITTED"));
        assertThat(get("/v1/0/clarify-issue/{id}", first).json.get("description").asText()).isEqualTo("报价偏低的原因?");

        call(HttpMethod.DELETE, "/v1/0/clarify-issue", List.of(all.get(2).get("clarifyIssueId").asLong()));
        assertThat(get("/v1/0/clarify-issue/92001/RFX/92002/my-issue").json.get("totalElements").asInt()).isEqualTo(2);
    }

    @Test
    void leaderNoticeIsReleasedAnsweredBySupplierAndDeleted() throws Exception {
        long rfxId = rfxWithQuotationAndLeader();
        long quotationId = rfxQuotationHeaderRepository.selectByCondition(Condition.builder(RfxQuotationHeader.class)
                .andWhere(Sqls.custom().andEqualTo("rfxHeaderId", rfxId)).build()).get(0).getQuotationHeaderId();
        String base = "/v1/0/clarify-notify/" + rfxId + "/RFX/" + quotationId;

        ObjectNode notice = (ObjectNode) get(base + "?currentFlag=1").json;
        assertThat(notice.get("sourceNum").asText()).isEqualTo("RFX-CN-1");
        assertThat(notice.get("supplierCompanyName").asText()).isEqualTo("供应商乙");
        assertThat(notice.get("clarifyNotifyStatus").asText()).isEqualTo("NEW");

        post("/v1/0/clarify-issue/" + rfxId + "/RFX/" + quotationId + "/submit", List.of(question("资质说明?")));
        JsonNode expertQuestion = get("/v1/0/clarify-issue/" + rfxId + "/RFX/" + quotationId).json.get("content").get(0);
        ObjectNode referenced = ((ObjectNode) expertQuestion).put("referenceFlag", 1).put("leaderDescription", "请说明资质");
        notice.put("clarifyNotifyTitle", "澄清通知").put("replyEndDate", "2099-01-01 00:00:00");
        notice.set("clarifyIssues", objectMapper.valueToTree(List.of(referenced,
                Map.of("referenceFlag", 1, "leaderDescription", "组长补充问题"))));
        Answer saved = post(base + "/leader", notice);
        assertThat(saved.json.get("clarifyNotifyNum").asText()).startsWith("CN");
        long noticeId = saved.json.get("clarifyNotifyId").asLong();
        assertThat(get(base + "/list").json.get("content").get(0).get("replyStatus").asText()).isEqualTo("NEW");

        assertThat(post(base + "/release", detail(noticeId)).status).isEqualTo(200);
        JsonNode released = detail(noticeId);
        assertThat(released.get("clarifyNotifyStatusMeaning").asText()).isEqualTo("待回复");
        assertThat(released.get("clarifyIssues")).hasSize(2);
        assertThat(released.get("clarifyIssues").get(1).get("leaderLineNum").asInt()).isEqualTo(2);
        assertThat(released.get("clarifyIssues").get(1).get("clarifyIssueStatus").asText()).isEqualTo("SENT");

        ObjectNode answer = ((ObjectNode) released.get("clarifyIssues").get(0)).put("currentAnswer", "已补充");
        post("/v1/0/clarify-issue/" + rfxId + "/RFX/" + quotationId + "/SUPPLIER", List.of(answer));
        ObjectNode reply = detail(noticeId).put("replyTitle", "供应商回复").put("checkFlag", 1);
        assertThat(post("/v1/0/clarify-notify/supplier/submit", reply).json.asInt()).isZero();
        assertThat(detail(noticeId).get("replyStatus").asText()).isEqualTo("PENDING");
        assertThat(post("/v1/0/clarify-notify/supplier/save", reply).status).isEqualTo(200);
        assertThat(detail(noticeId).get("replyTitle").asText()).isEqualTo("供应商回复");
        assertThat(post("/v1/0/clarify-notify/supplier/submit", detail(noticeId).put("checkFlag", 0)).json.asInt()).isEqualTo(1);
        JsonNode answered = detail(noticeId);
        assertThat(answered.get("replyStatus").asText()).isEqualTo("ANSWERED");
        assertThat(answered.get("replyBy").asLong()).isEqualTo(1);
        assertThat(answered.get("clarifyIssues").get(0).get("validAnswer").asText()).isEqualTo("已补充");

        call(HttpMethod.DELETE, "/v1/0/clarify-notify", Map.of("clarifyNotifyId", noticeId));
        assertThat(get(base + "/list").json.get("totalElements").asInt()).isZero();
        JsonNode left = get("/v1/0/clarify-issue?sourceHeaderId={id}", rfxId).json.get("content");
        assertThat(left).hasSize(1);
        assertThat(left.get(0).get("referenceFlag").asInt()).isZero();
        assertThat(left.get(0).has("clarifyNotifyId")).isFalse();
    }

    private ObjectNode detail(long noticeId) throws Exception {
        return (ObjectNode) get("/v1/0/clarify-notify/{id}", noticeId).json;
    }

    /** an RFX of tenant 0 with one supplier quotation, whose evaluation leader is user 1 */
    private long rfxWithQuotationAndLeader() {
        SourceTemplate template = new SourceTemplate();
        template.setTenantId(0L);
        template.setTemplateName("澄清模板");
        sourceTemplateRepository.insertSelective(template);
        RfxHeader rfx = new RfxHeader();
        rfx.setTenantId(0L);
        rfx.setRfxNum("RFX-CN-1");
        rfx.setRfxTitle("澄清询价");
        rfx.setCompanyId(10L);
        rfx.setCompanyName("采购公司");
        rfx.setTemplateId(template.getTemplateId());
        rfx.setCurrentSequenceNum(1);
        rfxHeaderRepository.insertSelective(rfx);
        RfxQuotationHeader quotation = new RfxQuotationHeader();
        quotation.setTenantId(0L);
        quotation.setRfxHeaderId(rfx.getRfxHeaderId());
        quotation.setQuotationNum("Q-CN-1");
        quotation.setSupplierTenantId(0L);
        quotation.setSupplierCompanyId(21L);
        quotation.setSupplierCompanyName("供应商乙");
        rfxQuotationHeaderRepository.insertSelective(quotation);
        Expert expert = new Expert();
        expert.setTenantId(0L);
        expert.setUserId(1L);
        expert.setExpertName("组长");
        expertRepository.insertSelective(expert);
        EvaluateExpert leader = new EvaluateExpert();
        leader.setTenantId(0L);
        leader.setSourceHeaderId(rfx.getRfxHeaderId());
        leader.setSourceFrom("RFX");
        leader.setExpertId(expert.getExpertId());
        leader.setLeaderFlag(1);
        leader.setEvaluateLeaderFlag(1);
        leader.setSequenceNum(1);
        evaluateExpertRepository.insertSelective(leader);
        return rfx.getRfxHeaderId();
    }
}
