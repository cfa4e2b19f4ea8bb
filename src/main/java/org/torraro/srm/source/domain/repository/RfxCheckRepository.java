package org.torraro.srm.source.domain.repository;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.source.domain.entity.RfxHeader;

/**
 * 中标信息确认Repository
 *
 */
public interface RfxCheckRepository extends BaseRepository<RfxHeader> {

}
