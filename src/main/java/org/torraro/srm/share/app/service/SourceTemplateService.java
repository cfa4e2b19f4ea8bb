/*
 * Declares the contract for source templates: creating or updating one template, checking
 * uniqueness, updating its auction rule, paging, batch saving and releasing several, three lookups
 * by id, and updating older versions by template code. createOrUpdateSourceTemplate takes the
 * organization id, while createSourceTemplate and updateSourceTemplate take only the template.
 * release is scoped by an organization set id rather than an organization id.
 */
package org.torraro.srm.share.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.srm.share.api.dto.SourceTemplateDTO;
import org.torraro.srm.share.domain.entity.SourceTemplate;

/**
 * selectByPrimaryKey returns a SourceTemplateDTO and carries ProcessLovValue with targetField
 * body, which marks that result for LOV value processing. selectById and findByPrimaryKey both
 * return the plain SourceTemplate entity for an id. pageSourceTemplate takes the template as
 * criteria, the organization id and two meaning strings as separate arguments.
 * updateTemplateLatestFlag is keyed by template code rather than by id, and
 * uniqueSourceTemplateCheck returns nothing.
 */
public interface SourceTemplateService {

    /**
     * 创建或更新寻源模板
     *
     * @param organizationId 租户Id
     * @param sourceTemplate 更新内容
     * @return SourceTemplate 模板实体
     */
    SourceTemplate createOrUpdateSourceTemplate(Long organizationId, SourceTemplate sourceTemplate);

    /**
     * 创建寻源模板
     *
     * @param sourceTemplate 模板内容
     * @return SourceTemplate 模板实体
     */
    SourceTemplate createSourceTemplate(SourceTemplate sourceTemplate);

    /**
     * 更新寻源模板
     *
     * @param sourceTemplate 模板内容
     * @return SourceTemplate 模板实体
     */
    SourceTemplate updateSourceTemplate(SourceTemplate sourceTemplate);

    /**
     * 更新拍卖标准
     *
     * @param sourceTemplate 寻源模板
     */
    void updateAuctionRule(SourceTemplate sourceTemplate);

    /**
     * 创建/更新时作唯一SourceTemplate校验
     *
     * @param sourceTemplate 寻源模板对象
     */
    void uniqueSourceTemplateCheck(SourceTemplate sourceTemplate);

    /**
     * 头上寻源模板分页查询
     *
     * @param pageRequest
     * @param organizationId
     * @return
     */
    Page<SourceTemplateDTO> pageSourceTemplate(PageRequest pageRequest,
                                               SourceTemplate sourceTemplate,
                                               Long organizationId,
                                               String sourceTemplateAuctionRuleMeaning,
                                               String rfxTypeMeaning);

    /**
     * 发布
     *
     * @param sourceTemplates
     * @param organizationSetId
     * @return
     */
    List<SourceTemplateDTO> release(Long organizationSetId, List<SourceTemplate> sourceTemplates);

    /**
     * 寻源模板保存
     *
     * @param sourceTemplates
     * @return
     */
    List<SourceTemplate> batchSave(List<SourceTemplate> sourceTemplates);

    /**
     * 根据ID获取实体
     *
     * @param id
     * @return
     */
    @ProcessLovValue(targetField = "body")
    SourceTemplateDTO selectByPrimaryKey(Long id);

    /**
     * 根据Id获取数据
     *
     * @param id
     * @return
     */
    SourceTemplate selectById(Long id);


    /**
     * 根据模板编码更新旧版本status
     *
     * @param sourceTemplateCode
     */
    void updateTemplateLatestFlag(String sourceTemplateCode);

    /**
     * 根据id查询对象
     *
     * @param sourceTemplateId
     * @return
     */
    SourceTemplate findByPrimaryKey(Long sourceTemplateId);


}
