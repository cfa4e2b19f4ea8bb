/*
 * Base class for the API tests; it drops the test database named by environment variables when the
 * class is first initialized, which happens once per JVM for all subclasses. Its request helpers
 * send calls through MockMvc with fixed user and tenant headers and wrap the status and body in an
 * Answer. call does the work for get and post: it parses the body as JSON and falls back to a text
 * node, so tests can also read fields of error replies.
 */
package org.torraro.srm;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Starts the whole application once per run, on its port (the Feign clients call the stand-ins
 * there), against a test database that is created anew for each run.
 */
@SpringBootTest(classes = SrmSourceApplication.class, webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
@AutoConfigureMockMvc
@ActiveProfiles("test")
public abstract class ApiTestSupport {

    static {
        // Each setting falls back to a local default, so the tests run with no variables set.
        String host = env("DB_HOST", "127.0.0.1");
        String port = env("DB_PORT", "3306");
        String name = env("DB_NAME", "srm_source_test");
        // The URL names no database, so the connection works whether or not the test database
        // exists.
        try (Connection connection = DriverManager.getConnection("jdbc:mariadb://" + host + ":" + port + "/",
                env("DB_USERNAME", "root"), env("DB_PASSWORD", ""));
             Statement statement = connection.createStatement()) {
            // IF EXISTS lets the very first run succeed too; the name is placed between backticks
            // unchanged.
            statement.execute("DROP DATABASE IF EXISTS `" + name + "`");
        } catch (Exception e) {
            // An exception thrown from a static initializer surfaces as
            // ExceptionInInitializerError, so every test of every subclass fails at once instead
            // of running against old data.
            throw new IllegalStateException("cannot reset the test database " + name, e);
        }
    }

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected ObjectMapper objectMapper;

    private static String env(String name, String defaultValue) {
        String value = System.getenv(name);
        // An empty variable counts as unset, so DB_PORT set to "" still gives 3306.
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    /**
     * Sends a request as user 1 of tenant 0 and answers the status and the JSON body.
     */
    protected Answer call(HttpMethod method, String url, Object body, Object... uriVariables) throws Exception {
        // Every request carries user 1, tenant 0 and organization 0 as headers; the uriVariables
        // fill the {} placeholders of url in order.
        MockHttpServletRequestBuilder builder = request(method, url, uriVariables)
                .header("X-User-Id", "1").header("X-Tenant-Id", "0").header("X-Organization-Id", "0");
        if (body != null) {
            builder.contentType(MediaType.APPLICATION_JSON)
                    .content(body instanceof String ? (String) body : objectMapper.writeValueAsString(body));
        }
        MvcResult result = mvc.perform(builder).andReturn();
        // Decoded explicitly as UTF-8 so the Chinese texts the tests compare come through intact.
        String content = result.getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
        // An empty body gives a JSON null node rather than a Java null.
        JsonNode json = content.isEmpty() ? objectMapper.nullNode() : readOrText(content);
        return new Answer(result.getResponse().getStatus(), json, result);
    }

    protected Answer get(String url, Object... uriVariables) throws Exception {
        return call(HttpMethod.GET, url, null, uriVariables);
    }

    protected Answer post(String url, Object body, Object... uriVariables) throws Exception {
        return call(HttpMethod.POST, url, body, uriVariables);
    }

    private JsonNode readOrText(String content) {
        try {
            return objectMapper.readTree(content);
        } catch (Exception e) {
            // A body that is not JSON is kept whole as a text node instead of failing the call.
            return objectMapper.getNodeFactory().textNode(content);
        }
    }

    /**
     * One answer: HTTP status and body.
     */
    public static class Answer {
        public final int status;
        public final JsonNode json;
        public final MvcResult result;

        Answer(int status, JsonNode json, MvcResult result) {
            this.status = status;
            this.json = json;
            this.result = result;
        }

        @Override
        public String toString() {
            // Used as an assertion description, so a failed status check also shows the body.
            return status + " " + json;
        }
    }
}
