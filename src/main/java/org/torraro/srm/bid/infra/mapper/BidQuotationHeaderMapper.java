package org.torraro.srm.bid.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderDTO;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderDetailDTO;
import org.torraro.srm.bid.api.dto.BidQuotationLineDTO;
import org.torraro.srm.bid.domain.entity.BidQuotationHeader;
import org.torraro.srm.share.domain.entity.User;

/**
 * @className: BidQuotationHeaderMapper
 * @description: 投标单供应商报价
 *
 **/
public interface BidQuotationHeaderMapper extends BaseMapper<BidQuotationHeader> {

    /**
     * 供应商投标单
     * @param bidQuotationHeader
     * @return
     */
    BidQuotationHeaderDTO selectSupplierBidHeader(BidQuotationHeader bidQuotationHeader);

    /**
     * quotationLine
     * @param tenantId
     * @param quotationHeaderId
     * @return
     */
    List<BidQuotationLineDTO> selectQuotationLine(@Param("tenantId") Long tenantId,@Param("quotationHeaderId") Long quotationHeaderId);

    /**
     * 供应商报价 子行查询单条
     * @param quotationLineId
     * @param tenantId
     * @return
     */
    BidQuotationLineDTO oneQuotationLine(@Param("quotationLineId") Long quotationLineId,@Param("tenantId") Long tenantId);

    /**
     * 针对已开标的投标单进行二次报价和查看历史报价
     * @param bidHeaderId
     * @param tenantId
     * @return
     */
    List<BidQuotationHeaderDTO> listSupplierFeedback(@Param("bidHeaderId") Long bidHeaderId, @Param("tenantId") Long tenantId);

    /**
     * 根据ID 集批量作废投标
     *
     * @param bidQuotationHeaderDTO
     * @return
     */
    List<BidQuotationHeaderDTO> batchListBid(BidQuotationHeaderDTO bidQuotationHeaderDTO);

    /**
     * 供应商投标查询
     *
     * @param quotationHeaderDTO tenantId 和 supplierId 必输
     * @return
     */
    List<BidQuotationHeaderDTO> supplierBidListAll(BidQuotationHeaderDTO quotationHeaderDTO);

    /**
     * 查询子集 用于返回
     * @param quotationLine
     * @return
     */
    List<BidQuotationLineDTO> childQuotationLines(BidQuotationLineDTO quotationLine);

    /**
     * 供应商投标查询
     *
     * @param quotationHeaderDetailDTO tenantId 和 supplierId 必输
     * @return
     */
    List<BidQuotationHeaderDetailDTO> listBidQuotationHeaderDetail(BidQuotationHeaderDetailDTO quotationHeaderDetailDTO);

    /**
     * 用于返回投标单的人
     *
     * @param quotationHeaderId
     * @param tenantId
     * @return
     */
    List<User> quotationUserList(@Param("quotationHeaderId") Long quotationHeaderId, @Param("tenantId") Long tenantId);

    /**
     * 查询是否有小节  招标时 查询使用
     *
     * @param tenantId
     * @param quotationHeaderId
     * @return
     */
    Integer selectBidSectionFlag(@Param("tenantId") Long tenantId, @Param("quotationHeaderId") Long quotationHeaderId);
}
