package json;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

/**
 * Gson conversions of the app's beans. Text that is empty or no valid JSON for the type gives null.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String getObject2Json(Object object) {
        return toJson(object);
    }

    /** A bean from a URI's query parameters, each read as a JSON string field. */
    public static <T> T fromUri(Uri uri, Class<T> type) {
        if (uri == null) {
            return null;
        }
        JsonObject object = new JsonObject();
        for (String name : uri.getQueryParameterNames()) {
            object.addProperty(name, uri.getQueryParameter(name));
        }
        try {
            return GSON.fromJson(object, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
