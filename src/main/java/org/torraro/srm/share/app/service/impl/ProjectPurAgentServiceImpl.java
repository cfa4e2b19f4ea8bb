package org.torraro.srm.share.app.service.impl;

import org.torraro.srm.share.app.service.ProjectPurAgentService;
import org.springframework.stereotype.Service;

/**
 * 采购项目负责人应用服务默认实现
 */
@Service
public class ProjectPurAgentServiceImpl implements ProjectPurAgentService {

}
