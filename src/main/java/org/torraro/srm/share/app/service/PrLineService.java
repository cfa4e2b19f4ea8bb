package org.torraro.srm.share.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.srm.share.api.dto.PrLineDTO;
import org.torraro.srm.share.api.dto.PreFullRfxHeaderDTO;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.domain.vo.PrLineVO;

/**
 * PRService
 */
public interface PrLineService {

    /**
     * 项目下采购申请行信息搜索
     * @param pageRequest
     * @param prLineDTO 采购信息
     * @param organizationId 租户
     * @return
     */
    Page<PrLineVO> listPurchase(PageRequest pageRequest, PrLineDTO prLineDTO, Long organizationId);

    /**
     * 采购申请行创建全价寻源验证
     * @param preFullRfxHeaderDTO
     * @return
     */
    SourceTemplate validPurchase(PreFullRfxHeaderDTO preFullRfxHeaderDTO);

}
