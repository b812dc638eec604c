package com.xinbida.wukongim.entity;

/**
 * Stand-in for the WuKongIM SDK (served by no registry), written from the app's calls: a channel
 * (a person or a group).
 */
public class WKChannel {
    public String channelID;
    public byte channelType;
    /**
     * 1 when read receipts are on for the channel.
     */
    public int receipt;

    public WKChannel(String channelID, byte channelType) {
        this.channelID = channelID;
        this.channelType = channelType;
    }
}
