/*
 * Shows a screen that the back key cannot dismiss while the connection is lost, displays the time
 * elapsed since the disconnect, and closes itself when told the connection is back. initView reads
 * the start time from the intent and starts a once-per-second timer. The timer's callback posts
 * the formatted duration to the view through a coroutine. initView also registers a
 * "net_connected" endpoint that calls finish(), and onDestroy cancels the timer and removes that
 * endpoint.
 */
package com.elvirex.im.locam.net

import android.text.TextUtils
import android.view.KeyEvent
import androidx.lifecycle.coroutineScope
import com.chat.base.base.WKBaseActivity
import com.chat.base.endpoint.EndpointManager
import com.elvirex.im.locam.R
import com.elvirex.im.locam.databinding.ActDisconnectLockLayoutBinding
import com.xinbida.wukongim.utils.DateUtils
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * @Description 异常断开连接提示
 */
class DisconnectLockActivity : WKBaseActivity<ActDisconnectLockLayoutBinding>() {
    var timer: Timer? = null
    var startTimeMillis: Long = 0L
    override fun getViewBinding(): ActDisconnectLockLayoutBinding {
        return ActDisconnectLockLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Falls back to the current time when the extra is absent, so the counter starts near
        // zero.
        startTimeMillis =
            intent.getLongExtra("startTimeMillis", System.currentTimeMillis())
        startDisconnectTimer {
            // The Timer callback runs on a background thread, so launching on the lifecycle scope
            // moves the text update to the main thread.
            lifecycle.coroutineScope.launch {
                wkVBinding.tvDisconnectTimer.text = getString(R.string.disconnect_timer_str,it)
            }
        }
        EndpointManager.getInstance().setMethod("net_connected") {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
        EndpointManager.getInstance().remove("net_connected")
    }

    //根据startTime 计算经过多久
    fun startDisconnectTimer(callBack: (String) -> Unit) {
        // Cancels any earlier timer so that repeated calls never leave two timers running.
        stopTimer()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                if (startTimeMillis > 0) {
                    val nowTimeMillis = System.currentTimeMillis()
                    // For example, a start 10,000 ms ago gives 10,000 ms, which becomes 10 seconds
                    // before formatting.
                    val disconnectTimeMillis = nowTimeMillis - startTimeMillis
                    val str = DateUtils.formatDuration(
                        TimeUnit.MILLISECONDS.toSeconds(
                            disconnectTimeMillis
                        )
                    )
                    if (!TextUtils.isEmpty(str)) {
                        callBack(str)
                    }
                }
            }
        }, 0, 1000)
    }

    private fun stopTimer() {
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }

    //禁用返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the back key keeps the user on this screen until reconnection finishes it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
