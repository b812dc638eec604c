/*
 * Receives a CommonResponse request result; both the success and the failure handlers are empty,
 * so neither outcome changes any state.
 */
package cn.telrenix.im.livekit

import com.chat.base.net.IRequestResultListener
import com.chat.base.net.entity.CommonResponse

class ExitCallingListener : IRequestResultListener<CommonResponse> {
    override fun onSuccess(result: CommonResponse?) {
    }

    override fun onFail(code: Int, msg: String?) {
    }
}
