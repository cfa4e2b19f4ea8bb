/*
 * MyBatis mapper for ClarifyNotify. BaseMapper handles plain CRUD, listClarifyNotify filters by a
 * ClarifyNotifyQueryDTO, and selectDetailByPrimaryKey is a separate single-row read by id
 * alongside BaseMapper's own primary-key select.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.torraro.srm.share.api.dto.ClarifyNotifyQueryDTO;
import org.torraro.srm.share.domain.entity.ClarifyNotify;

public interface ClarifyNotifyMapper extends BaseMapper<ClarifyNotify> {
    /**
     * 进行条件查询答复通知的数据
     * @param queryDTO
     * @return
     */
    List<ClarifyNotify> listClarifyNotify(ClarifyNotifyQueryDTO queryDTO);

    /**
     * 根据主键查出附件的uuied 提供给 UI使用
     * @param clarifyNotifyId
     * @return
     */
    ClarifyNotify selectDetailByPrimaryKey(Long clarifyNotifyId);
}
