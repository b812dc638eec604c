/*
 * Runs the screen of a one-to-one LiveKit call, as video when callType is 1 or as audio when it is
 * 2. After the microphone and camera permissions are granted, it either builds a new room through
 * LiveKitManagerV2 or reattaches to the room the manager still holds. Room events from
 * collectEvents drive the call state, the remote renderer and the exit. The local and remote
 * cameras are routed between the full-screen targetRender and a floating mineRender, and showModal
 * records which way round they are, so every attach, swap and release reads it.
 */
package cn.telrenix.im.livekit

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import cn.telrenix.im.livekit.databinding.ActLiveVideoCallingBinding
import cn.telrenix.im.livekit.services.LiveKitModel
import com.chat.base.base.WKBaseActivity
import com.chat.base.config.WKApiConfig
import com.chat.base.config.WKConstants
import com.chat.base.endpoint.EndpointManager
import com.chat.base.glide.GlideUtils
import com.chat.base.net.IRequestResultListener
import com.chat.base.net.entity.CommonResponse
import com.chat.base.utils.AndroidUtilities
import com.chat.base.utils.WKLogUtils
import com.chat.base.utils.singleclick.SingleClickUtil
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.FxScopeType
import com.petterp.floatingx.assist.helper.FxAppHelper
import com.petterp.floatingx.listener.control.IFxAppControl
import com.twilio.audioswitch.AudioDevice
import io.livekit.android.audio.AudioSwitchHandler
import io.livekit.android.events.RoomEvent
import io.livekit.android.renderer.SurfaceViewRenderer
import io.livekit.android.room.Room
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoTrack
import io.livekit.android.util.flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LiveVideoCallingActivity : WKBaseActivity<ActLiveVideoCallingBinding>() {
    /**
     * Filled in initData from the intent extras on a new call, or from LiveKitManagerV2 when a
     * room already exists. getStringExtra(...).toString() turns a missing extra into the text
     * "null" rather than throwing.
     */
    lateinit var channelId: String
    lateinit var channelName: String
    /**
     * Defaults to 0 when the intent carries no channelType; the avatar URL in initAudioView is
     * built from it together with channelId.
     */
    var channelType: Byte = 0
    /**
     * Null until the manager creates or hands back a room; exitCalling releases it and sets it
     * back to null.
     */
    var room: Room? = null
    /**
     * 1 selects the video branches and 2 the audio branches below; a new call without the extra
     * falls back to 1.
     */
    var callType: Int = 0
    /**
     * lateinit, so any handler that reads it before it is set would throw; syncActionStatus
     * assigns it from room when it is still unset.
     */
    lateinit var localParticipant: LocalParticipant
    /**
     * Set by initTargetRender; its identity is compared as text against event participants to
     * decide whether this screen closes or the call ends.
     */
    var targetParticipant: Participant? = null
    /**
     * The remote camera track currently bound to a renderer. Null means none is bound, which is
     * what lets initTargetRender and the stream-state handler bind a new one.
     */
    private var targetVideoTrack: VideoTrack? = null

    /**
     * Renderer inside the floating window, looked up by initFloatWindow; null until that window
     * exists and again after releaseRender.
     */
    var mineRender: SurfaceViewRenderer? = null
    /**
     * Local camera track, kept so a tap on the floating window can move it between the two
     * renderers.
     */
    var mineVideoTrack: LocalVideoTrack? = null
    /**
     * Every attach and detach path branches on this value: with 0 the remote track feeds
     * targetRender and the local track feeds mineRender, and with 1 the two are swapped.
     */
    var showModal = 0 // 0  主屏幕显示视频 1 主屏幕显示自己


    /**
     * Non-null once the floating window is installed, which makes initFloatWindow return early;
     * releaseRender cancels the window but keeps this reference.
     */
    var smallControl: IFxAppControl? = null
    val float_tag_video_mine = "pop_live_call_float_render"

    override
    /**
     * The window flags are set before the layout is inflated, so the screen stays on and full
     * screen for the whole call; onDestroy clears the keep-screen-on flag.
     */
    fun getViewBinding(): ActLiveVideoCallingBinding {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        return ActLiveVideoCallingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EndpointManager.getInstance().invoke("chat_keyboard_dismiss", null) // 关闭键盘
    }

    override fun applyWindowInsets() {
        // Read once, so each insets pass adds the navigation bar to the same base instead of
        // stacking; for example, a 16px base and a 48px bar give 64px on every pass.
        val initialBottomPadding = wkVBinding.llyBtnsContainer.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(wkVBinding.root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            wkVBinding.llyBtnsContainer.setPadding(
                wkVBinding.llyBtnsContainer.paddingLeft,
                wkVBinding.llyBtnsContainer.paddingTop,
                wkVBinding.llyBtnsContainer.paddingRight,
                initialBottomPadding + bars.bottom
            )
            // Returning the insets unchanged lets child views still receive them.
            insets
        }
        // Requests an insets pass right away, so the padding also applies if the first dispatch
        // happened before the listener was set.
        ViewCompat.requestApplyInsets(wkVBinding.root)
    }

    /**
     * A non-null manager room means this screen is being reopened on a running call, so its values
     * are taken from the manager instead of the intent.
     */
    override fun initData() {
        if (LiveKitManagerV2.getInstance().room == null) {
            channelName = intent.getStringExtra("channelName").toString()
            channelId = intent.getStringExtra("channelId").toString()
            channelType = intent.getByteExtra("channelType", 0)
            callType = intent.getIntExtra("callType", 1)
        } else {
            room = LiveKitManagerV2.getInstance().room
            channelType = LiveKitManagerV2.getInstance().channelType
            channelId = LiveKitManagerV2.getInstance().channelId
            channelName = LiveKitManagerV2.getInstance().channelName
            callType = LiveKitManagerV2.getInstance().callType
            // The room already exists here, so the mic, camera and speaker buttons are drawn from
            // the live state before any permission prompt.
            syncActionStatus()
        }
        if (callType == 2) {
            // Runs before the permission check, so the audio layout is shown even while
            // permissions are still being asked for.
            initAudioView()
        }
        // Everything in this block runs only once RECORD_AUDIO and CAMERA are granted; a denial
        // shows a toast and nothing more happens.
        requestNeededPermissions {
            if (LiveKitManagerV2.getInstance().room == null) {
                room = LiveKitManagerV2.getInstance().createVideoRoom(
                    applicationContext,
                    channelName,
                    channelId,
                    channelType,
                    callType
                )
                // Cached right after creation, because the click handlers read localParticipant
                // and would throw if it were still unset.
                localParticipant = room!!.localParticipant
                CreateRoomTask(this).run()
                lifecycleScope.launch {
                    // Restores the mic and camera switches from the choices saved in DZCallConfig
                    // by the toggle buttons.
                    localParticipant.setMicrophoneEnabled(DZCallConfig.isMicrophoneEnabled)
                    localParticipant.setCameraEnabled(DZCallConfig.isCameraEnabled)
                    // Routes audio to the speakerphone by default for a new call.
                    setAudioSpeakerphone(room)
                    syncActionStatus()
                    if (callType == 1) { // 视频通话
                        // Shows the video to a specific widget
                        // Requires the track and a VideoSink
                        localParticipant.videoTrackPublications.apply {
                            WKLogUtils.d("guoxc  视频发布。。。")
                            // Only the CAMERA publication is taken, and only once: a non-null
                            // mineVideoTrack means it is already bound.
                            if (size > 0 && mineVideoTrack == null) {
                                (find { p -> p.first.source == Track.Source.CAMERA }?.second as? LocalVideoTrack)?.let { v ->
                                    mineVideoTrack = v
                                    // With showModal 0 the local camera goes to mineRender, which
                                    // is only present if initFloatWindow has already run;
                                    // otherwise it goes to the main targetRender.
                                    if (showModal == 0) {
                                        v.let { localCameraTrack ->
                                            mineRender?.let {
                                                it.setZOrderMediaOverlay(true)
                                                localCameraTrack.addRenderer(it)
                                            }
                                        }
                                    } else {
                                        v.let { localCameraTrack ->
                                            mineRender?.let {
                                                it.setZOrderMediaOverlay(true)
                                                localCameraTrack.addRenderer(wkVBinding.targetRender)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Renderer setup runs on the main thread right after the room is created; the
                // events are collected once the server's room is ready (CreateRoomListener).
                lifecycleScope.launch {
                    room!!.initVideoRenderer(wkVBinding.targetRender)
                }
            } else {
                WKLogUtils.d("guoxc   第二次启动..........")
                // Reattach path: the existing room is reused, so event collection starts here at
                // once.
                collectEvents()
                lifecycleScope.launch {
                    syncActionStatus()
                }
                LiveKitManagerV2.getInstance().startKeepLiveService(applicationContext)

                if (callType == 1) { // 视频通话
                    try {
                        room?.initVideoRenderer(wkVBinding.targetRender)
                        // Binds the remote camera again from the participant the manager reports;
                        // initTargetRender returns at once if a remote track is still bound.
                        initTargetRender(LiveKitManagerV2.getInstance().getTargetParticipant())
                        lifecycleScope.launch {
                            setAudioSpeakerphone(room)
                            // The state is drawn now and again 120 ms later, so the buttons also
                            // catch changes that settle after the audio device switch.
                            syncActionStatusLater()
                            syncActionStatus()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        exitCalling()
                        finish()
                    }
                }
            }
        }
    }


    override fun initListener() {
        // Both cancel buttons, one for the video layout and one for the audio layout, hang up
        // through exitCalling.
        SingleClickUtil.onSingleClick(wkVBinding.ivBtnCancel) {
            exitCalling()
        }
        SingleClickUtil.onSingleClick(wkVBinding.ivAudioBtnCancel) {
            exitCalling()
        }
        SingleClickUtil.onSingleClick(wkVBinding.ivCoverStatus) {
            lifecycleScope.launch {
                // 切换前后摄像头
                if (localParticipant.isCameraEnabled) {
                    // Acts only while the camera is on; each local video track asks its capturer
                    // to switch.
                    localParticipant.videoTrackPublications.forEach { p ->
                        (p.second as? LocalVideoTrack)?.switchCamera()
                    }
                }
            }
        }

        SingleClickUtil.onSingleClick(wkVBinding.ivScope) {
            // Detaches the renderers and calls the manager's reduce before finish; isReduced is
            // not set on this path, so onDestroy acts on whatever value it already holds.
            releaseRender()
            LiveKitManagerV2.getInstance().reduce()
            finish()
        }
        SingleClickUtil.onSingleClick(wkVBinding.ivMicStatus) {
            lifecycleScope.launch {
                // Toggles from the live participant state rather than the saved flag, then stores
                // the new value in DZCallConfig for the next room.
                val enabled = localParticipant.isMicrophoneEnabled
                localParticipant.setMicrophoneEnabled(!enabled)
                DZCallConfig.isMicrophoneEnabled = !enabled
                // The delayed redraw catches the case where the immediate read still reports the
                // old mic state.
                syncActionStatusLater()
                syncActionStatus()
            }
        }

        SingleClickUtil.onSingleClick(wkVBinding.ivSpeakerStatus) {
            // Without a room there is no audio handler to switch, so the tap is ignored.
            if (room == null) {
                return@onSingleClick
            }
            lifecycleScope.launch {
                // Selects the speakerphone, or the earpiece when the speakerphone is already on.
                val audioHandler = room?.audioHandler as? AudioSwitchHandler ?: return@launch
                val speakerOn = audioHandler.selectedAudioDevice is AudioDevice.Speakerphone
                // Picks the earpiece when the speaker is on, and the speaker otherwise; if the
                // wanted device is not listed, nothing is selected and the saved flag stays as it
                // was.
                val newSpeaker =
                    audioHandler.availableAudioDevices
                        .find { if (speakerOn) it is AudioDevice.Earpiece else it is AudioDevice.Speakerphone }

                newSpeaker?.let {
                    audioHandler.selectDevice(it)
                    DZCallConfig.isSpeakerphoneEnabled = newSpeaker is AudioDevice.Speakerphone // 是否扬声器
                }
                syncActionStatus()
            }
        }
        SingleClickUtil.onSingleClick(wkVBinding.ivCameraStatus) {
            lifecycleScope.launch {
                // Same toggle pattern as the mic: read the live state, flip it, and save it in
                // DZCallConfig.
                val enabled = localParticipant.isCameraEnabled
                localParticipant.setCameraEnabled(!enabled)
                DZCallConfig.isCameraEnabled = !enabled
                syncActionStatus()
            }
        }

        wkVBinding.llyFullTouch.setOnTouchListener { view, event ->
            WKLogUtils.d("guoxc --llyFullTouch--OnTouch  action: ${event.action}")
            // Each finger-down toggles the button panel; INVISIBLE keeps its space, so the layout
            // does not shift.
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (wkVBinding.llyBtnsContainer.visibility == View.VISIBLE) {
                    wkVBinding.llyBtnsContainer.visibility = View.INVISIBLE
                } else {
                    wkVBinding.llyBtnsContainer.visibility = View.VISIBLE
                }
            }
            // Returns the view's own onTouchEvent result, so its normal handling still decides
            // whether the gesture is consumed.
            view.onTouchEvent(event)
        }
    }

    /**
     * Installs the app-wide floating window only once. When first is true, the local and remote
     * tracks are bound to match showModal; otherwise only the renderer is looked up.
     */
    fun initFloatWindow(first: Boolean) {
        if (smallControl != null) {
            return
        }
        smallControl = FloatingX.install(
            FxAppHelper.builder()
                .setContext(applicationContext)
                .setLayout(R.layout.pop_float_video)
                .setScopeType(FxScopeType.APP)
                .setTag(float_tag_video_mine)
                .setGravity(FxGravity.RIGHT_OR_TOP)
                .build()
        )
        smallControl?.show()
        (smallControl?.getView() as ViewGroup).let {
            mineRender = it.findViewById<SurfaceViewRenderer>(R.id.mineRender)
            mineRender?.let {
                // Clips the video to the view's outline.
                it.setClipToOutline(true)
            }
            lifecycleScope.launch {
                if (first) {
                    if (showModal == 0) {
                        localParticipant.videoTrackPublications.apply {
                            // The size check and the null check on mineRender keep the find and
                            // the force-unwrap from running without a track or a floating
                            // renderer.
                            if (size > 0 && mineRender != null) {
                                (find { p -> p.first.source == Track.Source.CAMERA }?.second as? LocalVideoTrack)?.let { localCameraTrack ->
                                    localCameraTrack.addRenderer(mineRender!!) //  小窗口显示自己
                                }
                            }
                        }
                    } else {
                        localParticipant.videoTrackPublications.apply {
                            if (size > 0 && mineRender != null) {
                                (find { p -> p.first.source == Track.Source.CAMERA }?.second as? LocalVideoTrack)?.let { localCameraTrack ->
                                    localCameraTrack.addRenderer(wkVBinding.targetRender) // 主窗口显示自己
                                }
                            }
                        }
                        mineRender?.let {
                            // In mode 1 the remote stream takes the small window while the local
                            // camera takes the main one.
                            targetVideoTrack?.addRenderer(it) // 对方视频流传递到小窗口
                        }
                    }
                }
            }
            // Tapping the floating window swaps the two streams. Each track is removed from its
            // current renderer before it is added to the other, so no renderer shows both, and
            // showModal flips between 0 and 1.
            it.setOnClickListener {
                if (showModal == 0) {
                    mineVideoTrack?.removeRenderer(mineRender!!)
                    targetVideoTrack?.removeRenderer(wkVBinding.targetRender)
                    mineVideoTrack?.addRenderer(wkVBinding.targetRender) //  小窗口传递本地视频到主窗口
                    targetVideoTrack?.addRenderer(mineRender!!)  //  主窗口传递对方到小窗口

                    showModal = 1
                } else {
                    mineVideoTrack?.removeRenderer(wkVBinding.targetRender)
                    targetVideoTrack?.removeRenderer(mineRender!!)
                    mineVideoTrack?.addRenderer(mineRender!!)  //  小窗口传递本地视频到小窗口
                    targetVideoTrack?.addRenderer(wkVBinding.targetRender)  //  对方视频回到主窗口
                    showModal = 0
                }
            }
        }
    }

    /**
     * Collects room events for as long as lifecycleScope lives; exitCalling cancels that scope,
     * which also ends this collection.
     */
    fun collectEvents() {
        lifecycleScope.launch {
            room!!.events.events.collect { event ->
                when (event) {
                    is RoomEvent.TrackUnpublished -> {
                        // Screen share and camera both count as video, so losing either one from
                        // the target party closes the screen.
                        val isVideo = event.publication.source == Track.Source.SCREEN_SHARE || event.publication.source == Track.Source.CAMERA
                        WKLogUtils.d("guoxc RoomEvent.TrackUnpublished $isVideo ${targetParticipant?.identity}  ${event.participant.identity}")

                        if (isVideo) {
                            if (targetParticipant?.identity.toString() == event.participant.identity.toString()) {
                                // Closing here does not hang up directly; onDestroy does that
                                // unless the call was reduced.
                                finish()
                            }
                        }
                    }

                    is RoomEvent.Connected -> RoomEventCollector(this@LiveVideoCallingActivity).emit(event)

                    is RoomEvent.DataReceived -> {
                        WKLogUtils.d("guoxc RoomEvent.DataReceived")
                    }

                    is RoomEvent.Disconnected -> {
                        WKLogUtils.d("guoxc RoomEvent.Disconnected")
                        // A disconnected room closes the screen, and onDestroy then runs
                        // exitCalling unless isReduced is set.
                        finish()

                    }

                    is RoomEvent.ParticipantConnected -> {
                        WKLogUtils.d("guoxc RoomEvent.ParticipantConnected ${event.participant.identity}  发布:${event.participant.videoTrackPublications.size} ")
                        // A participant joining moves the call to CALLING and switches the screen
                        // to the in-call layout.
                        lifecycleScope.launch { onLiving() }
                    }

                    is RoomEvent.ParticipantDisconnected -> {
                        WKLogUtils.d("guoxc RoomEvent.ParticipantDisconnected:${targetParticipant?.identity} ${event.participant.identity}")
                        // Before CALLING, a participant leaving does not end the call here; the
                        // collect lambda just returns for this event.
                        if (LiveKitManagerV2.getInstance().callState < CallCommon.DZCallState.CALLING) {
                            return@collect
                        }
                        // Only the party bound by initTargetRender ends the call; other
                        // participants leaving are ignored.
                        if (targetParticipant?.identity.toString() == event.participant.identity.toString()) {
                            lifecycleScope.launch {
                                exitCalling()
                            }
                        }

                    }

                    is RoomEvent.ParticipantMetadataChanged -> {
                        WKLogUtils.d("guoxc RoomEvent.ParticipantMetadataChanged:${event.participant},  ${event.participant.metadata} ")
                    }

                    is RoomEvent.Reconnected -> {
                        WKLogUtils.d(
                            "guoxc RoomEvent.Reconnected:${event.room},  ${event.room.name} "
                        )
                    }

                    is RoomEvent.Reconnecting -> {
                        WKLogUtils.d(
                            "guoxc RoomEvent.Reconnecting:${event.room},  ${event.room.name} "
                        )
                    }

                    is RoomEvent.RoomMetadataChanged -> {
                        WKLogUtils.d("guoxc RoomEvent.RoomMetadataChanged:${event.room},  ${event.newMetadata} ")
                    }

                    is RoomEvent.TrackMuted -> {
                        WKLogUtils.d(
                            "guoxc RoomEvent.TrackMuted:${event.participant},  ${event.publication.muted}, ${event.publication.source.name} "
                        )
                        // The source is matched by its enum name, and only a log line follows.
                        if (event.publication.source.name == "MICROPHONE") {
                            WKLogUtils.d("guoxc RoomEvent.TrackMuted")
                        }
                    }

                    is RoomEvent.TrackSubscriptionFailed -> {
                        WKLogUtils.d("guoxc   RoomEvent.订阅失败:${event.participant.identity} sid: ${event.sid}  ")
                    }


                    is RoomEvent.TrackSubscribed -> {
                        val isCamera = event.publication.source == Track.Source.CAMERA
                        WKLogUtils.d("guoxc RoomEvent.TrackSubscribed:${event.publication.muted},   $isCamera ")
                        // Only camera subscriptions bind the main renderer; audio and screen-share
                        // subscriptions are only logged.
                        if (isCamera) {
                            // Finds the subscribing party among the room's remote participants by
                            // identity text; a null result makes initTargetRender return without
                            // doing anything.
                            initTargetRender(room?.remoteParticipants?.values?.find { p ->
                                WKLogUtils.d("guoxc TrackSubscribed: em  ${event.participant.identity}  ${p.identity} ")
                                event.participant.identity.toString() == p.identity.toString()
                            })
                        }
                    }

                    is RoomEvent.TrackUnmuted -> {
                        WKLogUtils.d(
                            "guoxc RoomEvent.TrackUnmuted:${event.participant},  ${event.publication.source} $localParticipant"
                        )
                    }

                    is RoomEvent.TrackStreamStateChanged -> {
                        WKLogUtils.d("guoxc RoomEvent.TrackStreamStateChanged:  ${event.streamState.name} , ${event.trackPublication.source} ")
                        if (event.trackPublication.source == Track.Source.CAMERA) {
                            // When the remote camera stream stops, the renderer is detached,
                            // the track let go and the view hidden; when it resumes, the track is
                            // bound again and shown.
                            if (event.streamState != Track.StreamState.ACTIVE) {
                                // 对方摄像头停止
                                targetVideoTrack?.removeRenderer(wkVBinding.targetRender)
                                // Cleared so the ACTIVE branch below binds the track again when it
                                // resumes.
                                targetVideoTrack = null
                                wkVBinding.targetRender.visibility = View.INVISIBLE
                            } else if (targetVideoTrack == null) {
                                (event.trackPublication.track as? VideoTrack)?.let { track ->
                                    targetVideoTrack = track
                                    track.addRenderer(wkVBinding.targetRender)
                                }
                                wkVBinding.targetRender.visibility = View.VISIBLE
                                // Clears the selected state of the camera button once the remote
                                // stream is active again.
                                wkVBinding.ivCameraStatus.isSelected = false
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }

    }

    /**
     * Audio layout: shows the party's name and avatar over a blurred copy of the avatar, and hides
     * the camera controls and the main renderer. It only acts when callType is 2.
     */
    fun initAudioView() {
        if (callType == 2) {
            wkVBinding.llyUserContainer.visibility = View.VISIBLE
            wkVBinding.tvTargetName.text = channelName
            wkVBinding.blurLogo.visibility = View.VISIBLE
            val avatarUrl = WKConstants.getAvatarURL(channelId, channelType)
            GlideUtils.getInstance().showImgAsBitmap(
                this@LiveVideoCallingActivity,
                avatarUrl,
                wkVBinding.avatarView
            )


            GlideUtils.getInstance().showBlurImg(
                this@LiveVideoCallingActivity,
                avatarUrl,
                wkVBinding.blurLogo,
                25,
                4
            )
            // The audio layout has its own cancel row, which uses ivAudioBtnCancel.
            wkVBinding.llyAudioCancel.visibility = View.VISIBLE
            // on audio calling view
            wkVBinding.llyCameraStatus.visibility = View.GONE
            wkVBinding.targetRender.visibility = View.GONE
            wkVBinding.ivCoverStatus.visibility = View.GONE
        }


    }

    /**
     * Marks the call as CALLING in the manager, which the ParticipantDisconnected handler checks,
     * and swaps the waiting views for the in-call controls and timer.
     */
    fun onLiving() {
        LiveKitManagerV2.getInstance().callState = CallCommon.DZCallState.CALLING
        if (callType == 1) { // 视频
            wkVBinding.llyUserContainer.visibility = View.GONE
            wkVBinding.llyActions.visibility = View.VISIBLE
        }

        if (callType == 2) {
            wkVBinding.rlyVideoBottom.visibility = View.GONE
            wkVBinding.llyActions.visibility = View.VISIBLE
            // For audio calls, the actions row is lifted 88dp from the bottom; at density 3, for
            // example, that is 264px.
            val params = wkVBinding.llyActions.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                params.leftMargin,
                params.topMargin,
                params.rightMargin,
                AndroidUtilities.dp2px(applicationContext, 88f)
            ) //需要用到px
            wkVBinding.llyActions.layoutParams = params
        }
        wkVBinding.llyBtnsContainer.visibility = View.VISIBLE
        wkVBinding.tvTargetStatus.visibility = View.GONE
        wkVBinding.ivScope.visibility = View.VISIBLE
        wkVBinding.tvCallTime.visibility = View.VISIBLE
        syncActionStatus()
        // The duration ticker runs on Default, and each text update hops to Main because views may
        // only be changed on the main thread; a failure to post an update is ignored.
        lifecycleScope.launch(Dispatchers.Default) {
            LiveKitManagerV2.getInstance().startFlashDurationText {
                try {
                    launch(Dispatchers.Main) {
                        wkVBinding.tvCallTime.text = it
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Binds the remote party's camera to targetRender. It returns without work when the room or
     * the participant is missing, or when a remote track is already bound.
     */
    internal fun initTargetRender(par: Participant?) {
        if (room == null || par == null) {
            return
        }
        if (targetVideoTrack != null) return
        targetParticipant = par
        // Follows the participant's video publications as a flow, so a publication that appears
        // later still reaches the renderer.
        val videoTrackPubFlow = par::videoTrackPublications.flow
        val videoTrackFlow = videoTrackPubFlow
            .map { targetParticipant to it }
            .flatMapLatest { (participant, videoTracks) ->
                val trackPublication = participant?.getTrackPublication(Track.Source.CAMERA)
                    ?: videoTracks.firstOrNull()?.first
                flowOf(trackPublication?.track)
            }
        lifecycleScope.launch {
            videoTrackFlow.collect { track ->
                setupTargetVideoIfNeeded(track as? VideoTrack, wkVBinding.targetRender)
            }
        }
        // Also binds the track the manager already knows for this participant right away.
        val videoTrack = LiveKitManagerV2.getInstance().getVideoTrack(targetParticipant!!)
        if (videoTrack != null) {
            setupTargetVideoIfNeeded(videoTrack, wkVBinding.targetRender)
        }
    }

    /**
     * Connects to WKApiConfig.rtcUrl with the token from roomConfig, inside lifecycleScope, so it
     * runs asynchronously.
     */
    fun connect2Room() {
        lifecycleScope.launch {
            // Connects only while roomConfig exists, because the token comes from it.
            // A failure to connect ends the call like a missing token (CreateRoomListener).
            if (LiveKitManagerV2.getInstance().roomConfig != null) {
                try {
                    room!!.connect(
                        WKApiConfig.rtcUrl,
                        LiveKitManagerV2.getInstance().roomConfig!!.token
                    )
                } catch (e: Exception) {
                    exitCalling()
                    // The exception message is shown after the call has already been torn down.
                    showToast(e.message)
                }
            }
        }
    }

    fun releaseRender() {
        // 按主/小窗口当前的显示方式解除渲染
        if (showModal == 0) {
            if (mineRender != null && mineVideoTrack != null) {
                mineVideoTrack?.removeRenderer(mineRender!!)
            }
            if (targetVideoTrack != null) {
                targetVideoTrack?.removeRenderer(wkVBinding.targetRender)
            }
        } else {
            if (mineRender != null && targetVideoTrack != null) {
                targetVideoTrack?.removeRenderer(mineRender!!)
            }
            if (mineVideoTrack != null) {
                mineVideoTrack?.removeRenderer(wkVBinding.targetRender)
            }
        }
        // All three references are cleared, so the next attach path starts with nothing bound; the
        // floating window is then cancelled.
        mineRender = null
        mineVideoTrack = null
        targetVideoTrack = null
        smallControl?.cancel()


    }


    /**
     * Ends the call in this order: detach the renderers, send videoCallCancel and drop roomConfig
     * when it exists, let the manager exit, cancel this screen's coroutines, dispose the local
     * participant, release the room and finish. The server's reply is ignored either way.
     */
    fun exitCalling() {
        releaseRender()
        if (LiveKitManagerV2.getInstance().roomConfig != null) {
            LiveKitModel.getInstance().videoCallCancel(
                LiveKitManagerV2.getInstance().roomConfig!!.room_name,
                object : IRequestResultListener<CommonResponse> {
                    override fun onSuccess(result: CommonResponse?) {
                    }

                    override fun onFail(code: Int, msg: String?) {
                    }
                })
            // Dropping roomConfig makes a later connect2Room or exitCalling skip the server steps.
            LiveKitManagerV2.getInstance().roomConfig = null
        }
        LiveKitManagerV2.getInstance().exitCalling(applicationContext)
        // Cancelling the scope stops event collection, the pending delayed syncs and the timer
        // updates before the room is released.
        lifecycleScope.cancel()
        if (room != null) {
            if (room?.localParticipant != null) {
                room?.localParticipant?.dispose()
            }
            if (room != null) {
                room?.release()
            }
        }
        room = null
        finish()
    }

    /**
     * A swipe-to-close without roomConfig hangs up through the cancel button; with roomConfig the
     * call keeps running in the background. isReduced records which one happened, and onDestroy
     * reads it.
     */
    override fun scrollToFinishActivity() {
        // performClick runs the cancel handler, so exitCalling follows.
        if (LiveKitManagerV2.getInstance().roomConfig == null) {
            LiveKitManagerV2.getInstance().isReduced = false
            wkVBinding.ivBtnCancel.performClick()
        } else {
            LiveKitManagerV2.getInstance().isReduced = true
        }
        // Both branches detach the renderers and call the manager's reduce.
        releaseRender()
        LiveKitManagerV2.getInstance().reduce()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 判断是否缩小
        if (!LiveKitManagerV2.getInstance().isReduced) {
            // 非缩小退出后通话后自动退出通话
            exitCalling()
        }
        // Clears the keep-screen-on flag that getViewBinding set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        WKLogUtils.d("guoxc : onDestroy  isReduced ${LiveKitManagerV2.getInstance().isReduced}")
    }

    /**
     * Selects the output device named Speakerphone, matched by name; if none is listed, the
     * current device stays selected. The handler is cast directly to AudioSwitchHandler.
     */
    internal fun setAudioSpeakerphone(room: Room?) {
        val audioHandler = room?.audioHandler as AudioSwitchHandler
        val speakerphone = audioHandler.availableAudioDevices
            .firstOrNull { it.name == "Speakerphone" }
        if (speakerphone != null) {
            audioHandler.selectDevice(speakerphone)
        }
    }



    /**
     * Moves the renderer from the previous remote track to the new one, so it is never fed by two
     * tracks; a null track leaves the current binding as it is.
     */
    internal fun setupTargetVideoIfNeeded(videoTrack: VideoTrack?, renderer: SurfaceViewRenderer) {
        if (videoTrack == null) {
            return
        }
        targetVideoTrack?.removeRenderer(renderer)
        targetVideoTrack = videoTrack
        targetVideoTrack?.addRenderer(renderer)
    }

    internal fun syncActionStatus() {
        // Fills localParticipant from room when it is still unset, so the reattach path can call
        // this before any other assignment.
        if (!::localParticipant.isInitialized && room != null) {
            localParticipant = room!!.localParticipant
        }
        renderMicState(localParticipant.isMicrophoneEnabled)
        renderCameraState(localParticipant.isCameraEnabled)
        renderSpeakerState(isSpeakerphoneSelected())
    }

    /**
     * Redraws the buttons after delayMs, 120 ms by default, for state that settles after a toggle
     * or a device switch.
     */
    internal fun syncActionStatusLater(delayMs: Long = 120L) {
        lifecycleScope.launch {
            delay(delayMs)
            syncActionStatus()
        }
    }

    private fun renderMicState(enabled: Boolean) {
        // isSelected is the inverse of enabled, so a selected button means the mic is off; the
        // speaker and camera buttons follow the same rule.
        wkVBinding.ivMicStatus.isSelected = !enabled
        wkVBinding.tvMicStatus.text = if (enabled) "麦克风已开" else "麦克风已关"
    }

    private fun renderSpeakerState(enabled: Boolean) {
        wkVBinding.ivSpeakerStatus.isSelected = !enabled
        wkVBinding.tvSpeakerStatus.text = if (enabled) "扬声器已开" else "扬声器已关"
    }

    /**
     * Besides the button, this shows or hides whichever renderer carries the local camera under
     * showModal: mineRender in mode 0 and targetRender in mode 1.
     */
    private fun renderCameraState(enabled: Boolean) {
        wkVBinding.ivCameraStatus.isSelected = !enabled
        wkVBinding.tvCameraStatus.text = if (enabled) "摄像头已开" else "摄像头已关"
        if (enabled) {
            if (showModal == 0) {
                mineRender?.visibility = View.VISIBLE
            } else {
                wkVBinding.targetRender.visibility = View.VISIBLE
                // In mode 1 the floating window is hidden and then shown again 100 ms later.
                smallControl?.hide()
                lifecycleScope.launch {
                    delay(100L)
                    smallControl?.show()
                }

            }
        } else {
            if (showModal == 0) {
                mineRender?.visibility = View.INVISIBLE
            } else {
                wkVBinding.targetRender.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * False when there is no room or the handler is not an AudioSwitchHandler; otherwise it
     * compares the selected device's name with Speakerphone.
     */
    private fun isSpeakerphoneSelected(): Boolean {
        val audioHandler = room?.audioHandler as? AudioSwitchHandler ?: return false
        return audioHandler.selectedAudioDevice?.name == "Speakerphone"
    }

    private fun requestNeededPermissions(onHasPermissions: () -> Unit) {
        // Registers a new result callback on each call, then asks only for the permissions that
        // are still denied.
        val requestPermissions =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionsMap ->
                var someDenied = false
                for (permissionItem in permissionsMap) {
                    if (!permissionItem.value) {
                        // Every denied permission gets its own toast, and any single denial means
                        // onHasPermissions is skipped.
                        someDenied = true
                        val alertMessage = "Missing permission: ${permissionItem.key}"
                        Toast.makeText(this, alertMessage, Toast.LENGTH_SHORT).show()
                    }
                }
                if (!someDenied) {
                    onHasPermissions()
                }
            }

        val neededPermissions =
            listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .filter { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_DENIED }
                .toTypedArray()

        if (neededPermissions.isNotEmpty()) {
            requestPermissions.launch(neededPermissions)
        } else {
            // When both permissions are already granted, the callback runs at once without a
            // prompt.
            onHasPermissions()
        }
    }
}
