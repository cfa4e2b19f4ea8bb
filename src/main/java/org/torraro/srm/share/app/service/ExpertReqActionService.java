package org.torraro.srm.share.app.service;

/**
 * 专家申请Service
 */
public interface ExpertReqActionService {
}
