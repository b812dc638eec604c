/*
 * Hides a render view when show is true and reveals it otherwise; showModal 0 selects the target
 * render, any other value selects mineRender.
 */
package cn.telrenix.im.livekit

import android.view.View
import kotlinx.coroutines.delay

suspend fun LiveVideoReceivingActivity.updateTargetRender(show: Boolean?) {
    // Null takes the same branch as false, so it reveals the view.
    if (show == true) {
        if (showModal == 0) {
            wkVBinding.targetRender.visibility = View.INVISIBLE
        } else {
            mineRender?.visibility = View.INVISIBLE
        }
    } else {
        if (showModal == 0) {
            wkVBinding.targetRender.visibility = View.VISIBLE
            delay(100)
            smallControl?.show()
        } else {
            mineRender?.visibility = View.VISIBLE
        }
    }
}
