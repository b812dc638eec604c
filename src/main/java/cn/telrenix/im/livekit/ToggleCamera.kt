/*
 * Inverts the camera state, then refreshes action status 200 ms later, even on failure.
 */
package cn.telrenix.im.livekit

internal suspend fun LiveVideoCallingActivity.toggleCamera() = localParticipant.run {
    try {
        setCameraEnabled(!isCameraEnabled)
    } finally {
        syncActionStatusLater(200L)
    }
}
