/*
 * Runs the answering side of an incoming video call. Once microphone and camera permissions are
 * granted, it reads the room name and channel from the launch intent, wires the ringing controls
 * and floating window, builds a LiveKit Room with 720p front-camera capture, and starts ringing.
 * Accepting goes through the presenter, and its onAccept callback connects to the RTC server with
 * the returned token. The Connected room event then binds the first remote participant's camera to
 * the full-screen renderer and the local camera to the floating window. A cancel command from the
 * IM layer, the refuse button, or onDestroy stops ringing and tears the call down.
 */
package cn.telrenix.im.livekit

import android.Manifest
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
import androidx.core.content.PermissionChecker
import androidx.lifecycle.lifecycleScope
import cn.telrenix.im.livekit.services.AcceptRes
import cn.telrenix.im.livekit.services.CreateRoomRes
import cn.telrenix.im.livekit.services.ILiveKitContract
import cn.telrenix.im.livekit.services.LiveKitPresenter
import com.chat.base.config.WKApiConfig
import com.chat.base.utils.WKLogUtils
import com.chat.base.utils.WKToastUtils
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.FxScopeType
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
import io.livekit.android.room.participant.VideoTrackPublishDefaults
import io.livekit.android.room.track.CameraPosition
import io.livekit.android.room.track.LocalAudioTrackOptions
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.LocalVideoTrackOptions
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoPreset169
import io.livekit.android.room.track.VideoTrack
import io.livekit.android.util.flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.json.JSONObject

class VideoWaitingActivity : AppCompatActivity(), ILiveKitContract.ILiveView {

    /**
     * Filled from the launch JSON in initData; roomName is the key sent to the presenter on refuse
     * and accept.
     */
    var roomName: String = ""
    var channelId: String = ""
    var channelType: Byte = 1

    var callType: Int = 1

    /**
     * Built in initData with this activity as its view, so it only exists after permissions are
     * granted.
     */
    lateinit var presenter: LiveKitPresenter

    lateinit var ivRefuse: ImageView
    lateinit var ivAccept: ImageView
    lateinit var targetRender: SurfaceViewRenderer
    lateinit var tvName: TextView

    lateinit var llyActions: LinearLayout
    lateinit var ivCoverStatus: ImageView
    lateinit var ivMicStatus: ImageView
    lateinit var tvMicStatus: TextView
    lateinit var ivSpeakerStatus: ImageView
    lateinit var tvSpeakerStatus: TextView
    lateinit var ivCameraStatus: ImageView
    lateinit var tvCameraStatus: TextView

    lateinit var mineRender: SurfaceViewRenderer
    /**
     * The tracks last attached to each renderer; the attach methods compare against these to avoid
     * adding the same renderer twice.
     */
    var mineVideoTrack: VideoTrack? = null
    var targetVideoTrack: VideoTrack? = null

