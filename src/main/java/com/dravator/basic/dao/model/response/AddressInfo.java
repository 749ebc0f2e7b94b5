/*
 * A plain holder for one address code string, with a getter and setter and no other behaviour.
 */
package com.dravator.basic.dao.model.response;

public class AddressInfo {
    private String addressCode;

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }
}
