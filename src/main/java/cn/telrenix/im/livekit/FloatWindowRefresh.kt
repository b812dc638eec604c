/*
 * Renders local video into mineRender; when first, the track is detached from targetRender
 * beforehand.
 */
package cn.telrenix.im.livekit

class FloatWindowRefresh(
    private val first: Boolean,
    private val activity: LiveVideoReceivingActivity,
) {

    suspend operator fun invoke() {
        if (first) {
            activity.mineVideoTrack?.removeRenderer(activity.wkVBinding.targetRender)
        }
        activity.room!!.initVideoRenderer(activity.mineRender!!)
        // Clears the old frame before attaching.
        activity.mineRender?.clearImage()
        activity.mineVideoTrack?.addRenderer(activity.mineRender!!)
    }
}
