package org.torraro.srm.source.app.service;

import java.util.List;

import org.torraro.srm.source.domain.entity.RfxLadderQuotation;

/**
 * 寻源阶梯询价操作记录表(RfxLadderQuotation)应用服务
 *
 */
public interface RfxLadderQuotationService {

    /**
     * 查询阶梯询价
     * @param organizationId 租户ID
     * @param rfxLineItemId 寻源行项目ID
     * @return 阶梯询价
     */
    List<RfxLadderQuotation> listLadderInquiryBargain(Long organizationId, Long rfxLineItemId) ;

    /**
     * 保存阶梯询价
     * @param organizationId 租户ID
     * @param rfxLadderQuotations 寻源阶梯询价列表
     * @return 寻源阶梯询价列表
     */
    List<RfxLadderQuotation> ladderInquiryBargain(Long organizationId, List<RfxLadderQuotation> rfxLadderQuotations) ;

    /**
     * 保存寻源阶梯询价记录
     * @param organizationId 租户ID
     * @param quotationHeaderId 报价单头
     * @param rfxLadderQuotations 寻源阶梯询价列表
     * @return 寻源阶梯询价列表
     */
    List<RfxLadderQuotation> rfxLadderQuotationSave(Long organizationId, Long quotationHeaderId,
                                                    List<RfxLadderQuotation> rfxLadderQuotations);
}
