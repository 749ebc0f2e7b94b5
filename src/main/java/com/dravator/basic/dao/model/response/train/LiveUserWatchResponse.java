package com.dravator.basic.dao.model.response.train;

public class LiveUserWatchResponse {

}
