package org.torraro.srm.bid.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.torraro.srm.bid.api.dto.BidHeaderDTO;
import org.torraro.srm.bid.api.dto.BidHeaderExpansionDTO;
import org.torraro.srm.bid.api.dto.BidHeaderQueryDTO;
import org.torraro.srm.bid.domain.entity.BidHeader;

/**
 * @className: BidHeaderMapper
 * @description: 投标
 *
 **/
public interface BidHeaderMapper extends BaseMapper<BidHeader> {

    /**
     * 投标单列表 包含商务谈判、询价单、招标、预审,查询单条
     * @param queryDTO
     * @return
     */
    BidHeaderDTO selectOneByHeader(BidHeaderQueryDTO queryDTO);

    /**
     * 供应商投标扩展头
     * @param bidHeader
     * @return
     */
    BidHeaderExpansionDTO supplierDetail(BidHeader bidHeader);

    /**
     * 投标单列表 包含商务谈判、询价单、招标、预审
     * @param queryDTO
     * @return
     */
    List<BidHeaderDTO> listBidHeader(BidHeaderQueryDTO queryDTO);

    /**
     * 评审专家参与的招标评标DTO
     * @param queryDTO
     * @return
     */
    List<BidHeaderDTO> listBiddingWork(BidHeaderQueryDTO queryDTO);

}
