package com.chat.base.net.ud;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * An upload's body: the file's content, with the file and its local path it came from.
 */
public class FileRequestBody extends RequestBody {
    private final RequestBody requestBody;
    public final File file;
    public final String localPath;

    public FileRequestBody(RequestBody requestBody, File file, String localPath) {
        this.requestBody = requestBody;
        this.file = file;
        this.localPath = localPath;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        requestBody.writeTo(sink);
    }
}
