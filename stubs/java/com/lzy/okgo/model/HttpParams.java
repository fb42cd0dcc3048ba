/* Stand-in for OkGo (com.lzy.okgo), which no registry serves: query parameters of a request,
 * kept in the order they were put. */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {
    /**
     * Holds one string per key here; OkGo's map holds a list of strings per key.
     */
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void put(String key, int value) {
        urlParamsMap.put(key, String.valueOf(value));
    }
}
