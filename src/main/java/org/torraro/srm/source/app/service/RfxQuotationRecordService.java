package org.torraro.srm.source.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.source.api.dto.QuotationRankDTO;
import org.torraro.srm.source.api.dto.RfxQuotationRecordDTO;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;
import org.torraro.srm.source.domain.entity.RfxQuotationRecord;

/**
 * 询/报价单报价记录应用服务
 *
 */
public interface RfxQuotationRecordService {

    /**
     * 分页查询询/报价单报价记录信息
     *
     * @param pageRequest     分页参数
     * @param quotationLineId 报价单行ID
     * @return 报价单记录信息
     */
    Page<RfxQuotationRecordDTO> selectQuotationRecord(PageRequest pageRequest, Long quotationLineId);

    /**
     * 查询报价变更信息
     *
     * @param tenantId          租户ID
     * @param rfxHeaderId       询价单头ID
     * @param supplierCompanyId 公司ID
     * @return 报价变更集合
     */
    List<RfxQuotationRecord> selectQuotationHistory(Long tenantId, Long rfxHeaderId, Long supplierCompanyId);

    /**
     * 根据报价查询排名
     *
     * @param tenantId          租户ID
     * @param rfxHeaderId       询价单头ID
     * @param supplierCompanyId 公司ID
     * @return 排名集合
     */
    List<QuotationRankDTO> selectQuotationRank(Long tenantId, Long rfxHeaderId, Long supplierCompanyId);

    /**
     * 报价单更新之后发送消息
     *
     * @param organizationId 组织id
     * @param rfxHeaderId    头id
     * @param documentType   寻源模板
     * @param quotationLines 报价信息
     * @param rfxLineItems   行信息
     * @return 排名信息
     */
    List<QuotationRankDTO> sendMessageByUpdateQuotations(Long organizationId, Long rfxHeaderId, SourceTemplate documentType, List<RfxQuotationLine> quotationLines, List<RfxLineItem> rfxLineItems);
}
