/*
 * Groups a category name and id with a list of ProgramBean entries and an integer total. It is a
 * plain holder with no Parcel support.
 */
package com.dravator.basic.dao.model.response.rtf;

import java.util.List;

public class VodCategoryListResult {
    private String category;
    private String categoryId;
    private List<ProgramBean> programList;
    /**
     * Stored exactly as set. Nothing here keeps it equal to programList.size(), so the two values
     * can differ.
     */
    private int total;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public List<ProgramBean> getProgramList() {
        return programList;
    }

    public void setProgramList(List<ProgramBean> programList) {
        this.programList = programList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
