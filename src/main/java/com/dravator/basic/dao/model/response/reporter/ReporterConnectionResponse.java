package com.dravator.basic.dao.model.response.reporter;

public class ReporterConnectionResponse {

}
