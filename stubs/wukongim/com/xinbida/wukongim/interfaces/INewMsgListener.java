package com.xinbida.wukongim.interfaces;

import com.xinbida.wukongim.entity.WKMsg;

/**
 * Stand-in for the WuKongIM SDK (served by no registry), written from the app's calls: hears of
 * each new message.
 */
public interface INewMsgListener {
    void newMsg(WKMsg msg);
}
