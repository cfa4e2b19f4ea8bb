/*
 * Manages the bid-opening records of RFx openers: it saves batches of opener rows, lists them,
 * sends an opener their password and checks the password they enter. Each lookup for the current
 * user matches a row by source header id, the logged-in user id and type "RFX". Stored passwords
 * are decrypted with EncryptionUtils.AES under a fixed key string before they are sent or
 * compared. A successful check hands the matched record to fixRfxStatus, which changes the RFx
 * status through the repositories and action domain service.
 */
package org.torraro.srm.source.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.torraro.core.util.EncryptionUtils;
import org.torraro.srm.share.domain.repository.SourceTemplateRepository;
import org.torraro.srm.share.infra.convertor.CommonConvertor;
import org.torraro.srm.share.infra.utils.MessageUtil;
import org.torraro.srm.source.api.dto.PasswordDTO;
import org.torraro.srm.source.api.dto.SourceOpenPasswordDTO;
import org.torraro.srm.source.app.service.SourceOpenPasswordService;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.SourceOpenPassword;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.torraro.srm.source.domain.repository.SourceOpenPasswordRepository;
import org.torraro.srm.source.domain.service.IRfxActionDomainService;
import org.torraro.srm.source.infra.constant.Constants;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SourceOpenPasswordServiceImpl implements SourceOpenPasswordService {

    @Autowired
    private SourceOpenPasswordRepository sourceOpenPasswordRepository;
    @Autowired
    private RfxHeaderRepository rfxHeaderRepository;
    @Autowired
    private SourceTemplateRepository sourceTemplateRepository;
    @Autowired
    private IRfxActionDomainService rfxActionDomainService;

    /**
     * The whole batch runs in one transaction, so an exception on any row, including a failed
     * uniqueness check, rolls back every row.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchInsertOrUpdate(List<SourceOpenPasswordDTO> sourceOpenPasswordDTOList) {
        if (CollectionUtils.isNotEmpty(sourceOpenPasswordDTOList)) {
            sourceOpenPasswordDTOList.forEach(sourceOpenPasswordDTO -> {
                SourceOpenPassword sourceOpenPassword = CommonConvertor.beanConvert(SourceOpenPassword.class, sourceOpenPasswordDTO);
                // A row with an id is an update of an existing record; a row without one is
                // checked for uniqueness and inserted.
                if (sourceOpenPassword.getOpenPasswordId() != null) {
                    /**
                     * 更新时不可更新非用户输入的字段,变量标志设置为null,即updateByPrimaryKeySelective不设置该字段
                     */
                    sourceOpenPassword.setTenantId(null);
                    sourceOpenPassword.setSourceHeaderId(null);
                    sourceOpenPassword.setSourceHeaderType(null);
                    sourceOpenPassword.setOpenUserId(null);
                    // 密码处理
                    sourceOpenPassword.generatePassword(sourceOpenPassword);
                    // 更新
                    sourceOpenPasswordRepository.updateByPrimaryKeySelective(sourceOpenPassword);
                } else {
                    // 唯一性校验
                    sourceOpenPassword.checkUniqueKey(sourceOpenPassword, sourceOpenPasswordRepository);
                    // 密码处理
                    sourceOpenPassword.generatePassword(sourceOpenPassword);
                    // 插入
                    sourceOpenPasswordRepository.insertSelective(sourceOpenPassword);
                }
            });
        }
    }

    /**
     * A filter DTO holding only tenant and header is built; PageHelper applies paging and sorting
     * to the query run inside the lambda.
     */
    @Override
    public Page<SourceOpenPasswordDTO> listRfxOpener(PageRequest pageRequest, Long tenantId, Long sourceHeaderId) {
        SourceOpenPasswordDTO sourceOpenPasswordDTO = new SourceOpenPasswordDTO();
        sourceOpenPasswordDTO.setTenantId(tenantId);
        sourceOpenPasswordDTO.setSourceHeaderId(sourceHeaderId);

        return PageHelper.doPageAndSort(pageRequest, () -> sourceOpenPasswordRepository.listRfxOpener(sourceOpenPasswordDTO));
    }


    /**
     * Plain pass-through to the repository by RFx header id.
     */
    @Override
    public List<SourceOpenPasswordDTO> selectRfxOpenerByRfxHeaderId(Long heardId) {
        return sourceOpenPasswordRepository.selectRfxOpenerByRfxHeaderId(heardId);
    }

    /**
     * Finds the current user's opener record, refuses users who are not openers or have no
     * password set, then sends the decrypted password by email and SMS; nothing is returned to the
     * caller.
     */
    @Override
    public void getPassword(Long headerId) {
        // The fields set on this probe entity are the match criteria for selectOne.
        SourceOpenPassword temp = new SourceOpenPassword();
        temp.setSourceHeaderId(headerId);
        temp.setOpenUserId(DetailsHelper.getUserDetails().getUserId());
        temp.setSourceHeaderType("RFX");
        PasswordDTO passwordDTO = new PasswordDTO();
        // 查询当前用户的开标人记录
        SourceOpenPassword sp = sourceOpenPasswordRepository.selectOne(temp);
        // 不是开标人员报错
        if (null == sp) {
            throw new CommonException("user.is.not.opener.error");
        }
        // 未设置密码报错
        if (Constants.DefaultFlagValue.DEFAULT_PWD_FLAG.equals(sp.getPasswordFlag())) {
            throw new CommonException("user.not.opend.password.error");
        }
        // 获取已开标密码
        String key = "AES_KEY_PLACEHOLDER";
        String secretKey = EncryptionUtils.AES.decrypt(sp.getOpenPassword(), key);
        passwordDTO.setOpenPassword(secretKey);
        // The header number and title fill the message template parameters.
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(headerId);
        // The phone comes from the opener user id of the matched record, while the email comes
        // from the logged-in user's details.
        String phone = this.rfxHeaderRepository.selectPhoneByOpenUserId(sp.getOpenUserId());
        Map<String, String> paramMap = new HashMap<>(4);
        paramMap.put("rfxNumber", rfxHeader.getRfxNum());
        paramMap.put("rfxTitle", rfxHeader.getRfxTitle());
        // feedEndTime holds the current time formatted as yyyy-MM-dd HH:mm:ss, not a time taken
        // from the RFx header.
        paramMap.put("feedEndTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        paramMap.put("password", secretKey);
        // Email and SMS share the same template code and the same parameter map, password
        // included.
        MessageUtil.emailAlarm(paramMap, DetailsHelper.getUserDetails().getEmail(), "SSRC.RFX_PASSWORD");
        MessageUtil.smsAlarm(paramMap, phone, "SSRC.RFX_PASSWORD");
    }

    /**
     * Only an opener who has not yet opened may proceed; the typed password is checked only when
     * the record's flag marks a password as set.
     */
    @Override
    public void checkOpenPassword(Long rfxHeaderId, String password) {
        SourceOpenPassword temp = new SourceOpenPassword();
        temp.setSourceHeaderId(rfxHeaderId);
        temp.setOpenUserId(DetailsHelper.getUserDetails().getUserId());
        temp.setSourceHeaderType("RFX");
        SourceOpenPassword sp = sourceOpenPasswordRepository.selectOne(temp);
        // 不是开标人员报错
        if (null == sp) {
            throw new CommonException("user.is.not.opener.error");
        }
        // 已开标报错
        if (Constants.DefaultFlagValue.OPENED_FLAG.equals(sp.getOpenedFlag())) {
            throw new CommonException("user.has.opened.error");
        }
        // 校验
        if (Constants.DefaultFlagValue.PASSWORD_FLAG.equals(sp.getPasswordFlag())) {
            String key = "AES_KEY_PLACEHOLDER";
            String secretKey = EncryptionUtils.AES.decrypt(sp.getOpenPassword(), key);
            // Fails when the stored or typed value is blank or when they differ, so two blank
            // values never pass.
            if (!StringUtils.isNotBlank(secretKey) || !StringUtils.isNotBlank(password) || !secretKey.equals(password)) {
                throw new CommonException("error.wrong_open_pw");
            }
            // The status is changed only after the passwords match.
            sp.fixRfxStatus(sp, sourceOpenPasswordRepository, rfxHeaderRepository, rfxActionDomainService);
        } else {
            // Without a set password no comparison is made, and the status change happens straight
            // away.
            sp.fixRfxStatus(sp, sourceOpenPasswordRepository, rfxHeaderRepository, rfxActionDomainService);
        }
    }

}
