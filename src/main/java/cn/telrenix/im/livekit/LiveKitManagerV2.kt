/*
 * Keeps the state of one LiveKit call for the whole process and runs it from start to end:
 * building the room, showing the incoming-call banner, shrinking the call to a floating window and
 * back, and tearing it down. The two create methods build the Room only while room is null and
 * store the channel fields. The banner and openLiveActivityFromFloat later copy these fields into
 * activity intents. reduce picks the video or audio float by callType, amplify removes the floats
 * and detaches the float renderer, and exitCalling disconnects and releases the room and resets
 * every field to its idle value.
 */
package cn.telrenix.im.livekit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.telrenix.im.livekit.services.AcceptRes
import cn.telrenix.im.livekit.services.CreateRoomRes
import cn.telrenix.im.livekit.services.LiveKitForegroundService
import cn.telrenix.im.livekit.services.LiveKitModel

import com.chat.base.config.WKConstants
import com.chat.base.endpoint.EndpointManager
import com.chat.base.glide.GlideUtils
import com.chat.base.net.IRequestResultListener
import com.chat.base.net.entity.CommonResponse
import com.chat.base.utils.ActManagerUtils
import com.chat.base.utils.WKLogUtils
import com.chat.base.utils.singleclick.SingleClickUtil
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.FxScopeType
import com.petterp.floatingx.assist.helper.FxAppHelper
import com.petterp.floatingx.listener.control.IFxAppControl
import com.xinbida.wukongim.utils.DateUtils
import com.xinbida.wukongim.utils.WKLoggerUtils

import io.livekit.android.AudioOptions
import io.livekit.android.AudioType
import io.livekit.android.LiveKit
import io.livekit.android.LiveKitOverrides
import io.livekit.android.RoomOptions
import io.livekit.android.audio.AudioSwitchHandler
import io.livekit.android.renderer.SurfaceViewRenderer
import io.livekit.android.room.Room
import io.livekit.android.room.participant.AudioTrackPublishDefaults
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.participant.RemoteParticipant
import io.livekit.android.room.participant.VideoTrackPublishDefaults
import io.livekit.android.room.track.CameraPosition
import io.livekit.android.room.track.LocalAudioTrackOptions
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.LocalVideoTrackOptions
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoPreset169
import io.livekit.android.room.track.VideoTrack
import io.livekit.audio.krisp.KrispAudioProcessor

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * All call state lives in plain mutable fields on one shared instance, so any screen that reaches
 * getInstance sees and changes the same call.
 */
class LiveKitManagerV2 {

    companion object {
        private var instance: LiveKitManagerV2? = null
        /**
         * Builds the instance on the first call and hands back that same object on every later
         * call for the life of the process.
         */
        fun getInstance(): LiveKitManagerV2 {
            if (instance == null) {
                instance = LiveKitManagerV2()
            }
            return instance!!
        }
    }

    /**
     * A null room means no call is set up: the create methods build a room only when it is null,
     * and exitCalling sets it back to null.
     */
    var room: Room? = null
    /**
     * roomName is assigned only by createAcceptVideoRoom and exitCalling;
     * openLiveActivityFromFloat reads it only when acceptConfig is non-null.
     */
    lateinit var roomName: String
    /**
     * Reading these lateinit fields before a create method or exitCalling has assigned them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var channelName: String
    lateinit var channelId: String
    var channelType: Byte = 0
    /**
     * Every branch here treats 1 as video and any other value as audio; the banner also checks for
     * 2 to switch its text and accept icon to audio.
     */
    var callType: Int = 0
    var roomConfig: CreateRoomRes? = null
    /**
     * A non-null acceptConfig makes openLiveActivityFromFloat reopen the receiving activity
     * instead of the calling one.
     */
    var acceptConfig: AcceptRes? = null
    var callState = CallCommon.DZCallState.IDLE
    /**
     * FloatingX tags; showVideoReduceFloat looks its window up again by POP_TAG_VIDEO_FLOAT after
     * installing it.
     */
    val POP_TAG_VIDEO_FLOAT = "pop_float_video_render"
    val POP_TAG_AUDIO_FLOAT = "pop_float_audio"
    val POP_TAG_VIDEO_CALLING_NOTIFY = "pop_video_calling_notify"
    var notifyControl: IFxAppControl? = null
    var floatControl: IFxAppControl? = null
    var floatRender: SurfaceViewRenderer? = null
    var floatWindowView: ViewGroup? = null
    /**
     * Epoch milliseconds when the call started; while it is 0 the duration timer skips every tick,
     * so the float text stays unchanged.
     */
    var startTimeMillis: Long = 0L
    var isReduced: Boolean = false
    /**
     * Set by showVideoReduceFloat and cancelled in exitCalling, which stops a renderer attach that
     * is still pending.
     */
    var coroutineScope: CoroutineScope? = null
    var flashDurationTimer: Timer? = null


