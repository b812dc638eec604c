/*
 * Turns the local camera off once the participant is ready, then syncs status now and again later.
 */
package cn.telrenix.im.livekit

/**
 * 关闭摄像头并同步状态
 */
class CameraOffAndSync(private val activity: LiveVideoReceivingActivity) {

    suspend operator fun invoke() {
        if (!activity.ensureLocalParticipantReady()) {
            return
        }
        activity.localParticipant.setCameraEnabled(false)
        activity.syncActionStatus()
        activity.syncActionStatusLater()
    }
}
