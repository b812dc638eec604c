/*
 * Hides or shows one render view, chosen by showModal.
 */
package cn.telrenix.im.livekit

import android.view.View
import kotlinx.coroutines.delay

/**
 * True hides the view and false or null shows it; showModal 0 picks targetRender, and any other
 * value picks mineRender.
 */
internal suspend fun LiveVideoCallingActivity.showTargetRender(value: Boolean?) {
    if (value == true) {
        if (showModal == 0) {
            wkVBinding.targetRender.visibility = View.INVISIBLE
        } else mineRender?.visibility = View.INVISIBLE
    } else if (showModal != 0) {
        mineRender?.visibility = View.VISIBLE
    } else {
        wkVBinding.targetRender.visibility = View.VISIBLE
        // Only this path waits 100 ms, then shows smallControl.
        delay(100)
        smallControl?.show()
    }
}
