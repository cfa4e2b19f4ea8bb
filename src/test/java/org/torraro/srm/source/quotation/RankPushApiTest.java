/*
 * Tests the live ranking pushed over STOMP against the running server, not through MockMvc. Each
 * test opens a fresh SockJS STOMP session before it runs and closes it afterwards. subscribe turns
 * each frame's bytes into JSON on a queue, and next polls that queue with a timeout, optionally
 * discarding messages until one matches. The first test seeds a two-supplier reverse auction and
 * submits prices as each supplier through MockMvc, then reads what arrives on the list and line
 * topics. The second posts hand-built event payloads and checks that they reach the topics the
 * payloads name.
 */
package org.torraro.srm.source.quotation;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;
import org.springframework.messaging.simp.stomp.StompFrameHandler;
import org.springframework.messaging.simp.stomp.StompHeaders;
import org.springframework.messaging.simp.stomp.StompSession;
import org.springframework.messaging.simp.stomp.StompSessionHandlerAdapter;
import org.springframework.web.socket.client.standard.StandardWebSocketClient;
import org.springframework.web.socket.messaging.WebSocketStompClient;
import org.springframework.web.socket.sockjs.client.SockJsClient;
import org.springframework.web.socket.sockjs.client.WebSocketTransport;

/**
 * The live ranking over STOMP (/ssrc-stomp, SockJS): a submitted auction quotation pushes the
 * rank list and the line's rank message to each supplier, the rank query replays the cached
 * ranking, and the two event handlers push what an event hands them.
 */
class RankPushApiTest extends QuotationTestSupport {

    private static final long TENANT = 7550L;
    /**
     * seedAuction(TENANT, 755000) invites the companies id+1 and id+2, so these are the two
     * suppliers' tenant, user and company ids, in the order of rfx.quotations().
     */
    private static final long FIRST = 755001L;
    private static final long SECOND = 755002L;
    /**
     * The tenant in this path must stay equal to TENANT.
     */
    private static final String BASE = "/v1/7550/rfx/quotation";

    /**
     * The STOMP client opens a real socket on this port, so the server has to be listening there.
     */
    @Value("${server.port}")
    private int port;

    /**
     * A new session per test, disconnected after it, so subscriptions from one test never reach
     * the next.
     */
    private StompSession session;

    @BeforeEach
    void connect() throws Exception {
        // SockJS is limited here to the WebSocket transport.
        WebSocketStompClient client = new WebSocketStompClient(new SockJsClient(List.of(new WebSocketTransport(new StandardWebSocketClient()))));
        // Blocks for at most 10 seconds; a timeout throws and fails the test before any
        // subscription is made. The empty adapter gives the session no special error handling.
        session = client.connect("ws://127.0.0.1:" + port + "/ssrc-stomp", new StompSessionHandlerAdapter() {
        }).get(10, TimeUnit.SECONDS);
    }

    @AfterEach
    void disconnect() {
        session.disconnect();
    }

    /**
     * Answers a queue that gets every frame on the topic, parsed as JSON, in arrival order.
     */
    private BlockingQueue<JsonNode> subscribe(String topic) throws InterruptedException {
        BlockingQueue<JsonNode> queue = new LinkedBlockingQueue<>();
        session.subscribe(topic, new StompFrameHandler() {
            @Override
            public Type getPayloadType(StompHeaders headers) {
                // Asking for raw bytes lets the test parse each payload with its own objectMapper
                // instead of relying on a message converter.
                return byte[].class;
            }

            @Override
            public void handleFrame(StompHeaders headers, Object payload) {
                try {
                    // The queue is unbounded, so add never blocks the client thread that delivers
                    // frames.
                    queue.add(objectMapper.readTree((byte[]) payload));
                } catch (Exception e) {
                    // A payload that is not JSON is never queued, so the waiting test sees no
                    // message and fails on its timeout.
                    throw new IllegalStateException(e);
                }
            }
        });
        // the subscription is registered asynchronously by the broker
        Thread.sleep(500);
        return queue;
    }

    private static JsonNode next(BlockingQueue<JsonNode> queue) throws InterruptedException {
        // Waits at most 10 seconds; a null then fails with the description given here.
        JsonNode message = queue.poll(10, TimeUnit.SECONDS);
        assertThat(message).as("a message on the topic").isNotNull();
        return message;
    }

    /**
     * The first message matching the test; a submission also replays the earlier cached ranking
     * first, and the broker does not keep the order of messages.
     */
    private static JsonNode next(BlockingQueue<JsonNode> queue, java.util.function.Predicate<JsonNode> test) throws InterruptedException {
        // Each non-matching message is dropped for good, so a later check on the same queue cannot
        // see it; if no match arrives, the 10-second wait inside next fails the test.
        JsonNode message = next(queue);
        while (!test.test(message)) {
            message = next(queue);
        }
        return message;
    }

    /**
     * Submits the price on the supplier's line; answers the line id.
     */
    private long submit(long supplier, long quotation, double price) throws Exception {
        // Reads and writes as the supplier itself (tenant and user are both its id). Only the
        // first line is changed; the seeded auction has one line, and 10 is the quantity release
        // gives it.
        ArrayNode lines = (ArrayNode) as(supplier, supplier, HttpMethod.GET, BASE + "/" + quotation + "/lines", null).json().get("content");
        ((ObjectNode) lines.get(0)).put("currentQuotationPrice", price).put("currentQuotationQuantity", 10);
        assertThat(as(supplier, supplier, HttpMethod.POST, BASE + "/submit", lines).status()).isEqualTo(200);
        return lines.get(0).get("quotationLineId").asLong();
    }

