package org.torraro.srm.source.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.share.api.dto.PrLineDTO;
import org.torraro.srm.share.api.dto.PreFullRfxHeaderDTO;
import org.torraro.srm.share.domain.vo.PrLineVO;
import org.torraro.srm.source.api.dto.CheckPriceHeaderDTO;
import org.torraro.srm.source.api.dto.FlowNodeDTO;
import org.torraro.srm.source.api.dto.HeaderQueryDTO;
import org.torraro.srm.source.api.dto.RfxDTO;
import org.torraro.srm.source.api.dto.RfxHeaderDTO;
import org.torraro.srm.source.api.dto.RfxItemBargainAssistantDTO;
import org.torraro.srm.source.api.dto.RfxLineItemDTO;
import org.torraro.srm.source.api.dto.RfxLineSupplierDTO;
import org.torraro.srm.source.api.dto.RfxQuotationHistoryDTO;
import org.torraro.srm.source.api.dto.RfxQuotationLineDTO;
import org.torraro.srm.source.api.dto.ThumbnailParamDTO;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxLineSupplier;
import org.torraro.srm.source.domain.entity.RfxQuotationHeader;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;
import org.torraro.srm.source.domain.vo.RfxFullHeader;

/**
 * (RfxHeader)应用服务
 *
 */
public interface RfxHeaderService {

    /**
     * 查询寻源单信息
     *
     * @param pageRequest 分页信息
     * @param tenantId    租户
     * @param queryDTO    查询条件
     * @return 寻源单列表
     */
    Page<RfxHeaderDTO> listRfxHeader(PageRequest pageRequest, Long tenantId, HeaderQueryDTO queryDTO);

    /**
     * 查询寻源单信息
     *
     * @param pageRequest 分页信息
     * @param tenantId    租户
     * @param queryDTO    查询条件
     * @return 寻源单列表
     */
    Page<RfxHeaderDTO> listOffLineRfxHeader(PageRequest pageRequest, Long tenantId, HeaderQueryDTO queryDTO);


    /**
     * 保存或修改头
     *
     * @param rfxHeader 寻源单
     * @return 保存后寻源单
     */
    RfxHeader saveOrUpdateHeader(RfxHeader rfxHeader);

    /**
     * 寻源单保存
     *
     * @param rfxFullHeader 寻源单
     * @return 寻源单
     */
    RfxFullHeader saveOrUpdateFullHeader(RfxFullHeader rfxFullHeader);

    /**
     * 寻源单头查询 - 工作台
     *
     * @param rfxHeaderId 寻源单头ID
     * @return 寻源单
     */
    RfxHeaderDTO selectRfxHeaderById(Long rfxHeaderId);

    /**
     * 报价情况 查询
     *
     * @param tenantId    租户ID
     * @param rfxHeaderId 头ID
     * @return 寻源供应商
     */
    List<RfxLineSupplierDTO> selectQuotationFeedback(Long tenantId, Long rfxHeaderId);

    /**
     * 整单发布
     *
     * @param tenantId      租户ID
     * @param rfxFullHeader 寻源单
     */
    void releaseRfx(Long tenantId, RfxFullHeader rfxFullHeader);

    /**
     * 查询寻源物料明细
     *
     * @param pageRequest 分页行
     * @param tenantId    租户ID
     * @param rfxHeaderId 寻源单ID
     * @param rfxLineItem 寻源行
     * @return 寻源单行项目列表
     */
    Page<RfxLineItemDTO> listRfxLineItem(PageRequest pageRequest, Long tenantId, Long rfxHeaderId, RfxLineItem rfxLineItem);

    /**
     * 复写行信息
     *
     * @param pageRequest 分页
     * @param tenantId    租户ID
     * @param rfxHeaderId 寻源单ID
     * @param rfxLineItem 寻源单行项目
     * @return 寻源供应商左行明细
     */
    Page<RfxLineItemDTO> listSupplierRfxItems(PageRequest pageRequest, Long tenantId, Long rfxHeaderId, RfxLineItem rfxLineItem);


