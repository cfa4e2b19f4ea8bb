package org.torraro.srm.source.infra.repository.impl;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.repository.RfxCheckRepository;
import org.springframework.stereotype.Component;

/**
 * <p>
 *   询价单核对相关仓储
 * </p>
 */
@Component
public  class RfxCheckRepositoryImpl extends BaseRepositoryImpl<RfxHeader> implements RfxCheckRepository {

}
