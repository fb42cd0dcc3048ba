/* Stand-in for OkGo (com.lzy.okgo), which no registry serves: what a request reports to.
 * convertResponse runs on the network thread, onSuccess and onError on the main thread. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Declares only these three methods; OkGo's Callback also has onStart, onFinish and progress
 * hooks.
 */
public interface Callback<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
