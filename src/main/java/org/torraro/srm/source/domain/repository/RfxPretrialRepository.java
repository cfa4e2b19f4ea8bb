package org.torraro.srm.source.domain.repository;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.source.domain.entity.RfxHeader;

/**
 * 询价单预审Repository
 *
 */
public interface RfxPretrialRepository extends BaseRepository<RfxHeader> {

}
