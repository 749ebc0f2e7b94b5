/*
 * Submits an event: its title, description, type, realm, department and city codes, its place by
 * address, latitude and lontitude, the person by name, phone, card and user type, and a list of
 * attachments. All fourteen fields are private and go through BaseParam by name. So each string
 * becomes an entry under its exact field name, and renaming a field renames the key the server
 * receives.
 */
package com.dravator.basic.dao.model.params.gyqmp;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.gyqmp.GyQmpUploadFileData;
import java.util.List;

public class GyQmpAddQuestionParam extends BaseParam {

    private String eventDeptCode;
    private String latitude;
    /**
     * This value is sent under this exact field name, and getMap sends "" when it is null.
     */
    private String lontitude;
    private String userCard;
    private String address;
    private String eventDesc;
    /**
     * In the map this list becomes its toString, built from each GyQmpUploadFileData element's
     * toString. It crosses a Parcel only when the list object is Serializable, and after
     * rebuilding it is null otherwise.
     */
    private List<GyQmpUploadFileData> attachList;
    private String humanName;
    private String cellPhone;
    private String eventTitle;
    private String eventTypeCode;
    private String userType;
    private String eventCityCode;
    private String eventRealmCode;

    /**
     * creator() calls this constructor by reflection. Every field except attachList is a String,
     * so a Parcel carries each non-null string.
     */
    public GyQmpAddQuestionParam() {
    }

    public String getEventDeptCode() {
        return eventDeptCode;
    }

    public void setEventDeptCode(String eventDeptCode) {
        this.eventDeptCode = eventDeptCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLontitude() {
        return lontitude;
    }

    public void setLontitude(String lontitude) {
        this.lontitude = lontitude;
    }

    public String getUserCard() {
        return userCard;
    }

    public void setUserCard(String userCard) {
        this.userCard = userCard;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public void setEventDesc(String eventDesc) {
        this.eventDesc = eventDesc;
    }

    public List<GyQmpUploadFileData> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<GyQmpUploadFileData> attachList) {
        this.attachList = attachList;
    }

    public String getHumanName() {
        return humanName;
    }

    public void setHumanName(String humanName) {
        this.humanName = humanName;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public String getEventTypeCode() {
        return eventTypeCode;
    }

    public void setEventTypeCode(String eventTypeCode) {
        this.eventTypeCode = eventTypeCode;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getEventCityCode() {
        return eventCityCode;
    }

    public void setEventCityCode(String eventCityCode) {
        this.eventCityCode = eventCityCode;
    }

    public String getEventRealmCode() {
        return eventRealmCode;
    }

    public void setEventRealmCode(String eventRealmCode) {
        this.eventRealmCode = eventRealmCode;
    }

    /**
     * Although declared last, the CREATOR is static, so fields() skips it and it adds no map
     * entry. It rebuilds this class, not a bare BaseParam.
     */
    public static final Creator<GyQmpAddQuestionParam> CREATOR = creator(GyQmpAddQuestionParam.class);
}
