/*
 * Declares operations on RfxLineItem lists under an RFX header: selecting them by header id,
 * resetting them with initItemForInquiryAgain and revertRoundFlagInLine, turning an RfxLineItemDTO
 * into an entity with checks, saving them, and handling supplier assignment and purchase
 * execution.
 */
package org.torraro.srm.source.domain.service;

import java.util.List;

import org.torraro.srm.source.api.dto.RfxLineItemDTO;
import org.torraro.srm.source.domain.entity.RfxLineItem;

public interface IRfxLineItemDomainService {
    List<RfxLineItem> selectItemListByHeaderId(Long rfxHeaderId);

    void initItemForInquiryAgain(List<RfxLineItem> itemList, Long rfxHeaderId);

    void revertRoundFlagInLine(Long rfxHeaderId);

    /**
     * Converts the DTO into an RfxLineItem entity, with the tenant id passed separately.
     */
    RfxLineItem preData(RfxLineItemDTO rfxLineItem, Long tenantId);

    void checkData(RfxLineItemDTO rfxLineItemDTO);

    /**
     * Takes DTOId as well as rfxHeaderId and returns a list of RfxLineItem.
     */
    List<RfxLineItem> insertOrUpdateLineItemList(Long DTOId, Long rfxHeaderId, List<RfxLineItem> rfxLineItems);

    void insertItemSupplierAssign(List<RfxLineItem> rfxLineItems);

    void batchPurchaseExecutionInLine(List<RfxLineItem> rfxLineItems);
}
