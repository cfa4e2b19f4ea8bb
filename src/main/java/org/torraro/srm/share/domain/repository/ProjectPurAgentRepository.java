package org.torraro.srm.share.domain.repository;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.ProjectPurAgent;

/**
 * <p>Description: ProjectPurAgent 数据库访问层
 */
public interface ProjectPurAgentRepository extends BaseRepository<ProjectPurAgent> {
}
