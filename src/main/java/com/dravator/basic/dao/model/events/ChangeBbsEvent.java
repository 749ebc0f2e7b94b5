/*
 * Holds a bbs code and name set by the constructor; neither field has a getter.
 */
package com.dravator.basic.dao.model.events;

public class ChangeBbsEvent {

    private String bbsCode;
    private String bbsName;

    public ChangeBbsEvent(String bbsCode, String bbsName) {
        this.bbsCode = bbsCode;
        this.bbsName = bbsName;
    }
}
