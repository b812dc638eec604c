/*
 * Models one fixed user, u10001, whose uid, name, phone and login password are constants, beside
 * two seeded contacts, with wallet, settings, invite and pay password all held in memory. Either
 * passed identity check, an SMS code matching the last one generated (kept in lastSmsCode, not
 * sent) or the login password, sets a flag that one successful pay-password reset clears; changing
 * the password otherwise needs the old one once one exists. Withdrawals and transfers both debit
 * through pay, which refuses rather than overdraw.
 */
package com.chat.server;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The server's side of the logged-in user: profile, privacy settings, invite code, wallet, pay
 * password and the identity checks that allow a pay-password reset.
 */
public class UserApi {
    public static final String UID = "u10001";
    public static final String NAME = "小明";
    public static final String ZONE = "0086";
    public static final String PHONE = "13800138000";
    public static final String LOGIN_PASSWORD = "login123";
    private static final List<String> SETTING_KEYS = Arrays.asList("search_by_phone", "search_by_short", "stealth", "offline_protection");

    /**
     * Everyone the server knows, by uid.
     */
    public final Map<String, String> names = new LinkedHashMap<>();
    public BigDecimal balance = new BigDecimal("1000.00");
    public BigDecimal withdrawn = BigDecimal.ZERO;
    /**
     * The pay password, "" until one is set.
     */
    public String payPwd = "";
    public final JSONObject setting = new JSONObject();
    public String inviteCode = "K7Q2MX";
    public int inviteStatus = 1;
    /**
     * The last SMS code sent to the user's phone, as the phone would show it.
     */
    public String lastSmsCode;
    /**
     * Set by a passed identity check; one pay-password reset uses it up.
     */
    private boolean identityVerified;

    UserApi(ApiServer server) {
        for (String key : SETTING_KEYS) setting.put(key, 0);
        names.put(UID, NAME);
        names.put("u20002", "小红");
        names.put("u30003", "小刚");
        int hue = 0;
        for (String uid : names.keySet()) {
            server.files.put("users/" + uid + "/avatar", ApiServer.png(Color.getHSBColor(0.08f + 0.3f * hue++, 0.8f, 0.9f)));
        }
        server.route("GET", "user/info", request -> {
            String uid = request.query.get("uid");
            if (!names.containsKey(uid)) return ApiServer.Response.error(404, "用户不存在");
            JSONObject json = new JSONObject();
            json.put("uid", uid);
            json.put("name", names.get(uid));
            json.put("short_no", "1" + uid.substring(1));
            return ApiServer.Response.ok(json);
        });
        server.route("GET", "user/invite", request -> {
            JSONObject json = new JSONObject();
            json.put("invite_code", inviteCode);
            json.put("invite_status", inviteStatus);
            return ApiServer.Response.ok(json);
        });
        server.route("PUT", "user/invite/status", request -> {
            inviteStatus = inviteStatus == 2 ? 1 : 2;
            return ok();
        });
        server.route("PUT", "user/my/setting", request -> {
            JSONObject body = request.json();
            for (String key : body.keySet()) {
                int value = body.getIntValue(key);
                if (!SETTING_KEYS.contains(key) || (value != 0 && value != 1)) {
                    return ApiServer.Response.error(400, "无效的设置");
                }
            }
            setting.putAll(body);
            return ok();
        });
        server.route("GET", "user/wallet", request -> {
            JSONObject json = new JSONObject();
            json.put("uid", UID);
            json.put("remain_money", balance);
            json.put("deduct_money", withdrawn);
            json.put("sum_money", balance.add(withdrawn));
            // The client is told whether a pay password exists, never the password itself.
            json.put("pay_pwd", payPwd.isEmpty() ? "" : "******");
            json.put("version", 1);
            return ApiServer.Response.ok(json);
        });
        server.route("POST", "user/payPwd/check", request -> checkPayPwd(request.json().getString("pay_pwd")) ? ok() : wrongPayPwd());
        server.route("PUT", "user/wallet/payPwd", request -> {
            JSONObject body = request.json();
            if (!payPwd.isEmpty() && !payPwd.equals(body.getString("old_pay_pwd"))) return wrongPayPwd();
            return setPayPwd(body);
        });
        server.route("PUT", "user/wallet/resetPayPwd", request -> {
            if (!identityVerified) return ApiServer.Response.error(400, "请先验证身份");
            ApiServer.Response response = setPayPwd(request.json());
            if (response.status == 200) identityVerified = false;
            return response;
        });
        server.route("POST", "user/phone/sms", request -> {
            JSONObject body = request.json();
            if (!ZONE.equals(body.getString("zone")) || !PHONE.equals(body.getString("phone"))) {
                return ApiServer.Response.error(400, "手机号不正确");
            }
            // The code is zero-padded to six digits, so 42 becomes 000042, and each new request
            // replaces the older code.
            lastSmsCode = String.format("%06d", new Random().nextInt(1_000_000));
            return ok();
        });
        server.route("POST", "user/phone/sms/verify", request -> {
            String code = request.json().getString("code");
            if (lastSmsCode == null || !lastSmsCode.equals(code)) return ApiServer.Response.error(400, "验证码错误");
            lastSmsCode = null;
            identityVerified = true;
            return ok();
        });
        server.route("POST", "user/phone/verify_password", request -> {
            if (!LOGIN_PASSWORD.equals(request.json().getString("password"))) return ApiServer.Response.error(400, "登录密码错误");
            identityVerified = true;
            return ok();
        });
        server.route("POST", "user/wallet/withdraw", request -> {
            JSONObject body = request.json();
            BigDecimal money = body.getBigDecimal("money");
            if (!checkPayPwd(body.getString("pay_pwd"))) return wrongPayPwd();
            if (money == null || money.signum() <= 0) return ApiServer.Response.error(400, "提现金额不正确");
            if (body.getString("remark") == null || body.getString("remark").isEmpty()) return ApiServer.Response.error(400, "请输入备注");
            money = money.setScale(2, RoundingMode.HALF_UP);
            if (pay(money) == null) return ApiServer.Response.error(400, "余额不足");
            withdrawn = withdrawn.add(money);
            return ok();
        });
    }

    boolean checkPayPwd(String pwd) {
        return !payPwd.isEmpty() && payPwd.equals(pwd);
    }

    /**
     * Takes money from the balance; null when the balance is short.
     */
    synchronized BigDecimal pay(BigDecimal money) {
        if (money.compareTo(balance) > 0) return null;
        balance = balance.subtract(money);
        return balance;
    }

    synchronized void receive(BigDecimal money) {
        balance = balance.add(money);
    }

    private ApiServer.Response setPayPwd(JSONObject body) {
        String pwd = body.getString("new_pay_pwd");
        if (pwd == null || !pwd.matches("\\d{6}")) return ApiServer.Response.error(400, "支付密码须为6位数字");
        if (!pwd.equals(body.getString("verify_new_pay_pwd"))) return ApiServer.Response.error(400, "两次输入的密码不一致");
        payPwd = pwd;
        return ok();
    }

    static ApiServer.Response ok() {
        JSONObject json = new JSONObject();
        json.put("status", 200);
        json.put("msg", "ok");
        return ApiServer.Response.ok(json);
    }

    static ApiServer.Response wrongPayPwd() {
        return ApiServer.Response.error(400, "支付密码错误");
    }
}
