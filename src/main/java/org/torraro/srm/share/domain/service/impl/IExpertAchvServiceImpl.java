/*
 * Saves an expert's achievement rows, linking each to the expert's id before writing it.
 * insertOrUpdate inserts rows without a primary key and updates the rest by key; insert handles
 * only the new rows.
 */
package org.torraro.srm.share.domain.service.impl;

import org.torraro.srm.share.api.dto.ExpertDetailDto;
import org.torraro.srm.share.domain.repository.ExpertAchievementRepository;
import org.torraro.srm.share.domain.service.IExpertAchvService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * (ExpertAchievement)应用服务
 *
 */
@Component
public class IExpertAchvServiceImpl implements IExpertAchvService {
    
	@Autowired
	private ExpertAchievementRepository expertAchievementRepository;
    @Override
    public void insertOrUpdate(ExpertDetailDto dto){
    	dto.getExpertAchievements().forEach(achv->{
    		// The expert id is read from the DTO, so the expert must already hold its id or every
    		// row gets a null expert id.
    		achv.setExpertId(dto.getExpert().getExpertId());
    		if (achv.getExpertAchievementId()==null) {
    			expertAchievementRepository.insertSelective(achv);
			}else {
				expertAchievementRepository.updateByPrimaryKeySelective(achv);
			}
    	});
    }
    @Override
    public void insert(ExpertDetailDto dto){
    	dto.getExpertAchievements().forEach(achv->{
    		achv.setExpertId(dto.getExpert().getExpertId());
    		// Rows that already have an id are skipped here, not updated, though the expert id has
    		// still been set on them in memory.
    		if (achv.getExpertAchievementId()==null) {
    			expertAchievementRepository.insertSelective(achv);
			}
    	});
    }
    
}
