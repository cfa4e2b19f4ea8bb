/*
 * Domain service for RFX line suppliers. It lists a header's suppliers, resets them in memory for
 * a new inquiry round, and saves them by sorting new from existing records. It also creates an
 * item-to-supplier assignment for every line item of the header, and builds export DTOs that
 * attach ladder quotations to each source result. All persistence goes through the injected
 * repositories, and the service holds no state of its own.
 */
package org.torraro.srm.source.domain.service.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.core.base.BaseConstants;
import org.torraro.srm.source.api.dto.RfxLadderQuotationExpDTO;
import org.torraro.srm.source.api.dto.SourceResultExpDTO;
import org.torraro.srm.source.domain.entity.RfxItemSupAssign;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxLineSupplier;
import org.torraro.srm.source.domain.entity.SourceResult;
import org.torraro.srm.source.domain.repository.RfxItemSupAssignRepository;
import org.torraro.srm.source.domain.repository.RfxLadderQuotationRepository;
import org.torraro.srm.source.domain.repository.RfxLineItemRepository;
import org.torraro.srm.source.domain.repository.RfxLineSupplierRepository;
import org.torraro.srm.source.domain.service.IRfxLineSupplierDomainService;
import org.torraro.srm.source.infra.constant.SourceConstants;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;
import org.srm.common.convert.bean.BeanConvertor;

/**
 * 【寻源供应商(RfxLineSupplier)】领域层服务实现类
 */
@Component
public class IRfxLineSupplierDomainServiceImpl implements IRfxLineSupplierDomainService {
    @Autowired
    private RfxLineSupplierRepository rfxLineSupplierRepository;
    @Autowired
    private RfxLineItemRepository rfxLineItemRepository;
    @Autowired
    private RfxItemSupAssignRepository itemSupAssignRepository;
    @Autowired
    private RfxLadderQuotationRepository rfxLadderQuotationRepository;

    @Override
    public List<RfxLineSupplier> selectSupplierListByHeaderId(Long rfxHeaderId) {
        return rfxLineSupplierRepository.listRfxSupplierByHeaderId(rfxHeaderId);
    }

    /**
     * Changes the given suppliers in place and saves nothing, so the caller must persist the list
     * afterwards for the reset to take effect.
     */
    @Override
    public void initSupplierForInquiryAgain(List<RfxLineSupplier> supplierList) {
        //初始化反馈状态、读取标记、追加轮次、清空拒绝原因
        supplierList.forEach(supplier -> {
            //是否同意报名：默认为待反馈状态
            supplier.setFeedbackStatus("NEW");
            // Also clears the earlier feedback remark, so the previous round's reply is not
            // carried into the new inquiry.
            supplier.setFeedbackRemark(null);
            //是否已阅读：默认为否
            supplier.setReadFlag(SourceConstants.Supplier.READ_FLAG_NO);
            //拒绝原因：置空
            supplier.setAbandonRemark(null);
            //追加轮次：默认为否
            supplier.setAppendFlag(BaseConstants.Flag.NO);
        });
    }

