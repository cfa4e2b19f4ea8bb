package org.torraro.srm.bid.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.bid.api.dto.BidHeaderDTO;
import org.torraro.srm.bid.api.dto.BidHeaderExpansionDTO;
import org.torraro.srm.bid.api.dto.BidHeaderQueryDTO;
import org.torraro.srm.bid.domain.entity.BidHeader;

/**
 * 招标单头表
 *
 */
public interface BidHeaderRepository extends BaseRepository<BidHeader> {

    /**
     * 更新招标单主表
     *
     * @param bidHeader 招标单实体
     */
    void updateBidHeader(BidHeader bidHeader);

    /**
     * 获取bidHeader信息，参数：唯一索引或主键ID
     * @param bidHeaderQueryDTO bidHeaderQueryDTO
     * @return org.torraro.srm.bid.api.dto.BidHeaderDTO
     */
    BidHeaderDTO selectOneByHeader(BidHeaderQueryDTO bidHeaderQueryDTO);

    /**
     * 入参bidHeader对象，用sectionId属性代替checkFlag存放设备索引,return:dto-bidHeader对象
     * 获取该供应商中标分组的设备ID，并筛选出该上级节点的所有物料的价格和审批状态，
     * 根据这些信息在BidHeaderExpansionDTO返回数据
     * @param bidHeader bidHeader
     * @return org.torraro.srm.bid.api.dto.BidHeaderExpansionDTO
     */
    BidHeaderExpansionDTO supplierDetail(BidHeader bidHeader);

    /**
     * 查询招标单(招标单号/采购员/价格开标时间/表头状态/码表)
     *
     * @param bidHeaderQueryDTO dto对象
     * @param pageRequest       分页参数
     * @return Page<BidHeaderDTO>
     */
    Page<BidHeaderDTO> queryBidHeaderForPage(BidHeaderQueryDTO bidHeaderQueryDTO, PageRequest pageRequest);

    /**
     * 查询招标工作台:招标单看板页面所需要的数据
     * @param bidHeaderQueryDTO bidHeaderQueryDTO
     * @return java.util.List<org.torraro.srm.bid.api.dto.BidHeaderDTO>
     */
    List<BidHeaderDTO> listBiddingWork(BidHeaderQueryDTO bidHeaderQueryDTO);
}
