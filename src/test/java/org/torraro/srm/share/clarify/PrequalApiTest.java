package org.torraro.srm.share.clarify;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.torraro.srm.ApiTestSupport;
import org.torraro.srm.share.domain.entity.PrequalHeader;
import org.torraro.srm.share.domain.repository.PrequalHeaderRepository;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;

/**
 * Prequalification of an RFX: score indicators, the supplier's application and the review.
 */
class PrequalApiTest extends ApiTestSupport {

    @Autowired
    private RfxHeaderRepository rfxHeaderRepository;
    @Autowired
    private PrequalHeaderRepository prequalHeaderRepository;

    /** an RFX of tenant 0 with its prequalification header, reviewed by user 1 */
    private PrequalHeader prequalOfNewRfx(String rfxNum, String reviewMethod, Long limit, int enableScore) {
        RfxHeader rfx = new RfxHeader();
        rfx.setTenantId(0L);
        rfx.setRfxNum(rfxNum);
        rfx.setRfxTitle("预审询价");
        rfx.setRfxStatus("IN_PREQUAL");
        rfxHeaderRepository.insertSelective(rfx);
        PrequalHeader header = new PrequalHeader(rfx.getRfxHeaderId(), 0L, "RFX");
        header.setPrequalEndDate(new Date(System.currentTimeMillis() + 86_400_000L));
        header.setReviewMethod(reviewMethod);
        header.setQualifiedLimit(limit);
        header.setFileFreeFlag(1);
        header.setEnableScoreFlag(enableScore);
        header.setPrequalStatus("NO_APPROVED");
        header.setPrequalUserId(1L);
        prequalHeaderRepository.insertSelective(header);
        return header;
    }

    private long indicator(String code, String type) throws Exception {
        return post("/v1/0/score-indicate", List.of(Map.of("tenantId", 0, "indicateCode", code, "indicateName", code,
                "maxScore", 100, "minScore", 0, "enabledFlag", 1, "indicateType", type))).json.get(0).get("indicateId").asLong();
    }

    private void apply(PrequalHeader header, long supplierCompanyId, String step) throws Exception {
        Map<String, Object> form = Map.of("prequalHeaderId", header.getPrequalHeaderId(), "rfxHeaderId", header.getRfxHeaderId(),
                "prequalEndDate", "2099-01-01 00:00:00", "fileFreeFlag", 1, "prequalCategory", "RFX",
                "applicationRemark", "申请预审", "currentAttachmentUuid", "att-" + supplierCompanyId);
        assertThat(post("/v1/0/rfx/prequel/" + step + "?supplierCompanyId=" + supplierCompanyId, form).status).isEqualTo(200);
    }

    @Test
    void supplierAppliesAndReviewerScoresAndApproves() throws Exception {
        PrequalHeader header = prequalOfNewRfx("RFX-PQ-1", "QUALIFIED", null, 1);
        long headerId = header.getPrequalHeaderId();
        long score = indicator("PQSCORE", "SCORE");
        long pass = indicator("PQPASS", "PASS");
        long extra = indicator("PQEXTRA", "PASS");

        Answer assigned = post("/v1/0/prequal/{h}/score-indic", List.of(
                Map.of("scoreIndicId", score, "mustApprovedFlag", 1, "qualifiedScore", 60, "minScore", 0, "maxScore", 100),
                Map.of("scoreIndicId", pass, "mustApprovedFlag", 1), Map.of("scoreIndicId", extra, "mustApprovedFlag", 0)), headerId);
        assertThat(assigned.json).hasSize(3);
        assertThat(assigned.json.get(0).get("indicateCode").asText()).isEqualTo("PQSCORE");
        call(HttpMethod.DELETE, "/v1/0/prequal/score-indic", List.of(Map.of("prequalScoreAssignId",
                assigned.json.get(2).get("prequalScoreAssignId").asLong())));
        assertThat(get("/v1/0/prequal/{h}/score-indic", headerId).json).hasSize(2);

        JsonNode mine = get("/v1/0/prequal/list?rfxNum=RFX-PQ-1").json.get("content");
        assertThat(mine).hasSize(1);
        assertThat(mine.get(0).get("reviewMethodMeaning").asText()).isEqualTo("合格制");
        assertThat(get("/v1/0/prequal/{h}", headerId).json.get("rfxTitle").asText()).isEqualTo("预审询价");

        String form = "/v1/0/rfx/supplier/{r}/prequal?prequalCategory=RFX";
        assertThat(get(form, header.getRfxHeaderId()).json.has("prequalLineId")).isFalse();
        apply(header, 31, "save");
        assertThat(get(form, header.getRfxHeaderId()).json.get("prequalLineStatus").asText()).isEqualTo("NEW");
        apply(header, 31, "submit");
        JsonNode applied = get(form, header.getRfxHeaderId()).json;
        assertThat(applied.get("prequalLineStatus").asText()).isEqualTo("SUBMITED");
        assertThat(applied.get("validAttachmentUuid").asText()).isEqualTo("att-31");
        long lineId = applied.get("prequalLineId").asLong();

        JsonNode details = get("/v1/0/prequal/approval/{l}/score-indic", lineId).json;
        assertThat(details).hasSize(2);
        Answer scored = post("/v1/0/prequal/approval/score-indic", List.of(
                Map.of("prequalScoreDetailId", details.get(0).get("prequalScoreDetailId").asLong(), "prequalLineId", lineId,
                        "indicateType", "SCORE", "score", 80, "minScore", 0, "maxScore", 100),
                Map.of("prequalScoreDetailId", details.get(1).get("prequalScoreDetailId").asLong(), "prequalLineId", lineId,
                        "indicateType", "PASS", "detailApprovedStatus", "APPROVED")));
        assertThat(scored.json.get(0).get("score").asDouble()).isEqualTo(80.0);
        JsonNode line = get("/v1/0/prequal/{h}/detail", headerId).json.get("content").get(0);
        assertThat(line.get("totalScore").asDouble()).isEqualTo(80.0);
        assertThat(line.get("prequalMethodFlag").asInt()).isEqualTo(1);

        Map<String, Object> review = Map.of("prequalHeaderDTO", Map.of("prequalHeaderId", headerId, "approvedRemark", "同意"),
                "prequalLineDTOList", List.of(Map.of("prequalLineId", lineId, "prequalHeaderId", headerId, "approvedStatus", "APPROVED")));
        assertThat(post("/v1/0/prequal/approval/save", review).status).isEqualTo(200);
        assertThat(get("/v1/0/prequal/{h}/detail", headerId).json.get("content").get(0).get("lineApprovedStatus").asText())
                .isEqualTo("APPROVED");
        assertThat(post("/v1/0/prequal/approval/submit", review).json.asInt()).isEqualTo(1);
        JsonNode approved = get("/v1/0/prequal/{h}", headerId).json;
        assertThat(approved.get("prequalStatus").asText()).isEqualTo("APPROVED");
        assertThat(approved.get("approvedRemark").asText()).isEqualTo("同意");
        assertThat(get("/v1/0/prequal/{h}/detail", headerId).json.get("content").get(0).get("prequalLineStatus").asText())
                .isEqualTo("APPROVED");
    }

