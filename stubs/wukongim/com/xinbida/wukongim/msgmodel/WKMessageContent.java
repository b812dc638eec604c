package com.xinbida.wukongim.msgmodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the WuKongIM SDK (served by no registry), written from the app's calls: the base of
 * message contents, encoded to and decoded from the payload JSON.
 */
public class WKMessageContent implements Parcelable {
    public int type;
    public int mentionAll;
    public WKMentionInfo mentionInfo;

    public WKMessageContent() {
    }

    protected WKMessageContent(Parcel in) {
        type = in.readInt();
        mentionAll = in.readInt();
    }

    public JSONObject encodeMsg() {
        return new JSONObject();
    }

    public WKMessageContent decodeMsg(JSONObject jsonObject) throws JSONException {
        return this;
    }

    public String getDisplayContent() {
        return "";
    }

    public String getSearchableWord() {
        return getDisplayContent();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(mentionAll);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
