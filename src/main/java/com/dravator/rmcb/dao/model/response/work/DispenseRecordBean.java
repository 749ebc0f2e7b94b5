package com.dravator.rmcb.dao.model.response.work;

/**
 * One entry of a manuscript's sign record: status 0 signed in, 1 failed, 2 withdrawn.
 */
public class DispenseRecordBean {
    public int status;
    public String creator;
    public String time;
    public String name;
    public String columnName;
}
