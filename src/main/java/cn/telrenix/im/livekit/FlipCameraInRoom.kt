/*
 * Flips the room's camera; does nothing while room is null.
 */
package cn.telrenix.im.livekit

internal fun LiveVideoCallingActivity.flipCameraInRoom() {
    if (room != null) LiveKitManagerV2.getInstance().flipCamera(room!!)
}
