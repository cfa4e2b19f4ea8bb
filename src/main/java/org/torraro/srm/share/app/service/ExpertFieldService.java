/*
 * Declares batch deletion of expert field records, within one tenant, by a list of primary keys.
 */
package org.torraro.srm.share.app.service;

import java.util.List;

public interface ExpertFieldService {
    /**
     * 根据主键删除
     *
     * @param tenantId
     * @param ids 需要删除的主键数组
     */
    void batchRemove(Long tenantId, List<Long> ids);
}
