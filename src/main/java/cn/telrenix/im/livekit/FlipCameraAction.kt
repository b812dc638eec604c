/*
 * Switches the room's camera; does nothing while the activity has no room.
 */
package cn.telrenix.im.livekit

class FlipCameraAction(private val activity: LiveVideoReceivingActivity) {

    suspend operator fun invoke() {
        if (activity.room != null) {
            LiveKitManagerV2.getInstance().flipCamera(activity.room!!)
        }
    }
}
