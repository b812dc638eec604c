/*
 * Plays one local voice file at a time through one shared instance. playVoice stops the current
 * file, prepares a new MediaPlayer synchronously and starts it. It then reports position over
 * duration to every listener each 100 ms on the main thread. Completion and stopPlay both release
 * the player before calling onCompletion or onStop. A file that fails to prepare is dropped with
 * no callback.
 */
package com.chat.uikit.view;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays one voice file at a time and tells its listeners how far it is, when it ends and when it
 * is stopped.
 */
public class WKPlayVoiceUtils {
    private static final WKPlayVoiceUtils INSTANCE = new WKPlayVoiceUtils();
    private final List<IPlayListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private String playingPath;

    public interface IPlayListener {
        void onCompletion(String path);

        void onStop(String path);

        void onProgress(String path, float progress);
    }

    public static WKPlayVoiceUtils getInstance() {
        return INSTANCE;
    }

    /**
     * True whenever a player is held, from start until completion or stop, whatever MediaPlayer's
     * own state is.
     */
    public boolean isPlaying() {
        return player != null;
    }

    public void setPlayListener(IPlayListener listener) {
        // Duplicates are skipped, so each listener hears every event once.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(IPlayListener listener) {
        listeners.remove(listener);
    }

    /**
     * Plays the local file; the URL only names where it came from.
     */
    public void playVoice(String path, String url) {
        // Stopping first gives the previous file's listeners onStop and ends its progress loop.
        stopPlay();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (IOException e) {
            mediaPlayer.release();
            return;
        }
        player = mediaPlayer;
        playingPath = path;
        mediaPlayer.setOnCompletionListener(mp -> {
            // Released before the callbacks, so a listener already sees isPlaying false and may
            // start another file.
            release();
            for (IPlayListener listener : new ArrayList<>(listeners)) listener.onCompletion(path);
        });
        mediaPlayer.start();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The loop ends once this player is no longer the current one, whether after stop,
                // completion or a newer playVoice.
                if (player != mediaPlayer) return;
                // At 1500 of 6000 ms this reports 0.25. A duration of 0 or less reports 0 instead
                // of dividing.
                float progress = mediaPlayer.getDuration() > 0 ? (float) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration() : 0;
                for (IPlayListener listener : new ArrayList<>(listeners)) listener.onProgress(path, progress);
                handler.postDelayed(this, 100);
            }
        });
    }

    public void stopPlay() {
        if (player == null) return;
        // Kept before release, which clears playingPath.
        String path = playingPath;
        player.stop();
        release();
        for (IPlayListener listener : new ArrayList<>(listeners)) listener.onStop(path);
    }

    private void release() {
        player.release();
        player = null;
        playingPath = null;
    }
}
