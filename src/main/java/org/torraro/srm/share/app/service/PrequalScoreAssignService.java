package org.torraro.srm.share.app.service;

/**
 *
 * 预认证申请人评分分配应用服务
 *
 */
public interface PrequalScoreAssignService {
}
