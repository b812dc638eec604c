/*
 * Retrofit declaration of the transfer endpoints, with paths relative to the client's base URL.
 * Each method returns an RxJava Observable, which TransferModel subscribes to through its base
 * request. POST calls send a fastjson body, and GET calls send query parameters.
 */
package cn.telrenix.im.transfer.service;

import cn.telrenix.im.transfer.entity.WKTransferDetail;
import cn.telrenix.im.transfer.entity.WKUserInfo;
import cn.telrenix.im.transfer.entity.WKWalletInfo;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TransferService {
    @POST("user/transfer/send")
    Observable<CommonResponse> sendTransfer(@Body JSONObject jsonObject);

    /**
     * The id goes in the transfer_id query parameter and the server's answer is parsed directly as
     * WKTransferDetail.
     */
    @GET("user/transfer")
    Observable<WKTransferDetail> transferDetail(@Query("transfer_id") String transferId);

    // 收款
    @POST("user/transfer/accept")
    Observable<CommonResponse> accept(@Body JSONObject jsonObject);

    // 退还
    @POST("user/transfer/refuse")
    Observable<CommonResponse> refuse(@Body JSONObject jsonObject);

    // 提醒收款
    @POST("user/transfer/remind")
    Observable<CommonResponse> reSendRemind(@Body JSONObject jsonObject);

    /**
     * group_no carries the channel id that TransferModel.getUserInfo passes in.
     */
    @GET("user/info")
    Observable<WKUserInfo> getUserInfo(@Query("uid") String uid, @Query("group_no") String groupNo);

    @GET("user/wallet")
    Observable<WKWalletInfo> getWalletInfo();
}
