package com.chat.base.net.ud;

/**
 * Progress of a transfer, reported on the main thread.
 */
public class WKProgressManager {
    public interface IProgress {
        void onProgress(Object tag, int progress);

        void onSuccess(Object tag, String path);

        void onFail(Object tag, String msg);
    }
}