    @Test
    void submittedQuotationsAndTheRankQueryPushTheRanking() throws Exception {
        // Quotation index 0 belongs to FIRST and index 1 to SECOND.
        Rfx rfx = seedAuction(TENANT, 755000L);
        String lineTopic = "/topic/rank/" + FIRST + "/" + rfx.id() + "/" + rfx.item() + "/1";
        // Both subscriptions exist before any submission, so the first pushes reach them.
        BlockingQueue<JsonNode> list = subscribe("/topic/rank/list/" + FIRST + "/" + rfx.id());
        BlockingQueue<JsonNode> line = subscribe(lineTopic);

        long firstLine = submit(FIRST, rfx.quotations().get(0), 95);
        JsonNode listRank = next(list);
        assertThat(listRank.get(0).get("quotationLineId").asLong()).isEqualTo(firstLine);
        assertThat(listRank.get(0).get("rank").asLong()).isEqualTo(1L);
        // With one submission, the line message holds a single rank entry.
        assertThat(next(line).get("quotationRankDTOS")).hasSize(1);

        // 90 undercuts 95, so SECOND takes rank 1 and FIRST falls to rank 2; the predicate skips
        // any replayed one-entry ranking.
        long secondLine = submit(SECOND, rfx.quotations().get(1), 90);
        JsonNode ranking = next(line, message -> message.get("quotationRankDTOS").size() == 2);
        assertThat(ranking.get("topicParam").asText()).isEqualTo(lineTopic);
        JsonNode ranks = ranking.get("quotationRankDTOS");
        assertThat(ranks).hasSize(2);
        assertThat(ranks.get(0).get("quotationLineId").asLong()).isEqualTo(secondLine);
        assertThat(ranks.get(1).get("rank").asLong()).isEqualTo(2L);
        // FIRST subscribed to this topic, so its own entry (rank 2) carries selfFlag 1 and its
        // price of 95.
        assertThat(ranks.get(1).get("selfFlag").asInt()).isEqualTo(1);
        assertThat(ranks.get(1).get("gridQuotationPrice").asText()).isEqualTo("95");
        // The list topic may also repeat its one-entry list first, so it waits for the two-entry
        // one.
        assertThat(next(list, message -> message.size() == 2).get(0).get("quotationLineId").asLong()).isEqualTo(secondLine);

        // the rank query answers the ranking and replays the cached ranking to the caller's topic
        Reply rank = as(FIRST, FIRST, HttpMethod.GET, BASE + "/rank?quotationHeaderId=" + rfx.quotations().get(0)
                + "&rfxLineItemId=" + rfx.item(), null);
        assertThat(rank.status()).isEqualTo(200);
        assertThat(rank.json()).hasSize(2);
        assertThat(rank.json().get(0).get("rank").asLong()).isEqualTo(1L);
        // path gives a missing node when the field is absent, and isNull is false for it, so only
        // messages whose now is an explicit JSON null are skipped.
        JsonNode replayed = next(line, message -> !message.path("now").isNull());
        assertThat(replayed.get("quotationRankDTOS").get(0).get("rank").asLong()).isEqualTo(1L);
        // The replay has to carry the same quotedDate as the ranking pushed on the submission.
        assertThat(replayed.get("quotationRankDTOS").get(0).get("quotedDate")).isEqualTo(ranks.get(0).get("quotedDate"));
    }

    @Test
    void eventHandlersPushWhatTheEventHandsThem() throws Exception {
        // This RFx id is never seeded; the handlers take their supplier tenant, RFx and topic from
        // the event itself.
        long rfx = 755500L;
        // The list topic is made from the event's supplierTenantId 7551 and its rfxHeaderId.
        BlockingQueue<JsonNode> list = subscribe("/topic/rank/list/7551/" + rfx);
        // This has to equal the topicParam sent in the chart event below.
        BlockingQueue<JsonNode> chart = subscribe("/topic/rank/7551/" + rfx + "/9/1");

        Reply quoted = as(TENANT, 1, HttpMethod.POST, "/v1/events/rfaQuotationHandler",
                List.of(Map.of("quotationLineId", 31, "supplierTenantId", 7551, "rfxHeaderId", rfx, "rank", 3)));
        // The reply names the handler that took the event.
        assertThat(quoted.json().get("handler").asText()).endsWith("RfaQuotationHandler");
        JsonNode pushed = next(list);
        assertThat(pushed.get(0).get("quotationLineId").asLong()).isEqualTo(31L);
        assertThat(pushed.get(0).get("rank").asLong()).isEqualTo(3L);

        // Only the push is checked; the reply is ignored.
        as(TENANT, 1, HttpMethod.POST, "/v1/events/rfaQuotationChartHandler", List.of(Map.of(
                "topicParam", "/topic/rank/7551/" + rfx + "/9/1",
                "quotationRankDTOS", List.of(Map.of("quotationLineId", 32, "rank", 1)))));
        // Here the pushed message is an array whose first element holds the ranking, not a single
        // object as on the line topic above.
        assertThat(next(chart).get(0).get("quotationRankDTOS").get(0).get("quotationLineId").asLong()).isEqualTo(32L);
    }
}
