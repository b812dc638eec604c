package com.chat.base.msgitem;

import com.xinbida.wukongim.entity.WKMsg;

/**
 * One row of the chat list: the message and its neighbours.
 */
public class WKUIChatMsgItemEntity {
    public WKMsg previousMsg;
    public WKMsg wkMsg;
    public WKMsg nextMsg;

    public WKUIChatMsgItemEntity(WKMsg previousMsg, WKMsg wkMsg, WKMsg nextMsg) {
        this.previousMsg = previousMsg;
        this.wkMsg = wkMsg;
        this.nextMsg = nextMsg;
    }
}
