/*
 * Turns incoming call commands from the WKIM command stream, and calls to two named endpoints,
 * into launches of the outgoing-call and incoming-call screens; it also plays a looping ringtone
 * and offers a keyboard-hiding helper. One lazily created instance holds the context weakly, and
 * init must run before any endpoint is invoked or ringing is requested, because both read
 * mContext. A room-create command is forwarded to the "live_video_accepting" endpoint, which rings
 * when LiveKitManagerV2 has no room and opens the receiving screen. A room-cancel command makes
 * the manager exit the call and finishes whichever call screen is in front. playRinging and
 * stopRinging share one MediaPlayer field, so at most one ring plays at a time.
 */
package cn.telrenix.im.livekit;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.chat.base.endpoint.EndpointHandler;
import com.chat.base.endpoint.EndpointManager;
import com.chat.base.utils.ActManagerUtils;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKCMD;
import com.xinbida.wukongim.interfaces.ICMDListener;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class GGVideoApplication {

    private static final String CHANNEL_ID_DAILY = "video_call_channel_id";
    private static final int NOTIFY_ID_DAILY = 131104;

    /**
     * Holder idiom: the JVM initialises this nested class on the first getInstance call, and class
     * initialisation is thread-safe, so the instance is created once and lazily.
     */
    private static class VideoApplicationBinder {
        static final GGVideoApplication Video = new GGVideoApplication();
    }

    /**
     * Private so the holder class is the only place an instance is created.
     */
    private GGVideoApplication() {

    }

    public static GGVideoApplication getInstance() {
        return GGVideoApplication.VideoApplicationBinder.Video;
    }

    /**
     * Weak so this singleton does not keep the context alive; get() can return null once the
     * context is collected, which playRinging checks for.
     */
    public WeakReference<Context> mContext;

    /**
     * Registers the call-cancel command listener and the calling/accepting endpoints.
     */
    public void init(Context context) {
        // Stored before any listener or endpoint is registered, since all of them read it when
        // they run.
        mContext = new WeakReference<>(context);
        // The manager is initialised here so it is ready before any room command can arrive.
        LiveKitManagerV2.Companion.getInstance().init(context);
        WKIM.getInstance().getCMDManager().addCmdListener(VideoCallConstants.CMD_ROOM_CANCEL, new ICMDListener() {
            @Override
            public void onMsg(WKCMD cmd) {
                if (cmd != null) {
                    // Compares the key again inside the listener; a command with any other key
                    // does nothing here.
                    if (cmd.cmdKey.equals(VideoCallConstants.CMD_ROOM_CANCEL)) {
                        LiveKitManagerV2.Companion.getInstance().exitCalling(mContext.get());
                        Activity activity = ActManagerUtils.getInstance().getCurrentActivity();
                        // Only a call screen in front is finished; if any other activity is
                        // current, the call is still exited but no screen is closed.
                        if (activity instanceof LiveVideoCallingActivity || activity instanceof LiveVideoReceivingActivity) {
                            activity.finish();
                        }
                    }
                }
            }
        });

        // An invite from the server rings and opens the receiving screen.
        WKIM.getInstance().getCMDManager().addCmdListener(VideoCallConstants.CMD_ROOM_CREATE, cmd -> {
            // cmd.param is passed on unchanged, and the accepting endpoint casts it to JSONObject.
            if (VideoCallConstants.CMD_ROOM_CREATE.equals(cmd.cmdKey)) EndpointManager.getInstance().invoke("live_video_accepting", cmd.param);
        });
        EndpointManager.getInstance().setMethod("live_video_calling", new EndpointHandler() {
            @Override
            public Object invoke(Object o) {
                Activity activity = ActManagerUtils.getInstance().getCurrentActivity();
                // Returns without launching when a call screen is already in front, so a second
                // call screen is not stacked on top of it.
                if (activity.getClass() == LiveVideoReceivingActivity.class || activity.getClass() == LiveVideoCallingActivity.class) {
                    return null;
                }
                if (o != null) {
                    // The payload must carry channelName, channelId, channelType and callType; a
                    // missing key throws JSONException, which the catch below prints, and nothing
                    // is launched.
                    JSONObject jsonObject = (JSONObject) o;
                    try {
                        String channelName = jsonObject.getString("channelName");
                        String channelId = jsonObject.getString("channelId");
                        // Narrowed to byte, so values outside -128..127 wrap; for example 257
                        // becomes 1.
                        byte channelType = (byte) jsonObject.getInt("channelType");
                        int callType = jsonObject.getInt("callType");
                        Intent intent = new Intent();
                        intent.putExtra("channelId", channelId);
                        intent.putExtra("channelName", channelName);
                        intent.putExtra("channelType", channelType);
                        intent.putExtra("callType", callType);
                        Context heldContext = mContext.get();
                        // The later checks override earlier setClass calls. For example, a room
                        // with both a room config and an accept config opens the receiving screen,
                        // and a non-empty roomName also opens the receiving screen and dismisses
                        // the notification. With no room at all, the calling screen opens.
                        if (LiveKitManagerV2.Companion.getInstance().getRoom() != null) {
                            if (LiveKitManagerV2.Companion.getInstance().getRoomConfig() != null) {
                                intent.setClass(heldContext, LiveVideoCallingActivity.class);
                            }
                            if (LiveKitManagerV2.Companion.getInstance().getAcceptConfig() != null) {
                                intent.setClass(heldContext, LiveVideoReceivingActivity.class);
                            }
                            if (!TextUtils.isEmpty(LiveKitManagerV2.Companion.getInstance().roomName)) {
                                intent.setClass(heldContext, LiveVideoReceivingActivity.class);
                                LiveKitManagerV2.Companion.getInstance().dismissNotify();
                            }
                            // Runs whenever a room exists, whichever screen was chosen above.
                            LiveKitManagerV2.Companion.getInstance().amplify();
                        } else {
                            intent.setClass(heldContext, LiveVideoCallingActivity.class);
                        }
                        // NEW_TASK is required because heldContext may not be an Activity context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        heldContext.startActivity(intent, ActivityOptions.makeCustomAnimation(context, R.anim.top_in, R.anim.fade_out).toBundle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returns null on every path, so callers get no result or error signal.
                return null;
            }
        });
        // Same payload as the calling endpoint plus roomName, which is passed on to the receiving
        // screen.
        EndpointManager.getInstance().setMethod("live_video_accepting", new EndpointHandler() {
            @Override
            public Object invoke(Object o) {
                if (o != null) {
                    JSONObject jsonObject = (JSONObject) o;
                    try {
                        String roomName = jsonObject.getString("roomName");
                        String channelName = jsonObject.getString("channelName");
                        String channelId = jsonObject.getString("channelId");
                        byte channelType = (byte) jsonObject.getInt("channelType");
                        int callType = jsonObject.getInt("callType");
                        // This check runs after the payload is parsed, so a malformed payload
                        // fails in the catch before the current screen is even looked at.
                        Activity activity = ActManagerUtils.getInstance().getCurrentActivity();
                        if (activity.getClass() == LiveVideoReceivingActivity.class || activity.getClass() == LiveVideoCallingActivity.class) {
                            return null;
                        }
                        // Rings only when the manager has no room; with a room present, the
                        // receiving screen opens without a ringtone.
                        if (LiveKitManagerV2.Companion.getInstance().getRoom() == null) {
                            playRinging();
                        }
                        Context heldContext = mContext.get();
                        Intent intent = new Intent();
                        intent.putExtra("channelId", channelId);
                        intent.putExtra("channelName", channelName);
                        intent.putExtra("channelType", channelType);
                        intent.putExtra("callType", callType);
                        intent.putExtra("roomName", roomName);
                        intent.setClass(heldContext, LiveVideoReceivingActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        heldContext.startActivity(intent, ActivityOptions.makeCustomAnimation(context, R.anim.top_in, R.anim.fade_out).toBundle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        });
    }

    /**
     * Non-null from a playRinging call until the next stopRinging; this is what stops a second
     * ring from starting.
     */
    private MediaPlayer player = null;

    public void playRinging() {
        // Does nothing if a ring is already set up or the context has been collected.
        if (player == null && mContext.get() != null) {
            try {
                player = new MediaPlayer();
                // The player is set up as a ringtone on the ring stream rather than as media
                // playback.
                final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setLegacyStreamType(AudioManager.STREAM_RING)
                        .build();
                player.setAudioAttributes(audioAttributes);
                AssetFileDescriptor assetFileDescriptor = mContext.get().getResources().openRawResourceFd(R.raw.ringing);
                player.setDataSource(assetFileDescriptor);
                assetFileDescriptor.close();
                // Loops until stopRinging is called.
                player.setLooping(true);
                player.setVolume(1.0F, 1.0F);
                // Prepared synchronously from the raw resource before start.
                player.prepare();
                final AudioManager audioManager = (AudioManager) mContext.get().getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    // Speakerphone on and ringtone mode are set just before playback starts.
                    audioManager.setSpeakerphoneOn(true);
                    audioManager.setMode(AudioManager.MODE_RINGTONE);
                }
                player.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void stopRinging() {
        // Safe to call when nothing is ringing; it then does nothing.
        if (player != null) {
            player.stop();
            player.release();
            // Clearing the field lets the next playRinging build a fresh player.
            player = null;
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyBoard(Activity act) {
        // Accepts a null activity and simply returns.
        if (act == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Uses the focused view's window token when there is one, and falls back to the decor view
        // when nothing has focus.
        View v = act.getCurrentFocus();
        if (v != null) {
            v.clearFocus();
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } else {
            // The window can be null, in which case nothing is hidden.
            View decorView = act.getWindow() != null ? act.getWindow().getDecorView() : null;
            if (decorView != null) {
                decorView.clearFocus();
                imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
            }
        }
    }

}
