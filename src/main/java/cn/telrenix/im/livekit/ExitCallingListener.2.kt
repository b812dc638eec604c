package cn.telrenix.im.livekit

import com.chat.base.net.IRequestResultListener
import com.chat.base.net.entity.CommonResponse

/**
 * Outcome of the exit request is ignored; both callbacks do nothing.
 */
class ExitCallingListener : IRequestResultListener<CommonResponse> {

    override fun onSuccess(result: CommonResponse?) {
    }

    override fun onFail(code: Int, msg: String?) {
    }
}
