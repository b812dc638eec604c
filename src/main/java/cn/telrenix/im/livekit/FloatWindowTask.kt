/*
 * Moves local video onto the small renderer: when first is true it detaches the local track from
 * the large target renderer, then initialises and clears the small renderer and attaches the
 * track.
 */
package cn.telrenix.im.livekit

/**
 * 初始化小窗口渲染。
 */
private class FloatWindowTask(private val first: Boolean, private val activity: LiveVideoCallingActivity) {

    fun run() {
        if (first) {
            // 释放大窗口
            if (activity.mineVideoTrack != null) {
                activity.mineVideoTrack!!.removeRenderer(activity.wkVBinding.targetRender)
            }
        }
        // 初始化小窗口
        activity.room!!.initVideoRenderer(activity.mineRender!!)
        activity.mineRender?.clearImage()
        if (activity.mineVideoTrack != null) {
            activity.mineVideoTrack!!.addRenderer(activity.mineRender!!)
        }
    }

}
