/*
 * Has no fields or methods, so instances carry no values.
 */
package com.dravator.basic.dao.model.response.gyqmp;

public class GyQmpCaseStatData {

}
