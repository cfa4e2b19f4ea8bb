/*
 * Runs the request-for-quotation (RFx) header side of sourcing. It covers creating and releasing
 * an inquiry, supplier participation, bargaining, price comparison and approval, then pause,
 * resume, date adjustment and close, and it turns approved quotations into sourcing result rows.
 * Most methods load or build RfxHeader, line item, line supplier and quotation rows through
 * repositories. They leave most rules to domain services and to the entities' own validation
 * methods, then write back only chosen columns and log an action entry. Several flows chain
 * through self(): release calls the full-header save, and price-check submit calls save, approval
 * and result generation. State-changing methods are transactional with rollback on any Exception,
 * so a check that fails after a write undoes that write. Messages, workflow start and
 * requisition-line cancellation usually come last.
 */
package org.torraro.srm.source.app.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;

import io.choerodon.core.domain.Page;
import io.choerodon.core.domain.PageInfo;
import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.torraro.boot.platform.code.builder.CodeRuleBuilder;
import org.torraro.core.base.AopProxy;
import org.torraro.core.base.BaseConstants;
import org.torraro.core.message.Message;
import org.torraro.core.message.MessageAccessor;
import org.torraro.core.redis.RedisHelper;
import org.torraro.core.util.ResponseUtils;
import org.torraro.core.util.UUIDUtils;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.bid.api.dto.BiddingWorkDTO;
import org.torraro.srm.share.api.dto.ExternalSupplierDTO;
import org.torraro.srm.share.api.dto.PrLine;
import org.torraro.srm.share.api.dto.PrLineDTO;
import org.torraro.srm.share.api.dto.PreFullRfxHeaderDTO;
import org.torraro.srm.share.app.service.PrLineService;
import org.torraro.srm.share.domain.entity.EvaluateExpert;
import org.torraro.srm.share.domain.entity.PrequalHeader;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.domain.repository.EvaluateExpertRepository;
import org.torraro.srm.share.domain.repository.SourceTemplateRepository;
import org.torraro.srm.share.domain.service.IEvaluateDomainService;
import org.torraro.srm.share.domain.service.IPrequelDomainService;
import org.torraro.srm.share.domain.vo.PrLineVO;
import org.torraro.srm.share.domain.vo.RequestVO;
import org.torraro.srm.share.domain.vo.VariablesBeanDTO;
import org.torraro.srm.share.infra.feign.HfleRemoteService;
import org.torraro.srm.share.infra.feign.HwflRemoteService;
import org.torraro.srm.share.infra.feign.SpucRemoteService;
import org.torraro.srm.source.api.dto.CheckPriceDTO;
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
import org.torraro.srm.source.api.dto.RfxResultsDTO;
import org.torraro.srm.source.api.dto.SupplierQuotationPriceDTO;
import org.torraro.srm.source.api.dto.ThumbnailParamDTO;
import org.torraro.srm.source.app.service.QuotationDetailService;
import org.torraro.srm.source.app.service.RfxHeaderService;
import org.torraro.srm.source.app.service.RfxItemSupAssignService;
import org.torraro.srm.source.app.service.RfxQuotationLineService;
import org.torraro.srm.source.app.service.WebSocketService;
import org.torraro.srm.source.app.service.common.CheckCurrentUserPermission;
import org.torraro.srm.source.app.service.common.SendMessageHandle;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxItemSupAssign;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxLineSupplier;
import org.torraro.srm.source.domain.entity.RfxQuotationHeader;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;
import org.torraro.srm.source.domain.entity.SourceResult;
import org.torraro.srm.source.domain.repository.CommonQueryRepository;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.torraro.srm.source.domain.repository.RfxItemSupAssignRepository;
import org.torraro.srm.source.domain.repository.RfxLadderInquiryRepository;
import org.torraro.srm.source.domain.repository.RfxLineItemRepository;
import org.torraro.srm.source.domain.repository.RfxLineSupplierRepository;
import org.torraro.srm.source.domain.repository.RfxQuotationHeaderRepository;
import org.torraro.srm.source.domain.repository.RfxQuotationLineRepository;
import org.torraro.srm.source.domain.repository.SourceOpenPasswordRepository;
import org.torraro.srm.source.domain.repository.SourceResultRepository;
import org.torraro.srm.source.domain.service.IFlowNodeDomainService;
import org.torraro.srm.source.domain.service.IRfxActionDomainService;
import org.torraro.srm.source.domain.service.IRfxHeaderDomainService;
import org.torraro.srm.source.domain.service.IRfxLineItemDomainService;
import org.torraro.srm.source.domain.service.IRfxQuotationDomainService;
import org.torraro.srm.source.domain.vo.RfxFullHeader;
import org.torraro.srm.source.infra.constant.Constants;
import org.torraro.srm.source.infra.mapper.RfxLineItemMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.srm.common.convert.bean.BeanConvertor;

/**
 * 询价单头应用服务默认实现
 *
 */
@Service
public class RfxHeaderServiceImpl implements RfxHeaderService, AopProxy<RfxHeaderService> {
    @Autowired
    private RfxHeaderRepository rfxHeaderRepository;
    @Autowired
    private RfxLineItemRepository rfxLineItemRepository;
    @Autowired
    private RfxLineSupplierRepository rfxLineSupplierRepository;
    @Autowired
    private RfxItemSupAssignService rfxItemSupAssignService;
    @Autowired
    private CodeRuleBuilder codeRuleBuilder;
    @Autowired
    private IRfxActionDomainService actionDomainService;
    @Autowired
    private RfxQuotationLineService quotationLineService;
    @Autowired
    private IRfxQuotationDomainService rfxQuotationDomainService;
    @Autowired
    private IRfxActionDomainService rfxActionDomainService;
    @Autowired
    private IRfxHeaderDomainService rfxHeaderDomainService;
    @Autowired
    private RfxQuotationLineRepository rfxQuotationLineRepository;
    @Autowired
    private RfxQuotationHeaderRepository rfxQuotationHeaderRepository;
    @Autowired
    private SourceOpenPasswordRepository sourceOpenPasswordRepository;
    @Autowired
    private SourceTemplateRepository sourceTemplateRepository;
    @Autowired
    private IFlowNodeDomainService iFlowNodeDomainService;
    @Autowired
    private IRfxLineItemDomainService rfxLineItemDomainService;
    @Autowired
    private RfxItemSupAssignRepository rfxItemSupAssignRepository;
    @Autowired
    private SourceResultRepository sourceResultRepository;
    @Autowired
    private HfleRemoteService hfileRemoteService;
    @Autowired
    private RedisHelper redisHelper;
    @Autowired
    private WebSocketService webSocketService;
    @Autowired
    private SendMessageHandle sendMessageHandle;
    @Autowired
    private RfxLineItemMapper rfxLineItemMapper;
    @Autowired
    private HwflRemoteService hwflRemoteService;
    /**
     * Process definition id passed to the workflow service when the template's release approval
     * type is WFL. It comes from the srm.workflow.rfx-release-definition-id property, with the
     * literal after the colon used when the property is absent.
     */
    @Value("${srm.workflow.rfx-release-definition-id:SSRC_RFQ_APPROVE_TEST_2:18:51646}")
    private String rfxReleaseDefinitionId;
    @Autowired
    private IPrequelDomainService prequelDomainService;
    @Autowired
    private RfxLadderInquiryRepository rfxLadderInquiryRepository;
    @Autowired
    private CommonQueryRepository commonQueryRepository;
    @Autowired
    private CheckCurrentUserPermission checkCurrentUserPermission;
    @Autowired
    private IEvaluateDomainService evaluateDomainService;
    @Autowired
    private SpucRemoteService spucRemoteService;
    @Autowired
    private EvaluateExpertRepository evaluateExpertRepository;
    @Autowired
    private PrLineService prLineService;
    @Autowired
    private QuotationDetailService quotationDetailService;


    private static final Logger LOGGER = LoggerFactory.getLogger(RfxHeaderServiceImpl.class);


    /**
     * The organizationId from the path overwrites any tenant already in the query object, so
     * callers can't query another tenant through the body. Each row of the returned page is then
     * enriched in place by three per-row calls: sealed-quotation data from the open-password
     * repository, derived header properties, and evaluation data. The extra work therefore grows
     * with page size.
     */
    @Override
    public Page<RfxHeaderDTO> listRfxHeader(PageRequest pageRequest, Long organizationId,
                                            HeaderQueryDTO rfxHeaderParam) {
        rfxHeaderParam.setTenantId(organizationId);
        Page<RfxHeaderDTO> headerPage = rfxHeaderRepository.listRfxHeader(pageRequest, rfxHeaderParam);
        headerPage.getContent().forEach(header -> {
            header.initSealedQuotationInfo(sourceOpenPasswordRepository);
            header.setHeaderProperties();
            header.initEvaluation(evaluateDomainService);
        });
        return headerPage;
    }

    /**
     * Offline variant. It normalises the query with initQueryParam before querying and only
     * derives header properties per row. It skips the sealed-quotation and evaluation enrichment
     * that listRfxHeader does.
     */
    @Override
    public Page<RfxHeaderDTO> listOffLineRfxHeader(PageRequest pageRequest, Long organizationId, HeaderQueryDTO rfxHeaderParam) {
        rfxHeaderParam.setTenantId(organizationId);
        rfxHeaderParam.initQueryParam();
        Page<RfxHeaderDTO> headerPage = rfxHeaderRepository.listOffLineRfxHeader(pageRequest, rfxHeaderParam);
        headerPage.getContent().forEach(RfxHeaderDTO::setHeaderProperties);
        return headerPage;
    }


