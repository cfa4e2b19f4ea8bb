/*
 * Reads sourcing results through the injected mapper. The two list queries run inside
 * PageHelper.doPageAndSort so each is paged and sorted. The detail list also calls getData on
 * every row of the fetched page before returning it. The unpaged reads go straight to the mapper,
 * by result id or by quotation header, round and tenant.
 */
package org.torraro.srm.source.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.source.api.dto.ListResultsDTO;
import org.torraro.srm.source.api.dto.RfxResultsDTO;
import org.torraro.srm.source.domain.entity.SourceResult;
import org.torraro.srm.source.domain.repository.SourceResultRepository;
import org.torraro.srm.source.infra.mapper.SourceResultMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 寻源结果表(SourceResult)资源库默认实现
 *
 */
@Component
public class SourceResultRepositoryImpl extends BaseRepositoryImpl<SourceResult> implements SourceResultRepository {

    /**
     * The field is named rfxResultsMapper but holds the SourceResultMapper used by every method
     * here.
     */
    @Autowired
    private SourceResultMapper rfxResultsMapper;


    @Override
    public List<RfxResultsDTO> getResults(Long quotationHeaderId, Long roundNumber, Long tenantId) {
        // Argument order matters here: header, then round, then tenant, in that order.
        return rfxResultsMapper.getResults(quotationHeaderId,roundNumber,tenantId);

    }

    @Override
    public Page<ListResultsDTO> listResults(PageRequest pageRequest, ListResultsDTO listResultsDTO) {
        // 查询须在分页范围内执行，分页才会作用于该查询
        return PageHelper.doPageAndSort(pageRequest,()->rfxResultsMapper.listResults(listResultsDTO) );
    }

    @Override
    public ListResultsDTO selectById(Long resultId) {
        return rfxResultsMapper.selectById(resultId);
    }

    @Override
    public Page<ListResultsDTO> listResultDetail(PageRequest pageRequest, Long sourceHeaderId) {
        // The mapper call and the per-row processing share one lambda, so getData runs only on the
        // rows of the requested page.
        return PageHelper.doPageAndSort(pageRequest,()->{
            List<ListResultsDTO> listResultsDTOS = rfxResultsMapper.listResultDetail(sourceHeaderId);
            // CollectionUtils.isNotEmpty is false for both null and empty lists, so the loop is
            // skipped and the list is returned as fetched.
            if(CollectionUtils.isNotEmpty(listResultsDTOS)){
                // getData is called only for its effect on each row, and its return value is
                // discarded.
                listResultsDTOS.forEach(ListResultsDTO::getData);
            }
            return listResultsDTOS;
        });
    }
}
