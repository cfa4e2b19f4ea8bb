package org.torraro.srm.source.quotation;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.HttpMethod;

/**
 * Bid-opening passwords of an RFx: openers are listed, added and removed; an opener gets the
 * password by message and opens with it (a wrong one is refused); the last opener opens the RFx;
 * the buyer then moves it on to the price check. The sealed RFx is made and released by its jobs.
 */
@ExtendWith(OutputCaptureExtension.class)
class SourceOpenPasswordApiTest extends QuotationTestSupport {

    private static final long TENANT = 7530L;
    private static final String BASE = "/v1/7530/rfx";

    /**
     * The status the buyer's RFx list shows.
     */
    private String status(JsonNode draft) throws Exception {
        return as(TENANT, 1, HttpMethod.GET, BASE + "/list?rfxNum=" + draft.get("rfxNum").asText(), null).json().get("content").get(0)
                .get("rfxStatus").asText();
    }

    @Test
    void openersOpenTheRfxWithTheirPasswords(CapturedOutput output) throws Exception {
        Map<String, Object> sealed = template("RFQ");
        sealed.put("openerFlag", 1);
        ObjectNode draft = draft(TENANT, 753000L, sourceTemplate(TENANT, sealed), 1, "OP-01", "打印纸");
        long rfx = draft.get("rfxHeaderId").asLong();
        jdbc.update("INSERT INTO iam_user (id, login_name, real_name, email, phone, tenant_id) VALUES"
                + " (75301, 'opener-a', '开标人甲', 'a@example.com', '13900000001', 7530), (75302, 'opener-b', '开标人乙', 'b@example.com', '13900000002', 7530)");
        List<Map<String, Object>> openers = List.of(
                Map.of("sourceHeaderId", rfx, "sourceHeaderType", "RFX", "openUserId", 75301, "passwordFlag", 1),
                Map.of("sourceHeaderId", rfx, "sourceHeaderType", "RFX", "openUserId", 75302, "passwordFlag", 0));
        assertThat(as(TENANT, 1, HttpMethod.POST, BASE + "/" + rfx + "/openers", openers).status()).isEqualTo(200);
        assertThat(as(TENANT, 1, HttpMethod.POST, BASE + "/" + rfx + "/openers", openers.subList(0, 1)).json().get("code").asText())
                .isEqualTo("error.opener_repeat");
        JsonNode listed = as(TENANT, 1, HttpMethod.GET, BASE + "/" + rfx + "/openers", null).json();
        assertThat(listed.get("content").findValuesAsText("realName")).containsExactly("开标人乙", "开标人甲");
        assertThat(listed.get("content").get(0).get("openPassword")).isNull();
        // the sealed RFx, released, waits for its openers once quotation has ended
        release(TENANT, 753000L, draft, 1, 1);
        endQuotation(rfx);
        assertThat(status(draft)).isEqualTo("OPEN_BID_PENDING");

        assertThat(as(TENANT, 75301, HttpMethod.POST, BASE + "/open", Map.of("rfxHeaderId", rfx, "openPassword", "wrong")).json()
                .get("code").asText()).isEqualTo("error.wrong_open_pw");
        // the password reaches the opener as a message (the release sent it once already)
        int before = output.getOut().length();
        assertThat(as(TENANT, 75301, HttpMethod.GET, BASE + "/" + rfx + "/password", null).status()).isEqualTo(200);
        Matcher sent = Pattern.compile("SSRC.RFX_PASSWORD.*13900000001.*password=([^,}]+)").matcher(output.getOut().substring(before));
        assertThat(sent.find()).isTrue();
        assertThat(as(TENANT, 75301, HttpMethod.POST, BASE + "/open", Map.of("rfxHeaderId", rfx, "openPassword", sent.group(1))).status())
                .isEqualTo(200);
        assertThat(as(TENANT, 75301, HttpMethod.POST, BASE + "/open", Map.of("rfxHeaderId", rfx, "openPassword", sent.group(1))).json()
                .get("code").asText()).isEqualTo("user.has.opened.error");
        assertThat(status(draft))
                .isEqualTo("OPEN_BID_PENDING");
        // the second opener needs no password and is the last one: the RFx is opened
        assertThat(as(TENANT, 75302, HttpMethod.POST, BASE + "/open", Map.of("rfxHeaderId", rfx)).status()).isEqualTo(200);
        assertThat(status(draft)).isEqualTo("OPENED");
        assertThat(as(TENANT, 1, HttpMethod.POST, BASE + "/open", Map.of("rfxHeaderId", rfx)).json().get("code").asText())
                .isEqualTo("user.is.not.opener.error");

        as(TENANT, 1, HttpMethod.POST, BASE + "/" + rfx + "/next", Map.of("rfxStatus", "CHECK_PENDING"));
        assertThat(status(draft)).isEqualTo("CHECK_PENDING");

        long secondId = listed.get("content").get(0).get("openPasswordId").asLong();
        // neither another tenant nor another inquiry's path removes this inquiry's opener
        as(7539L, 1, HttpMethod.DELETE, "/v1/7539/rfx/" + rfx + "/openers", List.of(Map.of("openPasswordId", secondId)));
        as(TENANT, 1, HttpMethod.DELETE, BASE + "/" + (rfx + 1) + "/openers", List.of(Map.of("openPasswordId", secondId)));
        assertThat(as(TENANT, 1, HttpMethod.GET, BASE + "/" + rfx + "/openers", null).json().get("content")).hasSize(2);
        as(TENANT, 1, HttpMethod.DELETE, BASE + "/" + rfx + "/openers", List.of(Map.of("openPasswordId", secondId)));
        assertThat(as(TENANT, 1, HttpMethod.GET, BASE + "/" + rfx + "/openers", null).json().get("content").findValuesAsText("realName"))
                .containsExactly("开标人甲");
    }
}
