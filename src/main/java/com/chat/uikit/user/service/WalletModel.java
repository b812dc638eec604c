/*
 * Wraps the wallet and payment-password HTTP endpoints in callback-style methods. Each method
 * builds a fastjson body where one is needed, obtains a WalletService proxy through createService,
 * and hands the resulting Observable to the inherited request helper with a listener that adapts
 * success and failure to the caller's callback. Two result conventions coexist: getWalletInfo,
 * checkPayPwd, withdraw, setPayPwd and resetPayPwd reduce outcomes to 200 or 400 and drop the
 * failure code, while sendSMS and both verify methods pass the response status, message and
 * failure code through unchanged. No state is kept between calls.
 */
package com.chat.uikit.user.service;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.net.ICommonListener;
import com.chat.base.net.IRequestResultListener;
import com.chat.base.net.entity.CommonResponse;
import com.chat.uikit.enity.WalletInfo;

public class WalletModel extends WKBaseModel {
    /**
     * Private so that the holder's instance is the only one; callers go through getInstance.
     */
    private WalletModel() {
    }

    /**
     * The first call loads WalletModelBinder, so the instance is built lazily and, by the JVM's
     * class-initialization rules, exactly once, even when first calls race.
     */
    public static WalletModel getInstance() {
        return WalletModelBinder.walletModel;
    }

    private static class WalletModelBinder {
        static final WalletModel walletModel = new WalletModel();
    }

    public interface IWalletListener {
        /**
         * On success code is 200 with an empty msg and the wallet; on failure it is 400 with the
         * failure message and a null wallet.
         */
        void onResult(int code, String msg, WalletInfo walletInfo);
    }

    public void getWalletInfo(IWalletListener iWalletListener) {
        request(createService(WalletService.class).getWalletInfo(), new IRequestResultListener<WalletInfo>() {
            @Override
            public void onSuccess(WalletInfo result) {
                iWalletListener.onResult(200, "", result);
            }

            @Override
            public void onFail(int code, String msg) {
                // The failure code from the request layer is discarded here; the listener only
                // ever sees 400 plus the message.
                iWalletListener.onResult(400, msg, null);
            }
        });
    }


    /**
     * The pay password goes under key pay_pwd; the response body is ignored and only success or
     * failure reaches the listener, as 200 or 400.
     */
    public void checkPayPwd(String payPwd, ICommonListener iCommonListener) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pay_pwd", payPwd);
        request(createService(WalletService.class).checkPayPwd(jsonObject), new IRequestResultListener<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse result) {
                iCommonListener.onResult(200, "");
            }

            @Override
            public void onFail(int code, String msg) {
                iCommonListener.onResult(400, msg);
            }
        });
    }

    /**
     * 短信验证
     */
    public interface ISendSMSListener {
        void onResult(int code, String msg);
    }

    public void sendSMS(String zone, String phone, int type, ISendSMSListener listener) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("zone", zone);
        jsonObject.put("phone", phone);
        jsonObject.put("type", type);
        request(createService(WalletService.class).sendSMSForPayPwdReset(jsonObject), new IRequestResultListener<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse result) {
                // The status and message come from the response body rather than being fixed at
                // 200, so the listener sees whatever status the server put there.
                listener.onResult(result.status, result.msg);
            }

            @Override
            public void onFail(int code, String msg) {
                // The failure code is passed on as received, not replaced by 400.
                listener.onResult(code, msg);
            }

        });
    }

    /**
     * 验证身份
     */
    public interface IVerifyIdentityListener {
        void onResult(int code, String msg, String identityToken);
    }

    /**
     * Inside onFail the parameter named code shadows this method's code argument, so the listener
     * gets the failure code, not the SMS code.
     */
    public void verifyIdentityWithSMS(String code, String type, IVerifyIdentityListener listener) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", code);
        jsonObject.put("type", type);
        request(createService(WalletService.class).verifyIdentityForPayPwdResetByCode(jsonObject), new IRequestResultListener<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse result) {
                listener.onResult(result.status, result.msg, "验证令牌");
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the token argument is an empty string, not null.
                listener.onResult(code, msg, "");
            }
        });
    }

    public void verifyIdentityWithPassword(String password, IVerifyIdentityListener listener) {
        JSONObject jsonObject = new JSONObject();
        // event_type is always sent as 1; callers have no parameter to change it.
        jsonObject.put("event_type", 1);
        jsonObject.put("password", password);
        request(createService(WalletService.class).verifyIdentityForPayPwdResetByPwd(jsonObject), new IRequestResultListener<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse result) {
                listener.onResult(result.status, result.msg, "验证令牌");
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onResult(code, msg, "");
            }
        });
    }


    /**
     * The pay password travels in the same body as the amount and remark; this method does not
     * call checkPayPwd first.
     */
    public void withdraw(double money, String remark, String payPwd, ICommonListener iCommonListener) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("money", money);
        jsonObject.put("remark", remark);
        jsonObject.put("pay_pwd", payPwd);
        request(createService(WalletService.class).withdraw(jsonObject), new IRequestResultListener<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse result) {
                iCommonListener.onResult(200, "");
            }

            @Override
            public void onFail(int code, String msg) {
                iCommonListener.onResult(400, msg);
            }
        });
    }

    public void setPayPwd(String oldPayPwd, String newPayPwd, ICommonListener iCommonListener) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("old_pay_pwd", oldPayPwd);
        jsonObject.put("new_pay_pwd", newPayPwd);
        // verify_new_pay_pwd is filled from the same argument as new_pay_pwd, so the two fields
        // always match; any comparison with a confirmation entry has to happen before this call.
        jsonObject.put("verify_new_pay_pwd", newPayPwd);
        request(createService(WalletService.class).setPayPwd(jsonObject), new IRequestResultListener<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse result) {
                iCommonListener.onResult(200, "");
            }

            @Override
            public void onFail(int code, String msg) {
                iCommonListener.onResult(400, msg);
            }
        });
    }

    /**
     * Unlike setPayPwd, no old password is sent; only the new one, duplicated into both fields.
     */
    public void resetPayPwd(String newPayPwd, ICommonListener iCommonListener) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("new_pay_pwd", newPayPwd);
        jsonObject.put("verify_new_pay_pwd", newPayPwd);
        request(createService(WalletService.class).resetPayPwd(jsonObject), new IRequestResultListener<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse result) {
                iCommonListener.onResult(200, "");
            }

            @Override
            public void onFail(int code, String msg) {
                iCommonListener.onResult(400, msg);
            }
        });
    }
}
