/*
 * Plain data holder for a bid number, a tag string and a map of Long keys to Long values, exposed
 * through getters and setters, with no validation or derived values of its own.
 */
package org.torraro.srm.source.api.dto;

import java.util.Map;

public class FullPrDTO {

    private String bidNum;

    private String tag;

    private Map<Long, Long> mapIds;

    public String getBidNum() {
        return bidNum;
    }

    public void setBidNum(String bidNum) {
        this.bidNum = bidNum;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Map<Long, Long> getMapIds() {
        return mapIds;
    }

    public void setMapIds(Map<Long, Long> mapIds) {
        this.mapIds = mapIds;
    }
}
