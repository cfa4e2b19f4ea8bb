package org.torraro.srm.source.app.service;

import java.util.List;

import org.torraro.srm.source.domain.entity.RfxLadderInquiry;

/**
 * 寻源阶梯询价(RfxLadderInquiry)应用服务
 *
 */
public interface RfxLadderInquiryService {

    /**
     * 新增或更新寻源阶梯询价
     * @param organizationId 租户ID
     * @param rfxLineItemId 寻源行ID
     * @param rfxLadderInquiryList 寻源阶梯询价列表
     * @return 寻源阶梯询价列表
     */
    List<RfxLadderInquiry> createOrUpdateLadderInquiry(Long organizationId, Long rfxLineItemId,
                                                       List<RfxLadderInquiry> rfxLadderInquiryList);
}
