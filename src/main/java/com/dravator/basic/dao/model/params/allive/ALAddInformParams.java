/*
 * Holds a report against a piece of content: a title, contentId, an int type, the accusation type
 * and reason, and a list of file strings. BaseParam turns each field into map text. So files is
 * sent as the list's toString, for example "[a.jpg, b.jpg]", and type is sent as "0" when unset.
 */
package com.dravator.basic.dao.model.params.allive;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.List;

public class ALAddInformParams extends BaseParam {

    private String title;
    private String contentId;
    private int type;
    private String accusationType;
    private String accusationReason;
    /**
     * The list crosses a Parcel only when the list object is Serializable; otherwise the rebuilt
     * param gets null here.
     */
    private List<String> files;

    /**
     * creator() needs this no-argument constructor. Without one, reading the param from a Parcel
     * throws IllegalStateException.
     */
    public ALAddInformParams() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAccusationType() {
        return accusationType;
    }

    public void setAccusationType(String accusationType) {
        this.accusationType = accusationType;
    }

    public String getAccusationReason() {
        return accusationReason;
    }

    public void setAccusationReason(String accusationReason) {
        this.accusationReason = accusationReason;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public static final Creator<ALAddInformParams> CREATOR = creator(ALAddInformParams.class);
}
