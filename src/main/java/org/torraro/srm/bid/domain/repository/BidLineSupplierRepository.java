package org.torraro.srm.bid.domain.repository;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.bid.api.dto.BidLineSupplierDTO;
import org.torraro.srm.bid.api.dto.BidSupplierFullDTO;
import org.torraro.srm.bid.domain.entity.BidLineSupplier;

/**
 * 招标单对应供应商
 *
 */
public interface BidLineSupplierRepository extends BaseRepository<BidLineSupplier> {

    /**
     * 招标单对应供应商列表
     * bidLineSupplier对象，供应商行主键
     * @return java.util.List<org.torraro.srm.bid.domain.entity.BidLineSupplier>
     */
    List<BidLineSupplier> listBidLineSupplier(BidLineSupplier bidLineSupplier);

    /**
     * 更新供应商分配比例（等分、清零）
     * @param bidLineSuppliers bidLineSuppliers
     */
    void updateBidLineSupplier(List<BidLineSupplier> bidLineSuppliers);

    /**
     * 获取不同供应商的供应商编号&名称
     * @param companyId companyId
     * @return org.torraro.srm.bid.domain.entity.BidLineSupplier
     */
    BidLineSupplier selectByCompanyId(Long companyId);

    /**
     * 查询批量报价供应商行中的所有价格信息
     * @param bidLineSupplierDTO bidLineSupplierDTO
     * @return java.util.List<org.torraro.srm.bid.api.dto.BidLineSupplierDTO>
     */
    List<BidLineSupplierDTO> listBidLineSupplierDTO(BidLineSupplierDTO bidLineSupplierDTO);
    
    /**
     * 该方法展示的经办人。
     * 1.状态为提交、转单的报价行的供应商。
     * 2.状态为提交、转单的报价头的供应商。
     * @param bidHeaderId bidHeaderId
     * @param tenantId tenantId
     * @return java.util.List<org.torraro.srm.bid.api.dto.BidSupplierFullDTO>
     */
    List<BidSupplierFullDTO> quotationHeaderEvaluateDetail(Long bidHeaderId,Long tenantId);
}
