package org.torraro.srm.source.quotation;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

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
 * the buyer then moves it on to the price check.
 */
@ExtendWith(OutputCaptureExtension.class)
class SourceOpenPasswordApiTest extends QuotationTestSupport {

    private static final long TENANT = 7530L;
    private static final long RFX = 753000L;
    private static final String BASE = "/v1/7530/rfx";

    @Test
    void openersOpenTheRfxWithTheirPasswords(CapturedOutput output) throws Exception {
        jdbc.update("INSERT INTO ssrc_rfx_header (rfx_header_id, tenant_id, rfx_num, rfx_status, rfx_title, round_number)"
                + " VALUES (?, 7530, 'RFX753000', 'OPEN_BID_PENDING', '开标测试', 1)", RFX);
        jdbc.update("INSERT INTO iam_user (id, login_name, real_name, email, phone, tenant_id) VALUES"
                + " (75301, 'opener-a', '开标人甲', 'a@example.com', '13900000001', 7530), (75302, 'opener-b', '开标人乙', 'b@example.com', '13900000002', 7530)");
        List<Map<String, Object>> openers = List.of(
                Map.of("sourceHeaderId", RFX, "sourceHeaderType", "RFX", "openUserId", 75301, "passwordFlag", 1),
                Map.of("sourceHeaderId", RFX, "sourceHeaderType", "RFX", "openUserId", 75302, "passwordFlag", 0));
        assertThat(as(TENANT, 1, HttpMethod.POST, BASE + "/" + RFX + "/openers", openers).status()).isEqualTo(200);
        assertThat(as(TENANT, 1, HttpMethod.POST, BASE + "/" + RFX + "/openers", openers.subList(0, 1)).json().get("code").asText())
                .isEqualTo("error.opener_repeat");
        JsonNode listed = as(TENANT, 1, HttpMethod.GET, BASE + "/" + RFX + "/openers", null).json();
        assertThat(listed.get("content").findValuesAsText("realName")).containsExactly("开标人乙", "开标人甲");
        assertThat(listed.get("content").get(0).get("openPassword")).isNull();

        assertThat(as(TENANT, 75301, HttpMethod.POST, BASE + "/open", Map.of("rfxHeaderId", RFX, "openPassword", "wrong")).json()
                .get("code").asText()).isEqualTo("error.wrong_open_pw");
        // the password reaches the opener as a message
        assertThat(as(TENANT, 75301, HttpMethod.GET, BASE + "/" + RFX + "/password", null).status()).isEqualTo(200);
        Matcher sent = Pattern.compile("SSRC.RFX_PASSWORD.*13900000001.*password=([^,}]+)").matcher(output.getOut());
        assertThat(sent.find()).isTrue();
        assertThat(as(TENANT, 75301, HttpMethod.POST, BASE + "/open", Map.of("rfxHeaderId", RFX, "openPassword", sent.group(1))).status())
                .isEqualTo(200);
        assertThat(as(TENANT, 75301, HttpMethod.POST, BASE + "/open", Map.of("rfxHeaderId", RFX, "openPassword", sent.group(1))).json()
                .get("code").asText()).isEqualTo("user.has.opened.error");
        assertThat(jdbc.queryForObject("SELECT rfx_status FROM ssrc_rfx_header WHERE rfx_header_id = ?", String.class, RFX))
                .isEqualTo("OPEN_BID_PENDING");
        // the second opener needs no password and is the last one: the RFx is opened
        assertThat(as(TENANT, 75302, HttpMethod.POST, BASE + "/open", Map.of("rfxHeaderId", RFX)).status()).isEqualTo(200);
        assertThat(jdbc.queryForObject("SELECT rfx_status FROM ssrc_rfx_header WHERE rfx_header_id = ?", String.class, RFX)).isEqualTo("OPENED");
        assertThat(as(TENANT, 1, HttpMethod.POST, BASE + "/open", Map.of("rfxHeaderId", RFX)).json().get("code").asText())
                .isEqualTo("user.is.not.opener.error");

        as(TENANT, 1, HttpMethod.POST, BASE + "/" + RFX + "/next", Map.of("rfxStatus", "CHECK_PENDING"));
        assertThat(jdbc.queryForObject("SELECT rfx_status FROM ssrc_rfx_header WHERE rfx_header_id = ?", String.class, RFX)).isEqualTo("CHECK_PENDING");

        long secondId = listed.get("content").get(0).get("openPasswordId").asLong();
        as(TENANT, 1, HttpMethod.DELETE, BASE + "/" + RFX + "/openers", List.of(Map.of("openPasswordId", secondId)));
        assertThat(as(TENANT, 1, HttpMethod.GET, BASE + "/" + RFX + "/openers", null).json().get("content").findValuesAsText("realName"))
                .containsExactly("开标人甲");
    }
}
