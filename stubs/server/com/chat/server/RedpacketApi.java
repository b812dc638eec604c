package com.chat.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannelMember;
import com.xinbida.wukongim.entity.WKChannelType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Red packets: a sent packet takes the sender's money, is cut into shares that add up to it and
 * puts a red packet message (type 9) into the chat; each member may open it once for one share,
 * an exclusive packet only its member, and a packet in a personal chat only the other person.
 */
public class RedpacketApi {
    public static final int LUCK = 2;
    public static final int CUSTOM = 3;
    public static final int EXCLUSIVE = 4;
    public static final String GROUP = "g1";
    private static final Map<Integer, String> TYPE_NAMES = Map.of(LUCK, "拼手气红包", CUSTOM, "普通红包", EXCLUSIVE, "专属红包");

    private final UserApi user;
    /**
     * The group's members, in order.
     */
    public final List<String> groupMembers = Arrays.asList(UserApi.UID, "u20002", "u30003");
    public final Map<String, Packet> packets = new LinkedHashMap<>();

    public static class Packet {
        public String id;
        public String uid;
        public String channelId;
        public byte channelType;
        public int type;
        public BigDecimal sum;
        public String describe;
        public String exclusiveUid;
        /**
         * Shares not yet taken.
         */
        public final List<BigDecimal> shares = new ArrayList<>();
        public final List<JSONObject> records = new ArrayList<>();
    }

    RedpacketApi(ApiServer server, UserApi user) {
        this.user = user;
        List<WKChannelMember> members = new ArrayList<>();
        for (String uid : groupMembers) {
            WKChannelMember member = new WKChannelMember();
            member.channelID = GROUP;
            member.channelType = WKChannelType.GROUP;
            member.memberUID = uid;
            member.memberName = user.names.get(uid);
            members.add(member);
        }
        WKIM.getInstance().getChannelMembersManager().save(members);
        server.route("POST", "user/redpack/send", request -> {
            JSONObject body = request.json();
            if (!user.checkPayPwd(body.getString("pay_pwd"))) return UserApi.wrongPayPwd();
            BigDecimal sum = body.getBigDecimal("sum_money");
            if (sum == null || sum.signum() <= 0) return ApiServer.Response.error(400, "红包金额不正确");
            sum = sum.setScale(2, RoundingMode.HALF_UP);
            Packet packet;
            try {
                packet = create(UserApi.UID, body.getString("channel_id"), body.getByteValue("channel_type"),
                        body.getIntValue("red_pack_type"), sum, body.getIntValue("num"), body.getString("exclusive_uid"), body.getString("describe"));
            } catch (IllegalArgumentException e) {
                return ApiServer.Response.error(400, e.getMessage());
            }
            if (user.pay(sum) == null) return ApiServer.Response.error(400, "余额不足");
            post(packet);
            return UserApi.ok();
        });
        server.route("POST", "user/redpack/open", request -> {
            String refusal = open(UserApi.UID, request.json().getString("red_pack_id"));
            return refusal == null ? UserApi.ok() : ApiServer.Response.error(400, refusal);
        });
        server.route("GET", "user/redpack", request -> {
            Packet packet = packets.get(request.query.get("red_pack_id"));
            return packet == null ? ApiServer.Response.error(404, "红包不存在") : ApiServer.Response.ok(detail(packet, UserApi.UID));
        });
    }

    /**
     * A packet from someone else, as that person's app would send it.
     */
    public String incoming(String fromUid, String channelId, byte channelType, int type, BigDecimal sum, int num, String exclusiveUid) {
        Packet packet = create(fromUid, channelId, channelType, type, sum.setScale(2, RoundingMode.HALF_UP), num, exclusiveUid, "恭喜发财");
        post(packet);
        return packet.id;
    }

