package org.torraro.srm.source.domain.repository;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.source.api.dto.QuotationDetailDTO;
import org.torraro.srm.source.api.dto.QuotationDetailQueryDTO;
import org.torraro.srm.source.domain.entity.QuotationDetail;

/**
 * 寻源报价明细表Repository
 *
 */
public interface QuotationDetailRepository extends BaseRepository<QuotationDetail> {

    /**
     * 批量查询报价结果
     *
     * @param query
     * @return
     */
    List<QuotationDetailDTO> listQuotationDetails(QuotationDetailQueryDTO query);

}
