/*
 * Declares no fields or methods and does not extend BaseResponse.
 */
package com.dravator.basic.dao.model.response.user;

public class LesseeIsGroupResponse {

}
