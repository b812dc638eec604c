/*
 * Keeps one lazily created instance and turns each TransferService call into a callback. Calls
 * whose body does not matter go through common and report only a code and message. Calls that
 * return data go through result and also pass the body along. A success is always reported as 200
 * with an empty message, whatever code the server sent.
 */
package cn.telrenix.im.transfer.service;

import cn.telrenix.im.transfer.entity.WKTransferDetail;
import cn.telrenix.im.transfer.entity.WKUserInfo;
import cn.telrenix.im.transfer.entity.WKWalletInfo;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.net.ICommonListener;
import com.chat.base.net.IRequestResultListener;
import com.chat.base.net.entity.CommonResponse;

import io.reactivex.rxjava3.core.Observable;

/**
 * Transfers on the server: send, detail, accept, refuse and the reminder, with the receiver's
 * profile and the wallet they draw on. Failures are reported as 400 with the server's message.
 */
public class TransferModel extends WKBaseModel {
    private TransferModel() {
    }

    /**
     * The holder class loads on the first getInstance call. JVM class initialization creates the
     * instance exactly once, even when several threads call at once.
     */
    private static class TransferModelBinder {
        static final TransferModel transferModel = new TransferModel();
    }

    public static TransferModel getInstance() {
        return TransferModelBinder.transferModel;
    }

    /**
     * code is 200 or 400; msg is "" on success; result is null on failure.
     */
    public interface IResultListener<T> {
        void onResult(int code, String msg, T result);
    }

    public void sendTransfer(JSONObject jsonObject, ICommonListener listener) {
        // The caller's body is sent as it is, with no fields added.
        common(createService(TransferService.class).sendTransfer(jsonObject), listener);
    }

    public void transferDetail(String transferId, IResultListener<WKTransferDetail> listener) {
        result(createService(TransferService.class).transferDetail(transferId), listener);
    }

    public void accept(String transferId, ICommonListener listener) {
        // accept, refuse and remind all send only the id, for example {"transfer_id":"t1"}.
        common(createService(TransferService.class).accept(idBody(transferId)), listener);
    }

    public void refuse(String transferId, ICommonListener listener) {
        common(createService(TransferService.class).refuse(idBody(transferId)), listener);
    }

    public void reSendRemind(String transferId, ICommonListener listener) {
        common(createService(TransferService.class).reSendRemind(idBody(transferId)), listener);
    }

    public void getUserInfo(String uid, String channelId, IResultListener<WKUserInfo> listener) {
        // channelId is sent as the group_no query parameter.
        result(createService(TransferService.class).getUserInfo(uid, channelId), listener);
    }

    public void getWalletInfo(IResultListener<WKWalletInfo> listener) {
        result(createService(TransferService.class).getWalletInfo(), listener);
    }

    private static JSONObject idBody(String transferId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("transfer_id", transferId);
        return jsonObject;
    }

    private void common(Observable<CommonResponse> observable, ICommonListener listener) {
        request(observable, new IRequestResultListener<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse result) {
                listener.onResult(200, "");
            }

            @Override
            public void onFail(int code, String msg) {
                // The failure's own code is replaced by 400; only the message survives.
                listener.onResult(400, msg);
            }
        });
    }

    private <T> void result(Observable<T> observable, IResultListener<T> listener) {
        request(observable, new IRequestResultListener<T>() {
            @Override
            public void onSuccess(T result) {
                listener.onResult(200, "", result);
            }

            @Override
            public void onFail(int code, String msg) {
                // The result is null on failure, so callers must check the code before reading it,
                // as GGTransferProvider does.
                listener.onResult(400, msg, null);
            }
        });
    }
}
