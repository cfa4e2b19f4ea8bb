/*
 * Stand-in for the platform's io.choerodon.core.domain.Page: one page of rows that is also the
 * list of those rows. JSON carries it as an object: content, totalElements, totalPages,
 * numberOfElements, number (0-based) and size.
 */
package io.choerodon.core.domain;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
@JsonIgnoreProperties(value = {"empty"}, ignoreUnknown = true)
public class Page<E> extends AbstractList<E> {

    private int totalPages;
    private long totalElements;
    private int numberOfElements;
    private int size;
    private int number;
    private List<E> content = new ArrayList<>();

    public Page() {
    }

    public Page(List<E> content, PageInfo pageInfo, long total) {
        this.content = content == null ? new ArrayList<>() : content;
        this.number = pageInfo.getPage();
        this.size = pageInfo.getSize();
        this.totalElements = total;
        this.numberOfElements = this.content.size();
        this.totalPages = size > 0 ? (int) ((total + size - 1) / size) : (total > 0 ? 1 : 0);
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public long getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(long totalElements) {
        this.totalElements = totalElements;
    }

    public int getNumberOfElements() {
        return numberOfElements;
    }

    public void setNumberOfElements(int numberOfElements) {
        this.numberOfElements = numberOfElements;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public List<E> getContent() {
        return content;
    }

    public void setContent(List<E> content) {
        this.content = content == null ? new ArrayList<>() : content;
        this.numberOfElements = this.content.size();
    }

    @Override
    public E get(int index) {
        return content.get(index);
    }

    @Override
    public int size() {
        return content.size();
    }

    @Override
    public E set(int index, E element) {
        return content.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        content.add(index, element);
        numberOfElements = content.size();
    }

    @Override
    public E remove(int index) {
        E removed = content.remove(index);
        numberOfElements = content.size();
        return removed;
    }
}
