/*
 * Turns an expert application (ExpertReq) into live expert records. It sets the application's
 * status, creates the Expert header, and copies each kind of child row (fields, achievements,
 * career, education, attachments) from the application tables into the expert tables under the
 * expert's id. The header step links the expert to an IAM user through the remote HIAM service.
 * External experts get a new account with a generated password that is sent to them in a message;
 * internal experts have the expert role added to their existing user. The child copies need the
 * header's expert id, so the header comes first, and insertExpertReqAction records who acted on an
 * application.
 */
package org.torraro.srm.share.domain.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.DetailsHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.torraro.core.util.ResponseUtils;
import org.torraro.srm.share.api.dto.AssignRole;
import org.torraro.srm.share.api.dto.MemberRole;
import org.torraro.srm.share.api.dto.User;
import org.torraro.srm.share.domain.entity.Expert;
import org.torraro.srm.share.domain.entity.ExpertAchievement;
import org.torraro.srm.share.domain.entity.ExpertAchvReq;
import org.torraro.srm.share.domain.entity.ExpertAttachment;
import org.torraro.srm.share.domain.entity.ExpertAttachmentReq;
import org.torraro.srm.share.domain.entity.ExpertCareer;
import org.torraro.srm.share.domain.entity.ExpertCareerReq;
import org.torraro.srm.share.domain.entity.ExpertEducation;
import org.torraro.srm.share.domain.entity.ExpertEducationReq;
import org.torraro.srm.share.domain.entity.ExpertField;
import org.torraro.srm.share.domain.entity.ExpertFieldReq;
import org.torraro.srm.share.domain.entity.ExpertReq;
import org.torraro.srm.share.domain.entity.ExpertReqAction;
import org.torraro.srm.share.domain.repository.ExpertAchievementRepository;
import org.torraro.srm.share.domain.repository.ExpertAchvReqRepository;
import org.torraro.srm.share.domain.repository.ExpertAttachmentRepository;
import org.torraro.srm.share.domain.repository.ExpertAttachmentReqRepository;
import org.torraro.srm.share.domain.repository.ExpertCareerRepository;
import org.torraro.srm.share.domain.repository.ExpertCareerReqRepository;
import org.torraro.srm.share.domain.repository.ExpertEducationRepository;
import org.torraro.srm.share.domain.repository.ExpertEducationReqRepository;
import org.torraro.srm.share.domain.repository.ExpertFieldRepository;
import org.torraro.srm.share.domain.repository.ExpertFieldReqRepository;
import org.torraro.srm.share.domain.repository.ExpertRepository;
import org.torraro.srm.share.domain.repository.ExpertReqActionRepository;
import org.torraro.srm.share.domain.repository.ExpertReqRepository;
import org.torraro.srm.share.domain.service.IExpertService;
import org.torraro.srm.share.infra.feign.HiamRemoteService;
import org.torraro.srm.share.infra.utils.PasswordCreate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.srm.boot.platform.message.MessageHelper;
import org.srm.boot.platform.message.entity.SpfmMessageSender;

@Component
public class IExpertServiceImpl implements IExpertService {

    @Autowired
    private ExpertReqRepository expertReqRepository;

    @Autowired
    private ExpertRepository expertRepository;

    @Autowired
    private ExpertFieldRepository fieldRepository;

    @Autowired
    private ExpertFieldReqRepository fieldReqRepository;

    @Autowired
    private ExpertAchvReqRepository achvReqRepository;

    @Autowired
    private ExpertAchievementRepository achievementRepository;

    @Autowired
    private ExpertCareerRepository careerRepository;

    @Autowired
    private ExpertCareerReqRepository careerReqRepository;

    @Autowired
    private ExpertEducationRepository educationRepository;

    @Autowired
    private ExpertEducationReqRepository educationReqRepository;

    @Autowired
    private ExpertAttachmentRepository attachmentRepository;

    @Autowired
    private ExpertAttachmentReqRepository attachmentReqRepository;

    @Autowired
    private HiamRemoteService hiamRemoteService;

    @Autowired
    private ExpertReqActionRepository expertReqActionRepository;

    @Autowired
    private ObjectMapper objectMapper;

    @Autowired
    private MessageHelper messageHelper;

    /**
     * Base URL of the platform, passed only into the external-expert message so the recipient has
     * somewhere to log in.
     */
    @Value("${torraro.platform.url}")
    private String platformUrl;

