package com.chat.base.msgitem;

/**
 * A bubble's place in a run of messages from one sender, which decides its rounded corners.
 */
public enum WKMsgBgType {
    SINGLE, TOP, CENTER, BOTTOM
}
