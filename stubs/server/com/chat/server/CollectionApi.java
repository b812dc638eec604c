package com.chat.server;

import com.alibaba.fastjson.JSONObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The user's collected items by their unique key; a text one can become a note, any can be
 * deleted. Voice and file items' files are stored on the server.
 */
public class CollectionApi {
    public static final String VOICE = "file/preview/collection/voice.wav";
    public static final String FILE = "file/preview/collection/report.pdf";
    /**
     * Each item's kind by its unique key.
     */
    public final Map<String, Integer> types = new LinkedHashMap<>();

    CollectionApi(ApiServer server) {
        server.files.put(VOICE, wav());
        server.files.put(FILE, "%PDF-1.4\n% a report\n".getBytes());
        server.route("PUT", "favorite/note", request -> {
            String key = request.json().getString("unique_key");
            Integer type = types.get(key);
            if (type == null) return ApiServer.Response.error(404, "收藏不存在");
            if (type != 1) return ApiServer.Response.error(400, "只有文本可转为笔记");
            types.put(key, 9);
            return UserApi.ok();
        });
        server.route("POST", "favorite/delete", request ->
                types.remove(request.json().getString("unique_key")) == null ? ApiServer.Response.error(404, "收藏不存在") : UserApi.ok());
    }

    /**
     * Collects an item of the kind and payload; its fields as the app's entity has them.
     */
    public synchronized JSONObject add(int type, JSONObject payload) {
        JSONObject entity = new JSONObject();
        entity.put("unique_key", UUID.randomUUID().toString());
        entity.put("type", type);
        entity.put("channel_id", "u20002");
        entity.put("channel_type", 1);
        entity.put("author_name", "小红");
        entity.put("created_at", "2026-12-01 09:30");
        entity.put("payload", payload.toJSONString());
        types.put(entity.getString("unique_key"), type);
        return entity;
    }

    /**
     * Half a second of a tone, as 8 kHz 16-bit mono WAV.
     */
    private static byte[] wav() {
        int samples = 4000;
        ByteBuffer buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) buffer.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        return buffer.array();
    }
}
