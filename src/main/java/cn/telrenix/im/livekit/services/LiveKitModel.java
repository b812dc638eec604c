/*
 * Sends LiveKit call requests to the server through the LiveService Retrofit interface and turns
 * their outcomes into listener callbacks. One instance is created lazily by a holder class the
 * first time getInstance is called. createRoom and videoCallAccept wrap WKBaseModel.request in
 * adapters that report success as code 200 with an empty message, and failure with a null result.
 * The refuse and cancel calls hand the caller's listener straight to request.
 */
package cn.telrenix.im.livekit.services;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.net.IRequestResultListener;

/**
 * 功能:调用服务器 接口 Model层
 */
public class LiveKitModel extends WKBaseModel {

    private LiveKitModel() {
    }

    /**
     * The JVM initializes this holder only on first access, which gives one lazily created,
     * thread-safe instance without locking.
     */
    private static class LiveKitModelBinder {
        private static final LiveKitModel liveKitModel = new LiveKitModel();
    }

    public static LiveKitModel getInstance() {
        return LiveKitModelBinder.liveKitModel;
    }

    /**
     * 创建livekit房间
     *
     * @param channelId   频道ID
     * @param channelType 频道类型
     */
    public void createRoom(String channelId, byte channelType, int call_type, iRoomCreateListener listener) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("channel_id", channelId);
        jsonObject.put("channel_type", channelType);
        jsonObject.put("call_type", call_type);
        request(createService(LiveService.class).createRoom(jsonObject), new IRequestResultListener<CreateRoomRes>() {
            @Override
            public void onSuccess(CreateRoomRes result) {
                // Success is reported as 200 with an empty message whatever the server returned,
                // and failure passes null as the result, so code 200 is the signal that result is
                // usable.
                listener.onResult(200, "", result);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onResult(code, msg, null);
            }
        });
    }

    public void videoCallAccept(String room_name, iRoomAcceptListener listener) {
        // Unlike the other calls, the room name goes in the query string of a GET rather than in a
        // JSON body.
        request(createService(LiveService.class).videoCallingAccept(room_name), new IRequestResultListener<AcceptRes>() {
            @Override
            public void onSuccess(AcceptRes result) {
                listener.onResult(200, "", result);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onResult(code, msg, null);
            }
        });
    }


    public void videoCallRefuse(String room_name, IRequestResultListener iRequestResultListener) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("room_name", room_name);
        request(createService(LiveService.class).videoCallingRefused(jsonObject), iRequestResultListener);
    }

    public void videoCallCancel(String room_name, IRequestResultListener iRequestResultListener) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("room_name", room_name);
        request(createService(LiveService.class).videoCallingCancel(jsonObject), iRequestResultListener);
    }

    public interface iRoomCreateListener {
        void onResult(int code, String msg, CreateRoomRes result);
    }

    public interface iRoomAcceptListener {
        void onResult(int code, String msg, AcceptRes result);
    }

}
