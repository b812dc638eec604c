/*
 * Carries a call record as chat message content: two CallingData sides, channel and from, plus
 * call_type and from_uid. encodeMsg and decodeMsg put the two sides inside a nested "content"
 * object and the other fields beside it. The Parcel constructor and writeToParcel copy the same
 * fields in one fixed order after the base fields. getDisplayContent picks the side to show by
 * comparing from.uid with the logged-in user, then appends a formatted duration.
 */
package com.chat.uikit.chat.msgmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.chat.base.config.WKConfig;
import com.chat.base.entity.UserInfoEntity;
import com.xinbida.wukongim.msgmodel.WKMessageContent;
import com.xinbida.wukongim.utils.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GGVideoCallContent extends WKMessageContent {
    public GGVideoCallContent() {
        // Tags every instance with this content type number, including instances built empty
        // before decodeMsg fills them.
        type = 9989;
    }

    public CallingData channel;
    public CallingData from;
    public int call_type;
    public String from_uid;

    @Override
    public JSONObject encodeMsg() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The same shape decodeMsg reads: both sides inside "content", the call's fields beside it.
            JSONObject contentJson = new JSONObject();
            // A null side is passed as a null value, which org.json treats as removing the key, so
            // decodeMsg finds no entry and leaves that field null.
            contentJson.put("channel", channel == null ? null : channel.toJson());
            contentJson.put("from", from == null ? null : from.toJson());
            jsonObject.put("content", contentJson);
            jsonObject.put("call_type", call_type);
            jsonObject.put("from_uid", from_uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject jsonObject) {
        try {
            // Each key is read only when present, so a missing key leaves its field as it was;
            // optJSONObject yields null for a side that is not an object, and that side is then
            // skipped.
            if (jsonObject.has("content")) {
                JSONObject contentJson = jsonObject.optJSONObject("content");
                if (contentJson.has("channel")) {
                    JSONObject channelObj = contentJson.optJSONObject("channel");
                    if (channelObj != null) {
                        this.channel = new CallingData(channelObj);
                    }
                }
                if (contentJson.has("from")) {
                    JSONObject fromObj = contentJson.optJSONObject("from");
                    if (fromObj != null) {
                        this.from = new CallingData(fromObj);
                    }
                }
            }
            if (jsonObject.has("call_type")) {
                // getInt throws when the value is not numeric, and the catch below then ends
                // decoding before from_uid is read.
                call_type = jsonObject.getInt("call_type");
            }
            if (jsonObject.has("from_uid")) {
                from_uid = jsonObject.optString("from_uid");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    protected GGVideoCallContent(Parcel in) {
        // The base class reads its own fields first, matching super.writeToParcel, so the reads
        // here must follow writeToParcel's order exactly.
        super(in);
        try {
            call_type = in.readInt();
            from_uid = in.readString();
            channel = in.readParcelable(CallingData.class.getClassLoader());
            from = in.readParcelable(CallingData.class.getClassLoader());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        try {
            // Same order as the Parcel constructor reads
            dest.writeInt(call_type);
            dest.writeString(from_uid);
            dest.writeParcelable(channel, flags);
            dest.writeParcelable(from, flags);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GGVideoCallContent> CREATOR = new Parcelable.Creator<GGVideoCallContent>() {
        @Override
        public GGVideoCallContent createFromParcel(Parcel in) {
            return new GGVideoCallContent(in);
        }

        @Override
        public GGVideoCallContent[] newArray(int size) {
            return new GGVideoCallContent[size];
        }
    };

    @Override
    public String getDisplayContent() {
        // Both sides are needed because either one may be the side shown.
        if (from == null || channel == null) {
            return "[未知]";
        }
        UserInfoEntity loginUser = WKConfig.getInstance().getUserInfo();
        boolean isFromMe = from.uid.equals(loginUser.uid);
        // Stays as the shown time when the chosen side's second is zero or negative.
        String time = "00:00";

        if (isFromMe) {
            if (from.second > 0) {
                // second is divided by 1000 before formatting, so 65000 is passed as 65.
                time = DateUtils.formatDuration(from.second / 1000);
            }
            return from.msg + " " + time;
        } else {
            if (channel.second > 0) {
                time = DateUtils.formatDuration(channel.second / 1000);
            }
            return channel.msg + " " + time;
        }
    }
}
