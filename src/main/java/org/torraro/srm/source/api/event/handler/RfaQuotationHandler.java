/*
 * Event listener, with a new instance for each container lookup because of prototype scope, that
 * decodes an event payload as a JSON array of QuotationRankDTO and broadcasts the whole list over
 * WebSocket. The topic comes from QuotationRankDTO.getListRankTopic, fed with the supplier tenant
 * id and RFx header id of the first entry. Every entry therefore goes to the first entry's topic.
 */
package org.torraro.srm.source.api.event.handler;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.torraro.srm.source.api.dto.QuotationRankDTO;
import org.torraro.srm.source.app.service.WebSocketService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.srm.boot.event.infra.wrapper.EventDataWrapper;
import org.srm.boot.event.service.listener.EventListenerHandle;

/**
 * 通知报价单排行的消息
 *
 */
@Component
@Scope(scopeName = "prototype")
public class RfaQuotationHandler implements EventListenerHandle {

    private static final Logger LOGGER = LoggerFactory.getLogger(RfaQuotationHandler.class);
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
            // The list type is built at runtime so that Jackson yields typed DTOs rather than
            // maps.
            JavaType javaType = objectMapper.getTypeFactory().constructParametricType(List.class, QuotationRankDTO.class);
            // There is no empty check here: an empty or null list makes the get(0) calls below
            // throw.
            List<QuotationRankDTO> quotationRankDTOS = objectMapper.readValue(eventDataWrapper.getData(), javaType);
            LOGGER.info("===========================  receiving  rfa   quotation information  ============================={}", quotationRankDTOS);

            // 发送websocket
            webSocketService.sendMessage(QuotationRankDTO.getListRankTopic(quotationRankDTOS.get(0).getSupplierTenantId(), quotationRankDTOS.get(0).getRfxHeaderId()), quotationRankDTOS);
        } catch (Exception e) {
            // All errors, including parse failures and an empty payload, are logged here and not
            // rethrown.
            LOGGER.error("handle rfa quotation event error", e);
        }
    }
}
