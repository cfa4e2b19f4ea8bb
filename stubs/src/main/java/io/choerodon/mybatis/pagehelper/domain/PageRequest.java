/*
 * Stand-in for the platform's io.choerodon.mybatis.pagehelper.domain.PageRequest: page (0-based,
 * -1 for no paging), size and sort of a query. Controllers get it from the page, size and sort
 * query parameters (PageRequestArgumentResolver).
 */
package io.choerodon.mybatis.pagehelper.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PageRequest {

    private int page;
    private int size = 10;
    private Sort sort;

    public PageRequest() {
    }

    public PageRequest(int page, int size) {
        this.page = page;
        this.size = size;
    }

    public PageRequest(int page, int size, Sort sort) {
        this(page, size);
        this.sort = sort;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public Sort getSort() {
        return sort;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }

    /**
     * Points the sort properties at columns: a property the map names takes the map's column, any
     * other is prefixed with the table alias.
     */
    public void resetOrder(String alias, Map<String, String> propertyToColumn) {
        if (sort == null) {
            return;
        }
        List<Sort.Order> orders = new ArrayList<>();
        for (Sort.Order order : sort) {
            String property = order.getProperty();
            String column = propertyToColumn != null && propertyToColumn.containsKey(property)
                    ? propertyToColumn.get(property) : alias + "." + toColumn(property);
            orders.add(new Sort.Order(order.getDirection(), column));
        }
        sort = new Sort(orders);
    }

    /**
     * camelCase property to snake_case column; a name already holding '_' or '.' is kept.
     */
    public static String toColumn(String property) {
        if (property.contains("_") || property.contains(".")) {
            return property;
        }
        StringBuilder column = new StringBuilder();
        for (char c : property.toCharArray()) {
            if (Character.isUpperCase(c)) {
                column.append('_').append(Character.toLowerCase(c));
            } else {
                column.append(c);
            }
        }
        return column.toString();
    }
}
