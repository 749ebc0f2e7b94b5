package com.dravator.basic.dao.model.response.allive;

/**
 * Empty type with no fields or methods, so an instance carries no data.
 */
public class QueryFansRankResponse {

}
