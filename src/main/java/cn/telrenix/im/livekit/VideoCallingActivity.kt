/*
 * Runs an outgoing one-to-one video call on LiveKit for a chat channel given in the intent extras.
 * Once microphone and camera permissions are granted, onCreate reads the extras, builds the views
 * and a Room, then asks the presenter to create a room. The presenter's onCreateRoom callback
 * supplies the token that connectToRoom uses to join. A ringing tone plays from a successful
 * connect until a remote track is subscribed; at that point each side's camera track is bound to
 * its renderer, and the local one sits in a floating window. onDestroy tears down the room and
 * renderers when they were created, and also removes the command listener, the ringing and the
 * floating window.
 */
package cn.telrenix.im.livekit

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.telrenix.im.livekit.services.AcceptRes
import cn.telrenix.im.livekit.services.CreateRoomRes
import cn.telrenix.im.livekit.services.ILiveKitContract
import cn.telrenix.im.livekit.services.LiveKitPresenter
import com.chat.base.config.WKApiConfig
import com.chat.base.ui.components.AvatarView
import com.chat.base.utils.WKLogUtils
import com.chat.base.utils.WKToastUtils
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.FxScopeType
import com.petterp.floatingx.assist.helper.FxAppHelper
import com.xinbida.wukongim.WKIM
import io.livekit.android.AudioOptions
import io.livekit.android.AudioType
import io.livekit.android.LiveKit
import io.livekit.android.LiveKitOverrides
import io.livekit.android.RoomOptions
import io.livekit.android.audio.AudioSwitchHandler
import io.livekit.android.events.RoomEvent
import io.livekit.android.events.collect
import io.livekit.android.renderer.SurfaceViewRenderer
import io.livekit.android.room.Room
import io.livekit.android.room.participant.AudioTrackPublishDefaults
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.participant.VideoTrackPublishDefaults
import io.livekit.android.room.track.CameraPosition
import io.livekit.android.room.track.LocalAudioTrackOptions
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.LocalVideoTrackOptions
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoPreset169
import io.livekit.android.room.track.VideoTrack
import io.livekit.android.util.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.json.JSONObject

class VideoCallingActivity : AppCompatActivity(), ILiveKitContract.ILiveView {

    lateinit var room: Room
    /**
     * Set from the create-room response. While the call is still unconnected, the cancel button
     * uses its room_name to cancel on the server.
     */
    var roomInfo: CreateRoomRes? = null
    lateinit var localParticipant: LocalParticipant
    /**
     * Tracks currently attached to each renderer, so that a repeated emission of the same track
     * does not add the renderer again.
     */
    var mineVideoTrack: VideoTrack? = null
    var targetVideoTrack: VideoTrack? = null
    /**
     * Filled in initData from the intent extras; channelType and callType default to 1 when their
     * extra is absent.
     */
    var channelId = ""
    var channelType: Byte = 1

    var callType = 1
    lateinit var presenter: LiveKitPresenter
    lateinit var params: JSONObject
    lateinit var llyActions: LinearLayout

