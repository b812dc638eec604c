package com.chat.base.net.entity;

/**
 * Where the server keeps an uploaded file.
 */
public class UploadResultEntity {
    public String path;
}
