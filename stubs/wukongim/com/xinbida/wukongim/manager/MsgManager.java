package com.xinbida.wukongim.manager;

import android.os.Handler;
import android.os.Looper;

import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKMsg;
import com.xinbida.wukongim.entity.WKMsgSetting;
import com.xinbida.wukongim.interfaces.INewMsgListener;
import com.xinbida.wukongim.msgmodel.WKMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the WuKongIM SDK (served by no registry), written from the app's calls: message
 * content types, and a store of each channel's messages that new messages reach by being sent or
 * by arriving; listeners hear of each on the main thread.
 */
public class MsgManager {
    private final Map<Integer, Class<? extends WKMessageContent>> contentTypes = new HashMap<>();
    private final Map<String, List<WKMsg>> channels = new HashMap<>();
    private final Map<String, INewMsgListener> newMsgListeners = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Registers a content class under the type that a new instance of it reports.
     */
    public synchronized void registerContentMsg(Class<? extends WKMessageContent> contentClass) {
        try {
            contentTypes.put(contentClass.getDeclaredConstructor().newInstance().type, contentClass);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(contentClass.getName(), e);
        }
    }

    /**
     * Decodes a payload by its "type" through the registered class; null for an unknown type or
     * a payload that is not JSON.
     */
    public synchronized WKMessageContent getMsgContentModel(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            Class<? extends WKMessageContent> contentClass = contentTypes.get(jsonObject.optInt("type"));
            if (contentClass == null) return null;
            WKMessageContent content = contentClass.getDeclaredConstructor().newInstance().decodeMsg(jsonObject);
            content.type = jsonObject.optInt("type");
            return content;
        } catch (JSONException | ReflectiveOperationException e) {
            return null;
        }
    }

    public void sendMessage(WKMessageContent content, WKMsgSetting setting, String channelID, byte channelType) {
        JSONObject json = content.encodeMsg();
        try {
            json.put("type", content.type);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        WKMsg msg = store(WKIM.getInstance().getUid(), channelID, channelType, json.toString(), content);
        msg.setting = setting;
    }

    /**
     * A message arriving from the server, its payload kept as it came.
     */
    public void receivedMessage(String fromUID, String channelID, byte channelType, String json) {
        store(fromUID, channelID, channelType, json, getMsgContentModel(json));
    }

    private WKMsg store(String fromUID, String channelID, byte channelType, String json, WKMessageContent content) {
        WKMsg msg = new WKMsg();
        msg.messageID = UUID.randomUUID().toString();
        msg.fromUID = fromUID;
        msg.channelID = channelID;
        msg.channelType = channelType;
        msg.content = json;
        msg.baseContentMsgModel = content;
        msg.type = content == null ? 0 : content.type;
        msg.timestamp = System.currentTimeMillis() / 1000;
        List<INewMsgListener> listeners;
        synchronized (this) {
            channels.computeIfAbsent(channelType + "/" + channelID, k -> new ArrayList<>()).add(msg);
            listeners = new ArrayList<>(newMsgListeners.values());
        }
        mainHandler.post(() -> {
            for (INewMsgListener listener : listeners) listener.newMsg(msg);
        });
        return msg;
    }

    /**
     * The channel's messages, oldest first.
     */
    public synchronized List<WKMsg> getChannelMessages(String channelID, byte channelType) {
        List<WKMsg> list = channels.get(channelType + "/" + channelID);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * The channels that have messages.
     */
    public synchronized List<WKChannel> getChannels() {
        List<WKChannel> list = new ArrayList<>();
        for (String key : channels.keySet()) {
            String[] typeId = key.split("/", 2);
            list.add(new WKChannel(typeId[1], Byte.parseByte(typeId[0])));
        }
        return list;
    }

    public synchronized void addOnNewMsgListener(String key, INewMsgListener listener) {
        newMsgListeners.put(key, listener);
    }

    public synchronized void removeNewMsgListener(String key) {
        newMsgListeners.remove(key);
    }
}