    /**
     * Created in initRoom inside the permission callback, so code that can run earlier checks
     * ::room.isInitialized first.
     */
    lateinit var room: Room

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_viedeo_waiting)
        // All setup lives in this callback, so if any permission is denied the activity keeps only
        // the bare layout, with no data, room or ringing.
        requestNeededPermissions {
            initData()
            // initView must run before initRoom because initRoom passes targetRender and
            // mineRender to the room, and an unassigned lateinit would throw.
            initView()
            initRoom()
            GGVideoApplication.getInstance().playRinging()
        }
    }

    private fun initData() {
        val paramStr = intent.getStringExtra("paramStr")
        // getString throws if room_name or channel_id is absent, so the extra must carry both
        // keys.
        val jsonObject = JSONObject(paramStr)
        roomName = jsonObject.getString("room_name")
        channelId = jsonObject.getString("channel_id")

        presenter = LiveKitPresenter(this)

        // Registered under the same key that onDestroy removes, so exactly this listener is
        // dropped when the screen goes away.
        WKIM.getInstance().cmdManager.addCmdListener(VideoCallConstants.CMD_ROOM_CANCEL) {
            if (it != null && it.cmdKey == VideoCallConstants.CMD_ROOM_CANCEL) {
                GGVideoApplication.getInstance().stopRinging()
                // Disconnects here only when the room exists and reports isRecording; in every
                // case finish leads to onDestroy, which disconnects an initialized room anyway.
                if (::room.isInitialized && room.isRecording) {
                    room.disconnect()
                }
                finish()
            }
        }
    }
    private fun initView() {
        ivRefuse = findViewById(R.id.ivBtnCancel)
        // Before acceptance, refusing reports the refusal and closes; onAccept later replaces this
        // listener with one that leaves the connected room instead.
        ivRefuse.setOnClickListener {
            presenter.videoCallRefuse(roomName)
            finish()
        }
        ivAccept = findViewById(R.id.ivBtnAccept)
        // Only stops ringing and asks the presenter; the actual connection starts when onAccept
        // delivers a token.
        ivAccept.setOnClickListener {
            GGVideoApplication.getInstance().stopRinging()
            presenter.videoCallAccept(roomName)
        }
        targetRender = findViewById(R.id.targetRender)
        tvName = findViewById(R.id.tvTargetName)

        llyActions = findViewById(R.id.llyActions)
        ivCoverStatus = findViewById(R.id.ivCoverStatus)
        ivMicStatus = findViewById(R.id.ivMicStatus)
        tvMicStatus = findViewById(R.id.tvMicStatus)
        ivSpeakerStatus = findViewById(R.id.ivSpeakerStatus)
        tvSpeakerStatus = findViewById(R.id.tvSpeakerStatus)
        ivCameraStatus = findViewById(R.id.ivCameraStatus)
        tvCameraStatus = findViewById(R.id.tvCameraStatus)

        val fryFull = findViewById<FrameLayout>(R.id.fryFull)

        // The window is app-scoped and tagged "mineRender"; control() looks it up by that tag, and
        // onDestroy removes it with uninstallAll.
        FloatingX.install {
            setContext(applicationContext)
            setLayout(R.layout.pop_float_video)
            setScopeType(FxScopeType.APP)
            setTag("mineRender")
            setGravity(FxGravity.RIGHT_OR_TOP)
        }.show()
        val control = FloatingX.control("mineRender")
        val popView = control.view!!

        mineRender = popView.findViewById(R.id.mineRender)

        // Tapping the small window swaps the renderers between the small and the full-screen container
        val frySmall = popView.findViewById<FrameLayout>(R.id.frySmall)
        // Swaps whatever sits at index 0 of each container: if the small window held mineRender,
        // mineRender goes full-screen at index 0 and targetRender moves into the small window,
        // otherwise the reverse. Both containers must hold a child at index 0 when tapped.
        frySmall.setOnClickListener {
            val frySmallChild = frySmall.getChildAt(0)

            frySmall.removeViewAt(0)
            fryFull.removeViewAt(0)

            if (frySmallChild == mineRender) {
                fryFull.addView(mineRender,0)
                frySmall.addView(targetRender)
            }else {
                fryFull.addView(targetRender,0)
                frySmall.addView(mineRender)
            }
        }
    }

    private fun initRoom() {
        val localAudioTrackOptions = LocalAudioTrackOptions(
            noiseSuppression = true,
            echoCancellation = true,
            autoGainControl = true,
            highPassFilter = true,
            typingNoiseDetection = true,
        )

        val localVideoTrackOptions = LocalVideoTrackOptions(
            deviceId = "",
            position = CameraPosition.FRONT,
            captureParams = VideoPreset169.H720.capture,
        )

        // Defaults for tracks this room captures and publishes: 20000 bps audio with DTX, and 720p
        // 16:9 video with the matching capture size.
        val roomOptions = RoomOptions(
            audioTrackCaptureDefaults = localAudioTrackOptions,
            videoTrackCaptureDefaults = localVideoTrackOptions,
            audioTrackPublishDefaults = AudioTrackPublishDefaults(
                audioBitrate = 20000,
                dtx = true, // 启动不连续传输
            ),
            videoTrackPublishDefaults = VideoTrackPublishDefaults(
                videoEncoding = VideoPreset169.H720.encoding,
            ),
        )

        // Create Room object.
        LiveKit.init(applicationContext)
        // This handler is passed as the room's audio handler, which is why setAudioSpeakerphone
        // and flipAudioDevice can cast room.audioHandler back to AudioSwitchHandler.
        val audioHandler = AudioSwitchHandler(applicationContext)
        room = LiveKit.create(
            appContext = applicationContext,
            options = roomOptions,
            overrides = LiveKitOverrides(
                audioOptions = AudioOptions(
                    audioOutputType = AudioType.CallAudioType(),
                    audioHandler = audioHandler,
                )
            ),
        )
        // 创建渲染视图
        room.initVideoRenderer(targetRender)
        // Both renderers are initialized by the room before any track is added to them in the
        // attach methods.
        room.initVideoRenderer(mineRender)
    }

    private fun connectToRoom(url: String, token: String) {
        // The event collector is launched as a child before connect, so it is already listening
        // while the connection is made and can hand Connected to onRoomConnected.
        lifecycleScope.launch {
            launch {
                room.events.collect { event ->
                    when (event) {
                        is RoomEvent.Connected -> onRoomConnected(event)
                        else -> {}
                    }
                }
            }
            // Connect to server; a failure is reported like a failed request.
            try {
                // On failure the error is toasted and everything below is skipped, leaving mic and
                // camera off and the control buttons without listeners.
                room.connect(url, token)
            } catch (e: Exception) {
                onRequestError(e.message)
                return@launch
            }
            val localParticipant = room.localParticipant

            // Enable camera and mic
            localParticipant.setMicrophoneEnabled(true)
            // Runs only after connect succeeded.
            localParticipant.setCameraEnabled(true)

            // set speakerphone
            setAudioSpeakerphone()

            ivCoverStatus.isSelected = false
            ivCoverStatus.isClickable = false
            // Tapping the cover icon switches between front and back camera.
            ivCoverStatus.setOnClickListener {
                flipCamera()
            }
            ivMicStatus.setOnClickListener {
                lifecycleScope.launch {
                    // Reads the current state and sets its opposite; the mic icon is refreshed by
                    // the audio publication collector in initMine, not here.
                    val newMicState = !localParticipant.isMicrophoneEnabled
                    localParticipant.setMicrophoneEnabled(newMicState)
                }
            }

            ivSpeakerStatus.setOnClickListener {
                lifecycleScope.launch {
                    val device = flipAudioDevice()
                    // Selected means the speaker is off. Example: starting on Speakerphone,
                    // flipAudioDevice returns Earpiece, so the icon becomes selected and the off
                    // label shows; if no earpiece is listed the device stays Speakerphone and the
                    // label stays on.
                    ivSpeakerStatus.isSelected = device != "Speakerphone"
                    if (ivSpeakerStatus.isSelected) {
                        tvSpeakerStatus.text = "扬声器已关"
                    }else {
                        tvSpeakerStatus.text = "扬声器已开"
                    }
                }
            }

            ivCameraStatus.setOnClickListener {
                lifecycleScope.launch {
                    // Toggles the camera, then reads the state back so the icon (selected when the
                    // camera is off) and label match what the participant actually reports.
                    val newCameraState = !localParticipant.isCameraEnabled
                    localParticipant.setCameraEnabled(newCameraState)
                    ivCameraStatus.isSelected = !localParticipant.isCameraEnabled
                    if (localParticipant.isCameraEnabled){
                        tvCameraStatus.text = "摄像头已开"
                    }else {
                        tvCameraStatus.text = "摄像头已关"
                    }
                }
            }
        }
    }
    /**
     * 房间接通回调
     */
    internal fun onRoomConnected(e: RoomEvent.Connected) {
        // Binds remote video first and then local video, raises the local renderer above its
        // siblings, reveals the call controls and ends the ringtone.
        initRemote()
        initMine()
        mineRender.bringToFront()
        llyActions.visibility = View.VISIBLE

        GGVideoApplication.getInstance().stopRinging()
    }

    private fun initRemote() {
        val remoteParticipants = room.remoteParticipants.values
        WKLogUtils.d("guoxc ---remoteParticipants size  ${remoteParticipants.size}")
        // Only participants present at connect time are considered, and initRemote is only called
        // from onRoomConnected, so a participant who joins later is not bound here.
        if (remoteParticipants.isEmpty()) {
            return
        }

        val targetParticipant = remoteParticipants.elementAt(0)
        WKLogUtils.d("guoxc --- targetParticipant  ${targetParticipant?.sid}")
        if (targetParticipant != null) {
            lifecycleScope.launch {
                targetParticipant::identity.flow.collect { identity ->
                    tvName.text = identity?.value
                }
            }

            // Prefers the camera publication and otherwise falls back to the first video
            // publication, or null. Re-evaluated each time the publication list changes, with
            // flatMapLatest switching to the newest choice.
            val videoTrackPubFlow = targetParticipant::videoTrackPublications.flow
                .map { targetParticipant to it }
                .flatMapLatest { (participant, videoTracks) ->
                    val trackPublication = participant.getTrackPublication(Track.Source.CAMERA)
                        ?: videoTracks.firstOrNull()?.first
                    flowOf(trackPublication)
                }

            // Follows the chosen publication's track object; a null publication yields a null
            // track, which attachTargetVideo records without adding a renderer.
            lifecycleScope.launch {
                videoTrackPubFlow
                    .flatMapLatest { pub -> if (pub != null) pub::track.flow else flowOf(null) }
                    .collectLatest { videoTrack -> attachTargetVideo(videoTrack as? VideoTrack) }
            }
            // Hides the remote renderer while the publication is muted; a missing publication
            // counts as muted, so the view goes INVISIBLE.
            lifecycleScope.launch {
                videoTrackPubFlow
                    .flatMapLatest { pub -> if (pub != null) pub::muted.flow else flowOf(true) }
                    .collectLatest { muted ->
                        targetRender.visibility = if (muted) View.INVISIBLE else View.VISIBLE
                    }
            }
        }
    }

    private fun initMine() {
        val localParticipant = room.localParticipant
        WKLogUtils.d("guoxc ---initMine- localParticipant- sid :${localParticipant.sid}")
        lifecycleScope.launch {
            // Each change in the audio publication list refreshes the mic icon, which is selected
            // when the microphone is off.
            localParticipant::audioTrackPublications.flow.collect {
                ivMicStatus.isSelected = !localParticipant.isMicrophoneEnabled
            }
        }

        // Uses the same camera-first rule as the remote side, applied to the local participant.
        val localVideoTrackPublicationFlow = localParticipant::videoTrackPublications.flow
            .map { localParticipant to it }
            .flatMapLatest { (participant, videoTracks) ->
                val trackPublication = participant.getTrackPublication(Track.Source.CAMERA)
                    ?: videoTracks.firstOrNull()?.first
                flowOf(trackPublication)
            }

        lifecycleScope.launch {
            localVideoTrackPublicationFlow
                .flatMapLatest { pub -> if (pub != null) pub::track.flow else flowOf(null) }
                .collectLatest { videoTrack -> attachMineVideo(videoTrack as? VideoTrack) }
        }
        lifecycleScope.launch {
            localVideoTrackPublicationFlow
                .flatMapLatest { pub -> if (pub != null) pub::muted.flow else flowOf(true) }
                .collectLatest { muted ->
                    mineRender.visibility = if (muted) View.INVISIBLE else View.VISIBLE
                }
        }

    }

    internal fun attachMineVideo(mineVideoTrack: VideoTrack?) {
        WKLogUtils.d("guoxc ----attachMineVideo  --- ${mineVideoTrack?.sid}")
        // Skips only a repeat of the same non-null track; a null track always passes, clearing the
        // field and still leaving the renderer visible.
        if (this.mineVideoTrack != null && this.mineVideoTrack == mineVideoTrack) {
            return
        }
        this.mineVideoTrack = mineVideoTrack
        if (mineVideoTrack != null) {
            mineVideoTrack.addRenderer(mineRender)
        }
        mineRender.visibility = View.VISIBLE
    }

    internal fun attachTargetVideo(targetVideoTrack: VideoTrack?) {
        WKLogUtils.d("guoxc ----attachMineVideo  --- ${targetVideoTrack?.sid}")
        // Unlike attachMineVideo, equality alone is checked, so a repeated null also returns
        // early.
        if (this.targetVideoTrack == targetVideoTrack) {
            return
        }
        this.targetVideoTrack = targetVideoTrack
        if (targetVideoTrack != null) {
            targetVideoTrack.addRenderer(this.targetRender)
        }
        targetRender.visibility = View.VISIBLE
    }

    private fun requestNeededPermissions(onHasPermissions: () -> Unit) {
        // Check if all needed permissions are granted
        val launcher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            { permissions ->
                var hasDenied = false
                // Each denied permission gets its own toast, and a single denial is enough to keep
                // onHasPermissions from running.
                permissions.entries.forEach {
                    if (!it.value) {
                        hasDenied = true
                        Toast.makeText(
                            this, "Missing permission: " + it.key, Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                if (!hasDenied) {
                    onHasPermissions()
                }
            })

        // Filter the list of all needed permissions to only the permissions that are NOT already
        // granted.
        val neededPermissions =
            listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        // Only permissions still denied are requested. Example: if CAMERA is granted and
        // RECORD_AUDIO is not, the launcher asks for RECORD_AUDIO alone and the result map holds
        // just that entry.
        val permissionsToGet =
            neededPermissions
                .filter { ContextCompat.checkSelfPermission(this, it) == PermissionChecker.PERMISSION_DENIED }
                .toTypedArray()

        // Only request permissions that aren't already granted
        if (permissionsToGet.isNotEmpty()) {
            launcher.launch(permissionsToGet)
        } else {
            // All required permissions already granted
            onHasPermissions()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release the Room resources.
        if (::room.isInitialized) {
            // Disconnects before releasing the renderers and then the room; this block is skipped
            // when permissions were denied and no room was created.
            room.disconnect()
            mineRender.release()
            targetRender.release()
            room.release()
        }
        // These cleanup steps run even when setup never happened.
        WKIM.getInstance().cmdManager.removeCmdListener(VideoCallConstants.CMD_ROOM_CANCEL)

        GGVideoApplication.getInstance().stopRinging()

        FloatingX.uninstallAll()
    }

    /**
     * 设置扬声器
     */
    private fun setAudioSpeakerphone() {
        // Picks the device named Speakerphone if the handler lists one; otherwise the current
        // output stays selected.
        val audioHandler = room.audioHandler as AudioSwitchHandler
        val speakerphoneDevice =
            audioHandler.availableAudioDevices.find { it.name == "Speakerphone" }
        speakerphoneDevice?.let {
            WKLogUtils.d("guoxc ---- setAudioSpeakerphone - ${it.name}")
            audioHandler.selectDevice(it)
        }
    }

    /**
     * 切换音频设备
     */
    internal fun flipAudioDevice(): String? {
        val audioHandler = room.audioHandler as AudioSwitchHandler
        val audioDevices = audioHandler.availableAudioDevices
        val currentAudioDevice = audioHandler.selectedAudioDevice

        // Speakerphone switches to Earpiece, and any other device, including none, switches to
        // Speakerphone. If the target is not listed nothing changes, and the method returns the
        // resulting device name, which may be null.
        if (currentAudioDevice?.name == "Speakerphone") {
            val audioDevice = audioDevices.find { it.name == "Earpiece" }
            if (audioDevice != null) {
                audioHandler.selectDevice(audioDevice)
            }
        } else {
            val audioDevice = audioDevices.find { it.name == "Speakerphone" }
            if (audioDevice != null) {
                audioHandler.selectDevice(audioDevice)
            }
        }
        return audioHandler.selectedAudioDevice?.name
    }

    /**
     * 反转摄像头
     */
    fun flipCamera() {
        // Returns silently when there is no camera publication or its track is not a
        // LocalVideoTrack.
        val track = (room.localParticipant.getTrackPublication(Track.Source.CAMERA)
            ?.track as? LocalVideoTrack) ?: return

        // Front and back swap; any other position yields null, which is passed to switchCamera as
        // it is.
        val newCameraPosition = when (track.options.position) {
            CameraPosition.FRONT -> CameraPosition.BACK
            CameraPosition.BACK -> CameraPosition.FRONT
            else -> {
                null
            }
        }

        track.switchCamera(position = newCameraPosition)
    }

    override fun onCreateRoom(roomRes: CreateRoomRes?) {
    }

    override fun onAccept(acceptRes: AcceptRes) {
        // The server URL comes from app config and the token comes from the accept result.
        // connectToRoom runs asynchronously, so the accept controls are hidden right away.
        val wsUrl = WKApiConfig.rtcUrl
        val token = acceptRes.token
        WKLogUtils.d("guoxc ----onAccept "+ wsUrl + "---${token?.length}")
        connectToRoom(wsUrl, token)
        findViewById<LinearLayout>(R.id.llyBtnAccept).visibility = View.GONE
        ivAccept.visibility = View.GONE
        // After acceptance, refusing means leaving the room: it disconnects and closes without
        // reporting a refusal.
        ivRefuse.setOnClickListener {
            room.disconnect()
            finish()
        }
    }

    override fun onRefuse() {
    }

    override fun onCancel() {
    }

    override fun onRequestError(msg: String?) {
        // Also receives connection failures from connectToRoom, so both request errors and connect
        // errors are shown as toasts.
        WKToastUtils.getInstance().showToast(msg)
    }
}
