/* Stand-in for OkGo (com.lzy.okgo), which no registry serves: the entry point. Requests run on
 * OkHttp 3.12 and their callbacks are delivered on the main thread. */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkGo {
    /**
     * System property naming a server (e.g. "http://localhost:8080") that takes the place of every
     * "*.example" host, http or https. Unset, URLs are used as written.
     */
    public static final String SERVER_PROPERTY = "frame.server";

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores the application and does no setup here. OkGo's init keeps the application context,
     * and OkGo needs that context before any request is made.
     */
    public OkGo init(Application app) {
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    /** The URL a request goes to, after the {@link #SERVER_PROPERTY} setting. */
    public static HttpUrl resolve(String url) {
        HttpUrl parsed = HttpUrl.get(url);
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.isEmpty() && parsed.host().endsWith(".example")) {
            HttpUrl target = HttpUrl.get(server);
            parsed = parsed.newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
        }
        return parsed;
    }
}
