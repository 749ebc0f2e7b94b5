/*
 * Sends a report made of a phone, a title, content, an area, a lonLat string and a list of file
 * strings. Each goes into the map as text under its field name.
 */
package com.dravator.basic.dao.model.params.burst;

import com.dravator.basic.dao.model.params.BaseParam;
import java.util.List;

public class UploadBurstInfoParams extends BaseParam {

    /**
     * In the map this list becomes its toString, such as "[x.png, y.png]". A null list is "" in
     * getMap and is left out by getMapNotNull. The list crosses a Parcel only when the list object
     * is Serializable.
     */
    private List<String> files;
    private String phone;
    private String title;
    private String content;
    private String area;
    private String lonLat;

    public UploadBurstInfoParams() {
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLonLat() {
        return lonLat;
    }

    public void setLonLat(String lonLat) {
        this.lonLat = lonLat;
    }

    public static final Creator<UploadBurstInfoParams> CREATOR = creator(UploadBurstInfoParams.class);
}
