/*
 * Imports one row of an offline-quotation spreadsheet and turns it into a quotation line for a
 * supplier on an existing RFX. The framework passes the row as JSON to doImport, and the RFX and
 * tenant ids come from the import arguments. The row is tied to an RFX line item by line number
 * and to a supplier by company number. If that supplier already has a quotation header on the RFX,
 * the existing line for the item is looked up so it can be updated. The RFX's source template then
 * adjusts quantity and validity dates before the line goes to RfxQuotationLineService. It shares
 * the template code with OffLineQuotationImportValidator, which checks each row first.
 */
package org.torraro.srm.source.app.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;

import io.choerodon.core.exception.CommonException;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.torraro.boot.imported.app.service.ImportHandler;
import org.torraro.boot.imported.infra.validator.annotation.ImportService;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.domain.repository.SourceTemplateRepository;
import org.torraro.srm.source.api.dto.OffLineQuotationImportDto;
import org.torraro.srm.source.api.dto.RfxQuotationLineDTO;
import org.torraro.srm.source.app.service.RfxQuotationLineService;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxLineSupplier;
import org.torraro.srm.source.domain.entity.RfxQuotationHeader;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.torraro.srm.source.domain.repository.RfxLineItemRepository;
import org.torraro.srm.source.domain.repository.RfxQuotationHeaderRepository;
import org.torraro.srm.source.domain.repository.RfxQuotationLineRepository;
import org.torraro.srm.source.infra.mapper.RfxLineSupplierMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 离线报价导入
 *
 */
@ImportService(templateCode = "SSRC.RFX_QUOTATION.OFF_LINE")
public class OffLineQuotationImportServiceImpl extends ImportHandler {

    private static final Logger logger = LoggerFactory.getLogger(OffLineQuotationImportServiceImpl.class);

    private final RfxLineSupplierMapper rfxLineSupplierMapper;

    private final RfxHeaderRepository rfxHeaderRepository;

    private final RfxLineItemRepository rfxLineItemRepository;

    private final RfxQuotationHeaderRepository rfxQuotationHeaderRepository;

    private final RfxQuotationLineRepository rfxQuotationLineRepository;

    private final SourceTemplateRepository sourceTemplateRepository;

    private final RfxQuotationLineService rfxQuotationLineService;

    /**
     * Injected by field, not by the constructor, so it is set only after construction; doImport
     * needs it to parse each row.
     */
    @Autowired
    private ObjectMapper objectMapper;

    @Autowired
    public OffLineQuotationImportServiceImpl(RfxLineSupplierMapper rfxLineSupplierMapper, RfxHeaderRepository rfxHeaderRepository, RfxLineItemRepository rfxLineItemRepository, RfxQuotationHeaderRepository rfxQuotationHeaderRepository, RfxQuotationLineRepository rfxQuotationLineRepository, SourceTemplateRepository sourceTemplateRepository, RfxQuotationLineService rfxQuotationLineService) {
        this.rfxLineSupplierMapper = rfxLineSupplierMapper;
        this.rfxHeaderRepository = rfxHeaderRepository;
        this.rfxLineItemRepository = rfxLineItemRepository;
        this.rfxQuotationHeaderRepository = rfxQuotationHeaderRepository;
        this.rfxQuotationLineRepository = rfxQuotationLineRepository;
        this.sourceTemplateRepository = sourceTemplateRepository;
        this.rfxQuotationLineService = rfxQuotationLineService;
    }

