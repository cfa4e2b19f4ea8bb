/*
 * Holds the flat fields of one expert request: its id, tenant and number, then status, login name,
 * type, category, user id and expert name. Each field has a getter and setter, with no logic
 * between them.
 */
package org.torraro.srm.share.api.dto;

import io.swagger.annotations.ApiModelProperty;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;

public class ExpertReqDTO {
    @ApiModelProperty(value = "表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long expertReqId;
    private Long tenantId;
    private String expertReqNum;
    private String expertReqStatus;
    /**
     * loginName, userId and expertName are stored separately, and nothing here checks that they
     * refer to the same user, so keeping them aligned is up to the caller.
     */
    private String loginName;
    private String expertType;
    private String expertCategory;
    private Long userId;
    private String expertName;


    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public Long getExpertReqId() {
        return expertReqId;
    }

    public void setExpertReqId(Long expertReqId) {
        this.expertReqId = expertReqId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getExpertReqNum() {
        return expertReqNum;
    }

    public void setExpertReqNum(String expertReqNum) {
        this.expertReqNum = expertReqNum;
    }

    public String getExpertReqStatus() {
        return expertReqStatus;
    }

    public void setExpertReqStatus(String expertReqStatus) {
        this.expertReqStatus = expertReqStatus;
    }

    public String getExpertType() {
        return expertType;
    }

    public void setExpertType(String expertType) {
        this.expertType = expertType;
    }

    public String getExpertCategory() {
        return expertCategory;
    }

    public void setExpertCategory(String expertCategory) {
        this.expertCategory = expertCategory;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }
}
