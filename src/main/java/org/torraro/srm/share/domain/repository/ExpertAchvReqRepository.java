package org.torraro.srm.share.domain.repository;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.ExpertAchvReq;

/**
 * 专家业绩申请资源库
 */
public interface ExpertAchvReqRepository extends BaseRepository<ExpertAchvReq> {
}
