/*
 * Saves bid line items for a bid header and links them to the header's suppliers. Lines without an
 * id are inserted once they have a line number and section flag, and lines with an id are updated.
 * Numbering depends on the header's subject matter rule. Under NONE, every new line gets the next
 * number after the header's current maximum. Otherwise parent sections, which have no
 * parentSectionId, are numbered that way and children continue after the largest child number
 * under their parent. New lines can then be crossed with every stored supplier of the header into
 * assignment rows, and insertOrUpdateBidLineItemBySaveFullHeader does both steps in one
 * transaction.
 */
package org.torraro.srm.bid.domain.service.impl;

import io.choerodon.core.exception.CommonException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.LongAdder;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.core.base.BaseConstants;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.bid.api.dto.BidHeaderDTO;
import org.torraro.srm.bid.api.dto.BidLineItemDTO;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidItemSupAssign;
import org.torraro.srm.bid.domain.entity.BidLineItem;
import org.torraro.srm.bid.domain.entity.BidLineSupplier;
import org.torraro.srm.bid.domain.repository.BidHeaderRepository;
import org.torraro.srm.bid.domain.repository.BidItemSupAssignRepository;
import org.torraro.srm.bid.domain.repository.BidLineItemRepository;
import org.torraro.srm.bid.domain.repository.BidLineSupplierRepository;
import org.torraro.srm.bid.domain.service.IBidLineItemDomainService;
import org.torraro.srm.bid.infra.constant.BidConstants;
import org.torraro.srm.share.infra.convertor.CommonConvertor;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Component
public class BidLineItemDomainServiceImpl implements IBidLineItemDomainService {

    @Autowired
    private BidHeaderRepository bidHeaderRepository;

    @Autowired
    private BidLineItemRepository bidLineItemRepository;

    @Autowired
    private BidLineSupplierRepository bidLineSupplierRepository;
    @Autowired
    private BidItemSupAssignRepository bidItemSupAssignRepository;

    /**
     * Returns only the lines inserted here, as returned by batchInsertSelective, and never the
     * updated ones, so supplier assignment downstream reaches new lines only. A null or empty
     * input is returned unchanged and nothing is written.
     */
    @Override
    public List<BidLineItem> insertOrUpdateBidLineItem(Long organizationId, Long bidHeaderId, List<BidLineItem> bidLineItems) {
        if (CollectionUtils.isEmpty(bidLineItems)) {
            return bidLineItems;
        }

        // A non-section line whose quantity equals BigDecimal.ZERO fails the whole batch before
        // any write. The comparison ignores scale, so a quantity given as 0.00 also matches here.
        if (bidLineItems.stream().anyMatch(bidLineItem -> !BaseConstants.Flag.YES.equals(bidLineItem.getSectionFlag())
                        && bidLineItem.getBidQuantity() != null
                        && BigDecimal.ZERO.compareTo(bidLineItem.getBidQuantity()) == 0)) {
            throw new CommonException("error.bid_quantity");
        }
        List<BidLineItem> bidLineItemAdd = new ArrayList<>();
        List<BidLineItem> bidLineItemUpdate = new ArrayList<>();
        for (BidLineItem bidLineItem : bidLineItems) {
            // A null id is the only test for a new line; any line that carries an id goes to the
            // update list.
            if (Objects.isNull(bidLineItem.getBidLineItemId())) {
                bidLineItemAdd.add(bidLineItem);
            } else {
                bidLineItemUpdate.add(bidLineItem);
            }
        }

        if (CollectionUtils.isNotEmpty(bidLineItemAdd)) {
            //生产行编号
            produceBidLineItemNum(bidHeaderId, bidLineItemAdd);
            // Numbers and section flags must be set before the insert, and the list is replaced by
            // the repository's result, which is what this method returns.
            bidLineItemAdd = bidLineItemRepository.batchInsertSelective(bidLineItemAdd);
        }

        if (CollectionUtils.isNotEmpty(bidLineItemUpdate)) {
            // Only the listed properties are updated for existing lines, so line number, header
            // and tenant are not changed by this path.
            bidLineItemRepository.batchUpdateOptional(bidLineItemUpdate,
                    "sectionNum",
                    "sectionName",
                    "ouId",
                    "invOrganizationId",
                    "itemId",
                    "itemCode",
                    "itemName",
                    "itemCategoryId",
                    "itemRemark",
                    "bidQuantity",
                    "uomId",
                    "taxIncludedFlag",
                    "taxId",
                    "taxRate",
                    "costPrice",
                    "demandDate",
                    "parentSectionId",
                    "roundFlag",
                    "sectionFlag",
                    "currentRoundNumber",
                    "parentSectionNum");
        }
        return bidLineItemAdd;
    }

