package com.chat.base.endpoint.entity;

/**
 * Says that a red packet's state changed.
 */
public class RedpacketChangeMenu {
    public String redpacketId;

    public RedpacketChangeMenu(String redpacketId) {
        this.redpacketId = redpacketId;
    }
}
