package app.api;

import com.dravator.basic.dao.model.response.rtf.EPGBatchListResult;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The radio and TV programme guide: channel schedules, programme details, on-demand lists, and
 * the object-storage settings of the live chat's uploads.
 */
public interface EpgService {

    @FormUrlEncoded
    @POST("rftapi/api/rft/getEpgBatchList")
    Observable<EPGBatchListResult> getEpgBatchList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("rftapi/api/rft/getProgramInfo")
    Observable<RTFLiveInfoResult> getProgramInfo(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("rftapi/api/rft/getVodProgramList")
    Observable<VodProgramListResult> getVodProgramList(@FieldMap HashMap<String, String> params);

    /** The same on-demand list, as the link channel asks for it. */
    @FormUrlEncoded
    @POST("rftapi/api/rft/getVodProgramList")
    Observable<VodProgramListResult> request(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/oss/getOSSConfig")
    Observable<OSSConfigBean> getOSSConfig(@FieldMap HashMap<String, String> params);
}
