/*
 * Holds a user's name together with the id and name of their department as a BaseResponse; the
 * three string fields start null and are only set and read through plain accessors, with no checks
 * or parcel code of its own.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

/** The draft library's current user: name and department. */
public class UserDeptResult extends BaseResponse {
    private String username;
    private String deptId;
    private String deptName;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
