/*
 * Publishes messages to messaging destinations through Spring's messaging template and keeps a
 * copy of the payload in Redis as a JSON string. The cache-and-send methods write the cache first
 * and publish only after serialization succeeds. A payload that cannot be turned into JSON raises
 * error.data_invalid and is never sent; the cache-only methods handle it the same way without
 * publishing. The overloads taking an expiry and time unit give the key a time-to-live.
 */
package org.torraro.srm.source.app.service.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.choerodon.core.exception.CommonException;

import java.util.concurrent.TimeUnit;

import org.torraro.core.redis.RedisHelper;
import org.torraro.srm.source.app.service.WebSocketService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.messaging.simp.SimpMessagingTemplate;
import org.springframework.stereotype.Service;

@Service
public class WebSocketServiceImpl implements WebSocketService {

    @Autowired
    private SimpMessagingTemplate template;
    @Autowired
    private RedisHelper redisHelper;
    @Autowired
    private ObjectMapper objectMapper;

    @Override
    public void sendMessage(String topic, Object object) {
        // The object is converted by the template's message converter, not by the ObjectMapper
        // used for the cache, so the published and cached forms are produced separately.
        this.template.convertAndSend(topic, object);
    }

    @Override
    public void sendMessageSetCache(String topic, Object object, String key) {
        try {
            // Serialization happens before anything is stored, so a failure leaves both the cache
            // and the topic untouched.
            redisHelper.strSet(key, objectMapper.writeValueAsString(object));
        } catch (JsonProcessingException e) {
            throw new CommonException("error.data_invalid");
        }
        sendMessage(topic, object);
    }

    @Override
    public void sendMessageSetCache(String topic, Object value, String key, long expire, TimeUnit timeUnit) {
        try {
            // Same order as the overload above, but the key is stored with the given expiry.
            redisHelper.strSet(key, objectMapper.writeValueAsString(value), expire, timeUnit);
        } catch (JsonProcessingException e) {
            throw new CommonException("error.data_invalid");
        }
        sendMessage(topic, value);
    }

    @Override
    public void setMessageCache(String key, Object value) {
        try {
            // Only caches the JSON form; no message is published.
            redisHelper.strSet(key, objectMapper.writeValueAsString(value));
        } catch (JsonProcessingException e) {
            throw new CommonException("error.data_invalid");
        }
    }

    @Override
    public void setMessageCache(String key, Object value, long expire, TimeUnit timeUnit) {
        try {
            redisHelper.strSet(key, objectMapper.writeValueAsString(value), expire, timeUnit);
        } catch (JsonProcessingException e) {
            throw new CommonException("error.data_invalid");
        }
    }
}
