package org.torraro.srm.bid.domain.service;

import org.torraro.srm.bid.domain.entity.SourceNotice;

/**
 * 招标操作通知
 *
 */
public interface ISourceNoticeDomainService {


    /**
     * @param tenantId 租户
     * @param documentType 单据类型
     * @param documentSubType 单据子类型
     * @param documentId 单据ID
     * @param sourceNotice 通知表单据头
     * @param operation 操作名称
     * @return 返回的通知表行，当作个标志位，用来判断该用户是否接受过该权限。
     * @desc 招标单表新增操作记录的同时，生成一条通知记录。注意，这里使用的是批量更新的接口。
     * 生成新增记录，需要先筛选出选中的用户。
     */
    SourceNotice saveOrUpdateSourceNotice(Long tenantId, String documentType, String documentSubType,
                                          Long documentId, SourceNotice sourceNotice,String operation);
}
