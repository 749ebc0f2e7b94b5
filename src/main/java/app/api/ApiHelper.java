package app.api;

import com.google.gson.Gson;

import app.dialog.ResponseData;
import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs a Retrofit call on the calling (worker) thread and gives the response as a bean of the
 * given type. A reply is marked _success; a failed request gives an empty bean with _success
 * false, the HTTP code (or 500) in _responseCode and the error text in _response, which the
 * presenters report through handleError.
 */
public final class ApiHelper {

    private static final Gson GSON = new Gson();

    private ApiHelper() {
    }

    public static <T> T request(Class<T> type, Call<?> call) {
        try {
            Response<?> response = call.execute();
            if (!response.isSuccessful()) {
                return failure(type, response.code(), response.message());
            }
            return success(type, response.body());
        } catch (Exception e) {
            return failure(type, 500, e.getMessage());
        }
    }

    public static <T> T request(Class<T> type, Observable<?> observable) {
        try {
            return success(type, observable.blockingFirst());
        } catch (Exception e) {
            return failure(type, 500, e.getMessage());
        }
    }

    private static <T> T success(Class<T> type, Object body) throws Exception {
        T result;
        if (type.isInstance(body)) {
            result = type.cast(body);
        } else if (body instanceof ResponseBody) {
            result = GSON.fromJson(((ResponseBody) body).string(), type);
        } else {
            result = GSON.fromJson(GSON.toJson(body), type);
        }
        if (result == null) {
            return failure(type, 500, "empty response");
        }
        return succeeded(result);
    }

    /** Marks a parsed reply as a successful one. */
    public static <T> T succeeded(T result) {
        if (result instanceof ResponseData) {
            ((ResponseData) result)._success = true;
            ((ResponseData) result)._responseCode = 200;
        }
        return result;
    }

    /** An empty reply of the type that reports the failed request's code and message. */
    public static <T> T failure(Class<T> type, int code, String message) {
        try {
            T result = type.newInstance();
            if (result instanceof ResponseData) {
                ((ResponseData) result)._success = false;
                ((ResponseData) result)._responseCode = code;
                ((ResponseData) result)._response = message;
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }
}
