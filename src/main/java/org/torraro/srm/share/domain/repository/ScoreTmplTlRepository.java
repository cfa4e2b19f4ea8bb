package org.torraro.srm.share.domain.repository;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.ScoreTmplTl;

/**
 * <p>Description: ScoreTmplTl 数据库访问层
 */
public interface ScoreTmplTlRepository extends BaseRepository<ScoreTmplTl> {
}
