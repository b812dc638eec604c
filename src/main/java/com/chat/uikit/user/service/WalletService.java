/*
 * Declares the Retrofit interface whose proxy WalletModel creates for each call. Every method
 * returns an RxJava Observable. getWalletInfo is a bodiless GET decoded as WalletInfo; the others
 * send a fastjson JSONObject body and decode a CommonResponse.
 */
package com.chat.uikit.user.service;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;
import com.chat.uikit.enity.WalletInfo;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface WalletService {

    /**
     * The path is relative, so it resolves against the base URL of the Retrofit instance that
     * builds the proxy.
     */
    @GET("user/wallet")
    Observable<WalletInfo> getWalletInfo();

    @POST("user/payPwd/check")
    Observable<CommonResponse> checkPayPwd(@Body JSONObject jsonObject);

    @POST("user/phone/sms")
    Observable<CommonResponse> sendSMSForPayPwdReset(@Body JSONObject jsonObject);

    @POST("user/phone/sms/verify")
    Observable<CommonResponse> verifyIdentityForPayPwdResetByCode(@Body JSONObject jsonObject);

    @POST("user/phone/verify_password")
    Observable<CommonResponse> verifyIdentityForPayPwdResetByPwd(@Body JSONObject jsonObject);

    @POST("user/wallet/withdraw")
    Observable<CommonResponse> withdraw(@Body JSONObject jsonObject);

    // 设置支付密码
    @PUT("user/wallet/payPwd")
    Observable<CommonResponse> setPayPwd(@Body JSONObject jsonObject);

    // 重置支付密码
    @PUT("user/wallet/resetPayPwd")
    Observable<CommonResponse> resetPayPwd(@Body JSONObject jsonObject);

}
