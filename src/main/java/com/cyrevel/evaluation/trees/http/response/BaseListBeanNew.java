package com.cyrevel.evaluation.trees.http.response;

import java.util.ArrayList;

/**
 * One page of records: current page, page count, and total count.
 */
public class BaseListBeanNew<T> {
    private ArrayList<T> records;
    private int total;
    private int current;
    private int pages;

    public ArrayList<T> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }
}
