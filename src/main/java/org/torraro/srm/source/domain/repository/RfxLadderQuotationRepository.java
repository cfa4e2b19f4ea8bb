/*
 * Repository for supplier ladder quotation rows, adding lookups by entity example, by supplier ids
 * and in batch by RFx header ids.
 */
package org.torraro.srm.source.domain.repository;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.source.api.dto.RfxLadderQuotationExpDTO;
import org.torraro.srm.source.domain.entity.RfxLadderQuotation;

/**
 * <p>
 * 供应商报价阶梯信息 报价中使用
 * </p>
 *
 */
public interface RfxLadderQuotationRepository extends BaseRepository<RfxLadderQuotation> {

    /**
     * Takes a RfxLadderQuotation as the filter and returns matching entity rows.
     */
    List<RfxLadderQuotation> listLadderInquiryBargain(RfxLadderQuotation rfxLadderQuotation);

    /**
     * 查出是否有询阶梯价的询价单
     *
     * @param supplierIdList
     * @return
     */
    List<RfxLadderQuotation> selectOpenLadderInquiry(List<Long> supplierIdList);

    /**
     * 根据询价单头批量查询报价阶梯信息
     *
     * @param tenantId
     * @param rfxHeaderIdList
     * @return 报价阶梯信息
     */
    List<RfxLadderQuotation> ladderQuotationByIds(Long tenantId, List<Long> rfxHeaderIdList);

    /**
     * Takes the same tenant and header-id list as ladderQuotationByIds but returns
     * RfxLadderQuotationExpDTO rows instead of entities.
     */
    List<RfxLadderQuotationExpDTO> ladderQuotationExpByIds(Long tenantId,List<Long> rfxHeaderIdList);
}
