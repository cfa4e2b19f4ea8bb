/*
 * Repository for QuotationDetail rows: BaseRepositoryImpl supplies the generic entity operations,
 * and listQuotationDetails hands the whole query DTO to QuotationDetailMapper and returns its DTO
 * rows unchanged.
 */
package org.torraro.srm.source.infra.repository.impl;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.source.api.dto.QuotationDetailDTO;
import org.torraro.srm.source.api.dto.QuotationDetailQueryDTO;
import org.torraro.srm.source.domain.entity.QuotationDetail;
import org.torraro.srm.source.domain.repository.QuotationDetailRepository;
import org.torraro.srm.source.infra.mapper.QuotationDetailMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 报价明细表repositoryImpl
 **/
@Component
public class QuotationDetailRepositoryImpl extends BaseRepositoryImpl<QuotationDetail>
        implements QuotationDetailRepository {
    @Autowired
    private QuotationDetailMapper quotationDetailMapper;

    /**
     * No paging or filtering happens here; every condition comes from the query DTO as the mapper
     * reads it.
     */
    @Override
    public List<QuotationDetailDTO> listQuotationDetails(QuotationDetailQueryDTO queryDTO) {
        return quotationDetailMapper.listQuotationDetails(queryDTO);
    }
}
