/*
 * Repository of expert fields (ssrc_expert_field). selectById lists the rows matching the
 * non-null properties of the probe, in practice all fields of one expert.
 */
package org.torraro.srm.share.infra.repository.impl;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.ExpertField;
import org.torraro.srm.share.domain.repository.ExpertFieldRepository;
import org.springframework.stereotype.Component;

/**
 * ExpertField 资源库实现
 */
@Component
public class ExpertFieldRepositoryImpl extends BaseRepositoryImpl<ExpertField> implements ExpertFieldRepository {

    @Override
    public List<ExpertField> selectById(ExpertField expertField) {
        return select(expertField);
    }
}
