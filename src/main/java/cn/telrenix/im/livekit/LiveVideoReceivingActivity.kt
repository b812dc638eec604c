/*
 * initData takes one of two paths. It either resumes a room that LiveKitManagerV2 already holds,
 * or it reads the intent and rings. The fields room, localParticipant, targetVideoTrack,
 * mineRender and smallControl are shared by the buttons, the renderers and the shutdown path. room
 * must be set before collectEvents, initLocalVideo or initFloatWindow run, because each of them
 * dereferences it. A call is left in one of two ways: exitCalling runs at most once, and
 * minimizing sets the manager's isReduced flag so that onDestroy does not end the call.
 */
package cn.telrenix.im.livekit

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import cn.telrenix.im.livekit.databinding.ActLiveVideoReceivingBinding
import cn.telrenix.im.livekit.services.LiveKitModel
import com.chat.base.base.WKBaseActivity
import com.chat.base.config.WKConstants
import com.chat.base.glide.GlideUtils
import com.chat.base.utils.WKPermissions
import com.chat.base.utils.singleclick.SingleClickUtil
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.FxScopeType
import com.petterp.floatingx.assist.helper.FxAppHelper
import com.petterp.floatingx.listener.control.IFxAppControl
import io.livekit.android.audio.AudioSwitchHandler
import io.livekit.android.renderer.SurfaceViewRenderer
import io.livekit.android.room.Room
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoTrack
import io.livekit.android.util.flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * 来电: rings with the caller shown until the call is accepted (after the permissions) or
 * refused; once accepted it joins the room with the server's token and has the same controls as
 * the calling screen. Extras: channelId, channelName, channelType (byte), callType (1 video,
 * 2 audio), roomName, hasAccept (accept at once).
 */
class LiveVideoReceivingActivity : WKBaseActivity<ActLiveVideoReceivingBinding>() {
    /**
     * channelId is set in initData, either from the manager or from the extras, before any other
     * method reads it.
     */
    lateinit var channelId: String
    lateinit var channelName: String
    var channelType: Byte = 0
    /**
     * 1 means video; every other value is handled as audio.
     */
    var callType: Int = 0
    var roomName: String = ""
    /**
     * room stays null while the call is only ringing and again after exitCalling. The cancel and
     * minimize buttons use that null to tell ringing apart from an active call.
     */
    var room: Room? = null
    /**
     * localParticipant is filled by initLocalVideo or lazily by ensureLocalParticipantReady.
     * Reading it before either has run throws.
     */
    lateinit var localParticipant: LocalParticipant
    var mineRender: SurfaceViewRenderer? = null
    var mineVideoTrack: LocalVideoTrack? = null
    /**
     * targetVideoTrack is the remote track currently drawing into targetRender. Keeping it lets a
     * later track first detach the old one, and lets releaseRender detach it.
     */
    private var targetVideoTrack: VideoTrack? = null
    var showModal = 0 // 0 主屏幕显示对方 1 主屏幕显示自己
    /**
     * A non-null value means the floating window is installed. initFloatWindow uses this to
     * install at most once, and releaseRender cancels the window and clears the field.
     */
    var smallControl: IFxAppControl? = null
    /**
     * Both the cancel button and onDestroy can reach exitCalling; this flag stops the teardown
     * from running twice.
     */
    private var ended = false

    override fun getViewBinding(): ActLiveVideoReceivingBinding {
        // The keep-screen-on flag is added here so it covers the ringing phase as well; onDestroy
        // clears it.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return ActLiveVideoReceivingBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val manager = LiveKitManagerV2.getInstance()
        if (manager.room != null) {
            // Back from the floating window: the call goes on in this screen.
            room = manager.room
            channelId = manager.channelId
            channelName = manager.channelName
            channelType = manager.channelType
            callType = manager.callType
            roomName = manager.roomName
            // The room was assigned just above, so the room!! dereferences inside these calls are
            // safe on this path.
            collectEvents()
            onLiving()
            if (callType == 1) {
                initLocalVideo()
                // The surface is prepared here, before initTargetRender attaches the caller's
                // track to it.
                room!!.initVideoRenderer(wkVBinding.targetRender)
                initTargetRender()
                initFloatWindow(true)
            }
            // Returning here keeps the resumed call's values from being overwritten by this
            // intent's extras.
            return
        }
        // A missing extra becomes the text "null", because toString is called on a nullable
        // String.
        channelId = intent.getStringExtra("channelId").toString()
        channelName = intent.getStringExtra("channelName").toString()
        channelType = intent.getByteExtra("channelType", 0)
        // A missing callType defaults to 1, so it is treated as video.
        callType = intent.getIntExtra("callType", 1)
        roomName = intent.getStringExtra("roomName").toString()
        wkVBinding.tvTargetName.text = channelName
        wkVBinding.tvTargetStatus.setText(if (callType == 1) R.string.call_invite_video else R.string.call_invite_audio)
        GlideUtils.getInstance().showImgAsBitmap(this, WKConstants.getAvatarURL(channelId, channelType), wkVBinding.avatarView)
        wkVBinding.ivScope.visibility = View.VISIBLE
        if (intent.getBooleanExtra("hasAccept", false)) accept()
    }

