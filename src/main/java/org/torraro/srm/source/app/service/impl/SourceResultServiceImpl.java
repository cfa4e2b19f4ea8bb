/*
 * Manages sourcing results: paged queries, marking results for directory creation or returning
 * them, editing, abandoning, and pushing results to an external system through a remote export
 * call. The sync path in sourceResultExp saves the caller's edits through updateResult and checks
 * each stored row's sync status. It then marks the rows SYNCHRONIZING, sends export DTOs built by
 * the domain service, and hands the parsed reply to getResponse, which writes back status, ERP
 * number and message. SYNCHRONIZING, SYNCHRONIZED and ABANDON act as locked states that editing,
 * syncing and abandoning all refuse.
 */
package org.torraro.srm.source.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.boot.platform.lov.handler.LovValueHandle;
import org.torraro.export.vo.ExportParam;
import org.torraro.srm.share.infra.convertor.CommonConvertor;
import org.torraro.srm.share.infra.feign.fallback.HwflRemoteServiceFallbackImpl;
import org.torraro.srm.source.api.dto.ListResultsDTO;
import org.torraro.srm.source.api.dto.ResultsExportDTO;
import org.torraro.srm.source.api.dto.SourceResultExpDTO;
import org.torraro.srm.source.api.dto.SourceResultFeedbackDTO;
import org.torraro.srm.source.api.dto.common.ResponseDTO;
import org.torraro.srm.source.app.service.SourceResultService;
import org.torraro.srm.source.domain.entity.SourceResult;
import org.torraro.srm.source.domain.repository.SourceResultRepository;
import org.torraro.srm.source.domain.service.IRfxLineSupplierDomainService;
import org.torraro.srm.source.infra.constant.Constants;
import org.torraro.srm.source.infra.feign.SitfRemoteService;
import org.torraro.srm.source.infra.util.SitfJsonConvertUitl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

@Service
public class SourceResultServiceImpl implements SourceResultService {

    @Autowired
    private SourceResultRepository sourceResultRepository;
    @Autowired
    private IRfxLineSupplierDomainService iRfxLineSupplierDomainService;
    @Autowired
    private SitfJsonConvertUitl sitfJsonConvertUitl;
    @Autowired
    private SitfRemoteService sitfRemoteService;
    @Autowired
    private LovValueHandle lovValueHandle;
    private static final Logger LOGGER = LoggerFactory.getLogger(HwflRemoteServiceFallbackImpl.class);

    @Override
    public Page<ListResultsDTO> listResults(PageRequest pageRequest, ListResultsDTO listResultsDTO, Long tenantId) {
        // The tenant is written into the caller's DTO, so the passed filter object is changed and
        // carries the tenant into the repository query; PageHelper applies paging and sorting to
        // that query.
        listResultsDTO.setTenantId(tenantId);
        return PageHelper.doPageAndSort(pageRequest, () -> sourceResultRepository.listResults(pageRequest, listResultsDTO));
    }

    @Override
    public Page<ListResultsDTO> listResultsForFeign(PageRequest pageRequest, ListResultsDTO listResultsDTO, Long tenantId) {
        listResultsDTO.setTenantId(tenantId);
        // Same query as listResults, but the directory-create flag is forced to the default flag
        // and the finish date to the current moment, overriding whatever the caller sent.
        listResultsDTO.setDirectoryCreateFlag(Constants.DefaultFlagValue.DEFAULT_FLAG);
        listResultsDTO.setFinishDate(new Date());
        return PageHelper.doPageAndSort(pageRequest, () -> sourceResultRepository.listResults(pageRequest, listResultsDTO));
    }

    @Override
    public List<ListResultsDTO> selectById(Long[] resultIds) {
        List<ListResultsDTO> listResultsDTOS = new ArrayList<>();
        // One repository lookup per id, in array order, so the returned list lines up with
        // resultIds index by index; an empty array yields an empty list.
        for (Long id : resultIds) {
            ListResultsDTO listResultsDTO = sourceResultRepository.selectById(id);
            listResultsDTOS.add(listResultsDTO);
        }
        return listResultsDTOS;
    }

    @Override
    public Page<ListResultsDTO> listResultDetail(PageRequest pageRequest, Long sourceHeaderId) {
        return PageHelper.doPageAndSort(pageRequest, () -> sourceResultRepository.listResultDetail(pageRequest, sourceHeaderId));
    }

    @Override
    public void createDirectory(Long[] resultIds) {
        List<SourceResult> sourceResultList = new ArrayList<>();
        for (Long id : resultIds) {
            // Each result is loaded in full by primary key and only directoryCreateFlag is
            // changed; the single batch update below writes just that column.
            SourceResult sourceResult = sourceResultRepository.selectByPrimaryKey(id);
            sourceResult.setDirectoryCreateFlag(Constants.DefaultFlagValue.FLAG);
            sourceResultList.add(sourceResult);
        }
        sourceResultRepository.batchUpdateOptional(sourceResultList, "directoryCreateFlag");
    }

