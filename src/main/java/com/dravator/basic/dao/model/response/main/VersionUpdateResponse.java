package com.dravator.basic.dao.model.response.main;

public class VersionUpdateResponse {

}
