package imageconfig;

import com.dravator.basic.common.http.RetrofitManager;

import okhttp3.OkHttpClient;

/**
 * The image loader's settings that GlideConfiguration reads when Glide starts: the OkHttp client
 * for network images (the app's own, which reaches the content server, unless one is set) and whether
 * SVG decoding is on (off by default).
 */
public class ConfigBuilder {

    private static final ConfigBuilder INSTANCE = new ConfigBuilder();

    private OkHttpClient okHttpClient;
    private boolean svgEnabled;

    public static ConfigBuilder getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient != null ? okHttpClient : (OkHttpClient) RetrofitManager.getInstance().getRetrofit().callFactory();
    }

    public boolean isSvgEnabled() {
        return svgEnabled;
    }
}
