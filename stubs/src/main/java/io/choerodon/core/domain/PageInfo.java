/*
 * Stand-in for the platform's io.choerodon.core.domain.PageInfo: the page number (0-based) and
 * size a Page is built for.
 */
package io.choerodon.core.domain;

public class PageInfo {

    private final int page;
    private final int size;

    public PageInfo(int page, int size) {
        this.page = page;
        this.size = size;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }
}
