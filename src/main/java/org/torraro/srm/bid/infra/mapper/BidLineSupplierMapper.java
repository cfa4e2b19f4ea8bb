package org.torraro.srm.bid.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.bid.api.dto.BidLineSupplierDTO;
import org.torraro.srm.bid.api.dto.BidSupplierFullDTO;
import org.torraro.srm.bid.domain.entity.BidLineSupplier;

/**
 * @className: BidLineSupplierMapper
 * @description: 投标行供应商
 *
 **/
public interface BidLineSupplierMapper extends BaseMapper<BidLineSupplier> {

    /**
     * selectByCompanyId
     *
     * @param companyId
     * @return
     */
    BidLineSupplier selectByCompanyId(Long companyId);


    /**
     * listBidLineSupplier
     *
     * @param bidLineSupplier
     * @return
     */

    List<BidLineSupplier> listBidLineSupplier(BidLineSupplier bidLineSupplier);

    /**
     * listBidLineSupplierDTO
     *
     * @param bidLineSupplierDTO
     * @return
     */
    List<BidLineSupplierDTO> listBidLineSupplierDTO(BidLineSupplierDTO bidLineSupplierDTO);

    /**
     * 一次性返回全部的子项
     *
     * @param tenantId
     * @param bidHeaderId
     * @return
     */
    List<BidSupplierFullDTO> quotationHeaderEvaluateDetail(@Param("tenantId") Long tenantId, @Param("bidHeaderId") Long bidHeaderId);
}
