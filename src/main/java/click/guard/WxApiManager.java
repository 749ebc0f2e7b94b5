package click.guard;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Holds the WeChat API that MainActivity creates and registers, for the share, pay and
 * mini-program screens.
 */
public class WxApiManager {

    private static final WxApiManager INSTANCE = new WxApiManager();

    private IWXAPI api;

    public static WxApiManager getInstance() {
        return INSTANCE;
    }

    public IWXAPI getApi() {
        return api;
    }

    public void setApi(IWXAPI api) {
        this.api = api;
    }
}
