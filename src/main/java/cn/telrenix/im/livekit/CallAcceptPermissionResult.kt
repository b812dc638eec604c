/*
 * When permission is granted after the answer tap, stops the ringtone and sends a video-call
 * accept for the activity's room, handing RoomAcceptListener the outcome.
 */
package cn.telrenix.im.livekit

import cn.telrenix.im.livekit.services.LiveKitModel

import com.chat.base.utils.WKPermissions

/*
 点击接听
 */
class CallAcceptPermissionResult(private val activity: LiveVideoReceivingActivity) : WKPermissions.IPermissionResult {

    override fun onResult(result: Boolean) {
        if (result) {
            GGVideoApplication.getInstance().stopRinging()
            LiveKitModel.getInstance().videoCallAccept(activity.roomName, RoomAcceptListener(activity))
        }
    }

    /**
     * Ignored; a denied result also does nothing.
     */
    override fun clickResult(isCancel: Boolean) {
    }
}
