/*
 * Serves a paged lookup of sub-account users by passing the DTO filter and page request straight
 * to SubAccountLovRepository. The only other behaviour is declarative: the result goes through
 * ProcessLovValue handling, and the call runs in a transaction that is rolled back on any
 * exception.
 */
package org.torraro.srm.share.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.srm.share.api.dto.SubAccountDTO;
import org.torraro.srm.share.app.service.ISubAccountLovService;
import org.torraro.srm.share.domain.entity.User;
import org.torraro.srm.share.domain.repository.SubAccountLovRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ISubAccountLovServiceImpl implements ISubAccountLovService {

    @Autowired
    private SubAccountLovRepository subAccountLovRepository;

    @Override
    @Transactional(rollbackFor = Exception.class)
    @ProcessLovValue
    public Page<User> querySubAccount(SubAccountDTO subAccountDTO, PageRequest pageRequest) {
        return subAccountLovRepository.querySubAccount(subAccountDTO,pageRequest);
    }



}
