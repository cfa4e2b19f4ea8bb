package org.torraro.srm.share.domain.repository;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.SourceTemplateTl;

/**
 * <p>Description: SourceTemplateTl 数据库访问层
 */
public interface SourceTemplateTlRepository extends BaseRepository<SourceTemplateTl> {
}
