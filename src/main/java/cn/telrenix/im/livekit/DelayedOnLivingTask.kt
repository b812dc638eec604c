/*
 * Suspends for 100 ms, then calls onLiving on the activity; it must run inside a coroutine.
 */
package cn.telrenix.im.livekit

import kotlinx.coroutines.delay

/**
 * 延迟触发 onLiving()。
 */
internal class DelayedOnLivingTask(private val activity: LiveVideoCallingActivity) {

    suspend fun run() {
        delay(100)
        activity.onLiving()
    }

}
