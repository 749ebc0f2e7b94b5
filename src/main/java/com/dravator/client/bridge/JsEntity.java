package com.dravator.client.bridge;

/**
 * One message across the page bridge: the action's name and its parameters, as JSON
 * {"actionName": ..., "parameters": ...}.
 */
public class JsEntity<T> {
    private String actionName;
    private T parameters;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public T getParameters() {
        return parameters;
    }

    public void setParameters(T parameters) {
        this.parameters = parameters;
    }
}
