/*
 * Mutable holder bundling a list of RfxLineItem, an organization id and a query flag into one
 * object. RfxItemSupAssignMapper.selectItemSupplierRelation receives it under the name param, so
 * the SQL mapping reads all three through these getters as param properties.
 */
package org.torraro.srm.source.domain.vo;

import java.util.List;

import org.torraro.srm.source.domain.entity.RfxLineItem;

public class QueryParam {
    /**
     * The fields have no access modifier, so code in the same package can read and write them
     * directly, without the accessors.
     */
    List<RfxLineItem> itemList;
    Long organizationId;
    String queryFlag;

    public QueryParam(List<RfxLineItem> itemList, Long organizationId, String queryFlag) {
        this.itemList = itemList;
        this.organizationId = organizationId;
        this.queryFlag = queryFlag;
    }

    public List<RfxLineItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<RfxLineItem> itemList) {
        this.itemList = itemList;
    }


    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getQueryFlag() {
        return queryFlag;
    }

    public void setQueryFlag(String queryFlag) {
        this.queryFlag = queryFlag;
    }
}
