package com.dravator.rmcb.dao.model.response.work;

/**
 * One step of a manuscript's pass-on record.
 */
public class PassOnBean {
    public String operation;
    public String operator;
    public String operationtime;
    public String opinion;
}
