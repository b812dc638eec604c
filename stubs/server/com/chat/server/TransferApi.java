/*
 * Keeps transfers only in memory, keyed by a random UUID, and hands each transfer message (type
 * 10) straight to the local WKIM message manager's receivedMessage. Sending checks the pay
 * password first, then the amount and receiver, rounds to two places and debits the wallet. A
 * transfer starts pending and can be settled once, only by the fixed user as receiver, and only
 * accepting credits the balance. A reminder is only recorded in the reminders list.
 */
package com.chat.server;

import com.alibaba.fastjson.JSONObject;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannelType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Transfers between users: a sent transfer takes the sender's money and puts a transfer message
 * (type 10) into the chat; the receiver accepts it, which credits them, or refuses it.
 */
public class TransferApi {
    public static final int PENDING = 1;
    public static final int ACCEPTED = 2;
    public static final int REFUSED = 3;
    private static final String[] STATUS_NAMES = {"", "待收款", "已收款", "已退还"};

    private final UserApi user;
    public final Map<String, JSONObject> transfers = new LinkedHashMap<>();
    /**
     * Ids of the transfers whose receiver was reminded, once per reminder.
     */
    public final List<String> reminders = new ArrayList<>();

    TransferApi(ApiServer server, UserApi user) {
        this.user = user;
        server.route("POST", "user/transfer/send", request -> {
            JSONObject body = request.json();
            BigDecimal money = body.getBigDecimal("send_money");
            String receiver = body.getString("receive_uid");
            if (!user.checkPayPwd(body.getString("pay_pwd"))) return UserApi.wrongPayPwd();
            if (money == null || money.signum() <= 0) return ApiServer.Response.error(400, "转账金额不正确");
            if (!user.names.containsKey(receiver) || UserApi.UID.equals(receiver)) return ApiServer.Response.error(400, "收款人不正确");
            money = money.setScale(2, RoundingMode.HALF_UP);
            if (user.pay(money) == null) return ApiServer.Response.error(400, "余额不足");
            create(UserApi.UID, receiver, money, body.getString("describe"), body.getString("channel_id"), body.getByteValue("channel_type"));
            return UserApi.ok();
        });
        server.route("GET", "user/transfer", request -> {
            JSONObject transfer = transfers.get(request.query.get("transfer_id"));
            return transfer == null ? ApiServer.Response.error(404, "转账不存在") : ApiServer.Response.ok(detail(transfer));
        });
        server.route("POST", "user/transfer/accept", request -> settle(request.json().getString("transfer_id"), ACCEPTED));
        server.route("POST", "user/transfer/refuse", request -> settle(request.json().getString("transfer_id"), REFUSED));
        server.route("POST", "user/transfer/remind", request -> {
            String id = request.json().getString("transfer_id");
            JSONObject transfer = transfers.get(id);
            if (transfer == null || !UserApi.UID.equals(transfer.getString("uid"))) return ApiServer.Response.error(400, "只能提醒自己发出的转账");
            if (transfer.getIntValue("status") != PENDING) return ApiServer.Response.error(400, "转账已处理");
            reminders.add(id);
            return UserApi.ok();
        });
    }

    /**
     * A transfer to the user from someone else, as that person's app would send it.
     */
    public String incoming(String fromUid, BigDecimal money, String describe) {
        return create(fromUid, UserApi.UID, money.setScale(2, RoundingMode.HALF_UP), describe, fromUid, WKChannelType.PERSONAL);
    }

    private synchronized String create(String fromUid, String receiver, BigDecimal money, String describe, String channelId, byte channelType) {
        JSONObject transfer = new JSONObject();
        String id = UUID.randomUUID().toString();
        transfer.put("transfer_id", id);
        transfer.put("uid", fromUid);
        transfer.put("receive_uid", receiver);
        transfer.put("send_money", money);
        transfer.put("describe", describe == null ? "" : describe);
        transfer.put("status", PENDING);
        transfer.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        transfers.put(id, transfer);

        JSONObject users = new JSONObject();
        users.put("uid", fromUid);
        users.put("user_name", user.names.get(fromUid));
        users.put("receive_uid", receiver);
        users.put("receive_user_name", user.names.get(receiver));
        JSONObject content = new JSONObject();
        content.put("transfer_id", id);
        content.put("transfer_status", PENDING);
        content.put("transfer_status_name", STATUS_NAMES[PENDING]);
        content.put("transfer_message_type", 1);
        content.put("describe", transfer.getString("describe"));
        content.put("transfer_name", "转账");
        content.put("cover_id", 0);
        content.put("transfer_title", "¥" + money.toPlainString());
        content.put("user", users);
        JSONObject payload = new JSONObject();
        payload.put("type", 10);
        payload.put("content", content);
        WKIM.getInstance().getMsgManager().receivedMessage(fromUid, channelId, channelType, payload.toJSONString());
        return id;
    }

    private synchronized ApiServer.Response settle(String id, int status) {
        JSONObject transfer = transfers.get(id);
        if (transfer == null || !UserApi.UID.equals(transfer.getString("receive_uid"))) return ApiServer.Response.error(400, "只能处理转给自己的转账");
        if (transfer.getIntValue("status") != PENDING) return ApiServer.Response.error(400, "转账已处理");
        transfer.put("status", status);
        if (status == ACCEPTED) user.receive(transfer.getBigDecimal("send_money"));
        return UserApi.ok();
    }

    private static JSONObject detail(JSONObject transfer) {
        JSONObject detail = new JSONObject();
        int status = transfer.getIntValue("status");
        detail.put("send_money", transfer.getBigDecimal("send_money"));
        detail.put("created_at", transfer.getString("created_at"));
        // updated_at repeats created_at, because settling stores no time of its own.
        detail.put("updated_at", transfer.getString("created_at"));
        detail.put("describe", transfer.getString("describe"));
        detail.put("receive_uid", transfer.getString("receive_uid"));
        detail.put("transfer_title", "¥" + transfer.getBigDecimal("send_money").toPlainString());
        detail.put("transfer_status", status);
        detail.put("transfer_status_name", STATUS_NAMES[status]);
        detail.put("transfer_name", "转账");
        return detail;
    }
}
