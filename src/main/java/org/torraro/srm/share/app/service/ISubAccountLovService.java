/*
 * Declares a lookup-list contract that pages user accounts matching sub-account criteria.
 */
package org.torraro.srm.share.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.srm.share.api.dto.SubAccountDTO;
import org.torraro.srm.share.domain.entity.User;

/**
 * The criteria come before the PageRequest, and matches come back as User entities rather than a
 * DTO.
 */
public interface ISubAccountLovService {

	/**
	 * 根据条件查询子账户列表
	 *
	 * @param subAccountDto
	 * @param pageRequest 分页
	 * @return
	 */
	Page<User> querySubAccount(SubAccountDTO subAccountDto, PageRequest pageRequest);
}
