/*
 * Turns on STOMP messaging over WebSocket with a SockJS fallback: an in-memory simple broker fans
 * messages out on the topic destinations, and client-sent messages are routed to application
 * handlers by the /ssrc prefix.
 */
package org.torraro.srm.source.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.messaging.simp.config.MessageBrokerRegistry;
import org.springframework.web.socket.config.annotation.EnableWebSocketMessageBroker;
import org.springframework.web.socket.config.annotation.StompEndpointRegistry;
import org.springframework.web.socket.config.annotation.WebSocketMessageBrokerConfigurer;

@Configuration
@EnableWebSocketMessageBroker
public class WebSocketConfig implements WebSocketMessageBrokerConfigurer {

    /**
     * Destinations under the broker prefixes go straight to subscribers, while /ssrc destinations
     * reach message-handling methods first.
     */
    @Override
    public void configureMessageBroker(MessageBrokerRegistry registry) {
        // 这两个是 订阅的地址。 就是用于 前端浏览器接收消息的地址
        registry.enableSimpleBroker("/topic","/topic/rank");
        // 这个是 发送消息的地址的前缀。 所有非订阅请求接受对的地址必须以/ssrc开头。
        registry.setApplicationDestinationPrefixes("/ssrc");
    }

    @Override
    public void registerStompEndpoints(StompEndpointRegistry registry) {
        // 这个是 stomp协议连接点的地址。
        // setAllowedOriginPatterns 设置所有来源都可以访问（SockJS 带凭证时不接受 setAllowedOrigins("*")）。
        registry.addEndpoint("/ssrc-stomp")
                .setAllowedOriginPatterns("*")
                .withSockJS();
    }


}
