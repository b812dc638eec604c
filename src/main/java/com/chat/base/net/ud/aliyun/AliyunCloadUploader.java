/*
 * Uploads a local file to the app server and reports progress, success or failure through
 * IUploadBackWithProgress. The two public upload methods turn their arguments into a server-side
 * path and a type. uploadToServer then checks the file and base URL and builds the upload URL.
 * Files up to 5 MiB go as one multipart request through the inherited request helper; larger ones
 * go to chunkUploadToServer, which sends 2 MiB parts on a background thread and then asks the
 * server to merge them. Failures end in notifyUploadError, which delivers onError on the main
 * thread.
 */
package com.chat.base.net.ud.aliyun;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.chat.base.base.WKBaseModel;
import com.chat.base.config.WKApiConfig;
import com.chat.base.net.IRequestResultListener;
import com.chat.base.net.entity.UploadResultEntity;
import com.chat.base.net.ud.FileRequestBody;
import com.chat.base.net.ud.UploadService;
import com.chat.base.utils.WKTimeUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件上传，大文件使用分片上传
 */
public class AliyunCloadUploader extends WKBaseModel {

    private static final String TAG = "AliyunCloadUploader";

    private AliyunCloadUploader() {
    }

    private static class UploadBinder {
        static final AliyunCloadUploader upload = new AliyunCloadUploader();
    }

    /**
     * One shared instance, created by the holder class on first access.
     */
    public static AliyunCloadUploader getInstance() {
        return AliyunCloadUploader.UploadBinder.upload;
    }

    /**
     * Builds a path of the form /uploadType/type/millis.ext and always sends type chat; for a name
     * without a dot, lastIndexOf gives -1 and the whole file name becomes the extension.
     */
    public void upload(String type, byte uploadType, String filePath, IUploadBackWithProgress listener) {
        File file = new File(filePath);
        String fileName = file.getName();
        int index = fileName.lastIndexOf(".");
        String ext = fileName.substring(index + 1);
        uploadToServer("/" + uploadType + "/" + type + "/" + WKTimeUtils.getInstance().getCurrentMills() + "." + ext, "chat", filePath, listener);

    }

    /**
     * Splits the first path segment off as the type: /avatar/a.png gives type avatar and path
     * /a.png. Without a second slash, or with an empty path, type stays chat and the path is sent
     * unchanged.
     */
    public void upload(String path, String filePath, IUploadBackWithProgress listener) {
        String type = "chat";
        if (!TextUtils.isEmpty(path)) {
            String normalizedPath = path;
            if (path.startsWith("/")) {
                normalizedPath = path.substring(1);
            }
            int separatorIndex = normalizedPath.indexOf('/');
            if (separatorIndex > 0) {
                type = normalizedPath.substring(0, separatorIndex);
                path = normalizedPath.substring(separatorIndex);
            }
        }
        uploadToServer(path, type, filePath, listener);
    }

    /**
     * Moves callbacks from the chunk worker thread onto the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Files strictly larger than this go chunked, so a file of exactly 5 MiB still goes in one
     * request.
     */
    private static final long CHUNK_THRESHOLD = 5 * 1024 * 1024;
    private static final long CHUNK_SIZE = 2 * 1024 * 1024;

