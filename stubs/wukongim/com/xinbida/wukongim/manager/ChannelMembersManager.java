package com.xinbida.wukongim.manager;

import com.xinbida.wukongim.entity.WKChannelMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the WuKongIM SDK (served by no registry), written from the app's calls: each
 * group's members, as the server syncs them.
 */
public class ChannelMembersManager {
    private final Map<String, List<WKChannelMember>> members = new HashMap<>();

    public synchronized void save(List<WKChannelMember> list) {
        for (WKChannelMember member : list) {
            List<WKChannelMember> channel = members.computeIfAbsent(member.channelType + "/" + member.channelID, k -> new ArrayList<>());
            channel.removeIf(m -> m.memberUID.equals(member.memberUID));
            channel.add(member);
        }
    }

    public synchronized List<WKChannelMember> getMembers(String channelID, byte channelType) {
        List<WKChannelMember> list = members.get(channelType + "/" + channelID);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
