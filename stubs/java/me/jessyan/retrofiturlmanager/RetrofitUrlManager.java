// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager), not served by Maven Central:
// holds the global base domain that requests are pointed at.
package me.jessyan.retrofiturlmanager;

import okhttp3.HttpUrl;

public class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private HttpUrl globalDomain;

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public void setGlobalDomain(String globalDomain) {
        this.globalDomain = HttpUrl.get(globalDomain);
    }
}
