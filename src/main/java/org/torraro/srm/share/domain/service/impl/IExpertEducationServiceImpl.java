/*
 * Saves an expert's education rows after giving each the expert's id. insertOrUpdate inserts
 * keyless rows and updates keyed ones through the selective repository calls; insert only adds the
 * keyless rows.
 */
package org.torraro.srm.share.domain.service.impl;

import org.torraro.srm.share.api.dto.ExpertDetailDto;
import org.torraro.srm.share.domain.repository.ExpertEducationRepository;
import org.torraro.srm.share.domain.service.IExpertEducationService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * (ExpertEducation)应用服务
 *
 */
@Component
public class IExpertEducationServiceImpl implements IExpertEducationService {
    
	@Autowired
	private ExpertEducationRepository expertEducationRepository;
    @Override
    public void insertOrUpdate(ExpertDetailDto dto){
    	dto.getExpertEducations().forEach(education->{
    		// The expert id comes from dto.getExpert(), which must already hold it. Rows are
    		// written in list order.
    		education.setExpertId(dto.getExpert().getExpertId());
    		if (education.getExpertEducationId()==null) {
    			expertEducationRepository.insertSelective(education);
			}else {
				expertEducationRepository.updateByPrimaryKeySelective(education);
			}
    	});
    }
    @Override
    public void insert(ExpertDetailDto dto){
    	dto.getExpertEducations().forEach(education->{
    		education.setExpertId(dto.getExpert().getExpertId());
    		// Rows that already have a key are left in the store as they are.
    		if (education.getExpertEducationId()==null) {
    			expertEducationRepository.insertSelective(education);
			}
    	});
    }
}
