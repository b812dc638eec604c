/*
 * Logs each room event and maps it onto the activity: connecting sets up media and starts the live
 * session, the room or any participant disconnecting exits the call, and every other event resyncs
 * action status.
 */
package cn.telrenix.im.livekit

import androidx.lifecycle.lifecycleScope

import com.chat.base.utils.WKLogUtils

import io.livekit.android.events.RoomEvent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Turns each room event into an activity call.
 */
class ReceivingRoomEventCollector(private val activity: LiveVideoReceivingActivity) : FlowCollector<RoomEvent> {

    override suspend fun emit(value: RoomEvent) {
        WKLogUtils.d("guoxc ----room.events.collect- name :" + value.javaClass.name)
        if (value is RoomEvent.Connected) {
            if (activity.room != null) {
                // Call type 1 sets up local video plus the target and floating renderers; any
                // other type joins with the mic on and the camera off.
                if (activity.callType == 1) {
                    activity.initLocalVideo()
                    activity.room!!.initVideoRenderer(activity.wkVBinding.targetRender)
                    activity.initTargetRender()
                    activity.initFloatWindow(true)
                } else {
                    activity.localParticipant = activity.room!!.localParticipant
                    // The mic and camera calls are suspend, so they run in the activity's
                    // lifecycleScope without delaying the rest of this handler.
                    activity.lifecycleScope.launch {
                        activity.localParticipant.setMicrophoneEnabled(true)
                        activity.localParticipant.setCameraEnabled(false)
                        activity.syncActionStatusLater(delay = 200)
                    }
                }
                activity.onLiving()
                GGVideoApplication.getInstance().stopRinging()
                LiveKitManagerV2.getInstance().startKeepLiveService(activity.applicationContext)
                // Stores the connect time on the shared manager.
                LiveKitManagerV2.getInstance().startTimeMillis = System.currentTimeMillis()
            }
        } else if (value is RoomEvent.Disconnected) {
            activity.exitCalling()
        } else if (value is RoomEvent.ParticipantDisconnected) {
            // Any one participant leaving ends the call.
            activity.exitCalling()
        } else if (value is RoomEvent.TrackPublished) {
            activity.syncActionStatus()
        } else {
            activity.syncActionStatus()
        }
    }
}
