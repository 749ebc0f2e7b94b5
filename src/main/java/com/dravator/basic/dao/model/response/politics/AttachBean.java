package com.dravator.basic.dao.model.response.politics;

public class AttachBean {

}
