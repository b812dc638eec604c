/*
 * Holds uploads in memory under "file/preview" plus the path. Merge joins chunks 0 to total-1 in
 * order, but removes the upload's chunks first, so a merge missing any chunk discards them all.
 */
package com.chat.server;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * File upload: whole, or in numbered chunks that a merge joins once all have arrived. A stored
 * file is kept under its path and served under "file/preview" + path.
 */
public class UploadApi {
    private final ApiServer server;
    /**
     * Chunks by upload id, then by index.
     */
    private final Map<String, Map<Integer, byte[]>> chunks = new HashMap<>();

    UploadApi(ApiServer server) {
        this.server = server;
        server.route("POST", "file/upload", request -> {
            byte[] file = request.part("file");
            if (file == null) return ApiServer.Response.error(400, "没有文件");
            return stored(request.query.get("path"), file);
        });
        server.route("POST", "file/upload/chunk", request -> {
            byte[] chunk = request.part("file");
            if (chunk == null) return ApiServer.Response.error(400, "没有文件");
            synchronized (chunks) {
                chunks.computeIfAbsent(request.query.get("upload_id"), k -> new HashMap<>()).put(request.intQuery("index", -1), chunk);
            }
            return UserApi.ok();
        });
        server.route("POST", "file/upload/merge", request -> {
            int total = request.intQuery("total", 0);
            Map<Integer, byte[]> parts;
            synchronized (chunks) {
                parts = chunks.remove(request.query.get("upload_id"));
            }
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            for (int i = 0; i < total; i++) {
                if (parts == null || !parts.containsKey(i)) return ApiServer.Response.error(400, "分片不全");
                file.write(parts.get(i));
            }
            return stored(request.query.get("path"), file.toByteArray());
        });
    }

    private ApiServer.Response stored(String path, byte[] file) {
        server.files.put("file/preview" + path, file);
        JSONObject result = new JSONObject();
        result.put("path", path);
        return ApiServer.Response.ok(result);
    }
}
