/*
 * Groups items of any type T under a date string; list starts as an empty ArrayList, so getList
 * stays non-null until setList passes null.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.ArrayList;
import java.util.List;

public class GoldListMonthBean<T> {
    private String date;
    private List<T> list = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
