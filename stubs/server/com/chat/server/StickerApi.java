/*
 * Serves a fixed sticker table from memory: four categories with set counts, whose cover and
 * sticker images are solid-colour PNGs made at start-up. The category list omits "custom", which
 * the sticker route still serves; an unknown name gives 404.
 */
package com.chat.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The user's sticker categories and their stickers, with the images stored on the server; the
 * category "custom" holds the user's own stickers.
 */
public class StickerApi {
    /**
     * Category name → number of stickers, in the user's order.
     */
    public final Map<String, Integer> categories = new LinkedHashMap<>();

    StickerApi(ApiServer server) {
        categories.put("cat", 8);
        categories.put("dog", 6);
        categories.put("panda", 4);
        categories.put("custom", 3);
        int hue = 0;
        for (Map.Entry<String, Integer> category : categories.entrySet()) {
            Color color = Color.getHSBColor(hue++ / 5f, 0.6f, 0.9f);
            server.files.put(cover(category.getKey()), ApiServer.png(color));
            for (int i = 0; i < category.getValue(); i++) {
                server.files.put(sticker(category.getKey(), i), ApiServer.png(color.darker()));
            }
        }
        server.route("GET", "sticker/user/category", request -> {
            JSONArray list = new JSONArray();
            for (String name : categories.keySet()) {
                if (name.equals("custom")) continue;
                JSONObject entity = new JSONObject();
                entity.put("category", name);
                entity.put("title", name);
                entity.put("cover", cover(name));
                list.add(entity);
            }
            return ApiServer.Response.ok(list);
        });
        server.route("GET", "sticker/user/sticker", request -> {
            String name = request.query.get("category");
            Integer count = categories.get(name);
            if (count == null) return ApiServer.Response.error(404, "no such category");
            JSONArray stickers = new JSONArray();
            for (int i = 0; i < count; i++) {
                JSONObject sticker = new JSONObject();
                sticker.put("category", name);
                sticker.put("path", sticker(name, i));
                stickers.add(sticker);
            }
            JSONObject detail = new JSONObject();
            detail.put("category", name);
            detail.put("stickers", stickers);
            return ApiServer.Response.ok(detail);
        });
    }

    private static String cover(String category) {
        return "file/preview/sticker/" + category + "/cover.png";
    }

    private static String sticker(String category, int index) {
        return "file/preview/sticker/" + category + "/" + index + ".png";
    }
}