    /**
     * Tree-shaped save working on DTOs; the header must exist. The split into new and existing
     * lines happens only for the NONE and PACK rules, so any other rule value leaves both lists
     * empty and writes nothing.
     */
    @Override
    public List<BidLineItemDTO> insertOrUpdateBidLineItemByTree(Long organizationId,
                                                                Long bidHeaderId,
                                                                List<BidLineItemDTO> bidLineItemDTOS) {

        List<BidLineItemDTO> bidLineItemAdd = new ArrayList<>();
        List<BidLineItemDTO> bidLineItemUpdate = new ArrayList<>();

        //主表判空
        BidHeader bidHeader = bidHeaderRepository.selectByPrimaryKey(bidHeaderId);
        // Throws IllegalArgumentException when no header row exists for the given id.
        Assert.notNull(bidHeader, "bid_header.not.presence");
        //标的规则：无
        if ("NONE".equals(bidHeader.getSubjectMatterRule())) {
            for (BidLineItemDTO bidLineItemDTO : bidLineItemDTOS) {
                if (Objects.isNull(bidLineItemDTO.getBidLineItemId())) {
                    bidLineItemAdd.add(bidLineItemDTO);
                } else {
                    bidLineItemUpdate.add(bidLineItemDTO);
                }
            }
            processNone(bidHeaderId, bidLineItemAdd, bidLineItemUpdate);
        }
        //标的规则：打包
        if ("PACK".equals(bidHeader.getSubjectMatterRule())) {
            for (BidLineItemDTO bidLineItemDTO : bidLineItemDTOS) {
                if (Objects.isNull(bidLineItemDTO.getBidLineItemId())) {
                    bidLineItemAdd.add(bidLineItemDTO);
                } else {
                    bidLineItemUpdate.add(bidLineItemDTO);
                }
            }

            // Under PACK, each DTO in the update list is handled as an existing parent whose
            // children may hold further new or changed lines.
            processPack(bidHeaderId, bidLineItemAdd, bidLineItemUpdate);

        }

        // Only the top-level new DTOs are returned, numbered in place by getBidLineItems; children
        // added under PACK parents are not in this list.
        return bidLineItemAdd;
    }



    /**
     * Builds one assignment, flagged YES, for every pair of given line and stored supplier of the
     * header; for example 3 lines and 2 suppliers give 6 rows. Lines need their ids, so call this
     * after they are inserted.
     */
    @Override
    public void insertItemSupplierAssign(List<BidLineItem> bidLineItems) {
        if (CollectionUtils.isEmpty(bidLineItems)) {
            return;
        }

        // Header and tenant come from the first line only, so all lines passed in must belong to
        // the same header.
        Long bidHeaderId = bidLineItems.get(0).getBidHeaderId();
        Long tenantId = bidLineItems.get(0).getTenantId();
        //根据单据头获取所有供应商
        List<BidLineSupplier> supplierList =
                bidLineSupplierRepository.select(new BidLineSupplier(tenantId, bidHeaderId));

        // With no suppliers on the header yet, no assignment rows are created.
        if (CollectionUtils.isNotEmpty(supplierList)) {
            List<BidItemSupAssign>  bidItemSupAssigns = new ArrayList<>();
            //遍历行
            bidLineItems.forEach(bidLineItem -> {
                // 从supplierList获取供应商
                supplierList.forEach(bidLineSupplier -> {
                    //默认新增参与 且启用
                    BidItemSupAssign bidItemSupAssign =
                            new BidItemSupAssign(tenantId, bidHeaderId,
                                    bidLineItem.getBidLineItemId(),
                                    bidLineSupplier.getBidLineSupplierId(),
                                    BaseConstants.Flag.YES);

                    bidItemSupAssigns.add(bidItemSupAssign);
                });
            });
            //批量插入
            bidItemSupAssignRepository.batchInsertSelective(bidItemSupAssigns);
        }
    }

