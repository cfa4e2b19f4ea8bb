/*
 * Reads and saves experts together with their fields, education, careers, attachments and
 * achievements. Details are looked up by tenant and expert id for maintenance, or by tenant and
 * user id for the personal view. Each lookup loads the header first, returns null if it is
 * missing, and then queries every child list by the found expert id. Paged lists are delegated to
 * the repository, with value-set codes translated by @ProcessLovValue. Saving writes the header
 * before handing the same DTO to each child service, so the children can use the header's id.
 */
package org.torraro.srm.share.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.srm.share.api.dto.ExpertDetailDto;
import org.torraro.srm.share.api.dto.ExpertReqDTO;
import org.torraro.srm.share.app.service.ExpertAttachmentService;
import org.torraro.srm.share.app.service.ExpertService;
import org.torraro.srm.share.domain.entity.Expert;
import org.torraro.srm.share.domain.entity.ExpertAchievement;
import org.torraro.srm.share.domain.entity.ExpertAttachment;
import org.torraro.srm.share.domain.entity.ExpertCareer;
import org.torraro.srm.share.domain.entity.ExpertEducation;
import org.torraro.srm.share.domain.entity.ExpertField;
import org.torraro.srm.share.domain.repository.ExpertAchievementRepository;
import org.torraro.srm.share.domain.repository.ExpertAttachmentRepository;
import org.torraro.srm.share.domain.repository.ExpertCareerRepository;
import org.torraro.srm.share.domain.repository.ExpertEducationRepository;
import org.torraro.srm.share.domain.repository.ExpertFieldRepository;
import org.torraro.srm.share.domain.repository.ExpertRepository;
import org.torraro.srm.share.domain.service.IExpertAchvService;
import org.torraro.srm.share.domain.service.IExpertAttachmentService;
import org.torraro.srm.share.domain.service.IExpertCareerService;
import org.torraro.srm.share.domain.service.IExpertEducationService;
import org.torraro.srm.share.domain.service.IExpertFieldService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 专家应用服务默认实现
 *
 */
@Service
public class ExpertServiceImpl implements ExpertService {

    @Autowired
    private ExpertRepository expertRepository;

    @Autowired
    private ExpertFieldRepository expertFieldRepository;

    @Autowired
    private ExpertEducationRepository expertEducationRepository;

    @Autowired
    private ExpertCareerRepository expertCareerRepository;

    @Autowired
    private ExpertAttachmentRepository expertAttachmentRepository;

    @Autowired
    private ExpertAchievementRepository expertAchievementRepository;

    /**
     * Attachments are read through this service rather than straight from the repository, in both
     * detail methods.
     */
    @Autowired
    private ExpertAttachmentService expertAttachmentService;

    @Autowired
    IExpertAchvService iExpertAchvService;

    @Autowired
    IExpertAttachmentService iExpertAttachmentService;

    @Autowired
    IExpertCareerService iExpertCareerService;

    @Autowired
    IExpertEducationService iExpertEducationService;

    @Autowired
    IExpertFieldService iExpertFieldService;

    @Override
    public ExpertDetailDto queryMaintainsDetail(Long tenantId, Long expertId) {
        // The tenant applies only to the header lookup. The child queries below filter by expertId
        // alone.
        Expert expert = expertRepository.queryMaintainsDetail(tenantId, expertId);
        if (expert == null) {
            return null;
        }
        ExpertField expertField = new ExpertField();
        expertField.setExpertId(expertId);
        // Fields use a dedicated selectById query, while education, careers and achievements use a
        // plain match on expertId.
        List<ExpertField> expertFields = expertFieldRepository.selectById(expertField);
        ExpertEducation expertEducation = new ExpertEducation();
        expertEducation.setExpertId(expertId);
        List<ExpertEducation> expertEducations = expertEducationRepository.select(expertEducation);
        ExpertCareer expertCareer = new ExpertCareer();
        expertCareer.setExpertId(expertId);
        List<ExpertCareer> expertCareers = expertCareerRepository.select(expertCareer);
        List<ExpertAttachment> attachments = expertAttachmentService.queryByExpertId(expertId);
        ExpertAchievement expertAchievement = new ExpertAchievement();
        expertAchievement.setExpertId(expertId);
        List<ExpertAchievement> expertAchievements = expertAchievementRepository.select(expertAchievement);
        // The argument order must match the ExpertDetailDto constructor: fields, education,
        // careers, attachments, achievements.
        return new ExpertDetailDto(expert, expertFields, expertEducations, expertCareers, attachments, expertAchievements);
    }

    @Override
    @ProcessLovValue
    public Page<Expert> queryPageAndSort(PageRequest pageRequest, ExpertReqDTO expertReqDTO) {
        return expertRepository.queryPageAndSort(pageRequest, expertReqDTO);
    }

    @Override
    @ProcessLovValue
    public Page<Expert> adminQueryPageAndSort(PageRequest pageRequest, ExpertReqDTO expertReqDTO) {
        return expertRepository.adminQueryPageAndSort(pageRequest, expertReqDTO);
    }

    @Override
    public ExpertDetailDto queryPersonalDetail(Long tenantId, Long userId) {
        // The expert is found through the user, so the children below are keyed by the id of the
        // expert that was found, not by a parameter.
        Expert expert = expertRepository.queryPersonalDetail(tenantId, userId);
        if (expert == null) {
            return null;
        }
        ExpertEducation expertEducation = new ExpertEducation();
        expertEducation.setExpertId(expert.getExpertId());
        List<ExpertEducation> expertEducations = expertEducationRepository.select(expertEducation);
        ExpertField expertField = new ExpertField();
        expertField.setExpertId(expert.getExpertId());
        List<ExpertField> expertFields = expertFieldRepository.selectById(expertField);
        ExpertCareer expertCareer = new ExpertCareer();
        expertCareer.setExpertId(expert.getExpertId());
        List<ExpertCareer> expertCareers = expertCareerRepository.select(expertCareer);
        ExpertAchievement expertAchievement = new ExpertAchievement();
        expertAchievement.setExpertId(expert.getExpertId());
        List<ExpertAchievement> expertAchievements = expertAchievementRepository.select(expertAchievement);
        List<ExpertAttachment> attachments = expertAttachmentService.queryByExpertId(expert.getExpertId());
        return new ExpertDetailDto(expert, expertFields, expertEducations, expertCareers, attachments, expertAchievements);
    }

    @Override
    public Long saveExpertDetail(ExpertDetailDto expertDetailDto) {
        // A null id inserts the header, and the id returned at the end is expected to be set on
        // the entity by the insert. Otherwise a selective update leaves null columns unchanged. No
        // transaction is declared on this method.
        if (expertDetailDto.getExpert().getExpertId() == null) {
            expertRepository.insertSelective(expertDetailDto.getExpert());
        } else {
            expertRepository.updateByPrimaryKeySelective(expertDetailDto.getExpert());
        }
        // The child services run after the header has been written, so each one can read the
        // header's id from the shared DTO.
        iExpertAchvService.insertOrUpdate(expertDetailDto);
        iExpertAttachmentService.insertOrUpdate(expertDetailDto);
        iExpertCareerService.insertOrUpdate(expertDetailDto);
        iExpertEducationService.insertOrUpdate(expertDetailDto);
        iExpertFieldService.insertOrUpdate(expertDetailDto);
        return expertDetailDto.getExpert().getExpertId();
    }
}
