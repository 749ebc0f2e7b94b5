package com.dravator.basic.dao.model.response.allive;

public class ShopBean {
    private String id;
    private int explainState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getExplainState() {
        return explainState;
    }

    public void setExplainState(int explainState) {
        this.explainState = explainState;
    }
}