    /**
     * 供应商列表信息
     *
     * @param pageRequest 分页
     * @param tenantId    租户ID
     * @param rfxHeaderId 寻源单头
     * @param itemId      行项目标识
     * @return 供应商头信息
     */
    Page<RfxLineSupplierDTO> listRfxLineSupplier(PageRequest pageRequest, Long tenantId, Long rfxHeaderId, Integer itemId);

    /**
     * 生成单据状态
     *
     * @param rfxHeaderId 寻源单ID
     * @return 单据状态
     */
    String generateRfxStatus(Long rfxHeaderId);

    /**
     * 报价明细行查询
     *
     * @param rfxHeaderId   寻源单ID
     * @param quotationLine 报价行
     * @param pageRequest   分页参数
     * @return 报价单物料行列表
     */
    Page<RfxQuotationLineDTO> detailBargain(Long rfxHeaderId, RfxQuotationLine quotationLine, PageRequest pageRequest);

    /**
     * 供应商订阅页面，寻源单信息查询列表
     *
     * @param pageRequest 分页器
     * @param rfxDTO      寻源单参数
     * @param tenantId    当前租户
     * @return 寻源单DTO列表
     */
    Page<RfxDTO> batchListRfx(PageRequest pageRequest, RfxDTO rfxDTO, Long tenantId);

    /**
     * 参与寻源
     *
     * @param tenantId  当前租户
     * @param rfxHeader 寻源单
     */
    void participateRfx(Long tenantId, RfxHeader rfxHeader);

    /**
     * 放弃参与
     *
     * @param tenantId  当前租户
     * @param rfxHeader 寻源单
     */
    void abandonRfx(Long tenantId, RfxHeader rfxHeader);

    /**
     * 保存报价
     *
     * @param tenantId         当前租户
     * @param rfxQuotationLine 报价单物料行列表
     */
    void saveBargain(Long tenantId, List<RfxQuotationLine> rfxQuotationLine);

    /**
     * 提交报价
     *
     * @param tenantId         当前租户
     * @param rfxQuotationLine 报价单物料行列表
     */
    void submitBargain(Long tenantId, List<RfxQuotationLine> rfxQuotationLine);

    /**
     * 确认比价
     *
     * @param tenantId           当前租户
     * @param rfxQuotationHeader 报价单头ID
     */
    void batchBargain(Long tenantId, Long rfxQuotationHeader);

    /**
     * 再次询价
     *
     * @param tenantId        当前租户
     * @param rfxLineSupplier 物料行供应商
     */
    void againInquiry(Long tenantId, Long rfxLineSupplier);

    /**
     * 保存首轮报价
     *
     * @param rfxQuotationHeaderId  报价头ID
     * @param checkPriceHeaderSaves 头
     */
    void checkPriceSave(Long rfxQuotationHeaderId, CheckPriceHeaderDTO checkPriceHeaderSaves);

    /**
     * 提交首轮报价
     *
     * @param organizationId        租户ID
     * @param rfxQuotationHeaderId  报价头ID
     * @param checkPriceHeaderSaves 头参数
     */
    void checkPriceSubmit(Long organizationId, Long rfxQuotationHeaderId, CheckPriceHeaderDTO checkPriceHeaderSaves);

    /**
     * 谈判操作
     *
     * @param pageRequest 分页参数
     * @param tenantId    租户ID
     * @param rfxHeaderId 寻源单ID
     * @return 供应商
     */
    Page<RfxLineSupplierDTO> listRfxBargainSuppliers(PageRequest pageRequest, Long tenantId, Long rfxHeaderId);

    /**
     * 审批报价
     *
     * @param pageRequest 分页参数
     * @param tenantId    租户id
     * @param rfxHeaderId 寻源单ID
     * @return 供应商
     */
    Page<RfxLineSupplierDTO> listRfxCheckSuppliers(PageRequest pageRequest, Long tenantId, Long rfxHeaderId);

