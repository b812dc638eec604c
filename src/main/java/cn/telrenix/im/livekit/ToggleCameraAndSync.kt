/*
 * Flips the local camera if ready; action status syncs now and, even after a failure, 200 ms
 * later.
 */
package cn.telrenix.im.livekit

suspend fun LiveVideoReceivingActivity.toggleCameraAndSync() {
    if (!ensureLocalParticipantReady()) {
        return
    }
    try {
        localParticipant.setCameraEnabled(!localParticipant.isCameraEnabled)
        syncActionStatus()
    } finally {
        syncActionStatusLater(200L)
    }
}