    var krispAudioProcessor: KrispAudioProcessor? = null
    /**
     * Loads the noise processor on an IO thread and returns at once, so a room built before
     * loading ends gets no capture post-processing.
     */
    fun init(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            krispAudioProcessor = KrispAudioProcessor.getInstance(context)
            WKLoggerUtils.getInstance().d("alexm  krisp 降噪 krispAudioProcessor 初始化完成")
        }
    }

    /**
     * If a room already exists it is returned as it is and the options for newcallType are not
     * applied; only the channel fields are overwritten. For example, with an audio room already
     * built, a call with newcallType 1 returns that audio room but sets callType to 1.
     */
    fun createVideoRoom(
        context: Context,
        newchannelName: String,
        newchannelId: String,
        newchannelType: Byte,
        newcallType: Int
    ): Room? {
        if (room == null) {
            val roomOptions =
                if (newcallType == 1) getVideoRoomOptions() else getAudioRoomOptions()
            // Passing an AudioSwitchHandler as the audio handler is what lets flipAudioDevice cast
            // room.audioHandler to that type.
            room = LiveKit.create(
                context, roomOptions,
                overrides = LiveKitOverrides(
                    audioOptions = AudioOptions(
                        AudioType.CallAudioType(),
                        AudioSwitchHandler(context)
                    )
                )
            )
            // Attaches the processor to the captured audio only if init has already finished
            // loading it.
            if (krispAudioProcessor != null) {
                room!!.audioProcessingController.setCapturePostProcessing(krispAudioProcessor)
                WKLoggerUtils.getInstance().d("alexm 已经添加 krisp 降噪")
            }
        }
        this.channelName = newchannelName
        this.channelId = newchannelId
        this.channelType = newchannelType
        this.callType = newcallType
        return room
    }

    /**
     * Same as createVideoRoom, and it also records roomName, which marks the receiving side when
     * the call is later reopened from a float.
     */
    fun createAcceptVideoRoom(
        context: Context,
        newroomName: String,
        newchannelName: String,
        newchannelId: String,
        newchannelType: Byte,
        newcallType: Int
    ): Room? {
        if (room == null) {
            val roomOptions =
                if (newcallType == 1) getVideoRoomOptions() else getAudioRoomOptions()
            room = LiveKit.create(
                context, roomOptions,
                overrides = LiveKitOverrides(
                    audioOptions = AudioOptions(
                        AudioType.CallAudioType(),
                        AudioSwitchHandler(context)
                    )
                )
            )
            if (krispAudioProcessor != null) {
                room!!.audioProcessingController.setCapturePostProcessing(krispAudioProcessor)
                WKLoggerUtils.getInstance().d("alexm 已经添加 krisp 降噪")
            }
        }
        this.roomName = newroomName
        this.channelName = newchannelName
        this.channelId = newchannelId
        this.channelType = newchannelType
        this.callType = newcallType
        return room
    }

    /**
     * Works from its parameters, not from the manager's channel fields, so it can show a call
     * before any room has been created.
     */
    fun showVideoCallingNotification(
        context: Context,
        roomName: String?,
        channelName: String?,
        channelId: String,
        channelType: Byte,
        callType: Int
    ) {
        val builder = FxAppHelper.builder()
            .setContext(context)
            .setLayout(R.layout.noti_video_calling)
            .setScopeType(FxScopeType.APP)
            .setTag(POP_TAG_VIDEO_CALLING_NOTIFY)
            .setGravity(FxGravity.TOP_OR_CENTER)
            .setManagerParams(FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            .setEnableSafeArea(true)
        // App-scoped, so the banner stays on top across activities until it is cancelled or
        // FloatingX.uninstallAll runs.
        notifyControl = FloatingX.install(builder.build())
        notifyControl?.show()
        val floatWindowView = notifyControl?.getView() as ViewGroup
        floatWindowView.findViewById<TextView>(R.id.tvName).setText(channelName)
        // Only callType 2 changes the description and the accept icon; any other value keeps the
        // layout's defaults.
        if (callType == 2) {
            floatWindowView.findViewById<TextView>(R.id.tvDesc).setText("邀请你语音通话:")
            floatWindowView.findViewById<ImageView>(R.id.ivCallAccept)
                .setImageResource(R.mipmap.audio_call_accept)
        }
        val iv = floatWindowView.findViewById<ImageView>(R.id.ivAvatar)
        // The avatar URL is built from channelId and channelType, so the picture matches the
        // caller's channel.
        GlideUtils.getInstance().showImgAsBitmap(context, WKConstants.getAvatarURL(channelId, channelType), iv)
        // Tapping the banner body and tapping accept both open the receiving screen with hasAccept
        // true, clear isReduced and close the banner.
        SingleClickUtil.onSingleClick(
            floatWindowView.findViewById<LinearLayout>(R.id.llyTouch),
            View.OnClickListener {
                val intent = Intent()
                intent.putExtra("channelId", channelId)
                intent.putExtra("channelName", channelName)
                intent.putExtra("channelType", channelType)
                intent.putExtra("callType", callType)
                intent.putExtra("roomName", roomName)
                intent.putExtra("hasAccept", true)
                val currentActivity = ActManagerUtils.getInstance().getCurrentActivity()
                intent.setClass(currentActivity, LiveVideoReceivingActivity::class.java)
                currentActivity.startActivity(intent)
                currentActivity.overridePendingTransition(R.anim.top_in, R.anim.fade_out)
                isReduced = false
                notifyControl?.cancel()
            }
        )
        SingleClickUtil.onSingleClick(
            floatWindowView.findViewById<ImageView>(R.id.ivCallRefuse),
            View.OnClickListener {
                // The refuse request's result is ignored; exitCalling runs right away without
                // waiting for the reply.
                LiveKitModel.getInstance().videoCallRefuse(
                    roomName,
                    object : IRequestResultListener<CommonResponse> {
                        override fun onSuccess(result: CommonResponse?) {

                        }

                        override fun onFail(code: Int, msg: String?) {

                        }
                    })
                exitCalling(context)
            }
        )
        SingleClickUtil.onSingleClick(
            floatWindowView.findViewById<ImageView>(R.id.ivCallAccept),
            View.OnClickListener {
                val intent = Intent()
                intent.putExtra("channelId", channelId)
                intent.putExtra("channelName", channelName)
                intent.putExtra("channelType", channelType)
                intent.putExtra("callType", callType)
                intent.putExtra("roomName", roomName)
                intent.putExtra("hasAccept", true)
                val currentActivity = ActManagerUtils.getInstance().getCurrentActivity()
                intent.setClass(currentActivity, LiveVideoReceivingActivity::class.java)
                currentActivity.startActivity(intent)
                currentActivity.overridePendingTransition(R.anim.top_in, R.anim.fade_out)
                isReduced = false
                notifyControl?.cancel()
            }
        )
    }

    /**
     * Also drops the control reference, so the next banner starts from a fresh install.
     */
    fun dismissNotify() {
        notifyControl?.cancel()
        notifyControl = null
    }

    /**
     * Returns null when no camera publication exists or when its track is not a VideoTrack yet,
     * for example before it is subscribed.
     */
    fun getVideoTrack(participant: Participant):VideoTrack? {
        val videoTrack = participant.getTrackPublication(Track.Source.CAMERA)?.track
        return if (videoTrack is VideoTrack) videoTrack else null
    }
    /**
     * From API 26 (O) onward a background start must go through startForegroundService, and the
     * service then has to call startForeground soon after.
     */
    fun startKeepLiveService(context: Context){
        val intent = Intent(context, LiveKitForegroundService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    fun stopKeepService(context: Context){
        val intent = Intent(context, LiveKitForegroundService::class.java)
        context.stopService(intent)
    }

    fun reduce() {
        // If the application context is gone, nothing happens and isReduced stays unchanged.
        val context = GGVideoApplication.getInstance().mContext.get() ?: return
        // isReduced is set even when there is no room and no float is shown.
        isReduced = true
        // With no room, only the flag is set and no float is shown.
        if (room != null) {
            if(callType == 1){
                showVideoReduceFloat(context)
            }else{
                showAudioReduceFloat(context)
            }
        }
    }

    /**
     * 小窗口--视频
     * 不加锁注意
     */
    fun showVideoReduceFloat(context: Context) {
        // Shows the local participant's camera in the float. initVideoRenderer must run before the
        // renderer is added to the track, so both calls stay in this order inside the coroutine.
        val builder = FxAppHelper.builder()
            .setContext(context)
            .setLayout(R.layout.pop_float_video)
            .setScopeType(FxScopeType.APP)
            .setTag(POP_TAG_VIDEO_FLOAT)
            .setGravity(FxGravity.RIGHT_OR_TOP)
        floatControl = FloatingX.install(builder.build())
        floatControl?.show()
        // The view is read through the tag lookup, not through floatControl, which holds the same
        // installed window.
        floatWindowView = FloatingX.control(POP_TAG_VIDEO_FLOAT).getView() as ViewGroup
        val mineRender = floatWindowView?.findViewById<SurfaceViewRenderer>(R.id.mineRender)
        this.floatRender = mineRender
        mineRender?.setClipToOutline(true)
        // Runs on Main because renderer and view calls have to happen on the UI thread.
        coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        coroutineScope?.launch {
            // With no local camera track the renderer is set up but gets no frames, so the float
            // stays blank.
            val videoTrack = getVideoTrack(room!!.localParticipant)
            room!!.initVideoRenderer(floatRender!!)
            // Clear the current image, if any.
            floatRender!!.clearImage()
            videoTrack?.addRenderer(floatRender!!)
        }
        floatWindowView?.setOnClickListener(View.OnClickListener {
            openLiveActivityFromFloat(ActManagerUtils.getInstance().getCurrentActivity())
        })
    }

    /**
     * Shows the elapsed call time instead of video; the text updates once a second while
     * startTimeMillis is non-zero.
     */
    fun showAudioReduceFloat(context: Context) {
        val builder = FxAppHelper.builder()
            .setContext(context)
            .setLayout(R.layout.pop_float_audio)
            .setScopeType(FxScopeType.APP)
            .setTag(POP_TAG_AUDIO_FLOAT)
            .setGravity(FxGravity.RIGHT_OR_TOP)
        floatControl = FloatingX.install(builder.build())
        floatControl?.show()
        floatWindowView = floatControl?.getView() as ViewGroup
        val tvAudioSmall = floatWindowView?.findViewById<TextView>(R.id.tvAudioSmall)
        // The Timer calls back on its own thread, so each tick launches onto Main before it
        // touches the TextView.
        this.startFlashDurationText { formatted ->
            CoroutineScope(Dispatchers.Main).launch {
                if (tvAudioSmall != null) {
                    tvAudioSmall.setText(formatted)
                }
            }
        }
        floatWindowView?.setOnClickListener(View.OnClickListener {
            openLiveActivityFromFloat(ActManagerUtils.getInstance().getCurrentActivity())
        })
    }

    /**
     * Does nothing with a null activity. After hiding the keyboard it waits 160 ms before it tears
     * down the float and starts the full-screen activity.
     */
    private fun openLiveActivityFromFloat(currentActivity: Activity?){
        if(currentActivity == null)return
        GGVideoApplication.hideKeyBoard(currentActivity)
        currentActivity.window?.decorView?.postDelayed(Runnable {
            // amplify removes the float and clears isReduced before the full screen activity
            // starts.
            amplify()
            val intent = Intent()
            intent.putExtra("channelId", channelId)
            intent.putExtra("channelName", channelName)
            intent.putExtra("channelType", channelType)
            intent.putExtra("callType", callType)
            // roomName is passed only for the receiving activity, which is the only path where
            // createAcceptVideoRoom set it.
            if(acceptConfig != null){
                intent.putExtra("roomName", roomName)
                intent.setClass(
                    currentActivity,
                    LiveVideoReceivingActivity::class.java
                )
            }else{
                intent.setClass(
                    currentActivity,
                    LiveVideoCallingActivity::class.java
                )
            }

            currentActivity.startActivity(intent)
            currentActivity.overridePendingTransition(
                R.anim.top_in,
                R.anim.fade_out
            )
            // Sends the chat_keyboard_dismiss endpoint event with no argument after the new
            // activity starts.
            EndpointManager.getInstance().invoke("chat_keyboard_dismiss", null)
        }, 160L)
    }

    /**
     * Returns the first remote participant in the map's iteration order, or null if there is none;
     * room must be non-null or the !! throws.
     */
    fun getTargetParticipant(): Participant?{
        val remoteParticipants: Collection<RemoteParticipant> =
            room!!.remoteParticipants.values
        return if (remoteParticipants.isNotEmpty()) remoteParticipants.elementAt(0) else null
    }

    fun amplify() {
        // Only video calls have a float renderer attached to the local camera track, so the detach
        // runs only when callType is 1.
        if(room != null && callType == 1){
            val remoteParticipants: Collection<RemoteParticipant> =
                room!!.remoteParticipants.values
            WKLogUtils.d("alexm ---remoteParticipants size  " + remoteParticipants.size)
            val localTrack = getVideoTrack(room!!.localParticipant)
            if(floatRender != null && localTrack != null){
                // The float renderer is detached from the local camera track that
                // showVideoReduceFloat drew on, so it stops getting frames once the float is dropped.
                localTrack.removeRenderer(floatRender!!)
            }
        }
        stopFlashDurationText()
        floatControl?.cancel()
        // Removes every installed FloatingX window, not just floatControl, so an open banner goes
        // away as well.
        FloatingX.uninstallAll()
        floatControl = null
        floatWindowView = null
        floatRender = null
        isReduced = false
    }

    /**
     * The coroutine scope is cancelled before room is set to null, because a pending attach
     * dereferences room with !! and would throw afterwards.
     */
    fun exitCalling(context: Context) {
        coroutineScope?.cancel()
        stopFlashDurationText()
        if (room != null) {
            // Disconnects from the server first, then releases the room's local resources.
            room?.disconnect()
            room?.release()
            room = null
            // startTimeMillis is reset only when a room existed; with no room it keeps its value.
            startTimeMillis = 0
        }
        floatControl?.cancel()
        FloatingX.uninstallAll()
        floatRender = null
        floatControl = null
        GGVideoApplication.getInstance().stopRinging()
        stopKeepService(context)
        // The lateinit strings are set to empty values, not left unset, so reads after a call has
        // ended do not throw.
        this.roomName = ""
        this.channelName = ""
        this.channelId = ""
        this.channelType = 0
        this.callType = 0
        this.roomConfig = null
        this.acceptConfig = null
        this.isReduced = false
        this.callState = CallCommon.DZCallState.IDLE
    }

    /**
     * Timer.schedule with a delay and a period ticks once right away and then about every 1000 ms
     * with fixed delay. For example, with startTimeMillis 65,500 ms in the past, toSeconds gives
     * 65 and formatDuration(65) is passed to callBack unless it is empty.
     */
    fun startFlashDurationText(callBack: (String) -> Unit) {
        // Cancels any earlier timer first, so only one ticks at a time and the last callback wins.
        stopFlashDurationText()
        flashDurationTimer = Timer()
        flashDurationTimer!!.schedule(object : TimerTask() {
            override fun run() {
                if (startTimeMillis > 0) {
                    val elapsedMillis = System.currentTimeMillis() - startTimeMillis
                    val formatted = DateUtils.formatDuration(
                        TimeUnit.MILLISECONDS.toSeconds(elapsedMillis)
                    )
                    if (!TextUtils.isEmpty(formatted)) {
                        callBack(formatted)
                    }
                }
            }

        }, 0L, 1000L)
    }

    fun stopFlashDurationText() {
        if (flashDurationTimer != null) {
            flashDurationTimer!!.cancel()
            flashDurationTimer = null
        }
    }

    /**
     * Switches FRONT to BACK and BACK to FRONT; any other position passes null to switchCamera.
     * Does nothing when the camera track is missing or is not a LocalVideoTrack.
     */
    fun flipCamera(room: Room) {
        //切换摄像头
        room.localParticipant.getTrackPublication(Track.Source.CAMERA)?.track.let {
            if (it is LocalVideoTrack) it else null
        }?.let {
            val position = it.options.position
            it.switchCamera(
                position = when (position) {
                    CameraPosition.FRONT -> CameraPosition.BACK
                    CameraPosition.BACK -> CameraPosition.FRONT
                    else -> null
                }
            )
        }
    }

    /**
     * Toggles by device name: Speakerphone switches to Earpiece, and any other selection,
     * including none, tries Speakerphone. If the target device is not available, the selection
     * stays as it was. Returns the name selected afterwards.
     */
    fun flipAudioDevice(room: Room):String?{
        // Throws ClassCastException unless the room's audio handler is an AudioSwitchHandler, as
        // the create methods set up.
        val audioSwitchHandler = room.audioHandler as AudioSwitchHandler
        val availableDevices = audioSwitchHandler.availableAudioDevices
        val selectedDevice = audioSwitchHandler.selectedAudioDevice
        WKLogUtils.d("alexm ---- flipAudioDevice --selectedAudioDevice ${selectedDevice?.name}")
        if(selectedDevice?.name == "Speakerphone"){
            availableDevices.firstOrNull { it.name == "Earpiece" }?.let { audioSwitchHandler.selectDevice(it) }
        }else{
            availableDevices.firstOrNull { it.name == "Speakerphone" }?.let { audioSwitchHandler.selectDevice(it) }
        }
        return audioSwitchHandler.selectedAudioDevice?.name
    }

    /**
     * Capture uses the front camera at the 720p 16:9 preset and publishing uses the same preset's
     * encoding, with all five audio processing flags on.
     */
    fun getVideoRoomOptions(): RoomOptions{
        return RoomOptions(
            audioTrackCaptureDefaults = LocalAudioTrackOptions(
                autoGainControl = true,
                echoCancellation = true,
                noiseSuppression = true,
                highPassFilter = true,
                typingNoiseDetection = true
            ),
            videoTrackCaptureDefaults = LocalVideoTrackOptions(
                deviceId = "",
                position = CameraPosition.FRONT,
                captureParams = VideoPreset169.H720.capture,
            ),
            audioTrackPublishDefaults = AudioTrackPublishDefaults(
                20000,
                true,
            ),
            videoTrackPublishDefaults = VideoTrackPublishDefaults(
                VideoPreset169.H720.encoding,
            ),
        )
    }

    /**
     * Audio-only variant: it sets no video capture or publish defaults, so the library defaults
     * apply if video is ever published.
     */
    fun getAudioRoomOptions(): RoomOptions{
        return RoomOptions(
            audioTrackCaptureDefaults = LocalAudioTrackOptions(
                autoGainControl = true,
                echoCancellation = true,
                noiseSuppression = true,
                highPassFilter = true,
                typingNoiseDetection = true
            ),
            audioTrackPublishDefaults = AudioTrackPublishDefaults(
                20000,
                true,
            ),
        )
    }

}
