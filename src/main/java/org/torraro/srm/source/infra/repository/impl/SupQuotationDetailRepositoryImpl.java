package org.torraro.srm.source.infra.repository.impl;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.source.domain.entity.SupQuotationDetail;
import org.torraro.srm.source.domain.repository.SupQuotationDetailRepository;
import org.springframework.stereotype.Component;

/**
 * (SupQuotationDetail)资源库默认实现
 *
 */
@Component
public class SupQuotationDetailRepositoryImpl extends BaseRepositoryImpl<SupQuotationDetail> implements SupQuotationDetailRepository {


}
