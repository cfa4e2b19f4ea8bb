/*
 * Splits a list of records into business, technology and none groups by reading each record's
 * declared field named team through reflection. When the open-bid order is SYNC, the whole list
 * goes to none untouched instead. The constructor does all the work, and the getters and setters
 * only expose or replace the three lists afterwards.
 */
package org.torraro.srm.share.api.dto;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

public class EvaluateResponseDTO<T> {

    List<T> business;
    List<T> technology;
    List<T> none = new ArrayList<>();

    private static final String GET_TEAM = "team";

    public List<T> getBusiness() {
        return business;
    }

    public void setBusiness(List<T> business) {
        this.business = business;
    }

    public List<T>  getTechnology() {
        return technology;
    }

    public void setTechnology(List<T>  technology) {
        this.technology = technology;
    }

    public List<T> getNone() {
        return none;
    }

    public void setNone(List<T>  none) {
        this.none = none;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    public EvaluateResponseDTO(List<T> o, String openBidOrder) {
        // In the SYNC case business and technology stay null, and none is the caller's own list
        // object.
        if("SYNC".equals(openBidOrder)){
            this.none = o;
        }else{
            this.none = new ArrayList<>();
            this.business = new ArrayList<>();
            this.technology = new ArrayList<>();
            Iterator<T>  iterator = o.iterator();
            while(iterator.hasNext()){
                T object = iterator.next();
                // Any exception while looking up or reading team sends the element to none, for
                // example a null element or a class without that declared field. A team value
                // other than BUSINESS or TECHNOLOGY, such as null, puts the element in no list at
                // all.
                try{
                    Class clazz = object.getClass();
                    Field teamField = clazz.getDeclaredField(GET_TEAM);
                    String value = (String)teamField.get(object);
                    if("BUSINESS".equals(value)){
                        this.business.add(object);
                    }
                    if("TECHNOLOGY".equals(value)){
                        this.technology.add(object);
                    }
                }catch(Exception e){
                    this.none.add(object);
                }
            }
        }
    }
}
