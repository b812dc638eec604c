package com.xinbida.wukongim.entity;

import com.xinbida.wukongim.msgmodel.WKMessageContent;

/**
 * Stand-in for the WuKongIM SDK (served by no registry), written from the app's calls: a stored
 * message.
 */
public class WKMsg {
    public String messageID;
    public String fromUID;
    public String channelID;
    public byte channelType;
    public int type;
    /**
     * The payload as JSON.
     */
    public String content;
    public WKMessageContent baseContentMsgModel;
    public WKMsgSetting setting;
    public long timestamp;

    public WKChannel getChannelInfo() {
        return new WKChannel(channelID, channelType);
    }
}
