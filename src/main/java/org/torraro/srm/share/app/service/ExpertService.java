/*
 * Declares the application-service contract for expert records: paged listing in a normal and an
 * administrator variant, a detail lookup by expert id or by user id, and saving a full
 * ExpertDetailDto.
 */
package org.torraro.srm.share.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.srm.share.api.dto.ExpertDetailDto;
import org.torraro.srm.share.api.dto.ExpertReqDTO;
import org.torraro.srm.share.domain.entity.Expert;

/**
 * Both paging methods take the same PageRequest and ExpertReqDTO pair and return Expert entities.
 * Both detail lookups take the organization id first and return the combined ExpertDetailDto, so
 * callers holding only a user id use queryPersonalDetail.
 */
public interface ExpertService {

	/**
	 * 查询专家请求详细信息
     * @param organizationId 组织Id
     * @param expertId 专家Id
     * @return
     */
	ExpertDetailDto queryMaintainsDetail(Long organizationId, Long expertId);
	
	/**
	 * 查询专家请求分页信息
     * @param pageRequest 页请求对象
     * @param  expertReqDTO 专家申请信息
     * @return
     */
	Page<Expert> queryPageAndSort(PageRequest pageRequest, ExpertReqDTO expertReqDTO);
	
	/**
	 * 管理员查询专家请求分页信息
     * @param  pageRequest 页请求对象
     * @param  expertReqDTO 专家申请信息
     * @return
     */
	Page<Expert> adminQueryPageAndSort(PageRequest pageRequest, ExpertReqDTO expertReqDTO);

	/**
	 * 专家详细信息保存
     * @param expertDetailDto 专家所有申请信息
     * @return
     */
	Long saveExpertDetail(ExpertDetailDto expertDetailDto);

	/**
	 * 根据userId 查询数据
     * @param organizationId 组织Id
     * @param  userId 
     * @return
     */
	ExpertDetailDto queryPersonalDetail(Long organizationId, Long userId);
	
}
