package org.torraro.srm.bid.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderDTO;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderDetailDTO;
import org.torraro.srm.bid.api.dto.BidQuotationLineDTO;
import org.torraro.srm.bid.domain.entity.BidQuotationHeader;
import org.torraro.srm.share.domain.entity.User;

/**
 * 投标表头
 *
 */
public interface BidQuotationHeaderRepository extends BaseRepository<BidQuotationHeader> {

    /**
     * 查询供应商的投标单
     *
     * @param bidQuotationHeader bidQuotationHeader
     * @return org.torraro.srm.bid.api.dto.BidQuotationHeaderDTO
     */
    BidQuotationHeaderDTO selectSupplierBidHeader(BidQuotationHeader bidQuotationHeader);

    /**
     * 分页查询投标行中某个报价小组下的物料
     *
     * @param bidHeaderId bidHeaderId
     * @param sectionId sectionId
     * @param pageRequest pageRequest
     * @return java.util.List<org.torraro.srm.bid.api.dto.BidQuotationLineDTO>
     */
    List<BidQuotationLineDTO> pageQuotationLine(Long bidHeaderId,
                                                Long sectionId, PageRequest pageRequest);

    /**
     * 根据bid_header_id, section_id获取报价小组标志
     *
     * @param bidHeaderId bidHeaderId
     * @param sectionId   sectionId
     * @return java.lang.Integer
     */
    Integer getBidSectionFlag(Long bidHeaderId, Long sectionId);

    /**
     * 查询某个投标行的行信息，手工录入使用
     *
     * @param quotationHeaderId quotationHeaderId
     * @param bidLineItemId     bidLineItemId
     * @return org.torraro.srm.bid.api.dto.BidQuotationLineDTO
     */
    BidQuotationLineDTO oneQuotationLine(Long quotationHeaderId, Long bidLineItemId);

    /**
     * 查询供应商投标信息(根据招标单主键)
     *
     * @param bidQuotationHeaderDTO bidQuotationHeaderDTO
     * @return java.util.List<org.torraro.srm.bid.api.dto.BidQuotationHeaderDTO>
     */
    List<BidQuotationHeaderDTO> supplierBidList(BidQuotationHeaderDTO bidQuotationHeaderDTO);

    /**
     * 查询该供应商参与的所有投标(没有条件)
     *
     * @param bidQuotationHeaderDTO bidQuotationHeaderDTO
     * @return java.util.List<org.torraro.srm.bid.api.dto.BidQuotationHeaderDTO>
     */
    List<BidQuotationHeaderDTO> supplierBidListAll(BidQuotationHeaderDTO bidQuotationHeaderDTO);

    /**
     * 查询投标单物料行中含有子行时，对子行的查询操作。
     *
     * @param bidQuotationLineDTO bidQuotationLineDTO
     * @return java.util.List<org.torraro.srm.bid.api.dto.BidQuotationLineDTO>
     */
    List<BidQuotationLineDTO> childQuotationLines(BidQuotationLineDTO bidQuotationLineDTO);

    /**
     * 查询供应商的参与的招投标经办人
     *
     * @param bidQuotationHeaderDetailDTO bidQuotationHeaderDetailDTO
     * @return java.util.List<org.torraro.srm.bid.api.dto.BidQuotationHeaderDetailDTO>
     */
    List<BidQuotationHeaderDetailDTO> listBidQuotationHeaderDetail(BidQuotationHeaderDetailDTO bidQuotationHeaderDetailDTO);
    
    /**
     * 查询供应商参与的标书行数据
     *
     * @param pageRequest
     * @param bidQuotationHeader
     * @return io.choerodon.core.domain.Page<org.torraro.srm.bid.domain.entity.BidQuotationHeader>
     */
    Page<BidQuotationHeader> page(PageRequest pageRequest, BidQuotationHeader bidQuotationHeader);

    /**
     * 获取投标小组成员
     * @param quotationHeaderId 投标头id
     * @param userId 用户id
     * @return java.util.List<org.torraro.srm.share.domain.entity.User>
     */
    List<User> quotationUserList(Long quotationHeaderId, Long userId);

}
