/*
 * Row validator for the same SSRC.RFX_QUOTATION.ITEM template. It parses the row, sets the header
 * id from the import arguments, and runs the DTO's own checks and then the domain checks.
 */
package org.torraro.srm.source.app.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Map;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.torraro.boot.imported.app.service.ValidatorHandler;
import org.torraro.boot.imported.infra.validator.annotation.ImportValidator;
import org.torraro.boot.imported.infra.validator.annotation.ImportValidators;
import org.torraro.srm.source.api.dto.RfxLineItemDTO;
import org.torraro.srm.source.domain.service.IRfxLineItemDomainService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@ImportValidators({
        @ImportValidator(templateCode = "SSRC.RFX_QUOTATION.ITEM")
})
public class RfxLineItemDataImportValidator extends ValidatorHandler {
    @Autowired
    private ObjectMapper objectMapper;

    private static final Logger logger = LoggerFactory.getLogger(RfxLineItemDataImportValidator.class);

    @Autowired
    private IRfxLineItemDomainService iRfxLineItemDomainService;

    @Override
    public boolean validate(String data) {
        RfxLineItemDTO rfxLineItemDTO;
        try {
            // A row that is not valid JSON is logged and rejected with false.
            rfxLineItemDTO = objectMapper.readValue(data, RfxLineItemDTO.class);
        } catch (IOException e) {
            logger.error("-----------------RFX data valid Failed----------------" + ExceptionUtils.getMessage(e));
            return false;
        }
        Map args = getArgs();
        String rfxHeaderId = args.get("rfxHeaderId").toString();
        // The header id is set before both checks so they can use it.
        rfxLineItemDTO.setRfxHeaderId(Long.parseLong(rfxHeaderId));
        // The return values of both checks are ignored, so a row can only fail here by an
        // exception being thrown.
        rfxLineItemDTO.checkData();
        iRfxLineItemDomainService.checkData(rfxLineItemDTO);
        return true;
    }

}
