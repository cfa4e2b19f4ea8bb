/*
 * Saves score templates under tenant 7301 and checks paging, the value list and the refusal of a
 * duplicate code. It then puts indicator lines on one template and checks filtering and delete. It
 * ends by showing that a change of score mode clears a template's lines. The row helper builds
 * every JSON body here and is also imported statically by the evaluation walk test.
 */
package org.torraro.srm.share.eval;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.torraro.srm.ApiTestSupport;

/**
 * Score templates (save, page, value list) and their indicator lines (list, save, delete), with the
 * rules the code keeps on them.
 */
class ScoreTemplateApiTest extends ApiTestSupport {

    /**
     * The path segment matches the tenantId 7301 in the posted indicator rows, keeping this data
     * apart from the walk test's tenant 0.
     */
    private static final String TEMPLATE = "/v1/7301/score-template";
    private static final String ASSIGN = "/v1/7301/score-tmpl-assign";

    /**
     * Reads alternating key and value arguments. An odd count throws
     * ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, a repeated key
     * keeps its last value, and the HashMap keeps no order.
     */
    static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        return row;
    }

    /**
     * A code and a score mode make a valid EXPERT_SCORE template, with a name derived from the
     * code.
     */
    private static Map<String, Object> template(String code, String scoreMode) {
        return row("templateCode", code, "templateName", "模板" + code, "templatePurpose", "EXPERT_SCORE",
                "scoreMode", scoreMode, "enabledFlag", 1);
    }

    @Test
    void templatesAndTheirIndicatorLines() throws Exception {
        // The ids come back in the order the templates were posted, so index 0 is EVTPLA.
        JsonNode ids = post(TEMPLATE, List.of(template("EVTPLA", "DIFF"), template("EVTPLB", "NONE"))).json;
        long templateA = ids.get(0).asLong();
        JsonNode page = get(TEMPLATE + "?templateCode=EVTPL").json;
        assertThat(page.get("totalElements").asInt()).isEqualTo(2);
        // The code filter matches both templates by prefix, and EVTPLB comes first on the page.
        assertThat(page.get("content").get(0).get("templateCode").asText()).isEqualTo("EVTPLB");
        JsonNode lov = get(TEMPLATE + "/prequal?templatePurpose=EXPERT_SCORE").json.get("content");
        assertThat(lov.get(1).get("templatePurposeMeaning").asText()).isEqualTo("专家评分");
        // size=1 limits the content but not totalElements.
        JsonNode firstPage = get(TEMPLATE + "/prequal?templatePurpose=EXPERT_SCORE&size=1").json;
        assertThat(firstPage.get("content")).hasSize(1);
        assertThat(firstPage.get("totalElements").asInt()).isEqualTo(2);
        // Saving a new EVTPLA again is refused with a code check error.
        assertThat(post(TEMPLATE, List.of(template("EVTPLA", "NONE"))).json.get("code").asText())
                .isEqualTo("error.check.template.code");

        JsonNode indicators = post("/v1/7301/score-indicate", List.of(
                row("tenantId", 7301, "indicateCode", "EVTPRICE", "indicateName", "价格", "indicateType", "SCORE", "enabledFlag", 1),
                row("tenantId", 7301, "indicateCode", "EVTLICENSE", "indicateName", "资质", "indicateType", "PASS", "enabledFlag", 1))).json;
        long price = indicators.get(0).get("indicateId").asLong();
        long license = indicators.get(1).get("indicateId").asLong();
        // A PASS line with a weight is refused.
        assertThat(call(HttpMethod.PUT, ASSIGN, List.of(row("templateId", templateA, "indicateId", license,
                "indicateType", "PASS", "weight", 10, "enabledFlag", 1))).json.get("code").asText())
                .isEqualTo("error.pass_not_need_weight");
        JsonNode saved = call(HttpMethod.PUT, ASSIGN, List.of(
                row("templateId", templateA, "indicateId", price, "indicateType", "SCORE", "expertCategory", "BUSINESS",
                        "weight", 70, "minScore", 0, "maxScore", 100, "enabledFlag", 1),
                row("templateId", templateA, "indicateId", license, "indicateType", "PASS", "expertCategory", "TECHNOLOGY",
                        "enabledFlag", 1))).json;
        JsonNode lines = get(ASSIGN + "?templateId={id}", templateA).json;
        assertThat(lines.get("totalElements").asInt()).isEqualTo(2);
        // The license (PASS) line is listed before the price line.
        assertThat(lines.get("content").get(0).get("indicateName").asText()).isEqualTo("资质");
        assertThat(lines.get("content").get(0).get("indicateTypeMeaning").asText()).isEqualTo("合格类");
        assertThat(lines.get("content").get(1).get("weight").decimalValue()).isEqualByComparingTo("70");
        assertThat(get(ASSIGN + "?templateId={id}&expertCategory=BUSINESS", templateA).json.get("totalElements").asInt())
                .isEqualTo(1);

        // saved.get(1) is the license line, leaving only price.
        assertThat(call(HttpMethod.DELETE, ASSIGN, List.of(saved.get(1).get("tmplAssignId").asLong())).status).isEqualTo(200);
        assertThat(get(ASSIGN + "?templateId={id}", templateA).json.get("totalElements").asInt()).isEqualTo(1);

        // a template whose score mode changes loses its indicator lines and its group weights
        ObjectNode changed = (ObjectNode) get(TEMPLATE + "?templateCode=EVTPLA").json.get("content").get(0);
        // Going from DIFF to NONE while also setting a business weight; afterwards the lines are
        // gone and the weight isn't stored.
        changed.put("scoreMode", "NONE");
        changed.put("businessWeight", 60);
        post(TEMPLATE, List.of(changed));
        assertThat(get(ASSIGN + "?templateId={id}", templateA).json.get("totalElements").asInt()).isZero();
        JsonNode reread = get(TEMPLATE + "?templateCode=EVTPLA").json.get("content").get(0);
        assertThat(reread.get("scoreModeMeaning").asText()).isEqualTo("不区分");
        assertThat(reread.has("businessWeight")).isFalse();
    }
}
