/*
 * Holds the summary of one bid notice: its id, bid number, title, type and the quotation start,
 * quotation end and bid opening times.
 */
package org.torraro.srm.bid.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class BidQuotationNoticeDto {

    @ApiModelProperty("公告id")
    private Long noticeId;
    @ApiModelProperty("招标编号")
    private String bidNum;
    @ApiModelProperty("招标事项")
    private String bidTitle;
    @ApiModelProperty("招标类别")
    private String bidType;
    @ApiModelProperty("投标开始时间")
    private Date quotationStartDate;
    @ApiModelProperty("投标截止时间")
    private Date quotationEndDate;
    @ApiModelProperty("开标时间")
    private Date bidOpenDate;
}
