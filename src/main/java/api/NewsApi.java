package api;

import java.util.HashMap;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The content lists of the media accounts: the news of the accounts a user follows, and one
 * account's news by its code.
 */
public interface NewsApi {

    @GET("mpapi/api/mp/content/getAttentionNewsList")
    Observable<ResponseBody> getAttentionNewsList(@QueryMap HashMap<String, String> params);

    @GET("mpapi/api/mp/content/getMediaNewsByCode")
    Observable<ResponseBody> getMediaNewsByCode(@QueryMap HashMap<String, String> params);
}
