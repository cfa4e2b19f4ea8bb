package org.torraro.srm.bid.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderFullDTO;
import org.torraro.srm.bid.api.dto.BidQuotationLineDTO;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidQuotationLine;

/**
 * @className: BidQuotationLineMapper
 * @description: 投标单供应商报价行
 *
 **/
public interface BidQuotationLineMapper extends BaseMapper<BidQuotationLine> {


    /**
     * 根据报价头和投标商品查询报价行
     *
     * @param bidQuotationLine
     * @return
     */
    List<BidQuotationLine> selectByHeaderIdAndItemId(BidQuotationLine bidQuotationLine);

    /**
     * 根据小节Id和报价头id获取子项
     *  @param sectionId
     * @param quotationHeaderId
     * @param tenantId
     * @param supplierId
     */
    List<BidQuotationLineDTO> selectItemsBySectionIdAndQuoHeaderId(@Param("sectionId") Long sectionId, @Param("quotationHeaderId") Long quotationHeaderId, @Param("tenantId") Long tenantId, @Param("supplierId") Long supplierId);

    /**
     * 获取总价 子项集合的合计对基础字段进行求合并保留
     *
     * @param quotationHeaderId
     * @param bidLineItemId
     * @param tenantId
     * @return
     */
    BigDecimal selectTotalAmounts(@Param("quotationHeaderId") Long quotationHeaderId,
                                  @Param("bidLineItemId") Long bidLineItemId,
                                  @Param("tenantId") Long tenantId);

    /**
     * 拆卸查询
     *
     * @param bidHeader
     * @return
     */
    List<BidQuotationLine> selectsuggestByCount(BidHeader bidHeader);

    /**
     * 查询全部投标行 不包含小节
     *
     * @param bidQuotationHeaderFullDTO
     * @return
     */
    List<BidQuotationLine> selectByQuotationLine(BidQuotationHeaderFullDTO bidQuotationHeaderFullDTO);
}
