/*
 * Holds one user record with meeting, organisation, join and notice fields. Every field is
 * nullable and defaults to an empty string or zero. @Parcelize lets instances travel between
 * Android components as a Parcelable.
 */
package com.dravator.basic.dao.model.response.xiaoyu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class XiaoYuUserBean(
    val createTime: String? = "",
    val duration: Int? = 0,
    val id: String? = "",
    val isAdmin: Int? = 0,
    val joinTime: String? = "",
    val meetingId: String? = "",
    val noticeState: Int? = 0,
    val orgId: String? = "",
    val orgName: String? = "",
    val state: Int? = 0,
    val userId: String? = "",
    val userName: String? = "",
    val userPhone: String? = ""
) : Parcelable
