/*
 * Checks each offline-quotation import row before it is imported under the same template code. The
 * row's JSON is parsed, and the RFX and tenant ids are read from the import arguments. The DTO
 * then runs its own field, number and template checks. After that, lookups confirm that the RFX,
 * its line item and the supplier exist. A bad value throws a CommonException, and unparseable JSON
 * gives false. Returning true means the row passed every check.
 */
package org.torraro.srm.source.app.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.choerodon.core.exception.CommonException;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.torraro.boot.imported.app.service.ValidatorHandler;
import org.torraro.boot.imported.infra.validator.annotation.ImportValidator;
import org.torraro.boot.imported.infra.validator.annotation.ImportValidators;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.domain.repository.SourceTemplateRepository;
import org.torraro.srm.source.api.dto.OffLineQuotationImportDto;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.torraro.srm.source.domain.repository.RfxLineItemRepository;
import org.torraro.srm.source.infra.mapper.RfxLineSupplierMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 离线报价导入校验器
 *
 */
@ImportValidators(
        @ImportValidator(templateCode = "SSRC.RFX_QUOTATION.OFF_LINE")
)
public class OffLineQuotationImportValidator extends ValidatorHandler {

    private static final Logger logger = LoggerFactory.getLogger(OffLineQuotationImportValidator.class);

    private final ObjectMapper objectMapper;

    private final RfxLineSupplierMapper supplierMapper;

    private final RfxHeaderRepository rfxHeaderRepository;

    private final RfxLineItemRepository rfxLineItemRepository;

    private final SourceTemplateRepository sourceTemplateRepository;

    @Autowired
    public OffLineQuotationImportValidator(ObjectMapper objectMapper,
                                           RfxLineSupplierMapper supplierMapper,
                                           RfxHeaderRepository rfxHeaderRepository,
                                           RfxLineItemRepository rfxLineItemRepository,
                                           SourceTemplateRepository sourceTemplateRepository) {
        this.objectMapper = objectMapper;
        this.supplierMapper = supplierMapper;
        this.rfxHeaderRepository = rfxHeaderRepository;
        this.rfxLineItemRepository = rfxLineItemRepository;
        this.sourceTemplateRepository = sourceTemplateRepository;
    }

    @Override
    public boolean validate(String data) {
        OffLineQuotationImportDto offLineQuotationImportDto;
        try {
            offLineQuotationImportDto = objectMapper.readValue(data, OffLineQuotationImportDto.class);
        } catch (IOException e) {
            // A parse failure is logged and the row is marked invalid without throwing, unlike
            // every later check.
            logger.error("-----------------RFX data valid Failed----------------" + ExceptionUtils.getMessage(e));
            return false;
        }
        Map map = getArgs();
        // The arguments are read from a raw Map. As in the import handler, both ids must be
        // present and must be Integer values for the casts below.
        if (Objects.isNull(map.get("rfxHeaderId")) || Objects.isNull(map.get("tenantId"))) {
            throw new CommonException("error.required_param_not_found");
        }
        Long rfxHeaderId = ((Integer) map.get("rfxHeaderId")).longValue();
        Long tenantId = ((Integer) map.get("tenantId")).longValue();
        //校验必填字段
        offLineQuotationImportDto.checkRequiredFields();
        //校验数值字段
        offLineQuotationImportDto.checkBigDecimalGreaterThanZero();
        //1.验证上下文中的RFX单据存在
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(rfxHeaderId);
        if (Objects.isNull(rfxHeader)) {
            throw new CommonException("header.not.presence");
        }
        //按寻源模板校验导入数据
        SourceTemplate sourceTemplate = sourceTemplateRepository.selectByPrimaryKey(rfxHeader.getTemplateId());
        // The template is loaded only after the header is confirmed to exist, because its id comes
        // from the header. The DTO then applies the template-specific rules to its own values.
        offLineQuotationImportDto.checkOffLineQuotationImport(sourceTemplate);
        //2.输入行号必须在RFX中存在
        RfxLineItem item = new RfxLineItem(rfxHeaderId, offLineQuotationImportDto.getRfxLineItemNum(), tenantId);
        // The key is RFX id, line number and tenant. A line number that belongs to another RFX or
        // tenant is not found and is rejected.
        RfxLineItem rfxLineItem = rfxLineItemRepository.selectOne(item);
        if (Objects.isNull(rfxLineItem)) {
            throw new CommonException("error.rfx_item_not_found_in_rfx_header");
        }
        //3. 供应商必须存在
        List<Long> companyIds = supplierMapper.selectByCompanyNum(offLineQuotationImportDto.getSupplierCompanyNum());
        // Only non-emptiness is checked here. The list query may return several company ids for
        // one number, and any result counts as a match.
        if (CollectionUtils.isEmpty(companyIds)) {
            throw new CommonException("error.error_supplier_not_found");
        }
        return true;
    }
}
