package api;

import com.dravator.basic.dao.model.response.reporter.ReporterJoinRtcResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The reporter-connection call of the planning server that joins the user to a connection's
 * call room (beside planningapi/reporter/refuseConnection in app.api.UserApi): the room's
 * credentials for the call.
 */
public interface RtcRoomApi {

    @FormUrlEncoded
    @POST("planningapi/reporter/joinConnection")
    Observable<ReporterJoinRtcResponse> joinRtc(@FieldMap Map<String, String> params);
}