    @Override
    public Boolean doImport(String data) {
        OffLineQuotationImportDto offLineQuotationImportDto;
        try {
            // A row that does not map onto OffLineQuotationImportDto is logged and reported as a
            // failed row; nothing is saved.
            offLineQuotationImportDto = objectMapper.readValue(data, OffLineQuotationImportDto.class);
        } catch (IOException e) {
            logger.error("Off line excel import failure---------" + ExceptionUtils.getMessage(e));
            return false;
        }
        Map<String, Object> map = getArgs();
        // Both ids must be present in the import arguments. If either is absent, the import stops
        // with an exception rather than returning false.
        if (Objects.isNull(map.get("rfxHeaderId")) || Objects.isNull(map.get("tenantId"))) {
            throw new CommonException("error.required_param_not_found");
        }
        // The casts need the arguments to be Integer values. They are widened to Long, so a value
        // given as Long or String would fail the cast.
        Long rfxHeaderId = ((Integer) map.get("rfxHeaderId")).longValue();
        Long tenantId = ((Integer) map.get("tenantId")).longValue();
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(rfxHeaderId);

        //获取单据物料行
        RfxLineItem item = new RfxLineItem(rfxHeaderId, offLineQuotationImportDto.getRfxLineItemNum(), tenantId);
        // The line item is matched on RFX id, line number from the file and tenant, the same key
        // the validator checks.
        RfxLineItem rfxLineItem = rfxLineItemRepository.selectOne(item);
        List<RfxQuotationLineDTO> quotationLineDTOList = Lists.newArrayList();
        //根据公司编码查找供应商
        RfxLineSupplier supplier = rfxLineSupplierMapper.selectByCompanyNumSingle(offLineQuotationImportDto.getSupplierCompanyNum());
        if (Objects.isNull(supplier)) {
            throw new CommonException("error.error_supplier_not_found");
        }
        //找到报价头
        RfxQuotationHeader tempHeader = new RfxQuotationHeader();
        tempHeader.setSupplierCompanyId(supplier.getSupplierCompanyId());
        tempHeader.setTenantId(tenantId);
        tempHeader.setRfxHeaderId(rfxHeader.getRfxHeaderId());
        Long quotationLineId = null;
        Long objectVersionNumber = null;
        // Looks up this supplier's quotation header on this RFX and tenant. If there is none, both
        // the line id and the version stay null.
        RfxQuotationHeader header = rfxQuotationHeaderRepository.selectOne(tempHeader);
        //已有报价头时，该物料行最多只能有一条报价行，存在则更新
        if (Objects.nonNull(header)) {
            List<RfxQuotationLine> quotationLineList = rfxQuotationLineRepository.selectByCondition(Condition.builder(RfxQuotationLine.class).andWhere(Sqls.custom()
                    .andEqualTo("rfxLineItemId", rfxLineItem.getRfxLineItemId())
                    .andEqualTo("quotationHeaderId", header.getQuotationHeaderId())).build());
            // Two or more lines for the same item under one header make the target line ambiguous,
            // so the row is rejected.
            if (quotationLineList.size() > 1) {
                throw new CommonException("error.rfx_header.quotation_only_one");
            }
            // When exactly one line exists, its id and objectVersionNumber are carried into the
            // DTO. This points the save at that row with its current version instead of a new
            // line.
            if (CollectionUtils.isNotEmpty(quotationLineList)) {
                quotationLineId = quotationLineList.get(0).getQuotationLineId();
                objectVersionNumber = quotationLineList.get(0).getObjectVersionNumber();
            }
        }
        // The DTO combines the file values with the line item, the supplier and the existing
        // line's id and version, which are null when there is none.
        RfxQuotationLineDTO rfxQuotationLineDTO = new RfxQuotationLineDTO(rfxHeaderId, rfxLineItem, supplier, offLineQuotationImportDto,
                quotationLineId, objectVersionNumber);
        //数量不可修改时，报价数量取物料行数量
        SourceTemplate sourceTemplate = sourceTemplateRepository.selectByPrimaryKey(rfxHeader.getTemplateId());
        // Example: the file quotes 50 but the line item's rfxQuantity is 40. With
        // quantityChangeFlag 0 the saved quantity is 40. With any other flag value the 50 from the
        // file is kept.
        if (0 == sourceTemplate.getQuantityChangeFlag()) {
            rfxQuotationLineDTO.setCurrentQuotationQuantity(rfxLineItem.getRfxQuantity());
        }
        //有效期只读时清空报价有效期
        if ("READONLY".equals(sourceTemplate.getValidDateInputType())) {
            // Both ends of the validity range are cleared, so the dates in the file are never
            // passed on for a READONLY template.
            rfxQuotationLineDTO.setCurrentExpiryDateFrom(null);
            rfxQuotationLineDTO.setCurrentExpiryDateTo(null);
        }
        quotationLineDTOList.add(rfxQuotationLineDTO);
        // A one-element list is sent because the service takes a batch. The row counts as imported
        // only if this call returns without throwing.
        rfxQuotationLineService.insertOrUpdateOffLineQuotation(tenantId, quotationLineDTOList);
        return true;
    }
}
