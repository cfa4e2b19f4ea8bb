/*
 * Event listener, with a new instance for each container lookup because of prototype scope, that
 * pushes rank messages out over WebSocket. eventHandle decodes the wrapper's data as a JSON array
 * of RankMessageDTO. It drops the event when the list is empty or the first message has no topic,
 * and otherwise sends the whole list to that topic through WebSocketService. Every failure is
 * logged and swallowed.
 */
package org.torraro.srm.source.api.event.handler;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.torraro.srm.source.api.dto.RankMessageDTO;
import org.torraro.srm.source.app.service.WebSocketService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.srm.boot.event.infra.wrapper.EventDataWrapper;
import org.srm.boot.event.service.listener.EventListenerHandle;

/**
 * 通知报价单榜单消息
 *
 */
@Component
@Scope(scopeName = "prototype")
public class RfaQuotationChartHandler implements EventListenerHandle {

    private static final Logger LOGGER = LoggerFactory.getLogger(RfaQuotationChartHandler.class);
    @Autowired
    private ObjectMapper objectMapper;
    @Autowired
    private WebSocketService webSocketService;

    @Override
    public void eventHandle(EventDataWrapper eventDataWrapper) {
        if (eventDataWrapper == null) {
            return;
        }
        try {
            // The generic list type is built at runtime because List<RankMessageDTO>.class cannot
            // be written; without it Jackson would produce a list of maps.
            JavaType javaType = objectMapper.getTypeFactory().constructParametricType(List.class, RankMessageDTO.class);
            List<RankMessageDTO> sendRankMessageDTOList = objectMapper.readValue(eventDataWrapper.getData(), javaType);
            LOGGER.info("===========================  receiving  rfa   quoted chart information  ============================={}", sendRankMessageDTOList);
            // StringUtils.isEmpty treats only null and "" as empty, so a topic made only of spaces
            // still reaches sendMessage.
            if (CollectionUtils.isEmpty(sendRankMessageDTOList) || StringUtils.isEmpty(sendRankMessageDTOList.get(0).getTopicParam())) {
                LOGGER.info("===========================  receiving  rfa   quoted chart is null  =============================");
                return;
            }
            // 以第一条消息的主题参数作为订阅主题
            webSocketService.sendMessage(sendRankMessageDTOList.get(0).getTopicParam(), sendRankMessageDTOList);
        } catch (Exception e) {
            // Catching Exception keeps parse and send errors from reaching the event framework;
            // the handler returns normally after this log line.
            LOGGER.error("handle rfa quoted chart event error", e);
        }
    }
}
