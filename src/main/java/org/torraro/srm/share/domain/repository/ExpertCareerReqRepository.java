package org.torraro.srm.share.domain.repository;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.ExpertCareerReq;

/**
 * 专家工作经历申请资源库
 */
public interface ExpertCareerReqRepository extends BaseRepository<ExpertCareerReq> {
}
