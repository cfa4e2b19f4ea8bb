/*
 * Maintains the item lines of a sourcing request. It validates imported rows and converts them to
 * entities, inserts or updates lines together with their quotation details, assigns every line to
 * each supplier of the header, resets round data, and sends lines that carry a requisition number
 * to the purchase execution service. Code-to-id lookups for unit, inventory organization, item,
 * category, tax and UoM go through RfxLineItemRepository, scoped to the header's tenant. checkData
 * rejects unknown codes with a CommonException. preData resolves the same codes and simply stores
 * whatever id the lookup returns.
 */
package org.torraro.srm.source.domain.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;

import io.choerodon.core.exception.CommonException;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.LongAdder;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.torraro.core.base.BaseConstants;
import org.torraro.core.util.ResponseUtils;
import org.torraro.srm.share.api.dto.PrLineDTO;
import org.torraro.srm.share.infra.convertor.CommonConvertor;
import org.torraro.srm.share.infra.feign.SpucRemoteService;
import org.torraro.srm.source.api.dto.RfxLineItemDTO;
import org.torraro.srm.source.domain.entity.QuotationDetail;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxItemSupAssign;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxLineSupplier;
import org.torraro.srm.source.domain.repository.QuotationDetailRepository;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.torraro.srm.source.domain.repository.RfxItemSupAssignRepository;
import org.torraro.srm.source.domain.repository.RfxLineItemRepository;
import org.torraro.srm.source.domain.repository.RfxLineSupplierRepository;
import org.torraro.srm.source.domain.service.IRfxLineItemDomainService;
import org.torraro.srm.source.infra.constant.SourceConstants;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

@Component
public class IRfxLineItemDomainServiceImpl implements IRfxLineItemDomainService {

    @Autowired
    private RfxLineItemRepository rfxLineItemRepository;
    @Autowired
    private RfxHeaderRepository rfxHeaderRepository;
    @Autowired
    private RfxLineSupplierRepository rfxLineSupplierRepository;
    @Autowired
    private RfxItemSupAssignRepository rfxItemSupAssignRepository;
    @Autowired
    private SpucRemoteService spucRemoteService;
    @Autowired
    private QuotationDetailRepository quotationDetailRepository;

    /**
     * Sets the same round number on every line in memory only. Nothing is saved here.
     */
    @Override
    public void initItemForInquiryAgain(List<RfxLineItem> itemList, Long currentRoundNumber) {
        itemList.forEach(rfxLineItem -> rfxLineItem.setCurrentRoundNumber(currentRoundNumber));
    }

    @Override
    public List<RfxLineItem> selectItemListByHeaderId(Long rfxHeaderId) {
        return rfxLineItemRepository.listRfxItemByHeaderId(rfxHeaderId);
    }

    @Override
    public void revertRoundFlagInLine(Long rfxHeaderId) {
        // 回退轮次标识及重新延期次数
        List<RfxLineItem> items = rfxLineItemRepository.listRfxItemByHeaderId(rfxHeaderId);
        // Every line of the header gets round flag YES and its defer count reset through the NO
        // flag constant. Only the set fields are written by the selective batch update.
        items.forEach(rfxLineItem -> {
            rfxLineItem.setRoundFlag(SourceConstants.RoundFlag.YES);
            rfxLineItem.setDeferCount(BaseConstants.Flag.NO);
        });
        rfxLineItemRepository.batchUpdateByPrimaryKeySelective(items);
    }

