package com.dravator.basic.dao.model.response.community;

public class StreetListResponse {

}
