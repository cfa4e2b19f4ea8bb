package org.torraro.srm.share.domain.repository;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.PrequalScoreDetail;

/**
 * <p>Description: PrequalScoreDetail 数据库访问层
 */
public interface PrequalScoreDetailRepository extends BaseRepository<PrequalScoreDetail> {
}
