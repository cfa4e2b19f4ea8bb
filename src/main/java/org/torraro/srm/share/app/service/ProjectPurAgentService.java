package org.torraro.srm.share.app.service;

/**
 * 项目采购经办人应用服务
 *
 */
public interface ProjectPurAgentService {
}
