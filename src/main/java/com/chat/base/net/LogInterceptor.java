/*
 * Logs each HTTP exchange through the app's log utility when WKBinder.debugHttp is set, and
 * otherwise passes requests straight through. With logging on, intercept reads the request body
 * first (skipping multipart and one-shot bodies), forwards the request and times it, then reads
 * the whole response body. It appends request, status, headers and bodies to one text block and
 * returns a copy of the response rebuilt around the saved bytes. formatJson pretty-prints bodies
 * shaped like a JSON object or array, and isMultipartRequest decides which request bodies stay
 * unread.
 */
package com.chat.base.net;

import android.text.TextUtils;

import com.chat.base.config.WKBinder;
import com.chat.base.utils.WKLogUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP 请求/响应日志拦截器
 * 用于在控制台中显示完整的请求和响应信息，包括 Headers、Body、State Code 等
 */
public class LogInterceptor implements Interceptor {


    /**
     * Runs once per call in the OkHttp chain; the debug flag is read on every call, so changing it
     * takes effect on the next request.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // 如果 HTTP 调试未开启，直接转发请求，不进行日志输出
        if (!WKBinder.debugHttp) {
            return chain.proceed(chain.request());
        }

        Request request = chain.request();

        // 获取请求Body（在日志输出前预先读取，避免影响后续请求）
        String requestBodyString = "";
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            // 检查是否是multipart请求（文件上传），如果是则不读取Body避免内存问题
            boolean isMultipart = isMultipartRequest(requestBody);
            // Multipart bodies are left unread, so their text stays empty and the Request Body
            // section is skipped below.
            if (!isMultipart) {
                requestBodyString = getRequestBodyString(requestBody);
            }
        }

        // 输出请求信息
        long startTime = System.nanoTime();
        // The measured time covers everything later in the chain, including the network round
        // trip, but not reading the response body, which happens after endTime.
        Response response = chain.proceed(request);
        long endTime = System.nanoTime();
        // Integer division truncates: 1,999,999 ns becomes 1 ms.
        long duration = (endTime - startTime) / 1000000; // 转换为毫秒

        // 开始输出日志
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("\n================ HTTP  开始 ================\n");
        logBuilder.append("[Request]\n");
        logBuilder.append("URL: ").append(request.url()).append("\n");
        logBuilder.append("Method: ").append(request.method()).append("\n");
        logBuilder.append("Headers:\n").append(request.headers()).append("\n");
        
        if (!TextUtils.isEmpty(requestBodyString)) {
            logBuilder.append("Request Body:\n").append(formatJson(requestBodyString)).append("\n");
        }

        // 输出响应信息
        logBuilder.append("[Response]\n");
        logBuilder.append("Status: ").append(response.code()).append(" ").append(response.message());
        logBuilder.append(String.format(Locale.getDefault(), "  Duration: %d ms", duration)).append("\n");

        // 获取响应Content-Type
        String contentType = response.header("Content-Type");
        if (!TextUtils.isEmpty(contentType)) {
            logBuilder.append("Content-Type: ").append(contentType).append("\n");
        }

        // ResponseBody 只能读取一次，必须在这里读取并保存
        String responseBodyString = "";
        byte[] responseBytes = new byte[0];
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            // bytes() reads the whole response body into memory and closes it, so large downloads
            // are fully buffered while debug logging is on. The text is only for the log.
            responseBytes = responseBody.bytes();
            MediaType bodyType = responseBody.contentType();
            // The charset comes from the response Content-Type and falls back to UTF-8 when there
            // is no content type or it names no charset.
            responseBodyString = new String(responseBytes, bodyType != null ? bodyType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8);
            if (!TextUtils.isEmpty(responseBodyString)) {
                logBuilder.append("Response Body:\n");
                // Only 2xx responses get JSON formatting; other codes print the raw text after a
                // failure prefix.
                if (response.isSuccessful()) {
                    logBuilder.append(formatJson(responseBodyString)).append("\n");
                } else {
                    logBuilder.append("请求失败: ").append(responseBodyString).append("\n");
                }
            }
        }

        logBuilder.append("================ HTTP  结束 =================\n");

        // 输出日志
        WKLogUtils.d("wkHttpLog", logBuilder.toString());

        // 重新构建响应，因为 ResponseBody 只能读取一次
        MediaType contentTypeObj = response.body().contentType();
        // The original body is now consumed, so the response is rebuilt from the saved bytes;
        // without this, callers downstream would get a closed body. An absent body becomes an
        // empty one here.
        ResponseBody newBody = ResponseBody.create(responseBytes, contentTypeObj);
        return response.newBuilder()
                .body(newBody)
                .build();
    }

    /**
     * 检查是否是multipart请求
     */
    private boolean isMultipartRequest(RequestBody requestBody) {
        // A plain substring test on the full media type text, so multipart/form-data and
        // multipart/mixed both count, and a body with no content type gets read.
        MediaType contentType = requestBody.contentType();
        if (contentType == null) {
            return false;
        }
        String contentTypeStr = contentType.toString();
        return contentTypeStr.contains("multipart");
    }

    /**
     * 格式化 JSON 字符串
     */
    private String formatJson(String json) {
        // Empty or null input yields an empty string rather than the failure prefix.
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        try {
            String trimmed = json.trim();
            // 尝试解析为 JSONObject
            if (trimmed.startsWith("{") && trimmed.endsWith("}")) {
                JSONObject jsonObject = new JSONObject(json);
                return jsonObject.toString(2); // 缩进2个空格
            } else if (trimmed.startsWith("[") && trimmed.endsWith("]")) {
                // 尝试解析为 JSONArray
                JSONArray jsonArray = new JSONArray(json);
                return jsonArray.toString(2); // 缩进2个空格
            }
            // Text shaped like neither an object nor an array, such as form fields, is returned
            // unchanged.
            return json;
        } catch (JSONException e) {
            // 如果不是有效的 JSON，返回带提示前缀的原始字符串
            return "JSON格式化失败: " + json;
        }
    }

    /**
     * 从 RequestBody 中获取字符串内容
     *
     * @param requestBody 请求体
     * @return 请求体字符串
     */
    private String getRequestBodyString(RequestBody requestBody) {
        if (requestBody == null) {
            return "";
        }
        
        // 检查RequestBody是否可以安全读取
        if (requestBody.isOneShot()) {
            // OneShot类型的RequestBody不能读取
            return "";
        }
        
        // 检查是否是multipart请求
        if (isMultipartRequest(requestBody)) {
            // multipart请求不读取内容，避免内存问题
            return "";
        }

        Buffer buffer = new Buffer();
        try {
            // 写入到buffer中，但不会消耗原始request body
            requestBody.writeTo(buffer);
            MediaType mediaType = requestBody.contentType();
            // Unlike the response side, the fallback here is the platform default charset, not
            // UTF-8.
            return buffer.readString(mediaType != null ? mediaType.charset(Charset.defaultCharset()) : Charset.defaultCharset());
        } catch (Exception e) {
            // 捕获所有异常，包括NullPointerException
            WKLogUtils.e("读取请求体失败: " + e.getMessage());
            return "";
        } finally {
            Util.closeQuietly(buffer);
        }
    }
}
