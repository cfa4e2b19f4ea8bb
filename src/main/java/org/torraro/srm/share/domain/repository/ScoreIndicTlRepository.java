package org.torraro.srm.share.domain.repository;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.ScoreIndicTl;

/**
 * <p>Description: ScoreIndicTl 数据库访问层
 */
public interface ScoreIndicTlRepository extends BaseRepository<ScoreIndicTl> {
}
