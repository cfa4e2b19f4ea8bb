package org.torraro.srm.share.infra.repository.impl;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.ScoreIndicTl;
import org.torraro.srm.share.domain.repository.ScoreIndicTlRepository;
import org.springframework.stereotype.Component;

/**
 * 评分指标表国际化表 资源库实现
 *
 */
@Component
public class ScoreIndicTlRepositoryImpl extends BaseRepositoryImpl<ScoreIndicTl>
        implements ScoreIndicTlRepository {

}
