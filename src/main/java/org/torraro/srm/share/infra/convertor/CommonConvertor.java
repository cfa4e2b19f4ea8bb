/*
 * Copies same-named properties from one bean to a new instance of another class, one bean or a
 * whole list at a time; used to turn entities into DTOs and back.
 */
package org.torraro.srm.share.infra.convertor;

import java.util.ArrayList;
import java.util.List;

import io.choerodon.core.exception.CommonException;
import org.springframework.beans.BeanUtils;

/**
 * 通用转换
 */
public class CommonConvertor {

    private CommonConvertor() {
    }

    /**
     * A null source gives null.
     */
    public static <T> T beanConvert(Class<T> targetClass, Object source) {
        if (source == null) {
            return null;
        }
        try {
            T target = targetClass.getDeclaredConstructor().newInstance();
            BeanUtils.copyProperties(source, target);
            return target;
        } catch (ReflectiveOperationException e) {
            throw new CommonException("error.bean_convert", targetClass.getSimpleName());
        }
    }

    /**
     * A null source gives an empty list.
     */
    public static <T> List<T> listConvertor(Class<T> targetClass, List<?> sources) {
        List<T> targets = new ArrayList<>();
        if (sources != null) {
            sources.forEach(source -> targets.add(beanConvert(targetClass, source)));
        }
        return targets;
    }
}
