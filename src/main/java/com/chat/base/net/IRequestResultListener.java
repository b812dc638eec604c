package com.chat.base.net;

/**
 * Result of a request made through WKBaseModel.request, delivered on the main thread.
 */
public interface IRequestResultListener<T> {
    void onSuccess(T result);

    void onFail(int code, String msg);
}
