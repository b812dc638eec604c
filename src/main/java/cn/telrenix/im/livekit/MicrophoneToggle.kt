/*
 * Toggles the local microphone once the participant is ready, always scheduling a delayed status
 * sync.
 */
package cn.telrenix.im.livekit

/**
 * 切换麦克风
 */
class MicrophoneToggle(private val activity: LiveVideoReceivingActivity) {

    suspend operator fun invoke() {
        if (!activity.ensureLocalParticipantReady()) {
            return
        }
        try {
            activity.localParticipant.setMicrophoneEnabled(!activity.localParticipant.isMicrophoneEnabled)
        } finally {
            activity.syncActionStatusLater(delay = 200)
        }
    }
}
