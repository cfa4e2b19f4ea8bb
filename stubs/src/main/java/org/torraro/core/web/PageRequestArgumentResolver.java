/*
 * Part of the stand-in for the platform's web layer: gives a controller's PageRequest argument
 * from the query parameters page (0-based, default 0; -1 for no paging), size (default 10) and
 * sort ("property,asc|desc", repeatable). With no sort given, the parameter's @SortDefault holds.
 */
package org.torraro.core.web;

import io.choerodon.mybatis.pagehelper.annotation.SortDefault;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.mybatis.pagehelper.domain.Sort;

import java.util.ArrayList;
import java.util.List;

import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

public class PageRequestArgumentResolver implements HandlerMethodArgumentResolver {

    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        return PageRequest.class.equals(parameter.getParameterType());
    }

    @Override
    public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
            NativeWebRequest request, WebDataBinderFactory binderFactory) {
        PageRequest pageRequest = new PageRequest(intParam(request, "page", 0), intParam(request, "size", 10));
        List<Sort.Order> orders = new ArrayList<>();
        String[] sorts = request.getParameterValues("sort");
        if (sorts != null) {
            for (String sort : sorts) {
                String[] parts = sort.split(",");
                if (!parts[0].trim().isEmpty()) {
                    orders.add(new Sort.Order(parts.length > 1 ? Sort.Direction.fromString(parts[1].trim())
                            : Sort.Direction.ASC, parts[0].trim()));
                }
            }
        }
        SortDefault sortDefault = parameter.getParameterAnnotation(SortDefault.class);
        if (orders.isEmpty() && sortDefault != null && sortDefault.value().length > 0) {
            pageRequest.setSort(new Sort(sortDefault.direction(), sortDefault.value()));
        } else if (!orders.isEmpty()) {
            pageRequest.setSort(new Sort(orders));
        }
        return pageRequest;
    }

    private static int intParam(NativeWebRequest request, String name, int defaultValue) {
        String value = request.getParameter(name);
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