    /**
     * A header id of null or 0 both mean "new"; any other id takes the plain update branch. On
     * create, the template must exist, or Spring's Assert throws IllegalArgumentException with
     * error.source_template_id_not_found. The number comes from the SSRC.RFX_NUM code rule, and
     * auction rule, pretrial user and prequalification flag are copied from the template before
     * the insert, so they are stored by the same insert.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public RfxHeader saveOrUpdateHeader(RfxHeader rfxHeader) {
        if (rfxHeader.getRfxHeaderId() == null || rfxHeader.getRfxHeaderId().equals(0L)) {
            SourceTemplate sourceTemplate = sourceTemplateRepository.selectByPrimaryKey(rfxHeader.getTemplateId());
            Assert.notNull(sourceTemplate,"error.source_template_id_not_found");
            rfxHeader.setRfxNum(codeRuleBuilder.generateCode("SSRC.RFX_NUM",null));
            rfxHeader.initAuctionRule(sourceTemplate);
            rfxHeader.initPretrialUser(sourceTemplate);
            rfxHeader.initPreQualificationFlag(sourceTemplate);
            rfxHeaderRepository.insertSelective(rfxHeader);
            // Must follow insertSelective, because the prequalification header is built from
            // rfxHeader.getRfxHeaderId(), which was null or 0 before the insert. The template is
            // passed along so the prequalification row can follow the template's settings.
            prequelDomainService.insertOneByCreateRfxOrBidHeader(sourceTemplate,
                    new PrequalHeader(rfxHeader.getRfxHeaderId(), rfxHeader.getTenantId(), "RFX"));
            rfxActionDomainService.insertAction(rfxHeader,"CREATE",null);
        } else {
            // The update branch skips the template lookup, number generation, prequalification
            // creation and the CREATE action log. It only writes the header through the
            // repository's update.
            rfxHeaderRepository.updateRfxHeader(rfxHeader);
        }

        return rfxHeader;
    }

    /**
     * Expects a header that already has an id, normally created through saveOrUpdateHeader; a null
     * id fails with error.no_rfx_header_Id. The steps run in a fixed order: header checked against
     * its template, prequalification header updated, line items, suppliers, then experts and
     * scoring indicators, both saved with status SUBMITTED. Only after these child writes is the
     * quotation time window checked. Because the method rolls back on any Exception, a failing
     * time check undoes all the child rows written before it.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public RfxFullHeader saveOrUpdateFullHeader(RfxFullHeader rfxFullHeader) {
        RfxHeader header = rfxFullHeader.getRfxHeader();
        Assert.notNull(header.getRfxHeaderId(), "error.no_rfx_header_Id");
        PrequalHeader prequalHeader = rfxFullHeader.getPrequalHeader();
        List<RfxLineItem> itemList = rfxFullHeader.getRfxLineItemList();
        List<RfxLineSupplier> supplierList = rfxFullHeader.getRfxLineSupplierList();
        SourceTemplate sourceTemplate = sourceTemplateRepository.selectByPrimaryKey(header.getTemplateId());
        rfxHeaderDomainService.validRfxHeaderBeforeSave(header, sourceTemplate);
        prequelDomainService.updatePrequelHeader(sourceTemplate, header.getQuotationStartDate(), prequalHeader);
        //保存 询价单行
        rfxHeaderDomainService.processRfxLineItem(header, itemList);
        //保存供应商对象
        rfxHeaderDomainService.processRfxLineSupplier(header, supplierList);
        //保存 保存专家、评分项数据
        evaluateDomainService.createOrUpdateEvaluateExpert(rfxFullHeader.getRfxHeader().getTenantId(), rfxFullHeader.getEvaluateExperts(), "SUBMITTED");
        // The expert and indicator saves use the tenant of the header in the request, not a
        // separate parameter.
        evaluateDomainService.createOrUpdateEvaluateEvaluateIndic(rfxFullHeader.getRfxHeader().getTenantId(), rfxFullHeader.getEvaluateIndics(), "SUBMITTED");
        //校验 报价开始 报价结束时间
        header.validQuotationTime(sourceTemplate);
        //设置寻源下放时间
        header.setHandDownDate(header.getQuotationEndDate());
        // The header update comes last, so it persists the hand-down date copied from the
        // quotation end date on the line above together with the other header fields. It also runs
        // only after every earlier check has passed.
        rfxHeaderRepository.updateRfxHeader(header);
        rfxFullHeader.setRfxHeader(header);
        // Returns the same aggregate that was passed in, with its header reference reset to the
        // header object that was just updated.
        return rfxFullHeader;
    }


    /**
     * A null id fails fast with IllegalArgumentException carrying header.not.presence. Otherwise
     * the id is wrapped in a HeaderQueryDTO and the single-row query result is returned as is,
     * which may be null.
     */
    @Override
    public RfxHeaderDTO selectRfxHeaderById(Long rfxHeaderId) {
        Assert.notNull(rfxHeaderId, "header.not.presence");
        return rfxHeaderRepository.selectOneRfxHeader(new HeaderQueryDTO(rfxHeaderId));
    }

    /**
     * The RfxLineSupplier built here is both the query filter and the object whose checkUuids call
     * asks the file service which rows' attachment UUIDs exist. The resulting map is then used per
     * row to set an attachment flag.
     */
    @Override
    public List<RfxLineSupplierDTO> selectQuotationFeedback(Long organizationId, Long rfxHeaderId) {
        RfxLineSupplier lineSupplier = new RfxLineSupplier();
        lineSupplier.setTenantId(organizationId);
        lineSupplier.setRfxHeaderId(rfxHeaderId);
        List<RfxLineSupplierDTO> rfxLineSuppliers = rfxLineSupplierRepository.selectQuotationFeedback(lineSupplier);
        Map<String, Boolean> checkUuidMap = lineSupplier.checkUuids(organizationId, rfxLineSuppliers,this.hfileRemoteService);
        // Counts rows whose quotationStatus is QUOTED and writes the same count, as a string, onto
        // every row. For example, with 5 suppliers of which 3 have quoted, every one of the 5 rows
        // gets "3".
        long quotationCount = rfxLineSuppliers.stream()
                .filter(rfxLineSupplier -> "QUOTED".equals(rfxLineSupplier.getQuotationStatus())).count();
        rfxLineSuppliers.forEach(rfxLineSupplier -> {
            rfxLineSupplier.setQuotationLineNumber(String.valueOf(quotationCount));
            rfxLineSupplier.initAttachmentFlag(checkUuidMap);
        });
        return rfxLineSuppliers;
    }

    /**
     * Release pipeline. The order is: header and template checks, release initialisation and total
     * cost, full save, expert checks, ladder-price check, item-supplier assignment check, then the
     * ISSUE action log. Only after that does the approval type decide between starting a workflow,
     * stopping, or running purchase execution and sending mails. All of it is one transaction with
     * rollback on any Exception, so a failure in any later check also undoes the save.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void releaseRfx(Long organizationId, RfxFullHeader rfxFullHeader) {
        //校验RFx头id不为空
        RfxHeader rfxHeader = rfxFullHeader.getRfxHeader();
        // A missing header id fails with IllegalArgumentException header.not.presence before any
        // template lookup.
        Assert.notNull(rfxHeader.getRfxHeaderId(), "header.not.presence");
        // 增加非空校验
        SourceTemplate sourceTemplate = sourceTemplateRepository.selectByPrimaryKey(rfxHeader.getTemplateId());
        // The template drives every later decision in this method (expert score type, release and
        // result approval types), so a missing template is rejected at once.
        Assert.notNull(sourceTemplate,"source.template.not.found");
        
        //发布询价单校验 释放前校验
        rfxFullHeader.getRfxHeader().beforeReleaseCheck(rfxFullHeader,sourceTemplate);
        //初始化询价单头
        rfxFullHeader.getRfxHeader().initRfxReleaseInfo(sourceTemplate.getResultApproveType());
        // The total cost is computed from the line items in the request, not from stored rows, and
        // is set on the header before the save so the save writes it.
        rfxFullHeader.getRfxHeader().initTotalCoast(rfxFullHeader.getRfxLineItemList());
        //保存询价单信息
        RfxFullHeader rtnFullHeader = self().saveOrUpdateFullHeader(rfxFullHeader);
        // 专家打分方式为线上时，校验专家及评分项信息
        if ("ONLINE".equals(sourceTemplate.getExpertScoreType())) {
            // Experts are only required when the template's expert score type is ONLINE. A null
            // expert block then fails with error.leader_flag_at_least_one, and the leader check
            // and indicator weight check follow.
            BiddingWorkDTO biddingWorkDto = rfxFullHeader.getEvaluateExperts();
            Assert.notNull(biddingWorkDto,"error.leader_flag_at_least_one");
            biddingWorkDto.checkEvaluateExpertLeader(sourceTemplate);
            //校验评分组长有且仅有一个
            validateEvaluateLeaderFlag(biddingWorkDto, organizationId);
            biddingWorkDto.checkoutWeight(rfxFullHeader.getEvaluateIndics(), sourceTemplate);
        }
        // Runs against the saved aggregate, because validateLadderInquiry compares the line items
        // with ladder rows already stored for this header.
        validateLadderInquiry(rtnFullHeader);
        //校验供应商与行项目的分配
        rfxHeaderDomainService.removeOrValidRfxItemSupAssign(rfxFullHeader);
        // The ISSUE action is logged before the approval-type branch, so it is recorded in every
        // path, including the ones that return early.
        actionDomainService.insertAction(rfxFullHeader.getRfxHeader(), "ISSUE", null);
        //发布时，判断发布审批类型是否为WFL 如果是，则开启工作流审批， 如果不是，则否
        if ("WFL".equals(sourceTemplate.getReleaseApproveType())) {
            // With WFL release approval, the method starts the workflow and returns. Purchase
            // execution and the password and release mails are not run by this method in that
            // case; rfxApproval later moves the header to IN_QUOTATION.
            wFLApproveRFQ(rfxHeader.getTenantId(), rfxHeader.getRfxHeaderId());
            return;
        }
        //结果审批类型为外部时，不往下执行
        if ("EXTERNAL".equals(sourceTemplate.getResultApproveType())) {
            // With EXTERNAL result approval, the method also stops here, after the ISSUE log, and
            // skips the final three steps.
            return;
        }
        // Reached only when release approval is not WFL and result approval is not EXTERNAL. Line
        // items are marked for purchase execution, then the opening-password mail and the release
        // notice are sent for the saved header.
        rfxLineItemDomainService.batchPurchaseExecutionInLine(rtnFullHeader.getRfxLineItemList());
        sendMessageHandle.sendPasswordMailToOpener(rtnFullHeader.getRfxHeader());
        sendMessageHandle.sendMessageForRelease(rtnFullHeader.getRfxHeader());
    }

    /**
     * 阶梯报价校验
     *
     * @param rfxFullHeader 头行集合对象
     */
    private void validateLadderInquiry(RfxFullHeader rfxFullHeader) {
        // Every line flagged for ladder inquiry must already have at least one stored ladder-price
        // row. Set.add returns true only when the id was absent from the set of ids that have
        // ladder rows. For example, with existIds = {10}, a flagged item 10 gives add false and
        // passes, while a flagged item 11 gives add true and throws
        // error.current_ladder_price_not_null. Unflagged items are never looked at. The set
        // returned by the repository is modified as a side effect.
        List<RfxLineItem> rfxLineItemList = rfxFullHeader.getRfxLineItemList();
        Set<Long> existIds = rfxLadderInquiryRepository.selectExistIds(rfxFullHeader.getRfxHeader().getRfxHeaderId());
        rfxLineItemList.forEach(rfxLineItem -> {
            if (BaseConstants.Flag.YES.equals(rfxLineItem.getLadderInquiryFlag())) {
                if (existIds.add(rfxLineItem.getRfxLineItemId())) {
                    throw new CommonException("error.current_ladder_price_not_null");
                }
            }
        });
    }


