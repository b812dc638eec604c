/*
 * Declares Retrofit calls to fetch the invite code, switch it on or off, and save settings sent as
 * a JSON body. Each Observable issues its request when subscribed.
 */
package com.chat.uikit.user.service;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;
import com.chat.uikit.enity.VercodeEntity;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

public interface UserService {
    @GET("user/invite")
    Observable<VercodeEntity> invite();

    // 开启或关闭邀请码
    @PUT("user/invite/status")
    Observable<CommonResponse> inviteAction();

    @PUT("user/my/setting")
    Observable<CommonResponse> updateUserSetting(@Body JSONObject jsonObject);
}
