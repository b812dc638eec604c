package com.chat.base.endpoint.entity;

import android.app.Activity;

/**
 * Asks for a red packet's detail screen, opened from the given activity.
 */
public class RedpacketMenu {
    public Activity activity;
    public String billId;
}
