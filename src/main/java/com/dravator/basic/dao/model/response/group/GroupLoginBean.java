/*
 * Declares no members, so an instance holds no data of its own.
 */
package com.dravator.basic.dao.model.response.group;

public class GroupLoginBean {

}