    private Packet create(String fromUid, String channelId, byte channelType, int type, BigDecimal sum, int num, String exclusiveUid, String describe) {
        List<String> members = channelType == WKChannelType.PERSONAL ? Arrays.asList(fromUid, channelId) : groupMembers;
        if (!TYPE_NAMES.containsKey(type)) throw new IllegalArgumentException("红包类型不正确");
        if (type == EXCLUSIVE) {
            if (exclusiveUid == null || exclusiveUid.equals(fromUid) || !members.contains(exclusiveUid)) throw new IllegalArgumentException("请选择领取人");
            num = 1;
        }
        if (num < 1 || num > members.size()) throw new IllegalArgumentException("红包个数不正确");
        long cents = sum.movePointRight(2).longValueExact();
        if (cents < num) throw new IllegalArgumentException("单个红包金额不能少于0.01元");
        Packet packet = new Packet();
        packet.id = UUID.randomUUID().toString();
        packet.uid = fromUid;
        packet.channelId = channelId;
        packet.channelType = channelType;
        packet.type = type;
        packet.sum = sum;
        packet.describe = describe;
        packet.exclusiveUid = type == EXCLUSIVE ? exclusiveUid : "";
        // Luck shares are random cuts of the sum; the others are equal, the cents left over going to
        // the first shares.
        List<Long> cuts = new ArrayList<>();
        if (type == LUCK) {
            Random random = new Random();
            List<Long> points = new ArrayList<>();
            while (points.size() < num - 1) {
                long point = 1 + (long) (random.nextDouble() * (cents - 1));
                if (!points.contains(point)) points.add(point);
            }
            Collections.sort(points);
            long previous = 0;
            for (long point : points) {
                cuts.add(point - previous);
                previous = point;
            }
            cuts.add(cents - previous);
        } else {
            for (int i = 0; i < num; i++) cuts.add(cents / num + (i < cents % num ? 1 : 0));
        }
        for (long cut : cuts) packet.shares.add(BigDecimal.valueOf(cut, 2));
        return packet;
    }

    private synchronized void post(Packet packet) {
        packets.put(packet.id, packet);
        JSONObject content = new JSONObject();
        content.put("red_pack_id", packet.id);
        content.put("red_pack_type", packet.type);
        content.put("red_pack_type_name", TYPE_NAMES.get(packet.type));
        content.put("describe", packet.describe);
        content.put("exclusive_uid", packet.exclusiveUid);
        content.put("me_red_pack_status_name", "领取红包");
        JSONObject payload = new JSONObject();
        payload.put("type", 9);
        payload.put("content", content);
        WKIM.getInstance().getMsgManager().receivedMessage(packet.uid, packet.channelId, packet.channelType, payload.toJSONString());
    }

    /**
     * The member takes a share; the reason when they may not, else null.
     */
    public synchronized String open(String uid, String id) {
        Packet packet = packets.get(id);
        if (packet == null) return "红包不存在";
        if (packet.channelType == WKChannelType.PERSONAL && packet.uid.equals(uid)) return "不能领取自己发出的红包";
        if (packet.type == EXCLUSIVE && !packet.exclusiveUid.equals(uid)) return "这是发给别人的专属红包";
        if (opened(packet, uid) != null) return "已领取过该红包";
        if (packet.shares.isEmpty()) return "红包已领完";
        BigDecimal share = packet.shares.remove(0);
        JSONObject record = new JSONObject();
        record.put("uid", uid);
        record.put("user_name", user.names.get(uid));
        record.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        record.put("send_money", share);
        packet.records.add(record);
        if (UserApi.UID.equals(uid)) user.receive(share);
        return null;
    }

    private static JSONObject opened(Packet packet, String uid) {
        for (JSONObject record : packet.records) {
            if (record.getString("uid").equals(uid)) return record;
        }
        return null;
    }

    private synchronized JSONObject detail(Packet packet, String uid) {
        JSONObject mine = opened(packet, uid);
        int status;
        String statusName;
        if (mine != null) {
            status = 2;
            statusName = "已领取";
        } else if (packet.type == EXCLUSIVE && !packet.exclusiveUid.equals(uid)) {
            status = 4;
            statusName = "专属红包";
        } else if (packet.shares.isEmpty()) {
            status = 3;
            statusName = "已领完";
        } else {
            status = 1;
            statusName = "领取红包";
        }
        BigDecimal taken = packet.records.stream().map(r -> r.getBigDecimal("send_money")).reduce(BigDecimal.ZERO, BigDecimal::add);
        int count = packet.records.size() + packet.shares.size();
        JSONObject detail = new JSONObject();
        detail.put("uid", packet.uid);
        detail.put("title", user.names.get(packet.uid) + "的" + TYPE_NAMES.get(packet.type));
        detail.put("describe", packet.describe);
        detail.put("me_red_pack_status", status);
        detail.put("me_red_pack_status_name", statusName);
        detail.put("record_title", "已领取" + packet.records.size() + "/" + count + "个，共" + taken.toPlainString() + "/" + packet.sum.toPlainString() + "元");
        detail.put("end_desc", "未领取的红包将于24小时后退回");
        detail.put("me_get_money", mine == null ? 0 : mine.getBigDecimal("send_money"));
        detail.put("me_get_money_title", "已存入零钱");
        detail.put("record_list", new JSONArray(new ArrayList<>(packet.records)));
        return detail;
    }
}
