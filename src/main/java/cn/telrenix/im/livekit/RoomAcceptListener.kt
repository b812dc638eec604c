package cn.telrenix.im.livekit

import androidx.lifecycle.lifecycleScope
import cn.telrenix.im.livekit.services.AcceptRes
import cn.telrenix.im.livekit.services.LiveKitModel
import com.chat.base.config.WKApiConfig
import com.chat.base.utils.WKToastUtils
import kotlinx.coroutines.launch

/**
 * 接听结果: without a token the call ends; with one the room is made and joined.
 */
class RoomAcceptListener(private val activity: LiveVideoReceivingActivity) : LiveKitModel.iRoomAcceptListener {
    override fun onResult(code: Int, msg: String?, res: AcceptRes?) {
        // A null result counts as a missing token, whatever the code.
        if (res?.token == null) {
            activity.exitCalling()
            WKToastUtils.getInstance().showToast(msg)
            return
        }
        // Stored on the manager before the room is created.
        LiveKitManagerV2.getInstance().acceptConfig = res
        activity.createRoom()
        // An audio call joins with the camera kept off.
        if (activity.callType != 1) activity.lifecycleScope.launch { CameraOffAndSync(activity)() }
        // Collection starts before connect is launched, so the Connected event reaches the
        // collector.
        activity.collectEvents()
        activity.lifecycleScope.launch {
            // A failure to connect ends the call like a missing token.
            try {
                // connect suspends until the room is joined, or throws.
                activity.room!!.connect(WKApiConfig.rtcUrl, res.token)
            } catch (e: Exception) {
                activity.exitCalling()
                WKToastUtils.getInstance().showToast(e.message)
            }
        }
    }
}
