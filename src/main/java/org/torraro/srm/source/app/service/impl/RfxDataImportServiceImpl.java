/*
 * Imports one row of supplier quotation data into an existing quotation line. Each row arrives as
 * JSON and is bound to the import DTO, while the quotation header and tenant come from the import
 * arguments rather than from the row. The header leads to the RFX line item by its line number,
 * and that item leads to the quotation line and, through the RFX header, to the source template.
 * The row's values are applied to the line, the template may then override the quantity, and the
 * line is written back. It uses the same template code as the validator, which walks the same
 * lookup chain with checks.
 */
package org.torraro.srm.source.app.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.choerodon.core.exception.CommonException;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.torraro.boot.imported.app.service.ImportHandler;
import org.torraro.boot.imported.infra.validator.annotation.ImportService;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.domain.repository.SourceTemplateRepository;
import org.torraro.srm.source.api.dto.RfxQuotationLineImportDTO;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxQuotationHeader;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.torraro.srm.source.domain.repository.RfxLineItemRepository;
import org.torraro.srm.source.domain.repository.RfxQuotationHeaderRepository;
import org.torraro.srm.source.domain.repository.RfxQuotationLineRepository;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @description Rfx Import Service Impl
 */
@ImportService(templateCode =  "SSRC.RFX_DATA.IMPORT")
public class RfxDataImportServiceImpl extends ImportHandler {

    /**
     * Used only to bind each row's JSON text to the import DTO.
     */
    private final ObjectMapper objectMapper;

    private final RfxQuotationHeaderRepository rfxQuotationHeaderRepository;

    private final RfxQuotationLineRepository rfxQuotationLineRepository;

    private final RfxLineItemRepository rfxLineItemRepository;

    private final SourceTemplateRepository sourceTemplateRepository;

    private final RfxHeaderRepository rfxHeaderRepository;

    private static final Logger logger = LoggerFactory.getLogger(RfxDataImportServiceImpl.class);

    @Autowired
    public RfxDataImportServiceImpl(ObjectMapper objectMapper,
                                    RfxQuotationHeaderRepository rfxQuotationHeaderRepository,
                                    RfxQuotationLineRepository rfxQuotationLineRepository,
                                    RfxLineItemRepository rfxLineItemRepository,
                                    SourceTemplateRepository sourceTemplateRepository,
                                    RfxHeaderRepository rfxHeaderRepo) {
        this.objectMapper = objectMapper;
        this.rfxQuotationHeaderRepository = rfxQuotationHeaderRepository;
        this.rfxQuotationLineRepository = rfxQuotationLineRepository;
        this.rfxLineItemRepository = rfxLineItemRepository;
        this.sourceTemplateRepository = sourceTemplateRepository;
        this.rfxHeaderRepository = rfxHeaderRepo;
    }

    /**
     * Returns false only when the row is not valid JSON; missing arguments raise an exception
     * instead, and otherwise the line is updated and true is returned.
     */
    @Override
    public Boolean doImport(String data) {
        RfxQuotationLineImportDTO rfxQuotationLineImportDTO;
        try {
            rfxQuotationLineImportDTO = objectMapper.readValue(data, RfxQuotationLineImportDTO.class);
        } catch (IOException e) {
            logger.error("-----------------RFX Import Failed----------------" + ExceptionUtils.getMessage(e));
            return false;
        }
        Map<String, Object> importParams = getArgs();
        //校验传入的参数
        if (Objects.isNull(importParams.get("quotationHeaderId")) || Objects.isNull(importParams.get("tenantId"))) {
            throw new CommonException("error.required_param_not_found");
        }
        // The header id is expected as a String and the tenant id as an Integer in the argument
        // map, e.g. "42" becomes 42L; other types fail the cast, and a non-numeric string fails
        // Long.valueOf.
        Long quotationHeaderId = Long.valueOf((String) importParams.get("quotationHeaderId"));
        Long tenantId = ((Integer) importParams.get("tenantId")).longValue();
        //获取询价行
        RfxQuotationHeader rfxQuotationHeader = rfxQuotationHeaderRepository.selectByPrimaryKey(quotationHeaderId);
        // Line items are matched by RFX header, the row's line item number and tenant; selectOne
        // expects at most one match.
        RfxLineItem rfxItemTemp = new RfxLineItem(rfxQuotationHeader.getRfxHeaderId(),
                rfxQuotationLineImportDTO.getRfxLineItemNum(), tenantId);
        RfxLineItem rfxLineItem = rfxLineItemRepository.selectOne(rfxItemTemp);
        //查询询价报价行
        RfxQuotationLine lineParam = RfxQuotationLine.createRfxQuotationLineByQuotationHeaderIdAndRfxLineItemId(
                quotationHeaderId, rfxLineItem.getRfxLineItemId());
        RfxQuotationLine rfxQuotationLine = rfxQuotationLineRepository.selectOne(lineParam);
        //查询询价模板
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(rfxLineItem.getRfxHeaderId());
        SourceTemplate sourceTemplate = sourceTemplateRepository.selectByPrimaryKey(rfxHeader.getTemplateId());
        // Row values are applied before the quantity rule so that the template override below wins
        // over any imported quantity.
        rfxQuotationLine.dataImportChange(rfxQuotationLineImportDTO);
        //若询价交易无需供应商报价数量，则报价数量直接设为询价行的询价数量
        if (0 == sourceTemplate.getQuantityChangeFlag().intValue()) {
            rfxQuotationLine.setCurrentQuotationQuantity(rfxLineItem.getRfxQuantity());
        }
        // The selective update writes only the non-null fields of the line and leaves the other
        // columns as stored.
        rfxQuotationLineRepository.updateByPrimaryKeySelective(rfxQuotationLine);
        return true;
    }
}
