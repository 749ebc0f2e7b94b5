/*
 * Adds a token header to requests whose URL begins with the API base URL, but only when the
 * session has a user id. Every other request proceeds unchanged.
 */
package app.common;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import auth.UserSession;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    /**
     * Read once per interceptor instance, so a base URL changed afterwards is not seen.
     */
    public final String baseUrl = ApiUrls.INSTANCE.getApiBaseUrl();

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request original = chain.request();
        String url = original.url().toString();
        if (!TextUtils.isEmpty(url) && url.startsWith(baseUrl)) {
            // 对 API 平台的请求添加 token
            Request.Builder builder = original.newBuilder();
            if (UserSession.getInstance().hasUserId()) {
                builder.addHeader("token", ApiUrls.INSTANCE.encryptUserToken());
            }
            Request request = builder.build();
            // 添加 token 后继续执行请求
            return chain.proceed(request);
        }
        return chain.proceed(original);
    }
}