    @Test
    void reviewRefusesScoresOutOfRangeAndMoreSuppliersThanTheLimit() throws Exception {
        PrequalHeader scoring = prequalOfNewRfx("RFX-PQ-2", "QUALIFIED", null, 1);
        post("/v1/0/prequal/{h}/score-indic", List.of(Map.of("scoreIndicId", indicator("PQRANGE", "SCORE"),
                "mustApprovedFlag", 1, "qualifiedScore", 60, "minScore", 0, "maxScore", 100)), scoring.getPrequalHeaderId());
        apply(scoring, 33, "submit");
        long lineId = get("/v1/0/rfx/supplier/{r}/prequal?prequalCategory=RFX", scoring.getRfxHeaderId()).json.get("prequalLineId").asLong();
        JsonNode detail = get("/v1/0/prequal/approval/{l}/score-indic", lineId).json.get(0);
        Answer outOfRange = post("/v1/0/prequal/approval/score-indic", List.of(Map.of("prequalScoreDetailId",
                detail.get("prequalScoreDetailId").asLong(), "prequalLineId", lineId, "indicateType", "SCORE",
                "score", 120, "minScore", 0, "maxScore", 100)));
        assertThat(outOfRange.json.get("code").asText()).isEqualTo("approval.detail.score.out");
        assertThat(get("/v1/0/prequal/approval/{l}/score-indic", lineId).json.get(0).has("score")).isFalse();

        PrequalHeader limited = prequalOfNewRfx("RFX-PQ-3", "LIMITED_QUANTITY", 1L, 0);
        long headerId = limited.getPrequalHeaderId();
        apply(limited, 41, "submit");
        apply(limited, 42, "submit");
        JsonNode lines = get("/v1/0/prequal/{h}/detail", headerId).json.get("content");
        assertThat(lines).hasSize(2);
        Map<String, Object> review = Map.of("prequalHeaderDTO", Map.of("prequalHeaderId", headerId, "approvedRemark", "都通过"),
                "prequalLineDTOList", List.of(
                        Map.of("prequalLineId", lines.get(0).get("prequalLineId").asLong(), "prequalHeaderId", headerId, "approvedStatus", "APPROVED"),
                        Map.of("prequalLineId", lines.get(1).get("prequalLineId").asLong(), "prequalHeaderId", headerId, "approvedStatus", "APPROVED")));
        Answer tooMany = post("/v1/0/prequal/approval/submit", review);
        assertThat(tooMany.json.get("code").asText()).isEqualTo("approval.more.than.limit");
        assertThat(get("/v1/0/prequal/{h}", headerId).json.get("prequalStatus").asText()).isEqualTo("NO_APPROVED");
    }
}
