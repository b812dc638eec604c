/*
 * Switches the room's audio device, then schedules an action-status refresh.
 */
package cn.telrenix.im.livekit

internal fun LiveVideoCallingActivity.flipAudioDeviceInRoom() {
    try {
        LiveKitManagerV2.getInstance().flipAudioDevice(room!!)
    } finally {
        // Runs even if the flip throws.
        syncActionStatusLater(200L)
    }
}
