/*
 * Declares the Retrofit endpoints for LiveKit calls: creating a room, and accepting, refusing or
 * cancelling an invitation. Each returns an RxJava Observable that LiveKitModel passes to request.
 */
package cn.telrenix.im.livekit.services;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LiveService {

    /**
     * 创建livekit房间
     */
    @POST("rtc/room")
    Observable<CreateRoomRes> createRoom(@Body JSONObject jsonObject);


    @GET("rtc/room/invite")
    Observable<AcceptRes> videoCallingAccept(@Query("room_name")String room_name);

    @POST("rtc/room/refused")
    Observable<CommonResponse> videoCallingRefused(@Body JSONObject jsonObject);

    @POST("rtc/room/cancel")
    Observable<CommonResponse> videoCallingCancel(@Body JSONObject jsonObject);


}
