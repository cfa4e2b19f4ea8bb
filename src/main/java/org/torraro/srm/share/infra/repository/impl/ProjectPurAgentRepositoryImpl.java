package org.torraro.srm.share.infra.repository.impl;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.ProjectPurAgent;
import org.torraro.srm.share.domain.repository.ProjectPurAgentRepository;
import org.springframework.stereotype.Component;

/**
 * 项目采购员关系表 资源库实现
 *
 */
@Component
public class ProjectPurAgentRepositoryImpl extends BaseRepositoryImpl<ProjectPurAgent>
        implements ProjectPurAgentRepository {

}
