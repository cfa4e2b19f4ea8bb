package org.torraro.srm.share.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.api.dto.SourceTemplateDTO;
import org.torraro.srm.share.domain.entity.SourceTemplate;

/**
 * <p>Description: SourceTemplate 数据库访问层
 */
public interface SourceTemplateRepository extends BaseRepository<SourceTemplate> {

    /**
     * 分页查询
     * @param pageRequest 分页参数
     * @param sourceTemplate 查询参数
     * @return 数据
     */
    Page<SourceTemplateDTO> selectSourceTemplate(PageRequest pageRequest, SourceTemplate sourceTemplate);

    /**
     * 查询
     * @param sourceTemplate 查询条件
     * @return 数据
     */
    List<SourceTemplate> selectSourceTemplate(SourceTemplate sourceTemplate);

    /**
     * 查询
     * @param sourceTemplate 查询条件
     * @return 数据
     */
    List<SourceTemplateDTO> selectSourceTemplateDTO(SourceTemplate sourceTemplate);

    /**
     * 根据Id查询
     * @param sourceTemplateId Id
     * @return 数据
     */
    SourceTemplate selectBySourceTemplateId(Long sourceTemplateId);

    /**
     * 根据报价单头Id查询
     * @param quotationHeaderId 报价单头Id
     * @return 数据
     */
    SourceTemplate selectByQuotationHeaderId(Long quotationHeaderId);

    /**
     * 更新
     * @param sourceTemplate 数据
     */
    void updateSourceTemplate(SourceTemplate sourceTemplate);
}
