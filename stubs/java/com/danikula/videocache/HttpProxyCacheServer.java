/*
 * Stand-in for AndroidVideoCache (com.danikula.videocache), which no registry serves. The real
 * library serves videos through a local caching proxy; this stand-in hands the player the video's
 * own URL, so videos stream directly and are not cached.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    /**
     * Starts no local proxy server, unlike the library's constructor, which starts one on
     * localhost.
     */
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
