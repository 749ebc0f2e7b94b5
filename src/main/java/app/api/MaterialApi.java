/*
 * Declares the Retrofit calls for uploading videos and pictures and for listing and submitting
 * community activity material. The two upload methods send a caller-built RequestBody unchanged,
 * so the caller sets its content type and, for multipart data, its parts; the other methods
 * serialize a parameter object through the Retrofit converter. All return Call, run by the caller
 * with execute or enqueue, and every path begins with a slash, so it resolves against the host
 * root.
 */
package app.api;

import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.dao.model.params.material.ActivityListParams;
import com.dravator.basic.dao.model.params.material.MaterialListParams;
import com.dravator.basic.dao.model.params.material.UploadMaterialParams;
import com.dravator.basic.dao.model.params.material.UploadVideoCallbackParams;
import com.dravator.basic.dao.model.response.material.ActivityListResponse;
import com.dravator.basic.dao.model.response.material.MaterialListResponse;
import com.dravator.basic.dao.model.response.material.UploadPictureResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoCallbackResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoResponse;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MaterialApi {
    @POST("/brainapi/third/upload")
    Call<UploadVideoResponse> uploadVideo(
            @Body RequestBody requestBody
    );

    @POST("/brainapi/third/upload/picture")
    Call<UploadPictureResponse> uploadPicture(
            @Body RequestBody requestBody
    );

    /**
     * Sends UploadVideoCallbackParams as the request body and returns the reply as
     * UploadVideoCallbackResponse.
     */
    @POST("/brainapi/third/upload/callback")
    Call<UploadVideoCallbackResponse> uploadVideoCallback(@Body UploadVideoCallbackParams params);


    @POST("/brainapi/community/activity")
    Call<ActivityListResponse> listCommunityActivities(@Body ActivityListParams params);

    @POST("/brainapi/activity/attach/list")
    Call<MaterialListResponse> listActivityAttachments(@Body MaterialListParams params);

    /**
     * uploadMaterial and uploadShotToActivity take the same UploadMaterialParams type but post to
     * different paths.
     */
    @POST("/brainapi/activity/upload")
    Call<CommonResponse2> uploadMaterial(@Body UploadMaterialParams params);


    @POST("/brainapi/activity/shot/upload")
    Call<CommonResponse2> uploadShotToActivity(@Body UploadMaterialParams params);
}
