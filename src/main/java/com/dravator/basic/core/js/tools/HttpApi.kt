package com.dravator.basic.core.js.tools

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import qs.a_2
import qs.d_2
import qs.e_2
import qs.f_2
import qs.j_2
import qs.l_2
import qs.o_2
import qs.q_2
import qs.u_2
import qs.y_2
import retrofit2.Response
import wm.g0_2

interface HttpApi {
    @o_2
    fun postJson(@y_2 url: String, @a_2 body: Any): g0_2<Response<ResponseBody>>

    @e_2
    @o_2
    fun postForm(@y_2 url: String, @d_2 fields: Map<String, String>): g0_2<Response<ResponseBody>>

    @f_2
    fun getRequest(@y_2 url: String, @u_2 params: Map<String, Any?>?): g0_2<Response<ResponseBody>>

    // Multipart request with a string map and a list of file parts
    @l_2
    @o_2
    fun uploadParts(
        @y_2 url: String,
        @j_2 parts: Map<String, String>,
        @q_2 files: List<MultipartBody.Part>
    ): g0_2<Response<ResponseBody>>
}
