package org.torraro.srm.share.app.service;

import java.util.List;

import org.torraro.srm.share.api.dto.EvaluateIndicQueryDTO;
import org.torraro.srm.share.domain.entity.EvaluateIndic;

/**
 * 评标指标Service
 */
public interface EvaluateIndicService {

    /**
     * 查询评标指标
     * @param tenantId 租户id
     * @param sourceHeaderId 寻源id
     * @param sourceType 寻源类型
     * @param keyword 关键字
     * @return EvaluateIndicQueryDTO 评标指标返回DTO
     */
    EvaluateIndicQueryDTO queryEvaluateIndicate(Long tenantId, Long sourceHeaderId, String sourceType, String keyword);

    /**
     * 保存或更新评标指标评标指标列表
     * @param tenantId 租户id
     * @param evaluateIndicSaveList 评标指标保存列表
     * @return EvaluateIndic集合
     */
    List<EvaluateIndic> createOrUpdateEvaluateIndicate(Long tenantId, List<EvaluateIndic> evaluateIndicSaveList);

    /**
     * 批量删除评标指标
     * @param tenantId 租户id
     * @param evaluateIndicDeleteList 评标指标删除列表
     */
    void batchRemoveEvaluateIndicate(Long tenantId, List<Long> evaluateIndicDeleteList);

    /**
     * 评标指标导入
     * @param tenantId  租户id
     * @param sourceHeaderId 寻源id
     * @param sourceType 寻源类型
     * @param sourceTemplateId 采购模板id
     * @param fileUrl 文件地址
     */
    void evaluateIndicateTemplateImport(Long tenantId, Long sourceHeaderId, String sourceType, Long sourceTemplateId, String fileUrl);
}
