/*
 * Mutable holder for one page of a paged result: the items in content plus total, totalPages,
 * pageNum and pageSize. Each is set on its own through its setter, and nothing checks that they
 * agree.
 */
package com.tormeria.framework.page;

import java.util.List;

/**
 * 分页结果
 */
public class PageResult<T> {

    private int total;

    private int totalPages;

    /**
     * Holds whatever the caller sets; this class fixes no rule on whether pages count from 0 or 1.
     */
    private int pageNum;

    private int pageSize;

    /**
     * Null until setContent is called; the list is stored and returned as given.
     */
    private List<T> content;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<T> getContent() {
        return content;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }
}
