package org.torraro.srm.source.domain.repository;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.source.domain.entity.SupQuotationDetail;

/**
 * 供应商报价单详细信息资源库
 *
 */
public interface SupQuotationDetailRepository extends BaseRepository<SupQuotationDetail> {
}
