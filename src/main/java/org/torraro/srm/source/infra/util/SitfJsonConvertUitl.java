/*
 * Turns a JSON response string into a ResponseDTO by reflection, filling each declared field from
 * the JSON key of the same name. List fields become lists of business objects built recursively.
 * The caller's ItfBaseBO serves as a prototype whose class is instantiated for each element.
 * Element types of nested lists are resolved as Spring beans from the injected ApplicationContext.
 * Only Long and String scalar fields are copied; fields of other types keep their defaults.
 */
package org.torraro.srm.source.infra.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.choerodon.core.exception.CommonException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.torraro.core.base.AopProxy;
import org.torraro.srm.source.api.dto.common.ItfBaseBO;
import org.torraro.srm.source.api.dto.common.ResponseDTO;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

@Component
public class SitfJsonConvertUitl implements ApplicationContextAware, AopProxy<SitfJsonConvertUitl> {

    private ApplicationContext applicationContext;

    public ResponseDTO convertJsonToResponseDto(String response, ItfBaseBO itfBaseBO) {

        JSONObject jsonObject = JSONObject.parseObject(response);

        ResponseDTO responseDTO = new ResponseDTO();
        List<ItfBaseBO> itfBaseBOS = new ArrayList<>();
        for (Field field : ResponseDTO.class.getDeclaredFields()) {
            field.setAccessible(true);
            try {
                if (field.getType() == List.class) {
                    // A List field whose key is absent or whose array is empty is still set, to an
                    // empty list.
                    JSONArray json = (JSONArray) jsonObject.get(field.getName());
                    if (CollectionUtils.isNotEmpty(json)) {
                        for (int i = 0; i < json.size(); i++) {
                            itfBaseBOS.add(convertItfBaseBO(json.getJSONObject(i), itfBaseBO));
                        }
                    }
                    field.set(responseDTO, itfBaseBOS);
                } else {
                    this.setField(field, jsonObject, responseDTO);
                }
            } catch (IllegalAccessException e) {
                throw new CommonException(e.getMessage());
            }
        }

        return responseDTO;
    }

    private ItfBaseBO convertItfBaseBO(JSONObject jsonObject, ItfBaseBO itfBaseBO) {

        // 根据传进来的bo类型，反射出新的bo
        Class<?> clazz = itfBaseBO.getClass();
        ItfBaseBO newItfBaseBO = null;

        try {
            // The prototype's class needs an accessible no-arg constructor; the prototype's own
            // field values are never copied.
            newItfBaseBO = (ItfBaseBO)clazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new CommonException(e.getMessage());
        }
        for (Field field : itfBaseBO.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            try {
                if (field.getType() == List.class) {
                    List<ItfBaseBO> itfBaseBOS = new ArrayList<>();
                    JSONArray json = (JSONArray) jsonObject.get(field.getName());

                    // 获取泛型的名称
                    String[] split = field.getGenericType().getTypeName().split("\\.");

                    String feedBackObject = split[split.length - 1];
                    // 去掉集合中的>
                    feedBackObject = feedBackObject.substring(0, feedBackObject.length() - 1);
                    feedBackObject = Character.toLowerCase(feedBackObject.charAt(0)) + feedBackObject.substring(1);

                    ItfBaseBO feedBackBO = (ItfBaseBO)applicationContext.getBean(feedBackObject);


                    if (CollectionUtils.isNotEmpty(json)) {
                        for (int i = 0; i < json.size(); i++) {
                            // Each nested element is built with the resolved bean as its
                            // prototype, so nesting can continue to any depth.
                            itfBaseBOS.add(convertItfBaseBO(json.getJSONObject(i), feedBackBO));
                        }
                    }

                    field.set(newItfBaseBO, itfBaseBOS);
                } else {
                    this.setField(field, jsonObject, newItfBaseBO);
                }
            } catch (IllegalAccessException e) {
                throw new CommonException(e.getMessage());
            }
        }

        return newItfBaseBO;
    }

    private void setField(Field field, JSONObject jsonObject, Object o) throws IllegalAccessException {
        // Null, empty-string and other empty values are skipped, leaving the field at its default.
        if (!ObjectUtils.isEmpty(jsonObject.get(field.getName()))) {
            if (field.getType() == Long.class) {
                // Parses the value's text, so both 12 and "12" in the JSON become 12L; non-numeric
                // text throws NumberFormatException.
                field.set(o, new Long(String.valueOf(jsonObject.get(field.getName()))));
            } else if (field.getType() == String.class) {
                // Assigned without conversion, so the JSON value must already be a string.
                field.set(o, jsonObject.get(field.getName()));
            }
        }

    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

}
