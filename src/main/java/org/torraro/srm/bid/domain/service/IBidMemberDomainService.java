package org.torraro.srm.bid.domain.service;

import java.util.List;

import org.torraro.srm.bid.api.dto.BidHeaderDTO;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidMember;

/**
 * 招标单成员表
 *
 */
public interface IBidMemberDomainService {

    /**
     * 生成招标单头的同时，默认在成员表里面为其生成默认的行数据。
     * bidHeader bidHeader
     */
    void insertInitMembersByCreateBidHeader(BidHeader bidHeader);

    /**
     * 查询提交人，开标人，招标员
     * @param bidHeaderId bidHeaderId
     * @param tenantId tenantId
     * @return java.util.List<org.torraro.srm.bid.domain.entity.BidMember>
     */
    List<BidMember> listMembers(Long bidHeaderId,Long tenantId);

    /**
     * 开标，系统随机生成一个随机数。
     * 批量更新招标单的密码。
     * @param bidHeaderId bidHeaderId
     * @param tenantId tenantId
     */
    void confirmOpenBidding(Long bidHeaderId,Long tenantId,String flag);

    /**
     * 成员表的设置
     * @param bidMember bidMember对象
     */
    void openBidding(BidMember bidMember);

    /**
     * 生成随机密码，发送密码
     * @param bidHeaderId bidHeaderId
     * @param memberId memberId
     */
    void sendPassword(Long bidHeaderId,Long memberId);

    /**
     * 创建/转单/再次询价(X退回修改)
     * 初始化密码标志
     * @param bidHeaderDTO bidHeaderDTO
     */
    void initPasswordFlag(BidHeaderDTO bidHeaderDTO);
}
