package org.torraro.srm.share.domain.repository;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.ExpertEducation;

/**
 * 专家教育经历资源库
 */
public interface ExpertEducationRepository extends BaseRepository<ExpertEducation> {
}
