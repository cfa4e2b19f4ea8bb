/*
 * Mutable holder for a header id, an array of item ids and a list of RfxItemSupAssign. It has only
 * the default constructor, so every field stays null until its setter is called.
 */
package org.torraro.srm.source.domain.vo;

import java.util.List;

import org.torraro.srm.source.domain.entity.RfxItemSupAssign;

public class QuerySupplierParam {
    Long headerId;
    Long[] itemIds;
    List<RfxItemSupAssign> rfxItemSupAssignList;

    public Long getHeaderId() {
        return headerId;
    }

    public void setHeaderId(Long headerId) {
        this.headerId = headerId;
    }

    public List<RfxItemSupAssign> getRfxItemSupAssignList() {
        return rfxItemSupAssignList;
    }

    public void setRfxItemSupAssignList(List<RfxItemSupAssign> rfxItemSupAssignList) {
        this.rfxItemSupAssignList = rfxItemSupAssignList;
    }

    public Long[] getItemIds() {
        // Returns the stored array itself, so changes a caller makes to its elements show in this
        // object.
        return itemIds;
    }

    public void setItemIds(Long[] itemIds) {
        this.itemIds = itemIds;
    }
}
