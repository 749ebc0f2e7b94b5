/*
 * A location held as strings: longitude, latitude, province, city, area, address and an extra
 * parameter, each with a getter and setter. Because the coordinates are text, any arithmetic needs
 * parsing first, and an unset field is null rather than 0.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsLocationBean {

    private String longitude;
    private String latitude;
    private String provinces;
    private String city;
    private String area;
    private String address;
    private String parameter;

    /**
     * The empty constructor leaves every field null, so the fields can be filled one by one
     * through the setters or by a parser.
     */
    public XhJsLocationBean() {
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getProvinces() {
        return provinces;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }
}
