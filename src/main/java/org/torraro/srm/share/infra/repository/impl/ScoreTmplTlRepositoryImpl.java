package org.torraro.srm.share.infra.repository.impl;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.ScoreTmplTl;
import org.torraro.srm.share.domain.repository.ScoreTmplTlRepository;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 评分模板多语言表 资源库实现
 * </p>
 */
@Component
public class ScoreTmplTlRepositoryImpl extends BaseRepositoryImpl<ScoreTmplTl> implements ScoreTmplTlRepository {

}
