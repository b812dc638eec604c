/*
 * Wraps LiveKitModel calls and maps each outcome onto exactly one ILiveView callback. A success
 * goes to the matching method, and any failure goes to onRequestError with the server's message.
 */
package cn.telrenix.im.livekit.services

import com.chat.base.net.IRequestResultListener
import com.chat.base.net.entity.CommonResponse

/**
 * The older call screens' requests, each answered through the view.
 */
class LiveKitPresenter(private val view: ILiveKitContract.ILiveView) {

    fun createRoom(channelId: String, channelType: Byte, callType: Int) {
        // On code 200 the response is forwarded even if it is null, since onCreateRoom accepts
        // null.
        LiveKitModel.getInstance().createRoom(channelId, channelType, callType) { code, msg, res ->
            if (code == 200) view.onCreateRoom(res) else view.onRequestError(msg)
        }
    }

    fun videoCallAccept(roomName: String) {
        // A 200 without a body is reported as an error, because onAccept needs a non-null
        // AcceptRes.
        LiveKitModel.getInstance().videoCallAccept(roomName) { code, msg, res ->
            if (code == 200 && res != null) view.onAccept(res) else view.onRequestError(msg)
        }
    }

    fun videoCallRefuse(roomName: String) {
        LiveKitModel.getInstance().videoCallRefuse(roomName, result { view.onRefuse() })
    }

    fun videoCallCancel(roomName: String?) {
        LiveKitModel.getInstance().videoCallCancel(roomName, result { view.onCancel() })
    }

    /**
     * Builds a listener whose success runs the given action and whose failure calls
     * onRequestError. refuse and cancel share it.
     */
    private fun result(onSuccess: () -> Unit) = object : IRequestResultListener<CommonResponse> {
        override fun onSuccess(result: CommonResponse?) = onSuccess()

        override fun onFail(code: Int, msg: String?) = view.onRequestError(msg)
    }
}