    /**
     * Checks run in a fixed order and stop at the first failure. The header must exist, since its
     * tenant is read without a null check. The unit code is always looked up. The inventory
     * organization, item and tax codes are checked only when non-blank.
     */
    @Override
    public void checkData(RfxLineItemDTO rfxLineItemDTO) {
        //检验组织是否存在
        RfxHeader rh = rfxHeaderRepository.selectByPrimaryKey(rfxLineItemDTO.getRfxHeaderId());
        Long ouId = rfxLineItemRepository.selectUnit(rfxLineItemDTO.getOuCode(), rh.getTenantId());
        if (null == ouId) {
            throw new CommonException("ou_code.no.found");
        }

        //检验库存组织是否存在
        if (StringUtils.isNotBlank(rfxLineItemDTO.getInvOrganizationCode())) {
            Long organizationId = rfxLineItemRepository.selectOrganization(rfxLineItemDTO.getInvOrganizationCode(), rh.getTenantId());
            if (null == organizationId) {
                throw new CommonException("invorganization_code.no.found");
            }
        }

        //检验物品是否存在
        if (StringUtils.isNotBlank(rfxLineItemDTO.getItemCode())) {
            Long itemId = rfxLineItemRepository.selectItem(rfxLineItemDTO.getItemCode(), rh.getTenantId());
            if (null == itemId) {
                throw new CommonException("item_code.no.found");
            }
        }

        //检验含税税率
        if ("Y".equals(rfxLineItemDTO.getIsTaxIncludedFlag()) && StringUtils.isNotBlank(rfxLineItemDTO.getTaxCode())) {
            Long taxId = rfxLineItemRepository.selectTax(rfxLineItemDTO.getTaxCode(), rh.getTenantId());
            if (null == taxId) {
                throw new CommonException("tax_code.no.found");
            }
        }

        //判断是否存在填写物品和品类,与需求日期,数量
        Integer nums = rfxLineItemRepository.selectRelations(rfxLineItemDTO);
        if (0 == nums) {
            throw new CommonException("relations.error");
        }
        //判断该行是否已存在
        RfxLineItem rfxLineItem = new RfxLineItem();
        rfxLineItem.setTenantId(rh.getTenantId());
        rfxLineItem.setRfxHeaderId(rfxLineItemDTO.getRfxHeaderId());
        rfxLineItem.setRfxLineItemNum(rfxLineItemDTO.getRfxLineItemNum());
        List<RfxLineItem> list = rfxLineItemRepository.select(rfxLineItem);
        if ((list != null) && (CollectionUtils.isNotEmpty(list))) {
            throw new CommonException("error_repeat");
        }
    }

    @Override
    public List<RfxLineItem> insertOrUpdateLineItemList(Long tenantId, Long rfxHeaderId, List<RfxLineItem> rfxLineItemList) {
        if (CollectionUtils.isEmpty(rfxLineItemList)) {
            return rfxLineItemList;
        }
        List<RfxLineItem> addList = new ArrayList<>();
        List<RfxLineItem> updateList = new ArrayList<>();
        LongAdder longAdder = new LongAdder();
        List<QuotationDetail> addDetailList = new ArrayList<>();
        // Numbering continues from the header's current maximum line number, which is unboxed and
        // so must not be null. Example: with a maximum of 3 and two new lines, they get 4 and 5.
        // Updated lines keep their numbers.
        longAdder.add(rfxLineItemRepository.selectMaxLineNum(rfxHeaderId));
        for (RfxLineItem item : rfxLineItemList) {
            List<QuotationDetail> quotationDetails = item.getQuotationDetails();
            // A null id marks a new line. Any other id is treated as an existing row to update.
            if (item.getRfxLineItemId() == null) {
                longAdder.increment();
                item.setRfxLineItemNum(longAdder.longValue());
                item.setRfxHeaderId(rfxHeaderId);
                addList.add(item);
            } else {
                updateList.add(item);
                // Old detail rows of an existing line are deleted right away. Its replacement
                // details are only collected here and inserted at the end.
                updateQuotationDetails(tenantId, addDetailList, item, quotationDetails);
            }
        }

        // 批量新增、更新表
        if (CollectionUtils.isNotEmpty(addList)) {
            // Details of new lines are stamped after the batch insert, because they need each
            // line's id, which is read from the entity at that point.
            rfxLineItemRepository.batchInsertSelective(addList);
            addList.forEach(item -> {
                List<QuotationDetail> quotationDetails = item.getQuotationDetails();
                if (CollectionUtils.isNotEmpty(quotationDetails)) {
                    setLineItemIdAndSourceHeaderId(item, quotationDetails, tenantId);
                    addDetailList.addAll(quotationDetails);
                }
            });
        }
        if (CollectionUtils.isNotEmpty(updateList)) {
            rfxLineItemRepository.batchUpdateItemOptional(updateList);
        }
        // All collected details, for both new and updated lines, go in one insert after the line
        // updates.
        if (CollectionUtils.isNotEmpty(addDetailList)) {
            quotationDetailRepository.batchInsertSelective(addDetailList);
        }
        // Only the newly inserted lines are returned. A null or empty input is returned unchanged.
        return addList;
    }

