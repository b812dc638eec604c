/*
 * Stores the room's local participant and any cached local video track on the activity, then calls
 * initFloatWindow with false.
 */
package cn.telrenix.im.livekit

import io.livekit.android.room.track.LocalVideoTrack

/**
 * 初始化本地参与者。
 */
internal class LocalParticipantTask(private val activity: LiveVideoCallingActivity) {

    fun run() {
        activity.localParticipant = activity.room!!.localParticipant
        // The nullable cast leaves mineVideoTrack null when no track is cached.
        activity.mineVideoTrack = LiveKitManagerV2.getInstance().getVideoTrack(activity.localParticipant) as LocalVideoTrack?
        activity.initFloatWindow(false)
    }

}
