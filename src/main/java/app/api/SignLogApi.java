package app.api;

import com.dravator.basic.dao.model.response.cloud.SignLogResponse;

import em.Observable;

import java.util.Map;

import qs.GET;
import qs.Headers;
import qs.QueryMap;
import qs.Url;

public interface SignLogApi {
    /**
     * The caller supplies the whole path; every call sends the filterSignature header.
     */
    @GET
    @Headers("filterSignature:true")
    Observable<SignLogResponse> getSignLog(@Url String path, @QueryMap Map<String, String> params);
}
