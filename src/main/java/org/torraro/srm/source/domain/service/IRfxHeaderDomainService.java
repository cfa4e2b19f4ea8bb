/*
 * Declares domain operations on RfxHeader: loading a header by id, reverting the header, its items
 * and its suppliers, computing a status string, working with flow nodes, preparing line items and
 * line suppliers, and validating before save. The three flow getters each take and return a
 * FlowNodeDTO, while getCurrentFlow chooses from a list that the caller supplies. Several methods
 * take only a header id, while others need the loaded RfxHeader entity.
 */
package org.torraro.srm.source.domain.service;

import java.util.List;
import java.util.Map;

import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.domain.vo.PrLineVO;
import org.torraro.srm.source.api.dto.FlowNodeDTO;
import org.torraro.srm.source.api.dto.RfxQuotationHistoryDTO;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxLineSupplier;
import org.torraro.srm.source.domain.vo.RfxFullHeader;

public interface IRfxHeaderDomainService {


    RfxHeader getRfxHeader(Long rfxHeaderId);

    void revertHeaderToCreate(RfxHeader rfxHeader);

    void revertItemToCreate(Long rfxLineItemId, RfxHeader rfxHeader);

    void revertSupplierToCreate(Long rfxHeaderId);

    /**
     * Returns the status as a String, taking only the header id, so the caller does not need to
     * pass a loaded header.
     */
    String generateRfxStatus(Long rfxHeaderId);

    void removeOrValidRfxItemSupAssign(RfxFullHeader rfxFullHeader);

    FlowNodeDTO getFirstFlow(FlowNodeDTO flowNodeDTO);

    FlowNodeDTO getSecondFlow(FlowNodeDTO flowNodeDTO);

    FlowNodeDTO getThirdFlow(FlowNodeDTO flowNodeDTO);

    /**
     * Takes both the header and a list of candidate nodes; the result is a single FlowNodeDTO
     * rather than a list.
     */
    FlowNodeDTO getCurrentFlow(RfxHeader rfxHeader, List<FlowNodeDTO> flowNodeDTOList);

    void initItemStartAndEndDate(RfxHeader rfxHeader, List<RfxLineItem> rfxLineItemList);

    /**
     * 根据寻源类型删除供应商
     *
     * @param rfxHeader 询价单
     */
    void deleteSupplierBySourceType(RfxHeader rfxHeader);

    List<RfxQuotationHistoryDTO> initValidQuotationRanking(RfxQuotationHistoryDTO rfxQuotationHistoryDTO, List<RfxQuotationHistoryDTO> rfxQuotationHistoryDTOS);

    /**
     * resendInteger is a list of Long values, passed together with the RFX header id and a status
     * string.
     */
    void resendQuotationRecord(List<Long> resendInteger, Long rfxHeaderId, String status);

    void resendSupervisorTendency(RfxQuotationHistoryDTO rfxQuotationHistoryDTO);

    void validStrategyLineItems(Long tenantId, Long preRfxHeaderId);

    /**
     * Returns a Map from Long to Long built from the header, the operator id and a list of
     * PrLineVO entries.
     */
    Map<Long, Long> listCreateRfxLineItem(RfxHeader rfxHeader, Long operatorId, List<PrLineVO> prLineList);

    /**
     * This method and processRfxLineSupplier each take the header with a list and return a list of
     * the same element type.
     */
    List<RfxLineItem> processRfxLineItem(RfxHeader rfxHeader, List<RfxLineItem> rfxLineItems);

    List<RfxLineSupplier> processRfxLineSupplier(RfxHeader rfxHeader, List<RfxLineSupplier> rfxLineSuppliers);

    /**
     * Validation receives the SourceTemplate together with the header.
     */
    void validRfxHeaderBeforeSave(RfxHeader rfxHeader, SourceTemplate sourceTemplate);
}
