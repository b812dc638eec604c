/*
 * Sets up local media once the room exists. For a video call it binds the large target renderer,
 * reuses a cached local video track or creates and starts one, and attaches it there. Both call
 * types then apply speakerphone and sync action status, and any exception is only printed.
 */
package cn.telrenix.im.livekit

import io.livekit.android.room.track.LocalVideoTrack

/**
 * 初始化房间相关 UI（SurfaceViewRenderer / Track）。
 */
private class InitRoomTask(private val activity: LiveVideoCallingActivity) {

    fun run() {
        // 添加本地渲染
        try {
            // Only callType 1 takes the video path; every other value goes the audio path.
            if (activity.callType == 1) {
                // video call
                // set local view 本地
                activity.room!!.initVideoRenderer(activity.wkVBinding.targetRender)
                // 优先复用已缓存的本地视频轨道
                val localTrack = LiveKitManagerV2.getInstance().getVideoTrack(activity.localParticipant)
                // No cached track, so create the default one and start capture at once.
                if (localTrack == null) {
                    activity.mineVideoTrack = activity.localParticipant.getOrCreateDefaultVideoTrack().also { it.startCapture() }
                } else {
                    // If the cached track is not a LocalVideoTrack, this cast throws and the catch
                    // below skips the remaining steps.
                    activity.mineVideoTrack = localTrack as LocalVideoTrack
                }
                if (activity.mineVideoTrack != null) {
                    activity.mineVideoTrack!!.addRenderer(activity.wkVBinding.targetRender)
                }

                // 语音与视频共用扬声器设置
                activity.setAudioSpeakerphone(activity.room)
                activity.syncActionStatus()
            } else {
                // audio call
                activity.setAudioSpeakerphone(activity.room)
                activity.syncActionStatus()
            }
        } catch (e: Exception) {
            // Errors are printed and swallowed, so the call continues without the skipped setup.
            e.printStackTrace()
        }
    }

}
