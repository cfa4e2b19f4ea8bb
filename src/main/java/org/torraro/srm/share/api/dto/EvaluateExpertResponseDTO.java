/*
 * Groups evaluation experts into three lists: business, technology, and a third set stored as
 * nones. All three are supplied together through the single constructor and held by reference.
 */
package org.torraro.srm.share.api.dto;

import java.util.List;

import org.torraro.srm.share.domain.entity.EvaluateExpert;

public class EvaluateExpertResponseDTO {

    List<EvaluateExpert> business;

    List<EvaluateExpert> technology;

    List<EvaluateExpert> nones;


    /**
     * The only constructor needs all three lists, and any of them may be null. The third
     * parameter, none, lands in the field nones.
     */
    public EvaluateExpertResponseDTO(List<EvaluateExpert> business, List<EvaluateExpert> technology, List<EvaluateExpert> none) {
        this.business = business;
        this.technology = technology;
        this.nones = none;
    }

    public List<EvaluateExpert> getBusiness() {
        return business;
    }

    public void setBusiness(List<EvaluateExpert> business) {
        this.business = business;
    }

    public List<EvaluateExpert> getTechnology() {
        return technology;
    }

    public void setTechnology(List<EvaluateExpert> technology) {
        this.technology = technology;
    }

    public List<EvaluateExpert> getNones() {
        return nones;
    }

    public void setNone(List<EvaluateExpert> none) {
        this.nones = none;
    }

    @Override
    public String toString() {
        return "EvaluateResponseDTO{" +
                "business=" + business +
                ", technology=" + technology +
                ", nones=" + nones +
                '}';
    }
}