    /**
     * When a line's item is cleared, its ITEM details are removed. When its category is cleared,
     * its ITEM_CATEGORY details are removed. When new details are supplied, every detail of the
     * line is deleted and replaced by them. With no supplied details, the remaining rows stay as
     * they are.
     */
    private void updateQuotationDetails(Long tenantId, List<QuotationDetail> addDetailList, RfxLineItem item, List<QuotationDetail> quotationDetails) {
        if (item.getItemId() == null) {
            quotationDetailRepository.delete(new QuotationDetail(tenantId, item.getRfxLineItemId(), item.getRfxHeaderId(), "ITEM"));
        }
        if (item.getItemCategoryId() == null) {
            quotationDetailRepository.delete(new QuotationDetail(tenantId, item.getRfxLineItemId(), item.getRfxHeaderId(), "ITEM_CATEGORY"));
        }
        if (CollectionUtils.isNotEmpty(quotationDetails)) {
            quotationDetailRepository.delete(new QuotationDetail(tenantId, item.getRfxLineItemId(), item.getRfxHeaderId()));
            setLineItemIdAndSourceHeaderId(item, quotationDetails, tenantId);
            addDetailList.addAll(item.getQuotationDetails());
        }
    }

    /**
     * Ties each detail to the line id, the line's header id (as source header) and the tenant,
     * overwriting any values already there.
     */
    private void setLineItemIdAndSourceHeaderId(RfxLineItem rfxLineItem, List<QuotationDetail> itemCatalogDetails, Long tenantId) {
        itemCatalogDetails.forEach(itemDetailDTO -> {
            itemDetailDTO.setRfxLineItemId(rfxLineItem.getRfxLineItemId());
            itemDetailDTO.setSourceHeaderId(rfxLineItem.getRfxHeaderId());
            itemDetailDTO.setTenantId(tenantId);
        });
    }

    /**
     * Creates one assignment row per line and supplier pair. Example: 2 lines and 3 suppliers of
     * the header give 6 rows. Header and tenant come from the first line, so all lines are
     * expected to share them. With no suppliers, nothing is inserted.
     */
    @Override
    public void insertItemSupplierAssign(List<RfxLineItem> rfxLineItems) {
        if (CollectionUtils.isEmpty(rfxLineItems)) {
            return;
        }
        //获取lineSup
        Long rfxHeaderId = rfxLineItems.get(0).getRfxHeaderId();
        Long tenantId = rfxLineItems.get(0).getTenantId();
        RfxLineSupplier lineSupplier = new RfxLineSupplier(rfxHeaderId);
        lineSupplier.setTenantId(tenantId);
        List<RfxLineSupplier> supplierList = rfxLineSupplierRepository.select(lineSupplier);
        // 询价单行供应商分配
        if (CollectionUtils.isNotEmpty(supplierList)) {
            List<RfxItemSupAssign> rfxItemSupAssigns = new ArrayList<>();
            rfxLineItems.forEach(bidLineItem ->
                supplierList.forEach(bidLineSupplier -> {
                    RfxItemSupAssign rfxItemSupAssign = new RfxItemSupAssign(tenantId, rfxHeaderId, bidLineItem.getRfxLineItemId(), bidLineSupplier.getRfxLineSupplierId());
                    rfxItemSupAssigns.add(rfxItemSupAssign);
                }));
            rfxItemSupAssignRepository.batchInsertSelective(rfxItemSupAssigns);
        }

    }

