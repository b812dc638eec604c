package com.chat.base.msgitem;

/**
 * Which side of the chat a message row is drawn on.
 */
public enum WKChatIteMsgFromType {
    SEND, RECEIVED
}
