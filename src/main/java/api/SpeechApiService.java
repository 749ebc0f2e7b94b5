package api;

import com.dravator.basic.dao.model.response.config.SpeechData;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The speech recognition credentials (app key, token and its lifetime) of the site. */
public interface SpeechApiService {

    @FormUrlEncoded
    @POST("configapi/api/config/speech/getSpeechToken")
    Observable<SpeechData> getSpeechData(@FieldMap HashMap<String, String> params);
}
