/*
 * Retrofit declarations of the red-packet endpoints, each returning an RxJava Observable: send and
 * open post a JSON body, and the detail lookup is a GET with the red_pack_id query parameter.
 */
package cn.telrenix.im.packet.service;

import cn.telrenix.im.packet.entity.WKRedpacketDetail;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RedpacketService {
    @POST("user/redpack/send")
    Observable<CommonResponse> sendRedPacket(
            @Body JSONObject jsonObject
    );
    @POST("user/redpack/open")
    Observable<CommonResponse> openRedpacket(
            @Body JSONObject jsonObject
    );
    @GET("user/redpack")
    Observable<WKRedpacketDetail> redpacketDetail(
            @Query("red_pack_id") String redPackId
    );

}
