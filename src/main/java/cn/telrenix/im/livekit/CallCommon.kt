package cn.telrenix.im.livekit

object CallCommon {
    /**
     * Where a call is: until CALLING the other side has not joined.
     */
    enum class DZCallState {
        /**
         * The manager's callState becomes CALLING when onLiving runs.
         */
        IDLE, CALLING
    }
}
