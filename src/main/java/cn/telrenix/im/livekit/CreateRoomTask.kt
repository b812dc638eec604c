/*
 * Starts a call by playing the ringing first, then requesting a room for the activity's channel
 * and call type, with CreateRoomListener handling the reply.
 */
package cn.telrenix.im.livekit

import cn.telrenix.im.livekit.services.LiveKitModel

/**
 * 创建房间。
 */
internal class CreateRoomTask(private val activity: LiveVideoCallingActivity) {

    fun run() {
        // 先播放呼叫铃声，再创建房间
        GGVideoApplication.getInstance().playRinging()

        LiveKitModel.getInstance().createRoom(activity.channelId, activity.channelType, activity.callType, CreateRoomListener(activity))
    }

}
