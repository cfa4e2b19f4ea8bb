/*
 * Application service for the suppliers invited to an RFX: paging, lookup, batch create-or-update,
 * single-supplier create or update with item links, deletion and a supplier value list. Batch
 * saves go through the supplier domain service, which then seeds item assignments for the saved
 * suppliers. Deletion checks each supplier against the same header status gate as line items
 * (RfxLineItemService.validEditEnable). It then removes the supplier's item assignments and the
 * supplier row, all in one transaction, so a failure on any supplier undoes the earlier ones.
 */
package org.torraro.srm.source.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.srm.share.infra.convertor.CommonConvertor;
import org.torraro.srm.source.api.dto.RfxLineSupplierDTO;
import org.torraro.srm.source.app.service.RfxItemSupAssignService;
import org.torraro.srm.source.app.service.RfxLineItemService;
import org.torraro.srm.source.app.service.RfxLineSupplierService;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxLineSupplier;
import org.torraro.srm.source.domain.repository.CommonQueryRepository;
import org.torraro.srm.source.domain.repository.RfxLineSupplierRepository;
import org.torraro.srm.source.domain.service.IRfxLineSupplierDomainService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class RfxLineSupplierServiceImpl implements RfxLineSupplierService {

    @Autowired
    private RfxLineSupplierRepository rfxLineSupplierRepository;
    @Autowired
    private RfxItemSupAssignService rfxItemSupAssignService;
    @Autowired
    private RfxLineItemService rfxLineItemService;
    @Autowired
    private CommonQueryRepository commonQueryRepository;
    @Autowired
    private IRfxLineSupplierDomainService rfxLineSupplierDomainService;

    @Override
    public Page<RfxLineSupplierDTO> listRfxLineSupplier(PageRequest pageRequest, RfxLineSupplier rfxLineSupplier) {
        return rfxLineSupplierRepository.listRfxLineSupplier(pageRequest, rfxLineSupplier);
    }

    @Override
    public RfxLineSupplierDTO selectByPrimaryKey(Long rfxLineSupplierId) {
        return CommonConvertor.beanConvert(RfxLineSupplierDTO.class, rfxLineSupplierRepository.selectByPrimaryKey(rfxLineSupplierId));
    }

    @Override
    public List<RfxLineSupplier> listRfxSupplierByHeaderId(Long headerId) {
        return rfxLineSupplierRepository.listRfxSupplierByHeaderId(headerId);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<RfxLineSupplier> createOrUpdateLineSupplier(Long tenantId, Long rfxHeaderId, List<RfxLineSupplier> rfxLineSupplierList) {
        if(rfxHeaderId == null){
            throw new CommonException("error.no_rfx_header_Id");
        }
        List<RfxLineSupplier> suppliers = rfxLineSupplierDomainService.createOrUpdateLineSupplier(tenantId, rfxHeaderId, rfxLineSupplierList);
        if (CollectionUtils.isNotEmpty(suppliers)) {
            rfxLineSupplierDomainService.initSupplierItemAssign(suppliers);
        }
        return rfxLineSupplierList;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public RfxLineSupplier createOrUpdateLineItem(Long tenantId, Long rfxHeaderId, RfxLineSupplier supplier, List<RfxLineItem> itemList){
        // 更新
        if(supplier.getRfxLineSupplierId() != null && !supplier.getRfxLineSupplierId().equals(0L) ) {
            rfxLineSupplierRepository.updateByPrimaryKeySelective(supplier);
        } else {
                // 新增 法人主体+供应商+询价单 只能唯一
                RfxLineSupplier sup = this.selectSupplierByUniqueCondition(tenantId, rfxHeaderId, supplier.getSupplierCompanyId());
                if(sup != null){
                    throw new CommonException("error.supplier_repeat",supplier.getSupplierCompanyName());
                } else {
                    // The id and header id are read back from the supplier after the insert. The
                    // item relations therefore use the key filled in by insertSelective and the
                    // supplier's own header id, not the rfxHeaderId argument.
                    rfxLineSupplierRepository.insertSelective(supplier);
                    Long supplierId = supplier.getRfxLineSupplierId();
                    Long headerId = supplier.getRfxHeaderId();
                    if(CollectionUtils.isNotEmpty(itemList)){
                        // Each item is linked to the new supplier one at a time; with a null or
                        // empty item list the supplier is inserted alone.
                        itemList.forEach(item -> rfxItemSupAssignService.saveRelation(item, supplierId, headerId));
                    }
                }
        }
        return supplier;
    }

    private RfxLineSupplier selectSupplierByUniqueCondition(Long tenantId, Long rfxHeaderId, Long companyId){
        return rfxLineSupplierRepository.selectSupplierByUniqueCondition(tenantId, rfxHeaderId, companyId);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<RfxLineSupplier> deleteRfxLineItemList(List<RfxLineSupplier> rfxLineSupplierList) {
        // 删除供应商
        if (CollectionUtils.isNotEmpty(rfxLineSupplierList)) {
            rfxLineSupplierList.forEach(supplier ->{
                // 校验
                validateSupplier(supplier);

                // 删除采购分配供应商数据
                rfxItemSupAssignService.deleteItemSupplierRelationByHeaderIdAndSupplierId(supplier.getRfxHeaderId(), supplier.getRfxLineSupplierId());

                this.deleteRfxLineSupplier(supplier);
            });
        }
        return rfxLineSupplierList;
    }

    /**
     * Null and 0 both count as missing. A missing supplier id reports error.no_rfx_item_Id, and
     * the header must still be in an editable status.
     */
    private void validateSupplier(RfxLineSupplier supplier) {
        if (supplier.getRfxHeaderId() == null || supplier.getRfxHeaderId().equals(0L)) {
            throw new CommonException("error.no_rfx_header_Id");
        }
        if (supplier.getRfxLineSupplierId() == null || supplier.getRfxLineSupplierId().equals(0L)) {
            throw new CommonException("error.no_rfx_item_Id");
        }
        // 校验询价单当前状态可不可以编辑
        rfxLineItemService.validEditEnable(supplier.getRfxHeaderId());
    }

    @Override
    public void deleteRfxLineSupplier(RfxLineSupplier supplier) {
        rfxLineSupplierRepository.deleteByPrimaryKey(supplier);
    }

    @Override
    public Page<RfxLineSupplierDTO> lovForSupplier(Long organizationId, RfxLineSupplierDTO rfxLineSupplier, PageRequest pageRequest){
        return commonQueryRepository.lovForSupplier(rfxLineSupplier, pageRequest);
    }

}
