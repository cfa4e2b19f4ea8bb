/*
 * Repository for quotation template configuration items, adding to the BaseRepository CRUD
 * operations lookups by example, by template and by config codes.
 */
package org.torraro.srm.source.domain.repository;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.source.api.dto.QuotationTplDtlDTO;
import org.torraro.srm.source.domain.entity.QuotationTplDtl;

/**
 * 寻源报价配置项表Repository
 *
 */
public interface QuotationTplDtlRepository extends BaseRepository<QuotationTplDtl> {

    /**
     * 根据params(templateCode,tenantId)来进行模板Id查询
     *
     * @param termQuotationTemplateDetail
     * @return 结果集
     */
    List<QuotationTplDtlDTO> queryQuotationTplDtl(QuotationTplDtl termQuotationTemplateDetail);

    /**
     * 查询模板配置项
     *
     * @param tenantId
     * @param quotationTemplateId
     * @return
     */
    List<QuotationTplDtl> selectByTemplateId(Long tenantId, Long quotationTemplateId);

    /**
     * Takes the same tenant and template ids as selectByTemplateId plus a list of config codes to
     * narrow the result.
     */
    List<QuotationTplDtl> selectByConfigCodes(Long tenantId, Long quotationTemplateId, List<String> configCodes);
}
