/*
 * Application service for quotation (response) headers. It offers a detail query scoped by the
 * current user's organization, saving of attachment UUIDs together with a recomputed
 * submit-attachment flag, and a lookup that fails when the record is missing.
 */
package org.torraro.srm.source.app.service.impl;

import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.DetailsHelper;

import org.torraro.srm.share.infra.feign.HfleRemoteService;
import org.torraro.srm.source.api.dto.RfxQuotationHeaderDTO;
import org.torraro.srm.source.app.service.RfxQuotationHeaderService;
import org.torraro.srm.source.domain.entity.RfxQuotationHeader;
import org.torraro.srm.source.domain.repository.RfxQuotationHeaderRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * <p>
 * 应答单头表 应用服务默认实现
 * </p>
 */

@Service
public class RfxQuotationHeaderServiceImpl implements RfxQuotationHeaderService {

	@Autowired
	private RfxQuotationHeaderRepository rfxQuotationHeaderRepository;
	@Autowired
	private HfleRemoteService hfleRemoteService;

	@Override
	public RfxQuotationHeaderDTO selectQuotationHeaderByRfxQuotationHeaderId(Long tenantId, Long rfxQuotationHeaderId) {
		// The organization id comes from the logged-in user, not from the arguments, and is passed
		// to the query alongside tenantId.
		Long organizationId = DetailsHelper.getUserDetails().getOrganizationId();
		return rfxQuotationHeaderRepository.selectQuotationHeaderByRfxQuotationHeaderId(tenantId, rfxQuotationHeaderId, organizationId);
	}

	@Override
	public void saveAttachment(Long tenantId, RfxQuotationHeader rfxQuotationHeader) {
		if(null == rfxQuotationHeader || null == rfxQuotationHeader.getQuotationHeaderId()) {
			throw new CommonException("error.error");
		}
		// 检查数据
		RfxQuotationHeader selectRfxQuotationHeader = rfxQuotationHeaderRepository.selectByPrimaryKey(rfxQuotationHeader);
		if(null == selectRfxQuotationHeader) {
			throw new CommonException("quotation.header.not.found");
		}


		// 初始化验证，提交校验上传附件标志位
		rfxQuotationHeader.initSubmitAttachmentFlag(tenantId, selectRfxQuotationHeader, hfleRemoteService);

		// 更新
		rfxQuotationHeaderRepository.updateOptional(rfxQuotationHeader, "businessAttachmentUuid",
			"techAttachmentUuid", "submitAttachmentFlag");

    }

	@Override
	public RfxQuotationHeader findByPrimaryKey(Long quotationHeaderId) {
		RfxQuotationHeader rfxQuotationHeaderDB = rfxQuotationHeaderRepository.selectByPrimaryKey(quotationHeaderId);
		// A missing record throws an IllegalArgumentException with the message
		// quotation.header.not.found.
		Assert.notNull(rfxQuotationHeaderDB, "quotation.header.not.found");
		return rfxQuotationHeaderDB;
	}
}
