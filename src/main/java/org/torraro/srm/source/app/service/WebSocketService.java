package org.torraro.srm.source.app.service;

import java.util.concurrent.TimeUnit;

/**
 * WebSocket服务
 *
 */
public interface WebSocketService {

	/**
	 * 发送消息
	 * 
	 * @param destination
	 *            目的地
	 * @param obj
	 *            消息内容
	 */
	void sendMessage(String destination, Object obj);

	/**
	 * 发送消息并缓存其（cacheKey的形式）
	 * 
	 * @param destination 目的地
	 * @param obj 消息内容
	 * @param cacheKey 缓存的key
	 */
	void sendMessageSetCache(String destination, Object obj, String cacheKey);
	
	/**
	 * 发送消息并缓存其（cacheKey的形式）
	 * 
	 * @param destination 目的地
	 * @param obj 消息内容
	 * @param cacheKey 缓存的key
	 * @param timeout 自定义超时时间
	 * @param unit 时间单位
	 */
	void sendMessageSetCache(String destination, Object obj, String cacheKey, long timeout, TimeUnit unit);

	/**
	 * 设置消息缓存（一对一）, 指定缓存的键、值，不发送消息，需要发送消息使用sendMessage
	 * @param cacheKey 缓存的key
	 * @param cacheValue 缓存的value
	 */
	void setMessageCache(String cacheKey, Object cacheValue);
	
	/**
	 * 设置消息缓存（一对一）, 指定缓存的键、值，不发送消息，需要发送消息使用sendMessage
	 * @param cacheKey 缓存的key
	 * @param cacheValue 缓存的value
	 * @param timeout 自定义超时时间
	 * @param unit 时间单位
	 */
	void setMessageCache(String cacheKey, Object cacheValue, long timeout, TimeUnit unit);
}