    @Override
    public void deleteItemSupplierAssign(List<BidLineItem> bidLineItems) {
       // Each line gives a BidItemSupAssign probe (tenant, header, line) and the results go to
       // batchDelete; unlike insertItemSupplierAssign, a null or empty list is not checked first.
       List<BidItemSupAssign> bidItemSupAssigns = bidLineItems.stream().map(line -> new BidItemSupAssign(line.getTenantId(),
               line.getBidHeaderId(), line.getBidLineItemId(), null, null)).collect(Collectors.toList());
         //批量删除
        bidItemSupAssignRepository.batchDelete(bidItemSupAssigns);
    }

    @Override
    public void deleteItemsSupplierAssignByBidHeader(BidHeaderDTO bidHeaderDTO) {
        // Removes every assignment row matched by the probe built from the header id and tenant,
        // which this constructor takes in that order.
        bidItemSupAssignRepository.delete(new BidItemSupAssign(bidHeaderDTO.getBidHeaderId(),bidHeaderDTO.getTenantId()));
    }

    @Override
    public void deteleItemsByBidHeader(BidHeaderDTO bidHeaderDTO) {
        // Deletes all lines matched by the header id and tenant; their assignment rows are removed
        // separately by deleteItemsSupplierAssignByBidHeader.
        bidLineItemRepository.delete(new BidLineItem(bidHeaderDTO.getBidHeaderId(),bidHeaderDTO.getTenantId()));
    }

    /**
     * One transaction that rolls back on any exception, so a failing assignment insert also undoes
     * the line inserts and updates. Only newly inserted lines receive supplier assignments;
     * updated lines keep the ones they have.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void insertOrUpdateBidLineItemBySaveFullHeader(Long tenantId, BidHeader bidHeader, List<BidLineItem> bidLineItems) {
        List<BidLineItem> addBidLineItems = insertOrUpdateBidLineItem(tenantId, bidHeader.getBidHeaderId(), bidLineItems);

        //行供应商分配
        insertItemSupplierAssign(addBidLineItems);

    }


    /**
     * 处理标的规则为 无的逻辑
     * @param bidHeaderId
     * @param bidLineItemAddDTOS 待插入的行
     * @param bidLineItemUpdateDTOS 待更新的行
     */
    private void processNone(Long bidHeaderId, List<BidLineItemDTO> bidLineItemAddDTOS, List<BidLineItemDTO> bidLineItemUpdateDTOS) {
        // New DTOs get line numbers continuing from the header's maximum and section flag ZERO
        // before the insert.
        if (CollectionUtils.isNotEmpty(bidLineItemAddDTOS)) {
            //行号处理
            List<BidLineItem> bidLineItems = getBidLineItems(bidHeaderId, bidLineItemAddDTOS);
            bidLineItemRepository.batchInsertSelective(bidLineItems);
        }
        if (CollectionUtils.isNotEmpty(bidLineItemUpdateDTOS)) {
            // Updates go through batchUpdateByPrimaryKeySelective, so every non-null property of
            // the DTO is written, not the fixed field list used by insertOrUpdateBidLineItem.
            List<BidLineItem> bidLineItems = CommonConvertor.listConvertor(BidLineItem.class, bidLineItemUpdateDTOS);
            bidLineItemRepository.batchUpdateByPrimaryKeySelective(bidLineItems);
        }

    }

