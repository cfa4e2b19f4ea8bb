/*
 * Saves an expert's attachment rows. Both methods link every row to the expert's id and stamp it
 * with the current time and the current user's id. insertOrUpdate then inserts rows lacking a
 * primary key and updates the others by key, while insert writes only the new rows.
 */
package org.torraro.srm.share.domain.service.impl;

import io.choerodon.core.oauth.DetailsHelper;

import java.util.Date;

import org.torraro.srm.share.api.dto.ExpertDetailDto;
import org.torraro.srm.share.domain.repository.ExpertAttachmentRepository;
import org.torraro.srm.share.domain.service.IExpertAttachmentService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * (ExpertAttachment)应用服务
 *
 */
@Component
public class IExpertAttachmentServiceImpl implements IExpertAttachmentService {
    
	@Autowired
    private ExpertAttachmentRepository expertAttachmentRepository;
    @Override
    public void insertOrUpdate(ExpertDetailDto dto){
    	dto.getExpertAttachments().forEach(attachment->{
    		attachment.setExpertId(dto.getExpert().getExpertId());
    		// These values are stamped on updates too, so saving an existing attachment resets its
    		// upload date and uploader to those of this call.
    		attachment.setUploadDate(new Date());
    		attachment.setUploadUserId(DetailsHelper.getUserDetails().getUserId());
    		if (attachment.getExpertAttachmentId()==null) {
    			expertAttachmentRepository.insertSelective(attachment);
			}else {
				expertAttachmentRepository.updateByPrimaryKeySelective(attachment);
			}
    	});
    }
    @Override
    public void insert(ExpertDetailDto dto){
    	dto.getExpertAttachments().forEach(attachment->{
    		attachment.setExpertId(dto.getExpert().getExpertId());
    		attachment.setUploadDate(new Date());
    		attachment.setUploadUserId(DetailsHelper.getUserDetails().getUserId());
    		// Rows with an id are neither inserted nor updated, though their in-memory expert id,
    		// date and user were already changed above.
    		if (attachment.getExpertAttachmentId()==null) {
    			expertAttachmentRepository.insertSelective(attachment);
			}
    	});
    }
}
