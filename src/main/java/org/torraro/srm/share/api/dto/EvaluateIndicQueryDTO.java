/*
 * Splits queried indicators into three lists: business group, technology group, and ungrouped.
 * Each list starts as an empty ArrayList, so a new instance reports three empty lists rather than
 * null. Getters return the live lists, so callers can add items directly, while setters replace
 * the whole list reference, including with null.
 */
package org.torraro.srm.share.api.dto;

import java.util.ArrayList;
import java.util.List;

public class EvaluateIndicQueryDTO {

    //业务组
    List<EvaluateIndicDTO> businessIndicList = new ArrayList<>();

    //技术组
    List<EvaluateIndicDTO> technologyIndicList = new ArrayList<>() ;

    //非分组
    List<EvaluateIndicDTO> otherIndicList = new ArrayList<>();

    public List<EvaluateIndicDTO> getBusinessIndicList() {
        return businessIndicList;
    }

    public void setBusinessIndicList(List<EvaluateIndicDTO> businessIndicList) {
        this.businessIndicList = businessIndicList;
    }

    public List<EvaluateIndicDTO> getTechnologyIndicList() {
        return technologyIndicList;
    }

    public void setTechnologyIndicList(List<EvaluateIndicDTO> technologyIndicList) {
        this.technologyIndicList = technologyIndicList;
    }

    public List<EvaluateIndicDTO> getOtherIndicList() {
        return otherIndicList;
    }

    public void setOtherIndicList(List<EvaluateIndicDTO> otherIndicList) {
        this.otherIndicList = otherIndicList;
    }
}
