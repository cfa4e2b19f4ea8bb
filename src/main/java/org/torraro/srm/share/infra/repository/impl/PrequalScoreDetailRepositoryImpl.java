package org.torraro.srm.share.infra.repository.impl;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.PrequalScoreDetail;
import org.torraro.srm.share.domain.repository.PrequalScoreDetailRepository;
import org.springframework.stereotype.Component;

/**
 * 供应商预认证评分详情表 资源库实现
 *
 */
@Component
public class PrequalScoreDetailRepositoryImpl extends BaseRepositoryImpl<PrequalScoreDetail>
        implements PrequalScoreDetailRepository {

}
