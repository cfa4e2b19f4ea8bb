/*
 * Serves paged supplier quotation detail queries by handing every argument unchanged to the
 * quotation line service, so the filtering by organization, RFX header, line item and supplier,
 * and the paging, all happen there.
 */
package org.torraro.srm.source.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.srm.source.api.dto.RfxCheckItemDTO;
import org.torraro.srm.source.app.service.RfxCheckService;
import org.torraro.srm.source.app.service.RfxQuotationLineService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description RFX CHECK Impl
 */
@Service
public class RfxCheckServiceImpl implements RfxCheckService {

    /**
     * Field-injected delegate that does all the work; this class holds no other state.
     */
    @Autowired
    private RfxQuotationLineService rfxQuotationLineService;

    /**
     * 供应商报价明细查询
     * @param organizationId    组织id
     * @param rfxHeaderId       询价单id
     * @param rfxLineItemId     询价行id
     * @param rfxLineSupplierId 供应商id
     * @param pageRequest       分页参数
     * @return Page<RfxCheckItemDTO> 明细
     */
    @Override
    public Page<RfxCheckItemDTO> pageQuotationDetail(Long organizationId, Long rfxHeaderId, Long rfxLineItemId,
                                                     Long rfxLineSupplierId, PageRequest pageRequest) {
        // Passes the page request straight through, so page size and number come from the caller
        // untouched.
        return rfxQuotationLineService.pageQuotationDetail(organizationId, rfxHeaderId, rfxLineItemId, rfxLineSupplierId, pageRequest);
    }
}