    /**
     * 供应商寻源单头查询
     *
     * @param tenantId          租户ID
     * @param quotationHeaderId 比价头ID
     * @return 寻源供应商
     */
    RfxHeaderDTO selectSupplierRfxHeader(Long tenantId, Long quotationHeaderId);


    /**
     * 获取当前流程节点
     *
     * @param organizationId 租户ID
     * @param rfxHeaderId    比价头ID
     * @return 比价流程节点
     */
    List<FlowNodeDTO> getCurrentFlow(Long organizationId, Long rfxHeaderId);


    /**
     * 招标查询
     *
     * @param pageRequest 分页器
     * @param rfxDTO      寻源单参数
     * @param tenantId    当前租户
     * @return 寻源单DTO列表
     */
    Page<RfxDTO> listAllRfx(PageRequest pageRequest, RfxDTO rfxDTO, Long tenantId);

    /**
     * 招标查询
     *
     * @param pageRequest 分页信息
     * @param tenantId    租户
     * @param queryDTO    查询条件
     * @return 寻源单列表
     */
    Page<RfxHeaderDTO> listAllRfxHeader(PageRequest pageRequest, Long tenantId, HeaderQueryDTO queryDTO);


    /**
     * 控制明细表
     *
     * @param tenantId 租户id
     * @param rfxHeader 请求头
     * @param pageRequest 请求头分页信息
     * @return 分页信息
     */
    Page<RfxHeaderDTO> controlList(Long tenantId, RfxHeader rfxHeader,PageRequest pageRequest);

    /**
     * 寻源暂停
     *
     * @param organizationId 租户ID
     * @param rfxHeaderIds   头IDs
     * @param reason         原因
     */
    void pause(Long organizationId, List<Long> rfxHeaderIds, String reason);

    /**
     * 寻源恢复
     *
     * @param organizationId 组织ID
     * @param rfxHeaderIds   头IDs
     */
    void resume(Long organizationId, List<Long> rfxHeaderIds);

    /**
     * 调整日期
     *
     * @param organizationId 租户ID
     * @param rfxHeader      头信息
     */
    void adjustDate(Long organizationId, RfxHeader rfxHeader);

    /**
     * 关闭寻源
     *
     * @param organizationId 组织ID
     * @param rfxHeaderIds   头IDs
     * @param reason         原因
     */
    void close(Long organizationId, List<Long> rfxHeaderIds, String reason);

    /**
     * 新建供应商
     *
     * @param organizationId    租户ID
     * @param rfxLineSupplierId 供应商ID
     * @param rfxLineSupplier   供应商
     */
    void addSuppliers(Long organizationId, Long rfxLineSupplierId,RfxLineSupplier rfxLineSupplier);

    /**
     * 询价信息查询
     *
     * @param organizationId       租户ID
     * @param rfxHeaderIds         头IDs
     * @param quotationParamVoSave 报价头
     * @param historyDTOPageable   分页器
     * @return 询价信息
     */
    Page<RfxQuotationHistoryDTO> selectSupervisorHistory(Long organizationId, Long rfxHeaderIds, RfxQuotationHistoryDTO quotationParamVoSave, PageRequest historyDTOPageable);

    /**
     * 前端请求控制供应商的选择行
     *
     * @param organizationId    租户ID
     * @param rfxHeaderId       头ID
     * @param rfxLineSupplierId 供应商ID
     * @return 寻源单行项目
     */
    List<RfxLineItem> selectControlItems(Long organizationId, Long rfxHeaderId, Long rfxLineSupplierId);


    /**
     * 提交工作流
     *
     * @param rfxHeader 头
     */
    void checkApproved(RfxHeader rfxHeader);


    /**
     * 结果生成
     * @param quotationHeaders 报价单头列表
     */
    void resultsGenerator(List<RfxQuotationHeader> quotationHeaders);