    /**
     * Empty or null input gives an empty list, and the repository is then never called.
     */
    @Override
    public List<SourceResultExpDTO> getExpDTO(List<SourceResult> sourceResultList) {
        List<SourceResultExpDTO> sourceResultExpDTOList = new ArrayList<>(16);
        List<Long> lineIds = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(sourceResultList)) {
            // The tenant is taken from the first result only, so all results are expected to
            // belong to one tenant.
            Long tenantId = sourceResultList.get(0).getTenantId();
            //取出所有的报价行id
            sourceResultList.forEach(sourceResult -> lineIds.add(sourceResult.getSourceId()));

            // One query fetches the ladder quotations for every quotation line at once. Grouping
            // them then gives a lookup per line instead of one query per result.
            List<RfxLadderQuotationExpDTO> rfxLadderQuotationExpDTOList = rfxLadderQuotationRepository.ladderQuotationExpByIds(tenantId, lineIds);
            //阶梯报价单以报价行id分组
            Map<Long, List<RfxLadderQuotationExpDTO>> map = rfxLadderQuotationExpDTOList.stream().collect(Collectors.groupingBy(RfxLadderQuotationExpDTO::getQuotationLineId));

            sourceResultList.forEach(sourceResult -> {
                // A result without a quotation line fails the Spring assertion with this message
                // key, and the whole export is abandoned.
                Assert.notNull(sourceResult.getSourceId(), "error.source_result.no_quotation_line");

                SourceResultExpDTO sourceResultExpDTO = BeanConvertor.convert(sourceResult, new SourceResultExpDTO());

                // Lines with no ladder quotations leave the DTO's ladder list unset instead of
                // setting an empty list.
                List<RfxLadderQuotationExpDTO> rfxLadderQuotationExpDTOS = map.get(sourceResult.getSourceId());
                if (CollectionUtils.isNotEmpty(rfxLadderQuotationExpDTOS)) {
                    // Stamps each ladder row with the owning result id, so exported rows can be
                    // tied back to their result.
                    rfxLadderQuotationExpDTOS.forEach(rfxLadderQuotationExpDTO ->
                        rfxLadderQuotationExpDTO.setResultId(sourceResult.getResultId()));
                    sourceResultExpDTO.setRfxLadderQuotationExpDTOList(rfxLadderQuotationExpDTOS);
                }

                sourceResultExpDTOList.add(sourceResultExpDTO);
            });
        }
        return sourceResultExpDTOList;
    }

    @Override
    public List<RfxLineSupplier> createOrUpdateLineSupplier(Long tenantId, Long rfxHeaderId, List<RfxLineSupplier> supplierList) {
        // A null or empty list is returned as it was given, with no repository call.
        if(CollectionUtils.isEmpty(supplierList)){
            return supplierList;
        }
        List<RfxLineSupplier> returnList = new ArrayList<>();
        //区分新增和更新
        List<RfxLineSupplier> addList = new ArrayList<>();
        List<RfxLineSupplier> updateList = new ArrayList<>();
        supplierList.forEach(supplier -> {
            // A null primary key marks a record that has never been saved. For example, ids [null,
            // 7] give one insert and one update.
            if (supplier.getRfxLineSupplierId() == null) {
                addList.add(supplier);
            } else {
                updateList.add(supplier);
            }
        });
        //新增
        if(CollectionUtils.isNotEmpty(addList)){
            // Only the list returned by the batch insert is handed back to the caller.
            returnList = rfxLineSupplierRepository.batchInsertSelective(addList);
        }

        //批量更新
        if(CollectionUtils.isNotEmpty(updateList)){
            rfxLineSupplierRepository.batchUpdateByPrimaryKeySelective(updateList);
        }
        // Updated suppliers are not in the returned list, and it stays empty when nothing was
        // inserted.
        return returnList;
    }

    @Override
    public void initSupplierItemAssign(List<RfxLineSupplier> suppliers) {
        if (CollectionUtils.isEmpty(suppliers)) {
            return;
        }
        // The header comes from the first supplier, so all suppliers must share that header.
        Long rfxHeaderId = suppliers.get(0).getRfxHeaderId();
        List<RfxLineItem> rfxLineItems = rfxLineItemRepository.listRfxItemByHeaderId(rfxHeaderId);
        List<RfxItemSupAssign> rfxItemSupAssigns = new ArrayList<>();
        rfxLineItems.forEach(rfxLineItem -> {
            Long itemId = rfxLineItem.getRfxLineItemId();
            // Builds the full cross product of items and suppliers. For example, 3 line items and
            // 2 suppliers give 6 assignments, each using the item's tenant.
            suppliers.forEach(supplier -> rfxItemSupAssigns.add(new RfxItemSupAssign(rfxLineItem.getTenantId(), rfxHeaderId, itemId, supplier.getRfxLineSupplierId())));
        });
        if (CollectionUtils.isNotEmpty(rfxItemSupAssigns)) {
            itemSupAssignRepository.batchInsertSelective(rfxItemSupAssigns);
        }
    }
}
