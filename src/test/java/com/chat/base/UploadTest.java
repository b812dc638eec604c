/*
 * Writes random bytes to a temporary file and uploads it through AliyunCloadUploader to the
 * ApiServer. The test then compares the stored bytes with the originals. For a file over 5 MiB it
 * also checks the progress callbacks.
 */
package com.chat.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.chat.Wait;
import com.chat.base.net.ud.aliyun.AliyunCloadUploader;
import com.chat.server.ApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Records what the uploader reports, and upload() waits on path and failed.
     */
    private static class Result implements AliyunCloadUploader.IUploadBackWithProgress {
        final List<Integer> progress = new ArrayList<>();
        String path;
        boolean failed;

        @Override
        public void onProgressUpdate(int percent) {
            progress.add(percent);
        }

        @Override
        public void onSuccess(String url) {
            path = url;
        }

        @Override
        public void onError() {
            failed = true;
        }
    }

    private byte[] upload(int size, Result result) throws Exception {
        byte[] content = new byte[size];
        // Seeding with the size gives the same bytes on every run for a given size.
        new Random(size).nextBytes(content);
        File file = folder.newFile("voice" + size + ".amr");
        Files.write(file.toPath(), content);
        AliyunCloadUploader.getInstance().upload("chat/1/u20002/voice" + size + ".amr", file.getAbsolutePath(), result);
        // Waiting on failed too ends the wait as soon as an error is reported, rather than after
        // the ten-second timeout.
        Wait.until(() -> result.path != null || result.failed);
        return content;
    }

    @Test
    public void aSmallFileReachesTheServerWhole() throws Exception {
        Result result = new Result();
        byte[] content = upload(10_000, result);
        // The key sent was chat/1/u20002/voice10000.amr, and the callback reports it without the
        // leading chat segment.
        assertEquals("/1/u20002/voice10000.amr", result.path);
        assertArrayEquals(content, ApiServer.shared().files.get("file/preview/1/u20002/voice10000.amr"));
    }

    @Test
    public void aLargeFileGoesInChunksAndIsMergedWhole() throws Exception {
        Result result = new Result();
        // 5 * 1024 * 1024 + 123 = 5,242,903 bytes, which is just past 5 MiB.
        int size = 5 * 1024 * 1024 + 123;
        byte[] content = upload(size, result);
        assertArrayEquals(content, ApiServer.shared().files.get("file/preview/1/u20002/voice" + size + ".amr"));
        // Exactly three reports are expected, rising and ending at 100.
        assertEquals(3, result.progress.size());
        assertEquals(100, (int) result.progress.get(2));
        assertTrue(result.progress.get(0) < result.progress.get(1));
    }
}
