/*
 * onSuccess gets a code with typed data, onFailed gets a code with a message, and onError gets the
 * library's ExceptionHandle.
 */
package cn.norterex.frame.http;

import per.goweii.rxhttp.request.exception.ExceptionHandle;

/**
 * What a request helper reports to, with E the type of the answer's data.
 */
public interface RequestListener<E> {
    void onStart();

    void onSuccess(int code, E data);

    void onFailed(int code, String msg);

    void onError(ExceptionHandle e);

    void onFinish();
}
