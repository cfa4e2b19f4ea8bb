/*
 * Reads and updates quotation header rows through the injected mapper. Submitting a header marks
 * it quoted, records whether any attachment was given and saves it. Loading a header adds the time
 * left until the quotation deadline. Quoting users are listed by header and tenant.
 */
package org.torraro.srm.source.infra.repository.impl;

import java.time.LocalDateTime;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.torraro.core.base.BaseConstants;
import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.User;
import org.torraro.srm.source.api.dto.RfxQuotationHeaderDTO;
import org.torraro.srm.source.domain.entity.RfxQuotationHeader;
import org.torraro.srm.source.domain.repository.RfxQuotationHeaderRepository;
import org.torraro.srm.source.infra.mapper.RfxQuotationHeaderMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 报价头表(RfxQuotationHeader)资源库默认实现
 *
 */
@Component
public class RfxQuotationHeaderRepositoryImpl extends BaseRepositoryImpl<RfxQuotationHeader> implements RfxQuotationHeaderRepository {

    @Autowired
    private RfxQuotationHeaderMapper rfxQuotationHeaderMapper;

    /**
     * Mutates the passed entity before saving it, so the caller's object ends up holding the new
     * status and attachment flag.
     */
    @Override
    public void updateQuotationHeaderStatus(RfxQuotationHeader rfxQuotationHeaderDB) {
        rfxQuotationHeaderDB.setQuotationStatus("QUOTED");
        // StringUtils.isNotBlank treats null, empty and whitespace-only UUIDs alike, so the flag
        // is YES only when at least one UUID has visible text.
        if (StringUtils.isNotBlank(rfxQuotationHeaderDB.getBusinessAttachmentUuid()) || StringUtils.isNotBlank(rfxQuotationHeaderDB.getTechAttachmentUuid())) {
            rfxQuotationHeaderDB.setSubmitAttachmentFlag(BaseConstants.Flag.YES);
        } else {
            rfxQuotationHeaderDB.setSubmitAttachmentFlag(BaseConstants.Flag.NO);
        }
        // The selective update by primary key writes only non-null properties, so the entity must
        // already carry its id.
        rfxQuotationHeaderMapper.updateByPrimaryKeySelective(rfxQuotationHeaderDB);
    }

    @Override
    public RfxQuotationHeaderDTO selectQuotationHeaderByRfxQuotationHeaderId(Long tenantId, Long rfxQuotationHeaderId, Long supplierTenantId) {
        RfxQuotationHeaderDTO rfxQuotationHeaderDTO = rfxQuotationHeaderMapper.selectQuotationHeaderByRfxQuotationHeaderId(tenantId, rfxQuotationHeaderId,supplierTenantId);
        // A null result or a missing end date skips the enrichment, and the DTO comes back with
        // remainingTime and currentDateTime left unset.
        if(rfxQuotationHeaderDTO!=null && rfxQuotationHeaderDTO.getQuotationEndDate()!=null) {
            // 剩余报价时间（毫秒）= 报价截止时间 - 当前时间
            Date quotationEndDate = rfxQuotationHeaderDTO.getQuotationEndDate();
            // Example: an end date of 10:00:00 read at 09:58:00 gives 120000; once the deadline
            // has passed the value is negative.
            rfxQuotationHeaderDTO.setRemainingTime(quotationEndDate.getTime() - new Date().getTime());
            rfxQuotationHeaderDTO.setCurrentDateTime(LocalDateTime.now());
            return rfxQuotationHeaderDTO;
        }
        return rfxQuotationHeaderDTO;
    }

    @Override
    public List<User> quotationUserList(Long quotationHeaderId, Long tenantId) {
        return rfxQuotationHeaderMapper.quotationUserList(quotationHeaderId,tenantId);
    }
}
