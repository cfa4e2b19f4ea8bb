/*
 * Repository for RfxAction rows: a paged and sorted list query built from an RfxActionDTO filter,
 * and a lookup of one action for a sourcing header, both through RfxActionMapper.
 */
package org.torraro.srm.source.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.source.api.dto.RfxActionDTO;
import org.torraro.srm.source.domain.entity.RfxAction;
import org.torraro.srm.source.domain.repository.RfxActionRepository;
import org.torraro.srm.source.infra.mapper.RfxActionMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RfxActionRepositoryImpl extends BaseRepositoryImpl<RfxAction> implements RfxActionRepository {

    @Autowired
    private RfxActionMapper rfxActionMapper;

    @Override
    public Page<RfxActionDTO> listRfxAction(PageRequest pageRequest, RfxActionDTO rfxActionDTO) {
        return PageHelper.doPageAndSort(pageRequest, () -> rfxActionMapper.listRfxAction(rfxActionDTO));
    }

    /**
     * Takes the first row in the mapper's order and ignores the rest. The mapper must return at
     * least one row, since get(0) on an empty list throws IndexOutOfBoundsException.
     */
    @Override
    public RfxAction selectRfxNormalStatus(Long rfxHeaderId) {
        return rfxActionMapper.selectRfxNormalStatus(rfxHeaderId).get(0);
    }
}