    /**
     * 启动询价单发布审批工作流
     *
     * @param tenantId
     * @param rfxHeaderId
     */
    private void wFLApproveRFQ(Long tenantId, Long rfxHeaderId) {
        // The workflow's business key is the header id as a string. Two variables are passed:
        // organizationId and rfxHeaderId, each turned into a string by concatenation, so a null id
        // would become the text "null". The process is started in the name of the logged-in user's
        // username.
        RequestVO requestVO = new RequestVO();
        requestVO.setProcessDefinitionId(rfxReleaseDefinitionId);
        requestVO.setBusinessKey(String.valueOf(rfxHeaderId));

        List<VariablesBeanDTO> variablesBeanDTOS = new ArrayList<>(2);
        VariablesBeanDTO variablesBeanDTO = new VariablesBeanDTO();
        variablesBeanDTO.setName("organizationId");
        variablesBeanDTO.setValue(tenantId + "");
        variablesBeanDTOS.add(variablesBeanDTO);
        VariablesBeanDTO variablesBeanDTO1 = new VariablesBeanDTO();
        variablesBeanDTO1.setName("rfxHeaderId");
        variablesBeanDTO1.setValue(rfxHeaderId + "");
        variablesBeanDTOS.add(variablesBeanDTO1);
        requestVO.setVariables(variablesBeanDTOS);
        hwflRemoteService.startUpWorkFlow(tenantId, DetailsHelper.getUserDetails().getUsername(), requestVO);
    }


    /**
     * Tenant and header id from the path are written onto the filter entity, overriding any values
     * in the request, before the paged line-item query.
     */
    @Override
    public Page<RfxLineItemDTO> listRfxLineItem(PageRequest pageRequest, Long organizationId, Long rfxHeaderId, RfxLineItem rfxLineItem) {
        rfxLineItem.setTenantId(organizationId);
        rfxLineItem.setRfxHeaderId(rfxHeaderId);
        return rfxLineItemRepository.listRfxLineItem(pageRequest, rfxLineItem);
    }

    @Override
    public Page<RfxLineItemDTO> listSupplierRfxItems(PageRequest pageRequest, Long tenantId, Long rfxHeaderId, RfxLineItem rfxLineItem) {
        // The header must exist (header.not.presence), because its source method is copied into
        // the filter. The supplier tenant filter is taken from the logged-in user's organization,
        // not from a parameter.
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(rfxHeaderId);
        Assert.notNull(rfxHeader, "header.not.presence");
        rfxLineItem.setTenantId(tenantId);
        rfxLineItem.setRfxHeaderId(rfxHeaderId);
        rfxLineItem.setSourceMethod(rfxHeader.getSourceMethod());
        rfxLineItem.setSupplierTenantId(DetailsHelper.getUserDetails().getOrganizationId());
        return rfxLineItemRepository.supplierRfxLineItems(pageRequest, rfxLineItem);
    }

    @Override
    public Page<RfxLineSupplierDTO> listRfxLineSupplier(PageRequest pageRequest, Long organizationId, Long rfxHeaderId, Integer appendFlag) {
        // The append flag goes straight into the filter constructor alongside header and tenant.
        // After the query, the scan-visibility flags on the page are rewritten by checkIsShowScan.
        Page<RfxLineSupplierDTO> rfxLineSupplierDTOS = rfxLineSupplierRepository.listRfxLineSupplier(pageRequest,
                new RfxLineSupplier(rfxHeaderId, organizationId, appendFlag));
        checkIsShowScan(organizationId, rfxLineSupplierDTOS);
        return rfxLineSupplierDTOS;
    }

    /**
     * The status returned here is derived by the DTO's generateRfxStatus rather than read from the
     * stored column. pause, adjustDate, addSuppliers, checkPriceSubmit and getCurrentFlow all
     * decide on this derived value.
     */
    @Override
    public String generateRfxStatus(Long refHeaderId) {
        RfxHeaderDTO rfxHeaderDTO = selectRfxHeaderById(refHeaderId);
        return rfxHeaderDTO.generateRfxStatus();
    }

    /**
     * Same derivation as generateRfxStatus, but the header is loaded through
     * selectOneByRfxHeaderId and without the null-id assertion that selectRfxHeaderById applies.
     */
    public String generateRfxStatusSupplier(Long rfxHeaderId) {
        RfxHeaderDTO rfxHeaderDTO = rfxHeaderRepository.selectOneByRfxHeaderId(new HeaderQueryDTO(rfxHeaderId));
        return rfxHeaderDTO.generateRfxStatus();
    }

    @Override
    public Page<RfxQuotationLineDTO> detailBargain(Long tenantId, RfxQuotationLine rfxBargain, PageRequest pageRequest) {
        // The tenant is written onto the quotation-line filter, which is then passed unchanged to
        // the quotation line service for the paged query.
        rfxBargain.setTenantId(tenantId);
        return quotationLineService.selectAllQuotationByRfxHeader(rfxBargain, pageRequest);
    }

    @Override
    public void saveBargain(Long tenantId, List<RfxQuotationLine> rfxQuotationLineLists) {
        // saveBargain, submitBargain and batchBargain hand their arguments straight to the
        // quotation line service. This class adds no checks or logging of its own for them.
        quotationLineService.saveBargain(tenantId, rfxQuotationLineLists);
    }

    @Override
    public void submitBargain(Long tenantId, List<RfxQuotationLine> rfxQuotationLineLists) {
        quotationLineService.submitBargain(tenantId, rfxQuotationLineLists);
    }

    @Override
    public void batchBargain(Long tenantId, Long rfxHeaderId) {
        quotationLineService.batchBargain(tenantId, rfxHeaderId);

    }

