package com.xinbida.wukongim.entity;

/**
 * Stand-in for the WuKongIM SDK (served by no registry), written from the app's calls: per-message
 * send settings.
 */
public class WKMsgSetting {
    public int receipt;
}
