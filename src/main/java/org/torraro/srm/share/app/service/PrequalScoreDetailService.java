package org.torraro.srm.share.app.service;

/**
 *
 * 预认证申请人评分明细应用服务
 */
public interface PrequalScoreDetailService {

}