    override fun initListener() {
        SingleClickUtil.onSingleClick(wkVBinding.ivBtnAccept) { accept() }
        SingleClickUtil.onSingleClick(wkVBinding.ivBtnCancel) {
            // The server is told of the refusal only while the call is still ringing. Once a room
            // exists, exitCalling alone ends it.
            if (room == null) LiveKitModel.getInstance().videoCallRefuse(roomName, ExitCallingListener())
            exitCalling()
        }
        // Each action runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // first.
        SingleClickUtil.onSingleClick(wkVBinding.ivMicStatus) { lifecycleScope.launch { MicrophoneToggle(this@LiveVideoReceivingActivity)() } }
        SingleClickUtil.onSingleClick(wkVBinding.ivCameraStatus) { lifecycleScope.launch { toggleCameraAndSync() } }
        SingleClickUtil.onSingleClick(wkVBinding.ivSpeakerStatus) { lifecycleScope.launch { AudioDeviceFlip(this@LiveVideoReceivingActivity)() } }
        SingleClickUtil.onSingleClick(wkVBinding.ivCoverStatus) { lifecycleScope.launch { FlipCameraAction(this@LiveVideoReceivingActivity)() } }
        SingleClickUtil.onSingleClick(wkVBinding.ivScope) {
            val manager = LiveKitManagerV2.getInstance()
            // isReduced is set before finish, so onDestroy sees it and leaves the call running.
            manager.isReduced = true
            releaseRender()
            // Before a room exists the call waits in the incoming-call banner.
            if (room == null) manager.showVideoCallingNotification(applicationContext, roomName, channelName, channelId, channelType, callType)
            else manager.reduce()
            finish()
        }
    }

    private fun accept() {
        // Both microphone and camera are requested even for an audio call.
        // CallAcceptPermissionResult receives the outcome.
        WKPermissions.getInstance().checkPermissions(
            CallAcceptPermissionResult(this), this, getString(R.string.call_permission_desc),
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
        )
    }

    /**
     * The accepted call's room, kept by the manager.
     */
    fun createRoom() {
        // RoomAcceptListener calls this once a token arrives, then calls collectEvents and
        // connects the room.
        room = LiveKitManagerV2.getInstance().createAcceptVideoRoom(applicationContext, roomName, channelName, channelId, channelType, callType)
    }

    fun collectEvents() {
        lifecycleScope.launch {
            // Events are handed to ReceivingRoomEventCollector until lifecycleScope is cancelled.
            // This throws if room is still null.
            room!!.events.events.collect(ReceivingRoomEventCollector(this@LiveVideoReceivingActivity))
        }
    }

    fun ensureLocalParticipantReady(): Boolean {
        // Binds localParticipant on first use. While room is null it returns false without
        // assigning, so syncActionStatus does nothing before a room exists.
        if (!::localParticipant.isInitialized) localParticipant = room?.localParticipant ?: return false
        return true
    }

    fun initLocalVideo() {
        localParticipant = room!!.localParticipant
        lifecycleScope.launch {
            // Microphone and camera are both switched on here. The camera track is then read, and
            // the buttons are refreshed 120 ms later instead of at once.
            localParticipant.setMicrophoneEnabled(true)
            localParticipant.setCameraEnabled(true)
            mineVideoTrack = LiveKitManagerV2.getInstance().getVideoTrack(localParticipant) as LocalVideoTrack?
            syncActionStatusLater()
        }
    }

