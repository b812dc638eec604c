package com.chat.uikit.chat.msgmodel;

import com.xinbida.wukongim.msgmodel.WKMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A sticker sent in a chat: its image path on the server and its category.
 */
public class WKStickerContent extends WKMessageContent {
    public String path;
    public String category;

    /**
     * Type 12 identifies sticker messages; no other content uses it.
     */
    public WKStickerContent() {
        type = 12;
    }

    public WKStickerContent(String path, String category) {
        // Runs the no-argument constructor first so type is set to 12 before the fields.
        this();
        this.path = path;
        this.category = category;
    }

    /**
     * A null path or category leaves its key out of the JSON.
     */
    @Override
    public JSONObject encodeMsg() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("path", path);
            jsonObject.put("category", category);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Overwrites this object's fields and returns it, and absent keys become "".
     */
    @Override
    public WKMessageContent decodeMsg(JSONObject jsonObject) {
        path = jsonObject.optString("path");
        category = jsonObject.optString("category");
        return this;
    }
}
