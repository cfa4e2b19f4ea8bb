/*
 * Looks up sub-account users for a value-list picker, handing the query to SubAccountLovMapper and
 * paging it with PageHelper.
 */
package org.torraro.srm.share.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.api.dto.SubAccountDTO;
import org.torraro.srm.share.domain.entity.User;
import org.torraro.srm.share.domain.repository.SubAccountLovRepository;
import org.torraro.srm.share.infra.mapper.SubAccountLovMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 子账户查询Lov 资源库实现
 * </p>
 */
@Component
public class SubAccountLovRepositoryImpl extends BaseRepositoryImpl<User> implements SubAccountLovRepository {

    @Autowired
    private SubAccountLovMapper subAccountLovMapper;

    @Override
    public Page<User> querySubAccount(SubAccountDTO subAccountDTO, PageRequest pageRequest) {
        // The arguments come DTO first and page request second, unlike the other repositories; the
        // DTO reaches the mapper unchanged and PageHelper applies paging and sort around that
        // query.
        return PageHelper.doPageAndSort( pageRequest,() -> subAccountLovMapper.querySubAccount(subAccountDTO));
    }
}
