/*
 * Declares the operations on quotation lines. Write methods take a list of RfxQuotationLine
 * entities or RfxQuotationLineDTO objects, most of them with a tenant or organization id. Queries
 * take a PageRequest and return a Page of entities or DTOs. The two export queries also take an
 * ExportParam and a list of header ids, so one call can cover several documents. No shared state
 * or call order is declared here.
 */
package org.torraro.srm.source.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.export.vo.ExportParam;
import org.torraro.srm.source.api.dto.RfaQuotationLineExportDTO;
import org.torraro.srm.source.api.dto.RfxCheckItemDTO;
import org.torraro.srm.source.api.dto.RfxQuotationLineDTO;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;

public interface RfxQuotationLineService {

    /**
     * Returns a Page rather than void, so callers get the saved lines back in paged form.
     */
    Page<RfxQuotationLine> rfxSupplierQuotationSave(Long tenantId, List<RfxQuotationLine> rfxQuotationLines);

    /**
     * Unlike the other write methods, this one takes no tenant or organization id, only the lines.
     */
    void takenBackRfxQuotationLine(List<RfxQuotationLine> rfxQuotationLines);

    Page<RfxQuotationLineDTO> selectAllQuotationByRfxHeader(RfxQuotationLine rfxQuotationLine,PageRequest pageRequest);

    Page<RfxQuotationLineDTO> selectQuotationDetail(RfxQuotationLine quotationLine,PageRequest pageRequest);

    /**
     * Selects by header id and supplier company id instead of by an example entity.
     */
    Page<RfxQuotationLineDTO> selectOffLineQuotationDetail(Long rfxHeaderId, Long supplierCompanyId, PageRequest pageRequest);

    void submitBargain(Long organizationId, List<RfxQuotationLine> rfxQuotationLines);

    List<RfxQuotationLine> saveBargain(Long organizationId, List<RfxQuotationLine> rfxQuotationLines);

    /**
     * Acts on a whole header by its id rather than on a list of lines.
     */
    void batchBargain(Long organizationId, Long rfxHeaderId);

    Page<RfxQuotationLine> quotationSubmit(Long organizationId, List<RfxQuotationLine> rfxQuotationLineList);

    /**
     * Takes a list of supplier company ids alongside the header id and the tenant id.
     */
    Page<RfxQuotationLine> pageQuotationLine(Long tenantId, Long rfxHeaderId, PageRequest pageRequest, List<Long> supplierCompanyIdList);

    /**
     * Returns RfxCheckItemDTO rows rather than quotation lines, keyed by header, line item and
     * supplier company.
     */
    Page<RfxCheckItemDTO> pageQuotationDetail(Long tenantId, Long rfxHeaderId, Long rfxLineItemId, Long supplierCompanyId, PageRequest pageRequest);

    /**
     * Takes DTOs, while the matching delete takes entities.
     */
    void insertOrUpdateOffLineQuotation(Long organizationId, List<RfxQuotationLineDTO> rfxQuotationLineDTOList);

    void submitQuotationList(Long organizationId, List<RfxQuotationLineDTO> rfxQuotationLineDTOList);

    void batchDeleteOffLineQuotation(Long organizationId, List<RfxQuotationLine> rfxQuotationLineList);

    /**
     * 查询询价单报价结果
     *
     * @param pageRequest             分页参数
     * @param tenantId                租户
     * @param rfxHeaderIds            询价单头ID
     * @param supplierCompanyId       供应商公司ID
     * @param exportParam             导出通用参数
     * @return 报价信息
     */
    Page<RfxQuotationLine> listExportResults(PageRequest pageRequest, Long tenantId, List<Long> rfxHeaderIds,
                                             Long supplierCompanyId, ExportParam exportParam);

    /**
     * 查询招标单报价结果
     *
     * @param pageRequest             分页参数
     * @param tenantId                租户
     * @param rfaHeaderIds            单据头ID
     * @param supplierCompanyId       供应商公司ID
     * @param exportParam             导出通用参数
     * @return 报价信息
     */
    Page<RfaQuotationLineExportDTO> listRfaExportResults(PageRequest pageRequest, Long tenantId, List<Long> rfaHeaderIds,
                                             Long supplierCompanyId, ExportParam exportParam);

    /**
     * Selects DTOs by section id and supplier quotation header id within one tenant.
     */
    Page<RfxQuotationLineDTO> selectItemsBySectionIdAndQuoHeaderId(Long tenantId, Long sectionId, Long supQuotationHeaderId, PageRequest pageRequest);
}
