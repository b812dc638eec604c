/*
 * Holds a call record's uid, text and length. It can be read from and written to JSON under the
 * keys "uid", "msg" and "second", and passed between components as a Parcelable.
 */
package com.chat.uikit.chat.msgmodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One side's view of a call record: whose it is, its text and the call's length in ms.
 */
public class CallingData implements Parcelable {
    public String uid;
    public String msg;
    public long second;

    public CallingData(JSONObject json) {
        // Missing keys give "" for the strings and 0 for the length rather than failing.
        uid = json.optString("uid");
        msg = json.optString("msg");
        second = json.optLong("second");
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("uid", uid).put("msg", msg).put("second", second);
    }

    protected CallingData(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them; reordering either side
        // scrambles the values.
        uid = in.readString();
        msg = in.readString();
        second = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(msg);
        dest.writeLong(second);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CallingData> CREATOR = new Creator<CallingData>() {
        @Override
        public CallingData createFromParcel(Parcel in) {
            return new CallingData(in);
        }

        @Override
        public CallingData[] newArray(int size) {
            return new CallingData[size];
        }
    };
}
