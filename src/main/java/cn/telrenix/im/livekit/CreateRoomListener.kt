/*
 * Handles the room-creation result: with no result or token it ends the call and shows the
 * message; otherwise it stores the result and starts the connection.
 */
package cn.telrenix.im.livekit

import cn.telrenix.im.livekit.services.CreateRoomRes
import cn.telrenix.im.livekit.services.LiveKitModel

import com.chat.base.utils.WKToastUtils

/**
 * 房间创建监听
 */
internal class CreateRoomListener(private val activity: LiveVideoCallingActivity) : LiveKitModel.iRoomCreateListener {
    override fun onResult(code: Int, msg: String?, res: CreateRoomRes?) {
        // 未拿到 token 时退出通话
        if (res == null || res.token == null) {
            activity.exitCalling()
            WKToastUtils.getInstance().showToast(msg)
            return
        }

        // Stored before collectEvents and connect2Room, which run next.
        LiveKitManagerV2.getInstance().roomConfig = res

        // 房间事件回调
        activity.collectEvents()
        // 连接房间
        activity.connect2Room()
    }

}
