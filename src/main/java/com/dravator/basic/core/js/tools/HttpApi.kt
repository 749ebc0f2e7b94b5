/*
 * Declares Retrofit calls that each take a full caller-supplied URL instead of a path relative to
 * a base URL. Every call returns an Observable of the raw Response<ResponseBody>, so the caller
 * reads the status code, headers and body itself. The variants cover a JSON body, form fields,
 * query parameters and multipart uploads.
 */
package com.dravator.basic.core.js.tools

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PartMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url
import retrofit2.Response
import io.reactivex.rxjava3.core.Observable

interface HttpApi {
    /**
     * The body object is serialized by whichever converter the Retrofit instance was built with.
     */
    @POST
    fun postJson(@Url url: String, @Body body: Any): Observable<Response<ResponseBody>>

    /**
     * Each map entry becomes one URL-encoded form field.
     */
    @FormUrlEncoded
    @POST
    fun postForm(@Url url: String, @FieldMap fields: Map<String, String>): Observable<Response<ResponseBody>>

    /**
     * Each map entry is appended to the URL as a query parameter, and the map itself may be null.
     */
    @GET
    fun getRequest(@Url url: String, @QueryMap params: Map<String, Any?>?): Observable<Response<ResponseBody>>

    // Multipart request with a string map and a list of file parts
    @Multipart
    @POST
    fun uploadParts(
        @Url url: String,
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part files: List<MultipartBody.Part>
    ): Observable<Response<ResponseBody>>
}
