/*
 * Reads source templates, one through a quotation header id and many through an entity filter.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.share.domain.entity.SourceTemplate;

public interface SourceTemplateMapper extends BaseMapper<SourceTemplate> {

    /**
     * Returns a single result, so MyBatis throws if the header matches several templates.
     */
    SourceTemplate selectByQuotationHeaderId(@Param("quotationHeaderId") Long quotationHeaderId);

    List<SourceTemplate> findAll(SourceTemplate sourceTemplate);

}
