/*
 * Stand-in for the event bus (not rebuilt): POST /v1/events/{eventCode} with the event's JSON as the
 * body publishes it; the EventListenerHandle bean named eventCode (e.g. rfaQuotationHandler,
 * rfaQuotationChartHandler) gets it at once. The answer names the handler; an event code without a
 * handler is refused (error.event.handler_not_found).
 */
package org.srm.boot.event.api;

import io.choerodon.core.exception.CommonException;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.context.ApplicationContext;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import org.srm.boot.event.infra.wrapper.EventDataWrapper;
import org.srm.boot.event.service.listener.EventListenerHandle;

@RestController
public class EventDispatchController {

    private final ApplicationContext context;

    public EventDispatchController(ApplicationContext context) {
        this.context = context;
    }

    @PostMapping("/v1/events/{eventCode}")
    public Map<String, Object> publish(@PathVariable String eventCode, @RequestBody String data) {
        if (!context.containsBean(eventCode) || !context.isTypeMatch(eventCode, EventListenerHandle.class)) {
            throw new CommonException("error.event.handler_not_found", eventCode);
        }
        EventListenerHandle handler = context.getBean(eventCode, EventListenerHandle.class);
        handler.eventHandle(new EventDataWrapper(eventCode, data));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("eventCode", eventCode);
        answer.put("handler", handler.getClass().getName());
        return answer;
    }
}
