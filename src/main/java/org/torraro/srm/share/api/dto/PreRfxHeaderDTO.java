/*
 * One purchase-request line not yet taken into sourcing, as offered for creating an RFx; also the
 * filter of that list. It is the purchase-request line view with the tenant it is queried for.
 */
package org.torraro.srm.share.api.dto;

import org.torraro.srm.share.domain.vo.PrLineVO;

/**
 * 待寻源的采购申请行
 */
public class PreRfxHeaderDTO extends PrLineVO {

    private Long tenantId;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
}
