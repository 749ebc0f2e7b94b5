/*
 * Holds a user's profile for the JS bridge; XhJsUserParam wraps one instance under "userInfo" in
 * its answer to a user info request. Unlike the beans beside it, each of its nine string fields
 * has a setter, so code can fill it field by field. Any field that is not set stays null.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsUserInfoBean {

    /**
     * The field names, underscores included, are the keys that a name-based serializer writes, so
     * renaming a field changes the output.
     */
    private String userid;
    private String picurl;
    private String username;
    private String telephone;
    private String real_name;
    private String m2ouid;
    private String real_name_certificate;
    private String userTokenKey;
    private String user_identification;

    /**
     * This public no-argument constructor leaves every field null, which is the starting point for
     * the setters or for a reflective serializer.
     */
    public XhJsUserInfoBean() {
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getM2ouid() {
        return m2ouid;
    }

    public void setM2ouid(String m2ouid) {
        this.m2ouid = m2ouid;
    }

    public String getReal_name_certificate() {
        return real_name_certificate;
    }

    public void setReal_name_certificate(String real_name_certificate) {
        this.real_name_certificate = real_name_certificate;
    }

    public String getUserTokenKey() {
        return userTokenKey;
    }

    public void setUserTokenKey(String userTokenKey) {
        this.userTokenKey = userTokenKey;
    }

    public String getUser_identification() {
        return user_identification;
    }

    public void setUser_identification(String user_identification) {
        this.user_identification = user_identification;
    }
}
