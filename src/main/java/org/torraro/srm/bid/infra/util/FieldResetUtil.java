/*
 * Resets annotated fields of an object in place according to a module key. resetData walks the
 * object's own declared fields and skips any field without @FieldReset or whose module() list
 * lacks the given key. For a match it either clears the field to null or writes the value() entry
 * at the same position as the key in module(). That entry is converted to Long, Integer/int or
 * Date according to the field type's name, and is otherwise stored as a String. Any reflection or
 * conversion error is rethrown as a CommonException.
 */
package org.torraro.srm.bid.infra.util;

import io.choerodon.core.exception.CommonException;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.torraro.srm.bid.infra.annotation.FieldReset;
import org.torraro.srm.share.infra.utils.DateUtil;

/**
 * 字段值重置
 */
public class FieldResetUtil {
    /**
     * 字段值重置
     * @param obj
     */
    public static void resetData(Object obj,String moudle){
        // A blank module key is rejected before any field is touched, so no partial reset happens
        // for it.
        if (StringUtils.isEmpty(moudle)) {
            throw new CommonException("error.moudle_can_not_null");
        }

        Field[] fields = obj.getClass().getDeclaredFields();
        for (Field field : fields) {
            FieldReset fieldReset = field.getAnnotation(FieldReset.class);
            if (fieldReset == null) {
                continue;
            }

            List<String> moduleList = Arrays.asList(fieldReset.module());
            String[] fieldValues = fieldReset.value();
            // An annotation that declares no modules is an error even when the key would not have
            // matched.
            if (CollectionUtils.isEmpty(moduleList)) {
                throw new CommonException("error.moudle_can_not_null");
            }

            if (fieldReset == null || !moduleList.contains(moudle)){
                continue;
            }

            try {
                field.setAccessible(true);
                // An empty value() means clear: the field is set to null for every module it
                // lists.
                if (fieldValues == null || fieldValues.length == 0) {
                    field.set(obj,null);
                    continue;
                }

                // module() and value() are parallel arrays. For example, module {"A","B"} with
                // value {"1","2"} and key "B" gives index 1, so an Integer field receives 2.
                int moduleIndex = moduleList.indexOf(moudle);
                String fieldValue = fieldValues[moduleIndex];
                String fileType = field.getType().getName();
                if (fileType.endsWith("Long")) {
                    field.set(obj,Long.parseLong(fieldValue));
                } else if (fileType.endsWith("Integer") || fileType.endsWith("int")) {
                    field.set(obj,Integer.parseInt(fieldValue));
                } else if (fileType.endsWith("Date")) {
                    // Date values must follow the pattern yyyy-MM-dd HH:mm:ss.
                    field.set(obj, DateUtil.str2Date(fieldValue,new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                } else {
                    field.set(obj, fieldValue);
                }
            } catch (Exception e) {
                // Every failure in the block is reported as the same unsupported-type error,
                // whether it is a parse error or a missing value() entry at the module's position.
                throw new CommonException("error.data_type_not_support");
            }
        }

    }
}
