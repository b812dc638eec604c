/*
 * Each call builds a UserService request and hands its outcome to the caller's listener. invite
 * wraps the typed result into one callback that carries a code.
 */
package com.chat.uikit.user.service;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.net.ICommonListener;
import com.chat.base.net.IRequestResultListener;
import com.chat.uikit.enity.VercodeEntity;

/**
 * The logged-in user's invite code and privacy settings on the server.
 */
public class UserModel extends WKBaseModel {
    private UserModel() {
    }

    private static class UserModelBinder {
        static final UserModel userModel = new UserModel();
    }

    public static UserModel getInstance() {
        return UserModelBinder.userModel;
    }

    /**
     * One callback covers both outcomes: code 200 with an entity on success, or the server's code
     * and message with a null entity on failure.
     */
    public interface IInviteListener {
        void onResult(int code, String msg, VercodeEntity vercodeEntity);
    }

    public void invite(IInviteListener listener) {
        request(createService(UserService.class).invite(), new IRequestResultListener<VercodeEntity>() {
            @Override
            public void onSuccess(VercodeEntity result) {
                // 200 is set here rather than read from the response, and the message is empty.
                listener.onResult(200, "", result);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onResult(code, msg, null);
            }
        });
    }

    public void inviteAction(ICommonListener listener) {
        request(createService(UserService.class).inviteAction(), listener);
    }

    public void updateUserSetting(String key, int value, ICommonListener listener) {
        JSONObject jsonObject = new JSONObject();
        // The body holds only this key, so each call changes one setting, and the value is sent as
        // a number.
        jsonObject.put(key, value);
        request(createService(UserService.class).updateUserSetting(jsonObject), listener);
    }
}
