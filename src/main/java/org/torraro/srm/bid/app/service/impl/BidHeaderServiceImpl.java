/*
 * Manages bid documents for buyers and suppliers. It creates and updates bid headers, and saves
 * the full bid: header, prequalification, line items, suppliers, experts, scoring indicators and
 * notice. It also handles supplier participation and abandonment, release with optional workflow
 * approval, hand-down to scoring, closing, re-inquiry, and evaluation of quotations into sourcing
 * results. Release calls the full-header save directly, so both run in one transaction. Evaluation
 * submit first saves through the self() proxy, then checks supplier counts, and for self-approved
 * templates marks the header finished and writes result rows. Nothing but the injected
 * collaborators is held as shared state.
 */
package org.torraro.srm.bid.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.boot.platform.code.builder.CodeRuleBuilder;
import org.torraro.core.base.AopProxy;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.bid.api.dto.BidHeaderDTO;
import org.torraro.srm.bid.api.dto.BidHeaderExpansionDTO;
import org.torraro.srm.bid.api.dto.BidHeaderQueryDTO;
import org.torraro.srm.bid.api.dto.BidLineItemDTO;
import org.torraro.srm.bid.api.dto.BidLineSupplierDTO;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderDTO;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderDetailDTO;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderFullDTO;
import org.torraro.srm.bid.api.dto.BidSupplierFullDTO;
import org.torraro.srm.bid.api.dto.BiddingWorkDTO;
import org.torraro.srm.bid.app.service.BidHeaderService;
import org.torraro.srm.bid.app.service.BidItemSupAssignService;
import org.torraro.srm.bid.app.service.BidLineSupplierService;
import org.torraro.srm.bid.app.service.BidQuotationHeaderService;
import org.torraro.srm.bid.app.service.BidQuotationLineService;
import org.torraro.srm.bid.app.service.common.BidSendMessageHandle;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidLineItem;
import org.torraro.srm.bid.domain.entity.BidLineSupplier;
import org.torraro.srm.bid.domain.entity.BidMember;
import org.torraro.srm.bid.domain.entity.BidQuotationHeader;
import org.torraro.srm.bid.domain.entity.BidQuotationLine;
import org.torraro.srm.bid.domain.repository.BidHeaderRepository;
import org.torraro.srm.bid.domain.repository.BidLineItemRepository;
import org.torraro.srm.bid.domain.repository.BidLineSupplierRepository;
import org.torraro.srm.bid.domain.repository.BidQuotationHeaderRepository;
import org.torraro.srm.bid.domain.repository.BidQuotationLineRepository;
import org.torraro.srm.bid.domain.service.IBidActionDomainService;
import org.torraro.srm.bid.domain.service.IBidHeaderDomainService;
import org.torraro.srm.bid.domain.service.IBidLineItemDomainService;
import org.torraro.srm.bid.domain.service.IBidLineSupplierDomainService;
import org.torraro.srm.bid.domain.service.IBidMemberDomainService;
import org.torraro.srm.bid.domain.service.IBidQuotationHeaderDomainService;
import org.torraro.srm.bid.domain.service.IBiddingWorkDomainService;
import org.torraro.srm.bid.domain.service.ISourceNoticeDomainService;
import org.torraro.srm.bid.domain.vo.BidFullHeader;
import org.torraro.srm.share.domain.entity.EvaluateExpert;
import org.torraro.srm.share.domain.entity.PrequalHeader;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.domain.repository.EvaluateExpertRepository;
import org.torraro.srm.share.domain.repository.PrequalHeaderRepository;
import org.torraro.srm.share.domain.repository.SourceTemplateRepository;
import org.torraro.srm.share.domain.service.IEvaluateDomainService;
import org.torraro.srm.share.domain.service.IPrequelDomainService;
import org.torraro.srm.share.domain.vo.RequestVO;
import org.torraro.srm.share.domain.vo.VariablesBeanDTO;
import org.torraro.srm.share.infra.feign.HfleRemoteService;
import org.torraro.srm.share.infra.feign.HwflRemoteService;
import org.torraro.srm.source.domain.entity.SourceResult;
import org.torraro.srm.source.domain.repository.SourceResultRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.ObjectUtils;

/**
 * 招标报价单头表应用服务默认实现
 *
 */
@Service
public class BidHeaderServiceImpl implements BidHeaderService, AopProxy<BidHeaderService> {

    /**
     * Reads headers by primary key or query DTO and writes them back, either in full or only the
     * named columns through updateOptional.
     */
    @Autowired
    private BidHeaderRepository bidHeaderRepository;
    /**
     * 单据编号生成
     */
    @Autowired
    private CodeRuleBuilder codeRuleBuilder;
    /**
     * Looks up the source template by the header's templateId. The template supplies initial
     * header values, release and result approval types, and the expert scoring type used across
     * this service.
     */
    @Autowired
    private SourceTemplateRepository sourceTemplateRepository;
    /**
     * 预审单初始化
     */
    @Autowired
    private IPrequelDomainService prequelDomainService;
    /**
     * 开标人员相关
     */
    @Autowired
    private IBidMemberDomainService bidMemberDomainService;
    /**
     * Records header actions: CREATE on insert, ISSUE on release, the chosen status on close, and
     * ROUND on re-inquiry.
     */
    @Autowired
    private IBidActionDomainService bidActionDomainService;
    @Autowired
    private BidLineItemRepository bidLineItemRepository;
    @Autowired
    private PrequalHeaderRepository prequalHeaderRepository;
    @Autowired
    private BidLineSupplierRepository bidLineSupplierRepository;
    /**
     * Creates the item-to-supplier assignments when an open-method supplier gets its first
     * supplier row through participate or abandon.
     */
    @Autowired
    private BidItemSupAssignService bidItemSupAssignService;
    /**
     * Initialises a supplier's quotation after participation.
     */
    @Autowired
    private BidQuotationHeaderService bidQuotationHeaderService;
    @Autowired
    private BidQuotationHeaderRepository bidQuotationHeaderRepository;
    @Autowired
    private IBidLineItemDomainService bidLineItemDomainService;
    @Autowired
    private IBidLineSupplierDomainService bidLineSupplierDomainService;
    @Autowired
    private IBidQuotationHeaderDomainService iBidQuotationHeaderDomainService;
    @Autowired
    private BidLineSupplierService bidLineSupplierService;
    /**
     * Starts a workflow process when a template's release approval type is WFL.
     */
    @Autowired
    private HwflRemoteService hwflRemoteService;
    @Autowired
    private IBiddingWorkDomainService iBiddingWorkDomainService;
    @Autowired
    private IEvaluateDomainService evaluateDomainService;
    @Autowired
    private BidQuotationLineService bidQuotationLineService;
    @Autowired
    private BidQuotationLineRepository bidQuotationLineRepository;
    @Autowired
    private IBidHeaderDomainService bidHeaderDomainService;
    @Autowired
    private SourceResultRepository sourceResultRepository;
    /**
     * Sends the release notice, the opener passwords and the expert messages on hand-down.
     */
    @Autowired
    private BidSendMessageHandle bidSendMessageHandle;
    /**
     * Passed into the header's pre-release checks.
     */
    @Autowired
    private HfleRemoteService hfleRemoteService;
    /**
     * Counts stored experts flagged as leader for the leader check during release.
     */
    @Autowired
    private EvaluateExpertRepository evaluateExpertRepository;
    @Autowired
    private ISourceNoticeDomainService sourceNoticeDomainService;

