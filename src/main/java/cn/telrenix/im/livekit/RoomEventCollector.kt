/*
 * Reacts to each room event from the activity's event flow. On connect it enables the microphone,
 * plus the camera for video calls. A disconnect of the room or of any participant ends the call.
 * The first track from a remote participant marks that participant as the target; for video calls
 * it swaps the renderers and starts the keep-alive service. Ringing then stops and onLiving runs.
 * In audio calls (callType 2), a participant joining is enough to go live.
 */
package cn.telrenix.im.livekit

import com.chat.base.utils.WKLogUtils

import io.livekit.android.events.RoomEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理房间事件流。
 */
internal class RoomEventCollector(private val activity: LiveVideoCallingActivity) : FlowCollector<RoomEvent> {

    override suspend fun emit(value: RoomEvent) {
        // 由于侦听了很多 RoomEvent，所以在这通配
        WKLogUtils.d("devlog ----room.events.collect- name: ${value.javaClass.name}")
        when (value) {
            is RoomEvent.Connected -> {
                activity.localParticipant.setCameraEnabled(activity.callType == 1)
                activity.localParticipant.setMicrophoneEnabled(true)
                activity.syncActionStatus()
            }

            is RoomEvent.Disconnected -> {
                activity.exitCalling()
            }

            is RoomEvent.ParticipantDisconnected -> {
                // Any participant leaving ends the call, not only the target.
                activity.exitCalling()
            }

            is RoomEvent.TrackPublished -> {
                // 只处理对方发布的轨道
                if (activity.targetParticipant == null &&
                    value.participant.sid != activity.localParticipant.sid
                ) {
                    // Set only once, so later tracks, including the target's second track, skip
                    // this block and only sync status.
                    activity.targetParticipant = value.participant
                    if (activity.callType == 1) {
                        if (activity.mineVideoTrack != null) {
                            // Frees the large renderer for the remote video before
                            // initTargetRender uses it.
                            activity.mineVideoTrack!!.removeRenderer(activity.wkVBinding.targetRender)
                        }
                        activity.wkVBinding.targetRender.clearImage()
                        activity.initTargetRender(value.participant)
                        activity.initFloatWindow(true)
                        // 后台视频通话
                        LiveKitManagerV2.getInstance().startKeepLiveService(activity.getApplicationContext())
                        // For video calls, the call timer starts when the remote participant's
                        // first track arrives.
                        LiveKitManagerV2.getInstance().startTimeMillis = System.currentTimeMillis()
                    }
                    activity.onLiving()
                    GGVideoApplication.getInstance().stopRinging()
                }
                activity.syncActionStatus()
            }

            is RoomEvent.ParticipantConnected -> {
                if (activity.callType == 2) {
                    activity.onLiving()
                    GGVideoApplication.getInstance().stopRinging()
                    LiveKitManagerV2.getInstance().startTimeMillis = System.currentTimeMillis()
                }
            }

            else -> {
                // Every other event only refreshes the action status.
                activity.syncActionStatus()
            }
        }
    }

}
