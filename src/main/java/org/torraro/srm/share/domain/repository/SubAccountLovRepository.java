package org.torraro.srm.share.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.api.dto.SubAccountDTO;
import org.torraro.srm.share.domain.entity.User;

/**
 * <p>Description: User 数据库访问层
 */
public interface SubAccountLovRepository extends BaseRepository<User> {

    /**
     * 获取子账户信息
     *
     * @param subAccountDTO
     * @param pageRequest
     * @return
     */
    Page<User> querySubAccount(SubAccountDTO subAccountDTO, PageRequest pageRequest);

}
