/*
 * Repository for QuotationTplDtl rows. One query goes through QuotationTplDtlMapper with the
 * entity as filter. The lookups by template and by config codes build conditions on templateId,
 * tenantId and configCode through BaseRepositoryImpl.selectByCondition.
 */
package org.torraro.srm.source.infra.repository.impl;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.source.api.dto.QuotationTplDtlDTO;
import org.torraro.srm.source.domain.entity.QuotationTplDtl;
import org.torraro.srm.source.domain.repository.QuotationTplDtlRepository;
import org.torraro.srm.source.infra.mapper.QuotationTplDtlMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class QuotationTplDtlRepositoryImpl extends BaseRepositoryImpl<QuotationTplDtl> implements QuotationTplDtlRepository {

    @Autowired
    private QuotationTplDtlMapper quotationTplDtlMapper;

    @Override
    public List<QuotationTplDtlDTO> queryQuotationTplDtl(QuotationTplDtl quotationTplDtl) {
        return quotationTplDtlMapper.queryQuotationTplDtl(quotationTplDtl);
    }

    /**
     * Matches rows whose templateId and tenantId both equal the arguments and returns all of them,
     * unpaged.
     */
    @Override
    public List<QuotationTplDtl> selectByTemplateId(Long tenantId, Long templateId) {
        return this.selectByCondition(Condition.builder(QuotationTplDtl.class).andWhere(Sqls.custom()
                .andEqualTo("templateId", templateId)
                .andEqualTo("tenantId", tenantId)).build());
    }

    /**
     * Adds an IN test on configCode to the tenant and template match, so only rows whose code
     * appears in configCodeList come back; duplicate codes in the list change nothing.
     */
    @Override
    public List<QuotationTplDtl> selectByConfigCodes(Long tenantId, Long templateId, List<String> configCodeList) {
        return this.selectByCondition(Condition.builder(QuotationTplDtl.class).andWhere(Sqls.custom()
                .andEqualTo("tenantId", tenantId)
                .andEqualTo("templateId", templateId)
                .andIn("configCode", configCodeList)).build());
    }

}
