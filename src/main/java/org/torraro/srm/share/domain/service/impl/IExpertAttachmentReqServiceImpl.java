/*
 * Reads and saves the attachment rows of an expert request. queryById hands the lookup to the
 * repository. insertOrUpdate links each row to the request id, stamps it with the current time and
 * the current user, then inserts rows with no primary key and updates the rest by key.
 */
package org.torraro.srm.share.domain.service.impl;

import io.choerodon.core.oauth.DetailsHelper;

import java.util.Date;
import java.util.List;

import org.torraro.srm.share.api.dto.ExpertReqDetailDto;
import org.torraro.srm.share.domain.entity.ExpertAttachmentReq;
import org.torraro.srm.share.domain.repository.ExpertAttachmentReqRepository;
import org.torraro.srm.share.domain.service.IExpertAttachmentReqService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * (ExpertAttachmentReq)应用服务
 *
 */
@Component
public class IExpertAttachmentReqServiceImpl implements IExpertAttachmentReqService {
    
	@Autowired
      private ExpertAttachmentReqRepository expertAttachmentReqRepository;

  @Override
  public List<ExpertAttachmentReq> queryById(Long expertReqId) {
    // Returns the list the repository gives for this request id, with no filtering added here.
    return expertAttachmentReqRepository.queryById(expertReqId);
  }
    @Override
    public void insertOrUpdate(ExpertReqDetailDto dto){
    	dto.getExpertAttachmentReqs().forEach(attachmentReq->{
    		attachmentReq.setExpertReqId(dto.getExpertReq().getExpertReqId());
    		// The date and user are set on every save, so an update also replaces the stored
    		// upload time and uploader with the current ones.
    		attachmentReq.setUploadDate(new Date());
    		attachmentReq.setUploadUserId(DetailsHelper.getUserDetails().getUserId());
    	if (attachmentReq.getExpertAttachmentReqId()==null) {
				expertAttachmentReqRepository.insertSelective(attachmentReq);
			}else {
				expertAttachmentReqRepository.updateByPrimaryKeySelective(attachmentReq);
			}	
    	});
    }
}
