package com.xinbida.wukongim.interfaces;

import com.xinbida.wukongim.entity.WKCMD;

/**
 * Stand-in for the WuKongIM SDK (served by no registry), written from the app's calls: hears every
 * command.
 */
public interface ICMDListener {
    void onMsg(WKCMD cmd);
}
