/*
 * Switches the room's audio device, then schedules a delayed status sync.
 */
package cn.telrenix.im.livekit

class AudioDeviceFlip(private val activity: LiveVideoReceivingActivity) {

    suspend operator fun invoke() {
        try {
            LiveKitManagerV2.getInstance().flipAudioDevice(activity.room!!)
        } finally {
            activity.syncActionStatusLater(delay = 200)
        }
    }
}
