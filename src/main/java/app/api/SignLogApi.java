/*
 * Fetches sign logs from a URL the caller supplies.
 */
package app.api;

import com.dravator.basic.dao.model.response.cloud.SignLogResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface SignLogApi {
    @GET
    @Headers("filterSignature:true")
    Observable<SignLogResponse> getSignLog(@Url String path, @QueryMap Map<String, String> params);
}
