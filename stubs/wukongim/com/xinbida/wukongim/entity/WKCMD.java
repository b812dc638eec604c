package com.xinbida.wukongim.entity;

import org.json.JSONObject;

/**
 * Stand-in for the WuKongIM SDK (served by no registry), written from the app's calls: a command
 * from the server, its kind and its parameters.
 */
public class WKCMD {
    public String cmdKey;
    public JSONObject param;

    public WKCMD(String cmdKey, JSONObject param) {
        this.cmdKey = cmdKey;
        this.param = param;
    }
}
