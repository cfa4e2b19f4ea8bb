/*
 * Import handler for the SSRC.RFX_QUOTATION.ITEM template. It parses each JSON row into an
 * RfxLineItemDTO and rejects a chunk that repeats a line number. The DTOs become line items of the
 * header named in the import arguments, which are bulk-inserted and then given their quotation
 * details.
 */
package org.torraro.srm.source.app.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.choerodon.core.exception.CommonException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.torraro.boot.imported.app.service.BatchImportHandler;
import org.torraro.boot.imported.infra.validator.annotation.ImportService;
import org.torraro.srm.source.api.dto.RfxLineItemDTO;
import org.torraro.srm.source.app.service.QuotationDetailService;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.repository.RfxLineItemRepository;
import org.torraro.srm.source.domain.service.IRfxLineItemDomainService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@ImportService(templateCode = "SSRC.RFX_QUOTATION.ITEM")
public class RfxLineItemDataImportServiceImpl extends BatchImportHandler {
    @Autowired
    private ObjectMapper objectMapper;
    @Autowired
    private IRfxLineItemDomainService iRfxLineItemDomainService;
    @Autowired
    private RfxLineItemRepository rfxLineItemRepository;
    @Autowired
    private QuotationDetailService quotationDetailService;

    private static final Logger logger = LoggerFactory.getLogger(RfxLineItemDataImportServiceImpl.class);

    @Override
    public Boolean doImport(List<String> data) {
        Map<String, Object> args = getArgs();
        // The header id comes in as an import argument in text form and is parsed to a long for
        // each row below.
        String rfxHeaderId = args.get("rfxHeaderId").toString();
        List<RfxLineItemDTO> rfxLineItemDTOS = new ArrayList<>();
        List<RfxLineItem> rfxLineItems = new ArrayList<>();
        Set<Long> ids = new HashSet<>();
        for (String s : data) {
            RfxLineItemDTO rfxLineItemDTO;
            try {
                rfxLineItemDTO = objectMapper.readValue(s, RfxLineItemDTO.class);
                rfxLineItemDTOS.add(rfxLineItemDTO);
                ids.add(rfxLineItemDTO.getRfxLineItemNum());
            } catch (IOException e) {
                // One row that fails to parse ends the whole chunk with false before anything is
                // inserted.
                logger.error("-----------------RFX Import Failed----------------" +
                        ExceptionUtils.getMessage(e));
                return false;
            }
        }
        // Distinct rfxLineItemNum values are compared with the row count. Rows numbered 1, 2 and 2
        // give a set of 2 against 3 rows and throw. Only rows within this chunk are compared.
        if (ids.size() != rfxLineItemDTOS.size()) {
            throw new CommonException("rfx_line_item_num.repeat");
        }
        for (RfxLineItemDTO rfxLineItemDTO : rfxLineItemDTOS) {
            // The DTO prepares its own fields first; the domain service then turns it into an
            // RfxLineItem bound to the header.
            rfxLineItemDTO.preData();
            RfxLineItem rfxLineItem = iRfxLineItemDomainService.preData(rfxLineItemDTO, Long.parseLong(rfxHeaderId));
            rfxLineItems.add(rfxLineItem);
        }
        // Items are inserted before saveQuotationDetails runs on that same list.
        rfxLineItemRepository.batchInsertSelective(rfxLineItems);
        //创建时，自动填充明细数据
        quotationDetailService.saveQuotationDetails(rfxLineItems);

        return true;
    }

    @Override
    public int getSize() {
        // The import framework is told to pass at most 100 rows to each doImport call.
        return 100;
    }
}
