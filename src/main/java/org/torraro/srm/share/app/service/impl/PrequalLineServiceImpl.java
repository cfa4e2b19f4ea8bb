/*
 * Lets a supplier view, save and submit its prequalification line against a prequalification
 * header. Saving creates the line, with its score details, the first time and afterwards only
 * refreshes the attachment and remark. Submitting saves through self(), reloads the line and marks
 * it submitted. For the BID category it also moves the supplier's quotation header into
 * prequalification, all in one transaction.
 */
package org.torraro.srm.share.app.service.impl;

import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.DetailsHelper;

import java.util.List;

import org.torraro.core.base.AopProxy;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.bid.domain.entity.BidQuotationHeader;
import org.torraro.srm.bid.domain.repository.BidQuotationHeaderRepository;
import org.torraro.srm.share.api.dto.SupplierPrequalDTO;
import org.torraro.srm.share.app.service.PrequalLineService;
import org.torraro.srm.share.domain.entity.PrequalLine;
import org.torraro.srm.share.domain.repository.PrequalLineRepository;
import org.torraro.srm.share.domain.service.IPrequelDomainService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PrequalLineServiceImpl implements PrequalLineService , AopProxy<PrequalLineService> {

    @Autowired
    private PrequalLineRepository prequalLineRepository;
    @Autowired
    private IPrequelDomainService prequelDomainService;
    @Autowired
    private BidQuotationHeaderRepository bidQuotationHeaderRepository;



    @Override
    public SupplierPrequalDTO selectPrequalHeader(Long tenantId, Long rfxHeaderId, String prequalCategory) {
        // The supplier side is the logged-in user's organization, while tenantId selects the
        // tenant whose prequalification is read.
        Long supplierTenantId = DetailsHelper.getUserDetails().getOrganizationId() ;
        return  prequalLineRepository.selectSupplierPrequal(tenantId,supplierTenantId,rfxHeaderId,prequalCategory);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveSupplierPrequal(SupplierPrequalDTO supplierPrequalDTO, Long supplierCompanyId, Long tenantId) {
        PrequalLine prequalLine = null;
       // A null request saves nothing and raises no error.
       if(supplierPrequalDTO != null) {
            prequalLine = new PrequalLine();
            // check() runs with the request before any lookup, so its rules apply to inserts and
            // updates alike.
            prequalLine.check(supplierPrequalDTO);
            // A line is identified by header id, supplier company and tenant; the instance used
            // for check() is replaced by this lookup result.
            prequalLine = prequalLineRepository.selectOne(new PrequalLine(supplierPrequalDTO.getPrequalHeaderId(), supplierCompanyId, tenantId));
            if(null == prequalLine) {
                PrequalLine prequalLineParam = new PrequalLine(supplierPrequalDTO, supplierCompanyId, tenantId);
                prequalLineRepository.insertSelective(prequalLineParam);
                // Score details are created from the inserted line only when the line is first
                // saved, not on later saves.
                prequelDomainService.createScoreDetail(prequalLineParam);
            } else {
                // Existing lines take only the attachment uuid and remark; the selective update
                // skips null fields, so a null remark leaves the stored one in place.
                prequalLine.setCurrentAttachmentUuid(supplierPrequalDTO.getCurrentAttachmentUuid());
                prequalLine.setApplicationRemark(supplierPrequalDTO.getApplicationRemark());
                prequalLineRepository.updateByPrimaryKeySelective(prequalLine);
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void submitSupplierPrequal(SupplierPrequalDTO supplierPrequalDTO, Long supplierCompanyId, Long tenantId) {
        // Saving first makes sure the line exists and carries the latest attachment before it is
        // reloaded below.
        this.self().saveSupplierPrequal(supplierPrequalDTO,supplierCompanyId,tenantId);
        PrequalLine prequalLine = new PrequalLine(supplierPrequalDTO.getPrequalHeaderId(), supplierCompanyId, tenantId);
        PrequalLine temp = prequalLineRepository.selectOne(prequalLine);
        // The attachment being edited becomes the valid one at submit time; later saves change
        // only the current uuid.
        temp.setValidAttachmentUuid(temp.getCurrentAttachmentUuid());
        temp.setPrequalLineStatus("SUBMITED");
        prequalLineRepository.updateByPrimaryKeySelective(temp);
        // bid prequalification: the supplier's single quotation header moves to IN_PREQUAL
        if("BID".equals(supplierPrequalDTO.getPrequalCategory())){
            List<BidQuotationHeader> bidQuotationHeader = bidQuotationHeaderRepository.selectByCondition(
                    Condition.builder(BidQuotationHeader.class)
                            .andWhere(Sqls.custom().andEqualTo("bidHeaderId", supplierPrequalDTO.getRfxHeaderId())
                                    .andEqualTo("supplierCompanyId", supplierCompanyId))
                            .build()
            );
            // Exactly one quotation header must match the bid and supplier; zero or several raise
            // an error and roll back the save and the status change.
            if(bidQuotationHeader.size()==1){
                bidQuotationHeader.get(0).setQuotationStatus("IN_PREQUAL");
                bidQuotationHeaderRepository.updateOptional(bidQuotationHeader.get(0), "quotationStatus");
            }else{
                throw new CommonException("error.prequa_no_bid_header");
            }
        }
    }
}
