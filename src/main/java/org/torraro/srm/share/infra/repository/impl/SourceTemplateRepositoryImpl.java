/*
 * Queries and updates sourcing templates. Every list method reuses one private criteria builder,
 * listSourceTemplate; the paged variant runs it under PageHelper and then converts the rows to
 * SourceTemplateDTO with CommonConvertor while keeping the paging data. Single-row lookups go
 * straight to SourceTemplateMapper, and updates write only a fixed set of columns through
 * updateOptional.
 */
package org.torraro.srm.share.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.share.api.dto.SourceTemplateDTO;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.domain.repository.SourceTemplateRepository;
import org.torraro.srm.share.infra.convertor.CommonConvertor;
import org.torraro.srm.share.infra.mapper.SourceTemplateMapper;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 寻源模板 资源库实现
 * </p>
 *
 */
@Component
public class SourceTemplateRepositoryImpl extends BaseRepositoryImpl<SourceTemplate> implements SourceTemplateRepository {

    @Autowired
    SourceTemplateMapper sourceTemplateMapper;

    @Override
    public Page<SourceTemplateDTO> selectSourceTemplate(PageRequest pageRequest, SourceTemplate sourceTemplate) {
        // Running listSourceTemplate inside doPageAndSort makes the condition query fetch only the
        // requested page in the requested order, with the total count recorded on
        // pageSourceTemplate.
        Page<SourceTemplate> pageSourceTemplate = PageHelper.doPageAndSort(pageRequest, () -> listSourceTemplate(sourceTemplate));
        List<SourceTemplateDTO> dotList = CommonConvertor.listConvertor(SourceTemplateDTO.class,pageSourceTemplate.getContent());
        Page<SourceTemplateDTO> rtnPage = new Page<>();
        // The copy carries over paging values such as totals and page numbers; setContent has to
        // follow it so the returned page holds the DTO list rather than anything the copy placed
        // there.
        BeanUtils.copyProperties(pageSourceTemplate,rtnPage);
        rtnPage.setContent(dotList);
        return rtnPage;
    }

    @Override
    public List<SourceTemplate> selectSourceTemplate(SourceTemplate sourceTemplate) {
        return listSourceTemplate(sourceTemplate);
    }

    @Override
    public List<SourceTemplateDTO> selectSourceTemplateDTO(SourceTemplate sourceTemplate) {
        return listSourceTemplateWithDTO(sourceTemplate);
    }

    /**
     * Builds one AND-ed condition from the probe entity: tenantId, sourceType, latestFlag and
     * templateStatus are matched by equality, while templateNum, templateName and sourceCategory
     * use LIKE; tenantId is the only criterion added without the trailing true argument the others
     * pass.
     */
    private List<SourceTemplate> listSourceTemplate(SourceTemplate sourceTemplate){
        return  selectByCondition(Condition.builder(SourceTemplate.class)
                .andWhere(Sqls.custom()
                        // where 查询条件 tenantId
                        .andEqualTo("tenantId",sourceTemplate.getTenantId())
                        // where 查询条件 templateNum
                        .andLike("templateNum",sourceTemplate.getTemplateNum(),true)
                        // where 查询条件 templateName
                        .andLike("templateName",sourceTemplate.getTemplateName(),true)
                        // where 查询条件 sourceType
                        .andEqualTo("sourceType",sourceTemplate.getSourceType(),true)
                        // where 查询条件 sourceCategory
                        .andLike("sourceCategory",sourceTemplate.getSourceCategory(),true)
                        .andEqualTo("latestFlag",sourceTemplate.getLatestFlag(),true)
                        .andEqualTo("templateStatus",sourceTemplate.getTemplateStatus(),true))
                .build());
    }

    private List<SourceTemplateDTO> listSourceTemplateWithDTO(SourceTemplate sourceTemplate){
        // Returns the same rows as listSourceTemplate, mapped field by field into DTOs, with no
        // paging.
        return  CommonConvertor.listConvertor(SourceTemplateDTO.class, listSourceTemplate(sourceTemplate));
    }

    @Override
    public SourceTemplate selectBySourceTemplateId(Long sourceTemplateId) {
        // Plain primary-key read through the mapper; no tenant filter is applied here.
        SourceTemplate sourceTemplate = sourceTemplateMapper.selectByPrimaryKey(sourceTemplateId);
        return sourceTemplate;
    }

    @Override
    public SourceTemplate selectByQuotationHeaderId(Long quotationHeaderId){
        return sourceTemplateMapper.selectByQuotationHeaderId(quotationHeaderId);
    }


    @Override
    public void updateSourceTemplate(SourceTemplate updateData) {
        // Only the columns named below are written from updateData; any other property, including
        // tenantId, templateNum and latestFlag, keeps its stored value, so a newly editable field
        // must be added to this list before it is saved.
        updateOptional(updateData,
                "templateName" ,
                "sourceCategory" ,
                "templateStatus" ,
                "versionNumber" ,
                "sourceAnnouncementFlag" ,
                "bidAnnouncementFlag" ,
                "pretrialFlag" ,
                "releaseApproveType" ,
                "resultApproveType" ,
                "bidRuleType" ,
                "qualificationType" ,
                "expertScoreType" ,
                "openBidOrder" ,
                "subjectMatterRule" ,
                "maxVendorQuantity" ,
                "minVendorNumber" ,
                "quotationEndDateFlag" ,
                "directCrossRoundFlag" ,
                "openerFlag" ,
                "validDateInputType" ,
                "continuousQuotationFlag" ,
                "taxChangeFlag" ,
                "quantityChangeFlag" ,
                "autoDeferFlag" ,
                "autoDeferType" ,
                "autoDeferPeriod" ,
                "maxDeferCount" ,
                "sourceMethod" ,
                "sourceStage" ,
                "quotationType" ,
                "auctionDirection" ,
                "auctionRule" ,
                "openRule",
                "priceCategory",
                "sourceType",
                "autoDeferDuration"
                );

    }

}
