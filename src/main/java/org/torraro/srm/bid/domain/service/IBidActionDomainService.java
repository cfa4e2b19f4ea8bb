package org.torraro.srm.bid.domain.service;

import org.torraro.srm.bid.domain.entity.BidHeader;

/**
 * 招投标功能记录
 *
 */
public interface IBidActionDomainService {

    /**
     * 招标操作记录(新建和修改，会直接覆盖)
     *
     * @param bidHeader 头实体对象
     * @param sectionId 操作节点
     * @param subNode   子节点
     */
    void insertActionRecord(BidHeader bidHeader, String sectionId, String subNode);

    /**
     * 招投标-操作记录
     *
     * @param bidHeader     头实体对象
     * @param sectionId 操作节点
     * @param subNode   子节点
     */
    void insertAction(BidHeader bidHeader, String sectionId, String subNode);
}
