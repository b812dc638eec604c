/*
 * Inverts the microphone state; a null localParticipant skips both the toggle and the refresh,
 * returning null.
 */
package cn.telrenix.im.livekit

internal suspend fun LiveVideoCallingActivity.toggleMicrophone() = localParticipant?.run {
    try {
        setMicrophoneEnabled(!isMicrophoneEnabled)
    } finally {
        syncActionStatusLater(200L)
    }
}
