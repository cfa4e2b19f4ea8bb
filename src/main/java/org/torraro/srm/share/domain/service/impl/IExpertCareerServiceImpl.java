/*
 * Saves an expert's career rows, tying each to the expert's id. insertOrUpdate inserts rows with a
 * null primary key and updates the rest; insert writes only the rows that have no key yet.
 */
package org.torraro.srm.share.domain.service.impl;

import org.torraro.srm.share.api.dto.ExpertDetailDto;
import org.torraro.srm.share.domain.repository.ExpertCareerRepository;
import org.torraro.srm.share.domain.service.IExpertCareerService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * (ExpertCareer)应用服务
 *
 */
@Component
public class IExpertCareerServiceImpl implements IExpertCareerService {
    
	@Autowired
	private ExpertCareerRepository expertCareerRepository;
    @Override
    public void insertOrUpdate(ExpertDetailDto dto){
    	dto.getExpertCareers().forEach(careerI->{
    		careerI.setExpertId(dto.getExpert().getExpertId());
    		// A null id is the only test for newness, so a row that carries an id not yet stored
    		// is sent to update rather than insert.
    		if (careerI.getExpertCareerId()==null) {
    			expertCareerRepository.insertSelective(careerI);
			}else {
				expertCareerRepository.updateByPrimaryKeySelective(careerI);
			}
    	});
    }
    @Override
    public void insert(ExpertDetailDto dto){
    	dto.getExpertCareers().forEach(careerI->{
    		careerI.setExpertId(dto.getExpert().getExpertId());
    		if (careerI.getExpertCareerId()==null) {
    			expertCareerRepository.insertSelective(careerI);
			}
    	});
    }
}