    /**
     * 处理标的规则为 打包 的逻辑
     * @param bidHeaderId
     * @param bidLineItemAddDTOS 待插入的行
     * @param bidLineItemDTOS 待更新的行
     */
    private void processPack(Long bidHeaderId,
                             List<BidLineItemDTO> bidLineItemAddDTOS,
                             List<BidLineItemDTO> bidLineItemDTOS) {
        // New top-level DTOs are numbered and flagged exactly as under NONE; children of these new
        // rows are not processed in this method.
        if (CollectionUtils.isNotEmpty(bidLineItemAddDTOS)) {
            //行号处理
            List<BidLineItem> bidLineItems = getBidLineItems(bidHeaderId, bidLineItemAddDTOS);
            bidLineItemRepository.batchInsertSelective(bidLineItems);
        }

        if (CollectionUtils.isNotEmpty(bidLineItemDTOS)) {
            List<BidLineItem> childAdd = new ArrayList<>();
            List<BidLineItem> childUpdate = new ArrayList<>();
            //处理子级不为空的
            for (BidLineItemDTO bidLineItemDTO : bidLineItemDTOS) {
                // Children are taken only from DTOs that already have an id, so each child's
                // parent is the existing row bidLineItemDTO.getBidLineItemId().
                List<BidLineItemDTO> children = bidLineItemDTO.getChildren();
                //BidLineItemDTO --> BidLineItem
                List<BidLineItem> bidLineItems = CommonConvertor.listConvertor(BidLineItem.class, children);
                if (CollectionUtils.isNotEmpty(bidLineItems)) {
                    List<BidLineItem> childrenAdd = new ArrayList<>();
                    List<BidLineItem> childrenUpdate = new ArrayList<>();
                    for (BidLineItem bidLineItem : bidLineItems) {
                        if (Objects.isNull(bidLineItem.getBidLineItemId())) {
                            //新增
                             childrenAdd.add(bidLineItem);
                        } else {
                            //更新
                            childrenUpdate.add(bidLineItem);
                        }
                    }
                    if (CollectionUtils.isNotEmpty(childrenAdd)) {
                        // New children continue after the largest child number under this parent;
                        // for example a maximum of 3 and two new children gives 4 and 5, both
                        // flagged ZERO.
                        Long lastMaxChildLineNum = bidLineItemRepository.selectLastMaxChildLineNum(bidHeaderId, bidLineItemDTO.getBidLineItemId());
                        for (int i = 0; i < childrenAdd.size(); i++) {
                            childrenAdd.get(i).setBidLineItemNum(lastMaxChildLineNum + i + 1);
                            childrenAdd.get(i).setSectionFlag(BidConstants.BidLineItem.SectionFlag.ZERO);
                        }
                        childAdd.addAll(childrenAdd);
                    }

                    if (CollectionUtils.isNotEmpty(childrenUpdate)) {
                        childUpdate.addAll(childrenUpdate);
                    }
                }
            }
            //更新父级
            List<BidLineItem> parentItemsUpdate = CommonConvertor.listConvertor(BidLineItem.class, bidLineItemDTOS);
            bidLineItemRepository.batchUpdateByPrimaryKeySelective(parentItemsUpdate);
            bidLineItemRepository.batchInsertSelective(childAdd);
            bidLineItemRepository.batchUpdateByPrimaryKeySelective(childUpdate);
        }

    }

    /**
     *  生成行号,为插入做准备
     * @param bidHeaderId
     * @param bidLineItemAddDTOS
     * @return
     */
    private List<BidLineItem> getBidLineItems(Long bidHeaderId, List<BidLineItemDTO> bidLineItemAddDTOS) {
        // Numbers continue from the header's current maximum line number; for example a maximum of
        // 5 and three new DTOs give 6, 7 and 8. The DTOs are changed in place before conversion,
        // so the caller's list also carries the numbers and flags.
        Long lastMaxLineNum = bidLineItemRepository.selectLastMaxLineNum(bidHeaderId);
        for (int i = 0; i < bidLineItemAddDTOS.size(); i++) {
            bidLineItemAddDTOS.get(i).setBidLineItemNum(lastMaxLineNum + i + 1);
            bidLineItemAddDTOS.get(i).setSectionFlag(BidConstants.BidLineItem.SectionFlag.ZERO);
        }
        return CommonConvertor.listConvertor(BidLineItem.class, bidLineItemAddDTOS);
    }

