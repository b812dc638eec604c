package com.chat.base.net;

/**
 * Outcome of a request that returns no data: code 200 on success, else the server's message.
 */
public interface ICommonListener {
    void onResult(int code, String msg);
}
