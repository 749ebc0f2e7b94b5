package app.common;

import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.dao.model.params.hz.ECardParam;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The e-card (city card payment) service: whether a user has opened the card, and the card's figures. */
public interface EcardApi {

    /** True once the user has opened the e-card. */
    @GET("ecardapi/api/ecard/checkBindStatus")
    Observable<BaseResponse3<Boolean>> checkBindStatus(@Query("userId") String userId);

    /** The user's card figures (balance, bank card number, coupons, card status) by name. */
    @POST("ecardapi/api/ecard/getUserEcardInfo")
    Observable<BaseResponse3<HashMap<String, String>>> fetchUserEcardInfo(@Body ECardParam param);
}
