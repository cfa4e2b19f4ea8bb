package org.torraro.srm.share.domain.repository;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.ExpertField;

/**
 * 专家擅长领域资源库
 */
public interface ExpertFieldRepository extends BaseRepository<ExpertField> {
    /**
     * 查询擅长专家领域
     *
     * @param expertField 专家领域
     * @return List<ExpertField> 专家领域
     */
    List<ExpertField> selectById(ExpertField expertField);
}