    /**
     * Shows the caller's camera in the main view, and hides the view while it has none.
     */
    fun initTargetRender() {
        val par = LiveKitManagerV2.getInstance().getTargetParticipant() ?: return
        lifecycleScope.launch {
            // The publications list emits again on every change. flatMapLatest keeps only the
            // newest list, and the camera source is preferred, with the first published track as a
            // fallback. The chosen track is null while nothing is subscribed.
            par::videoTrackPublications.flow
                .flatMapLatest { tracks -> flowOf((par.getTrackPublication(Track.Source.CAMERA) ?: tracks.firstOrNull()?.first)?.track) }
                .collect { track ->
                    updateTargetRender(track == null)
                    // The identity check stops repeated emissions from re-adding the same track.
                    // The old track is detached first, so the surface never has two tracks drawing
                    // into it.
                    if (track is VideoTrack && track !== targetVideoTrack) {
                        targetVideoTrack?.removeRenderer(wkVBinding.targetRender)
                        targetVideoTrack = track
                        track.addRenderer(wkVBinding.targetRender)
                    }
                }
        }
    }

    fun initFloatWindow(first: Boolean) {
        if (smallControl != null) return
        smallControl = FloatingX.install(
            FxAppHelper.builder()
                .setContext(applicationContext)
                .setLayout(R.layout.pop_float_video)
                .setScopeType(FxScopeType.APP)
                .setTag("pop_live_receive_float_render")
                .setGravity(FxGravity.RIGHT_OR_TOP)
                .build()
        )
        smallControl?.show()
        // The local preview surface lives in the floating window's layout, not in the activity's
        // own views.
        mineRender = (smallControl?.getView() as ViewGroup).findViewById(R.id.mineRender)
        lifecycleScope.launch { FloatWindowRefresh(first, this@LiveVideoReceivingActivity)() }
    }

    fun onLiving() {
        // The manager is marked CALLING, and the ringing controls are swapped for the in-call
        // ones. In a video call, the caller's name and avatar block is hidden.
        LiveKitManagerV2.getInstance().callState = CallCommon.DZCallState.CALLING
        wkVBinding.llyBtnAccept.visibility = View.GONE
        wkVBinding.llyActions.visibility = View.VISIBLE
        wkVBinding.ivScope.visibility = View.VISIBLE
        wkVBinding.tvCallTime.visibility = View.VISIBLE
        wkVBinding.tvTargetStatus.visibility = View.GONE
        if (callType == 1) wkVBinding.llyUserContainer.visibility = View.GONE
        syncActionStatus()
        // The duration text is produced on the Default dispatcher and posted to Main for the
        // TextView. Both coroutines belong to lifecycleScope and stop with the activity.
        lifecycleScope.launch(Dispatchers.Default) {
            LiveKitManagerV2.getInstance().startFlashDurationText {
                launch(Dispatchers.Main) { wkVBinding.tvCallTime.text = it }
            }
        }
    }

    fun syncActionStatus() {
        if (!ensureLocalParticipantReady()) return
        val mic = localParticipant.isMicrophoneEnabled
        val camera = localParticipant.isCameraEnabled
        // Only an AudioSwitchHandler whose selected device is named "Speakerphone" counts as
        // speaker. Any other device, or no handler at all, shows as off.
        val speaker = (room?.audioHandler as? AudioSwitchHandler)?.selectedAudioDevice?.name == "Speakerphone"
        // isSelected marks the off state: for example, a muted microphone makes the icon selected.
        wkVBinding.ivMicStatus.isSelected = !mic
        wkVBinding.tvMicStatus.setText(if (mic) R.string.call_mic_on else R.string.call_mic_off)
        wkVBinding.ivCameraStatus.isSelected = !camera
        wkVBinding.tvCameraStatus.setText(if (camera) R.string.call_camera_on else R.string.call_camera_off)
        wkVBinding.ivSpeakerStatus.isSelected = !speaker
        wkVBinding.tvSpeakerStatus.setText(if (speaker) R.string.call_speaker_on else R.string.call_speaker_off)
    }

    /**
     * Launches a coroutine that waits the given milliseconds, 120 by default, and then syncs the
     * buttons.
     */
    fun syncActionStatusLater(delay: Long = 120L) {
        lifecycleScope.launch {
            delay(delay)
            syncActionStatus()
        }
    }

    private fun releaseRender() {
        // Both tracks are detached from their surfaces before the references are dropped. The
        // floating window is then removed, on minimize and on exit alike.
        mineRender?.let { mineVideoTrack?.removeRenderer(it) }
        targetVideoTrack?.removeRenderer(wkVBinding.targetRender)
        mineRender = null
        targetVideoTrack = null
        smallControl?.cancel()
        smallControl = null
    }

    fun exitCalling() {
        if (ended) return
        ended = true
        releaseRender()
        LiveKitManagerV2.getInstance().exitCalling(applicationContext)
        // room is nulled after the manager has ended the call, so later button taps see a call
        // with no room.
        room = null
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any destroy that did not come from minimizing ends the call.
        if (!LiveKitManagerV2.getInstance().isReduced) exitCalling()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
