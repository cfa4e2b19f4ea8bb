package org.torraro.srm.source.domain.repository;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.User;
import org.torraro.srm.source.api.dto.RfxQuotationHeaderDTO;
import org.torraro.srm.source.domain.entity.RfxQuotationHeader;

/**
 * 询价单汇总资源库
 */
public interface RfxQuotationHeaderRepository extends BaseRepository<RfxQuotationHeader> {

    /**
     * 询价单汇总各状态变更
     *
     * @param rfxQuotationHeader 询价单汇总
     */
    void updateQuotationHeaderStatus(RfxQuotationHeader rfxQuotationHeader);

    /**
     * 查询询价单汇总详细信息
     *
     * @param userId
     * @param rfxHeaderId
     * @param rfxQuotationHeaderId
     * @return RfxQuotationHeaderDTO
     */
    RfxQuotationHeaderDTO selectQuotationHeaderByRfxQuotationHeaderId(Long userId, Long rfxHeaderId, Long rfxQuotationHeaderId);

    /**
     * 查询当前询价单下所有报价单的供应商信息
     *
     * @param userId
     * @param rfxHeaderId
     * @return List<User>
     */
    List<User> quotationUserList(Long userId, Long rfxHeaderId);
}
