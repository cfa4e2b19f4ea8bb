/*
 * Checks one row of quotation import data before it is applied, using the same import template
 * code as the import handler. The row is parsed and checked for its own required and positive
 * values. It is then resolved through the quotation header, the RFX line item and the RFX header
 * to the source template, which decides which fields the row may carry. The code then confirms
 * that the row names the same item as the RFX line, and that the matching quotation line exists,
 * is not abandoned and may still be quoted. Only unreadable JSON gives false; every other failure
 * throws with a message code.
 */
package org.torraro.srm.source.app.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.choerodon.core.exception.CommonException;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.torraro.boot.imported.app.service.ValidatorHandler;
import org.torraro.boot.imported.infra.validator.annotation.ImportValidator;
import org.torraro.boot.imported.infra.validator.annotation.ImportValidators;
import org.torraro.core.base.BaseConstants;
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

@ImportValidators(@ImportValidator(templateCode = "SSRC.RFX_DATA.IMPORT"))
public class RfxDataImportValidator extends ValidatorHandler {

    /**
     * Binds the row's JSON text to the import DTO, as the import handler does.
     */
    private final ObjectMapper objectMapper;

    private final RfxQuotationHeaderRepository rfxQuotationHeaderRepository;

    private final RfxQuotationLineRepository rfxQuotationLineRepository;

    private final RfxLineItemRepository rfxLineItemRepository;

    private final SourceTemplateRepository sourceTemplateRepository;

    private final RfxHeaderRepository rfxHeaderRepository;

    private static final Logger logger = LoggerFactory.getLogger(RfxDataImportValidator.class);

    @Autowired
    public RfxDataImportValidator(ObjectMapper objectMapper,
                                  RfxQuotationHeaderRepository rfxQuotationHeaderRepository,
                                  RfxQuotationLineRepository rfxQuotationLineRepository,
                                  RfxLineItemRepository rfxLineItemRepository,
                                  SourceTemplateRepository sourceTemplateRepository,
                                  RfxHeaderRepository rfxHeaderRepository) {
        this.objectMapper = objectMapper;
        this.rfxQuotationHeaderRepository = rfxQuotationHeaderRepository;
        this.rfxQuotationLineRepository = rfxQuotationLineRepository;
        this.rfxLineItemRepository = rfxLineItemRepository;
        this.sourceTemplateRepository = sourceTemplateRepository;
        this.rfxHeaderRepository = rfxHeaderRepository;
    }

    @Override
    public boolean validate(String data) {
        RfxQuotationLineImportDTO rfxQuotationLineImportDTO;
        try {
            rfxQuotationLineImportDTO = objectMapper.readValue(data, RfxQuotationLineImportDTO.class);
        } catch (IOException e) {
            logger.error("-----------------RFX data valid Failed----------------" + ExceptionUtils.getMessage(e));
            return false;
        }
        //必输项校验、数值大于0校验
        rfxQuotationLineImportDTO.checkRequiredFields();
        rfxQuotationLineImportDTO.checkBigDecimalGreaterThanZero();
        Map<String, Object> importParams = getArgs();
        //校验传入的参数
        if (Objects.isNull(importParams.get("quotationHeaderId")) || Objects.isNull(importParams.get("tenantId"))) {
                throw new CommonException("error.required_param_not_found");
        }
        // Same argument contract as the import handler: the header id is a String and the tenant
        // id an Integer, e.g. tenantId 7 becomes 7L.
        Long quotationHeaderId = Long.valueOf((String) importParams.get("quotationHeaderId"));
        Long tenantId = ((Integer) importParams.get("tenantId")).longValue();
        //获取询价报价头
        RfxQuotationHeader rfxQuotationHeader = rfxQuotationHeaderRepository.selectByPrimaryKey(quotationHeaderId);
        //校验是否存在对应的询价报价头
        if (Objects.isNull(rfxQuotationHeader)) {
            throw new CommonException("error.rfx_quotation_header_not_found");
        }
        //根据询价头id及询价行号关联到询价行数据
        RfxLineItem rfxItemTemp = new RfxLineItem(rfxQuotationHeader.getRfxHeaderId(),
                rfxQuotationLineImportDTO.getRfxLineItemNum(), tenantId);
        RfxLineItem rfxLineItem = rfxLineItemRepository.selectOne(rfxItemTemp);
        if (Objects.isNull(rfxLineItem)) {
            throw new CommonException("error.rfx_item_not_found_in_rfx_header");
        }
        //获取询价模板
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(rfxLineItem.getRfxHeaderId());
        SourceTemplate sourceTemplate = sourceTemplateRepository.selectByPrimaryKey(rfxHeader.getTemplateId());
        //判断导入数据包含字段是否正确
        rfxQuotationLineImportDTO.checkRfxDataImport(sourceTemplate);
        //如果存在物料编码，判断导入物料编码与询价物料编码是否一致
        if (Objects.nonNull(rfxQuotationLineImportDTO.getItemCode())
                && !rfxQuotationLineImportDTO.getItemCode().equals(rfxLineItem.getItemCode())) {
            throw new CommonException("error.item_code_no_match");
        }
        //判断导入物料名称与询价物料名称是否一致
        if (!rfxQuotationLineImportDTO.getItemName().equals(rfxLineItem.getItemName())) {
            throw new CommonException("error.item_name_not_match");
        }
        //查询询价报价行
        RfxQuotationLine lineParam = RfxQuotationLine.createRfxQuotationLineByQuotationHeaderIdAndRfxLineItemId(
                quotationHeaderId, rfxLineItem.getRfxLineItemId());
        RfxQuotationLine rfxQuotationLine = rfxQuotationLineRepository.selectOne(lineParam);
        if (Objects.isNull(rfxQuotationLine)) {
            throw new CommonException("quotation.line.not.found");
        }
        //判断报价状态为已放弃不允许报价
        if (BaseConstants.Flag.YES.equals(rfxQuotationLine.getAbandonedFlag())) {
            throw new CommonException("quotation.status.abandoned.no.quotation");
        }
        //已提交且模板不允许连续报价时不可再次报价
        if ("SUBMITTED".equals(rfxQuotationLine.getQuotationLineStatus())
                && BaseConstants.Flag.NO.equals(sourceTemplate.getContinuousQuotationFlag())) {
            throw new CommonException("continuous.quotation.is.not.allowed");
        }

        return true;
    }
}