    /**
     * 比价保存
     *
     * @param organizationId
     * @param checkPriceHeaderDTO
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void checkPriceSave(Long organizationId, CheckPriceHeaderDTO checkPriceHeaderDTO) {
        //数字类型取值及标识校验
        checkPriceHeaderDTO.checkNums();
        // The header's totalCost and costRemark are written first, and only those two columns. The
        // write happens before any line is validated, but since the method rolls back on any
        // Exception, a later validation failure undoes it too.
        rfxHeaderRepository.updateOptional(new RfxHeader(checkPriceHeaderDTO), "totalCost", "costRemark");
        List<CheckPriceDTO> checkPriceDTOLineList = checkPriceHeaderDTO.getCheckPriceDTOLineList();
        // With a null or empty line list, the method ends after the header update.
        if (CollectionUtils.isNotEmpty(checkPriceDTOLineList)) {
            // Four accumulators: every quotation line to update, line items whose selection
            // strategy changes, ids of items compared by supplier, and supplier-type quotation
            // lines for the header-level allotted quantity check.
            List<RfxQuotationLine> totalQuotationLine = new ArrayList<>();
            List<RfxLineItem> rfxLineItems = new ArrayList<RfxLineItem>();
            List<Long> rfxLineItemIds = new ArrayList<>();
            List<RfxQuotationLine> rfxQuotationLines = new ArrayList<>();

            for (CheckPriceDTO checkPriceDTO : checkPriceDTOLineList) {
                //参数校验
                checkPriceDTO.validationParam();
                // 未传报价行时，根据行项目id查询建议的报价行
                if(CollectionUtils.isEmpty(checkPriceDTO.getQuotationLineList())){
                    // A comparison line sent without quotation lines gets the stored suggested
                    // quotation lines for its item. This means the strategy checks and the batch
                    // update below always work on a concrete list.
                    List<RfxQuotationLine> rfxQuotationLineQueryList = rfxQuotationLineRepository.querySuggestedQuotationByItem(checkPriceHeaderDTO.getRfxHeaderId(),
                            checkPriceDTO.getRfxLineItemId(), organizationId);
                    checkPriceDTO.setQuotationLineList(rfxQuotationLineQueryList);
                }
                //如果是供应商 汇总供应商的报价行
                if ("SUPPLIER".equals(checkPriceDTO.getType())) {
                    // Supplier-type lines are gathered separately so the allotted-quantity check
                    // after the loop can look across all suppliers at once.
                    rfxQuotationLines.addAll(checkPriceDTO.getQuotationLineList());
                }
                //比价策略校验
                checkPriceDTO.validationStrategy();
                // The per-line allotted-quantity check reads stored line items through the
                // repository passed in.
                checkPriceDTO.validationAllottedQuantity(rfxLineItemRepository);
                //整合待更新的报价行
                totalQuotationLine.addAll(checkPriceDTO.getQuotationLineList());
                //处理行对象
                if ("ITEM".equals(checkPriceDTO.getType())) {
                    // For ITEM comparisons, the line item update, including its selection
                    // strategy, is built directly from the comparison DTO.
                    rfxLineItems.add(new RfxLineItem(checkPriceDTO));
                }
                // For SUPPLIER comparisons, only the distinct item ids of that DTO's quotation
                // lines are kept here; their strategies are set after the loop. distinct works per
                // DTO, so two supplier DTOs covering the same item add its id twice.
                if ("SUPPLIER".equals(checkPriceDTO.getType())) {
                    //按供应商比价时， 需要同时更新行项目的比价策略
                    rfxLineItemIds.addAll(checkPriceDTO.getQuotationLineList().stream().map(RfxQuotationLine::getRfxLineItemId).distinct().collect(Collectors.toList()));
                }
                //按明细比价时，按行项目汇总比价策略
                if ("DETAIL".equals(checkPriceDTO.getType())) {
                    // DETAIL comparisons produce one line item update per distinct item among the
                    // quotation lines. For lines on items 7, 7 and 9, there are two updates. Item
                    // 7 takes the selection strategy and the item object version number from its
                    // first line in list order, since groupingBy keeps encounter order inside each
                    // group.
                    Map<Long, List<RfxQuotationLine>> collect = checkPriceDTO.getQuotationLineList().stream().collect(Collectors.groupingBy(RfxQuotationLine::getRfxLineItemId));
                    for (Map.Entry<Long, List<RfxQuotationLine>> entry : collect.entrySet()) {
                        RfxLineItem rfxLineItem = new RfxLineItem();
                        rfxLineItem.setRfxLineItemId(entry.getKey());
                        rfxLineItem.setSelectionStrategy(entry.getValue().get(0).getSelectionStrategy());
                        rfxLineItem.setObjectVersionNumber(entry.getValue().get(0).getItemObjectVersionNumber());
                        rfxLineItems.add(rfxLineItem);
                    }
                }
                // The suggested flags are updated last, after every check on this DTO has passed.
                checkPriceDTO.updateSuggestedFlag();
            }
            // 行项目分配数量校验
            checkPriceHeaderDTO.validationAllottedQuantity(rfxQuotationLines,rfxLineItemRepository);
            // For example, supplier item ids [7, 9] are joined to "7,9". The stored items are
            // loaded, forced to the RECOMMENDATION strategy and added to the line item updates,
            // next to any ITEM or DETAIL updates.
            if (CollectionUtils.isNotEmpty(rfxLineItemIds)) {
                String ids = rfxLineItemIds.stream().map(Object::toString).collect(Collectors.joining(","));
                List<RfxLineItem> supplierItems = rfxLineItemRepository.selectByIds(ids);
                for (RfxLineItem rfxLineItem : supplierItems) {
                    rfxLineItem.setSelectionStrategy("RECOMMENDATION");
                }
                rfxLineItems.addAll(supplierItems);
            }
            // Only suggested lines (flag YES) are stamped with the current user as suggestedBy.
            // Other lines are not changed by this step.
            totalQuotationLine.forEach(rfxQuotationLine -> {
                if (BaseConstants.Flag.YES.equals(rfxQuotationLine.getSuggestedFlag())) {
                    rfxQuotationLine.setSuggestedBy(DetailsHelper.getUserDetails().getUserId());
                }
            });
            //批量修改行、报价单行项目数据
            rfxLineItemRepository.batchUpdateOptional(rfxLineItems, "selectionStrategy");
            // Line items are updated only in selectionStrategy, and quotation lines only in these
            // five columns. Other fields carried on the objects, such as those copied from
            // queries, are not written.
            rfxQuotationLineRepository.batchUpdateOptional(totalQuotationLine, "priceBatchQuantity", "allottedQuantity",
                    "suggestedFlag", "suggestedBy", "suggestedRemark");
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void checkPriceSubmit(Long organizationId, Long rfxHeaderId, CheckPriceHeaderDTO checkPriceHeaderDTO) {
        // Saves first through self(), then checks the stored strategies of the header's line
        // items. A failure in any later step rolls back the save as well.
        self().checkPriceSave(organizationId, checkPriceHeaderDTO);
        rfxHeaderDomainService.validStrategyLineItems(organizationId, rfxHeaderId);
        List<CheckPriceDTO> checkPriceDTOList = checkPriceHeaderDTO.getCheckPriceDTOLineList();
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(rfxHeaderId);
        // The stored status is replaced with the derived status before validationCheckPriceStatus,
        // so the check sees the same status the rest of the service uses.
        rfxHeader.setRfxStatus(generateRfxStatus(rfxHeaderId));
        rfxHeader.validationCheckPriceStatus();
        // Every comparison line must also pass its submit-time strategy check. This reuses the
        // request list and assumes it is not null.
        for (CheckPriceDTO checkPriceDTO: checkPriceDTOList){
            checkPriceDTO.validationSubmitStrategy();
        }
        SourceTemplate sourceTemplate = sourceTemplateRepository.selectByPrimaryKey(rfxHeader.getTemplateId());
        // With SELF result approval, the header goes straight to FINISHED and checkApproved runs
        // in this same call a few lines below. Any other type leaves it in CHECK_APPROVING for an
        // approval step outside this method.
        if("SELF".equals(sourceTemplate.getResultApproveType())){
            rfxHeader.setRfxStatus("FINISHED");
        }else{
            rfxHeader.setRfxStatus("CHECK_APPROVING");
        }
        // Only rfxStatus is written, and the SUBMIT action is logged for the new status.
        rfxHeaderRepository.updateOptional(rfxHeader,"rfxStatus");
        rfxActionDomainService.insertAction(rfxHeader, "SUBMIT", null);
        if("SELF".equals(sourceTemplate.getResultApproveType())){
            self().checkApproved(rfxHeader);
        }
        // Builds a comma list of items whose selection strategy is RELEASE. For items 4 and 8 the
        // string becomes "4,8,", and substring drops the trailing comma to give "4,8". With no
        // such items the string stays empty and no requisition lines are cancelled.
        String itemIds = "";
        List<CheckPriceDTO> checkPriceList =checkPriceHeaderDTO.getCheckPriceDTOLineList();
        for (CheckPriceDTO item:checkPriceList){
            if("RELEASE".equals(item.getSelectionStrategy())){
                itemIds += item.getRfxLineItemId()+",";
            }
        }
        if(StringUtils.isNotEmpty(itemIds)){
            batchCancelLines(organizationId, rfxLineItemMapper.selectByIds(itemIds.substring(0,itemIds.length()-1)));
        }

    }



    /**
     * Approval completion. The header is reloaded by key from the entity passed in and set to
     * FINISHED. All its line items get the finished flag, the quotation headers of the current
     * round are set to FINISHED, and result generation runs on those quotation headers.
     */
    @Override
    @Transactional(rollbackFor = {Exception.class,})
    public void checkApproved(RfxHeader rfxHeader) {
        //修改头的状态 询价单结果 询价单行
        RfxHeader tempHeader = rfxHeaderRepository.selectByPrimaryKey(rfxHeader);
        tempHeader.setRfxStatus("FINISHED");
        rfxHeaderRepository.updateByPrimaryKeySelective(tempHeader);
        RfxLineItem itemTemp = new RfxLineItem();
        itemTemp.setRfxHeaderId(tempHeader.getRfxHeaderId());
        List<RfxLineItem> rfxLineItemList = rfxLineItemRepository.select(itemTemp);
        if (CollectionUtils.isNotEmpty(rfxLineItemList)) {
            // The finished flag value comes from Constants.DefaultFlagValue.FINISHED_FLAG. The
            // batch update that follows runs whether or not the list was empty.
            rfxLineItemList.forEach(rfxLineItem -> rfxLineItem.setFinishedFlag(Constants.DefaultFlagValue.FINISHED_FLAG));
        }
        rfxLineItemRepository.batchUpdateByPrimaryKeySelective(rfxLineItemList);
        // 查询出当前轮次的报价单头
        RfxQuotationHeader temp = new RfxQuotationHeader();
        temp.setRfxHeaderId(tempHeader.getRfxHeaderId());
        // Filtering by the header's current roundNumber means only the latest round's quotation
        // headers are finished and turned into results; earlier rounds are left as they are.
        temp.setRoundNumber(tempHeader.getRoundNumber());
        List<RfxQuotationHeader> rfxQuotationHeaderList = rfxQuotationHeaderRepository.select(temp);
        //修改报价单头状态
        if (CollectionUtils.isNotEmpty(rfxQuotationHeaderList)) {
            rfxQuotationHeaderList.forEach(rfxQuotationHeader -> rfxQuotationHeader.setQuotationStatus("FINISHED"));
        }
        rfxQuotationHeaderRepository.batchUpdateByPrimaryKeySelective(rfxQuotationHeaderList);
        // 生成寻源结果
        self().resultsGenerator(rfxQuotationHeaderList);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void resultsGenerator(List<RfxQuotationHeader> rfxQuotationHeaderList) {
        // One SourceResult is built per result row of each quotation header, and all of them are
        // stored by a single batch insert at the end.
        List<SourceResult> sourceResultList = new ArrayList<>();
        List<Long> supplierIds = new ArrayList<>();
        // An empty or null list returns before the supplier lookup, so no remote or database query
        // is made.
        if (CollectionUtils.isEmpty(rfxQuotationHeaderList)) {
            return;
        }
        rfxQuotationHeaderList.forEach(rfxQuotationHeader -> { supplierIds.add(rfxQuotationHeader.getSupplierCompanyId());});
        List<ExternalSupplierDTO> externalSupplierDTOList = commonQueryRepository.selectSupplier(supplierIds);
        // Suppliers are grouped by linkId but looked up below by the result's supplierCompanyId.
        // So a result only picks up supplier data when a supplier's linkId equals that company id.
        Map<Long, List<ExternalSupplierDTO>> map = externalSupplierDTOList.stream().collect(Collectors.groupingBy(ExternalSupplierDTO::getLinkId));
        rfxQuotationHeaderList.forEach(rfxQuotationHeader -> {
            // Results are fetched per quotation header using its own id, round number and tenant.
            List<RfxResultsDTO> rfxResultsDTOList = sourceResultRepository.getResults(rfxQuotationHeader.getQuotationHeaderId(), rfxQuotationHeader.getRoundNumber(), rfxQuotationHeader.getTenantId());
            if(CollectionUtils.isNotEmpty(rfxResultsDTOList)){
                rfxResultsDTOList.forEach(rfxResultsDTO -> {
                    // BeanConvertor copies matching properties. The setters that follow map fields
                    // whose names differ between the RFx result and the generic source result.
                    SourceResult sourceResult = BeanConvertor.convert(rfxResultsDTO, new SourceResult());
                    sourceResult.setSourceNum(rfxResultsDTO.getRfxNum());
                    sourceResult.setSourceHeaderId(rfxResultsDTO.getRfxHeaderId());
                    sourceResult.setSourceFrom("RFX");
                    sourceResult.setItemNum(rfxResultsDTO.getRfxLineItemNum());
                    sourceResult.setInfoType("0");
                    // A null price category defaults to STANDARD; any other value is kept.
                    sourceResult.setPriceCategory(rfxResultsDTO.getPriceCategory()==null?"STANDARD":rfxResultsDTO.getPriceCategory());
                    sourceResult.setSourceLineItemId(rfxResultsDTO.getRfxLineItemId());
                    sourceResult.setQuantity(rfxResultsDTO.getAllottedQuantity());
                    sourceResult.setUnitPrice(rfxResultsDTO.getValidQuotationPrice());
                    sourceResult.setQuotationExpiryDateFrom(rfxResultsDTO.getValidExpiryDateFrom());
                    sourceResult.setQuotationExpiryDateTo(rfxResultsDTO.getValidExpiryDateTo());
                    sourceResult.setExchangeRate(rfxResultsDTO.getExchangeRate());
                    //根据寻源类型设置信息类型
                    if ("NORMAL".equals(rfxResultsDTO.getSourceType())) {
                        sourceResult.setInfoType("0");
                    } else if ("CONSIGN".equals(rfxResultsDTO.getSourceType())) {
                        sourceResult.setInfoType("2");
                    } else if ("OUTSOURCE".equals(rfxResultsDTO.getSourceType())) {
                        sourceResult.setInfoType("3");
                    } else {
                        sourceResult.setInfoType(null);
                    }
                    //分批单价
                    if(rfxResultsDTO.getValidQuotationPrice()==null || rfxResultsDTO.getPriceBatchQuantity() ==null){
                        // Cleared when either the price or the batch quantity is null.
                        sourceResult.setBatchQuantityPrice(null);
                    }
                    sourceResult.setFinishDate(new Date());
                    // The batch price is the valid quotation price multiplied by the price batch
                    // quantity, for example 2.5 × 100 = 250. It stays null unless both are
                    // present.
                    if (rfxResultsDTO.getValidQuotationPrice() != null && rfxResultsDTO.getPriceBatchQuantity() != null) {
                        sourceResult.setBatchQuantityPrice(rfxResultsDTO.getValidQuotationPrice().multiply(rfxResultsDTO.getPriceBatchQuantity()));
                    }
                    //供应商公司仅对应一个供应商时，设置供应商及外部系统编码
                    if(CollectionUtils.isNotEmpty(map.get(sourceResult.getSupplierCompanyId())) && Constants.DefaultFlagValue.FLAG.equals(map.get(sourceResult.getSupplierCompanyId()).size())){
                        sourceResult.setSupplierId(map.get(sourceResult.getSupplierCompanyId()).get(0).getSupplierId());
                        sourceResult.setExternalSystemCode(map.get(sourceResult.getSupplierCompanyId()).get(0).getExternalSystemCode());
                    }
                    //同步状态
                    if(null != sourceResult.getSupplierId() && null != sourceResult.getItemCode()){
                        sourceResult.setSyncStatus("UNSYNCHRONIZED");
                    }else {
                        sourceResult.setSyncStatus("INCOMPLETED");
                    }
                    sourceResultList.add(sourceResult);
                });
            }

        });
        sourceResultRepository.batchInsertSelective(sourceResultList);
    }

    /**
     * 工作流通过回调
     *
     * @param tenantId
     * @param rfxHeaderId
     * @return
     */
    @Override
    public RfxHeader rfxApproval(Long tenantId, Long rfxHeaderId) {
        // Workflow approval callback. The header is looked up by id alone, must exist
        // (error.no_rfx_header_Id), and is moved to IN_QUOTATION.
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(rfxHeaderId);
        Assert.notNull(rfxHeader, "error.no_rfx_header_Id");
        rfxHeader.setRfxStatus("IN_QUOTATION");
        rfxHeaderRepository.updateByPrimaryKeySelective(rfxHeader);
        // The action is logged with an empty action code and a fixed description text.
        rfxActionDomainService.insertAction(rfxHeader, "", "工作流RFQ审批通过");
        return rfxHeader;
    }

    /**
     * 工作流拒绝回调
     *
     * @param tenantId
     * @param rfxHeaderId
     * @return
     */
    @Override
    public RfxHeader rfxReject(Long tenantId, Long rfxHeaderId) {
        // Workflow rejection callback. It moves the header to RELEASE_REJECTED and, unlike
        // rfxApproval, logs no action.
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(rfxHeaderId);
        Assert.notNull(rfxHeader, "error.no_rfx_header_Id");
        rfxHeader.setRfxStatus("RELEASE_REJECTED");
        rfxHeaderRepository.updateByPrimaryKeySelective(rfxHeader);
        return rfxHeader;
    }

    /**
     * 察看比价历史
     *
     * @param organizationId
     * @param rfxHeaderId
     * @param queryModel
     * @param pageRequest
     * @return
     */
    @Override
    public Page<RfxItemBargainAssistantDTO> bargainAssistant(Long organizationId, Long rfxHeaderId, String queryModel, PageRequest pageRequest) {
        // A null or blank mode fails with error.not_found before the switch. A non-blank unknown
        // mode reaches the default case and fails with bargain.assistant.type.error.
        if (StringUtils.isBlank(queryModel)) {
            throw new CommonException("error.not_found");
        }
        Page<RfxItemBargainAssistantDTO> rfxItemBargainAssistantDTOPage = new Page<>();
        switch (queryModel) {
            case "latestOffer":
                //最新一轮报价
                List<RfxItemBargainAssistantDTO> rfxItemBargainAssistantDTOS = rfxLineItemRepository.itemSupplierLastPriceQuery(rfxHeaderId);
                rfxItemBargainAssistantDTOPage.setContent(rfxItemBargainAssistantDTOS);
                break;
            case "historyRounds":
                //历史轮次
                rfxItemBargainAssistantDTOPage = PageHelper.doPageAndSort(pageRequest, () -> rfxLineItemMapper.queryItemAssistant(rfxHeaderId));
                Map<Long, List<SupplierQuotationPriceDTO>> collect = rfxLineItemRepository.itemSupplierHistoryPriceQuery(rfxHeaderId, pageRequest).stream().collect(Collectors.groupingBy(SupplierQuotationPriceDTO::getItemId));
                rfxItemBargainAssistantDTOPage.forEach(rfxItemBargainAssistantDTO -> {
                    rfxItemBargainAssistantDTO.setSupplierQuotationPriceList(collect.get(rfxItemBargainAssistantDTO.getItemId()));
                });
                break;
            //历史报价
            case "historicalQuote":
                // historicalQuote returns the repository's paged result unchanged.
                rfxItemBargainAssistantDTOPage = rfxLineItemRepository.itemSupplierHistoryRoundPriceQuery(rfxHeaderId, pageRequest);
                break;
            default:
                throw new CommonException("bargain.assistant.type.error");
        }
        return rfxItemBargainAssistantDTOPage;
    }


    @Override
    public Page<RfxLineSupplierDTO> listRfxBargainSuppliers(PageRequest pageRequest, Long tenantId, Long rfxHeaderId) {
        // The filter carries only header id and tenant, so every bargain-relevant supplier row of
        // that header is paged.
        RfxLineSupplier lineSupplier = new RfxLineSupplier(rfxHeaderId);
        lineSupplier.setTenantId(tenantId);
        return rfxLineSupplierRepository.listRfxBargainSuppliers(pageRequest, lineSupplier);
    }

    @Override
    public Page<RfxLineSupplierDTO> listRfxCheckSuppliers(PageRequest pageRequest, Long tenantId, Long rfxHeaderId) {
        RfxLineSupplier lineSupplier = new RfxLineSupplier(rfxHeaderId);
        lineSupplier.setTenantId(tenantId);
        // Same filter as the bargain list, but with the check-supplier query and the
        // scan-visibility rewrite applied afterwards.
        Page<RfxLineSupplierDTO> rfxLineSupplierDTOS = rfxLineSupplierRepository.listRfxCheckSuppliers(pageRequest, lineSupplier);
        checkIsShowScan(tenantId, rfxLineSupplierDTOS);
        return rfxLineSupplierDTOS;
    }

    private void checkIsShowScan(Long tenantId, Page<RfxLineSupplierDTO> rfxLineSupplierDTOS) {
        // Skips everything, including the settings lookup, when the page's getSize() is 0. The
        // tenant setting is parsed with Integer.parseInt: empty means 0, and a non-numeric value
        // would throw NumberFormatException.
        if (rfxLineSupplierDTOS.getSize() > 0) {
            String showScanConfig = commonQueryRepository.queryCustomizeSettingValueByCode(tenantId, "010002", 0);
            int isShowScan = StringUtils.isEmpty(showScanConfig) ? 0 : Integer.parseInt(showScanConfig);
            rfxLineSupplierDTOS.forEach(rfxLineSupplierDTO -> {
                // Rows with isMonitor not 0 always get 1. Rows with isMonitor 0 get 1 only when
                // both the tenant setting and the row's own flag are non-zero. For example,
                // setting 1 and row flag 1 gives 1; setting 0 gives 0 whatever the row flag.
                if (rfxLineSupplierDTO.getIsMonitor() == 0) {
                    if (isShowScan == 0 || rfxLineSupplierDTO.getIsShowScan() == 0) {
                        rfxLineSupplierDTO.setIsShowScan(0);
                    } else {
                        rfxLineSupplierDTO.setIsShowScan(1);
                    }
                } else {
                    rfxLineSupplierDTO.setIsShowScan(1);
                }
            });
        }

    }

    @Override
    public RfxHeaderDTO selectSupplierRfxHeader(Long tenantId, Long rfxHeaderId) {
        RfxHeader rfxHeader = new RfxHeader();
        rfxHeader.setTenantId(tenantId);
        rfxHeader.setRfxHeaderId(rfxHeaderId);
        // The query takes tenant and header id; a null result fails with header.not.presence
        // instead of returning null.
        RfxHeaderDTO rfxHeaderDTO = rfxHeaderRepository.selectSupplierRfxHeader(rfxHeader);
        Assert.notNull(rfxHeaderDTO, "header.not.presence");
        return rfxHeaderDTO;
    }

    /**
     * 询价单当前流程获取
     *
     * @param organizationId
     * @param rfxHeaderId
     * @return
     */
    @Override
    public List<FlowNodeDTO> getCurrentFlow(Long organizationId, Long rfxHeaderId) {
        List<FlowNodeDTO> flow = new ArrayList<>();
        // The header must belong to the tenant (selectOne on tenant and id), or the call fails
        // with error.data_not_exists.
        RfxHeader rfxHeader = rfxHeaderRepository.selectOne(new RfxHeader(organizationId, rfxHeaderId));
        Assert.notNull(rfxHeader, "error.data_not_exists");
        //构造询价单头的状态
        String rfxStatus = generateRfxStatus(rfxHeaderId);
        // The derived status replaces the stored one before the flow lookup, so the current stage
        // is chosen from the same status that the list screens show.
        rfxHeader.setRfxStatus(rfxStatus);
        Assert.notNull(rfxHeader, "error.data_not_exists");
        SourceTemplate sourceTemplate = sourceTemplateRepository.selectByPrimaryKey(rfxHeader.getTemplateId());
        //获取动态流程
        List<FlowNodeDTO> flowNodeDTOList = iFlowNodeDomainService.getFlowLink(sourceTemplate, rfxHeader);
        //根据询价单的status 获取属于那个阶段
        FlowNodeDTO currentFlow = rfxHeaderDomainService.getCurrentFlow(rfxHeader, flowNodeDTOList);
        //取当前阶段相关的三个流程节点
        flow.add(rfxHeaderDomainService.getFirstFlow(currentFlow));
        // The three helpers return the nodes around the current stage. Any of them may be null.
        flow.add(rfxHeaderDomainService.getSecondFlow(currentFlow));
        flow.add(rfxHeaderDomainService.getThirdFlow(currentFlow));
        // Removes every null entry, so the result holds between zero and three nodes in first,
        // second, third order.
        flow.removeAll(Collections.singleton(null));
        return flow;
    }

    @Override
    public Page<RfxDTO> listAllRfx(PageRequest pageRequest, RfxDTO rfxDTO, Long tenantId) {
        // The supplier tenant comes from the logged-in user and the buyer tenant from the path.
        // After paging, each row's status is replaced by its derived status.
        rfxDTO.setSupplierTenantId(DetailsHelper.getUserDetails().getOrganizationId());
        rfxDTO.setTenantId(tenantId);
        Page<RfxDTO> page = PageHelper.doPageAndSort(pageRequest,
                () -> rfxHeaderRepository.listAll(rfxDTO));

        page.forEach(rfxDTO1 -> {
            rfxDTO1.setRfxStatus(rfxDTO1.generateRfxStatus());
        });
        return page;
    }

    @Override
    public Page<RfxHeaderDTO> listAllRfxHeader(PageRequest pageRequest, Long organizationId,
                                               HeaderQueryDTO rfxHeaderParam) {
        // Normalises the query parameters, then reuses listRfxHeader, which sets the tenant and
        // enriches each row.
        rfxHeaderParam.initQueryParam();
        return listRfxHeader(pageRequest, organizationId, rfxHeaderParam);
    }

    @Override
    public Page<RfxHeaderDTO> controlList(Long tenantId, RfxHeader rfxHeader, PageRequest pageRequest) {
        // Each row gets sealed-quotation data and its derived status; the stored status column is
        // not returned as is.
        Page<RfxHeaderDTO> rfxHeaders = rfxHeaderRepository.listControlRfxHeader(tenantId, rfxHeader, pageRequest);
        rfxHeaders.forEach(rfxHeaderParam -> {
            rfxHeaderParam.initSealedQuotationInfo(sourceOpenPasswordRepository);
            rfxHeaderParam.setRfxStatus(rfxHeaderParam.generateRfxStatus());
        });
        return rfxHeaders;
    }

    /**
     * Every id is checked before anything changes. Its derived status must be IN_QUOTATION,
     * NOT_START, IN_PREQUAL, PENDING_PREQUAL or PREQUAL_CUTOFF. For example, a header already
     * PAUSED or FINISHED fails the whole batch with error.operate_status.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void pause(Long tenantId, List<Long> rfxHeaderIds, String remark) {
        //先判断当前询价单时候是符合条件的状态  状态修改为暂停 记录日志
        String ids = rfxHeaderIds.stream().map(Object::toString).collect(Collectors.joining(","));
        // The headers to update are loaded once by comma-joined ids; the status check above
        // derives status per id separately.
        List<RfxHeader> rfxHeaders = rfxHeaderRepository.selectByIds(ids);
        //生成当前询价单状态
        for (Long rfxHeaderId : rfxHeaderIds) {
            String status = generateRfxStatus(rfxHeaderId);
            if (!"IN_QUOTATION".equals(status) &&
                !"NOT_START".equals(status) &&
                !"IN_PREQUAL".equals(status) &&
                !"PENDING_PREQUAL".equals(status) &&
                !"PREQUAL_CUTOFF".equals(status)) {
                throw new CommonException("error.operate_status");
            }
        }
        // Each header must still pass the quotation end-date check before it is set to PAUSED; one
        // failure aborts the whole batch.
        rfxHeaders.forEach(rfxHeader -> {
            // 校验
            rfxHeader.validationQuotationEndDate();
            rfxHeader.setRfxStatus("PAUSED");
        });
        // The action log is written before the status update; both are in the same transaction.
        rfxActionDomainService.batchInsertAction(rfxHeaders, "PAUSE", remark);
        //更新当前询价单状态
        rfxHeaderRepository.batchUpdateOptional(rfxHeaders, "rfxStatus");
        rfxHeaders.forEach(rfxHeader -> {
            // The remark is set after the update that writes only rfxStatus, so here it is carried
            // only into the pause message.
            rfxHeader.setTerminatedRemark(remark);
        });
        sendMessageHandle.sendMessageForOperation(rfxHeaders, "SSRC.RFX_PAUSE");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void resume(Long tenantId, List<Long> rfxHeaderIds) {
        // 先判断当前询价单是否是符合条件的状态  恢复原状态 记录日志
        List<RfxHeader> rfxHeaders = rfxHeaderRepository.selectStatusByIds(rfxHeaderIds);
        // Each header is checked with validResume, then its status is set back to the value held
        // in processStatus, in memory only until the batch update below.
        for (RfxHeader rfxHeader : rfxHeaders) {
            // 校验
            rfxHeader.validResume();
            rfxHeader.setRfxStatus(rfxHeader.getProcessStatus());
        }
        rfxHeaderRepository.batchUpdateOptional(rfxHeaders, "rfxStatus");
        rfxActionDomainService.batchInsertAction(rfxHeaders, "PAUSE_START", null);

        // Headers are reloaded after the update so the resume message is built from the stored
        // rows rather than from the status-only objects.
        String ids = rfxHeaderIds.stream().map(Object::toString).collect(Collectors.joining(","));
        List<RfxHeader> rfxHeaderList = rfxHeaderRepository.selectByIds(ids);
        sendMessageHandle.sendMessageForOperation(rfxHeaderList, "SSRC.RFX_RESUME");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void adjustDate(Long tenantId, RfxHeader rfxHeader) {
        // 先判断当前询价单是否是符合条件的状态  调整时间 记录日志
        rfxHeader.setTenantId(tenantId);
        // Date adjustment is allowed only in derived status IN_QUOTATION, IN_PREQUAL,
        // PENDING_PREQUAL or NOT_START; unlike pause, PREQUAL_CUTOFF is rejected.
        String status = generateRfxStatus(rfxHeader.getRfxHeaderId());
        if (!"IN_QUOTATION".equals(status)
            && !"IN_PREQUAL".equals(status)
            && !"PENDING_PREQUAL".equals(status)
            && !"NOT_START".equals(status)
        ) {
            throw new CommonException("error.operate_status");
        }
        // The request header (new dates) and the stored header are kept separate: the request
        // header is initialised here, and the stored header is loaded below.
        rfxHeader.initAdjustDate();

        RfxHeader realRfxHeader = rfxHeaderRepository.selectByPrimaryKey(rfxHeader.getRfxHeaderId());
        // The old quotation end date is captured before any adjustment, so the message at the end
        // can show old and new end dates.
        Date date = realRfxHeader.getQuotationEndDate();
        realRfxHeader.setRfxStatus(status);
        realRfxHeader.validationQuotationEndDate();
        // Adjustment order: the request dates are applied against the stored header, item start
        // and end dates are realigned from the stored header, then the quotation end date is
        // recomputed from the items.
        List<RfxLineItem> rfxLineItems = rfxLineItemRepository.select(new RfxLineItem(rfxHeader.getTenantId(), rfxHeader.getRfxHeaderId()));
        rfxHeader.adjustDate(rfxHeaderRepository, realRfxHeader);
        rfxHeaderDomainService.initItemStartAndEndDate(realRfxHeader, rfxLineItems);
        rfxHeader.initQuotationEndDateByItem(rfxHeaderRepository,rfxLineItems);
        rfxActionDomainService.insertAction(realRfxHeader, "ADJUST_TIME", rfxHeader.getTimeAdjustedRemark());
        // Prequalification end date and quotation start date come from the request header, under
        // the stored header's template.
        prequelDomainService.updatePrequelEndDate(sourceTemplateRepository.selectByPrimaryKey(realRfxHeader.getTemplateId()),
                new PrequalHeader(rfxHeader.getRfxHeaderId(),rfxHeader.getTenantId(),"RFX",
                        rfxHeader.getPrequalEndDate(),rfxHeader.getQuotationStartDate()));
        sendMessageHandle.sendMessageForTimeAdjust(realRfxHeader, date, rfxHeader.getQuotationEndDate(), rfxHeader.getTimeAdjustedRemark());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void close(Long tenantId, List<Long> rfxHeaderIds, String remark) {
        // 先判断当前询价单是否是符合条件的状态  状态修改为关闭 记录日志
        List<RfxHeader> rfxHeaders = rfxHeaderRepository.selectStatusByIds(rfxHeaderIds);
        List<RfxLineItem> rfxLineItems = rfxLineItemRepository.selectByCondition(Condition.builder(RfxLineItem.class)
                .andWhere(Sqls.custom().andEqualTo("tenantId", tenantId).andIn("rfxHeaderId", rfxHeaderIds)).build());
        for (RfxHeader rfxHeader : rfxHeaders) {
            // validClose and initClose only change the objects in memory, so a header failing
            // validClose stops the method before any database write.
            rfxHeader.validClose();
            rfxHeader.initClose(remark);
        }
        if (CollectionUtils.isNotEmpty(rfxLineItems)) {
            for (RfxLineItem rfxLineItem : rfxLineItems) {
                // Every line item of the closed headers is marked finished, and only finishedFlag
                // is written.
                rfxLineItem.setFinishedFlag(BaseConstants.Flag.YES);
            }
            rfxLineItemRepository.batchUpdateOptional(rfxLineItems, "finishedFlag");
        }
        // The header batch update writes only the status, closed flag and termination fields that
        // initClose filled in.
        rfxHeaderRepository.batchUpdateOptional(rfxHeaders, "rfxStatus", "closedFlag", "terminatedBy", "terminatedDate", "terminatedRemark");
        rfxActionDomainService.batchInsertAction(rfxHeaders, "CLOSE", remark);
        // Requisition lines linked to the closed items are cancelled through the remote service
        // after the local updates. A failed call throws CommonException and rolls back the local
        // changes.
        batchCancelLines(tenantId, rfxLineItems);
        String ids = rfxHeaderIds.stream().map(Object::toString).collect(Collectors.joining(","));
        List<RfxHeader> rfxHeaderList = rfxHeaderRepository.selectByIds(ids);
        sendMessageHandle.sendMessageForOperation(rfxHeaderList, "SSRC.RFX_CLOSE");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addSuppliers(Long tenantId, Long rfxHeaderId, RfxLineSupplier rfxLineSupplier) {
        // Suppliers can be added only while the derived status is IN_QUOTATION, IN_PREQUAL,
        // PENDING_PREQUAL or NOT_START.
        String status = generateRfxStatus(rfxHeaderId);
        if (!"IN_QUOTATION".equals(status)
            && !"IN_PREQUAL".equals(status)
            && !"PENDING_PREQUAL".equals(status)
            && !"NOT_START".equals(status)
        ) {
            throw new CommonException("error.operate_status");
        }
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(rfxHeaderId);
        // The supplier row takes its tenant from the stored header, while the item assignments
        // below use the tenantId parameter.
        rfxLineSupplier.setTenantId(rfxHeader.getTenantId());
        rfxLineSupplier.setRfxHeaderId(rfxHeaderId);
        // 验证供应商是否已经存在
        rfxQuotationDomainService.validationAddSupplier(rfxHeader, rfxLineSupplier.getSupplierCompanyId());
        // 校验
        rfxHeader.validationQuotationEndDate();
        // The appended flag YES marks this supplier as added after release; listRfxLineSupplier
        // can filter on it.
        rfxLineSupplier.setAppendFlag(BaseConstants.Flag.YES);
        // 保存供应商
        rfxLineSupplierRepository.insertSelective(rfxLineSupplier);
        // 修改询价单供应商分配
        List<RfxItemSupAssign> rfxItemSupAssigns = new ArrayList<>();
        // The supplier entity builds its own item assignments. They are copied into a fresh list
        // for the batch insert and for collecting item ids.
        rfxLineSupplier.initItemSupAssigns(tenantId, rfxHeaderId);
        rfxItemSupAssigns.addAll(rfxLineSupplier.getRfxItemSupAssigns());
        rfxItemSupAssignRepository.batchInsertSelective(rfxItemSupAssigns);
        //记录日志
        String[] args = {rfxLineSupplier.getSupplierCompanyName(), rfxLineSupplier.getAppendRemark()};
        // The log text comes from the action.default.append.supplier message template, filled with
        // company name and append remark.
        Message message = MessageAccessor.getMessage("action.default.append.supplier", args);
        rfxActionDomainService.insertAction(rfxHeader, "ADD_SUPPLIER", message.desc());
        List<Long> itemIdList = rfxItemSupAssigns.stream().map(RfxItemSupAssign::getRfxLineItemId).collect(Collectors.toList());
        // Quotation records are resent for the newly assigned items, using the header's auction
        // direction.
        rfxHeaderDomainService.resendQuotationRecord(itemIdList, rfxHeader.getRfxHeaderId(), rfxHeader.getAuctionDirection());
        sendMessageHandle.sendMessageForSupplier(rfxLineSupplier);
    }

    @Override
    public Page<RfxQuotationHistoryDTO> selectSupervisorHistory(Long tenantId, Long rfxLineItemId, RfxQuotationHistoryDTO quotationHistory, PageRequest pageRequest) {
        // initQueryInfo fills the query object from the tenant, item and header repository before
        // the tendency query.
        quotationHistory.initQueryInfo(tenantId, rfxLineItemId, rfxHeaderRepository);
        List<RfxQuotationHistoryDTO> quotationHistoryList = rfxQuotationLineRepository.selectSupervisorTendency(quotationHistory);
        List<RfxQuotationHistoryDTO> historyDTOS = rfxHeaderDomainService.initValidQuotationRanking(quotationHistory, quotationHistoryList);
        // The whole ranked list becomes the page content. The page info only echoes the requested
        // page and size, and the total is the list size, so no slicing happens here.
        return new Page<>(historyDTOS, new PageInfo(pageRequest.getPage(), pageRequest.getSize()), historyDTOS.size());
    }

    @Override
    public String selectSupervisorTendency(Long tenantId, Long rfxLineItemId, RfxQuotationHistoryDTO quotationHistory) {
        List<RfxQuotationHistoryDTO> resultList;
        // 先判断缓存是否存在， 存在 则直接返回缓存， 否则走接口，接口调用完毕后添加缓存
        String redisKey = "ssrc:tendency:headerId-itemId:" + quotationHistory.getGroupingField();
        String topicDestination = "/topic/tendency/" + quotationHistory.getGroupingField();
        String valueListStr = redisHelper.strGet(redisKey);
        // On a cache miss, the history is queried, only rows whose showAllQuotationFlag is YES are
        // kept, and they are pushed to the topic and cached for one day. The JSON of that list is
        // returned. This path also changes quotationHistory through initQueryInfo.
        if (StringUtils.isBlank(valueListStr)) {
            quotationHistory.initQueryInfo(tenantId, rfxLineItemId, rfxHeaderRepository);
            List<RfxQuotationHistoryDTO> historyParams = rfxQuotationLineRepository.selectSupervisorTendency(quotationHistory);
            resultList = historyParams.stream().filter(historyParam -> BaseConstants.Flag.YES.equals(historyParam.getShowAllQuotationFlag()))
                    .collect(Collectors.toList());
            webSocketService.sendMessageSetCache(topicDestination, resultList, redisKey, 1L, TimeUnit.DAYS);
            return redisHelper.toJson(resultList);
        } else {
            // On a hit, the cached JSON string is sent to the topic and returned as is, without
            // querying the database.
            webSocketService.sendMessage(topicDestination, valueListStr);
            return valueListStr;
        }
    }

    @Override
    public List<RfxLineItem> selectControlItems(Long tenantId, Long rfxHeaderId, Long rfxLineSupplierId) {
        RfxLineItem rfxLineItemParam = new RfxLineItem();
        rfxLineItemParam.setTenantId(tenantId);
        rfxLineItemParam.setRfxHeaderId(rfxHeaderId);
        // Loads every line item of the header in the tenant, then sets the invite flag per item
        // depending on whether a supplier id was given.
        List<RfxLineItem> rfxLineItems = rfxLineItemRepository.select(rfxLineItemParam);
        if (rfxLineSupplierId != null) {
            RfxItemSupAssign rfxItemSupAssignParam = new RfxItemSupAssign();
            rfxItemSupAssignParam.setTenantId(tenantId);
            rfxItemSupAssignParam.setRfxHeaderId(rfxHeaderId);
            rfxItemSupAssignParam.setRfxLineSupplierId(rfxLineSupplierId);
            List<RfxItemSupAssign> rfxItemSupAssigns = rfxItemSupAssignRepository.select(rfxItemSupAssignParam);
            // Keyed by line item id; toMap throws IllegalStateException if the supplier has two
            // assignment rows for the same item.
            Map<Long, RfxItemSupAssign> rfxItemSupAssignMap = rfxItemSupAssigns.stream().collect(Collectors.toMap(RfxItemSupAssign::getRfxLineItemId, e -> e));
            for (RfxLineItem rfxLineItem : rfxLineItems) {
                // With a supplier, every item starts as not invited. Items with an assignment copy
                // its price limits, and only those whose assignment has invite flag YES become
                // invited.
                rfxLineItem.setInviteFlag(BaseConstants.Flag.NO);
                if (rfxItemSupAssignMap.size() > 0) {
                    RfxItemSupAssign rfxItemSupAssign = rfxItemSupAssignMap.get(rfxLineItem.getRfxLineItemId());
                    if (rfxItemSupAssign != null) {
                        rfxLineItem.setMaxLimitPrice(rfxItemSupAssign.getMaxLimitPrice());
                        rfxLineItem.setMinLimitPrice(rfxItemSupAssign.getMinLimitPrice());
                        if (BaseConstants.Flag.YES.equals(rfxItemSupAssign.getInviteFlag())) {
                            rfxLineItem.setInviteFlag(BaseConstants.Flag.YES);
                        }
                    }
                }
            }
        } else {
            // Without a supplier id, every item is marked invited and no limit prices are set.
            for (RfxLineItem rfxLineItem : rfxLineItems) {
                rfxLineItem.setInviteFlag(BaseConstants.Flag.YES);
            }
        }
        return rfxLineItems;
    }

    @Override
    public Page<RfxDTO> batchListRfx(PageRequest pageRequest, RfxDTO rfxDTO, Long tenantId) {
        rfxDTO.setSupplierTenantId(DetailsHelper.getUserDetails().getOrganizationId());
        rfxDTO.setTenantId(tenantId);
        // Paging wraps listRfxDTO, so the user-filtered query inside it is the one paged.
        return PageHelper.doPageAndSort(pageRequest, () -> listRfxDTO(rfxDTO));
    }

    /**
     * 获取询价单列表，并设置询价单状态及操作
     *
     * @param rfxDTO
     * @return
     */
    public List<RfxDTO> listRfxDTO(RfxDTO rfxDTO) {
        // The user filter is always the logged-in user, whatever the request body holds.
        rfxDTO.setUserId(DetailsHelper.getUserDetails().getUserId());
        List<RfxDTO> tempRfxDTOList = rfxHeaderRepository.batchListRfx(rfxDTO);
        if (CollectionUtils.isNotEmpty(tempRfxDTOList)) {
            tempRfxDTOList.forEach(temp -> {
                // Each row gets a fresh random key, so keys differ between calls. The status must
                // be derived before settingOperation, which reads it.
                temp.setUniqueKey(UUIDUtils.generateUUID());
                //构造询价单状态
                temp.setRfxStatus(temp.generateRfxStatus());
                //构造操作MEANING
                temp.setOperationMeaning(settingOperation(temp));
            });
        }
        return tempRfxDTOList;
    }


    public String settingOperation(RfxDTO rfxDTO) {
        // Checks run in a fixed order, and the first match wins. A supplier whose feedback is not
        // PARTICIPATED always gets UNPARTICIPATED, even during prequalification. A participant in
        // IN_PREQUAL or PENDING_PREQUAL gets PREQUAL; a refused prequalification line gets
        // PRE_REFUSE; before the quotation start gets UNSTART; otherwise RFA gets BIDDING and all
        // else QUOTATION.
        Date date = new Date();
        if (!"PARTICIPATED".equals(rfxDTO.getFeedbackStatus())) {
            return "UNPARTICIPATED";
        }
        // 资格预审阶段
        if ("IN_PREQUAL".equals(rfxDTO.getRfxStatus()) ||
                "PENDING_PREQUAL".equals(rfxDTO.getRfxStatus())) {
            return "PREQUAL";
        } else if ("REFUSED".equals(rfxDTO.getPrequalLineStatus())) {
            // 已拒绝预审入围
            return "PRE_REFUSE";
        } else if (date.getTime() < rfxDTO.getQuotationStartDate().getTime()) {
            // Compares the current time with the quotation start in milliseconds; a start exactly
            // equal to now is already treated as started.
            return "UNSTART";
        } else {
            //包含竞价
            if ("RFA".equals(rfxDTO.getSourceCategory())) {
                return "BIDDING";
            }else{
                return "QUOTATION";
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void participateRfx(Long organizationId, RfxHeader rfxHeaderParam) {
        rfxHeaderParam.setTenantId(organizationId);
        // The stored header must exist, and it must pass, in this order, the participation check,
        // version, status and end-date checks before the supplier row is touched.
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(rfxHeaderParam.getRfxHeaderId());
        Assert.notNull(rfxHeader, "header.not.presence");
        //校验是否允许参与
        prequelDomainService.participateCheck(rfxHeader.getRfxHeaderId(), "RFX");
        rfxHeader.validationVersion(rfxHeaderParam);
        rfxHeader.validationStatus();
        rfxHeader.validationQuotationEndDate();
        // Finds this company's supplier row on the header. An existing row must pass its feedback
        // check before being marked PARTICIPATED.
        RfxLineSupplier rfxLineSupplier = rfxLineSupplierRepository.selectOne(new RfxLineSupplier(rfxHeaderParam.getRfxHeaderId(), rfxHeaderParam.getSupplierCompanyId()));
        if (rfxLineSupplier != null) {
            rfxLineSupplier.validationFeedback();
            rfxLineSupplier.updateFeedback(rfxLineSupplierRepository, "PARTICIPATED");
        }
        //在公开询价下初始化供应商
        if (rfxLineSupplier == null && ("OPEN".equals(rfxHeader.getSourceMethod())
                || "ALL_OPEN".equals(rfxHeader.getSourceMethod()))
        ) {
            // In OPEN or ALL_OPEN inquiries, a company without a row gets one: built from the
            // company, initialised from the request header with PARTICIPATED, inserted, and then
            // given assignments through its new id.
            rfxLineSupplier = rfxLineSupplierRepository.selectByCompanyId(rfxHeaderParam.getSupplierCompanyId());
            rfxLineSupplier.initByRfxHeader(rfxHeaderParam, "PARTICIPATED");
            rfxLineSupplierRepository.insertSelective(rfxLineSupplier);
            rfxItemSupAssignService.initItemSupAssignByRfxHeader(rfxHeader, rfxLineSupplier.getRfxLineSupplierId());
        }
        // 初始化报价单
        rfxQuotationDomainService.initQuotation(rfxHeader, rfxLineSupplier);

        // Quotation records are resent for every line item of the header after the quotation is
        // initialised.
        List<Long> itemIdList = rfxLineItemRepository.listRfxItemByHeaderId(rfxHeader.getRfxHeaderId()).stream().map(RfxLineItem::getRfxLineItemId).collect(Collectors.toList());
        rfxHeaderDomainService.resendQuotationRecord(itemIdList, rfxHeader.getRfxHeaderId(), rfxHeader.getAuctionDirection());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void abandonRfx(Long organizationId, RfxHeader rfxHeaderParam) {
        rfxHeaderParam.setTenantId(organizationId);
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(rfxHeaderParam.getRfxHeaderId());
        // Status is checked before version here, the reverse of participateRfx; both run before
        // the supplier row is changed.
        rfxHeader.validationStatus();
        rfxHeader.validationVersion(rfxHeaderParam);
        rfxHeader.validationQuotationEndDate();
        RfxLineSupplier rfxLineSupplier = rfxLineSupplierRepository.selectOne(new RfxLineSupplier(rfxHeaderParam.getRfxHeaderId(), rfxHeaderParam.getSupplierCompanyId()));
        // An existing row is marked ABANDONED and gets the remark from the request.
        if (rfxLineSupplier != null) {
            rfxLineSupplier.validationFeedback();
            rfxLineSupplier.updateFeedback(rfxLineSupplierRepository, "ABANDONED");
            rfxLineSupplier.updateAbandonRemark(rfxLineSupplierRepository, rfxHeaderParam.getAbandonRemark());
        }
        //在公开询价下初始化供应商
        if ("OPEN".equals(rfxHeader.getSourceMethod())
                || "ALL_OPEN".equals(rfxHeader.getSourceMethod())
        ) {
            //初始化 供应商和供应商和行的分配
            rfxLineSupplier = rfxLineSupplierRepository.selectByCompanyId(rfxHeaderParam.getSupplierCompanyId());
            rfxLineSupplier.initByRfxHeader(rfxHeaderParam, "ABANDONED");
            rfxLineSupplier.setAbandonRemark(rfxHeaderParam.getAbandonRemark());
            rfxLineSupplierRepository.insertSelective(rfxLineSupplier);
            rfxItemSupAssignService.initItemSupAssignByRfxHeader(rfxHeader, rfxLineSupplier.getRfxLineSupplierId());
        }
        // As in participateRfx, quotation records are resent for all line items of the header.
        List<Long> itemIdList = rfxLineItemRepository.listRfxItemByHeaderId(rfxHeader.getRfxHeaderId()).stream().map(RfxLineItem::getRfxLineItemId).collect(Collectors.toList());
        rfxHeaderDomainService.resendQuotationRecord(itemIdList, rfxHeader.getRfxHeaderId(), rfxHeader.getAuctionDirection());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void againInquiry(Long tenantId, Long rfxHeaderId) {
        // Starts a new round: round flags are reverted on the lines, prequalification lines are
        // deleted, header, items and suppliers are reverted to their created state, and a ROUND
        // action is logged.
        RfxHeader rfxHeader = rfxHeaderDomainService.getRfxHeader(rfxHeaderId);
        rfxLineItemDomainService.revertRoundFlagInLine(rfxHeaderId);
        prequelDomainService.deletePrequalLines(tenantId,rfxHeaderId,rfxHeader.getTemplateId(),"RFX");
        rfxHeaderDomainService.revertHeaderToCreate(rfxHeader);
        rfxHeaderDomainService.revertItemToCreate(rfxHeaderId, rfxHeader);
        rfxHeaderDomainService.revertSupplierToCreate(rfxHeaderId);
        actionDomainService.insertAction(rfxHeader, "ROUND", null);
        // Items are read after the reverts, and their linked requisition lines are cancelled last.
        List<RfxLineItem> lineItemDBS = rfxLineItemMapper.select(new RfxLineItem(tenantId, rfxHeaderId));
        batchCancelLines(tenantId, lineItemDBS);
    }

    @Override
    public void settingQuotationEndDate(Long tenantId, List<Long> rfxHeaderIds, String remark) {
        List<RfxHeader> rfxHeaders = rfxHeaderRepository.selectByIds(rfxHeaderIds.stream().map(Object::toString)
                .collect(Collectors.joining(",")));
        // An empty result for the ids fails with error.source_template_id_not_found.
        if (CollectionUtils.isEmpty(rfxHeaders)){
            throw new CommonException("error.source_template_id_not_found");
        }

        rfxHeaders.forEach(rfxHeader -> {
            // Quotation ends at the current time; the remark is stored as terminatedRemark. Only
            // these two columns are written.
            rfxHeader.setQuotationEndDate(new Date());
            rfxHeader.setTerminatedRemark(remark);
        });

        rfxHeaderRepository.batchUpdateOptional(rfxHeaders, "quotationEndDate", "terminatedRemark");
    }

    @Override
    public Page<RfxQuotationLineDTO> selectInquiryDetail(PageRequest pageRequest, Long organizationId, RfxQuotationLine rfxQuotationLine) {
        // The tenant is set on the filter before the paged detail query is delegated.
        rfxQuotationLine.setTenantId(organizationId);
        return quotationLineService.selectQuotationDetail(rfxQuotationLine, pageRequest);
    }

    @Override
    public Page<RfxQuotationLineDTO> selectOffLineInquiryDetail(PageRequest pageRequest, Long organizationId, Long rfxHeaderId) {
        // Offline details are passed through with tenant and header id; there is no filter object.
        return quotationLineService.selectOffLineQuotationDetail(organizationId, rfxHeaderId, pageRequest);
    }

    @Override
    public Page<PrLineVO> listPreRfxHeaders(PageRequest pageRequest, PrLineDTO prLineDTO, Long tenantId) {
        // Only requisition lines with status APPROVED are requested; page and size come from the
        // page request.
        return spucRemoteService.selectPrLine(tenantId, prLineDTO.getDisplayPrNum(), prLineDTO.getOuId(), prLineDTO.getItemId(),
                prLineDTO.getCategoryId(), prLineDTO.getPurchaseAgentId(), "APPROVED", pageRequest.getPage(), pageRequest.getSize());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public RfxHeader listCreateRfxLineItem(Long organizationId, PreFullRfxHeaderDTO preFullRfxHeaderDTO) {
        // validPurchase returns the template used. The first requisition line seeds the header, so
        // an empty list makes get(0) throw IndexOutOfBoundsException.
        SourceTemplate sourceTemplate = prLineService.validPurchase(preFullRfxHeaderDTO);
        List<PrLineVO> prLineList = preFullRfxHeaderDTO.getPrLineList();
        RfxHeader rfxHeader = new RfxHeader();
        // 初始化询价单头信息
        rfxHeader.preRfxHeader(sourceTemplate, prLineList.get(0), organizationId);
        // Saved through self() as a new header, which generates the number and prequalification
        // data, before line items are created from all requisition lines.
        RfxHeader rHeader = self().saveOrUpdateHeader(rfxHeader);
        // 插入询价单行项目信息
        rfxHeaderDomainService.listCreateRfxLineItem(rHeader, organizationId, prLineList);
        // Prequalification flag and expert score type are set on the returned object after the
        // save calls.
        rHeader.initPreQualificationFlag(sourceTemplate);
        rHeader.setExpertScoreType(sourceTemplate.getExpertScoreType());
        return rHeader;
    }

    @Override
    public List<ThumbnailParamDTO> listThumbnail(Long organizationId, ThumbnailParamDTO thumbnailParam) {
        thumbnailParam.setTenantId(organizationId);
        // The tenant from the path is set on the parameter object before the query.
        return rfxQuotationLineRepository.listThumbnail(thumbnailParam);
    }

    @Override
    public RfxHeader selectSimpleRfxHeaderById(Long rfxHeaderId) {
        Assert.notNull(rfxHeaderId, "header.not.presence");
        // A null id fails with header.not.presence; otherwise the simple header query result is
        // returned unchanged.
        return rfxHeaderRepository.selectSimpleRfxHeaderById(rfxHeaderId);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateStatus(RfxHeader rfxHeader) {
        // The stored header is reloaded, and only the requested status is copied onto it before
        // the selective update.
        RfxHeader updateRfxHeader = rfxHeaderRepository.selectByPrimaryKey(rfxHeader);
        updateRfxHeader.setRfxStatus(rfxHeader.getRfxStatus());
        rfxHeaderRepository.updateByPrimaryKeySelective(updateRfxHeader);
        // Actions are logged only for PRETRIAL_PENDING (BEGIN_PRETRIAL) and CHECK_PENDING
        // (BEGIN_CHECK); any other status is saved without a log entry.
        if ("PRETRIAL_PENDING".equals(rfxHeader.getRfxStatus())) {
            actionDomainService.insertAction(updateRfxHeader, "BEGIN_PRETRIAL", null);
        }
        if ("CHECK_PENDING".equals(rfxHeader.getRfxStatus())) {
            actionDomainService.insertAction(updateRfxHeader, "BEGIN_CHECK", null);
        }

    }

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public void handDownToScore(Long rfxHeaderId, Long organizationId) {
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(rfxHeaderId);
        SourceTemplate sourceTemplate = sourceTemplateRepository.selectByPrimaryKey(rfxHeader.getTemplateId());
        rfxHeader.setHandDownDate(new Date());
        // Expert score type NONE skips scoring and goes to CHECK_PENDING. Any other type goes to
        // SCORING and notifies the experts. The hand-down date is the current time either way.
        if ("NONE".equals(sourceTemplate.getExpertScoreType())) {
            rfxHeader.setRfxStatus("CHECK_PENDING");
        } else {
            rfxHeader.setRfxStatus("SCORING");
            //站内消息
            sendMessageHandle.sendMessageForExpert(rfxHeader, 1);
        }
        // Only status and hand-down date are written, after the expert message has been sent.
        rfxHeaderRepository.updateOptional(rfxHeader, "rfxStatus", "handDownDate");
    }

    private void validateEvaluateLeaderFlag(BiddingWorkDTO biddingWorkDTO, Long organizationId) {
        // The leader check counts stored rows, which is why releaseRfx runs it after the full
        // save. Source header and source come from the first grouped expert.
        List<EvaluateExpert> evaluateExpertList = biddingWorkDTO.groupByEvaluateExperts(biddingWorkDTO);
        Assert.notEmpty(evaluateExpertList, "error.leader_flag_at_least_one");
        int selectCount = evaluateExpertRepository.selectCountByCondition(Condition.builder(EvaluateExpert.class)
                .andWhere(Sqls.custom().
                        andEqualTo("tenantId", organizationId)
                        .andEqualTo("sourceHeaderId", evaluateExpertList.get(0).getSourceHeaderId())
                        .andEqualTo("sourceFrom", evaluateExpertList.get(0).getSourceFrom())
                        .andEqualTo("evaluateLeaderFlag", 1))
                .build());
        // Exactly one stored leader is required. A count of 0 or of 2 both fail with
        // error.evaluate_leader_flag_repeat.
        if (selectCount != 1) {
            throw new CommonException("error.evaluate_leader_flag_repeat");
        }
    }

    /**
     * 批量取消关联的prLine数据
     *
     * @param tenantId
     * @param rfxLineItems
     */
    public void batchCancelLines(Long tenantId, List<RfxLineItem> rfxLineItems) {
        // A null or empty list returns before any remote call.
        if (CollectionUtils.isEmpty(rfxLineItems)) {
            return;
        }
        List<PrLine> prLineList = new ArrayList<>();
        rfxLineItems.forEach(item -> {
            // Only items with a requisition number are sent, using their header and line ids, with
            // three fixed flags per line.
            if (item.getPrNum() != null) {
                prLineList.add(new PrLine(item.getPrHeaderId(), item.getPrLineId(),
                        BaseConstants.Flag.NO, BaseConstants.Flag.YES, BaseConstants.Flag.NO));
            }
        });
        if (!CollectionUtils.isEmpty(prLineList)) {
            // The remote call only happens when at least one item has a requisition number.
            ResponseEntity<String> responseEntity = spucRemoteService.batchCancelLines(tenantId, prLineList);
            if (ResponseUtils.isFailed(responseEntity)) {
                // On a failed response, both callbacks throw CommonException. An HTTP error
                // becomes the status code followed by the body text, for example 500 followed by
                // the body; an exception response becomes its message.
                ResponseUtils.getResponse(responseEntity, new TypeReference<String>() {
                }, (httpStatus, resStr) -> {
                    throw new CommonException(httpStatus.value() + resStr);
                }, exceptionResponse -> {
                    throw new CommonException(exceptionResponse.getMessage());
                });
            }
        }
    }
}
