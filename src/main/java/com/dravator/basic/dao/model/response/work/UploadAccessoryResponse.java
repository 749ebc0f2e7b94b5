package com.dravator.basic.dao.model.response.work;

public class UploadAccessoryResponse {

}
