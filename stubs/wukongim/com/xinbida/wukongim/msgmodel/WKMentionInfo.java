package com.xinbida.wukongim.msgmodel;

/**
 * Stand-in for the WuKongIM SDK (served by no registry), written from the app's calls: who a
 * message mentions.
 */
public class WKMentionInfo {
}
