package com.chat.base.net.entity;

/**
 * The server's answer to a request that returns no data.
 */
public class CommonResponse {
    public int status;
    public String msg;
}
