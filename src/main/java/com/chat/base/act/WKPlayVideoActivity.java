/*
 * Plays the video at the intent's "url" in a VideoView that fills the screen. Playback starts as
 * soon as the screen is created, and the "title" extra becomes the window title.
 */
package com.chat.base.act;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the "url" extra, titled with the "title" extra.
 */
public class WKPlayVideoActivity extends AppCompatActivity {
    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        // Called before the stream is prepared; VideoView begins playing once preparation
        // finishes.
        videoView.start();
    }
}
