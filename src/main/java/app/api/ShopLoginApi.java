/*
 * Fetches login URLs for two shop platforms with GET, sending the map entries as query parameters
 * and returning RxJava Observables.
 */
package app.api;

import com.dravator.basic.dao.model.others.DuiBaUrlData;
import com.dravator.basic.dao.model.others.O2OUrlData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 商城登录的接口
 */
public interface ShopLoginApi {

    /**
     * Each map entry becomes one query parameter.
     */
    @GET("shopapi/api/ryPlatform/getLoginUrl")
    Observable<O2OUrlData> getLoginUrl(@QueryMap Map<String, String> map);

    @GET("shopapi/api/dbPlatform/getAutoLoginUrl")
    Observable<DuiBaUrlData> getAutoLoginUrl(@QueryMap Map<String, String> map);
}