    /**
     * 新增招标头
     *
     * @param bidHeader
     * @param organizationId
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BidHeader saveOrUpdate(BidHeader bidHeader, Long organizationId) {
        // The tenant is set here because saveOrUpdateBidHeader does not set it, and a new header
        // is inserted with whatever tenant it carries.
        bidHeader.setTenantId(organizationId);
        return saveOrUpdateBidHeader(bidHeader);
    }

    /**
     * 招标报价单头详情
     *
     * @param headerId
     * @param organizationId
     * @return
     */
    @Override
    public BidHeaderDTO selectBidHeaderById(Long headerId, Long organizationId) {
        // A null id fails at once with an IllegalArgumentException carrying the message key. The
        // lookup then matches both header id and tenant, so a header from another tenant is not
        // returned.
        Assert.notNull(headerId, "bid_header.not.presence");
        return bidHeaderRepository.selectOneByHeader(new BidHeaderQueryDTO(headerId, organizationId));
    }

    /**
     * A null bidHeaderId selects the create path, and any other value selects a plain update. On
     * create the template must exist. The bid number comes from the code rule before the template
     * initialises the header. The insert must precede the prequalification, opener and action
     * calls, because they read getBidHeaderId() and so rely on the insert filling in the generated
     * key.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BidHeader saveOrUpdateBidHeader(BidHeader bidHeader) {
        if (bidHeader.getBidHeaderId() == null) {
            // The template is read only when creating. Updates do not check it again.
            SourceTemplate sourceTemplate = sourceTemplateRepository.selectByPrimaryKey(bidHeader.getTemplateId());
            Assert.notNull(sourceTemplate, "error.bid_template_id_not_found");
            //获取单据编号并创建
            bidHeader.setBidNum(codeRuleBuilder.generateCode("SSRC.BID_NUM", null));
            //初始化招标报价单头
            bidHeader.initBidHeaderBySourceTemplate(sourceTemplate);
            //进行报价单的插入
            bidHeaderRepository.insertSelective(bidHeader);
            /**
             * 初始化预审单
             */
            prequelDomainService.insertOneByCreateRfxOrBidHeader(sourceTemplate,new PrequalHeader(bidHeader.getBidHeaderId(),
                    bidHeader.getTenantId(),"BID"));
            /**
             * 初始化开标 创建人为执行人
             */
            bidMemberDomainService.insertInitMembersByCreateBidHeader(bidHeader);
            //插入动态记录
            bidActionDomainService.insertActionRecord(bidHeader,"CREATE",null);
        } else {
            // Updates write the header exactly as given, with no status or template check here.
            bidHeaderRepository.updateBidHeader(bidHeader);
        }
        return bidHeader;
    }


    /**
     * 保存和更新投标管理
     *
     * @param tenantId
     * @param bidFullHeader
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BidFullHeader saveOrUpdateBidFullHeader(Long tenantId, BidFullHeader bidFullHeader) {
        //1、头表信息保存
        BidHeader bidHeader = bidFullHeader.getBidHeader();
        // Without a header nothing below can run, so the assertion aborts before any write.
        Assert.notNull(bidHeader, "bid_header.not.presence");
        // The tenant is stamped before the header save, so a new header and every child record
        // keyed by it share the caller's tenant.
        bidHeader.setTenantId(tenantId);
        //2、获取预寻源信息
        PrequalHeader prequalHeader = bidFullHeader.getPrequalHeader();
        //3、寻源行项目信息
        List<BidLineItem> bidLineItems = bidFullHeader.getBidLineItems();
        //4、寻源行供应商
        List<BidLineSupplier> bidLineSuppliers = bidFullHeader.getBidLineSuppliers();
        //5、信息校验
        SourceTemplate sourceTemplate = sourceTemplateRepository.selectByPrimaryKey(bidHeader.getTemplateId());
        // The steps run in a fixed order: check the header, save it, update prequalification with
        // the quotation start date, then upsert line items. Suppliers are removed when the method
        // is not INVITE and the status is not NEW, and upserted otherwise. For example, OPEN in a
        // released status removes the submitted suppliers, while INVITE in any status, or OPEN in
        // NEW, upserts them. The header is saved first so a new header has its id before the
        // children use it.
        Assert.notNull(sourceTemplate, "error.data_not_exists");
        //保存前校验招标报价单头信息
        bidHeader.checkBeforeSaveBidHeader();
        //保存寻源头信息
        saveOrUpdateBidHeader(bidHeader);
        //更新预招标信息
        prequelDomainService.updatePrequelHeader(sourceTemplate,bidHeader.getQuotationStartDate(),prequalHeader);
        //存在行项目信息插入或更新
        bidLineItemDomainService.insertOrUpdateBidLineItemBySaveFullHeader(tenantId, bidHeader, bidLineItems);
        //供应商信息
        if (!"INVITE".equals(bidHeader.getSourceMethod())
                && !"NEW".equals(bidHeader.getBidStatus())) {
            //非邀请招标且非新建状态时删除供应商信息
            bidLineSupplierService.removeBidLineSuppliers(bidFullHeader.getBidLineSuppliers());
        } else {
            //邀请招标或新建状态时更新或插入供应商信息
            bidLineSupplierDomainService.insertOrUpdateSupplierBySaveFullHeader(tenantId, bidHeader, bidLineSuppliers);
        }
        /**
         * 专家信息和评分项信息
         */
        evaluateDomainService.createOrUpdateEvaluateExpert(tenantId,bidFullHeader.getEvaluateExperts(), "SUBMITTED");
        // Experts and scoring indicators are both saved with status SUBMITTED whatever the header
        // status is. The notice is then saved under the BID and BR codes with the header's source
        // method.
        evaluateDomainService.createOrUpdateEvaluateEvaluateIndic(tenantId,bidFullHeader.getEvaluateIndics(),"SUBMITTED");
        //公告信息
        sourceNoticeDomainService.saveOrUpdateSourceNotice(tenantId,"BID","BR",
                bidHeader.getBidHeaderId(),bidFullHeader.getSourceNotice(),bidHeader.getSourceMethod());
        // The same object is returned, now carrying the saved header with its id and bid number
        // filled in.
        return bidFullHeader;
    }

    /**
     * 供应商端查看招投标详情
     *
     * @param bidHeaderId
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BidHeaderExpansionDTO supplierDetail(Long bidHeaderId) {
        // findByPrimaryKey fails when the header is missing. The supplier tenant is taken from the
        // logged-in user so that the detail query returns that supplier's view.
        BidHeader bidHeaderDB = this.findByPrimaryKey(bidHeaderId);
        bidHeaderDB.setSupplierTenantId(DetailsHelper.getUserDetails().getTenantId());
        return bidHeaderRepository.supplierDetail(bidHeaderDB);
    }

    /**
     * 查看供应商物品信息
     *
     * @param bidHeaderId
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Map supplierItemsDetail(Long bidHeaderId) {
        // The result always holds three keys: sectionFlag, bidHeaderId and data.
        Map<String, Object> result = new HashMap<>(3);
        BidHeader bidHeaderDB = this.findByPrimaryKey(bidHeaderId);
        bidHeaderDB.setSupplierTenantId(DetailsHelper.getUserDetails().getOrganizationId());
        List<BidLineItemDTO> bidLineItemDTOS = bidLineItemRepository.supplierItemsDetail(bidHeaderDB);
        // sectionFlag starts at 0 and becomes 1 only when the first returned item has rule PACK.
        // In that case the flat rows are rebuilt into a tree and sorted. An empty result keeps 0
        // and returns the list unchanged.
        result.put("sectionFlag", 0);
        if (!CollectionUtils.isEmpty(bidLineItemDTOS)) {
            if ("PACK".equals(bidLineItemDTOS.get(0).getSubjectMatterRule())) {
                result.put("sectionFlag", 1);
                bidLineItemDTOS = BidLineItemDTO.buildTree(bidLineItemDTOS);
                BidLineItemDTO.sort(bidLineItemDTOS);
            }
        }
        result.put("bidHeaderId", bidHeaderDB.getBidHeaderId());
        result.put("data", bidLineItemDTOS);
        return result;
    }

    /**
     * 分页查询招标工作台
     *
     * @param organizationId
     * @param bidHeader
     * @return
     */
    @Override
    public Page<BidHeaderDTO> selectBiddingWork(Long organizationId, BidHeaderQueryDTO bidHeader, PageRequest pageRequest) {
        // Tenant and query dates are set before the query. PageHelper applies paging and sorting
        // from pageRequest to the repository call in the lambda. Each row's display state is then
        // derived from its own fields.
        bidHeader.setTenantId(organizationId);
        bidHeader.initQueryDate();
        Page<BidHeaderDTO> bidHeaders = PageHelper.doPageAndSort(pageRequest, () -> bidHeaderRepository.listBiddingWork(bidHeader));
        bidHeaders.getContent().forEach(BidHeaderDTO::setBidHeaderState);
        return bidHeaders;
    }

    /**
     * 供应商参加
     *
     * @param bidHeader
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void participate(BidHeader bidHeader) {
        /**
         * 1、查询参数校验
         * 2、状态校验，是否已经放弃
         * 3、单据状态为已发布状态
         * 4、当前时间是否超过截止时间
         */
        BidHeader bidHeaderDB = this.findByPrimaryKey(bidHeader.getBidHeaderId());
        // The checks run in this order: version number, round number, header status, then the
        // deadlines. Any failure throws before anything is written.
        bidHeaderDB.checkVersionNumber(bidHeader.getVersionNumber());
        bidHeaderDB.checkRoundNumber(bidHeader.getRoundNumber());
        bidHeaderDB.checkBidStatus();
        checkEndDate(bidHeaderDB,"PARTICIPATED");
        // The supplier company must be copied onto the loaded header before checkFeedbackStatus,
        // which looks the supplier row up by it.
        bidHeaderDB.setSupplierCompanyId(bidHeader.getSupplierCompanyId());
        BidLineSupplier bidLineSupplier = checkFeedbackStatus(bidHeaderDB);
        // An existing row, which cannot be ABANDONED at this point, is set to PARTICIPATED.
        // Without a row, only OPEN and ALL_OPEN headers create one. For any other method nothing
        // is created, and the null row still goes to the quotation initialisation that follows.
        if (bidLineSupplier != null) {
            bidLineSupplier.setFeedbackStatus("PARTICIPATED");
            bidLineSupplierRepository.updateByPrimaryKey(bidLineSupplier);
        } else {
            /**
             * 公开类招标的供应商可直接参加
             */
            List<String> sourceMethodList = Arrays.asList("OPEN", "ALL_OPEN");
            if (sourceMethodList.contains(bidHeaderDB.getSourceMethod())) {
                // A row fetched by company id serves as the base for the new supplier line. It is
                // initialised from the header with status PARTICIPATED and then inserted.
                bidLineSupplier = bidLineSupplierRepository.selectByCompanyId(bidHeader.getSupplierCompanyId());
                bidLineSupplier.initByBidHeader(bidHeaderDB, "PARTICIPATED");
                bidLineSupplierRepository.insertSelective(bidLineSupplier);
                // The assignment uses the id that the insert just produced, so this call must come
                // after insertSelective.
                bidItemSupAssignService.initItemSupAssignByBidHeader(bidHeaderDB, bidLineSupplier.getBidLineSupplierId());
            }
        }
        //供应商报价信息初始化
        bidQuotationHeaderService.initQuotation(bidHeaderDB, bidLineSupplier);
    }

    /**
     * 供应商放弃
     *
     * @param bidHeader
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void abandon(BidHeader bidHeader) {
        // These are the same checks as participate, except that no deadline check runs, so a
        // supplier can still abandon after the quotation end date.
        BidHeader bidHeaderDB = this.findByPrimaryKey(bidHeader.getBidHeaderId());
        bidHeaderDB.checkVersionNumber(bidHeader.getVersionNumber());
        bidHeaderDB.checkRoundNumber(bidHeader.getRoundNumber());
        bidHeaderDB.checkBidStatus();
        // The supplier company is set before the lookup, for the same reason as in participate.
        bidHeaderDB.setSupplierCompanyId(bidHeader.getSupplierCompanyId());
        /**
         * 查看供应商是否放弃过
         * 存在则直接把状态改为放弃
         * 不存在则新增一条供应商信息
         */
        BidLineSupplier bidLineSupplier = checkFeedbackStatus(bidHeaderDB);
        // The remark is appended only to an existing row. A row already ABANDONED was rejected by
        // checkFeedbackStatus, so a second abandon fails.
        if (bidLineSupplier != null) {
            bidLineSupplier.setAppendRemark(bidHeader.getAppendRemark());
            bidLineSupplier.setFeedbackStatus("ABANDONED");
            bidLineSupplierRepository.updateByPrimaryKey(bidLineSupplier);
        } else {
            /**
             * 公开类招标的供应商可直接放弃
             */
            List<String> sourceMethodList = Arrays.asList("OPEN", "ALL_OPEN");
            // For open methods with no prior row, a row is created straight in ABANDONED status,
            // with its item assignments, so the refusal is recorded.
            if (sourceMethodList.contains(bidHeaderDB.getSourceMethod())) {
                bidLineSupplier = bidLineSupplierRepository.selectByCompanyId(bidHeader.getSupplierCompanyId());
                bidLineSupplier.initByBidHeader(bidHeaderDB, "ABANDONED");
                bidLineSupplierRepository.insertSelective(bidLineSupplier);
                bidItemSupAssignService.initItemSupAssignByBidHeader(bidHeaderDB, bidLineSupplier.getBidLineSupplierId());
            }
        }
        /**
         * 取出报价头表
         */
        BidQuotationHeader bidQuotationHeaderDB = bidQuotationHeaderRepository.selectOne(new BidQuotationHeader(bidHeaderDB.getBidHeaderId(),
                bidHeaderDB.getTenantId(),bidHeader.getSupplierCompanyId()));
        // The quotation header is matched by bid header, tenant and supplier company. When one
        // exists, it is marked ABANDONED and every top-level line (parentSectionId null) still in
        // NEW is abandoned one row at a time. Lines in other statuses are left as they are.
        if (bidQuotationHeaderDB != null) {
            bidQuotationHeaderDB.setQuotationStatus("ABANDONED");
            bidQuotationHeaderRepository.updateByPrimaryKey(bidQuotationHeaderDB);
            /**
             * 取出子表中一层节点 逐行放弃
             */
            List<BidQuotationLine> bidQuotationLineList = bidQuotationLineRepository.selectByCondition(Condition
                    .builder(BidQuotationLine.class).andWhere(Sqls.custom().andEqualTo("quotationHeaderId",
                            bidQuotationHeaderDB.getQuotationHeaderId()).andEqualTo("parentSectionId",null)
                            .andEqualTo("quotationLineStatus","NEW")).build());
            // rowAbandon receives null as its first argument for each line.
            for (BidQuotationLine bidQuotationLine : bidQuotationLineList) {
                bidQuotationLineService.rowAbandon(null,bidQuotationLine);
            }

        }
    }



    /**
     * 校验当前日期是否过了截止日期
     * @param bidHeaderDB 招标单头信息
     */
    public void checkEndDate(BidHeader bidHeaderDB,String operationType) {
        // The quotation end date is checked only for PARTICIPATED. The prequalification deadline
        // is checked for every operation type. For example, participating one minute after
        // quotationEndDate throws error.bid_date_end before the prequalification is even read.
        if ("PARTICIPATED".equals(operationType) && new Date().after(bidHeaderDB.getQuotationEndDate())) {
            throw new CommonException("error.bid_date_end");
        }
        /**
         * 进行预招标信息校验
         */
        PrequalHeader prequalHeaderQquery = new PrequalHeader(bidHeaderDB.getBidHeaderId(), "BID");
        // The tenant is set apart from the constructor, which takes only the header id and the BID
        // source type, so the lookup stays within the header's tenant.
        prequalHeaderQquery.setTenantId(bidHeaderDB.getTenantId());
        PrequalHeader prequalHeaderDB = prequalHeaderRepository.selectOne(prequalHeaderQquery);
        // Having no prequalification record skips this check. One whose prequalEndDate has passed
        // blocks the operation.
        if (prequalHeaderDB != null && new Date().after(prequalHeaderDB.getPrequalEndDate()) ) {
            throw new CommonException("error.pre_trial_date_end");
        }
    }

    /**
     * 查看供应商信息是否是报价状态
     *
     * @param bidHeaderDB
     */
    public BidLineSupplier checkFeedbackStatus(BidHeader bidHeaderDB) {
        // The first constructor argument is null, so the match is on bid header, tenant and
        // supplier company only. The method returns null when no row exists and throws when the
        // row is ABANDONED. Any other status is returned, so a PARTICIPATED supplier can
        // participate again and is simply updated.
        BidLineSupplier bidLineSupplierDB = bidLineSupplierRepository.selectOne(new BidLineSupplier(null,bidHeaderDB.getBidHeaderId(),bidHeaderDB.getTenantId(),
                bidHeaderDB.getSupplierCompanyId()));
        if (bidLineSupplierDB != null && "ABANDONED".equals(bidLineSupplierDB.getFeedbackStatus())) {
            throw new CommonException("error.operate_status");
        } else {
            return bidLineSupplierDB;
        }
    }

    /**
     * This is the shared existence check for participate, abandon, the supplier views, hand-down
     * and close. A missing header raises an IllegalArgumentException with error.data_not_exists.
     */
    public BidHeader findByPrimaryKey(Long bidHeaderId) {
        BidHeader bidHeaderDB = bidHeaderRepository.selectByPrimaryKey(bidHeaderId);
        Assert.notNull(bidHeaderDB, "error.data_not_exists");
        return bidHeaderDB;
    }

    @Override
    public Page<BidHeaderDTO> listBidHeader(PageRequest pageRequest, BidHeaderQueryDTO bidHeaderQueryDTO, Long organizationId) {
        // After the paged query, each row gets its state. Opening and evaluation details are
        // filled in per row only when bidEventQueryFlag is null, so any non-null flag skips those
        // two extra lookups on every row.
        bidHeaderQueryDTO.setTenantId(organizationId);
        Page<BidHeaderDTO> bidHeaderDTOList = bidHeaderRepository.queryBidHeaderForPage(bidHeaderQueryDTO, pageRequest);
        bidHeaderDTOList.getContent().forEach(bidHeaderDTO -> {
            bidHeaderDTO.setBidHeaderState();
            if(null == bidHeaderQueryDTO.getBidEventQueryFlag()){
                bidHeaderDTO.initOpenInfo(bidMemberDomainService);
                bidHeaderDTO.initEvaluation(evaluateDomainService);
            }
        });
        return bidHeaderDTOList;
    }

    /**
     * 更改物品规则信息
     *
     * @param bidHeaderDTO
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BidHeaderDTO updateBidHeaderByMatterRule(BidHeaderDTO bidHeaderDTO, Long organizationId, Long bidHeaderId) {
        // The id and tenant are copied into the DTO because the two delete calls below read them
        // from it.
        bidHeaderDTO.setBidHeaderId(bidHeaderId);
        bidHeaderDTO.setTenantId(organizationId);
        BidHeader header = bidHeaderRepository.selectByPrimaryKey(bidHeaderId);
        Assert.notNull(header, "bid_header.not.presence");
        header.setSubjectMatterRule(bidHeaderDTO.getSubjectMatterRule());
        // Only the subjectMatterRule column is written. Changing the rule then deletes every item
        // of the header, removing the supplier assignments first and then the items themselves.
        bidHeaderRepository.updateOptional(header, "subjectMatterRule");
        bidLineItemDomainService.deleteItemsSupplierAssignByBidHeader(bidHeaderDTO);
        bidLineItemDomainService.deteleItemsByBidHeader(bidHeaderDTO);
        return bidHeaderDTO;
    }

    /**
     * 开标人员信息
     *
     * @param bidHeaderId
     * @param organizationId
     * @return
     */
    @Override
    public List<BidMember> listOpener(Long bidHeaderId, Long organizationId) {
        // Pure delegation: the member list for the header and tenant.
        return bidMemberDomainService.listMembers(bidHeaderId, organizationId);
    }

    @Override
    public void confirmOpenBidding(Long bidHeaderId, Long organizationId,String realPassword) {
        // The password is passed through unchanged. Opening is confirmed in the member domain
        // service.
        bidMemberDomainService.confirmOpenBidding(bidHeaderId,organizationId,realPassword);
    }

    @Override
    public void sendPassword(Long bidHeaderId, Long organizationId) {
        // Delegates the sending of opener passwords for the header.
        bidMemberDomainService.sendPassword(bidHeaderId,organizationId);
    }

    /**
     * 开标查看
     * @param bidHeaderId
     * @param organizationId
     * @return
     */
    @Override
    public List<BidQuotationHeaderDTO> listSupplierFeedback(Long bidHeaderId, Long organizationId) {
        // Returns each supplier's quotation feedback for the opening view.
        return iBidQuotationHeaderDomainService.listSupplierFeedback(bidHeaderId,organizationId);
    }

    /**
     * 发布招标
     * @param organizationId
     * @param bidFullHeader
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BidFullHeader releaseBidHeader(Long organizationId,BidFullHeader bidFullHeader){
        // The expert data for release comes from the full header's evaluate experts, and it may be
        // null unless scoring is ONLINE.
        BidHeader bidHeader = bidFullHeader.getBidHeader();
        BiddingWorkDTO biddingWorkDto = bidFullHeader.getEvaluateExperts();
        Assert.notNull(bidHeader,"bid_header.not.presence");
        SourceTemplate sourceTemplate = sourceTemplateRepository.selectByPrimaryKey(bidHeader.getTemplateId());
        Assert.notNull(sourceTemplate,"error.data_not_exists");
        // The pre-release checks need the whole full header, the template and the remote service.
        // Initialisation then applies the template's result approval type to the header.
        bidHeader.checkBeforeReleaseBid(bidFullHeader,sourceTemplate,hfleRemoteService,organizationId);
        bidHeader.initBidHeaderInfoBeforeRelease(sourceTemplate.getResultApproveType());
        bidFullHeader.getSourceNotice().setNoticeStatus("RELEASE");
        // The notice is marked RELEASE and dated with the header's released date as it stands
        // after initialisation. The full save that follows persists both, and because it is called
        // directly it runs inside this transaction.
        bidFullHeader.getSourceNotice().setNoticeDate(bidHeader.getReleasedDate());
        /**
         * 保存头表信息
         */
        BidFullHeader fullHeader = saveOrUpdateBidFullHeader(organizationId,bidFullHeader);
        /**
         * 在线评分时进行专家和评分项校验
         */
        if ("ONLINE".equals(sourceTemplate.getExpertScoreType())) {
            // ONLINE scoring needs expert data. The leader checks run after the save, so the
            // leader count sees the experts just written, and any failure rolls back the whole
            // release.
            Assert.notNull(biddingWorkDto,"error.leader_flag_at_least_one");
            //专家校验
            biddingWorkDto.checkEvaluateExpertLeader(sourceTemplate);
            //查询专家信息
            validateEvaluateLeaderFlag(biddingWorkDto,organizationId);
            //评分项校验
            biddingWorkDto.checkoutWeight(bidFullHeader.getEvaluateIndics(),sourceTemplate);
        }
        //判断审批是否需要审批
        if ("WFL".equals(sourceTemplate.getReleaseApproveType())){
            // 调用工作流
            wFLApproveBid(bidHeader.getTenantId(),bidHeader.getBidHeaderId());
        }
        //判断中标是否需要审批
        if("EXTERNAL".equals(sourceTemplate.getResultApproveType())){

        }
        /**
         * 插入动态表
         */
        bidActionDomainService.insertActionRecord(bidHeader,"ISSUE",null);
        /**
         * 发布成功后发送消息通知 和 发送开标密码
         */
        bidSendMessageHandle.sendMessageForRelease(bidHeader);
        // Notifications run last, after the ISSUE action: first the release message, then the
        // opener passwords. The returned full header is the same object that was passed in.
        bidSendMessageHandle.sendPasswordToOpener(bidHeader);
        return fullHeader;
    }

    /**
     * 创建专家评分
     * @param organizationId
     * @param biddingWorkDto 专家
     * @return
     */
    @Override
    public void createBiddingWork(Long organizationId, BiddingWorkDTO biddingWorkDto) {
        // Expert scoring is created with status NEW.
        iBiddingWorkDomainService.createOrUpdateIBiddingWork(organizationId,biddingWorkDto,"NEW");
    }

    /**
     * 保存专家评分
     * @param organizationId
     * @param biddingWorkDto
     */
    @Override
    public void saveBiddingWork(Long organizationId, BiddingWorkDTO biddingWorkDto) {
        // The same upsert as creation, but with status SUBMITTED.
        iBiddingWorkDomainService.createOrUpdateIBiddingWork(organizationId,biddingWorkDto,"SUBMITTED");
    }

    /**
     * 调用平台工作流进行单据审批
     * @param tenantId
     * @param bidHeaderId
     */
    private void wFLApproveBid(Long tenantId,Long bidHeaderId) {
        // The process definition id and business key are fixed values. Only the variables change
        // per call.
        RequestVO requestVO = new RequestVO();
        requestVO.setProcessDefinitionId("SSRC_BID_APPROVE_TEST_2:18:51646");
        requestVO.setBusinessKey("1");
        //添加入参变量
        List<VariablesBeanDTO> variablesBeanDTOS = new ArrayList<>(2);
        VariablesBeanDTO variablesBeanDTO = new VariablesBeanDTO();
        variablesBeanDTO.setName("organizationId");
        // Both variables are sent as strings through concatenation. For example, tenant 7 and
        // header 42 give "7" and "42", and a null id would give "null".
        variablesBeanDTO.setValue(tenantId + "");
        variablesBeanDTOS.add(variablesBeanDTO);
        VariablesBeanDTO variablesBeanDTO1 = new VariablesBeanDTO();
        variablesBeanDTO1.setName("bidHeaderId");
        variablesBeanDTO1.setValue(bidHeaderId + "");
        variablesBeanDTOS.add(variablesBeanDTO1);
        requestVO.setVariables(variablesBeanDTOS);
        // The workflow is started for the tenant under the user name admin.
        hwflRemoteService.startUpWorkFlow(tenantId,"admin",requestVO);
    }

    /**
     * 再询价
     * @param tenantId 租户Id
     * @param rfxHeaderId 招标单头ID
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void againInquiry(Long tenantId, Long rfxHeaderId) {
        // The parameter is used as a bid header id. A missing header stops the call before
        // anything is reverted.
        BidHeader bidHeader = bidHeaderRepository.selectByPrimaryKey(rfxHeaderId);
        if (null == bidHeader) {
            throw new CommonException("error.bid_header_none");
        }
        // 清除单据轮次
        bidLineItemDomainService.revertRoundFlagInLine(rfxHeaderId);
        // 清除预招标信息
        prequelDomainService.deletePrequalLines(tenantId,rfxHeaderId, bidHeader.getTemplateId(), "BID");
        // 还原单据为创建状态
        bidHeaderDomainService.revertHeaderToCreate(bidHeader);
        // 还原物品行为创建状态
        bidHeaderDomainService.revertItemToCreate(tenantId,bidHeader);
        // 恢复供应商为创建状态。清空报价信息
        bidHeaderDomainService.revertSupplierToCreate(rfxHeaderId);
        // 记录动态
        bidActionDomainService.insertAction(bidHeader,"ROUND",null);
    }

    /**
     * 标单评审明细表
     * @param tenantId
     * @param bidHeaderId
     * @return 返回供应商明细
     */
    @Override
    public List<BidSupplierFullDTO> quotationHeaderEvaluateDetail(Long tenantId, Long bidHeaderId) {
        // The repository rows are sorted by sectionNum in ascending order into a new list. A null
        // sectionNum makes Comparator.comparing throw a NullPointerException.
        List<BidSupplierFullDTO> bidLineSupplierDTOS = bidLineSupplierRepository.quotationHeaderEvaluateDetail(tenantId, bidHeaderId);
        //按照sectionNum由小到大排序
        bidLineSupplierDTOS = bidLineSupplierDTOS.stream().sorted(Comparator.comparing(BidSupplierFullDTO::getSectionNum))
                .collect(Collectors.toList());
        return bidLineSupplierDTOS;
    }

    /**
     * 报价评审保存
     * @param tenantId
     * @param dtoList
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<BidQuotationHeaderDetailDTO> quotationHeaderEvaluateSave(Long tenantId, List<BidQuotationHeaderFullDTO> dtoList) {
        // Entries are split by sectionFlag. Exactly 1 goes to the pack path. Null or any other
        // value goes to the non-pack path. For example, flags 1, null and 0 give one pack entry
        // and two non-pack entries.
        List<BidQuotationHeaderFullDTO> bidQuotationHeaderNones = new ArrayList<>();
        List<BidQuotationHeaderFullDTO> bidQuotationHeaderPacks = new ArrayList<>();

        if(CollectionUtils.isNotEmpty(dtoList)){
            dtoList.forEach(bidQuotationHeaderFullDTO -> {
                // The null check comes first because comparing a null Integer with 1 would throw
                // on unboxing.
                if(null != bidQuotationHeaderFullDTO.getSectionFlag() && bidQuotationHeaderFullDTO.getSectionFlag() == 1){
                    bidQuotationHeaderPacks.add(bidQuotationHeaderFullDTO);
                }else {
                    bidQuotationHeaderNones.add(bidQuotationHeaderFullDTO);
                }
            });
        }

        // Non-pack entries are saved first and return nothing. Only the pack results are returned,
        // so the result is an empty list when there are no pack entries.
        if(CollectionUtils.isNotEmpty(bidQuotationHeaderNones)){
            //无分组保存
            quotationEvaluateSaveNone(tenantId,bidQuotationHeaderNones);
        }

        List<BidQuotationHeaderDetailDTO> bidQuotationHeaderDetailDTOS = new ArrayList<>();

        if(CollectionUtils.isNotEmpty(bidQuotationHeaderPacks)) {
            //有分组
            bidQuotationHeaderDetailDTOS = quotationEvaluateSavePack(tenantId, bidQuotationHeaderPacks);
        }
        return bidQuotationHeaderDetailDTOS;
    }

    /**
     * Every entry's detail rows are gathered into one list, and each row becomes a quotation line
     * with its tenant and object version number.
     */
    public void quotationEvaluateSaveNone(Long tenantId, List<BidQuotationHeaderFullDTO> dtoList) {

        List<BidQuotationHeaderDetailDTO> bidQuotationHeaderDetailDTOS = new ArrayList<>();
        List<BidQuotationLine> bidQuotationLines = new ArrayList<>();

        dtoList.forEach(bidQuotationHeaderFullDTO -> {
            if(CollectionUtils.isNotEmpty(bidQuotationHeaderFullDTO.getBidQuotationHeaderDetailDTO())){
                bidQuotationHeaderDetailDTOS.addAll(bidQuotationHeaderFullDTO.getBidQuotationHeaderDetailDTO());
            }
        });

        if(CollectionUtils.isNotEmpty(bidQuotationHeaderDetailDTOS)){
            //报价单行
            bidQuotationHeaderDetailDTOS.forEach(bidQuotationHeaderDetailDTO -> {
                bidQuotationHeaderDetailDTO.setTenantId(tenantId);
                BidQuotationLine bidQuotationLine = new BidQuotationLine(bidQuotationHeaderDetailDTO);
                bidQuotationLine.setObjectVersionNumber(bidQuotationHeaderDetailDTO.getObjectVersionNumber());
                // An unsuggested row (flag 0) has its allotted quantity and ratio cleared, so it
                // no longer holds an allocation.
                if(bidQuotationHeaderDetailDTO.getSuggestedFlag() == 0){
                    bidQuotationLine.setAllottedQuantity(null);
                    bidQuotationLine.setAllottedRatio(null);
                }
                bidQuotationLines.add(bidQuotationLine);
            });
        }

        // The quantity check runs over all gathered details before any save. An allocation over
        // the bid quantity therefore throws before anything is written.
        checkoutAllottedQuantity(bidQuotationHeaderDetailDTOS);

        // With no lines there is nothing to save. This happens when no entry carried detail rows.
        if(CollectionUtils.isEmpty(bidQuotationLines)){
            return;
        }
        //保存报价单信息
        bidQuotationLineService.quotationHeaderEvaluateSave(bidQuotationLines);

    }

    /**
     * Suggested entries (flag 1) must carry an allotted ratio. The ratios are summed, and the
     * entry's lines and details are fetched and tagged with the entry. Unsuggested entries (flag
     * 0) have their lines and details reset through their init methods. Entries with any other
     * flag are skipped.
     */
    public List<BidQuotationHeaderDetailDTO> quotationEvaluateSavePack(Long tenantId, List<BidQuotationHeaderFullDTO> dtoList) {

        BigDecimal bigDecimal = BigDecimal.ZERO;
        List<BidQuotationHeaderDetailDTO> bidQuotationHeaderDetailDTOS = new ArrayList<>();
        List<BidQuotationLine> bidQuotationLines = new ArrayList<>();
        for(BidQuotationHeaderFullDTO bidQuotationHeaderFullDTO : dtoList){
            if(bidQuotationHeaderFullDTO.getSuggestedFlag() == 1){
                //查询该头行所属明细行数据，配置分配量
                if(bidQuotationHeaderFullDTO.getAllottedRatio() == null){
                    //为空报错
                    throw new CommonException("error.bid_quotation_line_allotted_quantity_pack_is_notnull");
                }
                bigDecimal = bigDecimal.add(bidQuotationHeaderFullDTO.getAllottedRatio());
                // The lookup is keyed by tenant, item id and supplier company. The item id is
                // narrowed to int through intValue() because the DTO constructor takes an int.
                List<BidQuotationHeaderDetailDTO> bidQuotationHeaderDetailList = bidQuotationHeaderRepository.listBidQuotationHeaderDetail(new BidQuotationHeaderDetailDTO(tenantId, bidQuotationHeaderFullDTO.getBidLineItemId().intValue(), bidQuotationHeaderFullDTO.getSupplierCompanyId()));
                List<BidQuotationLine> bidQuotationLineList = bidQuotationLineRepository.selectByQuotationLine(tenantId,bidQuotationHeaderFullDTO);
                if(CollectionUtils.isNotEmpty(bidQuotationLineList)){
                    bidQuotationLineList.forEach(bidQuotationLine -> {
                        bidQuotationLine.setBidQuotationHeaderFullDTO(bidQuotationHeaderFullDTO);
                    });
                }
                bidQuotationLines.addAll(bidQuotationLineList);

                if(CollectionUtils.isNotEmpty(bidQuotationHeaderDetailList)){
                    bidQuotationHeaderDetailList.forEach(bidQuotationHeaderDetailDTO -> {
                        bidQuotationHeaderDetailDTO.setBidQuotationHeaderFullDTO(bidQuotationHeaderFullDTO);
                    });
                    bidQuotationHeaderDetailDTOS.addAll(bidQuotationHeaderDetailList);
                }
            }else if(bidQuotationHeaderFullDTO.getSuggestedFlag() == 0){
                //查询该头行所属头行数据
                List<BidQuotationHeaderDetailDTO> bidQuotationHeaderDetailList = bidQuotationHeaderRepository.listBidQuotationHeaderDetail(new BidQuotationHeaderDetailDTO(tenantId, bidQuotationHeaderFullDTO.getBidLineItemId().intValue(), bidQuotationHeaderFullDTO.getSupplierCompanyId()));
                List<BidQuotationLine> bidQuotationLineList = bidQuotationLineRepository.selectByQuotationLine(tenantId, bidQuotationHeaderFullDTO);
                if(CollectionUtils.isNotEmpty(bidQuotationLineList)){
                    bidQuotationLineList.forEach(bidQuotationLine -> bidQuotationLine.initBidQuotationLine());
                }
                bidQuotationLines.addAll(bidQuotationLineList);
                if(CollectionUtils.isNotEmpty(bidQuotationHeaderDetailList)){
                    bidQuotationHeaderDetailList.forEach(bidQuotationHeaderDetailDTO -> bidQuotationHeaderDetailDTO.initbidQuotationHeaderDetail());
                    bidQuotationHeaderDetailDTOS.addAll(bidQuotationHeaderDetailList);
                }
            }
        }

        // Each collected detail also becomes a new quotation line in the same list. The saved list
        // therefore holds both the fetched lines and the lines built from details.
        if(CollectionUtils.isNotEmpty(bidQuotationHeaderDetailDTOS)){
            bidQuotationHeaderDetailDTOS.forEach(bidQuotationHeaderDetailDTO -> {
                BidQuotationLine bidQuotationLine = new BidQuotationLine(bidQuotationHeaderDetailDTO);
                bidQuotationLine.setObjectVersionNumber(bidQuotationHeaderDetailDTO.getObjectVersionNumber());
                bidQuotationLines.add(bidQuotationLine);
            });
        }

        if(CollectionUtils.isNotEmpty(bidQuotationLines)){
            //保存报价行
            bidQuotationLineService.quotationHeaderEvaluateSave(bidQuotationLines);
        }

       // The ratio total is checked only after saving. Exceeding 100 still throws, and the
       // caller's transaction rolls back the save. For example, ratios 60 and 50 give 110 and
       // fail, while 60 and 40 give exactly 100 and pass.
       if(bigDecimal.compareTo(new BigDecimal(100)) > 0){
           //报错
           throw new CommonException("error.bid_quotation_line_allotted_quantity_pack");
       }

       return bidQuotationHeaderDetailDTOS;
    }

    /**
     *报价评审提交
     * @param tenantId
     * @param dtoList
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void quotationHeaderEvaluateSubmit(Long tenantId, List<BidQuotationHeaderFullDTO> dtoList) {
        // An empty list returns at once, with no save and no result.
        if(CollectionUtils.isEmpty(dtoList)){
            return;
        }

        // The bid header id is taken from the first entry only, so all entries are treated as
        // belonging to that header.
        Long bidHeaderId = dtoList.get(0).getBidHeaderId();
        //校验
        Assert.notNull(bidHeaderId,"error.data_not_exists");

        //获取招标头信息
        BidHeader bidHeader = bidHeaderRepository.selectByPrimaryKey(bidHeaderId);
        //获取寻源模板信息
        SourceTemplate sourceTemplate = sourceTemplateRepository.selectByPrimaryKey(bidHeader.getTemplateId());

        //提交前先保存
        self().quotationHeaderEvaluateSave(tenantId,dtoList);
        //校验是否满足中标家数
        checkedSupplierBidNum(bidHeader);
        //判断审批方式
        if(!"WFL".equals(sourceTemplate.getResultApproveType()) && !"EXTERNAL".equals(sourceTemplate.getResultApproveType())){
            //内部 在寻源结果头行
            if("SELF".equals(sourceTemplate.getResultApproveType())){
                // Results are created here only when the template's result approval type is SELF.
                // WFL, EXTERNAL and every other value save and validate but create no result. PACK
                // headers read their results from the database. Otherwise, if the first entry has
                // no details, all of the header's details are loaded into it, at least one must be
                // suggested, and results are built from every entry.
                if("PACK".equals(bidHeader.getSubjectMatterRule())){
                    //有分组
                    createSourceResultPack(bidHeader);
                }else {
                    //无分组
                    if(CollectionUtils.isEmpty(dtoList.get(0).getBidQuotationHeaderDetailDTO())){
                        BidQuotationHeaderDetailDTO bidQuotationHeaderDetailDTO = new BidQuotationHeaderDetailDTO();
                        bidQuotationHeaderDetailDTO.setTenantId(tenantId);
                        bidQuotationHeaderDetailDTO.setBidHeaderId(bidHeaderId);
                        List<BidQuotationHeaderDetailDTO> bidQuotationHeaderDetailDTOS = bidQuotationHeaderRepository.listBidQuotationHeaderDetail(bidQuotationHeaderDetailDTO);
                        dtoList.get(0).setBidQuotationHeaderDetailDTO(bidQuotationHeaderDetailDTOS);
                    }
                    //判断至少选中一个供应商
                    checkoutSuggestFlag(dtoList);
                    createSourceResultNone(bidHeader,dtoList);
                }
            }
        }
    }

    /**
     * Only the first entry's details are checked, and an empty list passes. At least one row with
     * suggestedFlag 1 is required.
     */
    private void checkoutSuggestFlag(List<BidQuotationHeaderFullDTO> dtoList) {
        if(CollectionUtils.isEmpty(dtoList.get(0).getBidQuotationHeaderDetailDTO())){
            return;
        }
        List<BidQuotationHeaderDetailDTO> headerDetailDTOList = dtoList.get(0).getBidQuotationHeaderDetailDTO().stream()
                .filter(bidQuotationHeaderDetailDTO -> bidQuotationHeaderDetailDTO.getSuggestedFlag() == 1)
                .collect(Collectors.toList());
        if(headerDetailDTOList.size() < 1){
            throw new CommonException("error.quotation_line_error_none");
        }
    }

    /**
     * 校验生成寻源 建议供应商是否满足中标家数
     * @param bidHeader
     */
    private void checkedSupplierBidNum(BidHeader bidHeader) {
        // A null maxBidNumber skips the count limits. For PACK, lines with sectionFlag 1 are
        // grouped by sectionNum, and each section's suggested count must not exceed the maximum.
        // For example, with a maximum of 2, a section with 3 suggested lines fails and its name
        // goes into the error. Otherwise the suggested non-section lines are counted together
        // against the same maximum.
        Long maxBidNumber = bidHeader.getMaxBidNumber();
        if(maxBidNumber != null){
            //判断有分組還是無分組
            List<BidQuotationLine> suggestByCount = bidQuotationLineRepository.selectsuggestByCount(bidHeader);

            if("PACK".equals(bidHeader.getSubjectMatterRule())){
                Map<String, List<BidQuotationLine>> listMap = suggestByCount.stream().filter(bidQuotationLine ->
                        bidQuotationLine.getSectionFlag() == 1).collect(Collectors.groupingBy(BidQuotationLine::getSectionNum));

                //循环分组 获取供应商列表数量
                for (Map.Entry<String, List<BidQuotationLine>> listEntry: listMap.entrySet()) {
                    List<BidQuotationLine> bidQuotationLines = listEntry.getValue().stream().filter(bidQuotationLine ->
                            bidQuotationLine.getSuggestedFlag() == 1).collect(Collectors.toList());
                    if (bidQuotationLines.size() > maxBidNumber) {
                        //报错
                        throw new CommonException("error.quotation_line_suggest_by_pick",bidQuotationLines.get(0).getSectionName());
                    }
                }
            }else {
                //无分组
                List<BidQuotationLine> bidQuotationLineList = suggestByCount.stream()
                        .filter(bidQuotationLine -> bidQuotationLine.getSectionFlag() == 0 && bidQuotationLine.getSuggestedFlag() == 1)
                        .collect(Collectors.toList());

                if(bidQuotationLineList.size() > maxBidNumber){
                    //报错
                    throw new CommonException("error.quotation_line_suggest_by_none");
                }
            }
        }

        // Only PACK headers go on to the per-section check below. Every other rule returns here.
        if(!"PACK".equals(bidHeader.getSubjectMatterRule())){
            return;
        }
        //有分组判断建议供应商小标段无建议供应商
        List<BidSupplierFullDTO> bidSupplierFullDTOList =  bidLineSupplierRepository.quotationHeaderEvaluateDetail(bidHeader.getTenantId(), bidHeader.getBidHeaderId());

        if(CollectionUtils.isEmpty(bidSupplierFullDTOList)){
            return;
        }

        // Each section returned for evaluation needs at least one suggested supplier. A section
        // with no supplier lines is skipped, and one whose lines are all unsuggested throws with
        // its number and name.
        for(BidSupplierFullDTO bidSupplierFullDTO : bidSupplierFullDTOList) {
            AtomicInteger suggestFlag = new AtomicInteger(0);
            List<BidLineSupplierDTO> lineSupplierDTOS = bidSupplierFullDTO.getLineSupplierDTOS();
            if(CollectionUtils.isEmpty(lineSupplierDTOS)){
                continue;
            }
            for(BidLineSupplierDTO lineSupplierDTO : lineSupplierDTOS){
                if(lineSupplierDTO.getSuggestedFlag() == 1){
                    suggestFlag.getAndIncrement();
                }
            }
            if(suggestFlag.get() < 1){
                //报错
                throw new CommonException("error.quotation_line_error_pack",bidSupplierFullDTO.getSectionNum(),bidSupplierFullDTO.getSectionName());
            }
        }
    }

    /**
     * 下达评分
     * @param bidHeaderId
     * @param organizationId
     */
    @Override
    public void handDownToScore(Long bidHeaderId, Long organizationId){
        // A template scoring type of NONE moves the header straight to CHECK_PENDING with no
        // messages. Any other type moves it to SCORING and notifies the experts. Only bidStatus
        // and handDownDate are written.
        BidHeader bidHeader = findByPrimaryKey(bidHeaderId);
        //下达日期
        bidHeader.setHandDownDate(new Date());
        SourceTemplate sourceTemplate = sourceTemplateRepository.selectByPrimaryKey(bidHeader.getTemplateId());
        if("NONE".equals(sourceTemplate.getExpertScoreType())){
            //待审核
            bidHeader.setBidStatus("CHECK_PENDING");
        }else {
            //评分中
            bidHeader.setBidStatus("SCORING");
            bidSendMessageHandle.sendMessageForExpert(bidHeader,1);
        }
        bidHeaderRepository.updateOptional(bidHeader,"bidStatus","handDownDate");
    }

    /**
     * 关闭招标单
     * @param organizationId
     * @param bidHeaderId
     * @param bidStatus
     */
    @Override
    public void closeBidHeader(Long organizationId, Long bidHeaderId, String bidStatus) {
        // The status is stored exactly as the caller sends it, with no check here. The same value
        // is recorded as the action type.
        BidHeader bidHeader = findByPrimaryKey(bidHeaderId);
        bidHeader.setBidStatus(bidStatus);
        bidHeaderRepository.updateOptional(bidHeader,"bidStatus");
        bidActionDomainService.insertActionRecord(bidHeader,bidStatus,null);
    }

    /**
     * 创建寻源结果，有分组数据
     * @param bidHeader
     */
    public void createSourceResultPack(BidHeader bidHeader) {
        // The header is checked and set to FINISHED first. The early returns below therefore leave
        // it finished even when no result rows are written.
        BidHeader bidHeaders = checkoutByBidStatus(bidHeader);
        List<SourceResult> sourceResultList = new ArrayList<>();

        //获取寻源结果数据
        List<BidLineSupplierDTO> bidLineSupplierDTOS = new ArrayList<>();
        List<BidQuotationHeaderDetailDTO> bidQuotationHeaderDetailList = new ArrayList<>();
        List<BidSupplierFullDTO> bidSupplierFullDTOList = bidLineSupplierRepository.quotationHeaderEvaluateDetail(bidHeaders.getTenantId(), bidHeaders.getBidHeaderId());

        if(CollectionUtils.isEmpty(bidSupplierFullDTOList)){
            return;
        }
        // Supplier lines from every section are combined into one list before the per-supplier
        // detail lookups.
        bidSupplierFullDTOList.forEach(bidSupplierFullDTO -> bidLineSupplierDTOS.addAll(bidSupplierFullDTO.getLineSupplierDTOS()));
        if(CollectionUtils.isEmpty(bidLineSupplierDTOS)){
            return;
        }
        bidLineSupplierDTOS.forEach(bidLineSupplierDTO -> {
            BidQuotationHeaderDetailDTO bidQuotationHeaderDetailDTO = new BidQuotationHeaderDetailDTO();
            bidQuotationHeaderDetailDTO.setBidLineSupplierDTO(bidLineSupplierDTO);
            // Details are looked up for each supplier line, and each one gets the operating unit
            // of the supplier line it came from.
            List<BidQuotationHeaderDetailDTO> bidQuotationHeaderList = bidQuotationHeaderRepository.listBidQuotationHeaderDetail(bidQuotationHeaderDetailDTO);
            if(CollectionUtils.isNotEmpty(bidQuotationHeaderList)){
                bidQuotationHeaderList.forEach(bidQuotationHeaderDTO -> bidQuotationHeaderDTO.setOuId(bidLineSupplierDTO.getOuId()));
                bidQuotationHeaderDetailList.addAll(bidQuotationHeaderList);
            }
        });

        if(CollectionUtils.isEmpty(bidQuotationHeaderDetailList)){
            return;
        }

        // Each detail produces one SourceResult built from the finished header, and all of them
        // are inserted in a single batch.
        bidQuotationHeaderDetailList.forEach(bidQuotationHeaderDetailDTO -> {
            SourceResult sourceResult = new SourceResult(bidHeaders,bidQuotationHeaderDetailDTO);
            sourceResultList.add(sourceResult);
        });

        if(CollectionUtils.isNotEmpty(sourceResultList)){
            sourceResultRepository.batchInsert(sourceResultList);
        }
    }

    /**
     * 创建寻源结果，无分组数据
     * @param bidHeader
     * @param dtoList
     */
    public void createSourceResultNone(BidHeader bidHeader, List<BidQuotationHeaderFullDTO> dtoList) {
        // Details from every entry are combined, the header status is checked and set to FINISHED,
        // and then one SourceResult is built per detail. With no details the header is still
        // finished, but no result is inserted.
        List<SourceResult> sourceResultList = new ArrayList<>();
        //获取寻源结果数据
        List<BidQuotationHeaderDetailDTO> bidQuotationHeaderDetails = new ArrayList<>();
        dtoList.forEach(bidQuotationHeaderFullDTO -> bidQuotationHeaderDetails.addAll(bidQuotationHeaderFullDTO.getBidQuotationHeaderDetailDTO()));
        BidHeader bidHeaders = checkoutByBidStatus(bidHeader);

        bidQuotationHeaderDetails.forEach(bidQuotationHeaderDetailDTO -> {
            SourceResult sourceResult = new SourceResult(bidHeaders,bidQuotationHeaderDetailDTO);
            sourceResultList.add(sourceResult);
        });

        if(CollectionUtils.isNotEmpty(sourceResultList)){
            sourceResultRepository.batchInsert(sourceResultList);
        }
    }

    /**
     * 校验单据为待审核或审核拒绝状态，并将单据更新为已完成
     * @param bidHeader
     * @return
     */
    public BidHeader checkoutByBidStatus(BidHeader bidHeader) {
        // Only CHECK_PENDING and CHECK_REJECTED may finish. Any other status throws before the
        // header changes.
        if(!"CHECK_PENDING".equals(bidHeader.getBidStatus()) && !"CHECK_REJECTED".equals(bidHeader.getBidStatus())){
            throw new CommonException("error.operate_status");
        }
        // The header becomes FINISHED with the current time as its accepted date. Only these two
        // columns are written back, and the same instance is returned for building results.
        bidHeader.setBidStatus("FINISHED");
        bidHeader.setBidAcceptedDate(new Date());
        if (!ObjectUtils.isEmpty(bidHeader)) {
            bidHeaderRepository.updateOptional(bidHeader,"bidStatus","bidAcceptedDate");
        }
        return bidHeader;
    }

    /**
     * 检测分配量
     * @param bidQuotationLines
     */
    public void checkoutAllottedQuantity(List<BidQuotationHeaderDetailDTO> bidQuotationLines) {

        //按照行项目（物品）分组
        Map<Long, List<BidQuotationHeaderDetailDTO>> collect = bidQuotationLines.stream()
                .filter(t -> t.getSuggestedFlag() == 1)
                .collect(Collectors.groupingBy(BidQuotationHeaderDetailDTO::getBidLineItemId));

        // Only suggested rows are grouped by line item. Within each group the allotted quantities
        // are summed and compared with the first row's bid quantity. For example, a bid quantity
        // of 100 with allotments of 60 and 50 gives 110 and throws with the item name, while 60
        // and 40 pass.
        for (Map.Entry<Long, List<BidQuotationHeaderDetailDTO>> entry : collect.entrySet()) {
            BigDecimal bigDecimal = BigDecimal.ZERO;
            List<BidQuotationHeaderDetailDTO> value = entry.getValue();
            for (BidQuotationHeaderDetailDTO bidQuotationHeaderDetailDTO : value) {
                //累加分配量
                bigDecimal = bigDecimal.add(bidQuotationHeaderDetailDTO.getAllottedQuantity());
            }

            //对比分配量
            if (bigDecimal.compareTo(value.get(0).getBidQuantity()) > 0) {
                //分配量大于招标量
                throw new CommonException("error.bid_quotation_line_allotted_quantity_none",value.get(0).getItemName());
            }
        }
    }

    /**
     * 校验评审组有且只有一个组长
     * @param biddingWorkDTO
     * @param organizationId
     */
    private void validateEvaluateLeaderFlag(BiddingWorkDTO biddingWorkDTO, Long organizationId) {
        // The experts are grouped first, and an empty group fails. The count then uses the stored
        // experts of the first group's source header and source, with leader flag 1. Exactly one
        // is required, so both zero and two leaders raise the same error.
        List<EvaluateExpert> evaluateExpertList = biddingWorkDTO.groupByEvaluateExperts(biddingWorkDTO);
        Assert.notEmpty(evaluateExpertList, "error.leader_flag_at_least_one");
        //查询该来源单据下是否存在组长
        int selectCount = evaluateExpertRepository.selectCountByCondition(Condition.builder(EvaluateExpert.class)
                .andWhere(Sqls.custom().andEqualTo("tenantId",organizationId)
                        .andEqualTo("sourceHeaderId",evaluateExpertList.get(0).getSourceHeaderId())
                        .andEqualTo("sourceFrom",evaluateExpertList.get(0).getSourceFrom())
                        .andEqualTo("evaluateLeaderFlag",1))
                .build());
        if(selectCount != 1 ){
            throw new CommonException("error.evaluate_leader_flag_repeat");
        }
    }
}