    private void uploadToServer(String filePath, String type, String localFileUrl, IUploadBackWithProgress uploadBack) {
        if (TextUtils.isEmpty(localFileUrl)) {
            Log.e(TAG, "uploadToServer abort, empty localPath");
            notifyUploadError(uploadBack);
            return;
        }
        File file = new File(localFileUrl);
        // Empty files are rejected as well as missing paths and directories.
        if (!file.exists() || !file.isFile() || file.length() <= 0) {
            Log.e(TAG, "uploadToServer abort, invalid file, exists=" + file.exists() + ", isFile=" + file.isFile() + ", length=" + file.length());
            notifyUploadError(uploadBack);
            return;
        }
        if (TextUtils.isEmpty(WKApiConfig.baseUrl)) {
            Log.e(TAG, "uploadToServer abort, baseUrl is empty");
            notifyUploadError(uploadBack);
            return;
        }

        // The path is URL-encoded, so characters such as &, #, + and % stay in its value.
        String uploadUrl = WKApiConfig.baseUrl + "file/upload?type=" + type + "&path=" + Uri.encode(filePath);
        Log.i(TAG, "uploadToServer start, uploadUrl=" + uploadUrl + ", filePath=" + localFileUrl);
        if (file.length() > CHUNK_THRESHOLD) {
            chunkUploadToServer(uploadUrl, file, uploadBack);
            return;
        }

        MediaType mediaType = MediaType.Companion.parse("multipart/form-data");
        RequestBody requestFile = RequestBody.Companion.create(file, mediaType);
        FileRequestBody fileRequestBody = new FileRequestBody(requestFile, file, localFileUrl);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);
        // Success passes result.path, which is null when the server returns no entity.
        request(createService(UploadService.class).upload(uploadUrl, part), new IRequestResultListener<UploadResultEntity>() {
            @Override
            public void onSuccess(UploadResultEntity result) {
                Log.i(TAG, "uploadToServer success, path=" + (result != null ? result.path : "null"));
                if (uploadBack != null) {
                    uploadBack.onSuccess(result != null ? result.path : null);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "uploadToServer fail, code=" + code + ", msg=" + msg);
                notifyUploadError(uploadBack);
            }
        });
    }

    private void chunkUploadToServer(String chunkUploadUrl, File file, IUploadBackWithProgress uploadBack) {
        new Thread(() -> {
            try {
                long fileSize = file.length();
                // Ceiling division on bytes: a 6 MiB file needs 3 chunks, and a 5.5 MiB file also
                // needs 3, the last one holding 1.5 MiB.
                int totalChunks = (int) ((fileSize + CHUNK_SIZE - 1) / CHUNK_SIZE);
                // One random id without dashes ties every chunk call and the merge call together.
                String uploadId = UUID.randomUUID().toString().replaceAll("-", "");
                // Both replacements match only when the URL contains /file/upload?, which holds
                // when baseUrl ends with a slash.
                String chunkUrl = chunkUploadUrl.replace("/file/upload?", "/file/upload/chunk?");
                String mergeUrl = chunkUploadUrl.replace("/file/upload?", "/file/upload/merge?") + "&upload_id=" + uploadId + "&total=" + totalChunks;

                UploadService uploadService = createService(UploadService.class);
                byte[] buffer = new byte[(int) CHUNK_SIZE];
                for (int i = 0; i < totalChunks; i++) {
                    long offset = (long) i * CHUNK_SIZE;
                    long remain = fileSize - offset;
                    int chunkLen = (int) Math.min(CHUNK_SIZE, remain);
                    // The file is reopened for each chunk and closed by try-with-resources before
                    // the request is sent.
                    try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                        raf.seek(offset);
                        raf.readFully(buffer, 0, chunkLen);
                    }
                    // The shared buffer is reused across iterations, so each part gets its own
                    // copy of exactly chunkLen bytes.
                    byte[] data = Arrays.copyOf(buffer, chunkLen);
                    RequestBody requestBody = RequestBody.Companion.create(data, MediaType.Companion.parse("application/octet-stream"));
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

                    String url = chunkUrl + "&upload_id=" + uploadId + "&index=" + i + "&total=" + totalChunks;
                    boolean chunkSuccess = false;
                    // Up to three attempts per chunk, reusing the same in-memory part;
                    // blockingFirst makes each call synchronous on this worker thread.
                    for (int retry = 0; retry < 3 && !chunkSuccess; retry++) {
                        try {
                            uploadService.uploadChunk(url, part).blockingFirst();
                            chunkSuccess = true;
                        } catch (Exception e) {
                            Log.e(TAG, "chunk " + i + " upload fail, retry=" + retry, e);
                        }
                    }
                    if (!chunkSuccess) {
                        notifyUploadError(uploadBack);
                        return;
                    }
                    // Progress counts full chunks, so the last one can overshoot: for 5.5 MiB the
                    // steps are 36, 72, then 109, which is clamped to 100.
                    int progress = (int) ((long) (i + 1) * CHUNK_SIZE * 100 / fileSize);
                    if (progress > 100) {
                        progress = 100;
                    }
                    if (uploadBack != null) {
                        int finalProgress = progress;
                        mainHandler.post(() -> uploadBack.onProgressUpdate(finalProgress));
                    }
                }

                // The merge runs only after every chunk succeeded; an exception from it falls to
                // the catch below and reports onError.
                UploadResultEntity result = uploadService.mergeChunk(mergeUrl).blockingFirst();
                Log.i(TAG, "chunk merge success, path=" + (result != null ? result.path : "null"));
                if (uploadBack != null) {
                    String path = result != null ? result.path : null;
                    mainHandler.post(() -> uploadBack.onSuccess(path));
                }

            } catch (Exception e) {
                Log.e(TAG, "chunk upload error", e);
                notifyUploadError(uploadBack);
            }
        }).start();
    }

    /**
     * On the main thread onError runs at once; from any other thread it is posted, so listeners
     * see it on the main thread either way.
     */
    private void notifyUploadError(IUploadBackWithProgress uploadBack) {
        if (uploadBack == null) {
            return;
        }
        Runnable runnable = uploadBack::onError;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }



    public interface IUploadBackWithProgress {
        void onProgressUpdate(int percent);

        void onSuccess(String url);

        void onError();
    }
}
