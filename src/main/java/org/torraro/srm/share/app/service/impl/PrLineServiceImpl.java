/*
 * Lists approved purchase request lines from the remote purchasing service and checks a chosen set
 * of them before returning a sourcing template by id. validPurchase requires a template id and at
 * least one line before it compares the lines.
 */
package org.torraro.srm.share.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.torraro.srm.share.api.dto.PrLineDTO;
import org.torraro.srm.share.api.dto.PreFullRfxHeaderDTO;
import org.torraro.srm.share.app.service.PrLineService;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.domain.repository.SourceTemplateRepository;
import org.torraro.srm.share.domain.vo.PrLineVO;
import org.torraro.srm.share.infra.feign.SpucRemoteService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PrLineServiceImpl implements PrLineService {

    @Autowired
    private SpucRemoteService spucRemoteService;
    @Autowired
    private SourceTemplateRepository sourceTemplateRepository;

    @Override
    public Page<PrLineVO> listPurchase(PageRequest pageRequest, PrLineDTO prLineDTO, Long tenantId) {
        // The status filter is fixed to APPROVED, and paging is passed on as a page number and a
        // size.
        return this.spucRemoteService.selectPrLine(tenantId, prLineDTO.getDisplayPrNum(),
                prLineDTO.getOuId(), prLineDTO.getItemId(), prLineDTO.getCategoryId(),
                prLineDTO.getPurchaseAgentId(), "APPROVED",
                pageRequest.getPage(), pageRequest.getSize());
    }

    @Override
    public SourceTemplate validPurchase(PreFullRfxHeaderDTO preFullRfxHeaderDTO) {
        Assert.notNull(preFullRfxHeaderDTO.getTemplateId(),"error.source_template_id_not_found");
        List<PrLineVO> prLineList = preFullRfxHeaderDTO.getPrLineList();
        Assert.notEmpty(prLineList,"pr_line.none");
        // Each line becomes a key made of company name, currency code and company id joined by
        // underscores. A single distinct key means all lines agree; lines from two companies give
        // two keys and fail with pr_line.error.
        Set<String> st = new HashSet<>();
        prLineList.forEach(preRfxHeaderDTO -> {
            st.add(preRfxHeaderDTO.getCompanyName()+"_"+preRfxHeaderDTO.getCurrencyCode()+"_"+preRfxHeaderDTO.getCompanyId());
        });
        // 所有采购申请行的公司与币种必须一致
        Assert.isTrue(st.size() == 1,"pr_line.error");
        return this.sourceTemplateRepository.selectByPrimaryKey(preFullRfxHeaderDTO.getTemplateId());
    }


}
