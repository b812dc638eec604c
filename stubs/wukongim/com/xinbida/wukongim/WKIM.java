package com.xinbida.wukongim;

import com.xinbida.wukongim.manager.CMDManager;
import com.xinbida.wukongim.manager.ChannelMembersManager;
import com.xinbida.wukongim.manager.MsgManager;

/**
 * Stand-in for the WuKongIM SDK (served by no registry), written from the app's calls: the entry
 * point. Messages live in an in-process store instead of travelling over the IM connection.
 */
public class WKIM {
    private static final WKIM INSTANCE = new WKIM();
    private final MsgManager msgManager = new MsgManager();
    private final ChannelMembersManager channelMembersManager = new ChannelMembersManager();
    private final CMDManager cmdManager = new CMDManager();
    private String uid;

    public static WKIM getInstance() {
        return INSTANCE;
    }

    /**
     * Connects as the given user; messages sent afterwards are from this uid.
     */
    public void init(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public MsgManager getMsgManager() {
        return msgManager;
    }

    public CMDManager getCMDManager() {
        return cmdManager;
    }

    public ChannelMembersManager getChannelMembersManager() {
        return channelMembersManager;
    }
}
