package com.xinbida.wukongim.entity;

/**
 * Stand-in for the WuKongIM SDK (served by no registry), written from the app's calls: channel
 * types.
 */
public class WKChannelType {
    public static final byte PERSONAL = 1;
    public static final byte GROUP = 2;
}
