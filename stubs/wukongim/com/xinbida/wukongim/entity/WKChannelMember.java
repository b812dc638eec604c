package com.xinbida.wukongim.entity;

/**
 * Stand-in for the WuKongIM SDK (served by no registry), written from the app's calls: a member of
 * a group channel.
 */
public class WKChannelMember {
    public String channelID;
    public byte channelType;
    public String memberUID;
    public String memberName;
}
