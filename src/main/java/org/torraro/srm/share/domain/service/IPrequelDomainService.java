package org.torraro.srm.share.domain.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.Date;
import java.util.List;

import org.torraro.srm.share.api.dto.PrequalFullDTO;
import org.torraro.srm.share.api.dto.PrequalHeaderDTO;
import org.torraro.srm.share.api.dto.PrequalLineDTO;
import org.torraro.srm.share.api.dto.PrequalScoreDetailDTO;
import org.torraro.srm.share.domain.entity.PrequalHeader;
import org.torraro.srm.share.domain.entity.PrequalLine;
import org.torraro.srm.share.domain.entity.PrequalScoreAssign;
import org.torraro.srm.share.domain.entity.SourceTemplate;

/**
 * <p>
 * 资格预审 domain 层服务接口
 * </p>
 *
 */
public interface IPrequelDomainService {

    /**
     * <p>
     * 描述:根据创建询价单头或者投标头插入一条预算申请头
     *
     * @param sourceTemplate 寻源模板
     * @param prequalHeader  预算头
     */
    void insertOneByCreateRfxOrBidHeader(SourceTemplate sourceTemplate, PrequalHeader prequalHeader);


    /**
     * <p>
     * 描述:修改预审头
     *
     * @param prequalHeader 预算头
     */
    void updatePrequelHeader(PrequalHeader prequalHeader);

    /**
     * <p>
     * 描述:修改预算头，以及打分
     *
     * @param list            打分标准列表
     * @param prequalHeaderId 头部ID
     * @param prequalLineId   预算明细ID
     */
    void createOrUpdateScoreIndic(List<PrequalScoreAssign> list, Long prequalHeaderId, Long prequalLineId);

    /**
     * <p>
     * 描述:批量修改预算明细，新增预算明细
     *
     * @param prequalScoreDetailDTOList 预算明细list
     * @return
     */
    List<PrequalScoreDetailDTO> listPrequalScoreDetailsSave(List<PrequalScoreDetailDTO> prequalScoreDetailDTOList);

    /**
     * <p>
     * 描述:查询预算单位列表数据
     *
     * @param prequalHeaderDTO 查询预算信息
     * @param pageRequest      分页
     * @return
     */
    Page<PrequalLineDTO> listPrequalLines(PrequalHeaderDTO prequalHeaderDTO, PageRequest pageRequest);

    /**
     * <p>
     * 描述:批量更新预算明细数据
     *
     * @param prequelFullDTO 预算头信息DTO
     * @param headerId       尽调头ID
     * @return
     */
    Integer listUpdatePrequalLine(PrequalFullDTO prequelFullDTO, Long headerId);

    /**
     * <p>
     * 描述:批量提交/审批预算明细数据
     *
     * @param prequelFullDTO 预算头信息DTO
     * @return
     */
    Integer listSubmitPrequalLine(PrequalFullDTO prequelFullDTO);

    /**
     * <p>
     * 描述:创建打分明细
     *
     * @param prequalLine line
     */
    void createScoreDetail(PrequalLine prequalLine);

    /**
     * <p>
     * 描述: 如果无邀请单位修改为无效
     *
     * @param sourceTemplate 寻源模板
     * @param prequalHeader  预算头
     */
    void updatePrequelEndDate(SourceTemplate sourceTemplate, PrequalHeader prequalHeader);


    /**
     * <p>
     * 描述:删除预算
     *
     * @param organizationId   租户id
     * @param sourceTemplateId
     * @param prequalHeaderId  预算头
     * @param prequalLineId    预算明细
     */
    void deletePrequalLines(Long organizationId, Long sourceTemplateId, Long prequalHeaderId, String prequalLineId);


    /**
     * <p>
     * 描述:更新预算头信息
     *
     * @param sourceTemplate 寻源模板
     * @param date           截止日期
     * @param prequalHeader  预算头
     */
    void updatePrequelHeader(SourceTemplate sourceTemplate, Date date, PrequalHeader prequalHeader);

    /**
     * <p>
     * 描述:校验是否参与过预算
     *
     * @param sourceTemplateId
     * @param enterpriseId     预算明细
     */
    void participateCheck(Long sourceTemplateId, String enterpriseId);

    /**
     * 删除当前用户
     *
     * @param sourceTemplateId
     * @param organizationId
     * @param currentUserId
     * @param source
     */
    void updatePrequelHeaderByPrequelUserId(Long sourceTemplateId, Long organizationId, Long currentUserId, String source);
}
