package io.livekit.audio.krisp;

import android.content.Context;

import io.livekit.android.audio.AudioProcessorInterface;

import java.nio.ByteBuffer;

/**
 * Stand-in for LiveKit's Krisp noise filter (proprietary, served by no registry; not rebuilt): a
 * capture processor that reports itself off and leaves the audio as it is.
 */
public class KrispAudioProcessor implements AudioProcessorInterface {
    private static KrispAudioProcessor instance;

    public static synchronized KrispAudioProcessor getInstance(Context context) {
        if (instance == null) instance = new KrispAudioProcessor();
        return instance;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String getName() {
        return "krisp_noise_filter";
    }

    @Override
    public void initializeAudioProcessing(int sampleRateHz, int numChannels) {
    }

    @Override
    public void resetAudioProcessing(int newRate) {
    }

    @Override
    public void processAudio(int numBands, int numFrames, ByteBuffer buffer) {
    }
}
