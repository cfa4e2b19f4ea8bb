/*
 * Application service for RFX line items: paged listing, batch create-or-update, batch delete and
 * single lookups, with writes delegated to the line-item domain service and repositories.
 * Create-or-update saves the lines through the domain service and then seeds supplier assignments
 * for the saved lines, all in one transaction. Delete removes the lines, then validates each one
 * and clears its supplier assignments and quotation details. The status check in validEditEnable
 * is also called by the line supplier service, so it is the shared edit gate for an RFX.
 */
package org.torraro.srm.source.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.srm.share.infra.convertor.CommonConvertor;
import org.torraro.srm.source.api.dto.HeaderQueryDTO;
import org.torraro.srm.source.api.dto.RfxHeaderDTO;
import org.torraro.srm.source.api.dto.RfxLineItemDTO;
import org.torraro.srm.source.app.service.RfxLineItemService;
import org.torraro.srm.source.domain.entity.QuotationDetail;
import org.torraro.srm.source.domain.entity.RfxItemSupAssign;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.repository.QuotationDetailRepository;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.torraro.srm.source.domain.repository.RfxItemSupAssignRepository;
import org.torraro.srm.source.domain.repository.RfxLineItemRepository;
import org.torraro.srm.source.domain.service.IRfxLineItemDomainService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class RfxLineItemServiceImpl implements RfxLineItemService {

    @Autowired
    private RfxLineItemRepository rfxLineItemRepository;
    @Autowired
    private RfxHeaderRepository rfxHeaderRepository;
    @Autowired
    private IRfxLineItemDomainService rfxLineItemDomainService;
    @Autowired
    private RfxItemSupAssignRepository itemSupAssignRepository;
    @Autowired
    private QuotationDetailRepository quotationDetailRepository;
    @Override
    public Page<RfxLineItemDTO> listRfxLineItem(PageRequest pageRequest, RfxLineItem rfxLineItem, Long organizationId) {
        rfxLineItem.setTenantId(organizationId);
        return rfxLineItemRepository.listRfxLineItem(pageRequest, rfxLineItem);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<RfxLineItem> createOrUpdateLineItemList(Long tenantId, Long rfxHeaderId, List<RfxLineItem> rfxLineItemList) {
        if (CollectionUtils.isEmpty(rfxLineItemList)) {
            throw new CommonException("error.item_name_not_match");
        }
        List<RfxLineItem> lineItems = rfxLineItemDomainService.insertOrUpdateLineItemList(tenantId, rfxHeaderId, rfxLineItemList);
        // 初始化采购分配供应商
        if (CollectionUtils.isNotEmpty(lineItems)) {
            rfxLineItemDomainService.insertItemSupplierAssign(lineItems);
        }
        return rfxLineItemList;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<RfxLineItemDTO> createOrUpdate(Long tenantId, Long rfxHeaderId, List<RfxLineItem> rfxLineItemList) {
        if(rfxHeaderId == null){
            throw new CommonException("error.no_rfx_header_Id");
        }
        List<RfxLineItem> itemList = createOrUpdateLineItemList(tenantId, rfxHeaderId, rfxLineItemList);
        return CommonConvertor.listConvertor(RfxLineItemDTO.class,itemList);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<RfxLineItem> deleteRfxLineItemList(List<RfxLineItem> rfxLineItemList) {

        List<RfxItemSupAssign> delList = new ArrayList<>();
        rfxLineItemRepository.batchDeleteByPrimaryKey(rfxLineItemList);
        List<QuotationDetail> details = new ArrayList<>();
        rfxLineItemList.forEach(rfxLineItem -> {
            // 校验
            this.validateItem(rfxLineItem);
            // 初始化采购分配供应商参数
            delList.add(new RfxItemSupAssign(rfxLineItem.getRfxHeaderId(), rfxLineItem.getRfxLineItemId()));
            // 初始化报价明细删除参数
            details.add(new QuotationDetail(rfxLineItem.getTenantId(), rfxLineItem.getRfxLineItemId(), rfxLineItem.getRfxHeaderId()));

        });
        // 采购分配供应商数据
        if (CollectionUtils.isNotEmpty(delList)) {
            itemSupAssignRepository.batchDelete(delList);
        }
        // 报价明细数据
        quotationDetailRepository.batchDelete(details);

        return rfxLineItemList;
    }

    /**
     * Treats null and 0 alike as missing for the header id, the line id and the current round
     * number, checked in that order before the header status.
     */
    private void validateItem(RfxLineItem rfxLineItem) {
        if (rfxLineItem.getRfxHeaderId() == null || rfxLineItem.getRfxHeaderId().equals(0L)) {
            throw new CommonException("error.no_rfx_header_Id");
        }
        if (rfxLineItem.getRfxLineItemId() == null || rfxLineItem.getRfxLineItemId().equals(0L)) {
            throw new CommonException("error.no_rfx_item_Id");
        }
        if (rfxLineItem.getCurrentRoundNumber() == null || rfxLineItem.getCurrentRoundNumber().equals(0L)) {
            throw new CommonException("error.no_current_round_number");
        }
        // 校验询价单当前状态可不可以编辑
        this.validEditEnable(rfxLineItem.getRfxHeaderId());
    }
    @Override
    public void validEditEnable(Long headerId) {
        RfxHeaderDTO header = rfxHeaderRepository.selectOneRfxHeader(new HeaderQueryDTO(headerId));
        String[] statusArray = new String[]{"NEW", "RELEASE_REJECTED", "ROUNDED"};
        List<String> statusList = Arrays.asList(statusArray);
        if (!statusList.contains(header.getRfxStatus())) {
            throw new CommonException("error.delete_enable_false");
        }
    }

    @Override
    public RfxLineItem selectByPrimaryKey(Long rfxLineItemId) {
        return rfxLineItemRepository.selectByPrimaryKey(rfxLineItemId);
    }

    @Override
    public RfxLineItemDTO selectDTOByPrimaryKey(Long rfxLineItemId) {
        // Reuses selectByPrimaryKey and copies the entity's properties into a new DTO.
        return CommonConvertor.beanConvert(RfxLineItemDTO.class, this.selectByPrimaryKey(rfxLineItemId));
    }

    @Override
    public List<RfxLineItem> listRfxItemByHeaderId(Long headerId) {
        return rfxLineItemRepository.listRfxItemByHeaderId(headerId);
    }
}
