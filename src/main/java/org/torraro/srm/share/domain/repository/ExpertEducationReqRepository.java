package org.torraro.srm.share.domain.repository;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.ExpertEducationReq;

/**
 * 专家教育经历申请资源库
 */
public interface ExpertEducationReqRepository extends BaseRepository<ExpertEducationReq> {
}