    private static final Logger logger = LoggerFactory.getLogger(IExpertServiceImpl.class);

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ExpertReq changeExpertReqStatus(ExpertReq expertReq, String status) {
        expertReq.setExpertReqStatus(status);
        expertReqRepository.updateOptional(expertReq, "expertReqStatus", "remark");
        return expertReq;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Expert createExpertHeader(Long tenantId, ExpertReq expertReq) {
        // The role id is looked up for every expert type. Neither branch runs for a type other
        // than EXTERNAL or INTERNAL, and such an expert is inserted without any user or role work.
        Expert expert = new Expert(expertReq);
        // 查询专家角色
        Long roleId = expertRepository.selectExpertRole(tenantId);
        if ("EXTERNAL".equals(expert.getExpertType())) {
            // The returned user holds the id from the remote reply and the plain generated
            // password, which the message below needs.
            User user = createUser(tenantId, roleId, expert);
            expert.setUserId(user.getId());
            // 发送消息
            Map<String, String> args = new HashMap<>(3);
            args.put("userId", String.valueOf(user.getId()));
            args.put("organizationId", String.valueOf(tenantId));
            args.put("password", user.getPassword());
            args.put("loginName", user.getLoginName());
            args.put("platformUrl", platformUrl);
            messageHelper.sendMessage(new SpfmMessageSender(tenantId, "SSRC.EXPERT_PW_BACK", args));
        } else if ("INTERNAL".equals(expert.getExpertType())) {
            // 分配专家角色
            assignRoleList(tenantId, expert.getUserId(), roleId);
        }
        // The insert runs only after the branches so that an external expert's new userId is
        // stored with the header. If the insert fails, the transaction rolls back only the
        // database work; the remote account creation or role assignment has already happened.
        expertRepository.insertSelective(expert);
        return expert;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<ExpertField> createExpertField(Long expertReqId, Long expertId) {
        // Every field row of the application is copied. The new rows hold expertId, so this and
        // the following create methods need the id of a header that has already been created. An
        // application with no rows gives an empty list.
        List<ExpertFieldReq> expertFieldReqList = fieldReqRepository.select("expertReqId", expertReqId);
        List<ExpertField> expertFieldList = expertFieldReqList.stream()
                .map(expertFieldReq -> new ExpertField(expertFieldReq, expertId))
                .collect(Collectors.toList());
        fieldRepository.batchInsertSelective(expertFieldList);
        return expertFieldList;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<ExpertAchievement> createAchievement(Long expertReqId, Long expertId) {
        // Same copy pattern as createExpertField, applied to achievement rows.
        List<ExpertAchvReq> expertAchvReqs = achvReqRepository.select("expertReqId", expertReqId);
        List<ExpertAchievement> expertAchievements = expertAchvReqs.stream()
                .map(expertAchvReq -> new ExpertAchievement(expertAchvReq, expertId))
                .collect(Collectors.toList());
        achievementRepository.batchInsertSelective(expertAchievements);
        return expertAchievements;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<ExpertCareer> createCareer(Long expertReqId, Long expertId) {
        // Same copy pattern, applied to career rows.
        List<ExpertCareerReq> expertCareerReqList = careerReqRepository.select("expertReqId", expertReqId);
        List<ExpertCareer> expertCareerList = expertCareerReqList.stream()
                .map(expertAchvReq -> new ExpertCareer(expertAchvReq, expertId))
                .collect(Collectors.toList());
        careerRepository.batchInsertSelective(expertCareerList);
        return expertCareerList;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<ExpertEducation> createEducation(Long expertReqId, Long expertId) {
        // Same copy pattern, applied to education rows.
        List<ExpertEducationReq> educationReqList = educationReqRepository.select("expertReqId", expertReqId);
        List<ExpertEducation> expertEducationList = educationReqList.stream()
                .map(expertEducationReq -> new ExpertEducation(expertEducationReq, expertId))
                .collect(Collectors.toList());
        educationRepository.batchInsertSelective(expertEducationList);
        return expertEducationList;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<ExpertAttachment> createAttachment(Long expertReqId, Long expertId) {
        // Same copy pattern, applied to attachment rows. The rows are re-linked to expertId.
        List<ExpertAttachmentReq> attachmentReqs = attachmentReqRepository.select("expertReqId", expertReqId);
        List<ExpertAttachment> expertAttachments = attachmentReqs.stream()
                .map(expertAttachmentReq -> new ExpertAttachment(expertAttachmentReq, expertId))
                .collect(Collectors.toList());
        attachmentRepository.batchInsertSelective(expertAttachments);
        return expertAttachments;
    }

    @Override
    public void insertExpertReqAction(Long tenantId, ExpertReq expertReq) {
        // The acting user comes from the current security context, so this must run inside an
        // authenticated request.
        Long userId = DetailsHelper.getUserDetails().getUserId();
        ExpertReqAction expertReqAction = new ExpertReqAction(tenantId, userId, expertReq);
        expertReqActionRepository.insertSelective(expertReqAction);
    }

    private User createUser(Long organizationId, Long roleId, Expert expert) {
        // New passwords are drawn until one passes the platform's rule: 6 to 30 characters taken
        // from digits, letters and the symbols !@#$%^&*=, and not made only of digits, only of
        // letters, or only of those symbols. For example, "abcdef" is redrawn, while "abc123"
        // passes.
        String password = PasswordCreate.createPassword();
        while (!Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)(?![a-z]+$)(?![!@#$%^&*=]+$)[0-9A-Za-z!@#$%^&*=]{6,30}$", password)) {
            password = PasswordCreate.createPassword();
        }
        User user = new User(expert, password);
        // The new user gets the expert role as its only member role and as its default role, both
        // in organizationId.
        MemberRole memberRole = new MemberRole(organizationId, roleId);
        List<MemberRole> memberRoles = new ArrayList<>();
        memberRoles.add(memberRole);
        user.setMemberRoleList(memberRoles);
        user.setDefaultRoleId(roleId);
        // 创建用户
        String response = ResponseUtils.getResponse(hiamRemoteService.createUser(organizationId, user), String.class);
        try {
            user = objectMapper.readValue(response, User.class);
        } catch (IOException e) {
            // A parse failure becomes a CommonException. That exception rolls back the caller's
            // transaction, but the remote user already exists.
            throw new CommonException(e.getMessage());
        }
        // The generated plain password is set back onto the parsed user, whatever the reply held,
        // so the caller can send it to the expert.
        user.setPassword(password);
        return user;
    }

    private void assignRoleList(Long organizationId, Long userId, Long roleId) {
        // Grants a single role to a single user through the batch endpoint. The reply body is read
        // only through getResponse and its content is not used.
        AssignRole assignRole = new AssignRole(organizationId, userId, roleId);
        List<AssignRole> assignRoles = new ArrayList<>();
        assignRoles.add(assignRole);
        // 给用户分配角色
        ResponseUtils.getResponse(hiamRemoteService.batchMemberRoleAssignByMemberRoleList(organizationId, assignRoles), String.class);
    }
}
