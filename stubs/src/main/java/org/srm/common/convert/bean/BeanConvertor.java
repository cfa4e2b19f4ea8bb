/*
 * Stand-in for the platform's org.srm.common.convert.bean.BeanConvertor: copies the properties of
 * one bean onto another of the same names and returns the target.
 */
package org.srm.common.convert.bean;

import org.springframework.beans.BeanUtils;

public final class BeanConvertor {

    private BeanConvertor() {
    }

    public static <T> T convert(Object source, T target) {
        if (source != null && target != null) {
            BeanUtils.copyProperties(source, target);
        }
        return target;
    }
}
