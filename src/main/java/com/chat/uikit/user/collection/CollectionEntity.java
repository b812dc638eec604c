package com.chat.uikit.user.collection;

import java.io.Serializable;

/**
 * A collected item: its kind (1 text, 2 image, 4 voice, 5 video, 8 file, 9 note), where it came
 * from, and its message payload as JSON.
 */
public class CollectionEntity implements Serializable {
    /**
     * The server's convert and delete calls identify an item by unique_key alone.
     */
    public String unique_key;
    public int type;
    public String channel_id;
    public byte channel_type;
    public String author_name;
    public String created_at;
    /**
     * This is a JSON string. Notes keep their text under its content key.
     */
    public String payload;

    @Override
    public String toString() {
        return "CollectionEntity{unique_key='" + unique_key + "', type=" + type + ", channel_id='" + channel_id + "'}";
    }
}
