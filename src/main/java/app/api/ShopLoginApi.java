package app.api;

import com.dravator.basic.dao.model.others.DuiBaUrlData;
import com.dravator.basic.dao.model.others.O2OUrlData;

import em.Observable;

import java.util.Map;

import qs.GET;
import qs.QueryMap;

/**
 * 商城登录的接口
 */
public interface ShopLoginApi {

    /**
     * Both calls send the caller's map as query parameters, and the two platform paths return
     * different URL models.
     */
    @GET("shopapi/api/ryPlatform/getLoginUrl")
    Observable<O2OUrlData> getLoginUrl(@QueryMap Map<String, String> map);

    @GET("shopapi/api/dbPlatform/getAutoLoginUrl")
    Observable<DuiBaUrlData> getAutoLoginUrl(@QueryMap Map<String, String> map);
}
