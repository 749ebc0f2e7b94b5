package com.dravator.basic.dao.model.events;

import java.io.Serializable;

/** The date range picked for a search (start and end date as text), with the picked year, month and day. */
public class SearchEvent implements Serializable {

    private String startDate;
    private String endDate;
    private int year;
    private int month;
    private int day;

    public SearchEvent(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
