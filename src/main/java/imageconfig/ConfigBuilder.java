package imageconfig;

import okhttp3.OkHttpClient;

/**
 * The image loader's settings that GlideConfiguration reads when Glide starts: the OkHttp client
 * for network images (none by default) and whether SVG decoding is on (off by default).
 */
public class ConfigBuilder {

    private static final ConfigBuilder INSTANCE = new ConfigBuilder();

    private OkHttpClient okHttpClient;
    private boolean svgEnabled;

    public static ConfigBuilder getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public boolean isSvgEnabled() {
        return svgEnabled;
    }
}
