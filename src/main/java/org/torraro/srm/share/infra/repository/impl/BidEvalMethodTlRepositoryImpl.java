package org.torraro.srm.share.infra.repository.impl;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.BidEvalMethodTl;
import org.torraro.srm.share.domain.repository.BidEvalMethodTlRepository;
import org.springframework.stereotype.Component;

/**
 * (BidEvalMethodTl)资源库
 *
 */
@Component
public class BidEvalMethodTlRepositoryImpl extends BaseRepositoryImpl<BidEvalMethodTl> implements BidEvalMethodTlRepository {

}
