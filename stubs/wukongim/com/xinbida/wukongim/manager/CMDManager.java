package com.xinbida.wukongim.manager;

import android.os.Handler;
import android.os.Looper;

import com.xinbida.wukongim.entity.WKCMD;
import com.xinbida.wukongim.interfaces.ICMDListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the WuKongIM SDK (served by no registry), written from the app's calls: command
 * listeners, each under its own key (a second one with the key replaces the first); every listener
 * hears each command that arrives, on the main thread.
 */
public class CMDManager {
    private final Map<String, ICMDListener> listeners = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public synchronized void addCmdListener(String key, ICMDListener listener) {
        listeners.put(key, listener);
    }

    public synchronized void removeCmdListener(String key) {
        listeners.remove(key);
    }

    /**
     * A command arriving from the server.
     */
    public void receivedCMD(WKCMD cmd) {
        List<ICMDListener> list;
        synchronized (this) {
            list = new ArrayList<>(listeners.values());
        }
        mainHandler.post(() -> {
            for (ICMDListener listener : list) listener.onMsg(cmd);
        });
    }
}
