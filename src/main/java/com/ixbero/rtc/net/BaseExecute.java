package com.ixbero.rtc.net;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

/** The base of the call server's requests: the shared HTTP client and the JSON converter. */
public class BaseExecute {

    protected final Gson gson = new Gson();
    protected final OkHttpClient okHttpClient = OkHttpClientProvide.getInstance().getOkHttpClient();
}
