package org.torraro.srm.share.domain.repository;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.ExpertCareer;

/**
 * 专家工作经历资源库
 */
public interface ExpertCareerRepository extends BaseRepository<ExpertCareer> {
}
