/*
 * Pairs two lists of SourceNotice records, filled either by the two-argument constructor or by the
 * setters.
 */
package org.torraro.srm.bid.api.dto;

import java.util.List;

import org.torraro.srm.bid.domain.entity.SourceNotice;

public class SourceNoticeDTO {

    /**
     * The capitalised field names carry into the bean accessors, giving getBRList and
     * getBRAccList.
     */
    private List<SourceNotice> BRList;
    private List<SourceNotice> BRAccList;


    public SourceNoticeDTO(List<SourceNotice> BRList, List<SourceNotice> BRAccList) {
        this.BRList = BRList;
        this.BRAccList = BRAccList;
    }

    /**
     * Leaves both lists null until a setter runs.
     */
    public SourceNoticeDTO() {
    }

    public List<SourceNotice> getBRList() {
        return BRList;
    }

    public void setBRList(List<SourceNotice> BRList) {
        this.BRList = BRList;
    }

    public List<SourceNotice> getBRAccList() {
        return BRAccList;
    }

    public void setBRAccList(List<SourceNotice> BRAccList) {
        this.BRAccList = BRAccList;
    }
}