    @Override
    public void returnDirectory(Long[] resultIds) {
        List<SourceResult> sourceResultList = new ArrayList<>();
        for (Long id : resultIds) {
            SourceResult sourceResult = sourceResultRepository.selectByPrimaryKey(id);
            // Reverses createDirectory by restoring the default flag, again writing only
            // directoryCreateFlag.
            sourceResult.setDirectoryCreateFlag(Constants.DefaultFlagValue.DEFAULT_FLAG);
            sourceResultList.add(sourceResult);
        }
        sourceResultRepository.batchUpdateOptional(sourceResultList, "directoryCreateFlag");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ResponseDTO sourceResultExp(List<ListResultsDTO> listResultsDTOList, Long tenantId) {
        // The caller's edits are saved first, inside this transaction, so any later exception here
        // rolls those edits back together with the SYNCHRONIZING mark.
        this.updateResult(listResultsDTOList);
        List<Long> resultIds = listResultsDTOList.stream().map(ListResultsDTO::getResultId).collect(Collectors.toList());
        // Ids are joined into one comma-separated string for selectByIds; for example, results 5
        // and 9 become "5,9".
        String ids = resultIds.stream().map(Object::toString).collect(Collectors.joining(","));
        List<SourceResult> sourceResultList = sourceResultRepository.selectByIds(ids);
        Assert.notEmpty(sourceResultList, "error.source_result.not_found");
        //1.判断ERP供应商编码、物品编码不能为空，如果为空，设置回执信息并返回
        //2.同步之前判断是否是同步中、同步成功、已作废，是:则不能进行同步,国际化
        for (SourceResult sourceResult : sourceResultList) {
            // On the first INCOMPLETED row the message is set on that row and syncResponseMsg is
            // written for the whole loaded list. The method then returns null without calling the
            // remote service, and statuses changed in memory for earlier rows are not saved
            // because only that column is written.
            if ("INCOMPLETED".equals(sourceResult.getSyncStatus())) {
                sourceResult.setSyncResponseMsg("ERP供应商编码或物品编码不能为空");
                sourceResultRepository.batchUpdateOptional(sourceResultList, "syncResponseMsg");
                return null;
            }
            // A row that is synchronizing, already synchronized or abandoned stops the whole call
            // with an exception, which rolls back the edits saved above.
            if ("SYNCHRONIZING".equals(sourceResult.getSyncStatus()) || "SYNCHRONIZED".equals(sourceResult.getSyncStatus()) || "ABANDON".equals(sourceResult.getSyncStatus())) {
                throw new CommonException("error.source_result.cannot_sync");
            }
            sourceResult.setSyncStatus("SYNCHRONIZING");
            sourceResult.setSyncDate(new Date());
        }
        // Status and sync date are persisted before the remote call; if the call fails or returns
        // nothing, the transaction rollback restores them.
        sourceResultRepository.batchUpdateOptional(sourceResultList, "syncStatus", "syncDate");
        List<SourceResultExpDTO> sourceResultExpDTOList = iRfxLineSupplierDomainService.getExpDTO(sourceResultList);
        String export = sitfRemoteService.export(sourceResultExpDTOList, tenantId);
        LOGGER.info("===================同步调用返回信息=================={}", export);
        // A null or empty reply is treated as a failed call.
        if (StringUtils.isEmpty(export)) {
            throw new CommonException("feign 调用失败未能返回任何信息");
        }
        // The reply is parsed with SourceResultFeedbackDTO as the item type. getResponse then
        // either throws on an ERROR status or writes each item's outcome back to its result row.
        ResponseDTO responseDTO = sitfJsonConvertUitl.convertJsonToResponseDto(export, new SourceResultFeedbackDTO());
        this.getResponse(responseDTO);
        return responseDTO;
    }


    @Override
    public Page<ResultsExportDTO> listExportResults(PageRequest pageRequest,
                                                    ListResultsDTO listResultsDTO, Long tenantId,
                                                    ExportParam exportParam) {
        // Reuses listResults, so the tenant and paging rules are the same; when the page has no
        // rows the method returns null rather than an empty page.
        Page<ListResultsDTO> page = this.listResults(pageRequest, listResultsDTO, tenantId);
        if (CollectionUtils.isNotEmpty(page)) {
            Page<ResultsExportDTO> list = new Page<>();
            // Page properties are copied onto a new ResultsExportDTO page, each row is converted to
            // a ResultsExportDTO, and the page is then passed through the value-set handler.
            BeanUtils.copyProperties(page, list);
            list.setContent(CommonConvertor.listConvertor(ResultsExportDTO.class, page.getContent()));
            list = (Page<ResultsExportDTO>) lovValueHandle.process(null, list);
            return list;
        }
        return null;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void updateResult(List<ListResultsDTO> listResultsDTOList) {
        // A null or empty list does nothing.
        if (CollectionUtils.isNotEmpty(listResultsDTOList)) {
            List<SourceResult> sourceResultList = new ArrayList<>(listResultsDTOList.size());
            listResultsDTOList.forEach(listResultsDTO -> {
                //校验业务
                if ("SYNCHRONIZING".equals(listResultsDTO.getSyncStatus()) || "SYNCHRONIZED".equals(listResultsDTO.getSyncStatus()) || "ABANDON".equals(listResultsDTO.getSyncStatus())) {
                    // The check uses the status sent by the caller, not the stored one. One locked
                    // row throws and rolls back the whole batch before anything is written.
                    throw new CommonException("error.source_result.cannot_update");
                }
                //转换为实体类
                SourceResult sourceResult = new SourceResult(listResultsDTO);
                //更新同步状态
                sourceResult.initSyncStatus(listResultsDTO.getItemCode(), listResultsDTO.getSupplierId());
                // The caller's version number is carried onto the new entity so the update is made
                // against the row version the caller read.
                sourceResult.setObjectVersionNumber(listResultsDTO.getObjectVersionNumber());
                //组装数据
                sourceResultList.add(sourceResult);
            });
            //更新
            sourceResultRepository.batchUpdateOptional(sourceResultList,
                    "resultId",
                    "plannedDeliveryDate",
                    "purchaseAgentId",
                    "supplierId",
                    "externalSystemCode",
                    "purOrganizationId",
                    "erpSupplierCompanyNum",
                    "infoType",
                    "priceBatchQuantity",
                    "batchQuantityPrice",
                    "itemRemark",
                    "syncStatus"
            );
        }
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void abandonResult(List<Long> resultIds) {
        // Ids are joined as in sourceResultExp and the rows are reloaded, so the check below uses
        // stored statuses rather than anything from the caller.
        String ids = resultIds.stream().map(Object::toString).collect(Collectors.joining(","));
        List<SourceResult> sourceResultList = sourceResultRepository.selectByIds(ids);
        //校验业务
        if (CollectionUtils.isNotEmpty(sourceResultList)) {
            sourceResultList.forEach(sourceResult -> {
                if ("SYNCHRONIZING".equals(sourceResult.getSyncStatus()) || "SYNCHRONIZED".equals(sourceResult.getSyncStatus()) || "ABANDON".equals(sourceResult.getSyncStatus())) {
                    // Any locked row throws before the update, so either all loaded rows become
                    // ABANDON or none do.
                    throw new CommonException("error.source_result.cannot_abandon");
                }
                sourceResult.setSyncStatus("ABANDON");
            });
        }
        //更新
        sourceResultRepository.batchUpdateOptional(sourceResultList, "syncStatus");
    }

    /**
     * Writes the remote reply back to the results. A null reply does nothing; an ERROR status
     * throws with the remote message, which rolls back the sourceResultExp transaction that calls
     * this.
     */
    public void getResponse(ResponseDTO responseDTO) {
        if (null != responseDTO) {
            if ("ERROR".equals(responseDTO.getResponseStatus())) {
                throw new CommonException(responseDTO.getResponseMessage());
            } else {
                List<SourceResult> sourceResultList = new ArrayList<>();
                List<Long> resultIds = new ArrayList<>();
                // The first pass gathers result ids from the feedback items so the current rows
                // can be loaded in one query.
                responseDTO.getItfBaseBOS().forEach(itfBaseBO -> {
                    if (itfBaseBO instanceof SourceResultFeedbackDTO) {
                        SourceResultFeedbackDTO sourceResultFeedbackDTO = (SourceResultFeedbackDTO) itfBaseBO;
                        resultIds.add(sourceResultFeedbackDTO.getResultId());
                    }
                });
                String ids = resultIds.stream().map(Object::toString).collect(Collectors.joining(","));
                List<SourceResult> sourceResults = sourceResultRepository.selectByIds(ids);
                // Rows are keyed by result id, keeping the first if an id repeats, so each
                // feedback item can find its row's current version number.
                Map<Long, SourceResult> sourceResultMap = sourceResults.stream().collect(Collectors.toMap(SourceResult::getResultId, sourceResult -> sourceResult, (k1, k2) -> k1));
                responseDTO.getItfBaseBOS().forEach(itfBaseBO -> {
                    SourceResultFeedbackDTO sourceResultFeedbackDTO = (SourceResultFeedbackDTO) itfBaseBO;
                    // Each feedback item becomes an update entity stamped with the stored version
                    // number; only syncStatus, erpNumber and syncResponseMsg are written.
                    SourceResult sourceResult = new SourceResult(sourceResultFeedbackDTO);
                    sourceResult.setObjectVersionNumber(sourceResultMap.get(sourceResult.getResultId()).getObjectVersionNumber());
                    sourceResultList.add(sourceResult);
                });
                //更新
                sourceResultRepository.batchUpdateOptional(sourceResultList,
                        "syncStatus",
                        "erpNumber",
                        "syncResponseMsg"
                );
            }
        }
    }
}
