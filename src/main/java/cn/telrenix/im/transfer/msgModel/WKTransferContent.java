/*
 * Chat message content of type 10 that carries a transfer's id, name, title, status and a
 * receiving-user object. encodeMsg writes camelCase keys at the top level. decodeMsg reads
 * snake_case keys from a nested "content" object and rebuilds its "user" object into receiveUser
 * with camelCase keys, so encodeMsg output is not the shape decodeMsg expects. The Parcel
 * constructor and writeToParcel handle the superclass first and then the same eight fields in the
 * same order; receiveUser is not parcelled.
 */
package cn.telrenix.im.transfer.msgModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.xinbida.wukongim.msgmodel.WKMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  转账消息
 */

public class WKTransferContent extends WKMessageContent {

    public WKTransferContent() {
        // Only this constructor sets type; the Parcel constructor leaves it to super(in).
        type = 10;
    }

    public String transferId;

    public String transferName;

    public int transferMessageType;

    public String describe;

    public int transferStatus;

    public int coverId;

    public String transferTitle;

    public String transferStatusName;
    public JSONObject receiveUser;
    @Override
    public JSONObject encodeMsg() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("transferStatus", transferStatus);
            jsonObject.put("transferId", transferId);
            jsonObject.put("transferMessageType", transferMessageType);
            jsonObject.put("describe", describe);
            jsonObject.put("transferName", transferName);
            jsonObject.put("coverId", coverId);
            jsonObject.put("transferTitle", transferTitle);
            jsonObject.put("transferStatusName", transferStatusName);
            // JSONObject.put with a null value removes the key, so a null receiveUser leaves
            // "user" out of the output.
            jsonObject.put("user", receiveUser);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException mid-way still returns the keys written before it.
        return jsonObject;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject jsonObject) throws JSONException {
        // The input must contain a "content" object; optJSONObject returns null otherwise, and the
        // next line dereferences it.
        JSONObject content = jsonObject.optJSONObject("content");
        transferStatus = content.optInt("transfer_status");
        transferId = content.optString("transfer_id");
        transferMessageType = content.optInt("transfer_message_type");
        describe = content.optString("describe");
        transferName = content.optString("transfer_name");
        coverId = content.optInt("cover_id");
        transferTitle = content.optString("transfer_title");
        transferStatusName = content.optString("transfer_status_name");

        // Replaced on every decode, so no earlier user data survives.
        receiveUser = new JSONObject();
        // The "user" object is required as well, since optString is called on it directly.
        JSONObject userJson = content.optJSONObject("user");

        String receiveUid = userJson.optString("receive_uid");
        String receiveUserName = userJson.optString("receive_user_name");
        String uid = userJson.optString("uid");
        String userName = userJson.optString("user_name");

        // Example: user {"receive_uid":"a","user_name":"b"} gives receiveUser
        // {"receiveUid":"a","receiveUserName":"","uid":"","userName":"b"}, because optString
        // returns "" for missing keys.
        receiveUser.put("receiveUid", receiveUid);
        receiveUser.put("receiveUserName",receiveUserName);
        receiveUser.put("uid", uid);
        receiveUser.put("userName", userName);
        return this;
    }

    protected WKTransferContent(Parcel in) {
        // The superclass state must be read first, matching writeToParcel, or every later field
        // would be misaligned.
        super(in);
        transferStatus = in.readInt();
        transferId = in.readString();
        transferMessageType = in.readInt();
        describe = in.readString();
        transferName = in.readString();
        coverId = in.readInt();
        transferTitle = in.readString();
        transferStatusName = in.readString();
    }

    /**
     * Android requires this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<WKTransferContent> CREATOR = new Parcelable.Creator<WKTransferContent>() {
        @Override
        public WKTransferContent createFromParcel(Parcel in) {
            return new WKTransferContent(in);
        }

        @Override
        public WKTransferContent[] newArray(int size) {
            return new WKTransferContent[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // 顺序与 Parcel 构造函数读取顺序一致
        dest.writeInt(this.transferStatus);
        dest.writeString(this.transferId);
        dest.writeInt(this.transferMessageType);
        dest.writeString(this.describe);
        dest.writeString(this.transferName);
        dest.writeInt(this.coverId);
        dest.writeString(this.transferTitle);
        dest.writeString(this.transferStatusName);
    }

    @Override
    public String getDisplayContent() {
        // The same fixed label serves as preview text and as the searchable word, so transfer
        // details are not searchable.
        return "[转账]";
    }

    @Override
    public String getSearchableWord() {
        return "[转账]";
    }

}
