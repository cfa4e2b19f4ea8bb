/*
 * Stores tiered-price inquiry rows. Generic CRUD comes from BaseRepositoryImpl, and the one custom
 * query collects the ids already stored under an inquiry header.
 */
package org.torraro.srm.source.infra.repository.impl;

import java.util.Set;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.source.domain.entity.RfxLadderInquiry;
import org.torraro.srm.source.domain.repository.RfxLadderInquiryRepository;
import org.torraro.srm.source.infra.mapper.RfxLadderInquiryMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 阶梯询价资源库实现
 *
 */
@Component
public class RfxLadderInquiryRepositoryImpl extends BaseRepositoryImpl<RfxLadderInquiry>
        implements RfxLadderInquiryRepository {

    @Autowired
    private RfxLadderInquiryMapper rfxLadderInquiryMapper;

    @Override
    public Set<Long> selectExistIds(Long rfxHeaderId) {
        // Returned as a Set, so checking whether an id exists is a direct lookup.
        return rfxLadderInquiryMapper.selectExistIds(rfxHeaderId);
    }

}
