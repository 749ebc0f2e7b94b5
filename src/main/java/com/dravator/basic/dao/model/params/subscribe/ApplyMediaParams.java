/*
 * Holds an application form: a service authority, a media id, the form fields described below, and
 * an int authenticateType. Only serviceAuthority and mediaId have getters here; every other field
 * is written through a setter only. No field is checked or trimmed.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class ApplyMediaParams extends BaseParam {

    /**
     * serviceAuthority and mediaId are the only two fields with both a getter and a setter.
     */
    private String serviceAuthority;
    private String mediaId;
    // The form of MCertificationActivity: the account's name and description, its contact, and
    // the identity of the person, company or government behind it.
    private String name;
    private String description;
    private String contactName;
    private String contactPhone;
    /**
     * idCard, orgName, creditCode and missiveId are independent Strings. No code here ties which
     * of them are filled to the value of authenticateType.
     */
    private String idCard;
    private String orgName;
    private String creditCode;
    private String missiveId;
    /**
     * An int that starts at 0, with no value range enforced here.
     */
    private int authenticateType;

    public ApplyMediaParams() {
    }

    public String getServiceAuthority() {
        return serviceAuthority;
    }

    public void setServiceAuthority(String serviceAuthority) {
        this.serviceAuthority = serviceAuthority;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setMissiveId(String missiveId) {
        this.missiveId = missiveId;
    }

    public void setAuthenticateType(int authenticateType) {
        this.authenticateType = authenticateType;
    }

    /**
     * Placed after the form setters, but it writes the same mediaId that getMediaId returns.
     */
    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public static final Creator<ApplyMediaParams> CREATOR = creator(ApplyMediaParams.class);
}
