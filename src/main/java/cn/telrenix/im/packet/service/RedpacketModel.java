/*
 * Singleton client for the red-packet endpoints declared in RedpacketService. Each call turns the
 * request outcome into a listener callback. Success always reports code 200 with an empty message,
 * failure always reports 400 with the failure message, so the server's own code never reaches
 * callers.
 */
package cn.telrenix.im.packet.service;

import cn.telrenix.im.packet.entity.WKRedpacketDetail;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.net.ICommonListener;
import com.chat.base.net.IRequestResultListener;
import com.chat.base.net.entity.CommonResponse;

public class RedpacketModel extends WKBaseModel {
    /**
     * Holder idiom: the instance is created when getInstance first touches this nested class, and
     * JVM class initialization makes that creation happen once.
     */
    private static class RedpacketModelBinder {
        static final RedpacketModel redpacketModel = new RedpacketModel();
    }
    private RedpacketModel() {
    }

    public static RedpacketModel getInstance() {
        return RedpacketModelBinder.redpacketModel;
    }

    /**
     * The response body is ignored; callers learn only success or failure.
     */
    public void sendRedPacket(JSONObject jsonObject, ICommonListener iCommonListener) {

        request(createService(RedpacketService.class).sendRedPacket(jsonObject), new IRequestResultListener<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse o) {
                iCommonListener.onResult(200, "");

            }

            @Override
            public void onFail(int code, String msg) {
                iCommonListener.onResult(400, msg);
            }
        });
    }

    public void openRedpacket(String redpacketId, ICommonListener iCommonListener) {
        JSONObject jsonObject = new JSONObject();
        // The request body carries a single key, red_pack_id.
        jsonObject.put("red_pack_id", redpacketId);
        request(createService(RedpacketService.class).openRedpacket(jsonObject), new IRequestResultListener<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse o) {
                iCommonListener.onResult(200, "");
            }

            @Override
            public void onFail(int code, String msg) {
                iCommonListener.onResult(400, msg);
            }
        });
    }

    public void redpacketDetail(String redpacketId, IRedpacketListener iRedpacketListener) {
        request(createService(RedpacketService.class).redpacketDetail(redpacketId), new IRequestResultListener<WKRedpacketDetail>() {
            @Override
            public void onSuccess(WKRedpacketDetail o) {
                iRedpacketListener.onResult(200, "", o);
            }

            @Override
            public void onFail(int code, String msg) {
                // The detail is null on failure, so callers must check for code 200 before reading
                // it.
                iRedpacketListener.onResult(400, msg, null);
            }
        });
    }

    public interface IRedpacketListener {
        void onResult(int code, String msg, WKRedpacketDetail wkRedpacketDetail);
    }
}
