package org.torraro.srm.bid.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.math.BigDecimal;
import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderDTO;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderFullDTO;
import org.torraro.srm.bid.api.dto.BidQuotationLineDTO;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidQuotationLine;

/**
 * 投标行表
 *
 */
public interface BidQuotationLineRepository extends BaseRepository<BidQuotationLine> {

    /**
     * 查询某个供应商所有行(各报价组合)提出的反馈意见
     *
     * @param bidHeaderId bidHeaderId
     * @param tenantId    tenantId
     * @return java.util.List<org.torraro.srm.bid.api.dto.BidQuotationHeaderDTO>
     */
    List<BidQuotationHeaderDTO> listSupplierFeedback(Long bidHeaderId,Long tenantId);

    /**
     * 根据行ID，物料ID查找招标单物料行
     *
     * @param bidQuotationLine bidQuotationLine
     * @return java.util.List<org.torraro.srm.bid.domain.entity.BidQuotationLine>
     */
    List<BidQuotationLine> selectByHeaderIdAndItemId(BidQuotationLine bidQuotationLine);

    /**
     * 根据招标分组条件筛选投标明细行
     *
     * @param sectionId       报价小组ID
     * @param quoHeaderId     投标ID
     * @param bidHeaderId     招标ID
     * @param tenantId        租户ID
     * @param pageRequest     分页参数
     * @return io.choerodon.core.domain.Page<org.torraro.srm.bid.api.dto.BidQuotationLineDTO>
     */
    Page<BidQuotationLineDTO> selectItemsBySectionIdAndQuoHeaderId(Long sectionId, Long quoHeaderId, Long bidHeaderId, Long tenantId, PageRequest pageRequest);

    /**
     * 按推单引擎计算出中标结果
     *
     * @param bidHeader bidHeader
     * @return java.util.list<org.torraro.srm.bid.domain.entity.BidQuotationLine>
     */
    List<BidQuotationLine> selectsuggestByCount(BidHeader bidHeader);

    /**
     * 根据招标单id,供应商id查询出该供应商的所有报价明细行的总金额
     * sectionId 根据小组id筛选掉不符合的数据(招标决标小组)
     *
     * @param bidHeaderId     招标单id
     * @param sectionId       招标小组id
     * @param quotationHeadId 投标头id
     * @return java.math.BigDecimal
     */
    BigDecimal selectTotalAmounts(Long bidHeaderId, Long sectionId, Long quotationHeadId);

    /**
     * 按照 物料id,报价单,行不为送各组合,报价金额,报价时间,招标分组id 排序,(各供应商对同一个物料优势比较)
     * type 用于区分招标时物料(1) 报价小组物料(2)
     *
     * @param tenantId                    租户id
     * @param bidQuotationHeaderFullDTO   查询参数
     * @return java.util.List<org.torraro.srm.bid.domain.entity.BidQuotationLine>
     */
    List<BidQuotationLine> selectByQuotationLine(Long tenantId, BidQuotationHeaderFullDTO bidQuotationHeaderFullDTO);
}
