/*
 * Holds one entry with a name, a code and a select flag as a plain Serializable object with no
 * Parcelable support of its own. A parcel that carries it does so through Java serialization.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class MediaGroupItemBean implements java.io.Serializable {
    private String name;
    private boolean select;
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
