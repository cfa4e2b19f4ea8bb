package org.torraro.srm.bid.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.bid.api.dto.SourceNoticePreviewDTO;
import org.torraro.srm.bid.domain.entity.SourceNotice;

/**
 * @className: SourceNoticeMapper
 * @description: 招标通知单
 *
 **/
public interface SourceNoticeMapper extends BaseMapper<SourceNotice> {

    /**
     * 查询原行项目的掌舵供应商
     * @param sourceNotice
     * @return
     */
    SourceNoticePreviewDTO sourceAcceptedPreview(SourceNotice sourceNotice);

    /**
     * 查询通知单对应的数据生成预览
     * @param sourceNotice
     * @return
     */
    SourceNoticePreviewDTO sourceNoticeProeview(SourceNotice sourceNotice);


    /**
     * 查询通知单列表
     *
     * @param organizationId
     * @param sourceType
     * @param bidTitle
     * @return
     */
    List<SourceNotice> querySourceNoticeList(@Param("organizationId") Long organizationId,@Param("sourceType") String sourceType,@Param("bidTitle") String bidTitle);


    /**
     * 根据来源查询单条通知单
     *
     * @param organizationId
     * @param sourceFrom
     * @param sourceType
     * @param sourceHeaderId
     * @return
     */
    SourceNotice querySourceNotice(@Param("organizationId") Long organizationId,@Param("sourceFrom") String sourceFrom,@Param("sourceType") String sourceType,@Param("sourceHeaderId") Long sourceHeaderId);
}
