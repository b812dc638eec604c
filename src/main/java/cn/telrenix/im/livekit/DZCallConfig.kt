package cn.telrenix.im.livekit

/**
 * The user's last microphone, camera and speaker choices, applied to the next call's room.
 */
object DZCallConfig {
    /**
     * In memory for the whole process only, and all three start enabled.
     */
    var isMicrophoneEnabled: Boolean = true
    var isCameraEnabled: Boolean = true
    var isSpeakerphoneEnabled: Boolean = true
}
