package org.torraro.srm.bid.domain.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.bid.api.dto.BidQuotationHeaderDTO;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderDetailDTO;
import org.torraro.srm.bid.api.dto.BidQuotationLineFullDTO;

/**
 * 投标的总表
 *
 */
public interface IBidQuotationHeaderDomainService {

    /**
     * 行报价完成报价操作(保存数据)
     * @param bidQuotationLineFullDTO bidQuotationLineFullDTO
     */
    void quotationLineSave(BidQuotationLineFullDTO bidQuotationLineFullDTO);

    /**
     * 投标头保存
     * @param bidQuotationHeaderDTO bidQuotationHeaderDTO
     */
    void quotationHeaderSave(BidQuotationHeaderDTO bidQuotationHeaderDTO);

    /**
     * 点击提交按钮发生的操作
     * @param bidQuotationLineFullDTO bidQuotationLineFullDTO
     */
    void quotationHeaderSubmit(BidQuotationLineFullDTO bidQuotationLineFullDTO);

    /**
     * 查询某个供应商所有行(各报价组合)提出的反馈意见
     * @param bidHeaderId bidHeaderId
     * @param tenantId tenantId
     * @return java.util.List<org.torraro.srm.bid.api.dto.BidQuotationHeaderDTO>
     */
    List<BidQuotationHeaderDTO> listSupplierFeedback(Long bidHeaderId,Long tenantId);

    /**
     * 查询供应商的参与的招投标经办人
     * @param tenantId tenantId
     * @param bidQuotationHeaderDetailDTO bidQuotationHeaderDetailDTO
     * @return io.choerodon.core.domain.Page<org.torraro.srm.bid.api.dto.BidQuotationHeaderDetailDTO>
     */
    Page<BidQuotationHeaderDetailDTO> listBidQuotationHeaderDetailDTO(Long tenantId, BidQuotationHeaderDetailDTO bidQuotationHeaderDetailDTO,PageRequest pageRequest);

}
