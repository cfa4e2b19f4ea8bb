package org.torraro.srm.share.infra.repository.impl;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.SourceTemplateTl;
import org.torraro.srm.share.domain.repository.SourceTemplateTlRepository;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 寻源模板-多语言 表资源库实现
 * </p>
 *
 */
@Component
public class SourceTemplateTlRepositoryImpl extends BaseRepositoryImpl<SourceTemplateTl> implements SourceTemplateTlRepository {

}
