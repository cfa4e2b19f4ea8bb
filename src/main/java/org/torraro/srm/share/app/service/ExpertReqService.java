package org.torraro.srm.share.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.share.api.dto.ExpertReqDTO;
import org.torraro.srm.share.api.dto.ExpertReqDetailDto;
import org.torraro.srm.share.domain.entity.ExpertReq;

/**
 * (ExpertReq)应用服务
 *
 */
public interface ExpertReqService {
	
	/**
	 * 专家请求分页查询
	 * @param pageRequest  页码请求对象
	 * @param expertReqDTO 专家申请信息
	 * @return
	 */
    Page<ExpertReq> selectExpertReqAllByPage(PageRequest pageRequest, ExpertReqDTO expertReqDTO);
    
    /**
     * 如果查询到个人信息，则按个人信息查询，否则按看全部的审核界面查询
     * @param pageRequest  页码请求对象
	 * @param expertReqDTO 专家申请信息
     * @return
     */
    Page<ExpertReq> selectExpertReqAllByPageForPersonal(PageRequest pageRequest, ExpertReqDTO expertReqDTO);
    
    /**
     * 管理员查询全部记录
     * @param pageRequest  页码请求对象
     * @param expertReqDTO 专家申请信息
     * @return
     */
    Page<ExpertReq> selectExpertReqApproveAllByPage(PageRequest pageRequest, ExpertReqDTO expertReqDTO);

	/**
	 * 头行删除、删除对应附件
	 * @param expertReqId  头Id
	 * @param fileUrl 附件Id
	 */
    void deleteHeaderAndLineAndAction(Long expertReqId, Long fileUrl);

	/**
	 * 作废
	 * @param expertReq 专家申请信息
	 */
    void cancelInvoice(ExpertReq expertReq);

	/**
	 * 根据请求Id查询详情
	 * @param organizationId 组织Id
	 * @param expertReqId    请求Id
	 * @return
	 */
    ExpertReqDetailDto selectDetailById(Long organizationId, Long expertReqId);

	/**
	 * 新增专家请求
	 * @param expertReqDetailDto 专家申请信息
	 * @return
	 */
    Long saveExpertReq(ExpertReqDetailDto expertReqDetailDto);

	/**
	 * 新增数据校验，专家请求信息保存前校验是否有重复数据。
	 * @param expertReq 专家申请信息
	 */
    void checkExpertReq(ExpertReq expertReq);

	/**
	 * 提交
	 * @param expertReqDetailDto 专家申请信息
	 * @return ExpertReqDetailDto
	 */
	ExpertReqDetailDto submitInvoice(ExpertReqDetailDto expertReqDetailDto);

	/**
	 * 审批通过
	 * @param expertReq 专家申请信息
	 * @param organizationId 组织Id
	 * @return
	 */
	ExpertReq approveExpertReq(Long organizationId, ExpertReq expertReq);

	/**
	 * 审批拒绝
	 * @param organizationId 组织Id
	 * @param expertReq 专家申请信息
	 * @return
	 */
	ExpertReq rejectExpertReq(Long organizationId, ExpertReq expertReq);

	/**
	 * 提交
	 * @param organizationId 组织Id
	 * @param expertReqIds   请求信息Id
	 * @return
	 */
	Void submitHead(Long organizationId, List<Long> expertReqIds);
}