    var player: MediaPlayer? = null
    lateinit var tvName: TextView
    lateinit var ivCoverStatus: ImageView
    lateinit var ivMicStatus: ImageView
    lateinit var tvMicStatus: TextView
    lateinit var ivSpeakerStatus: ImageView
    lateinit var tvSpeakerStatus: TextView
    lateinit var ivCameraStatus: ImageView
    lateinit var tvCameraStatus: TextView
    lateinit var targetRender: SurfaceViewRenderer
    lateinit var mineRender: SurfaceViewRenderer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_video_calling)

        // Order matters here. initData creates the presenter and reads the channelId the avatar
        // needs, and initView finds the renderers that initRoom initializes; only then is the room
        // requested. If any permission is denied none of this runs, which is why onDestroy checks
        // whether room was initialized.
        requestNeededPermissions {
            initData()
            initView()
            initRoom()
            presenter.createRoom(channelId,channelType,callType)
        }


    }

    private fun initData() {
        // A missing extra yields the literal text "null" because of the string template.
        channelId = "${intent.getStringExtra("channelId")}"
        channelType =intent.getByteExtra("channelType", 1)
        callType = intent.getIntExtra("callType", 1)
        presenter = LiveKitPresenter(this)
        // Registers for the room-cancel command by its key, and onDestroy removes it by the same
        // key. When a matching command arrives, the screen closes.
        WKIM.getInstance().cmdManager.addCmdListener( VideoCallConstants.CMD_ROOM_CANCEL){cmd->
            if (cmd!=null&&cmd.cmdKey==VideoCallConstants.CMD_ROOM_CANCEL){
                if (room.isRecording){
                    room.disconnect()
                }
                finish()
            }
        }
    }

    private fun initView() {
        val avatarView = findViewById<AvatarView>(R.id.avatarView)
        avatarView.showAvatar(channelId, channelType)
        tvName = findViewById(R.id.tvTargetName)

        llyActions = findViewById(R.id.llyActions)
        llyActions.visibility=View.GONE
        val ivBtnCancel = findViewById<ImageView>(R.id.ivBtnCancel)
        // Both branches close the screen. Only the unconnected branch may also ask the server to
        // cancel.
        ivBtnCancel.setOnClickListener {
            if (room.state == Room.State.CONNECTED){
                room.disconnect()
                finish()
            }else{
                // Before the create-room response arrives roomInfo is null, so there is nothing to
                // cancel on the server.
                if (roomInfo!=null){
                    presenter.videoCallCancel(roomInfo?.room_name)
                }
                finish()
            }

        }

        targetRender = findViewById(R.id.targetRender)
        ivCoverStatus = findViewById(R.id.ivCoverStatus)
        ivMicStatus = findViewById(R.id.ivMicStatus)
        tvMicStatus = findViewById(R.id.tvMicStatus)
        ivSpeakerStatus = findViewById(R.id.ivSpeakerStatus)
        tvSpeakerStatus = findViewById(R.id.tvSpeakerStatus)
        ivCameraStatus = findViewById(R.id.ivCameraStatus)
        tvCameraStatus = findViewById(R.id.tvCameraStatus)

        val fryFull = findViewById<FrameLayout>(R.id.fryFull)
        // The local preview lives in a floating window installed with the application context and
        // the tag "mineRender". That tag is how the window is fetched below, and
        // FloatingX.uninstallAll in onDestroy removes it.
        FloatingX.install(
            FxAppHelper.builder()
                .setContext(applicationContext)
                .setLayout(R.layout.pop_float_video) // 设置浮窗布局
                .setScopeType(FxScopeType.APP)
                .setTag("mineRender")
                .setGravity(FxGravity.RIGHT_OR_TOP)
                .build()
        ).show()
        // The view must exist once show() has returned, otherwise the non-null assertion throws.
        val view = FloatingX.control("mineRender").getView()!!
        mineRender = view.findViewById(R.id.mineRender)
        val frySmall = view.findViewById<FrameLayout>(R.id.frySmall)
        // Swap the renderers between the floating window and the full screen area
        frySmall.setOnClickListener {
            // Relies on each container holding a renderer as its first child: both first children
            // are removed, then crossed over. Example: with mineRender in the small window, it
            // goes to index 0 of fryFull, below any later children, and targetRender is appended
            // to frySmall.
            val child = frySmall.getChildAt(0)
            fryFull.removeViewAt(0)
            frySmall.removeViewAt(0)
            if (child==mineRender){
                fryFull.addView(mineRender,0)
                frySmall.addView(targetRender)
            }else{
                fryFull.addView(targetRender,0)
                frySmall.addView(mineRender)
            }



        }
    }

    private fun initRoom() {
        // Captures and publishes 16:9 720p video from the front camera, and publishes audio at
        // 20_000 bps (20 kbps) with DTX. setAudioSpeakerphone and flipAudioDevice cast
        // room.audioHandler to the AudioSwitchHandler passed in this override.
        room =
            LiveKit.create(
                appContext = applicationContext,
                options = RoomOptions(
                    audioTrackCaptureDefaults = LocalAudioTrackOptions(
                        noiseSuppression = true,
                        echoCancellation = true,
                        autoGainControl = true,
                        highPassFilter = true,
                        typingNoiseDetection = true
                    ),
                    videoTrackCaptureDefaults = LocalVideoTrackOptions(
                        deviceId = "",
                        position = CameraPosition.FRONT,
                        captureParams = VideoPreset169.H720.capture
                    ),
                    audioTrackPublishDefaults = AudioTrackPublishDefaults(
                        audioBitrate = 20_000,
                        dtx = true
                    ),
                    videoTrackPublishDefaults = VideoTrackPublishDefaults(
                        videoEncoding = VideoPreset169.H720.encoding
                    )
                ),

                overrides = LiveKitOverrides(
                    audioOptions = AudioOptions(
                        audioOutputType = AudioType.CallAudioType(),
                        audioHandler = AudioSwitchHandler(applicationContext)
                    )
                )
            )
        localParticipant = room.localParticipant
        // Prepares both renderers before attachMineVideo and attachTargetVideo add them to tracks.
        room.initVideoRenderer(mineRender)
        room.initVideoRenderer(targetRender)
    }

    private fun connectToRoom(url: String, token: String) {

        // Runs in lifecycleScope, so both the event collector and the connect work are cancelled
        // when the activity is destroyed.
        lifecycleScope.launch {
            // The collector starts in its own child coroutine before connect, so TrackSubscribed
            // events raised while joining are not missed. It keeps running even if the connect
            // fails.
            launch {
                room.events.collect { event ->
                    when (event) {
                        is RoomEvent.TrackSubscribed -> onTrackSubscribed(event)
                        else -> {}
                    }
                }
            }
            // A failure to connect is reported like a failed request.
            try {
                room.connect(
                    url,
                    token,
                )
            } catch (e: Exception) {
                // The exception message is shown as a toast, and the return skips enabling the
                // microphone, camera, speaker and ringing.
                onRequestError(e.message)
                return@launch
            }
            // Re-read after joining, because the click handlers below read this field.
            localParticipant = room.localParticipant

            localParticipant.setMicrophoneEnabled(true)
            localParticipant.setCameraEnabled(true)
            setAudioSpeakerphone()
            // Ringing continues until onConnected or onDestroy stops it.
            GGVideoApplication.getInstance().playRinging()

            //扩展功能
            ivCoverStatus.setSelected(false)
            ivCoverStatus.setClickable(false)
            ivCoverStatus.setOnClickListener {
                flipCamera()

            }
            // For this icon, selected means the microphone is on. The icon and label change at
            // once from the negated current state, and the suspend call that applies it runs
            // afterwards.
            ivMicStatus.setOnClickListener {
                val status = !localParticipant.isMicrophoneEnabled
                ivMicStatus.setSelected(status)
                tvMicStatus.setText(if (status) "麦克风已开" else "麦克风已关")
                lifecycleScope.launch {
                    localParticipant.setMicrophoneEnabled(status)
                }
            }
            ivSpeakerStatus.setOnClickListener {
                // The requested state comes from the icon, but flipAudioDevice decides from the
                // device actually selected, so the two can disagree. Example: the icon is
                // unselected but the speakerphone is already selected, giving status true. The
                // flip then picks the earpiece, isSpeaker is false, and the icon is set back to
                // unselected.
                val status = !ivSpeakerStatus.isSelected()
                ivSpeakerStatus.setSelected(status)
                tvSpeakerStatus.setText(if (status) "扬声器已开" else "扬声器已关")
                lifecycleScope.launch {
                    val isSpeaker = flipAudioDevice() == "Speakerphone"

                    // Show the device actually selected if it differs from the requested state
                    if (isSpeaker != status) {
                        ivSpeakerStatus.setSelected(isSpeaker)
                        tvSpeakerStatus.setText(if (isSpeaker) "扬声器已开" else "扬声器已关")
                    }
                }
            }
            ivCameraStatus.setOnClickListener {
                // The camera state is read again after the suspend call returns, so the icon and
                // label reflect the result rather than the request.
                lifecycleScope.launch {
                    //摄像头
                    localParticipant.setCameraEnabled(!localParticipant.isCameraEnabled)
                    // The icon is selected when the camera is off, and the small view is shown
                    // only while it is on.
                    ivCameraStatus.setSelected(!localParticipant.isCameraEnabled)
                    mineRender.setVisibility(if (ivCameraStatus.isSelected()) View.GONE else View.VISIBLE)
                    if (localParticipant.isCameraEnabled) {
                        tvCameraStatus.setText("摄像头已开")
                    } else {
                        tvCameraStatus.setText("摄像头已关")
                    }
                }
            }
        }

    }

    private fun onTrackSubscribed(event: RoomEvent.TrackSubscribed) {
        // Every TrackSubscribed event, for any track, leads here.
        onConnected()
    }

    private fun onConnected() {
        initMine()
        initRemote()
        // The control row stays hidden until this point.
        llyActions.visibility=View.VISIBLE
        GGVideoApplication.getInstance().stopRinging()
    }


    private fun initRemote() {

        // Only the first value of the remote participants map is used. With no remote participant
        // yet, the method returns and nothing is bound.
        val remoteParticipants = room.remoteParticipants.values

        WKLogUtils.d("guoxc ---remoteParticipants size  " + remoteParticipants.size)
        if (remoteParticipants.isEmpty()) return
        val targetParticipant = remoteParticipants.elementAt(0)
        targetParticipant?.let { targetParticipant ->
            WKLogUtils.d("guoxc --- targetParticipant  " + targetParticipant.sid)

            lifecycleScope.launch {
                // Keeps the name label in step with the participant's name for as long as the
                // lifecycle scope runs.
                targetParticipant::name.flow.collect { name ->
                    tvName.setText(name)
                }
            }


            val videoTrackPubFlow = targetParticipant::videoTrackPublications.flow
            // Each change to the video publications looks up the camera publication again.
            // flatMapLatest then follows that publication's track, or emits null when there is
            // none, so the collector sees the current camera track or null.
            val remoteTrack = videoTrackPubFlow
                .map { targetParticipant.getTrackPublication(Track.Source.CAMERA) }
                .flatMapLatest { publication ->
                    publication?.let { it::track.flow } ?: flowOf(null)
                }


            lifecycleScope.launch {
                // A track that is not a VideoTrack is passed on as null.
                remoteTrack.collect { track ->
                    attachTargetVideo(track as? VideoTrack)
                }
            }

            lifecycleScope.launch {
                remoteTrack.collect { track ->
                    WKLogUtils.d("guoxc --- targetTrack  " + track?.name)
                }
            }
        }
    }

    private fun initMine() {
        val localParticipant = room.localParticipant
        WKLogUtils.d("guoxc ---initMine- localParticipant- sid :" + localParticipant.sid)
        lifecycleScope.launch {
            // Each change to the audio publications re-reads the microphone state, and the mic
            // icon is selected while the microphone is on.
            localParticipant::audioTrackPublications.flow.collect {
                ivMicStatus.setSelected(localParticipant.isMicrophoneEnabled)
            }
        }
        val videoTrackPubFlow = localParticipant::videoTrackPublications.flow
        // Same camera-track lookup as in initRemote, applied to the local participant.
        val localTrack = videoTrackPubFlow
            .map { localParticipant.getTrackPublication(Track.Source.CAMERA) }
            .flatMapLatest { publication ->
                publication?.let { it::track.flow } ?: flowOf(null)
            }
        lifecycleScope.launch {
            localTrack.collect { track ->
                attachMineVideo(track as? VideoTrack)
            }
        }
        lifecycleScope.launch {
            localTrack.collect { track ->
                WKLogUtils.d("guoxc ---initMine- track :" + track?.name)
            }
        }
    }


    private fun attachMineVideo(videoTrack: VideoTrack?) {
        // The equality check ignores an unchanged track. A null track is stored, but no renderer
        // is added for it.
        if (mineVideoTrack == videoTrack) {
            return
        }

        mineVideoTrack = videoTrack

        videoTrack?.addRenderer(mineRender)
    }

    private fun attachTargetVideo(videoTrack: VideoTrack?) {
        if (videoTrack == targetVideoTrack) {
            return
        }

        targetVideoTrack = videoTrack

        videoTrack?.addRenderer(targetRender)
    }

    private fun requestNeededPermissions(onHasPermissions: () -> Unit) {

        // Registered during onCreate, before the activity is started, as the Activity Result API
        // requires.
        val requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {

                var isDenied = false
                // Shows one toast per denied permission. Any denial means onHasPermissions is not
                // called, so the call screen is never set up.
                for (entry in it.entries) {
                    if (!entry.value) {
                        Toast.makeText(this, "Missing permission: ${entry.key}", Toast.LENGTH_SHORT)
                            .show()
                        isDenied = true
                    }
                }

                if (!isDenied) {
                    onHasPermissions()
                }
            }

        // Only permissions that are still denied are requested. When both are already granted, the
        // callback runs directly.
        val neededPermissions = listOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
        ).filter {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_DENIED
        }.toTypedArray()

        if (neededPermissions.isNotEmpty()) {
            requestPermissionLauncher.launch(neededPermissions)
        } else {
            onHasPermissions()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // room is set only after the permissions were granted and initView ran, so whenever this
        // check passes the renderers are initialized too. The room is disconnected before the
        // renderers and the room are released.
        if (::room.isInitialized) {
            room.disconnect()
            mineRender.release()
            targetRender.release()
            room.release()
        }
        WKIM.getInstance().getCMDManager().removeCmdListener(VideoCallConstants.CMD_ROOM_CANCEL)
        GGVideoApplication.getInstance().stopRinging()
        FloatingX.uninstallAll()
    }

    private fun setAudioSpeakerphone() {
        // The cast holds because initRoom passes an AudioSwitchHandler as the audio handler.
        // Device names are matched as plain strings, and if no "Speakerphone" device is listed
        // nothing changes.
        val audioHandler = room.audioHandler as AudioSwitchHandler
        val speakerphone = audioHandler.availableAudioDevices.firstOrNull { device ->
            device.name == "Speakerphone"
        }

        speakerphone?.let {
            WKLogUtils.d("guoxc ---- setAudioSpeakerphone - " + it.name)
            audioHandler.selectDevice(it)
        }
    }

    /**
     * Toggles between speakerphone and earpiece and returns the name of the device selected
     * afterwards. Any state other than speakerphone, including no selection, switches toward
     * speakerphone. If the target device is not available, the selection is unchanged and its
     * current name, or null, is returned.
     */
    private fun flipAudioDevice(): String? {
        val audioHandler = room.audioHandler as AudioSwitchHandler
        val availableDevices = audioHandler.availableAudioDevices
        val selectedDevice = audioHandler.selectedAudioDevice
        WKLogUtils.d("guoxc ---- flipAudioDevice --selectedAudioDevice " + selectedDevice?.name)
        if (selectedDevice?.name == "Speakerphone") {
            availableDevices.firstOrNull { device ->
                device.name == "Earpiece"
            }?.let {
                audioHandler.selectDevice(it)
            }
        } else {
            availableDevices.firstOrNull { device ->
                device.name == "Speakerphone"
            }?.let {
                audioHandler.selectDevice(it)
            }

        }
        return audioHandler.selectedAudioDevice?.name
    }

    private fun flipCamera() {
        val videoTrack = room.localParticipant.getTrackPublication(Track.Source.CAMERA)
            ?.track as? LocalVideoTrack
            ?: return

        // Front swaps to back and back swaps to front. With no camera track published, the method
        // has already returned above.
        val cameraPosition = videoTrack.options.position
        val newPosition = when (cameraPosition) {
            CameraPosition.FRONT -> CameraPosition.BACK
            CameraPosition.BACK -> CameraPosition.FRONT
            else -> null
        }
        videoTrack.switchCamera(position = newPosition)
    }

    override fun onCreateRoom(roomRes: CreateRoomRes?) {
        // The server URL comes from the app config; the response only supplies the token.
        val rtcUrl = WKApiConfig.rtcUrl

        WKLogUtils.d("guoxc ----onCreateRoom " + rtcUrl + "---" + roomRes?.token?.length)
        roomRes?.let {
            roomInfo = roomRes
            connectToRoom(rtcUrl, roomRes.token)
        }?:run{
            WKLogUtils.d("guoxc ----onCreateRoom 数据为空! ")
        }

    }

    /**
     * Presenter callback after a cancel; it closes the screen.
     */
    override fun onCancel() {

        finish()
    }

    /**
     * Also reached from connectToRoom when joining fails.
     */
    override fun onRequestError(msg: String?) {
        WKToastUtils.getInstance().showToast(msg)
    }

    override fun onAccept(acceptRes: AcceptRes) {

    }

    override fun onRefuse() {

    }
}
