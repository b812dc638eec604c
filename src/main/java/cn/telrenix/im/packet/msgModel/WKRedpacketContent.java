/*
 * Carries a red packet message along three paths: JSON for the server, a Parcel between
 * components, and a one-line preview. Each path handles the same six fields after whatever the
 * base class handles. The Parcel constructor must read those fields in exactly the order
 * writeToParcel writes them.
 */
package cn.telrenix.im.packet.msgModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.xinbida.wukongim.msgmodel.WKMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包消息: the packet's fields in snake_case under "content", as the server sends them.
 */
public class WKRedpacketContent extends WKMessageContent {
    /**
     * The id the receive dialog sends to fetch the detail and to open the packet, and the key for
     * the cached status.
     */
    public String redPackId;
    /**
     * 2 luck, 3 custom, 4 exclusive.
     */
    public int redPackType;
    public String redPackTypeName;
    public String describe;
    /**
     * The one member an exclusive packet is for; "" for the other kinds.
     */
    public String exclusiveUid = "";
    public String meRedpackStatusName;

    public WKRedpacketContent() {
        // Sets the message type to 9 on the no-argument path, which is the one decoding fills.
        type = 9;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject content = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        // Android's JSONObject drops a key whose value is null. A null redPackTypeName is
        // therefore absent after encoding and comes back as "" after decoding.
        try {
            content.put("red_pack_id", redPackId);
            content.put("red_pack_type", redPackType);
            content.put("red_pack_type_name", redPackTypeName);
            content.put("describe", describe);
            content.put("exclusive_uid", exclusiveUid);
            content.put("me_red_pack_status_name", meRedpackStatusName);
            jsonObject.put("content", content);
        } catch (JSONException e) {
            // put fails only on a null key or a non-finite number, neither of which occurs with
            // these keys and values. The checked exception is wrapped because encodeMsg declares
            // none.
            throw new IllegalStateException(e);
        }
        return jsonObject;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject jsonObject) throws JSONException {
        // getJSONObject throws when "content" is missing. The inner fields use opt methods, so a
        // missing field becomes "" or 0 instead.
        JSONObject content = jsonObject.getJSONObject("content");
        redPackId = content.optString("red_pack_id");
        redPackType = content.optInt("red_pack_type");
        redPackTypeName = content.optString("red_pack_type_name");
        describe = content.optString("describe");
        exclusiveUid = content.optString("exclusive_uid");
        meRedpackStatusName = content.optString("me_red_pack_status_name");
        return this;
    }

    protected WKRedpacketContent(Parcel in) {
        super(in);
        // The order must stay as written: id, type, type name, describe, exclusive uid, status
        // name.
        redPackId = in.readString();
        redPackType = in.readInt();
        redPackTypeName = in.readString();
        describe = in.readString();
        exclusiveUid = in.readString();
        meRedpackStatusName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(redPackId);
        dest.writeInt(redPackType);
        dest.writeString(redPackTypeName);
        dest.writeString(describe);
        dest.writeString(exclusiveUid);
        dest.writeString(meRedpackStatusName);
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<WKRedpacketContent> CREATOR = new Parcelable.Creator<WKRedpacketContent>() {
        @Override
        public WKRedpacketContent createFromParcel(Parcel in) {
            return new WKRedpacketContent(in);
        }

        @Override
        public WKRedpacketContent[] newArray(int size) {
            return new WKRedpacketContent[size];
        }
    };

    @Override
    public String getDisplayContent() {
        // The preview is a fixed label followed by the remark. Java string joining turns a null
        // describe into "null".
        return "[红包]" + describe;
    }
}