    /**
     * Reads the header again to choose the numbering scheme for lines about to be inserted, and
     * sets numbers and section flags on the given entities in place.
     */
    private void produceBidLineItemNum(Long bidHeaderId, List<BidLineItem> bidLineItems) {
        BidHeader bidHeader = bidHeaderRepository.selectByPrimaryKey(bidHeaderId);
        if ("NONE".equals(bidHeader.getSubjectMatterRule())) {
            Long lastMaxLineNum = bidLineItemRepository.selectLastMaxLineNum(bidHeaderId);
            // The LongAdder is used as a running counter that starts at the current maximum, so
            // each increment yields the next line number.
            LongAdder longAdder = new LongAdder();
            longAdder.add(lastMaxLineNum);
            for (int i = 0; i < bidLineItems.size(); i++) {
                longAdder.increment();
                bidLineItems.get(i).setBidLineItemNum(longAdder.longValue());
                bidLineItems.get(i).setSectionFlag(BidConstants.BidLineItem.SectionFlag.ZERO);
            }
            longAdder.reset();
        } else {
            List<BidLineItem> parent = new ArrayList<>();
            List<BidLineItem> children = new ArrayList<>();
            for (BidLineItem bidLineItem : bidLineItems) {
                // A line without parentSectionId is a top-level section and gets flag ONE; a line
                // with one is a child and gets flag ZERO.
                if (Objects.isNull(bidLineItem.getParentSectionId())) {
                    parent.add(bidLineItem);
                } else {
                    children.add(bidLineItem);
                }
            }
            if (CollectionUtils.isNotEmpty(parent)) {
                Long lastMaxLineNum = bidLineItemRepository.selectLastMaxLineNum(bidHeaderId);
                LongAdder longAdder = new LongAdder();
                longAdder.add(lastMaxLineNum);
                for (int i = 0; i < parent.size(); i++) {
                    longAdder.increment();
                    parent.get(i).setBidLineItemNum(longAdder.longValue());
                    parent.get(i).setSectionFlag(BidConstants.BidLineItem.SectionFlag.ONE);
                }
                longAdder.reset();
            }
            if (CollectionUtils.isNotEmpty(children)) {
                // Child numbering runs once per distinct parent, so children of the same parent
                // share one counter however they are ordered in the input.
                Set<Long> parentSectionIds = new HashSet<>();
                for (BidLineItem bidLineItem : children) {
                    parentSectionIds.add(bidLineItem.getParentSectionId());
                }
                for (Long parentSectionId : parentSectionIds) {
                    // Child numbers start from the stored maximum under this parent and never from
                    // the top-level numbers.
                    Long lastMaxChildLineNum = bidLineItemRepository.selectLastMaxChildLineNum(bidHeaderId, parentSectionId);
                    LongAdder longAdder = new LongAdder();
                    longAdder.add(lastMaxChildLineNum);
                    List<BidLineItem> parentItem = parent.stream().filter(bidLineItemParam -> parentSectionId.equals(bidLineItemParam.getBidLineItemId()))
                            .collect(Collectors.toList());
                    // The whole batch is scanned, and only lines whose parentSectionId equals the
                    // current parent are numbered, in input order; for example a stored maximum of
                    // 2 and three children of that parent gives 3, 4 and 5.
                    for (BidLineItem bidLineItem : bidLineItems) {
                        if (parentSectionId.equals(bidLineItem.getParentSectionId())) {
                            longAdder.increment();
                            bidLineItem.setBidLineItemNum(longAdder.longValue());
                            bidLineItem.setSectionFlag(BidConstants.BidLineItem.SectionFlag.ZERO);
                        }
                        if (CollectionUtils.isNotEmpty(parentItem)) {
                            bidLineItem.setOuId(parentItem.get(0).getOuId());
                            bidLineItem.setInvOrganizationId(parentItem.get(0).getInvOrganizationId());
                            bidLineItem.setDemandDate(parentItem.get(0).getDemandDate());
                        }
                    }
                    longAdder.reset();
                }
            }


        }
    }

    /**
     * Sets roundFlag to YES on every line whose bidHeaderId equals the given id and writes them
     * back in one transaction; if nothing matches, an empty list is passed to the update.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void revertRoundFlagInLine(Long rfxHeaderId) {
        List<BidLineItem> items = bidLineItemRepository.selectByCondition(Condition.builder(BidLineItem.class)
                .andWhere(Sqls.custom()
                        .andEqualTo("bidHeaderId", rfxHeaderId))
                .build());
        items.forEach(bidLineItem -> bidLineItem.setRoundFlag(BaseConstants.Flag.YES));
        bidLineItemRepository.batchUpdateByPrimaryKeySelective(items);
    }

    /**
     * Only sets currentRoundNumber on the given objects in memory; nothing is saved here, so the
     * caller must write the items.
     */
    @Override
    public void initItemForInquiryAgain(List<BidLineItem> itemList, Long roundNumber) {
        itemList.forEach(bidLineItem -> {
            bidLineItem.setCurrentRoundNumber(roundNumber);
        });
    }
}