    @Override
    public void batchPurchaseExecutionInLine(List<RfxLineItem> rfxLineItems) {
        if (CollectionUtils.isEmpty(rfxLineItems)) {
            return;
        }
        // 调用采购执行行回写接口
        List<PrLineDTO> paramList = new ArrayList<>();
        // Only lines with a requisition number are converted and sent. If none have one, no remote
        // call is made.
        rfxLineItems.stream().filter(rfxLineItem -> null != rfxLineItem.getPrNum()).forEach(rfxLineItem ->
                paramList.add(CommonConvertor.beanConvert(PrLineDTO.class, rfxLineItem))
        );
        if (CollectionUtils.isNotEmpty(paramList)) {
            ResponseEntity<String> responseEntity = spucRemoteService.batchPurchaseExecutionInLine(0L, paramList);
            if (ResponseUtils.isFailed(responseEntity)) {
                // On a failed response, either handler throws a CommonException. For an HTTP
                // error, its message is the status code followed by the response text.
                ResponseUtils.getResponse(responseEntity, new TypeReference<String>() {
                }, (httpStatus, resStr) -> {
                    throw new CommonException(httpStatus.value() + resStr);
                }, (exceptionResponse) -> {
                    throw new CommonException(exceptionResponse.getMessage());
                });
            }
        }
    }

    @Override
    public RfxLineItem preData(RfxLineItemDTO rfxLineItemDTO, Long rfxHeaderId) {
        RfxLineItem rfxLineItem = CommonConvertor.beanConvert(RfxLineItem.class, rfxLineItemDTO);
        RfxHeader rhd = new RfxHeader();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Parsing with a ParsePosition returns null instead of throwing when the text does not
        // start with a yyyy-MM-dd date, so the demand date can end up null. The formatter is
        // lenient by default, so out-of-range day or month values roll over.
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(rfxLineItemDTO.getDemandDateString(), pos);
        rfxLineItem.setDemandDate(strtodate);
        rhd.setRfxHeaderId(rfxHeaderId);
        // The header must exist, since its tenant and id are read without a check.
        RfxHeader rh = rfxHeaderRepository.selectOne(rhd);
        rfxLineItem.setTenantId(rh.getTenantId());
        // These checks test for null, not blank as checkData does, so a blank code still triggers
        // a lookup. An unknown code leaves the id as whatever the repository returns.
        if (null != rfxLineItemDTO.getInvOrganizationCode()) {
            rfxLineItem.setInvOrganizationId(rfxLineItemRepository.selectOrganization(rfxLineItemDTO.getInvOrganizationCode(), rh.getTenantId()));
        }
        if (null != rfxLineItemDTO.getItemCode()) {
            rfxLineItem.setItemId(rfxLineItemRepository.selectItem(rfxLineItemDTO.getItemCode(), rh.getTenantId()));
        }
        if (null != rfxLineItemDTO.getItemCategoryCode()) {
            rfxLineItem.setItemCategoryId(rfxLineItemRepository.selectCategory(rfxLineItemDTO.getItemCategoryCode(), rh.getTenantId()));
        }
        if (null != rfxLineItemDTO.getTaxCode()) {
            rfxLineItem.setTaxId(rfxLineItemRepository.selectTax(rfxLineItemDTO.getTaxCode(), rh.getTenantId()));
        }
        rfxLineItem.setRfxHeaderId(rh.getRfxHeaderId());
        // UoM and unit are looked up unconditionally, even when their codes are absent.
        rfxLineItem.setUomId(rfxLineItemRepository.selectUom(rfxLineItem.getTenantId(), rfxLineItemDTO.getUomCode()));
        rfxLineItem.setOuId(rfxLineItemRepository.selectUnit(rfxLineItemDTO.getOuCode(), rh.getTenantId()));
        return rfxLineItem;
    }
}
