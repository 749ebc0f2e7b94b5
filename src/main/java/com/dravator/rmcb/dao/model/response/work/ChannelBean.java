package com.dravator.rmcb.dao.model.response.work;

import java.io.Serializable;

/**
 * A channel a manuscript may be signed into. hasColumn tells whether it has columns to pick
 * from; check marks a channel without columns as picked.
 */
public class ChannelBean implements Serializable {
    private String id;
    private String name;
    private String type;
    private int hasColumn;
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean hasColumn() {
        return hasColumn == 1;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
