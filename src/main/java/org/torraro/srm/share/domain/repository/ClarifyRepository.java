package org.torraro.srm.share.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.api.dto.ClarifyParamDTO;
import org.torraro.srm.share.domain.entity.Clarify;

/**
 * 澄清 资源库
 */
public interface ClarifyRepository extends BaseRepository<Clarify> {
    /**
     * 查询列表
     * @param clarifyParamDTO ClarifyParamDTO
     * @param pageRequest PageRequest
     * @return Page<Clarify>
     */
    Page<Clarify> queryList(ClarifyParamDTO clarifyParamDTO, PageRequest pageRequest);

    /**
     * 查询单条数据
     * @param clarifyTypeId 澄清id
     * @param tenantId 租户id
     * @return Clarify
     */
    Clarify queryById(Long clarifyTypeId, Long tenantId);

    /**
     * 展示发布的公告列表
     * @param clarifyParamDTO
     * @param pageRequest
     * @return Page<Clarify>
     */
    Page<Clarify> queryReleasedClarify(ClarifyParamDTO clarifyParamDTO, PageRequest pageRequest);

}
