/*
 * Callbacks through which a call screen hears the results of LiveKitPresenter's server requests.
 */
package cn.telrenix.im.livekit.services

interface ILiveKitContract {
    interface ILiveView {
        fun onCreateRoom(roomRes: CreateRoomRes?)

        fun onAccept(acceptRes: AcceptRes)

        fun onRefuse()

        fun onCancel()

        fun onRequestError(msg: String?)
    }
}
