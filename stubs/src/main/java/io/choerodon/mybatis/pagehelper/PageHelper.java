/*
 * Stand-in for the platform's io.choerodon.mybatis.pagehelper.PageHelper: runs the first query of
 * a lambda as one page (COUNT plus LIMIT/OFFSET, through com.github.pagehelper), pages 0-based,
 * and answers a Page. Page -1 means no paging: every row comes back in one page.
 */
package io.choerodon.mybatis.pagehelper;

import io.choerodon.core.domain.Page;
import io.choerodon.core.domain.PageInfo;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.mybatis.pagehelper.domain.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class PageHelper {

    private static final Pattern SAFE_COLUMN = Pattern.compile("[A-Za-z0-9_.]+");

    private PageHelper() {
    }

    @FunctionalInterface
    public interface Select<E> {
        List<E> doSelect();
    }

    public static <E> Page<E> doPage(int page, int size, Select<E> select) {
        return run(page, size, null, select);
    }

    public static <E> Page<E> doPage(PageRequest pageRequest, Select<E> select) {
        return run(pageRequest.getPage(), pageRequest.getSize(), null, select);
    }

    public static <E> Page<E> doPageAndSort(PageRequest pageRequest, Select<E> select) {
        return run(pageRequest.getPage(), pageRequest.getSize(), orderBy(pageRequest.getSort()), select);
    }

    @SuppressWarnings("unchecked")
    private static <E> Page<E> run(int page, int size, String orderBy, Select<E> select) {
        if (page < 0 || size <= 0) {
            try {
                if (orderBy != null) {
                    com.github.pagehelper.PageHelper.orderBy(orderBy);
                }
                List<E> all = select.doSelect();
                List<E> content = all == null ? new ArrayList<>() : new ArrayList<>(all);
                return new Page<>(content, new PageInfo(0, content.size()), content.size());
            } finally {
                com.github.pagehelper.PageHelper.clearPage();
            }
        }
        try {
            com.github.pagehelper.Page<Object> started = com.github.pagehelper.PageHelper.startPage(page + 1, size, true);
            if (orderBy != null) {
                started.setOrderBy(orderBy);
            }
            List<E> rows = select.doSelect();
            if (rows instanceof Page && ((Page<E>) rows).getSize() > 0) {
                // the lambda already answered a page of its own (a paged query inside a paged call)
                return (Page<E>) rows;
            }
            // the count lands on the started page, also when MyBatis copies the rows into the
            // mapper's own list type; a lambda that runs no query is counted by its rows
            long total = started.getTotal();
            if (total <= 0) {
                total = rows == null ? 0 : rows.size();
            }
            List<E> content = rows == null ? new ArrayList<>() : new ArrayList<>(rows);
            return new Page<>(content, new PageInfo(page, size), total);
        } finally {
            com.github.pagehelper.PageHelper.clearPage();
        }
    }

    private static String orderBy(Sort sort) {
        if (sort == null) {
            return null;
        }
        StringBuilder orderBy = new StringBuilder();
        for (Sort.Order order : sort) {
            String column = PageRequest.toColumn(order.getProperty());
            if (!SAFE_COLUMN.matcher(column).matches()) {
                continue;
            }
            if (orderBy.length() > 0) {
                orderBy.append(", ");
            }
            orderBy.append(column).append(' ').append(order.getDirection().name());
        }
        return orderBy.length() == 0 ? null : orderBy.toString();
    }
}
