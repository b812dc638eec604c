package com.chat.server;

import com.alibaba.fastjson.JSONObject;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKCMD;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Call rooms: a call makes a room with the caller's access token (a signed LiveKit-style token);
 * the callee accepts it for a token of their own, or refuses it, and the caller may cancel it.
 * Calls to the user arrive as "room.invoke" commands, their cancelling as "room.invoke.cancel".
 */
public class RtcApi {
    public static final String INVITING = "inviting";
    public static final String ACCEPTED = "accepted";
    public static final String REFUSED = "refused";
    public static final String CANCELLED = "cancelled";
    private static final byte[] SECRET = "stand-in-rtc-secret".getBytes(StandardCharsets.UTF_8);

    private final UserApi user;
    /**
     * Each room: its caller ("uid"), callee ("to"), call type and state.
     */
    public final Map<String, JSONObject> rooms = new LinkedHashMap<>();

    RtcApi(ApiServer server, UserApi user) {
        this.user = user;
        server.route("POST", "rtc/room", request -> {
            JSONObject body = request.json();
            String to = body.getString("channel_id");
            if (!user.names.containsKey(to) && !RedpacketApi.GROUP.equals(to) || UserApi.UID.equals(to)) {
                return ApiServer.Response.error(400, "无法呼叫该用户");
            }
            JSONObject room = room(UserApi.UID, to, body.getIntValue("call_type"));
            JSONObject res = new JSONObject();
            res.put("room_name", room.getString("room_name"));
            res.put("token", token(UserApi.UID, room.getString("room_name")));
            return ApiServer.Response.ok(res);
        });
        server.route("GET", "rtc/room/invite", request -> {
            JSONObject room = rooms.get(request.query.get("room_name"));
            if (room == null || !UserApi.UID.equals(room.getString("to")) || !INVITING.equals(room.getString("state"))) {
                return ApiServer.Response.error(400, "通话已结束");
            }
            room.put("state", ACCEPTED);
            JSONObject res = new JSONObject();
            res.put("token", token(UserApi.UID, room.getString("room_name")));
            return ApiServer.Response.ok(res);
        });
        server.route("POST", "rtc/room/refused", request -> end(request.json().getString("room_name"), REFUSED));
        server.route("POST", "rtc/room/cancel", request -> end(request.json().getString("room_name"), CANCELLED));
    }

    private synchronized JSONObject room(String from, String to, int callType) {
        JSONObject room = new JSONObject();
        room.put("room_name", UUID.randomUUID().toString());
        room.put("uid", from);
        room.put("to", to);
        room.put("call_type", callType);
        room.put("state", INVITING);
        rooms.put(room.getString("room_name"), room);
        return room;
    }

    private synchronized ApiServer.Response end(String roomName, String state) {
        JSONObject room = rooms.get(roomName);
        if (room == null) return ApiServer.Response.error(404, "通话不存在");
        room.put("state", state);
        return UserApi.ok();
    }

    /**
     * A call to the user from someone else: its room, and the invite command to the user's app.
     */
    public String incomingCall(String fromUid, int callType) throws Exception {
        JSONObject room = room(fromUid, UserApi.UID, callType);
        org.json.JSONObject param = new org.json.JSONObject();
        param.put("roomName", room.getString("room_name"));
        param.put("channelName", user.names.get(fromUid));
        param.put("channelId", fromUid);
        param.put("channelType", 1);
        param.put("callType", callType);
        WKIM.getInstance().getCMDManager().receivedCMD(new WKCMD("room.invoke", param));
        return room.getString("room_name");
    }

    /**
     * The caller gives up on a call to the user.
     */
    public void cancelIncoming(String roomName) {
        end(roomName, CANCELLED);
        WKIM.getInstance().getCMDManager().receivedCMD(new WKCMD("room.invoke.cancel", new org.json.JSONObject()));
    }

    private static String token(String identity, String roomName) throws Exception {
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        JSONObject grant = new JSONObject();
        grant.put("room", roomName);
        grant.put("roomJoin", true);
        JSONObject claims = new JSONObject();
        claims.put("sub", identity);
        claims.put("iss", "stand-in");
        claims.put("exp", System.currentTimeMillis() / 1000 + 3600);
        claims.put("video", grant);
        String unsigned = base64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + base64.encodeToString(claims.toJSONString().getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
        return unsigned + "." + base64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
    }
}
