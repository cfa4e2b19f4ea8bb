package org.torraro.srm.source.infra.repository.impl;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.repository.RfxPretrialRepository;
import org.springframework.stereotype.Component;

/**
 * 询价单预审资源库实现
 *
 */
@Component
public class RfxPretrialRepositoryImpl extends BaseRepositoryImpl<RfxHeader> implements RfxPretrialRepository {

}