    /**
     * 寻源单审批
     *
     * @param organizationId 租户ID
     * @param rfxHeaderId    寻源头ID
     * @return 寻源头
     */
    RfxHeader rfxApproval(Long organizationId, Long rfxHeaderId);

    /**
     * 寻源单审批驳回
     *
     * @param organizationId 租户ID
     * @param rfxHeaderId    寻源单ID
     * @return 请求单据
     */
    RfxHeader rfxReject(Long organizationId, Long rfxHeaderId);


    /**
     * 议价工作台
     *
     * @param organizationId  租户ID
     * @param rfxHeaderId     头ID
     * @param quotationNumber 报价次数
     * @param pageRequest     分页参数
     * @return 供应商报价信息
     */
    Page<RfxItemBargainAssistantDTO> bargainAssistant(Long organizationId, Long rfxHeaderId, String quotationNumber, PageRequest pageRequest);


    /**
     * 查询采购员倾向款项汇总
     *
     * @param organizationId       租户ID
     * @param rfxHeaderId          头ID
     * @param quotationParamVoSave 查询参数
     * @return  采购员询价倾向
     */
    String selectSupervisorTendency(Long organizationId, Long rfxHeaderId, RfxQuotationHistoryDTO quotationParamVoSave);

    /**
     * 设置报价结束日期
     *
     * @param organizationId    租户ID
     * @param rfxHeader         头IDs
     * @param attachmentUUID    附件UUID
     */
    void settingQuotationEndDate(Long organizationId, List<Long> rfxHeader, String attachmentUUID);


    /**
     * 在线询价详情
     *
     * @param organizationId  租户ID
     * @param quotationParam  向供应商传递的参数
     * @param pageRequest     分页参数
     * @return                报价单物料行列表
     */
    Page<RfxQuotationLineDTO> selectInquiryDetail(PageRequest pageRequest, Long organizationId, RfxQuotationLine quotationParam);

    /**
     * 离线询价详情
     *
     * @param pageRequest     分页参数
     * @param tenantId        租户ID
     * @param rfxHeaderId     头ID
     * @return                列表
     */
    Page<RfxQuotationLineDTO> selectOffLineInquiryDetail(PageRequest pageRequest, Long tenantId, Long rfxHeaderId);

    /**
     * 根据寻源单头 编辑启用状态查询寻源单头
     *
     * @param pageRequest             分页参数
     * @param searchPreRfxHeaderDTO   查询条件
     * @param tenantId                租户ID.
     * @return                        寻源单头列表 含寻源单行项目
     */
    Page<PrLineVO> listPreRfxHeaders(PageRequest pageRequest, PrLineDTO searchPreRfxHeaderDTO, Long tenantId);

    /**
     * 新增寻源方案
     *
     * @param tenantId              租户ID
     * @param preFullRfxHeaderFull  寻源方案参数
     * @return                      寻源单
     */
    RfxHeader listCreateRfxLineItem(Long tenantId, PreFullRfxHeaderDTO preFullRfxHeaderFull);


    /**
     * 一键生成最小图形
     *
     * @param tenantId       租户ID
     * @param thumbnailParam 参数
     * @return 缩略图参数列表
     */
    List<ThumbnailParamDTO> listThumbnail(Long tenantId, ThumbnailParamDTO thumbnailParam);


    /**
     * 根据头ID查询寻源单头
     *
     * @param rfxHeaderId 头ID
     * @return 寻源单头
     */
    RfxHeader selectSimpleRfxHeaderById(Long rfxHeaderId);

    /**
     * 更新寻源单头
     *
     * @param rfxHeader 寻源单头
     */
    void updateStatus(RfxHeader rfxHeader);

    /**
     * 校验回写评分
     *
     * @param organizationId 租户Id
     * @param rfxHeaderId    寻源单Id
     */
    void handDownToScore(Long organizationId, Long rfxHeaderId);
}
