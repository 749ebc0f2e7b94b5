/*
 * Turns a Retrofit response into an AreaListBean. On success the body is read as a JSON array, and
 * each element is mapped to an AreaBean through JsonUtils. On failure the error body and HTTP code
 * are copied onto the bean instead.
 */
package advert;

import com.dravator.basic.dao.model.response.subscribe.AreaBean;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import json.JsonUtils;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Response;

public class AreaParser {

    public static AreaListBean parseAreaList(Response<ResponseBody> response) {
        AreaListBean areaListBean = new AreaListBean();
        try {
            if (response.isSuccessful()) {
                // OkHttp's string() consumes the body, so the body can be read only once.
                String responseStr = response.body().string();
                JSONArray jsonArray = new JSONArray(responseStr);
                List<AreaBean> areaBeans = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    AreaBean bean = JsonUtils.fromJson(jsonArray.optJSONObject(i).toString(), AreaBean.class);
                    areaBeans.add(bean);
                }
                areaListBean.statusOK();
                areaListBean.setAreas(areaBeans);
            } else {
                areaListBean._response = response.errorBody().string();
                areaListBean._responseCode = response.code();
                areaListBean._success = false;
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        return areaListBean;
    }

}
